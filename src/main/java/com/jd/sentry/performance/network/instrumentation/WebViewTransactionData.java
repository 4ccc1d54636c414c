/*
 * Builds, key by key, the string map for one WebView page load; toMap adds the url and a time
 * stamp when ActionDataReporter sends it.
 */
package com.jd.sentry.performance.network.instrumentation;

import com.jd.sentry.performance.block.util.TimeUtil;
import com.jd.sentry.performance.network.HttpLibType;

import java.util.HashMap;

/**
 * One page load in a WebView: the phases read from the page's performance timing (ms).
 */
public class WebViewTransactionData {
    private final String url;
    private final HashMap<String, String> values = new HashMap<>();

    public WebViewTransactionData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Every setter goes through here, so values are stored as text and setting a key again
     * replaces the old value; a null network type is stored as "null".
     */
    private void put(String key, Object value) {
        values.put(key, String.valueOf(value));
    }

    public void setLibType(HttpLibType libType) {
        // Stores the enum constant's name, for example "Webview".
        put("libType", libType);
    }

    public void setDomainLookupTime(long time) {
        put("domainLookupTime", time);
    }

    public void setTcpHandshakeTime(long time) {
        put("tcpHandshakeTime", time);
    }

    public void setSslHandshakeTime(long time) {
        put("sslHandshakeTime", time);
    }

    public void setFirstPackagedTime(long time) {
        put("firstPackagedTime", time);
    }

    public void setRemainingPackagedTime(long time) {
        put("remainingPackagedTime", time);
    }

    public void setNetworkRequestTime(long time) {
        put("networkRequestTime", time);
    }

    public void setDomTime(long time) {
        put("domTime", time);
    }

    public void setDomParseTime(long time) {
        put("domParseTime", time);
    }

    public void setDomReadyTime(long time) {
        put("domReadyTime", time);
    }

    public void setDomRemainingTime(long time) {
        put("domRemainingTime", time);
    }

    public void setWaitingTime(long time) {
        put("waitingTime", time);
    }

    public void setTotalLoadingTime(long time) {
        put("totalLoadingTime", time);
    }

    public void setStatusCode(int statusCode) {
        put("statusCode", statusCode);
    }

    public void setValideData(boolean valid) {
        // Stored under "valid"; ActionDataReporter sets it to false on load errors.
        put("valid", valid);
    }

    public void setNetworkType(String networkType) {
        put("networkType", networkType);
    }

    public HashMap<String, String> toMap() {
        // The values are copied so a caller can add keys, as ActionDataReporter adds "error",
        // without touching this record; url and occurTime go in last and override any stored key
        // of the same name.
        HashMap<String, String> map = new HashMap<>(values);
        map.put("url", url);
        map.put("occurTime", TimeUtil.getFormatTime());
        return map;
    }
}
