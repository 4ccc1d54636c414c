package com.jd.sentry;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.SystemClock;

import com.jd.sentry.lifecycle.LifecycleMonitor;
import com.jd.sentry.performance.activity.core.ActivityMonitor;
import com.jd.sentry.performance.block.BlockDetector;
import com.jd.sentry.performance.block.util.ProcessNameFilter;
import com.jd.sentry.performance.block.util.ProcessUtils;
import com.jd.sentry.util.Log;

/**
 * The performance monitor: holds the application and the config, and sets the monitors going.
 */
public final class Sentry {
    private static Application application;
    private static SentryConfig sentryConfig;
    private static long startTime;

    private Sentry() {
    }

    /**
     * Called from Application.onCreate. The monitors are installed once per process; a later
     * Application of the same process only gets the lifecycle callbacks registered with it.
     */
    public static synchronized void initialize(Application app, SentryConfig config) {
        application = app;
        sentryConfig = config;
        startTime = SystemClock.elapsedRealtime();
        Log.LOGSWITCH = isDebug();
        if (LifecycleMonitor.getInstance() != null) {
            app.unregisterActivityLifecycleCallbacks(LifecycleMonitor.getInstance());
            app.registerActivityLifecycleCallbacks(LifecycleMonitor.getInstance());
            return;
        }
        LifecycleMonitor.init(app);
        LifecycleMonitor.getInstance().addListener(ActivityMonitor.getInstance());
        String process = ProcessUtils.getCurrentProcessName();
        if (config.isEnableBlockDetect() && process != null && ProcessNameFilter.getInstance().matches(process)) {
            BlockDetector.getInstance().start();
        }
    }

    public static SentryConfig getSentryConfig() {
        return sentryConfig;
    }

    public static Application getApplication() {
        return application;
    }

    /** Elapsed realtime of initialize, the start of the app's start-up. */
    public static long getStartTime() {
        return startTime;
    }

    public static boolean isDebug() {
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
