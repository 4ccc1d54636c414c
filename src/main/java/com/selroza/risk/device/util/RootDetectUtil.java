/*
 * Treats the device as rooted when the build carries test-keys tags or when any of five known su
 * or Superuser paths exists.
 */
package com.selroza.risk.device.util;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RootDetectUtil {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk", "/data/local/xbin/su"};

    public static boolean isRooted(Context context) {
        // A null TAGS skips the tag check; the first match returns true without checking the rest.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
