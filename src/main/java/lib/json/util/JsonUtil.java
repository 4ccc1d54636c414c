/*
 * Converts objects to and from JSON text through one shared Gson instance. isEmpty treats null or
 * whitespace-only text, such as "  ", as empty.
 */
package lib.json.util;

import com.google.gson.Gson;

/**
 * JSON text of objects and back (Gson).
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static boolean isEmpty(String json) {
        return json == null || json.trim().isEmpty();
    }
}
