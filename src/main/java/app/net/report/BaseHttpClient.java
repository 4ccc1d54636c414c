/*
 * Holds what a subclass's doRequest works with: timeouts, retry count, encodings, headers, body
 * and callback. openConnection opens a new connection to REPORT_URL after ServerHost.resolve has
 * rewritten the address. handleResponse turns the bytes a subclass collected into the stored
 * reply, gunzipping them first when the reply says gzip.
 */
package app.net.report;

import com.quanorio.csa.base.ServerHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * One request to the report server: its timeouts, headers and body, the reply's bytes (unzipped
 * when the server gzips them) and the callback told how it went.
 */
public abstract class BaseHttpClient {
    public static final String REPORT_URL = "https://metrics.report.example/metrics/report";

    /** How a request ended. */
    public interface Callback {
        void onSuccess(String response);

        void onFailure();
    }

    protected int connectTimeOut;
    protected int responseTimeOut;
    protected int failRetryCount;
    protected String requestBodyEncoding;
    protected String responseBodyEncoding;
    protected boolean hasResponseBody;
    protected long startTime;
    protected long endTime;
    protected Callback callback;

    /**
     * getHeaders returns this map itself, so callers can change it directly. addHeader with a
     * repeated name replaces the earlier value.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    /**
     * Starts as the empty string, so getRequestBody returns null only after setBody(null).
     */
    private String body = "";
    /**
     * An empty array until handleResponse succeeds, so getResponseBytes never returns null before
     * a reply.
     */
    private byte[] responseBytes = new byte[0];

    public BaseHttpClient(int connectTimeOut, int responseTimeOut, int failRetryCount,
                          String requestBodyEncoding, String responseBodyEncoding, boolean hasResponseBody) {
        this.connectTimeOut = connectTimeOut;
        this.responseTimeOut = responseTimeOut;
        this.failRetryCount = failRetryCount;
        this.requestBodyEncoding = requestBodyEncoding;
        this.responseBodyEncoding = responseBodyEncoding;
        this.hasResponseBody = hasResponseBody;
    }

    public abstract void doRequest();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Each call opens a new connection. It sets no timeouts or headers; the caller applies those
     * from the fields.
     */
    protected HttpURLConnection openConnection() throws IOException {
        return (HttpURLConnection) new URL(ServerHost.resolve(REPORT_URL)).openConnection();
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getRequestBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    protected void handleResponse(HttpURLConnection connection, ByteArrayOutputStream received) throws IOException {
        byte[] bytes = received.toByteArray();
        // Calling equalsIgnoreCase on the literal keeps a missing header (null) from throwing and
        // accepts "GZIP" in any letter case.
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            ByteArrayOutputStream unzipped = new ByteArrayOutputStream();
            // A corrupt or truncated gzip body throws IOException from here, and because the
            // assignment below is then skipped, responseBytes keeps its previous value.
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                in.transferTo(unzipped);
            }
            bytes = unzipped.toByteArray();
        }
        responseBytes = bytes;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }
}
