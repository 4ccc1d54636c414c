/*
 * Samples heap usage on the main thread, at the sample interval from ActivityPerfContext, into
 * whichever page session ActivityMonitor reports as current. start marks the sampler started and
 * schedules the first sample, and resume reschedules after pause. Each run posts the next one, so
 * a single chain keeps going until pause removes it.
 */
package com.jd.sentry.performance.activity.core.sampler;

import android.os.Handler;
import android.os.Looper;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.activity.core.ActivityMonitor;
import com.jd.sentry.performance.activity.core.ActivityPerfContext;
import com.jd.sentry.performance.activity.core.PageSession;

/**
 * While the app is in front, samples memory into the current page session every sample
 * interval (when sampling is enabled), so a session's maxMemoryIncr covers its whole stay.
 */
public final class FrameSampler {
    private static final FrameSampler INSTANCE = new FrameSampler();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean running;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            PageSession session = ActivityMonitor.getInstance().getCurrentSession();
            if (session != null) {
                session.recordMemory(MemorySampler.sample());
            }
            // Reads the interval on every run, so the delay follows the current config.
            handler.postDelayed(this, Sentry.getSentryConfig().getActivtyPerfContext().getSampleInterval());
        }
    };

    public static FrameSampler getInstance() {
        return INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        resume();
    }

    public void resume() {
        ActivityPerfContext context = Sentry.getSentryConfig().getActivtyPerfContext();
        // The running flag keeps a second resume from starting a parallel chain; with sampling
        // disabled, nothing is posted.
        if (running || !context.isSampleEnable()) {
            return;
        }
        running = true;
        handler.postDelayed(sampleTask, context.getSampleInterval());
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(sampleTask);
    }
}
