package app.log;

import android.content.pm.ApplicationInfo;

import com.quanorio.csa.base.BaseApp;
import com.weltetia.sdk.jdcrashreport.CrashHandleCallback;

/**
 * Settings of the crash reports: how many caught exceptions wait for the next batch, whether the
 * app is a debug build (shorter batches, logged stacks) and the host's extra data.
 */
public class ReportConfig {
    private static final ReportConfig CONFIG = new ReportConfig();
    private static volatile CrashHandleCallback crashHandleCallback;
    public int queueCapacity = 50;

    public static ReportConfig getConfig() {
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
}
