/*
 * Builds TLS settings in one call: the given certificates go into an in-memory key store, an
 * optional PKCS#12 client key becomes key managers, and both feed one TLS SSLContext. The result
 * pairs that context's socket factory with the X509 trust manager it was given.
 */
package net.garrobex.util;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the client's TLS pair: trust in the given certificates (or the system's when none), and a
 * client key from a PKCS#12 stream with its password when one is given.
 */
public class SslUtil {
    public static class SslSocketPair {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslSocketPair createSslSocketPair(InputStream[] certificates, InputStream clientKey, String password) {
        try {
            KeyStore trustStore = null;
            if (certificates != null && certificates.length > 0) {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store in memory, and each certificate is
                // added under "ca" plus its index, so three streams become ca0, ca1 and ca2.
                trustStore.load(null, null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    Certificate certificate = factory.generateCertificate(certificates[i]);
                    trustStore.setCertificateEntry("ca" + i, certificate);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // When no certificates were given, the store is null, and the factory then uses the
            // platform's default trusted certificates.
            tmf.init(trustStore);
            KeyManager[] keyManagers = null;
            if (clientKey != null) {
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                // A null password is read as an empty one, and the same characters open both the
                // store and its key.
                char[] pass = password == null ? new char[0] : password.toCharArray();
                keyStore.load(clientKey, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keyStore, pass);
                keyManagers = kmf.getKeyManagers();
            }
            SslSocketPair pair = new SslSocketPair();
            // Keeps the X509 trust manager among those returned; if there are several, the last
            // one wins.
            for (TrustManager manager : tmf.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    pair.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose its default.
            context.init(keyManagers, new TrustManager[]{pair.trustManager}, null);
            pair.socketFactory = context.getSocketFactory();
            return pair;
        } catch (Exception e) {
            // Any failure above, such as an unreadable certificate or a wrong password, becomes
            // one unchecked exception that keeps the cause.
            throw new IllegalStateException("ssl setup failed", e);
        }
    }
}
