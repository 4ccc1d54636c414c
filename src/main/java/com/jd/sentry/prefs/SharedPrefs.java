/*
 * Wraps one private SharedPreferences file for storing ints and booleans. The file is opened on
 * first use from the Sentry application context and then reused.
 */
package com.jd.sentry.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.sentry.Sentry;

public class SharedPrefs {

    private static final String TAG = "a";
    private static SharedPreferences prefs;

    /**
     * Synchronized so concurrent first calls open the file only once; Sentry's application must be
     * available by then.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null)
            prefs = Sentry.getApplication().getApplicationContext().getSharedPreferences("sentrySharePreference", Context.MODE_PRIVATE);
        return prefs;
    }

    public static void putInt2(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        editor.putInt(key, value).apply();
    }

    public static void putBoolean2(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value).apply();
    }

    public static int getInt2(String key, int defaultValue) {
        SharedPreferences editor = getPrefs();
        return editor.getInt(key, defaultValue);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        SharedPreferences editor = getPrefs();
        return editor.getBoolean(key, defaultValue);
    }
}
