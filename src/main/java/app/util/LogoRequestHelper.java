/*
 * Posts a request string to a fixed endpoint, checks the JSON envelope of the reply and turns its
 * data object into a typed result. request does the post, LogoResponse validates statuscode and
 * extracts data, and the given parser builds the result; the four public methods differ only in
 * endpoint and parser.
 */
package app.util;

import java.io.IOException;

import logo.ErrorCode;
import logo.ParseException2;
import logo.StatusException;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoRequestHelper {
    public static final String TAG = "LogoRequestHelper";

    public static class LogoResponse {
        public JSONObject data;

        /**
         * A statuscode of 200 keeps the data object; any other code throws StatusException with
         * the code and raw body. Invalid JSON or a missing field becomes ParseException2,
         * including a non-200 reply without a message field, since getString throws before the
         * StatusException is built.
         */
        public LogoResponse(String responseStr) throws ParseException2, StatusException {
            try {
                JSONObject obj = new JSONObject(responseStr);
                int statusCode = obj.getInt("statuscode");
                if (statusCode == 200) {
                    data = obj.getJSONObject("data");
                    return;
                }
                String error = obj.getString("message");
                if (DebugConfig.isEnabled()) {
                    Logger.info("LogoRequestHelper", "http fail :" + error);
                }
                throw new StatusException(String.valueOf(statusCode), responseStr);
            } catch (JSONException e) {
                if (DebugConfig.isEnabled()) {
                    e.printStackTrace();
                }
                throw new ParseException2(ErrorCode.JSON_FORMAT_ERROR.format(responseStr));
            }
        }
    }

    public static PluginEntry fetchConfig(String req) throws IOException, ParseException2 {
        // The cast assumes EidResultParser returns a PluginEntry; any other Named type would throw
        // ClassCastException.
        return (PluginEntry) request(EndpointUrls.GET_EID_URL, req, new EidResultParser());
    }

    public static GlobalConfig fetchDatas(String req) throws IOException, ParseException2 {
        return (GlobalConfig) request(EndpointUrls.CONFIG_URL, req, new ConfigParser());
    }

    /**
     * Returns true whenever no exception is thrown; the parsed result is discarded, so true only
     * means the reply passed the status check and the parser.
     */
    public static boolean submitReport(String req) throws IOException, ParseException2 {
        request(EndpointUrls.SAMPLE_URL, req, new ResponseParser2());
        return true;
    }

    public static PluginEntry fetchUpdate(String req) throws IOException, ParseException2 {

        return (PluginEntry) request(EndpointUrls.VERIFY_URL, req, new EidResultParser());
    }

    public static Named request(String urlString, String req, ResponseParser<? extends Named> parser) throws IOException, ParseException2 {
        String responseStr = HttpClient.postText(urlString, req);

        if (DebugConfig.isEnabled()) {
            Logger.debug("LogoRequestHelper", "urlString=" + urlString + ",response=" + responseStr);
        }

        // The LogoResponse constructor throws on any non-200 or malformed reply before parse is
        // called, so parsers only ever see the data object of a successful reply.
        return parser.parse(new LogoResponse(responseStr).data);
    }
}
