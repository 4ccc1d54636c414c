/*
 * Each call here does nothing until LOGSWITCH is set.
 */
package com.jd.sentry.util;

/**
 * The monitor's log: android.util.Log under the tag "Sentry" (or the given one), only while
 * LOGSWITCH is on.
 */
public final class Log {
    private static final String TAG = "Sentry";
    /**
     * Public and mutable: a change takes effect on the very next call, and callers such as
     * GetRequestParser also test it before building messages.
     */
    public static boolean LOGSWITCH = false;

    private Log() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (LOGSWITCH) android.util.Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (LOGSWITCH) android.util.Log.d(tag, msg, tr);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message, such as a null getMessage(), into "null".
        if (LOGSWITCH) android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        if (LOGSWITCH) android.util.Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (LOGSWITCH) android.util.Log.w(tag, msg);
    }

    public static void i(String msg) {
        if (LOGSWITCH) android.util.Log.i(TAG, msg);
    }
}
