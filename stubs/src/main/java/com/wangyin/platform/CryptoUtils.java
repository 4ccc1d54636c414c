// Stand-in for the platform crypto SDK (com.wangyin.platform): the app's default-key cipher the web
// page uses to check its server's third-party token (AES, Base64 text).
package com.wangyin.platform;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {
    public static final String DEFAULT_KEY = "qf7Lw2Xn9Tb4Rk6M";

    /** Decrypts Base64 text made with AES/ECB/PKCS5Padding under the key. */
    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
