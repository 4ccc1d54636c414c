package com.selroza.risk.util.log;

import android.util.Log;

import com.weltetia.sdk.jdcrashreport.crash.exception.CrashReporter;

/**
 * The risk SDK's log: messages go to logcat; caught exceptions are also sent as crash reports.
 * The mass SDK logs through it too (logMessage, logException: logcat only).
 */
public class LogUtil2 {
    public static final String TAG = "RiskSdk";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(Exception e) {
        Log.e(TAG, "caught", e);
        CrashReporter.reportException(e);
    }

    public static void logMessage(String message) {
        log(TAG, String.valueOf(message));
    }

    public static void logException(Exception e) {
        Log.w(TAG, "caught", e);
    }
}
