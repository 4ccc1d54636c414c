/*
 * Sends real requests through each instrumented HTTP stack and checks the "network" reports that
 * await reads back from the server. The stacks are Apache HttpClient (request hook plus wrapped
 * response handler), a wrapped HttpURLConnection, an OkHttp interceptor and a WebView's JS bridge.
 * Each URL carries a System.nanoTime() value, so a test's own row can be picked out by exact URL
 * among the rows of other tests. The checks cover library type, method, status, sizes and the
 * request identity, which is the URL path plus a "#functionId" taken from the request body when
 * one is given. The app's own URLConnection requests are checked by launching the main page and
 * letting delayed work run.
 */
package com.jd.sentry.performance.network;

import static com.jd.sentry.Reports.await;
import static com.jd.sentry.Reports.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.jd.sec.LogoManager;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.httpclient.HttpClientHelper;
import com.jd.sentry.performance.network.instrumentation.httpclient.ResponseHandlerWrapper;
import com.jd.sentry.performance.network.instrumentation.okhttp3.OkHttp3Interceptor;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterJavaScriptBridge;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebViewClient;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;
import com.quanorio.csa.ui.MainActivity;
import com.quanorio.csa.ui.web.WebActivity;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.jd.jmm.JmassSDK.MassApiManager;
import app.jd.jmm.JmassSDK.utils.Constants;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkInstrumentationTest {
    // an address the code could name; ServerHost sends it to the stand-in server
    private static final String API = "https://metrics.report.example/metrics/report";

    @Before
    public void setUp() throws Exception {
        // Writes the server address into the app's preferences before any request resolves a URL.
        AppDriver.startServer();
    }

    /**
     * Returns the one report whose url equals the given one exactly; a second matching row would
     * mean the request was recorded twice.
     */
    private static JsonObject httpReport(String url) throws Exception {
        List<JsonObject> rows = await("network", "httpData", row -> url.equals(field(row, "url")));
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** An HttpClient GET through the hooks is reported with its URL, status, identity and body size. */
    @Test
    public void httpClientRequestIsRecordedWithUrlAndSize() throws Exception {
        String url = ServerHost.resolve(API + "?typeId=none&chId=" + System.nanoTime());
        HttpGet get = new HttpGet(url);
        // updateRequestState fills this state before the request and the wrapped handler completes
        // it after the response, so both calls must share this one instance.
        TransactionState state = new TransactionState();
        HttpClientHelper.updateRequestState(get, null, state);
        String body;
        // plain HTTP only: the platform's own org.apache.http SSL classes clash with the library's
        Registry<ConnectionSocketFactory> http = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
        try (CloseableHttpClient client = HttpClients.custom().setConnectionManager(new BasicHttpClientConnectionManager(http)).build()) {
            // The body returned here is the one whose UTF-8 byte count the report's contentLength
            // must equal.
            body = client.execute(get, ResponseHandlerWrapper.wrap(new BasicResponseHandler(), state));
        }
        JsonObject row = httpReport(url);
        assertEquals("HttpClient", field(row, "libType"));
        assertEquals("GET", field(row, "method"));
        assertEquals("200", field(row, "statusCode"));
        assertEquals("application/json", field(row, "contentType"));
        // The identity is the URL's path alone, without the query, because this GET carries no
        // functionId.
        assertEquals("/metrics/report", field(row, "requestIdentity"));
        assertEquals(String.valueOf(body.getBytes(StandardCharsets.UTF_8).length), field(row, "contentLength"));
    }

    /** A form POST over a wrapped HttpURLConnection that the server refuses is reported as an error, named by its functionId. */
    @Test
    public void refusedUrlConnectionPostIsReportedAsError() throws Exception {
        String url = ServerHost.resolve(API + "?n=" + System.nanoTime());
        // Only the wrapped connection is instrumented; the cast gives back the HttpURLConnection
        // methods used below.
        HttpURLConnection connection = (HttpURLConnection) HttpURLConnectionWrapper.wrap(new URL(url).openConnection());
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form's functionId=upload becomes "#upload" in requestIdentity, and its 24 bytes must
        // be reported as bytesSent.
        byte[] form = "functionId=upload&size=3".getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form);
        }
        // The server refuses this POST with 400, which the report must flag as an error.
        assertEquals(400, connection.getResponseCode());
        connection.disconnect();

        JsonObject row = httpReport(url);
        assertEquals("URLConnection", field(row, "libType"));
        assertEquals("true", field(row, "error"));
        assertEquals("400", field(row, "statusCode"));
        assertEquals("/metrics/report#upload", field(row, "requestIdentity"));
        assertEquals(String.valueOf(form.length), field(row, "bytesSent"));
    }

    /** The app's own URLConnection requests, the fingerprint module's after launch and a login's policy fetch, are recorded. */
    @Test
    public void appUrlConnectionRequestsAreRecorded() throws Exception {
        AppDriver app = new AppDriver();
        app.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Lets START_DELAY_MS of app time pass, so the delayed module start has run and sent its
        // request.
        app.waitMs(LogoManager.START_DELAY_MS);
        MassApiManager.a(RuntimeEnvironment.getApplication()).i();
        // Both paths are matched by suffix because the app builds their host and query itself; the
        // last matching row is checked, since earlier tests in the JVM may have sent the same
        // path.
        for (String path : new String[] {"/android/v1/geteid.png", Constants.policyQueryPath}) {
            List<JsonObject> rows = await("network", "httpData", row -> field(row, "url").endsWith(path));
            assertFalse(path, rows.isEmpty());
            JsonObject row = rows.get(rows.size() - 1);
            assertEquals("URLConnection", field(row, "libType"));
            assertEquals("POST", field(row, "method"));
            assertEquals("200", field(row, "statusCode"));
            assertTrue(Long.parseLong(field(row, "contentLength")) > 0);
        }
    }

    /** An OkHttp JSON POST through the interceptor is named by the functionId in its body. */
    @Test
    public void okHttpPostIsRecordedThroughTheInterceptor() throws Exception {
        String url = ServerHost.resolve(API + "?n=" + System.nanoTime());
        // Only calls made through this client pass the interceptor, so only they are recorded.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new OkHttp3Interceptor()).build();
        // The JSON body's functionId "rule" is what names the request "#rule" in requestIdentity.
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"functionId\":\"rule\",\"typeId\":\"none\",\"data\":[]}"))
                .build();
        String body;
        try (Response response = client.newCall(request).execute()) {
            body = response.body().string();
        }
        JsonObject row = httpReport(url);
        assertEquals("OkHttp", field(row, "libType"));
        assertEquals("POST", field(row, "method"));
        assertEquals("/metrics/report#rule", field(row, "requestIdentity"));
        // contentLength is compared with the body's char count, which equals its byte count only
        // for ASCII text.
        assertEquals(String.valueOf(body.length()), field(row, "contentLength"));
    }

    /**
     * The web page's finished load asks "shooterJsb" for its timing, the name its bridge is
     * registered under; a complete timing is reported once, an unfinished load not at all.
     */
    @Test
    public void pageTimingIsReportedThroughTheJsBridge() throws Exception {
        // The URL is never fetched; its nanoTime value keeps this test's webview rows apart from
        // any others.
        String url = "https://exhibit.example/hall?n=" + System.nanoTime();
        WebActivity page = new AppDriver().start(WebActivity.class, WebActivity.getWebIntent(RuntimeEnvironment.getApplication(), url));
        // The cast holds only if the page installed the instrumented WebViewClient.
        ShooterWebViewClient client = (ShooterWebViewClient) shadowOf(page.getWebView()).getWebViewClient();
        // A separate WebView reports progress 100, so onPageFinished takes the page as fully
        // loaded and evaluates the timing script.
        WebView loaded = new WebView(page) {
            @Override
            public int getProgress() {
                return 100; // the host's WebView does not load pages
            }
        };
        loaded.loadUrl(url);
        client.onPageFinished(loaded, url);
        String script = shadowOf(loaded).getLastEvaluatedJavascript();
        // The script begins with the bridge's JS name followed by ".logJsResult(", so the text
        // before that is the name under which the bridge was added to the page's WebView.
        String name = script.substring(0, script.indexOf(".logJsResult("));
        ShooterJavaScriptBridge bridge = (ShooterJavaScriptBridge) shadowOf(page.getWebView()).getJavascriptInterface(name);

        // The expected values match these differences: totalLoadingTime 1950 - 1000 = 950,
        // tcpHandshakeTime 1050 - 1030 = 20, sslHandshakeTime 1080 - 1050 = 30, domParseTime 1700
        // - 1400 = 300.
        String timing = "{\"navigationStart\":1000,\"domainLookupStart\":1010,\"domainLookupEnd\":1030,\"connectStart\":1030,"
                + "\"secureConnectionStart\":1050,\"connectEnd\":1080,\"requestStart\":1080,\"responseStart\":1200,"
                + "\"responseEnd\":1400,\"domLoading\":1210,\"domInteractive\":1700,\"domComplete\":1900,\"loadEventEnd\":1950}";
        // The same timing is sent twice for one URL, yet only one report may come of it.
        bridge.logJsResult(url, timing, "Webview");
        bridge.logJsResult(url, timing, "Webview");
        String unfinished = url + "&unfinished";
        // loadEventEnd 0 marks a load that never finished; no row may be reported for it, and the
        // startsWith filter below would catch one.
        bridge.logJsResult(unfinished, timing.replace("\"loadEventEnd\":1950", "\"loadEventEnd\":0"), "Webview");

        // Waits until at least one row has arrived before giving a possible second row time to
        // follow.
        await("network", "webviewData", row -> field(row, "url").startsWith(url));
        Thread.sleep(300); // reports are sent in order: a second one would be in by now
        List<JsonObject> rows = await("network", "webviewData", row -> field(row, "url").startsWith(url));
        assertEquals(1, rows.size());
        assertEquals(url, field(rows.get(0), "url"));
        assertEquals("950", field(rows.get(0), "totalLoadingTime"));
        assertEquals("20", field(rows.get(0), "tcpHandshakeTime"));
        assertEquals("30", field(rows.get(0), "sslHandshakeTime"));
        assertEquals("300", field(rows.get(0), "domParseTime"));
    }
}
