/*
 * Describes the "getback" configuration item whose version never moves past 1: the stored version
 * defaults to LEVEL and the remote version is LEVEL itself. install extracts a downloaded archive
 * into a folder named by key and the inherited version field under the app's files directory,
 * deletes the archive, and succeeds only when at least one .jar sits at the top level of that
 * folder. On failure the folder is removed with ShapeFix.deleteDir.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

public class GetBackFix extends ConfigItem {

    public static final String TAG = "w";
    public static final int LEVEL = 1;
    public static final boolean DEBUG = DebugState.debug;

    public static GetBackFix create() {
        return new GetBackFix();
    }

    public GetBackFix() {
        this("getback");
    }

    /**
     * Protected so a subclass can reuse this setup under a different key.
     */
    protected GetBackFix(String key) {
        super(key);

        if (DEBUG) {
            // Debug expiry is 20 minutes (1,200,000 ms) and release expiry one day (86,400,000
            // ms); both fit in an int.
            this.expiryMillis = 20 * 60 * 1000;
        } else {
            this.expiryMillis = 24 * 60 * 60 * 1000;
        }
    }


    @Override
    public boolean isAvailable(Context context) {
        return super.isAvailable(context);
    }

    @Override
    public int getLatestVersion(Context context) {
        // Returns LEVEL, that is 1, when nothing has been stored under the key yet.
        return PreferenceStore.getStoredInt(context, key, LEVEL);
    }

    @Override
    public void upgradeTo(Context context, int version) {
        PreferenceStore.setStoredInt(context, key, version);
    }

    @Override
    public int getRemoteVersion(Context context){

        // Fixed at 1, so the remote side never reports a version above the stored default.
        return LEVEL;

    }

    @Override
    public boolean install(Context context, File file) throws IOException {
        if (DEBUG) {
            Log.i(TAG, "fingerprint start unzip");
        }
        String unzipPath = context.getFilesDir() + File.separator +
                ".jdd" + File.separator + "hotfix" + File.separator + key + File.separator + version;
        File unzipFile = new File(unzipPath);
        if (!unzipFile.exists()) {
            boolean success = unzipFile.mkdirs();
            // If the folder cannot be created the method returns before extracting, leaving the
            // archive file in place.
            if (!success) {
                return false;
            }
        }
        FileUtils.unzip(file.getAbsolutePath(), unzipPath);
        if (DEBUG) {
            Log.d(TAG, "fingerprint unzipPath = " + unzipPath);
        }
        // The archive is deleted right after extraction, whether or not the jar check below
        // passes.
        if (file.exists()) {
            file.delete();
        }

        // Only top-level names ending in ".jar" count; jars inside subfolders are not seen, and
        // listFiles returns null when the path is not a readable directory.
        File[] jars = unzipFile.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".jar");
            }
        });


        if (jars == null || jars.length == 0) {
            if (unzipFile.exists()) {
                // Removes the extracted folder recursively so a failed install leaves nothing
                // behind.
                ShapeFix.deleteDir(unzipFile);
            }
            return false;
        }


        return true;
    }

    @Override
    public void onEnabledChanged(Context context, boolean enabled) {

    }
}
