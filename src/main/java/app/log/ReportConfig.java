package app.log;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;
import upload.metrics.report.core.client.ReportSdk;

/** The app and device facts sent with every report upload. */
public class ReportConfig {
    private static ReportConfig instance;

    private final Context context;

    private ReportConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ReportConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ReportConfig(context);
        }
        return instance;
    }

    public JSONObject build() throws JSONException {
        ReportSdk.AppInfo app = ReportSdk.getInstance().getAppInfo();
        return new JSONObject()
                .put("appPackage", context.getPackageName())
                .put("build", app.getBuild())
                .put("clientVersion", app.getClientVersion())
                .put("deviceId", DeviceIdProvider.getDeviceId(context))
                .put("os", "android")
                .put("osVersion", Build.VERSION.SDK_INT)
                .put("brand", Build.BRAND)
                .put("model", Build.MODEL);
    }
}
