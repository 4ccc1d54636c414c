/*
 * Decodes a URL's query string into a name-to-value map.
 */
package com.jd.sentry.performance.network.instrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class UrlParamsParser {
    private UrlParamsParser() {
    }

    /** The URL's query as decoded name/value pairs; a repeated name keeps its last value. */
    public static Map<String, String> parseQueryParams(URL url) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        String query = url == null ? null : url.getQuery();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' or with an empty name (eq is 0) are skipped: "a=1&b&=2&c=" gives
            // a=1 and c mapped to an empty string.
            if (eq > 0) {
                // URLDecoder turns '+' into a space and throws IllegalArgumentException on a
                // malformed % escape.
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
