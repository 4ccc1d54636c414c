/*
 * Extracts from an HttpGet the URL the server is addressed by, and its query parameters. When a
 * Host header names a different host from the URI, the URL is rebuilt with that host; failures are
 * logged and yield null or an empty map.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import com.jd.sentry.performance.network.instrumentation.UrlParamsParser;
import com.jd.sentry.util.Log;

import java.net.URL;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;

/**
 * URL (with the Host header's host, when it differs) and query parameters of an HttpGet.
 */
public class GetRequestParser extends RequestInfoExtractor<HttpGet> {

    @Override
    public URL getRequestUrl(HttpGet request) {
        try {
            URL url = request.getURI().toURL();
            Header host = request.getFirstHeader("Host");
            if (host == null || TextUtils.isEmpty(host.getValue())) {
                return url;
            }
            String hostName = host.getValue();
            // The port is cut only after the last ']', keeping IPv6 literals whole: "host:8080"
            // becomes "host", "[::1]" stays, "[::1]:8443" becomes "[::1]".
            int colon = hostName.lastIndexOf(':');
            if (colon > hostName.lastIndexOf(']')) {
                hostName = hostName.substring(0, colon);
            }
            if (TextUtils.isEmpty(hostName) || TextUtils.equals(hostName, url.getHost())) {
                return url;
            }
            // Swaps only the host after "://"; scheme, port, path and query come from the URI.
            return new URL(url.toString().replace("://" + url.getHost(), "://" + hostName));
        } catch (Exception e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return null;
    }

    @Override
    public HashMap<String, String> getParams(HttpGet request) {
        // Starts empty, so a parse failure returns an empty map rather than null.
        HashMap<String, String> params = new HashMap<>();
        try {
            params.putAll(UrlParamsParser.parseQueryParams(request.getURI().toURL()));
        } catch (Exception e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return params;
    }
}
