/*
 * Maps a response into a PluginEntry. enabled is true only when "code" is exactly 200 (a missing
 * code reads as 0, so false), and name takes the "eid" string, which is empty when absent.
 */
package app.util;

import logo.ParseException2;

import org.json.JSONObject;

public class EidResultParser implements ResponseParser {
    @Override
    public Named parse(JSONObject response) throws ParseException2 {
        return parseEid(response);
    }

    public PluginEntry parseEid(JSONObject response) {
        PluginEntry result = new PluginEntry();
        result.enabled = response.optInt("code") == 200;
        result.name = response.optString("eid");
        return result;
    }
}
