/*
 * Estimates whether the device is rooted by checking build tags, a known superuser app path and
 * whether a "which su" command prints anything. checkRootLevel returns at the first signal found,
 * so a higher number hides the later checks. hasSuBinary is a separate check that probes fixed
 * directories for an su file and is not called by checkRootLevel.
 */
package app.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootDetector {
    // 3: test-keys build, 2: Superuser.apk present, 1: "which su" finds su, 0: none
    public static int checkRootLevel() {
        boolean isTestKey;
        // A null Build.TAGS counts as not test-keys.
        if (Build.TAGS == null || !Build.TAGS.contains("test-keys")) {
            isTestKey = false;
        } else {
            isTestKey = true;
        }
        if (isTestKey) {
            return 3;
        }
        try {
            if (new File("/system/app/Superuser.apk").exists()) {
                return 2;
            }
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        // The four commands run in order and stop at the first that prints a line. Each one starts
        // a separate process.
        boolean hasSuBinary = runCommandSucceeds("/system/xbin/which su") || runCommandSucceeds("/system/bin/which su") || runCommandSucceeds("which su") || runCommandSucceeds("busybox which su");
        if (hasSuBinary) {
            return 1;
        }
        return 0;
    }

    /**
     * Returns true at the first listed directory that holds an su file. An exception while
     * checking stops the scan and returns false.
     */
    public static boolean hasSuBinary() {
        String[] pathsToCheck = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        for (String path : pathsToCheck) {
            try {
                if (new File(path + "su").exists()) {
                    if (DebugConfig.isDebug()) {
                        Logger.info("root", "find su in : " + path);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // True if the command prints at least one line
    public static boolean runCommandSucceeds(String command) {
        Process process = null;
        boolean hasOutput = false;
        try {
            process = Runtime.getRuntime().exec(command);
            // Only the first line of standard output is read; a command that fails to start throws
            // and counts as false. The process is destroyed afterwards in every path.
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                hasOutput = true;
            }
            if (process == null) {
                return hasOutput;
            }
            process.destroy();
            return hasOutput;
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                Logger.info("RootInfo", e.getMessage());
            }
            if (process == null) {
                return false;
            }
            process.destroy();
            return false;
        } catch (Throwable th) {
            if (process != null) {
                process.destroy();
            }
            throw th;
        }
    }
}
