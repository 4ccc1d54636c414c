/*
 * Receives page-load timing from script running in a WebView, turns the
 * `window.performance.timing` values into phase durations and hands them to the reporter. Page
 * script calls `logJsResult` with the page URL, the timing JSON and a library type. A call whose
 * URL matches the last successful report is dropped. Otherwise `parseAndReportData` fills a
 * `WebViewTransactionData` taken from the shared `ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP`,
 * writes it back under the URL and triggers `ActionDataReporter.webviewDataReport`. `lastEntry` is
 * the only per-instance state, and a failed parse clears it so the same URL can be processed
 * again.
 */
package com.jd.sentry.performance.network.instrumentation.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.ActionDataReporter;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.instrumentation.WebViewTransactionData;
import com.jd.sentry.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.common.storage.NetworkUtils;

/**
 * 通过addJavascriptInterface注入的js调用
 */
@SuppressWarnings({"unused", "ConstantConditions"})
public class ShooterJavaScriptBridge {

    // Holds one bridge call's arguments. Equality compares only the URL, so two calls for the same
    // page with different timing JSON count as the same entry.
    public static class LogEntry {
        public String url;
        public String timingJson;
        public String libType;

        public LogEntry(String pUrl, String pTimingJson, String libType) {
            url = pUrl;
            timingJson = pTimingJson;
            this.libType = libType;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (obj instanceof LogEntry) {
                return TextUtils.equals(url, ((LogEntry) obj).url);
            }
            return false;
        }
    }
    // Compared against each incoming call. It is set only after a successful report and cleared
    // after a failed one.
    public LogEntry lastEntry;

    public ShooterJavaScriptBridge() {
        lastEntry = null;
    }


    // Returns true only when the URL and JSON are non-empty, the JSON parses, and `loadEventEnd`,
    // `responseStart`, `responseEnd` and `domLoading` each lie after `navigationStart`. In every
    // other case nothing is stored or reported.
    private boolean parseAndReportData(LogEntry logEntry) {
        String pageUrl = logEntry.url;
        String pageTimingJson = logEntry.timingJson;
        String libType = logEntry.libType;

        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(pageTimingJson)) {
            return false;
        }
        // pageUrl 确定使用 webview 的页面
        WebViewTransactionData webViewData = ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.get(pageUrl);
        // `ShooterWebViewClient.onPageStarted` normally seeds an entry for the URL. When none
        // exists, a new one takes its lib type from the script argument, which `valueOf` must
        // match exactly; for example `'Webview'` gives `HttpLibType.Webview`.
        if (webViewData == null) {
            webViewData = new WebViewTransactionData(pageUrl);
            webViewData.setLibType(HttpLibType.valueOf(libType));
        }

        JSONObject pageTiming;
        try {
            pageTiming = new JSONObject(pageTimingJson);

            // `optLong` yields 0 for a missing key, so absent fields read as 0 instead of failing
            // the parse.
            long navigationStart = pageTiming.optLong("navigationStart");
            long domainLookupStart = pageTiming.optLong("domainLookupStart");
            long domainLookupEnd = pageTiming.optLong("domainLookupEnd");
            long connectStart = pageTiming.optLong("connectStart");
            long connectEnd = pageTiming.optLong("connectEnd");
            long secureConnectionStart = pageTiming.optLong("secureConnectionStart");

            long requestStart = pageTiming.optLong("requestStart");
            long responseStart = pageTiming.optLong("responseStart");
            long responseEnd = pageTiming.optLong("responseEnd");
            long domLoading = pageTiming.optLong("domLoading");

            long domInteractive = pageTiming.optLong("domInteractive");
            long domContentLoadedEventStart = pageTiming.optLong("domContentLoadedEventStart");
            long domContentLoadedEventEnd = pageTiming.optLong("domContentLoadedEventEnd");
            long domComplete = pageTiming.optLong("domComplete");
            long loadEventStart = pageTiming.optLong("loadEventStart");
            long loadEventEnd = pageTiming.optLong("loadEventEnd");

            if (!TextUtils.isEmpty(pageUrl)) {
                // If the load event has not finished, `loadEventEnd` is still 0. Then 0 minus a
                // `navigationStart` of, say, 1000 gives -1000, and the whole entry is rejected.
                if((loadEventEnd-navigationStart)>0 && responseStart-navigationStart>0
                        && responseEnd-navigationStart>0 && domLoading-navigationStart>0)
                {
                    // DNS网络查询时间
                    webViewData.setDomainLookupTime(verifyParam(domainLookupEnd - domainLookupStart));

                    // TCP 网络连接时间 及 可能存在的 SSL 握手时间
                    long tcpHandshakeTime;
                    long sslHandshakeTime;
                    // `secureConnectionStart` is 0 when there was no TLS handshake, so the whole
                    // connect span counts as TCP. Otherwise the span splits at it. For example,
                    // `connectStart` 100, `secureConnectionStart` 130 and `connectEnd` 180 give
                    // TCP 30 and SSL 50.
                    if (secureConnectionStart <= 0) {
                        tcpHandshakeTime = connectEnd - connectStart;
                        sslHandshakeTime = 0;
                    } else {
                        sslHandshakeTime = connectEnd - secureConnectionStart;
                        tcpHandshakeTime = secureConnectionStart - connectStart;
                    }
                    webViewData.setTcpHandshakeTime(verifyParam(tcpHandshakeTime));
                    webViewData.setSslHandshakeTime(verifyParam(sslHandshakeTime));

                    // 首包时间
                    webViewData.setFirstPackagedTime(verifyParam(responseStart - navigationStart));

                    // Time from the first response byte to the last, i.e. the body download after
                    // the first packet.
                    webViewData.setRemainingPackagedTime(verifyParam(responseEnd - responseStart));

                    long resTime = responseEnd - navigationStart;
                    webViewData.setNetworkRequestTime(verifyParam(resTime));

                    // DOM 时间
                    webViewData.setDomTime(verifyParam(loadEventEnd - responseEnd));
                    // The three phases chain `responseEnd`, `domInteractive`, `domComplete`,
                    // `loadEventEnd`. With ordered timestamps, parse plus ready plus remaining
                    // equals the DOM time set above: (dI-rE)+(dC-dI)+(lE-dC) = lE-rE.
                    webViewData.setDomParseTime(verifyParam(domInteractive - responseEnd));
                    webViewData.setDomReadyTime(verifyParam(domComplete - domInteractive));
                    webViewData.setDomRemainingTime(verifyParam(loadEventEnd - domComplete));

                    // 等待时间
                    webViewData.setWaitingTime(verifyParam(domLoading - navigationStart));

                    // 总网络加载时间
                    webViewData.setTotalLoadingTime(verifyParam(loadEventEnd - navigationStart));

                    // http 状态码
                    webViewData.setStatusCode(200);
                    // Marks the entry as holding real timing. The status is fixed at 200 here;
                    // load errors reach the reporter separately through
                    // `ActionDataReporter.updateErrorMessage`.
                    webViewData.setValideData(true);
                    webViewData.setNetworkType(NetworkUtils.getNetworkType(Sentry.getApplication()));
                    // `webviewDataReport` is given only the URL, so the filled entry is put into
                    // the shared map before reporting.
                    ShooterWebviewInstrumentation.WEBVIEW_DATA_MAP.put(pageUrl, webViewData);
                    ActionDataReporter.webviewDataReport(pageUrl);
                    return true;
                }
            }
        } catch (JSONException e) {
            // A parse failure is logged only when logging is on, then falls through to return
            // false.
            if (Log.LOGSWITCH) e.printStackTrace();
        }
        return false;
    }

    // Clamps negative differences to 0, so -20 becomes 0 and 35 stays 35. Negatives arise when a
    // timestamp is still 0 or events are out of order.
    public static long verifyParam(long value) {
        return value < 0 ? 0 : value;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void logJsResult(String pageUrl, String timingJson, String libType) {
        if (Log.LOGSWITCH) Log.i(pageUrl + " " + timingJson);
        LogEntry cur = new LogEntry(pageUrl, timingJson, libType);
        // A repeat call for the last reported URL is dropped, so several finish callbacks for one
        // page report once. Comparing with a null `lastEntry` returns false, so the first call
        // proceeds.
        if (cur.equals(lastEntry)) {
            if (Log.LOGSWITCH) Log.d("ShooterWebViewClient==>duplicate entry and discard.");
            return;
        }
        if (parseAndReportData(cur)) {
            if (Log.LOGSWITCH)
                Log.d("ShooterWebViewClient==>parseAndReportData successfully. \n url : " + cur.url);
            lastEntry = cur;
        } else {
            if (Log.LOGSWITCH) Log.d("ShooterWebViewClient==>parseAndReportData failed.");
            // Clearing lets a later call for the same URL retry, for example after one that
            // arrived before `loadEventEnd` was set.
            lastEntry = null;
        }
    }
}
