// Stand-in for the meeting SDK's logger (us.zoom.androidlib, not served by any registry): writes to
// android.util.Log, formatting the message when arguments are given.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {

    public static void a(String tag, String msg, Object[] args) {
        Log.i(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void b(String tag, String msg, Object... args) {
        Log.w(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void b(String tag, Throwable t, String msg, Object... args) {
        Log.w(tag, msg == null ? "" : args == null || args.length == 0 ? msg : String.format(msg, args), t);
    }

    /** Whether the log is on. */
    public static boolean c() {
        return Log.isLoggable("ZMLog", Log.DEBUG);
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void error(String tag, String msg, Object... args) {
        e(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, args == null || args.length == 0 || msg == null ? String.valueOf(msg) : String.format(msg, args));
    }

    public static void warn(String tag, Throwable t, String msg, Object... args) {
        Log.w(tag, args == null || args.length == 0 || msg == null ? String.valueOf(msg) : String.format(msg, args), t);
    }

    public static void error(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, args == null || args.length == 0 || msg == null ? String.valueOf(msg) : String.format(msg, args), t);
    }
}
