/*
 * Holds the WebView-instrumentation state shared across this package and a helper that installs a
 * client. `WEBVIEW_DATA_MAP` is a `ConcurrentHashMap` keyed by page URL, because
 * `ShooterWebViewClient` writes it from WebView callbacks while `ShooterJavaScriptBridge` writes
 * it from the script bridge thread.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.sentry.Configuration;
import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;

import java.util.concurrent.ConcurrentHashMap;

public class ShooterWebviewInstrumentation {
    public static final String TAG = "ShooterWebviewInstrumentation";
    public static final ConcurrentHashMap<String, WebViewTransactionData> WEBVIEW_DATA_MAP = new ConcurrentHashMap<String, WebViewTransactionData>();

    public static final String WEBVIEW_TAG = "webview_tag";

    /**
     * Adds the bridge and tag up front only for a `ShooterWebViewClient` on KitKat or later with
     * instrumentation enabled. The tag then stops `onPageStarted` from adding a second bridge.
     * Other clients, or instrumentation off, still reach `setWebViewClient`, and a throwable is
     * printed, not rethrown.
     */
    public static void setWebViewClient(WebView webView, WebViewClient client) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Sentry.getSentryConfig().isEnableWebViewInstrument()) {
                    if (client instanceof ShooterWebViewClient) {
                        webView.getSettings().setSavePassword(false);
                        webView.getSettings().setAllowFileAccess(false);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.addJavascriptInterface(new ShooterJavaScriptBridge(), Configuration.JAVASCRIPT_OBJECT_NAME);
                        webView.setTag(WEBVIEW_TAG);
                    }
                }
            }
            webView.setWebViewClient(client);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
