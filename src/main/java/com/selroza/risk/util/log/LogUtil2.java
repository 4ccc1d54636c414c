package com.selroza.risk.util.log;

import android.util.Log;

/** Log output of the SDK modules (tag "LogUtil2"). */
public class LogUtil2 {
    public static final String TAG = "LogUtil2";

    public static void logMessage(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        Log.w(TAG, String.valueOf(e), e);
    }
}
