/*
 * Reads and writes ints and strings in one private SharedPreferences file, so every caller shares
 * a single key space. Writes use commit, which blocks until the value is stored; its boolean
 * result is not returned.
 */
package cn.org.bjca.signet.component.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDKs' own settings, in one private preferences file.
 */
public class PrefsUtil {
    public static final String NAME = "sdk_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // Gives null when the key is missing.
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}
