// Stand-in for the servers' key pair behind their certificates (the identity, certificate and
// upload servers): made once per run. The crypto library stand-in (com.wangyin.platform.CryptoUtils)
// envelopes data for it and checks its signatures, as the real library does with the servers'
// certificates.
package stub.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ServerKeys {
    public static final String SIGNATURE = "SHA256withRSA";
    public static final String WRAP = "RSA/ECB/PKCS1Padding";
    /** Envelope: 5-byte header, the wrapped 16-byte AES key (256 bytes), a 12-byte IV, AES-GCM data. */
    public static final byte[] HEADER = "P7ENV".getBytes(StandardCharsets.US_ASCII);
    private static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEYS = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ServerKeys() {
    }

    public static PublicKey publicKey() {
        return KEYS.getPublic();
    }

    /** Base64 of the signature over text: 344 characters for this key. */
    public static String sign(String text) throws GeneralSecurityException {
        Signature signature = Signature.getInstance(SIGNATURE);
        signature.initSign(KEYS.getPrivate());
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /** Opens an envelope made for this key; throws when it was not. */
    public static byte[] open(byte[] envelope) throws GeneralSecurityException {
        if (envelope.length < HEADER.length + 256 + 12 || !Arrays.equals(Arrays.copyOf(envelope, HEADER.length), HEADER)) {
            throw new GeneralSecurityException("not an envelope");
        }
        Cipher unwrap = Cipher.getInstance(WRAP);
        unwrap.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
        byte[] key = unwrap.doFinal(Arrays.copyOfRange(envelope, HEADER.length, HEADER.length + 256));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                new GCMParameterSpec(128, Arrays.copyOfRange(envelope, HEADER.length + 256, HEADER.length + 268)));
        return aes.doFinal(Arrays.copyOfRange(envelope, HEADER.length + 268, envelope.length));
    }
}
