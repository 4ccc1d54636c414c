/*
 * Call startJson, then any number of putString calls, then endJson on one builder. String values
 * are escaped and quoted by JSONObject.quote, and Integer values are written bare.
 */
package com.fenrelin.fcsdk.utils;

import org.json.JSONObject;

/**
 * Writes a flat JSON object into a StringBuilder; null values are left out.
 */
public class FsJsonUtil {
    public static void startJson(StringBuilder sb) {
        sb.append('{');
    }

    public static void putString(StringBuilder sb, String key, String value) {
        if (value != null) {
            put(sb, key, JSONObject.quote(value));
        }
    }

    public static void putString(StringBuilder sb, String key, Integer value) {
        if (value != null) {
            put(sb, key, value.toString());
        }
    }

    private static void put(StringBuilder sb, String key, String json) {
        // A length above 1 means a pair already follows the brace, so the builder must be empty
        // before startJson. Example: "{" gets no comma, while "{\"a\":1" gets one.
        if (sb.length() > 1) {
            sb.append(',');
        }
        sb.append(JSONObject.quote(key)).append(':').append(json);
    }

    public static void endJson(StringBuilder sb) {
        sb.append('}');
    }
}
