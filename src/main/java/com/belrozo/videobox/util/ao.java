/*
 * Stores and reads booleans in the private "meeting_sdk" SharedPreferences file of the BaseApp
 * context. a writes with apply, so a following b already sees the new value while the disk write
 * finishes in the background.
 */
package com.belrozo.videobox.util;

import android.content.Context;

import com.quanorio.csa.base.BaseApp;

/**
 * The meeting SDK's boolean preferences: a puts, b reads.
 */
public class ao {
    private static final String PREFS = "meeting_sdk";

    public static void a(String key, boolean value) {
        BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean b(String key, boolean defaultValue) {
        return BaseApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
