/*
 * Records one HttpURLConnection request while passing each call it overrides to the wrapped
 * connection. The first of connect, getOutputStream, getResponseCode or getInputStream stamps URL,
 * host, method and start time into a TransactionState. answered then adds status, content type,
 * bytes sent and, when configured, a request identity. The report goes out through
 * HttpClientHelper.reportTransaction when the counting response stream ends or fails, when a
 * wrapped call throws IOException, or on disconnect after the request began. Request headers are
 * mirrored locally.
 */
package com.jd.sentry.performance.network.instrumentation.urlconnection;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.HttpMethod;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.httpclient.HttpClientHelper;
import com.jd.sentry.performance.network.instrumentation.stream.CountingInputStream;
import com.jd.sentry.performance.network.instrumentation.stream.CountingOutputStream;
import com.jd.sentry.performance.network.instrumentation.stream.StreamEvent;
import com.jd.sentry.performance.network.instrumentation.stream.StreamListener;
import com.jd.sentry.performance.network.setting.HttpUrlConnectionInfoExtractor;
import com.jd.sentry.performance.network.setting.RequestIdentityResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * An HttpURLConnection that records its request: the body written (kept for the request
 * identity), the answer's status, type and length (the bytes read), and reports it when the
 * answer has been read or the request failed. Everything else goes to the wrapped connection.
 */
public class HttpURLConnectionWrapper extends HttpURLConnection implements StreamListener {
    /**
     * The connection that does all I/O; the overridden setters write to it, not to this object's
     * inherited fields.
     */
    private final HttpURLConnection impl;
    /**
     * One per wrapper, filled step by step across calls and passed to each report it makes.
     */
    private final TransactionState transactionState = new TransactionState();
    /**
     * Created by the first getOutputStream call; it stays null if no body is written, and
     * bytesSent is then left unset.
     */
    private CountingOutputStream countingOutputStream;
    private CountingInputStream countingInputStream;
    // the connection refuses to tell its request headers once connected; the identity needs them then
    private final Map<String, String> requestProperties = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public HttpURLConnectionWrapper(HttpURLConnection impl) {
        super(impl.getURL());
        this.impl = impl;
    }

    /** What the app's code gets in place of url.openConnection(): the recording wrapper. */
    public static URLConnection wrap(URLConnection connection) {
        // The HTTPS check must come first: HttpsURLConnection extends HttpURLConnection, so
        // testing in the other order would hide its TLS methods behind the plain wrapper.
        // Connections that are not HTTP come back unchanged.
        if (connection instanceof HttpsURLConnection) {
            return new HttpsURLConnectionWrapper((HttpsURLConnection) connection);
        }
        return connection instanceof HttpURLConnection ? new HttpURLConnectionWrapper((HttpURLConnection) connection) : connection;
    }

    public CountingOutputStream getCountingOutputStream() {
        return countingOutputStream;
    }

    /**
     * A null URL marks a transaction not yet begun, so the start time is that of the first calling
     * method and later calls leave these fields alone.
     */
    private void begin() {
        if (transactionState.getUrl() == null) {
            transactionState.setUrl(impl.getURL().toString());
            transactionState.setHost(impl.getURL().getHost());
            transactionState.setHttpLibType(HttpLibType.URLConnection);
            try {
                // A method name with no HttpMethod constant of the same spelling makes valueOf
                // throw; it is recorded as GET.
                transactionState.setHttpMethod(HttpMethod.valueOf(impl.getRequestMethod()));
            } catch (IllegalArgumentException e) {
                transactionState.setHttpMethod(HttpMethod.GET);
            }
            transactionState.setStartTime(System.currentTimeMillis());
        }
    }

    /**
     * May run more than once (getResponseCode, then getInputStream), each run overwriting the same
     * fields; a failing getResponseCode throws before anything is set.
     */
    private void answered() throws IOException {
        transactionState.setStatusCode(impl.getResponseCode());
        String type = impl.getContentType();
        // Parameters after the first semicolon are dropped: "application/json; charset=utf-8"
        // becomes "application/json".
        transactionState.setContentType(type == null ? null : type.split(";")[0]);
        if (countingOutputStream != null) {
            transactionState.setBytesSent(countingOutputStream.getByteCount());
        }
        // No identity is set when Sentry has no config or the config has no resolver; the
        // extractor is given this wrapper rather than impl.
        RequestIdentityResolver resolver = Sentry.getSentryConfig() == null ? null : Sentry.getSentryConfig().getRequestIdentityResolver();
        if (resolver != null) {
            HttpUrlConnectionInfoExtractor extractor = new HttpUrlConnectionInfoExtractor();
            transactionState.setRequestIdentity(resolver.generateRequestIdentity(extractor.getRequestUrl(this), extractor.getParams(this)));
        }
    }

    private IOException failed(IOException e) {
        HttpClientHelper.reportTransaction(transactionState, e);
        return e;
    }

    @Override
    public void onStreamComplete(StreamEvent event) {
        // getContentLengthLong gives -1 without a Content-Length header, and then the bytes
        // actually read are used; for example, a chunked body of 2048 bytes records 2048.
        long length = impl.getContentLengthLong();
        transactionState.setContentLength(length >= 0 ? length : event.getByteCount());
        HttpClientHelper.reportTransaction(transactionState, null);
    }

    @Override
    public void onStreamError(StreamEvent event) {
        // Only the bytes read before the failure are used here; the header length is not
        // consulted.
        transactionState.setContentLength(event.getByteCount());
        HttpClientHelper.reportTransaction(transactionState, event.getException());
    }

    @Override
    public void connect() throws IOException {
        begin();
        try {
            impl.connect();
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        begin();
        // impl.getOutputStream is asked only once; later calls return the same counting stream, so
        // the byte count covers every write.
        if (countingOutputStream == null) {
            try {
                countingOutputStream = new CountingOutputStream(impl.getOutputStream());
            } catch (IOException e) {
                throw failed(e);
            }
        }
        return countingOutputStream;
    }

    @Override
    public int getResponseCode() throws IOException {
        begin();
        try {
            // No report here; it waits for the response stream to end or fail, or for disconnect.
            int code = impl.getResponseCode();
            answered();
            return code;
        } catch (IOException e) {
            throw failed(e);
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Only the first successful call begins and wraps; later calls return the stream already
        // built, even after it has ended.
        if (countingInputStream == null) {
            begin();
            try {
                InputStream in = impl.getInputStream();
                answered();
                countingInputStream = new CountingInputStream(in, false);
                // Registered before the stream is returned, so the caller cannot reach the end of
                // the stream unobserved.
                countingInputStream.addListener(this);
            } catch (IOException e) {
                // For an error status, impl.getInputStream throws (FileNotFoundException for 404)
                // even though an answer exists, so answered still tries to record status and type
                // before the failure is reported.
                try {
                    answered();
                } catch (IOException ignored) {
                    // no answer at all: the failure alone is reported
                }
                throw failed(e);
            }
        }
        return countingInputStream;
    }

    @Override
    public InputStream getErrorStream() {
        // Not counted or listened to: reading an error body triggers no report.
        return impl.getErrorStream();
    }

    @Override
    public void disconnect() {
        // Reports without an error only if a begin-calling method ran; a connection that was never
        // used reports nothing.
        impl.disconnect();
        if (transactionState.getUrl() != null) {
            HttpClientHelper.reportTransaction(transactionState, null);
        }
    }

    @Override
    public boolean usingProxy() {
        return impl.usingProxy();
    }

    @Override
    public void setRequestMethod(String method) throws java.net.ProtocolException {
        impl.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return impl.getRequestMethod();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        impl.setRequestProperty(key, value);
        requestProperties.put(key, value);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        impl.addRequestProperty(key, value);
        // putIfAbsent keeps the first value for a key in the mirror, while impl keeps all added
        // values.
        requestProperties.putIfAbsent(key, value);
    }

    @Override
    public String getRequestProperty(String key) {
        // Answers only from the mirror, so it keeps working after connect but does not see headers
        // placed on impl by other means.
        return requestProperties.get(key);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        // Comes from impl, unlike getRequestProperty; URLConnection throws IllegalStateException
        // here once connected.
        return impl.getRequestProperties();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        // From here on, the overrides forward straight to impl, so its configuration is the one
        // the request uses; none of them touches the transaction.
        impl.setDoOutput(doOutput);
    }

    @Override
    public boolean getDoOutput() {
        return impl.getDoOutput();
    }

    @Override
    public void setDoInput(boolean doInput) {
        impl.setDoInput(doInput);
    }

    @Override
    public boolean getDoInput() {
        return impl.getDoInput();
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        impl.setUseCaches(useCaches);
    }

    @Override
    public void setConnectTimeout(int timeout) {
        impl.setConnectTimeout(timeout);
    }

    @Override
    public int getConnectTimeout() {
        return impl.getConnectTimeout();
    }

    @Override
    public void setReadTimeout(int timeout) {
        impl.setReadTimeout(timeout);
    }

    @Override
    public int getReadTimeout() {
        return impl.getReadTimeout();
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        impl.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        impl.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        impl.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        impl.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public String getResponseMessage() throws IOException {
        // Calls neither begin nor answered, so asking only for the message records nothing.
        return impl.getResponseMessage();
    }

    @Override
    public String getHeaderField(String name) {
        return impl.getHeaderField(name);
    }

    @Override
    public String getHeaderField(int n) {
        return impl.getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return impl.getHeaderFieldKey(n);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return impl.getHeaderFields();
    }

    @Override
    public String getContentType() {
        return impl.getContentType();
    }

    @Override
    public long getContentLengthLong() {
        return impl.getContentLengthLong();
    }
}
