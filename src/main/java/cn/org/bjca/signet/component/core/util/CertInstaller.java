/*
 * Collects X.509 certificates into one in-memory key store held in static state. Each install call
 * adds one certificate, and getTrusted returns the store; both methods are synchronized on the
 * class.
 */
package cn.org.bjca.signet.component.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

/**
 * Keeps the certificates the signing component trusts besides the system's.
 */
public class CertInstaller {
    private static KeyStore trusted;

    public static synchronized void install(InputStream in) throws GeneralSecurityException, IOException {
        try {
            // The store is created on the first install and loaded empty, and it lives only in
            // memory.
            if (trusted == null) {
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                trusted.load(null, null);
            }
            // Aliases follow the current size, so the first certificate is signet0 and the second
            // is signet1.
            trusted.setCertificateEntry("signet" + trusted.size(), CertificateFactory.getInstance("X.509").generateCertificate(in));
        } finally {
            // Closes the caller's stream even when parsing fails.
            in.close();
        }
    }

    /** The installed certificates, or null when none is. */
    public static synchronized KeyStore getTrusted() {
        return trusted;
    }
}
