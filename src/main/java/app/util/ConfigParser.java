/*
 * Turns a JSON response into a GlobalConfig. parse delegates to parseConfig, which reads five
 * integer switches and one string with optInt and optString defaults, so a missing key falls back
 * to a default instead of throwing.
 */
package app.util;

import logo.ParseException2;

import org.json.JSONObject;

public class ConfigParser implements ResponseParser {
    @Override
    public Named parse(JSONObject response) throws ParseException2 {
        return parseConfig(response);
    }

    public GlobalConfig parseConfig(JSONObject response) {
        GlobalConfig globalConfig = new GlobalConfig();
        // The global switch defaults to 1 when the key is absent, while every other integer switch
        // defaults to 0.
        globalConfig.globalSwitch = response.optInt("global", 1);
        globalConfig.gatherInterval = response.optInt("gatherInterval", 0);
        globalConfig.verifyEid = response.optInt("verifyEid", 0);
        globalConfig.reportError = response.optInt("reportError", 0);
        globalConfig.repairEid = response.optInt("repairEid", 0);
        globalConfig.gather = response.optString("gather");
        return globalConfig;
    }
}
