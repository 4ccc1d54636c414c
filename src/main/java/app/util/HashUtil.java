/*
 * Converts bytes and strings to hexadecimal text: toColonHex writes a byte array as uppercase
 * pairs joined by colons, and md5Hex hashes a UTF-8 string with MD5 and returns lowercase,
 * zero-padded hex.
 */
package app.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {
    public static String toColonHex(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : data) {
            // Each byte becomes two uppercase digits and a colon, so {0x0A, 0xFF} builds "0A:FF:"
            // before the trim.
            builder.append(String.format("%02X:", b));
        }
        // Drops the trailing colon; an empty array skips this and returns an empty string.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public static String md5Hex(String data) {
        if ((data == null) || (data.length() == 0)) {
            throw new IllegalArgumentException("String to encript cannot be null or zero length");
        }
        StringBuilder hexString = new StringBuilder();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data.getBytes(Charset.forName("UTF-8")));
            byte[] hash = md5.digest();
            for (byte aHash : hash) {
                // A byte below 0x10 gets a leading zero so each byte yields two digits, 32 in all.
                if ((0xff & aHash) < 0x10) {
                    hexString.append("0");
                    hexString.append(Integer.toHexString((0xFF & aHash)));
                } else {
                    hexString.append(Integer.toHexString(0xFF & aHash));
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the method returns an empty string.
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return hexString.toString();
    }
}
