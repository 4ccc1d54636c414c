package app.util;

import android.util.Log;

/** Log output of the report SDK; quiet unless enabled. */
public class ReportLogger {
    public static final String TAG = "ReportSdk";
    public static boolean enabled = false;

    public static void info(String message) {
        info(TAG, message);
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
