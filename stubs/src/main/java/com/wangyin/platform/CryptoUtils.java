// Stand-in for the payment-security crypto library (native, not served by any registry). Its
// servers' certificates are stood in by stub.server.ServerKeys: p7Envelope seals data for that key
// (AES-GCM with an RSA-wrapped key, after a 5-byte header), verifyP1SignMsg checks a Base64
// SHA256withRSA signature made with it and answers "00000" or an error code; decrypt opens the
// web app server's AES-encrypted values.
package com.wangyin.platform;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stub.server.ServerKeys;

public class CryptoUtils {
    public static final String OK = "00000";
    public static final String BAD_SIGNATURE = "70014";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static CryptoUtils newInstance(Context context) {
        return new CryptoUtils();
    }

    /** Null when sealing fails. */
    public byte[] p7Envelope(String certificate, byte[] plain) {
        try {
            byte[] key = new byte[16];
            byte[] iv = new byte[12];
            RANDOM.nextBytes(key);
            RANDOM.nextBytes(iv);
            Cipher wrap = Cipher.getInstance(ServerKeys.WRAP);
            wrap.init(Cipher.ENCRYPT_MODE, ServerKeys.publicKey());
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(ServerKeys.HEADER);
            out.write(wrap.doFinal(key));
            out.write(iv);
            out.write(aes.doFinal(plain));
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    public byte[] verifyP1SignMsg(byte[] certificate, int certificateLength, byte[] source, byte[] signatureBase64) {
        try {
            Signature signature = Signature.getInstance(ServerKeys.SIGNATURE);
            signature.initVerify(ServerKeys.publicKey());
            signature.update(source);
            boolean valid = signature.verify(Base64.getDecoder().decode(signatureBase64));
            return (valid ? OK : BAD_SIGNATURE).getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            return BAD_SIGNATURE.getBytes(StandardCharsets.US_ASCII);
        }
    }

    public static final String DEFAULT_KEY = "qf7Lw2Xn9Tb4Rk6M";

    /** Decrypts Base64 text made with AES/ECB/PKCS5Padding under the key. */
    public static String decrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }
}
