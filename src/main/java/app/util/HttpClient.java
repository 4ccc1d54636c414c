/*
 * Every connection comes from open, which passes the URL through ServerHost.resolve, wraps the
 * connection with HttpURLConnectionWrapper and sets 10-second timeouts. Both postText and download
 * require status 200 via checkStatus before reading. They turn connect, unknown-host and timeout
 * failures into PluginException through retryable, and disconnect in finally. Other IOExceptions,
 * including a non-200 status, pass through unchanged.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.quanorio.csa.base.ServerHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import logo.ErrorCode;
import logo.PluginException;

/**
 * The fingerprint module's HTTP calls. A host that cannot be reached is reported as
 * NO_CONNECT_ERROR and a timeout as TIMEOUT_ERROR, the two cases the module retries.
 */
public class HttpClient {
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * A null context, a missing ConnectivityManager or no active network all give false. Only a
     * connected active network gives true.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** POSTs body as text and returns the reply text of a 200 answer. */
    public static String postText(String url, String body) throws IOException {
        // open runs before the try, so a failure there leaves no connection to disconnect.
        HttpURLConnection connection = open(url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            // The body is fully written and the stream closed before checkStatus, because
            // getResponseCode sends the request and waits for the reply.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            checkStatus(connection);
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                IoUtils.copy(in, reply);
            }
            // Decodes the whole reply as UTF-8, whatever charset the server declares.
            return reply.toString("UTF-8");
        } catch (ConnectException | UnknownHostException | SocketTimeoutException e) {
            throw retryable(e);
        } finally {
            connection.disconnect();
        }
    }

    /** GETs url into dest, reporting progress in percent; stops early once flag is cancelled. */
    public static void download(String url, File dest, RequestCallback callback, CancelFlag flag) throws IOException {
        HttpURLConnection connection = open(url);
        try {
            checkStatus(connection);
            if (callback != null) {
                callback.onStart();
            }
            // This is -1 when the server sends no length, and progress is then never reported.
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                int read;
                // The flag is checked before each read, so a cancel stops after the current chunk
                // of at most 8192 bytes. The partial file stays in dest and no exception is
                // thrown.
                while (!flag.isCancelled() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (callback != null && total > 0) {
                        // Multiplying before dividing keeps integer precision: 4096 of 10000 bytes
                        // gives 409600 / 10000 = 40.
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
        } catch (ConnectException | UnknownHostException | SocketTimeoutException e) {
            throw retryable(e);
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) HttpURLConnectionWrapper.wrap(new URL(ServerHost.resolve(url)).openConnection());
        // 10000 ms applies both to connecting and to each read. When one expires, a
        // SocketTimeoutException is raised, and retryable maps it to TIMEOUT_ERROR.
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        return connection;
    }

    private static PluginException retryable(IOException e) {
        // SocketTimeoutException becomes TIMEOUT_ERROR. ConnectException and UnknownHostException
        // both become NO_CONNECT_ERROR.
        return new PluginException((e instanceof SocketTimeoutException
                ? ErrorCode.TIMEOUT_ERROR : ErrorCode.NO_CONNECT_ERROR).withCause(e));
    }

    private static void checkStatus(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            // Any status other than 200, even another 2xx such as 204, is a plain IOException and
            // so is not treated as retryable.
            throw new IOException("http status " + status + " from " + connection.getURL());
        }
    }

    /** Download events. */
    public abstract static class RequestCallback {
        /**
         * The empty defaults let a subclass override only the events it needs.
         */
        public void onStart() {
        }

        public void onProgress(int progress100) {
        }
    }

    /** Lets another thread stop a running download. */
    public static class CancelFlag {
        /**
         * volatile so a cancel() from another thread is seen at the download loop's next check.
         */
        private volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }
}
