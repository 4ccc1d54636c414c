/*
 * Measures frame pacing for the page in front using Choreographer callbacks. start resets the
 * counters and posts a frame callback. Each doFrame sorts the gap since the previous frame into a
 * drop bucket and posts itself again. stop removes the callback and reports the frame count, mean
 * fps and the four drop counts for the current page name. The shared singleton ignores a second
 * start while running, so start and stop must pair up per page.
 */
package com.jd.sentry.performance.activity.core.trace;

import android.app.Activity;
import android.view.Choreographer;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.activity.core.ActivityMonitor;
import com.jd.sentry.performance.activity.core.ActivityPerfContext;
import com.jd.sentry.performance.activity.report.PageDataReporter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Counts the frames drawn while a page is in front and the frames dropped between them, by the
 * drop limits of ActivityPerfContext; reports them as the page's fps metrics when tracing stops.
 */
public final class TraceRecorder implements Choreographer.FrameCallback {
    /**
     * One frame at 60 Hz in nanoseconds, the unit that frame gaps are divided by.
     */
    private static final long FRAME_NANOS = 16_666_667L;
    private static final TraceRecorder INSTANCE = new TraceRecorder();

    private WeakReference<Activity> activity;
    private String pageName;
    private boolean running;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frames;
    private final int[] drops = new int[4]; // frozen, high, middle, normal

    public static TraceRecorder getInstance() {
        return INSTANCE;
    }

    public void attach(Activity page) {
        activity = new WeakReference<>(page);
    }

    public void detach(Activity page) {
        if (activity != null && activity.get() == page) {
            activity = null;
        }
    }

    public void setPageName(String name) {
        pageName = name;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        frames = 0;
        firstFrameNanos = 0;
        java.util.Arrays.fill(drops, 0);
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        Choreographer.getInstance().removeFrameCallback(this);
        // Fewer than two frames leave no interval to measure, and without a page name there is no
        // session to report into.
        if (frames < 2 || pageName == null) {
            return;
        }
        long durationMs = (lastFrameNanos - firstFrameNanos) / 1_000_000L;
        HashMap<String, String> data = new HashMap<>();
        // Intervals are frames minus one, divided by the span: 121 frames across 2000 ms give
        // 120*1000/2000 = 60.
        data.put("fps", String.valueOf(durationMs <= 0 ? 0 : (frames - 1) * 1000L / durationMs));
        data.put("frames", String.valueOf(frames));
        data.put("dropFrozen", String.valueOf(drops[0]));
        data.put("dropHigh", String.valueOf(drops[1]));
        data.put("dropMiddle", String.valueOf(drops[2]));
        data.put("dropNormal", String.valueOf(drops[3]));
        PageDataReporter.reportPageData(3, ActivityMonitor.getInstance().getOrCreateSession(pageName), data);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!running) {
            return;
        }
        if (frames == 0) {
            firstFrameNanos = frameTimeNanos;
        } else {
            // Counts whole frames missed beyond the expected one: a 50 ms gap gives
            // 50000000/16666667 = 2, minus 1 is 1 dropped. Each gap counts once, in the highest
            // bucket whose limit it reaches.
            long dropped = (frameTimeNanos - lastFrameNanos) / FRAME_NANOS - 1;
            ActivityPerfContext context = Sentry.getSentryConfig().getActivtyPerfContext();
            if (dropped >= context.getFpsDropFrozenLimit()) {
                drops[0]++;
            } else if (dropped >= context.getFpsDropHighLimit()) {
                drops[1]++;
            } else if (dropped >= context.getFpsDropMiddleLimit()) {
                drops[2]++;
            } else if (dropped >= context.getFpsDropNormalLimit()) {
                drops[3]++;
            }
        }
        lastFrameNanos = frameTimeNanos;
        frames++;
        // Choreographer calls a posted callback only once, so it must be posted again on every
        // frame to keep counting.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
