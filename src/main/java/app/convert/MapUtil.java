/*
 * Wraps the string map in an org.json JSONObject and returns its text form.
 */
package app.convert;

import java.util.HashMap;

import org.json.JSONObject;

public class MapUtil {
    public static String toJson(HashMap<String, String> map) {
        return new JSONObject(map).toString();
    }
}
