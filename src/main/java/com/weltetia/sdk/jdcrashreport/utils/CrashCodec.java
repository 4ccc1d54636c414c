package com.weltetia.sdk.jdcrashreport.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * How waiting reports are kept in memory: Base64 of their UTF-8 JSON.
 */
public class CrashCodec {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
