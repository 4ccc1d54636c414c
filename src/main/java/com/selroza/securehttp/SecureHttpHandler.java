/*
 * secureSendDataToServer hands the work to a shared thread pool, where send wraps the JSON in a
 * PKCS#7 envelope, writes it over one connection and reads the whole reply. The callback gets the
 * result on that pool thread. I/O faults and a non-200 status come back as a message with an error
 * code and a text body, not as exceptions.
 */
package com.selroza.securehttp;

import android.content.Context;

import com.quanorio.csa.base.ServerHost;
import com.selroza.dns.RealTimeThreadPool;
import com.selroza.mobilecert.MobileCertError;
import com.wangyin.platform.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends JSON to the certificate server in a PKCS#7 envelope for the server (CryptoUtils) and hands
 * back its answer: code "0" with the body, MobileCertError.NETWORK_ERROR or HTTP error otherwise.
 */
public class SecureHttpHandler {
    private final Context context;

    public interface secureHttpRetCallback {
        void getResultMessage(JDJRResultMessage message);
    }

    public SecureHttpHandler(Context context) {
        // Only the application context is kept, so the handler does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void secureSendDataToServer(final String json, final String url, final secureHttpRetCallback callback) {
        RealTimeThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.getResultMessage(send(json, url));
            }
        });
    }

    private JDJRResultMessage send(String json, String url) {
        HttpURLConnection conn = null;
        try {
            byte[] envelope = CryptoUtils.newInstance(context).p7Envelope(null, json.getBytes(StandardCharsets.UTF_8));
            conn = (HttpURLConnection) new URL(ServerHost.resolve(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Enabling output makes the connection send the envelope as a POST body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/pkcs7-mime");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(envelope);
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The status text, e.g. HTTP 500, goes into the result bytes so callers can read
                // it with getResultString.
                return new JDJRResultMessage(("HTTP " + conn.getResponseCode()).getBytes(StandardCharsets.UTF_8), MobileCertError.MOBILECERT_HTTP_ERROR);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until end of stream, so a reply of any length is kept whole
                // in memory.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new JDJRResultMessage(body.toByteArray(), "0");
        } catch (IOException e) {
            // The exception's text becomes the result body.
            return new JDJRResultMessage(String.valueOf(e).getBytes(StandardCharsets.UTF_8), MobileCertError.NETWORK_ERROR);
        } finally {
            if (conn != null) {
                // Runs on every path, success or error, once a connection was opened.
                conn.disconnect();
            }
        }
    }
}
