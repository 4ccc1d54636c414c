// Stand-in for the fingerprint SDK's native library (JNI): its request "encryption" is plain
// Base64 of the UTF-8 text, which the stand-in server reads back; its local eid check accepts an
// eid of 116 characters that ends with the MD5 of the device identifiers it was issued for.
package com.jd.sec.utils;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class LoadDoor {
    private static final LoadDoor INSTANCE = new LoadDoor();

    public static LoadDoor b() {
        return INSTANCE;
    }

    public static LoadDoor getInstance() {
        return INSTANCE;
    }

    /** Whether the native library is loaded. */
    public boolean a() {
        return true;
    }

    public String a(String text) {
        return encrypt(text);
    }

    public String encrypt(String text) {
        return text == null ? "" : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Local check that eid belongs to the device with these identifiers. */
    public boolean a(Context context, String eid, String[] ids) {
        return !TextUtils.isEmpty(eid) && eid.length() == 116 && eid.endsWith(idsHash(ids));
    }

    /** MD5 (hex) of the identifiers joined with '|'; the server ends each eid with it. */
    public static String idsHash(String[] ids) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.join("|", ids).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
