/*
 * RSA helpers with PKCS#1 v1.5 padding: generatePublicKey turns Base64 text into a key, which then
 * drives encrypt or decrypt, and each of those makes a new Cipher per call.
 */
package sdkbase.common.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the meeting account server's public key: tokens are encrypted with it, and what the
 * server encrypts with its private key is decrypted with it.
 */
public class RsaUtil {
    public static final String PUBLIC_KEY_B64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvUaKNnROagPuwhsc10IPKeJrpDAwkXnHRI8r3CBUhhpwY3TQjKGFT3UwZS83mIwGFiJlhCzxZlnSpiIcimHDRqH5yaCzK/OkmxRGkPLi0m1oSCs1IgIkokBMGzdEnVHWDM+U1vfkUV4Co/NoepSXN3hkIPiRvL80Oi2O8L9jEsEyUkXKV5tm+mXYwUc+6A7EzKnRVtcjpNIJP/JVnKVUgFSjzn481Chb9TZHjldxtF5GQEKO13A2aEYQJrdYOla5wKsjULDC7Dy2ZlzuiyOdRxJTs5NvLlfjHyOtiSuvdh7DAi1k2BoAiJN6u3Rj9ZtNfWKiT692E4Q1rKy1M2AsdwIDAQAB";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The text must be Base64 without line breaks, holding an X.509 SubjectPublicKeyInfo DER
     * structure.
     */
    public static PublicKey generatePublicKey(String base64) throws Exception {
        byte[] der = android.util.Base64.decode(base64, android.util.Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * A single doFinal handles one block, so the data may be at most the key's length in bytes
     * minus 11; longer input throws.
     */
    public static byte[] encrypt(RSAPublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /**
     * Decrypting with the public key recovers data that the private key's holder encrypted with
     * the same padding.
     */
    public static byte[] decrypt(byte[] data, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
