/*
 * Serialises one ErrorCode together with module version, channel, app package and device model and
 * SDK level into a JSON string.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import logo.ErrorCode;

/** The text of one error report. */
public class DeviceReport2 {
    public static String buildErrorReport(ErrorCode errorCode) {
        // The app context may not be set yet. In that case appPackage becomes "" instead of
        // failing.
        Context context = DebugConfig.getAppContext();
        JSONObject report = new JSONObject();
        try {
            // The puts are chained. If one threw, the fields already put would stay and the
            // partial report would still be returned.
            report.put("code", errorCode.getCode())
                    .put("msg", errorCode.getMessage())
                    .put("detail", errorCode.getDetail())
                    .put("module", errorCode.getModule())
                    .put("time", Countly.uniqueTime())
                    .put("fpVersion", VersionInfo2.getVersionName())
                    .put("channel", DebugConfig.getChannel())
                    .put("appPackage", context == null ? "" : context.getPackageName())
                    .put("dModel", Build.MODEL)
                    .put("dVersion", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            // put with a string key and plain values does not fail
        }
        // Always returns text, at least "{}".
        return report.toString();
    }
}
