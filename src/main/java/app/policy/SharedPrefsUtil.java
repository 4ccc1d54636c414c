/*
 * Static helpers over a separate "mass_sdk_data" preferences file that is opened on first use and
 * then reused for every call. Getters pass the caller's default through to SharedPreferences.
 * Putters write with commit, which blocks until the value is stored.
 */
package app.policy;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    public static final String CLIPDATA = "clipdata";
    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            // Only the first context passed is used; later calls return the cached instance
            // whatever context they pass.
            prefs = context.getSharedPreferences("mass_sdk_data", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    /**
     * The Long default is unboxed, so passing null throws NullPointerException; the Float getter
     * behaves the same way.
     */
    public static Long getLongValue(Context context, String key, Long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static Float getFloatValue(Context context, String key, Float defaultValue) {
        return getPrefs(context).getFloat(key, defaultValue);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }
    public static boolean getBooleanValueOrDefault(Context context, String key,boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }
    /**
     * In each putter, the argument named defaultValue is the value written.
     */
    public static void putFloatValue(Context context, String key, Float defaultValue) {
        getPrefs(context).edit().putFloat(key, defaultValue).commit();
    }

    public static void putIntValue(Context context, String key, int defaultValue) {
        getPrefs(context).edit().putInt(key, defaultValue).commit();
    }

    public static void putLongValue(Context context, String key, Long defaultValue) {
        getPrefs(context).edit().putLong(key, defaultValue).commit();
    }

    public static void putStringValue(Context context, String key, String defaultValue) {
        getPrefs(context).edit().putString(key, defaultValue).commit();
    }

    public static void putBooleanValue(Context context, String key, boolean defaultValue) {
        getPrefs(context).edit().putBoolean(key, defaultValue).commit();
    }

    public static void clearPrefs(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    public void noOp() {}
}
