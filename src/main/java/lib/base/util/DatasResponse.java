/*
 * Stores long values in a private preferences file by key. init keeps the application context, and
 * the instance from BaseApp is used until init is called.
 */
package lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanorio.csa.base.BaseApp;

/**
 * The meeting module's stored numbers (such as TIME_INTERVAL, the server clock offset in seconds).
 */
public class DatasResponse {
    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept, so this static field does not hold an activity alive.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        return (context != null ? context : BaseApp.getInstance()).getSharedPreferences("meeting_datas", Context.MODE_PRIVATE);
    }

    public static void put(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as 0, the same as a stored zero.
        return prefs().getLong(key, 0L);
    }

    /**
     * getConfig and getNumber below both read the same store as getLong.
     */
    public static long getConfig(String key) {
        return getLong(key);
    }

    public static long getNumber(String key) {
        return getLong(key);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
