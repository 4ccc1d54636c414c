/*
 * Extracts the effective URL and request parameters from an OkHttp `Request` for network
 * monitoring. Body parameters come straight from `FormBody` fields, or otherwise from the
 * serialized body when its content type is form-encoded or JSON. `getParams` merges them with
 * query parameters, and the query values win on duplicate keys. `getRequestUrl` rewrites the host
 * from an explicit Host header with any port removed. Failures are logged and produce an empty map
 * or null rather than an exception.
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

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;


public class OkHttpRequestInfoExtractor extends RequestInfoExtractor<Request> {
    private Map<String, String> getBodyParams(Request request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        try {
            // The request is rebuilt and only the rebuilt one is read. A request without a body
            // yields an empty map.
            Request innerReques = request.newBuilder().build();
            if (innerReques.body() != null) {
                // `FormBody` exposes decoded names and values by index, so no string splitting is
                // needed. This is unlike the serialized path below, whose values stay encoded.
                if (innerReques.body() instanceof FormBody) {
                    FormBody body = (FormBody) innerReques.body();
                    int bodySize = body.size();
                    for (int i = 0; i < bodySize; i++) {
                        String key = body.name(i);
                        String value = body.value(i);
                        // A repeated form field name keeps its last value.
                        paramsMap.put(key, value);
                    }
                    return paramsMap;
                } else {
                    // The whole body is serialized into an in-memory `Buffer` and read back as
                    // UTF-8 text before the content type is checked.
                    Buffer buffer = new Buffer();
                    innerReques.body().writeTo(buffer);
                    String bodyContent = buffer.readUtf8();
                    String contextType = innerReques.body().contentType() != null ? innerReques.body().contentType().toString() : null;
                    // Without a content type the body cannot be classified, so nothing is parsed.
                    if (TextUtils.isEmpty(contextType)) {
                        return paramsMap;
                    }
                    if (contextType.contains("application/x-www-form-urlencoded")) {
                        String[] gets = bodyContent.split("&");
                        for (int i = 0; i < gets.length; i++) {
                            // A pair must split into exactly two non-empty parts. `a=1` is kept,
                            // while `a=`, `a` and `a=b=c` are dropped.
                            String[] str = gets[i].split("=");
                            if (str != null && str.length == 2 && !TextUtils.isEmpty(str[0]) && !TextUtils.isEmpty(str[1]))
                                paramsMap.put(str[0], str[1]);
                        }
                        return paramsMap;
                    }
                    if (contextType.contains("application/json")) {
                        try {
                            JSONObject obj = new JSONObject(bodyContent);
                            Iterator<String> it = obj.keys();
                            while (it.hasNext()) {
                                String key = it.next();
                                Object value = obj.get(key);
                                // Only top-level string values are kept. Numbers, booleans and
                                // nested JSON are skipped.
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
            }
        } catch (NullPointerException e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }

        return paramsMap;
    }

    private Map<String, String> getUrlParams(Request request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        try {
            // `HttpUrl.url()` converts to `java.net.URL` for `UrlParamsParser`. Any failure leaves
            // this map empty.
            paramsMap.putAll(UrlParamsParser.parseQueryParams(request.url().url()));
        } catch (Throwable e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return paramsMap;
    }

    @Override
    public URL getRequestUrl(Request request) {
        try {
            String url = request.url().toString();
            String host = request.header("Host");
            if (!TextUtils.isEmpty(host)) {
                // Removes a port unless the last colon sits inside IPv6 brackets. `a.b:8080`
                // becomes `a.b`, while `[::1]` stays whole.
                int colon = host.lastIndexOf(':');
                if (colon > host.lastIndexOf(']')) {
                    host = host.substring(0, colon);
                }
                String oldhost = request.url().host();
                if (!TextUtils.equals(oldhost, host)) {
                    url = url.replace("://" + oldhost, "://" + host);
                }
            }
            // Returns null, via the catch below, when the rewritten string is not a valid URL.
            return new URL(url);
        } catch (MalformedURLException e) {
            if (Log.LOGSWITCH) Log.e(e.getMessage());
        }
        return null;
    }

    @Override
    public HashMap<String, String> getParams(Request request) {
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        // URL parameters are added after the body ones, so on a shared key the query value wins.
        paramsMap.putAll(getBodyParams(request));
        paramsMap.putAll(getUrlParams(request));
        return paramsMap;
    }
}
