/*
 * Wraps GET requests to the app server. getAppConfig builds the query URL on the caller's thread,
 * runs the blocking get on the shared worker pool, and posts the outcome to the main looper. There
 * the callback hears onFinish first, then onSuccess or onFailure. get is synchronous, reads the
 * body in chunks of up to 8192 bytes, and reports progress after each chunk.
 */
package app.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jd.jdfocus.network.HttpException;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.quanorio.csa.base.ServerHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app server's web-container calls. Requests run on a worker thread; the callback hears on the
 * main thread.
 */
public class AppApi {
    public static final String APP_HOST = "https://api.focus.example";
    /**
     * Cached pool: idle threads are reused, and a burst of calls can start as many threads as
     * there are pending requests.
     */
    public static final ExecutorService WORKER = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The web app's page config: address, title bar, share, domain and cookies. */
    public static void getAppConfig(Object caller, final SimpleRequestCallback<String> callback,
                                    String appId, String loadMode, String flag) {
        // appendQueryParameter percent-encodes each value; for example, appId "a b" becomes
        // appId=a%20b.
        final String url = Uri.parse(url("/web/appconfig")).buildUpon().appendQueryParameter("appId", appId)
                .appendQueryParameter("loadMode", loadMode).appendQueryParameter("flag", flag).build().toString();
        WORKER.execute(() -> {
            String body = null;
            HttpException error = null;
            try {
                body = new String(get(url, null), StandardCharsets.UTF_8);
            } catch (HttpException e) {
                error = e;
            }
            // The results are copied into final locals because the lambda posted to the main
            // thread may only capture effectively final variables.
            final String content = body;
            final HttpException failure = error;
            MAIN.post(() -> {
                // onFinish runs before the result callbacks, so a loading state can be cleared
                // before success or failure is handled.
                callback.onFinish();
                if (failure == null) {
                    callback.onSuccess(new ResponseInfo<>(content));
                } else {
                    callback.onFailure(failure, failure.getMessage());
                }
            });
        });
    }

    public static String url(String path) {
        return ServerHost.resolve(APP_HOST + path);
    }

    /** Progress of a download: bytes read of the total (-1 when the server names none). */
    public interface Progress {
        void onProgress(long total, long current);
    }

    /** GETs the address on the calling thread; the body of a 2xx answer. */
    public static byte[] get(String url, Progress progress) throws HttpException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) HttpURLConnectionWrapper.wrap(new URL(url).openConnection());
            // Ten seconds each for connecting and for every read wait.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            // Integer division maps 200 to 299 to 2. A 304 gives 3 and throws with code 304, as
            // does any 1xx, 4xx, 5xx or the -1 returned for an unreadable status.
            if (status / 100 != 2) {
                throw new HttpException(status, "HTTP " + status);
            }
            // -1 when the reply has no length header, as with a chunked body.
            long total = connection.getContentLengthLong();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    if (progress != null) {
                        // Runs on the calling thread, not the main thread. A 20000-byte body gives
                        // at least three calls, the last being (20000, 20000).
                        progress.onProgress(total, out.size());
                    }
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            // Any IOException, including a failure before a status arrives, becomes code 0.
            // String.valueOf turns a null message into "null".
            throw new HttpException(0, String.valueOf(e.getMessage()));
        } finally {
            // In finally, the connection is disconnected on success, on a non-2xx status and on an
            // IOException alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
