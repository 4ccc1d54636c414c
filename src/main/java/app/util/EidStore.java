/*
 * Keeps one id string in two files: one under the app's files directory and one under the external
 * root. write stores it in both. read loads both and, when only one side has a value, copies it to
 * the other, so reading can also write. The singleton is built on the first getInstance call
 * through the holder class.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;

public class EidStore {
    public File primaryFile = null;
    public File secondaryFile = null;

    public EidStore() {
        // DebugConfig's app context must already be set when getInstance is first called, or this
        // dereference fails.
        File filesDir = DebugConfig.getAppContext().getApplicationContext().getFilesDir();
        if (filesDir != null) {
            String path = filesDir.getPath() + File.separator + ".jdd";
            primaryFile = new File(path + File.separator + "dfp");//app内部空间
        }
        secondaryFile = new File(PathConfig.EXTERNAL_ROOT
                + File.separator + ".jds" + File.separator + "spf");//sd根路径
    }

    public static EidStore getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final EidStore instance = new EidStore();
    }

    private boolean writePrimary(String value) {
        if (primaryFile == null) {
            return false;
        }
        File parent = primaryFile.getParentFile();
        // A missing parent directory that cannot be created makes the write fail. Success needs
        // both the file creation and the write to succeed.
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        return FileUtils2.createFileIfMissing(primaryFile)
                && FileUtils2.writeString(primaryFile, value);
    }

    private boolean writeSecondary(String value) {
        // Without the storage permission the external copy is skipped and false is returned,
        // before any file access.
        if (!PermissionChecker.hasWriteExternalStorage(DebugConfig.getAppContext())) {
            if (DebugConfig.isDebug()) {
                Logger.info("orion", "write sd card fail");
            }
            return false;
        }
        if (secondaryFile == null) {
            return false;
        }
        File parent = secondaryFile.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return false;
            }
        }
        return FileUtils2.createFileIfMissing(secondaryFile)
                && FileUtils2.writeString(secondaryFile, value);
    }


    public boolean write(String s) {
        boolean primaryResult = writePrimary(s);
        boolean secondResult = writeSecondary(s);
        // The write counts as saved if either copy succeeded. For example, an internal write that
        // works with no storage permission still returns true.
        return primaryResult || secondResult;
    }

    private String readPrimary() {
        if (primaryFile == null || !primaryFile.exists()) {
            return "";
        }
        return FileUtils2.readString(primaryFile);
    }

    public String readSecondary() {
        if (!PermissionChecker.hasReadExternalStorage(DebugConfig.getAppContext())) {
            return "";
        }
        if (!secondaryFile.exists()) {
            return "";
        }
        String result = FileUtils2.readText(secondaryFile);
        // An empty external file is deleted, so later reads stop at the exists check.
        if (TextUtils.isEmpty(result)) {
            secondaryFile.delete();
            return "";
        }
        return result;
    }


    /**
     * Primary "X" with secondary "" writes X to the external file and returns X. "" with "Y"
     * writes Y internally and returns Y. When both are set, the primary wins even if they differ,
     * and neither file is rewritten.
     */
    private String pickValue(String primary, String secondary) {
        boolean primaryEmpty = TextUtils.isEmpty(primary);
        boolean secondEmpty = TextUtils.isEmpty(secondary);
        if (!primaryEmpty && secondEmpty) {
            writeSecondary(primary);
            return primary;
        } else if (primaryEmpty && !secondEmpty) {
            writePrimary(secondary);
            return secondary;
        } else if (!primaryEmpty) {
            return primary;
        } else { //all empty
            return "";
        }
    }

    public String read() {
        return pickValue(readPrimary(), readSecondary());
    }
}
