/*
 * Extracts the effective URL and request parameters from an `HttpURLConnection` for network
 * monitoring. The body is available only when the connection is one of the instrumentation
 * wrappers, which expose what was written through a `CountingOutputStream`. A plain connection
 * yields no body parameters. `getParams` merges body and query parameters, with query values
 * winning on duplicate keys, and failures are logged and turned into empty results.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import com.jd.sentry.performance.network.instrumentation.UrlParamsParser;
import com.jd.sentry.performance.network.instrumentation.stream.CountingOutputStream;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpsURLConnectionWrapper;
import com.jd.sentry.util.Log;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUrlConnectionInfoExtractor extends RequestInfoExtractor<HttpURLConnection> {

    @Override
    public URL getRequestUrl(HttpURLConnection urlConnection) {
        // A non-empty Host request property replaces the URL host. The header value is used
        // verbatim, including any port it carries.
        String host = urlConnection.getRequestProperty("Host");
        URL url = urlConnection.getURL();
        if (!TextUtils.isEmpty(host)) {
            String oldhost = urlConnection.getURL().getHost();
            if (!TextUtils.equals(oldhost, host)) {
                try {
                    // If the rewritten string is not a valid URL, the connection's own URL is
                    // returned.
                    url = new URL(urlConnection.getURL().toString().replace("://" + oldhost, "://" + host));
                } catch (MalformedURLException e) {
                    if (Log.LOGSWITCH) Log.e(e.getMessage());
                }
            }
        }
        return url;
    }

    @Override
    public HashMap<String, String> getParams(HttpURLConnection urlConnection) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.putAll(getBodyParams(urlConnection));
        paramsMap.putAll(getUrlParams(urlConnection));
        return paramsMap;
    }

    public Map<String, String> getBodyParams(HttpURLConnection urlConnection) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();

        try {
            CountingOutputStream faos = null;
            // Only the two wrapper types expose a recording stream. Any other connection leaves
            // this null and skips body parsing.
            if (urlConnection instanceof HttpsURLConnectionWrapper) {
                faos = ((HttpsURLConnectionWrapper) urlConnection).getCountingOutputStream();
            } else if (urlConnection instanceof HttpURLConnectionWrapper) {
                faos = ((HttpURLConnectionWrapper) urlConnection).getCountingOutputStream();
            }
            String bodyContent = null;
            // `instanceof` is false for null, so `getContent` is called only when a stream was
            // found.
            if (faos instanceof CountingOutputStream) {
                bodyContent = faos.getContent();
            }
            String bodyContentType = urlConnection.getRequestProperty("Content-type");

            // Both the recorded body and a content type are required. A request with nothing
            // written yields no body parameters.
            if (!TextUtils.isEmpty(bodyContent) && !TextUtils.isEmpty(bodyContentType)) {
                if (bodyContentType.contains("application/x-www-form-urlencoded")) {
                    String[] gets = bodyContent.split("&");
                    for (int i = 0; i < gets.length; i++) {
                        // Same pairing rule as the other extractors: `a=1` is kept, while `a=`,
                        // `a` and `a=b=c` are dropped, and values stay encoded.
                        String[] str = gets[i].split("=");
                        if (str != null && str.length == 2 && !TextUtils.isEmpty(str[0]) && !TextUtils.isEmpty(str[1]))
                            paramsMap.put(str[0], str[1]);
                    }
                } else if (bodyContentType.contains("application/json")) {
                    try {
                        JSONObject obj = new JSONObject(bodyContent);
                        Iterator<String> it = obj.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            Object value = obj.get(key);
                            // Only top-level string values are collected, so numbers and nested
                            // structures are ignored.
                            if (value instanceof String) {
                                paramsMap.put(key, value.toString());
                            }
                        }
                    } catch (JSONException e) {
                        if (Log.LOGSWITCH) Log.e(e.getMessage());
                    } catch (Exception e) {
                        if (Log.LOGSWITCH) Log.e(e.getMessage());
                    }
                }
            }
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return paramsMap;
    }

    public Map<String, String> getUrlParams(HttpURLConnection connection) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        try {
            // A failure in `UrlParamsParser` leaves this map empty instead of affecting body
            // parameters.
            paramsMap.putAll(UrlParamsParser.parseQueryParams(connection.getURL()));
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return paramsMap;
    }
}
