/*
 * Extracts the effective request URL and the request parameters from an Apache `HttpPost` for
 * network monitoring. `getRequestUrl` swaps the URI host for an explicit Host header. `getParams`
 * merges body parameters (form-encoded pairs, or the string values of a JSON object) with
 * query-string parameters, and the query values win on duplicate keys. Each method catches its own
 * failures and returns null or an empty map instead of throwing.
 */
package com.jd.sentry.performance.network.setting;

import android.text.TextUtils;

import com.jd.sentry.performance.network.instrumentation.UrlParamsParser;
import com.jd.sentry.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpPostInfoExtractor extends RequestInfoExtractor<HttpPost> {

    @Override
    public URL getRequestUrl(HttpPost request) {
        try {
            URL tmpUrl = request.getURI().toURL();
            String host = "";
            Header[] hosts = request.getHeaders("Host");
            // Only the first Host header is used. Without one, the URI's own URL is returned
            // unchanged.
            if (hosts != null && hosts.length > 0) {
                host = hosts[0].getValue();
            }
            if (!TextUtils.isEmpty(host)) {
                // Strips a port but leaves IPv6 brackets intact. `a.b:8080` becomes `a.b`, while
                // `[::1]` is untouched because its last colon lies before the closing bracket.
                int colon = host.lastIndexOf(':');
                if (colon > host.lastIndexOf(']')) {
                    host = host.substring(0, colon);
                }
                String oldhost = request.getURI().getHost();
                if (!TextUtils.equals(oldhost, host)) {
                    tmpUrl = new URL(request.getURI().toURL().toString().replace("://" + oldhost, "://" + host));
                }
            }
            return tmpUrl;
        } catch (MalformedURLException e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return null;
    }

    @Override
    public HashMap<String, String> getParams(HttpPost request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // URL parameters are added last, so a key present in both body and query keeps the query
        // value.
        paramsMap.putAll(getBodyParams(request));
        paramsMap.putAll(getUrlParams(request));
        return paramsMap;
    }

    public Map<String, String> getBodyParams(HttpPost request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        try {
            HttpEntity entity = request.getEntity();
//拿到实体，取得值
            String bodyContentType = entity != null && (entity.getContentType() != null) ? entity.getContentType().toString() : null;
            // With no entity or no Content-Type the body is never read and the map stays empty.
            // The `contains` checks tolerate extra text such as a charset suffix.
            if (!TextUtils.isEmpty(bodyContentType)) {
                // UTF-8 is used only when the entity declares no charset of its own.
                String bodyContent = EntityUtils.toString(entity,
                        "utf-8");
                if (bodyContentType.contains("application/x-www-form-urlencoded")) {
                    String[] gets = bodyContent.split("&");
                    for (int i = 0; i < gets.length; i++) {
                        // A pair must split into exactly two non-empty parts. `a=1` is kept, while
                        // `a=`, `a` and `a=b=c` are dropped. Kept values stay URL-encoded.
                        String[] str = gets[i].split("=");
                        if (str != null && str.length == 2 && !TextUtils.isEmpty(str[0]) && !TextUtils.isEmpty(str[1]))
                            paramsMap.put(str[0], str[1]);
                    }
                    // A form-encoded body returns here, so the JSON branch is never tried for it.
                    return paramsMap;
                }
                if (bodyContentType.contains("application/json")) {
                    try {
                        JSONObject obj = new JSONObject(bodyContent);
                        Iterator<String> it = obj.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            Object value = obj.get(key);
                            // Only top-level string values are kept. Numbers, booleans, nulls,
                            // nested objects and arrays are skipped.
                            if (value instanceof String) {
                                paramsMap.put(key, value.toString());
                            }
                        }
                    } catch (JSONException e) {
                        if (Log.LOGSWITCH) Log.e(e.getMessage());
                    } catch (NullPointerException e) {
                        if (Log.LOGSWITCH) Log.e(e.getMessage());
                    } catch (Exception e) {
                        if (Log.LOGSWITCH) Log.e(e.getMessage());
                    }
                }
            }
        } catch (NullPointerException e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return paramsMap;
    }

    public Map<String, String> getUrlParams(HttpPost request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        try {
            // Any failure converting the URI or parsing the query leaves this map empty.
            paramsMap.putAll(UrlParamsParser.parseQueryParams(request.getURI().toURL()));
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return paramsMap;
    }
}
