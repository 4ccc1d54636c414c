/*
 * Reads and writes typed values in one private SharedPreferences file of the application context.
 * The paired names (readString and readStringValue, writeString and saveStringValue) do the same
 * thing. Writes go through apply, which updates memory at once and saves to disk in the
 * background. getScopedKey lets callers keep values for different users apart in the same file.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;

import meeting.client.app.AppContext;

/**
 * The meeting module's preferences; scoped keys belong to the signed-in user.
 */
public final class PreferenceUtil {
    private static final String NAME = "meeting_prefs";

    private PreferenceUtil() {
    }

    private static SharedPreferences prefs() {
        // The file is looked up on every call. Android caches SharedPreferences by name, so every
        // call works on the same instance.
        return AppContext.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String readStringValue(String key, String defValue) { return prefs().getString(key, defValue); }
    public static String readString(String key, String defValue) { return readStringValue(key, defValue); }
    public static void saveStringValue(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static void writeString(String key, String value) { saveStringValue(key, value); }
    public static boolean readBooleanValue(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    public static void saveBooleanValue(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static int readIntValue(String key, int defValue) { return prefs().getInt(key, defValue); }
    public static void saveIntValue(String key, int value) { prefs().edit().putInt(key, value).apply(); }

    /** The key for the signed-in user ("key.userId"); the key itself when nobody is signed in. */
    public static String getScopedKey(String key) {
        PTUserProfile me = PTApp.getInstance().getCurrentUserProfile();
        // For key "volume" and user id "u1" the result is "volume.u1". A value stored before
        // sign-in, under the bare key, is not seen after sign-in.
        return me == null ? key : key + "." + me.getUserID();
    }
}
