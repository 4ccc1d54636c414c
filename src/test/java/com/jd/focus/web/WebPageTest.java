/*
 * Robolectric tests of WebActivity hosting WebFragment2 or FocusWebFragment. open() builds the
 * activity intent from a fragment class and an argument bundle, then reads the fragment back from
 * the content container. Checks go through the shadow WebView's last loaded URL and JavaScript
 * interfaces, the toolbar and the failure view. Cases cover a plain address, web apps whose
 * address and cookies come from the AppDriver server, a failed load with retry, a downloaded
 * hybrid package, and app-center gates on minimum version and host.
 */
package com.jd.focus.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jd.focus.web.base.BaseWebFragment;
import com.quanorio.csa.AppDriver;
import com.quanorio.csa.base.ServerHost;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** The web page: an address, a web app configured by the app server, a hybrid app, their gates and errors. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppDriver app = new AppDriver();
    /**
     * Reset by every open(), so error() reads the page opened most recently.
     */
    private WebActivity activity;

    private <T extends BaseWebFragment> T open(Class<T> type, Bundle args) {
        activity = app.start(WebActivity.class, WebActivity.createIntent(context, type, args));
        // The fragment sits in android.R.id.content; type.cast throws if another fragment class is
        // found there.
        return type.cast(activity.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    private static Bundle args(String... keyValues) {
        Bundle args = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) {
            args.putString(keyValues[i], keyValues[i + 1]);
        }
        return args;
    }

    private static WebView web(BaseWebFragment page) {
        // Unwraps the page's web view wrapper to the platform WebView, which Robolectric's
        // shadowOf can inspect.
        return (WebView) page.getWebView().getView();
    }

    private String error() {
        return ((TextView) activity.findViewById(R.id.tv_error)).getText().toString();
    }

    @Test
    public void showsAnAddressWithTheBridgeAndPlugins() {
        WebFragment2 page = open(WebFragment2.class, args("url", "https://m.focus.example/news.html"));
        WebView web = web(page);
        assertEquals("https://m.focus.example/news.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof app.web.jsbridge.JsBridge);
        for (String plugin : new String[]{"appInfo", "devinfo", "network", "browser", "camera", "login"}) {
            assertNotNull(plugin, shadowOf(web).getJavascriptInterface(plugin));
        }
        assertEquals(View.VISIBLE, page.toolbar.getVisibility());

        // The connectivity broadcast makes the page run a script, which shows up after settling as
        // a javascript: URL dispatching "networkchange".
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.settle();
        assertEquals("javascript:window.dispatchEvent(new Event('networkchange'))", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webAppConfigGivesAddressCookiesAndTrust() throws Exception {
        // The server must run before the page opens, because the app_id's address and cookies come
        // from it.
        AppDriver.startServer();
        Bundle notice = args("app_id", "notice");
        HashMap<String, String> params = new HashMap<>();
        params.put("lang", "fr");
        // The paramMap entry lang=fr reaches the page as a cookie, as checked below.
        notice.putSerializable("paramMap", params);
        WebFragment2 page = open(WebFragment2.class, notice);
        assertEquals("https://apps.focus.example/notice/index.html", shadowOf(web(page)).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("apps.focus.example");
        for (String cookie : new String[]{"sid=5f2c9a", "third_token=tk-7a3f", "lang=fr", "basic_info=Android||1.0.1"}) {
            assertTrue(cookies, cookies.contains(cookie));
        }
        assertTrue(page.isAuthenticated());
        assertEquals(View.VISIBLE, page.toolbar.getVisibility());
        assertTrue(page.toolbar.getMenu().findItem(R.id.action_share).isVisible());

        // The "plain" app id loads its own address but ends unauthenticated with the toolbar
        // hidden, unlike "notice".
        page = open(WebFragment2.class, args("app_id", "plain"));
        assertEquals("https://apps.focus.example/plain.html", shadowOf(web(page)).getLastLoadedUrl());
        assertFalse(page.isAuthenticated());
        assertEquals(View.GONE, page.toolbar.getVisibility());
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoads() throws Exception {
        context.getSharedPreferences(ServerHost.PREFS, Context.MODE_PRIVATE).edit().putString(ServerHost.KEY, "http://127.0.0.1:1").commit();
        WebFragment2 page = open(WebFragment2.class, args("app_id", "notice"));
        assertEquals(View.VISIBLE, page.failedView.getVisibility());
        assertEquals(context.getString(R.string.me_web_loading_failed), error());

        // With the server started, a click on the failed layout hides it and loads the app
        // address.
        AppDriver.startServer();
        app.click("layout_failed");
        assertEquals(View.GONE, page.failedView.getVisibility());
        assertEquals("https://apps.focus.example/notice/index.html", shadowOf(web(page)).getLastLoadedUrl());

        page.loadErrorPage("404", "no page");
        app.settle();
        // The error page is a local asset with the code and the form-encoded message, so the space
        // in "no page" becomes "+".
        assertEquals("file:///android_asset/error.html?errCode=404&message=no+page", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void hybridAppRunsFromItsDownloadedPackage() throws Exception {
        AppDriver.startServer();
        Bundle args = args("app_id", "todo", "app_name", "To-do");
        args.putBoolean("hy_app", true);
        WebFragment2 page = open(WebFragment2.class, args);
        String url = shadowOf(web(page)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///") && url.endsWith("/hybrid/todo/1.2.0/index.html"));
        assertTrue(Files.readString(new File(Uri.parse(url).getPath()).toPath()).contains("<title>To-do</title>"));
        assertTrue(new File(Uri.parse(url).getPath()).getParentFile().toPath().resolve("app.js").toFile().exists());
        // The hybrid app gets its own session cookie value, different from the one set for
        // "notice".
        assertTrue(CookieManager.getInstance().getCookie("apps.focus.example").contains("sid=77d01e"));
    }

    @Test
    public void appCenterGatesOldVersionsAndForeignHosts() {
        // The app-center entry comes as a JSON string in "mparam"; with minVersion 9.0 the page
        // shows the update text and loads nothing.
        WebFragment2 page = open(WebFragment2.class, args("mparam",
                "{\"minVersion\":\"9.0\",\"mobileHomeUrl\":\"https://apps.focus.example/crm/\",\"applicationKey\":\"crm\"}"));
        assertEquals(View.VISIBLE, page.failedView.getVisibility());
        assertEquals(context.getString(R.string.me_web_check_update, "9.0"), error());
        // This failure view is not clickable, so there is no retry as in the load-failure case.
        assertFalse(page.failedView.isClickable());
        assertNull(shadowOf(web(page)).getLastLoadedUrl());

        page = open(WebFragment2.class, args("mparam",
                "{\"minVersion\":\"1.0\",\"mobileHomeUrl\":\"https://apps.focus.example/crm/\",\"applicationKey\":\"crm\"}"));
        WebView web = web(page);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageFinished is called first with the home address; after that a same-host URL is not
        // overridden, while a foreign host is overridden and shows the host-change error.
        client.onPageFinished(web, "https://apps.focus.example/crm/");
        assertFalse(client.shouldOverrideUrlLoading(web, "https://apps.focus.example/crm/list"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        app.settle();
        assertEquals(View.VISIBLE, page.failedView.getVisibility());
        assertEquals(context.getString(R.string.me_web_host_change), error());
    }

    @Test
    public void focusPageShowsAppCenterHomeOrItsGate() {
        FocusWebFragment page = open(FocusWebFragment.class, args("mparam",
                "{\"mobileHomeUrl\":\"https://apps.focus.example/home\",\"applicationKey\":\"home\"}"));
        // FocusWebFragment loads mobileHomeUrl directly and registers both the "Android" and
        // "screencontrol" interfaces.
        assertEquals("https://apps.focus.example/home", shadowOf(web(page)).getLastLoadedUrl());
        assertNotNull(shadowOf(web(page)).getJavascriptInterface("Android"));
        assertNotNull(shadowOf(web(page)).getJavascriptInterface("screencontrol"));

        page = open(FocusWebFragment.class, args("mparam", "{\"minVersion\":\"2.0\",\"mobileHomeUrl\":\"https://apps.focus.example/home\"}"));
        assertEquals(View.VISIBLE, page.failedView.getVisibility());
        assertEquals(context.getString(R.string.me_web_check_update, "2.0"), error());

        // An empty bundle gives no web bean and no load.
        page = open(FocusWebFragment.class, new Bundle());
        assertNull(page.getWebBean());
        assertNull(shadowOf(web(page)).getLastLoadedUrl());
    }
}
