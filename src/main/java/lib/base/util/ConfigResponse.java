package lib.base.util;

import android.app.Activity;
import android.util.Log;

/**
 * The meeting module's debug log; attach names the page the lines come from.
 */
public class ConfigResponse {
    private static String page = "";

    public static void attach(Activity activity) {
        page = activity.getClass().getSimpleName();
    }

    public static void log(String tag, String msg) {
        Log.d(tag, page.isEmpty() ? msg : page + ": " + msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        log("LLTAG", msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }
}
