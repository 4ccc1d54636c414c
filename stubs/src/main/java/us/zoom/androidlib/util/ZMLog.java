// Stand-in for the meeting SDK's log (us.zoom.androidlib.util.ZMLog), writing to logcat.
package us.zoom.androidlib.util;

import android.util.Log;

public class ZMLog {
    public static void a(String tag, String msg, Object[] args) {
        Log.i(tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
    }
}
