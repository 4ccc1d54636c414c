package com.belrozo.videobox.util;

/**
 * How audio connects on entering a meeting: 0 and 1 computer audio, 2 call my phone, 3 by network
 * (Wi-Fi computer audio, mobile data my phone). The user's setting, 0 until set.
 */
public final class AutoConnectAudioUtil {
    public static final String PREF_KEY = "auto_connect_audio_policy";

    private AutoConnectAudioUtil() {
    }

    public static int getAutoConnectPolicy() {
        return PreferenceUtil.readIntValue(PREF_KEY, 0);
    }

    public static void setAutoConnectPolicy(int policy) {
        PreferenceUtil.saveIntValue(PREF_KEY, policy);
    }
}
