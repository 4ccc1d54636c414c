package com.jd.sentry.performance.activity.core.trace;

import android.os.SystemClock;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.startup.TraceEntry;
import com.jd.sentry.performance.startup.TraceRegistry;
import com.jd.sentry.startup.StartUpReporter;

/**
 * The app's start-up ends when its first page resumes: that page's trace runs from Sentry's
 * initialize to this resume, and the start-up report is sent.
 */
public final class StartUpTrace {
    private static String launchPage;
    private static long endTime;

    private StartUpTrace() {
    }

    public static synchronized void recordActivityStartUpEndTime(String pageName) {
        if (launchPage != null) {
            return;
        }
        launchPage = pageName;
        endTime = SystemClock.elapsedRealtime();
        TraceRegistry.getInstance().put(new TraceEntry(pageName, Sentry.getStartTime(), endTime));
        StartUpReporter.getInstance().report();
    }

    /** The first page resumed, or null while the app is still starting. */
    public static synchronized String getLaunchPage() {
        return launchPage;
    }

    public static synchronized long getEndTime() {
        return endTime;
    }
}
