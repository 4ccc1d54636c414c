/*
 * Builds random strings from 62 letters and digits, drawing each character independently from
 * SecureRandom. For example, randomString(6) gives six such characters, and a length of 0 gives an
 * empty string.
 */
package cn.org.bjca.signet.component.core.util;

import java.security.SecureRandom;

public class RandomUtil {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
