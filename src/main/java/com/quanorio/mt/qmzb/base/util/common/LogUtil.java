/*
 * Writes warnings and errors to the platform log, all under the one tag below.
 */
package com.quanorio.mt.qmzb.base.util.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qmzb";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
