/*
 * Turns finished request records and WebView page records into string maps and passes them to
 * DataReporter under the network module, with the HTTP or WebView item. Page records are taken out
 * of ShooterWebviewInstrumentation's shared map by url, so each page is sent at most once from
 * here.
 */
package com.jd.sentry.performance.network;

import com.jd.sentry.Configuration;
import com.jd.sentry.performance.network.instrumentation.TransactionData;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.performance.network.instrumentation.webview.ShooterWebviewInstrumentation;
import com.jd.sentry.report.DataReporter;

import java.util.HashMap;

/**
 * Sends the recorded requests and page loads.
 */
public final class ActionDataReporter {
    private ActionDataReporter() {
    }

    public static void report(TransactionData data) {
        send(data.toMap(), Configuration.ITEM_HTTP);
    }

    public static void reportException(TransactionData data) {
        HashMap<String, String> map = data.toMap();
        map.put("error", "true");
        send(map, Configuration.ITEM_HTTP);
    }

    /** Sends the timing recorded for the page url and forgets it. */
    public static void webviewDataReport(String url) {
        // remove both reads and forgets the record, so a second call for the same url sends
        // nothing; a null url is never looked up.
        WebViewTransactionData data = url == null ? null : ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.remove(url);
        if (data != null) {
            send(data.toMap(), Configuration.ITEM_WEBVIEW);
        }
    }

    /** A page (or a part of it) failed to load: sends the page's record with the error code. */
    public static void updateErrorMessage(String url, int errorCode) {
        if (url == null) {
            return;
        }
        WebViewTransactionData data = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.remove(url);
        // When there is no record for the url, a fresh one tagged Webview is built, so the error
        // is still sent, carrying only the url, library type, status code and the invalid flag.
        if (data == null) {
            data = new WebViewTransactionData(url);
            data.setLibType(HttpLibType.Webview);
        }
        data.setStatusCode(errorCode);
        data.setValideData(false);
        HashMap<String, String> map = data.toMap();
        map.put("error", "true");
        send(map, Configuration.ITEM_WEBVIEW);
    }

    private static void send(HashMap<String, String> map, String item) {
        DataReporter.reportMap(map, Configuration.MODULE_NETWORK, item);
    }
}
