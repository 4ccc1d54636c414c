/*
 * Performs one POST request with the timeouts, encodings and headers held by BaseHttpClient,
 * writes getRequestBody as the whole body and reads the response into memory. The result goes to
 * the inherited callback. It is onSuccess after handleResponse for a 200, and onFailure for a 304,
 * for any other status and for any exception. startTime is stamped before connecting, and on the
 * 200 path endTime is stamped after the body is fully read. The input stream, buffer and
 * connection are closed in the finally block on every path.
 */
package app.net.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestTask extends BaseHttpClient {

    public HttpRequestTask(int connectTimeOut, int responseTimeOut, int failRetryCount,
                           String requestBodyEncoding, String responseBodyEncoding, boolean hasResponseBody) {
        super(connectTimeOut, responseTimeOut, failRetryCount, requestBodyEncoding, responseBodyEncoding, hasResponseBody);
    }

    @Override
    public void doRequest() {
        HttpURLConnection urlConnection = null;
        ByteArrayOutputStream baos = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            urlConnection = openConnection();

            urlConnection.setConnectTimeout(connectTimeOut);
            // Output is enabled because a body is always written; input is enabled only when a
            // response body is expected.
            urlConnection.setDoOutput(true);
            if (hasResponseBody) {
                urlConnection.setDoInput(true);

            }
            urlConnection.setUseCaches(false);
            urlConnection.setRequestMethod("POST");
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setReadTimeout(responseTimeOut);
            HashMap<String, String> headersMap = getHeaders();

            if (headersMap != null) {
                for (Map.Entry<String, String> entry : headersMap.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            // Taken just before connecting, so the measured time includes connection setup.
            this.startTime = new Date().getTime();
            // A failed connect is only printed; getOutputStream below connects again, and its
            // failure reaches the outer handlers.
            try {
                urlConnection.connect();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (AssertionError e) {
                e.printStackTrace();
            }

            outputStream = urlConnection.getOutputStream();
            // Encoded with requestBodyEncoding, or UTF-8 when none is set. An empty body writes
            // nothing, but the stream is still flushed and closed, which completes the request
            // before the status is read.
            byte[] requestBody = getRequestBody().getBytes(
                    requestBodyEncoding != null ? requestBodyEncoding : "utf-8");
            if (requestBody.length != 0) {
                outputStream.write(requestBody);
            }
            outputStream.flush();
            outputStream.close();

            int statusCode = urlConnection.getResponseCode();

            // A 304 counts as a failure: the connection is dropped, endTime is recorded and
            // onFailure is called without reading any body.
            if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                urlConnection.disconnect();
                this.endTime = new Date().getTime();

                callback.onFailure();
                return;
            }
            // Any status other than 200 throws. The SocketException handler below reports
            // failure once.
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new SocketException("http status is not 200 or 304");
            }

            inputStream = urlConnection.getInputStream();

            // Reads in 1 KB chunks until end of stream into a buffer that grows as needed, so the
            // whole response is held in memory.
            byte[] buffer = new byte[1024];
            baos = new ByteArrayOutputStream(1024);
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            this.endTime = new Date().getTime();

            // handleResponse gets the connection and the collected bytes first; the text then
            // passed to onSuccess comes from getResponseBytes, decoded as UTF-8.
            handleResponse(urlConnection, baos);

            callback.onSuccess(new String(getResponseBytes(),
                    "utf-8"));

        } catch (ConnectException e) {
            callback.onFailure();
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            callback.onFailure();
            e.printStackTrace();
        } catch (SocketException e) {
            callback.onFailure();
            e.printStackTrace();
        } catch (Exception e) {
            callback.onFailure();
            e.printStackTrace();
        } finally {

            // Errors while closing are swallowed, so cleanup does not replace the result already
            // reported.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }

            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                } catch (AssertionError e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
