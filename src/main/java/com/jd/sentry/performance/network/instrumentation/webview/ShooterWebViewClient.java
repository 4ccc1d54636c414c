/*
 * A `WebViewClient` that prepares a WebView for timing capture when a page starts, asks the page
 * for its timing when it finishes, and forwards load errors to the reporter. `onPageStarted`
 * registers a `ShooterJavaScriptBridge` once per WebView, marked by the view tag, and seeds the
 * shared `WEBVIEW_DATA_MAP` with an entry for the URL. `onPageFinished` then evaluates script that
 * calls that bridge with `window.performance.timing`. Both steps run only on KitKat or later with
 * `isEnableWebViewInstrument` on, and any throwable there is swallowed so page loading continues.
 * The error callbacks run regardless of that setting and attach a code to `view.getUrl()`.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.jd.sentry.Configuration;
import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.instrumentation.ErrorCodeAdapter;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.util.Log;

import org.json.JSONObject;

public class ShooterWebViewClient extends WebViewClient {

    public static final String TAG = ShooterWebViewClient.class.getSimpleName();

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (Log.LOGSWITCH) Log.d("onPageFinished :" + url + " progress" + view.getProgress());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Progress below 100 means loading continues, so the timing would be incomplete
                // and the bridge would reject it.
                if (view.getProgress() >= 100) {
                    if (Sentry.getSentryConfig().isEnableWebViewInstrument()) {
                        if (Log.LOGSWITCH) Log.d("ShooterWebViewClient==>Android原生webview注入js脚本");
                        // The literal `shooterJsb` must match
                        // `Configuration.JAVASCRIPT_OBJECT_NAME` used at registration.
                        // `JSONObject.quote` turns the current view URL into an escaped JS string
                        // literal. `'Webview'` becomes the lib type via `HttpLibType.valueOf`.
                        view.evaluateJavascript("shooterJsb.logJsResult(" + JSONObject.quote(view.getUrl()) + ",JSON.stringify(window.performance.timing),'Webview');", null);
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (Sentry.getSentryConfig().isEnableWebViewInstrument()) {
                    // A null tag means no bridge has been added to this view yet. Setting
                    // `WEBVIEW_TAG` afterwards stops later page starts from adding another. A view
                    // already carrying any other tag gets no bridge here.
                    if (view.getTag() == null) {
                        view.getSettings().setAllowFileAccess(false);
                        view.getSettings().setSavePassword(false);
                        // Script must be enabled for both `evaluateJavascript` in `onPageFinished`
                        // and the bridge call.
                        view.getSettings().setJavaScriptEnabled(true);
                        view.addJavascriptInterface(new ShooterJavaScriptBridge(), Configuration.JAVASCRIPT_OBJECT_NAME);
                        view.setTag(ShooterWebviewInstrumentation.WEBVIEW_TAG);
                    }
                    // Seeds an entry only when the URL has none, so revisiting a URL keeps its
                    // existing data object. `ConcurrentHashMap` throws on a null key, and that
                    // throwable is swallowed below.
                    if (ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(url)==null) {
                        WebViewTransactionData webViewData = new WebViewTransactionData(url);
                        webViewData.setLibType(HttpLibType.Webview);
                        ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.put(url, webViewData);
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (Log.LOGSWITCH)
            Log.d("onReceivedError below23" + " errorcode:" + errorCode + ", description:" + description
                    + ", failingUrl:" + failingUrl);
        // Errors are keyed by the page currently shown, not by `failingUrl`. The raw WebView error
        // code is translated by `ErrorCodeAdapter` before being attached.
        ActionDataReporter.updateErrorMessage(view.getUrl(), ErrorCodeAdapter.getShooterWebviewErrorCode(errorCode));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Log.LOGSWITCH) Log.d("onReceivedError up 23");
        // API 23 form of the same callback. Its code comes from the `WebResourceError` and goes
        // through the same translation.
        ActionDataReporter.updateErrorMessage(view.getUrl(), ErrorCodeAdapter.getShooterWebviewErrorCode(error.getErrorCode()));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (Log.LOGSWITCH) Log.d("onReceivedHttpError up 23");
        // The HTTP status is passed through unchanged, with no `ErrorCodeAdapter` mapping.
        ActionDataReporter.updateErrorMessage(view.getUrl(), errorResponse.getStatusCode());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (Log.LOGSWITCH) Log.d("onReceivedSslError up 23");
        // Every SSL error is reported with the same fixed code, 906, whatever its type. The
        // `super` call keeps the platform's default handling of the error.
        ActionDataReporter.updateErrorMessage(view.getUrl(), 906);
    }
}
