/*
 * Reads and writes long values in one private SharedPreferences file, which is looked up on every
 * call. putLong commits asynchronously through apply(), and getLong returns defValue for a key
 * that was never written.
 */
package app.mobile.core.feature.store.prefs;

import android.content.Context;

/**
 * Values kept in the app's preferences.
 */
public class PreferenceUtil {
    private static final String NAME = "preference_util";

    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
