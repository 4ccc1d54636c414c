package app.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.quanorio.csa.base.BaseApp;
import com.weltetia.sdk.jdcrashreport.CrashHandleCallback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.DeviceIdProvider;
import upload.metrics.report.core.client.ReportSdk;

/**
 * Settings of the crash reports: how many caught exceptions wait for the next batch, whether the
 * app is a debug build (shorter batches, logged stacks) and the host's extra data; and the app and
 * device facts sent with every report upload (build()).
 */
public class ReportConfig {
    private static final ReportConfig CONFIG = new ReportConfig();
    private static volatile CrashHandleCallback crashHandleCallback;
    public int queueCapacity = 50;
    private volatile Context context;

    public static ReportConfig getConfig() {
        return CONFIG;
    }

    public static ReportConfig getInstance(Context context) {
        CONFIG.context = context.getApplicationContext();
        return CONFIG;
    }

    public static boolean isDebug() {
        BaseApp app = BaseApp.getInstance();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static CrashHandleCallback getCrashHandleCallback() {
        return crashHandleCallback;
    }

    public static void setCrashHandleCallback(CrashHandleCallback callback) {
        crashHandleCallback = callback;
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
