/*
 * Collects static helpers for local files and paths: turning ids into file names, splitting paths
 * into name and extension, reading, writing, appending and copying text or bytes, measuring and
 * deleting files and folders, resolving a Uri to a filesystem path, and guessing MIME types. Most
 * methods report failure by returning null, false, 0 or an empty string and printing or dropping
 * the exception, so callers must check the return value; readTextFile and writeTextToFile throw
 * instead. The only shared state is two static fields: defaultDirName, which getDefaultDir fills
 * lazily, and pendingUri, which takePendingUri hands out once and clears.
 */
package app.media.file;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DecimalFormat;

public class FileUtils {
    public static final String TAG = "b";
    public static final String CACHE_DIR = "cache";
    public static final String TMP_DIR = "tmp";
    public static final String CAMERA_DIR = "camera";
    public static final String DOWNLOAD_DIR = "download";
    public static final String SECRET_DOWNLOAD_DIR = "secret_download";
    public static final String THUMBNAIL_DIR = "thumbnail";
    public static final String AUDIO_DIR = "audio";
    public static final String VIDEO_DIR = "video";

    public static final String SEPARATOR = "/";
    public static final String COLON = ":";
    public static final String AT = "@";
    public static final String AMPERSAND = "&";

    public static final String DEFAULT_DIR = "opim";
    /**
     * Shared, mutable setting; when it is left null or empty, getDefaultDir replaces it with
     * DEFAULT_DIR on the first call.
     */
    public static String defaultDirName;
    /**
     * Static slot that takePendingUri reads and clears, so a stored Uri reaches at most one
     * caller.
     */
    public static Uri pendingUri;

    /**
     * Resolves the escaped form of id inside baseFile, so an id that holds slashes stays a single
     * entry in that folder instead of becoming a subpath.
     */
    public static File getEscapedFile(File baseFile, final String id) {
        String fileName = escapeFileName(id);
        return new File(baseFile, fileName);
    }

    public static String escapeFileName(final String id) {
        // Each "/" becomes "@" and each ":" becomes "&", e.g. "a/b:c" gives "a@b&c". Neither
        // character is special in a regex, so replaceAll acts as a literal replace here. A null id
        // throws NullPointerException.
        final String fileName = id.replaceAll(FileUtils.SEPARATOR, FileUtils.AT).replaceAll(FileUtils.COLON, FileUtils.AMPERSAND);
        return fileName;
    }

    /**
     * Returns the whole file as a byte array, or null when file is null, cannot be opened, or a
     * read fails.
     */
    public static byte[] readBytes(File file) {
        if (file == null) {
            return null;
        }
        try (FileInputStream inputStream = new FileInputStream(file)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
            byte[] buffer = new byte[1000];
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            return baos.toByteArray();
        } catch (IOException e) {
            return null;
        }

    }

    /**
     * Gives the text after the last dot, without the dot: "clip.mp4" gives "mp4". A dot at index 0
     * (".nomedia") or at the very end ("clip.") gives null, as does a path with no dot.
     */
    public static final String getFileExtension(String path) {
        if (path == null) {
            return path;
        }

        String ext = null;
        int idx = path.lastIndexOf(".");

        if (idx > 0 && (idx < path.length() - 1)) {
            ext = path.substring(idx + 1);
        }

        return ext;
    }

    /**
     * Unlike getFileExtension, keeps the dot and accepts a trailing dot: "clip.mp4" gives ".mp4"
     * and "clip." gives ".". A leading dot or no dot gives null.
     */
    public static final String getExtensionWithDot(String path) {
        if (path == null) {
            return path;
        }

        String ext = null;
        int idx = path.lastIndexOf(".");

        if (idx > 0) {
            ext = path.substring(idx);
        }

        return ext;
    }

    /**
     * 读取文件内容
     *
     * @param fileName 文件路径
     * @return 查询文件内容
     */
    public static String readFileAsString(String fileName) {
        // Never returns null: a missing file or a read error is printed, and whatever was read so
        // far is returned, possibly "". Bytes are decoded with the platform default charset.
        StringBuilder sb = new StringBuilder("");
        try {
            FileInputStream fin = new FileInputStream(fileName);
            InputStreamReader reader = new InputStreamReader(fin);
            char[] readBuffer = new char[1024];
            int len = 0;
            while ((len = reader.read(readBuffer)) > 0) {
                sb.append(readBuffer, 0, len);
            }
            fin.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return sb.toString();
    }

    /**
     * 获取文件修改时间
     */
    public static long getLastModified(String pathName) {
        // A null or empty path gives -1, while File.lastModified gives 0 for a path that does not
        // exist, so callers can tell the two cases apart.
        if (TextUtils.isEmpty(pathName)) {
            return -1;
        }
        return new File(pathName).lastModified();
    }


    /**
     * Returns the part after the last "/", e.g. "/sdcard/a.mp4" gives "a.mp4". A path with no
     * slash, or whose only slash is the first character, gives null; getLastSegment below computes
     * the same result.
     */
    public static final String getFileName(String path) {
        if (path == null) {
            return path;
        }

        String name = null;
        int idx = path.lastIndexOf("/");

        if (idx > 0) {
            name = path.substring(idx + 1);
        }

        return name;
    }

    public static final String getLastSegment(String path) {
        if (path == null) {
            return path;
        }

        int idx = path.lastIndexOf("/");

        String last = null;
        if (idx > 0) {
            last = path.substring(idx + 1);
        }

        return last;
    }

    /**
     * Strips both the folder and the extension: "/sdcard/a.mp4" and "a.mp4" both give "a". Null
     * comes back when no dot follows the last slash, when the dot is at index 0, or when the only
     * slash is at index 0, as in "/a.mp4".
     */
    public static final String getFileNameWithoutExtension(String path) {
        if (path == null) {
            return path;
        }

        int idxStart = path.lastIndexOf("/");
        int idxEnd = path.lastIndexOf(".");

        String name = null;

        if (idxStart < 0 && idxEnd > 0) {
            name = path.substring(0, idxEnd);
        } else if (idxEnd > 0 && idxStart > 0 && idxEnd > idxStart) {
            name = path.substring(idxStart + 1, idxEnd);
        }

        return name;
    }

    /**
     * Returns 0 for an empty path or a missing file. The length is assigned only after the file
     * opens for reading, so a path that cannot be opened also yields 0.
     */
    public static long getFileSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        long size = 0;
        if (!file.exists()) {
            return size;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            size = file.length();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return size;

    }

    /**
     * The extension is taken from the URL form of the string and lowercased before lookup, so
     * "clip.MP4" maps the same as "clip.mp4". Null comes back when no extension is found or
     * MimeTypeMap does not know it.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (!TextUtils.isEmpty(extension)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension.toLowerCase());
        }
        return type;
    }

    public static boolean isFileOrUrl(String pathOrUrl) {
        if (TextUtils.isEmpty(pathOrUrl)) {
            return false;
        }
        if (pathOrUrl.startsWith("https")) {
            return true;
        } else if (pathOrUrl.startsWith("file://")) {
            return true;
        }
        File file = new File(pathOrUrl);
        return file.exists();
    }

    public static final String WAV_HEADER = "RIFF";

    /**
     * Reads at most the first four bytes and compares them as text with WAV_HEADER. A shorter file
     * gives false, and so does any string that cannot be opened as a local file, such as an https
     * string that passed isFileOrUrl.
     */
    public static boolean isWavFile(String path) {
        boolean result = false;
        if (isFileOrUrl(path)) {
            StringBuilder sb = new StringBuilder("");
            try (FileInputStream input = new FileInputStream(path)) {
                byte[] readBuffer = new byte[4];
                int len = input.read(readBuffer);
                if (len > 0) {
                    String s = new String(readBuffer, 0, len);
                    sb.append(s);
                }
                result = TextUtils.equals(WAV_HEADER, sb.toString());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Unlike readFileAsString, this lets IOException reach the caller, including when the file is
     * missing.
     */
    public static String readTextFile(String path) throws IOException {
        FileInputStream inputStream = null;
        BufferedReader bufferedReader = null;
        String resultText = "";
        try {
            File file = new File(path);
            inputStream = new FileInputStream(file);


            bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();


            String line;
            // readLine drops "\n", "\r\n" or "\r", so lines are rejoined with "\n" alone, and the
            // last added newline is cut off below. Lines "a" and "b" give "a\nb" whether or not
            // the file ended with a newline.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
            //截取换行
            resultText = stringBuilder.toString();
            if (resultText.endsWith("\n")) {
                resultText = resultText.substring(0, resultText.length() - 1);
            }

        } finally {

            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }


        }

        return resultText;
    }


    /**
     * Returns true as soon as one character is a letter or digit, or lies in a CJK, general
     * punctuation or halfwidth/fullwidth block. It returns false only for a null or empty name or
     * one made wholly of other characters: "!!" gives false, while "!a" gives true.
     */
    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            boolean isValid = Character.isLetterOrDigit(c);
            if (!isValid) {
                Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
                if (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                        || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                        || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                        || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION
                        || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                        || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                    isValid = true;
                } else {
                    isValid = false;
                }
            }

            if (isValid) {
                return true;
            }
        }
        return false;
    }


    /**
     * Children are deleted before their folder because File.delete fails on a non-empty directory.
     * A path that is neither file nor directory, such as one that does not exist, is left alone,
     * and delete results are not checked.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                file.delete();
            } else {
                for (File f : files) {
                    deleteRecursively(f);
                }
                file.delete();
            }
        }
    }

    /**
     * Adds the sizes of every file below fileOrDirectory, descending into subfolders. Any
     * exception stops the walk, and the total counted so far is returned.
     */
    public static long getDirectorySizeRecursive(File fileOrDirectory) {
        long length = 0;
        try {
            if (fileOrDirectory.isDirectory()) {
                for (File file : fileOrDirectory.listFiles()) {
                    length += file.isDirectory() ? getDirectorySizeRecursive(file) : getFileSize(file.getAbsolutePath());
                }
            } else {
                length += getFileSize(fileOrDirectory.getAbsolutePath());
            }
        } catch (Exception e) {

        }

        return length;
    }

    /**
     * Counts only the direct children of a folder, each through getFileSize, so the contents of
     * subfolders are not added. A null argument gives 0.
     */
    public static long getDirectorySize(File fileOrDirectory) {
        long length = 0;
        if (fileOrDirectory == null) {
            return length;
        }
        if (fileOrDirectory.isDirectory()) {
            for (File file : fileOrDirectory.listFiles()) {
                if (file != null) {
                    length += getFileSize(file.getAbsolutePath());
                }

            }
        } else {
            length += getFileSize(fileOrDirectory.getAbsolutePath());
        }


        return length;
    }




    /**
     * Parent folders are not created, so a missing parent leaves no file. That failure, like every
     * other one, is dropped without a report.
     */
    public static void createFileIfNotExists(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {

        }
    }


    /**
     * A Uri with no scheme or with the file scheme yields its path directly. A content Uri is
     * resolved by querying its DATA column and reading the first row. Any other scheme, an empty
     * cursor or a missing column gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String filePath = null;

        String scheme = uri.getScheme();
        if (scheme == null) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver()
                    .query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null,
                            null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnixndex = cursor
                            .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (columnixndex > -1) {
                        filePath = cursor.getString(columnixndex);
                    }
                }
                cursor.close();
            }

        }

        if (filePath != null && filePath.startsWith("file://")) {
            filePath = filePath.replace("file://", "");
        }
        return filePath;
    }

    /**
     * Creates the file when needed and appends string to its end. Returns false on any exception,
     * and in every case the writer is closed, which flushes it.
     */
    public static boolean appendToFile(File toFile, String string) {
        BufferedWriter writer = null;
        try {
            if (!toFile.exists()) {
                toFile.createNewFile();
            }

            writer = new BufferedWriter(new FileWriter(toFile, true));
            writer.write(string);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(writer);
        }
        return true;
    }

    /**
     * PrintWriter on a file name creates or truncates the file. Only failing to open it throws,
     * because PrintWriter records later write errors instead of throwing.
     */
    public static void writeTextToFile(String text, String file) throws IOException {
        PrintWriter w = null;
        try {
            w = new PrintWriter(file);
            w.print(text);
        } finally {
            if (w != null) {
                w.close();
            }
        }
    }

    public static boolean startsWith(String text, String prefix) {
        return !TextUtils.isEmpty(text) && text.startsWith(prefix);
    }

    /**
     * Lazily falls back to DEFAULT_DIR and stores it, so later calls return that value unless
     * defaultDirName is set again.
     */
    public static String getDefaultDir() {
        if (TextUtils.isEmpty(defaultDirName)) {
            defaultDirName = DEFAULT_DIR;
        }
        return defaultDirName;
    }

    /**
     * Chooses the unit in steps of 1024 and prints one decimal: 500 gives "500.0B", 1536 gives
     * "1.5K" and 5242880 gives "5.0M". The "#.0" pattern prints no leading zero, so 0 bytes shows
     * as ".0B".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.0");
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format((double) size / (1024 * 1024)) + "M";
        } else {
            return df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }
    }

    /**
     * Deletes only the direct children; a subfolder that still holds files stays, because
     * File.delete fails on it. A path that cannot be listed gives a null array, and nothing
     * happens.
     */
    public static void deleteChildFiles(File file) {
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.exists()) {
                    f.delete();
                }
            }
        }
    }

    /**
     * Creates or overwrites to with the bytes of from, and returns false on any IOException. The
     * streams are closed on success and again in finally, and closing an already closed stream
     * there has no effect.
     */
    public static boolean copyFile(String from, String to) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(from);
            outputStream = new FileOutputStream(to);
            byte[] readBuffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(readBuffer)) > 0) {
                outputStream.write(readBuffer, 0, len);
            }
            outputStream.flush();


            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
        return true;
    }

    /**
     * Closes c when present and drops any IOException, so cleanup does not replace the result the
     * caller returns.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    /**
     * Reads and clears pendingUri in one step, so a second call returns null until a new Uri is
     * stored.
     */
    public static Uri takePendingUri() {
        Uri tmp = pendingUri;
        pendingUri = null;
        return tmp;
    }

    // 删除指定文件夹下 指定文件以外的文件
    public static void deleteFilesExcept(File folder, File excludeFile) {
        // Only direct children are checked, and the kept file is matched by absolute path, so
        // excludeFile must resolve to the same absolute path as the listing gives. With a null
        // excludeFile every direct child is deleted; subfolders go only if they are empty.
        if (folder != null && folder.exists() && folder.isDirectory()) {
            String excludeFilePath = "";
            if (excludeFile != null) {
                excludeFilePath = excludeFile.getAbsolutePath();
            }else{
                excludeFilePath = "";
            }

            if(excludeFilePath == null) excludeFilePath = "";

            File[] files = folder.listFiles();

            if(files == null || files.length < 1) return;

            for (File i : files) {
                if(i == null || excludeFilePath.equals(i.getAbsolutePath()))continue;

                if(i.exists()) i.delete();
            }
        }
    }

    /**
     * Creates the file if needed, then writes txt, either replacing the content or adding to it as
     * append says. Returns the File on success, or null after printing any exception.
     */
    public static File saveText(String txt, String path, boolean append) {
        File f = new File(path);
        try {
            if (!f.exists()) f.createNewFile();

            BufferedWriter writer = new BufferedWriter(new FileWriter(f, append));
            try {
                writer.write(txt);
            } finally {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
            return f;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
