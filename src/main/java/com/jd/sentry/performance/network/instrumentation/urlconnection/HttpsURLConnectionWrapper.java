/*
 * Gives HTTPS connections the same recording while keeping their TLS API. Two views of one
 * connection work together. impl answers certificates, cipher suite, socket factory, hostname
 * verifier, numbered headers and streaming modes. http, an HttpURLConnectionWrapper around the
 * same impl, takes the request and response calls so they are recorded. Because http forwards to
 * impl too, both paths configure the one underlying connection, and the transaction state lives
 * only in http.
 */
package com.jd.sentry.performance.network.instrumentation.urlconnection;

import com.jd.sentry.performance.network.instrumentation.stream.CountingOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * HttpURLConnectionWrapper for HTTPS: the request goes through a recording wrapper of the same
 * connection, the TLS parts straight to the connection.
 */
public class HttpsURLConnectionWrapper extends HttpsURLConnection {
    /**
     * The real connection, reached directly for calls that need its HTTPS type or record nothing.
     */
    private final HttpsURLConnection impl;
    /**
     * Built once per wrapper, so every call routed through it shares one transaction.
     */
    private final HttpURLConnectionWrapper http;

    public HttpsURLConnectionWrapper(HttpsURLConnection impl) {
        super(impl.getURL());
        this.impl = impl;
        this.http = new HttpURLConnectionWrapper(impl);
    }

    public CountingOutputStream getCountingOutputStream() {
        return http.getCountingOutputStream();
    }

    @Override
    public String getCipherSuite() {
        // Comes from impl, since http is a plain HttpURLConnection; HttpsURLConnection throws
        // IllegalStateException for these before connecting.
        return impl.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return impl.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException {
        return impl.getServerCertificates();
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        // Socket factory and verifier go to impl, the connection that opens the TLS socket when
        // http connects.
        impl.setSSLSocketFactory(factory);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier verifier) {
        impl.setHostnameVerifier(verifier);
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return impl.getSSLSocketFactory();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return impl.getHostnameVerifier();
    }

    @Override
    public boolean getDoOutput() {
        // Read from impl; http.getDoOutput would give the same value, since its setter forwards to
        // impl.
        return impl.getDoOutput();
    }

    @Override
    public void connect() throws IOException {
        // Goes through http so the start is stamped and a failure reported.
        http.connect();
    }

    @Override
    public void disconnect() {
        http.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return http.usingProxy();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return http.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Returns the counting stream whose end or failure makes http report the transaction.
        return http.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return http.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return http.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return http.getResponseMessage();
    }

    @Override
    public void setRequestMethod(String method) throws java.net.ProtocolException {
        http.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return http.getRequestMethod();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        // Goes through http so the header lands in its case-insensitive mirror as well as on impl;
        // getRequestProperty then answers from that mirror.
        http.setRequestProperty(key, value);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        http.addRequestProperty(key, value);
    }

    @Override
    public String getRequestProperty(String key) {
        return http.getRequestProperty(key);
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        http.setDoOutput(doOutput);
    }

    @Override
    public void setDoInput(boolean doInput) {
        http.setDoInput(doInput);
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        http.setUseCaches(useCaches);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        http.setConnectTimeout(timeout);
    }

    @Override
    public void setReadTimeout(int timeout) {
        http.setReadTimeout(timeout);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        http.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public String getHeaderField(String name) {
        return http.getHeaderField(name);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return http.getHeaderFields();
    }

    @Override
    public String getContentType() {
        return http.getContentType();
    }

    @Override
    public long getContentLengthLong() {
        return http.getContentLengthLong();
    }

    @Override
    public String getHeaderField(int n) {
        // Numbered header access goes to impl directly; http would forward it there anyway.
        return impl.getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return impl.getHeaderFieldKey(n);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        // Streaming modes go straight to impl; HttpURLConnection accepts them only before
        // connecting and throws IllegalStateException after.
        impl.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        impl.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        impl.setChunkedStreamingMode(chunkLength);
    }
}
