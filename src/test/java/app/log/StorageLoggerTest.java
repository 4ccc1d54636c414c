/*
 * Checks the app's storage helpers and logger against files in a folder named csa under the
 * external storage root. Two directory size helpers must agree on a small nested tree, and a
 * logged line must appear in the file named by Logger.getLogFileName.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import app.media.file.FileUtils;

/** Storage and log files as the application sets them up (manifest base_cache_dir "csa", log_path_name "log"). */
@RunWith(RobolectricTestRunner.class)
public class StorageLoggerTest {
    private final File root = new File(Environment.getExternalStorageDirectory(), "csa");

    @Test
    public void directorySizeIsTheSumOfItsFiles() throws IOException {
        File dir = new File(root, "sizes");
        // mkdirs creates both the directory and its inner folder, so both writers can open their
        // files.
        new File(dir, "inner").mkdirs();
        try (FileWriter a = new FileWriter(new File(dir, "a")); FileWriter b = new FileWriter(new File(dir, "inner/b"))) {
            a.write("abc");
            b.write("defg");
        }
        // Three bytes in the top file plus four in the nested one give 7, so both helpers must
        // count files inside subfolders.
        assertEquals(7, StorageUtils.getDirectorySize(dir));
        assertEquals(7, FileUtils.getDirectorySizeRecursive(dir));
    }

    @Test
    public void logLinesGoToTheDayFile() throws IOException {
        Logger.info("media", "hello log");
        File file = new File(new File(root, "log"), Logger.getLogFileName());
        assertTrue(new String(Files.readAllBytes(file.toPath())).contains("hello log"));
    }
}
