/*
 * Keeps a bounded history of stack samples that block reports later slice by time. start bumps a
 * generation counter and posts a loop that sleeps, re-checks its flags, then records. stop only
 * clears running, so the loop ends after its current sleep. The deque is shared between the
 * sampling loop and report readers and is guarded by its own lock.
 */
package com.jd.sentry.performance.block.collector;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.block.core.ThreadHandlers;
import com.jd.sentry.performance.block.model.PooledStackTrace;
import com.jd.sentry.performance.block.model.ThreadSample;
import com.jd.sentry.performance.block.util.StackParser;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Samples the watched thread's stack every half block threshold while a message runs (between
 * start and stop), on the BlockSentry loop thread, and keeps the latest samples.
 */
public class ThreadMonitor {
    private static final int MAX_SAMPLES = 50;
    private static final String[] PLATFORM = {"android.", "androidx.", "java.", "javax.", "dalvik.",
            "com.android.", "kotlin.", "sun.", "jdk.", "libcore.", "org.robolectric.", "org.junit."};

    private final Thread thread;
    private final long startTime;
    private final ArrayDeque<ThreadSample> samples = new ArrayDeque<>();
    private volatile boolean running;
    /**
     * Each start takes a new number, and a loop that sees a different number belongs to an earlier
     * message and exits, so a quick stop-then-start never leaves two loops sampling.
     */
    private volatile int generation;

    public ThreadMonitor(Thread thread, long startTime) {
        this.thread = thread;
        this.startTime = startTime;
    }

    public void start() {
        running = true;
        final int run = ++generation;
        ThreadHandlers.getLoopHandler().post(() -> {
            // With a 200 ms threshold the loop sleeps 100 ms between samples; a threshold below 2
            // halves to 0, and max lifts it to 1 ms so the loop never spins.
            long interval = Math.max(1, Sentry.getSentryConfig().getBlockContext().getBlockThreshold() / 2);
            while (running && run == generation) {
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    return;
                }
                // Checked again after the sleep, so a message that ended during it is not sampled.
                if (running && run == generation) {
                    record();
                }
            }
        });
    }

    public void stop() {
        running = false;
    }

    private void record() {
        PooledStackTrace trace = PooledStackTrace.obtain();
        trace.stackTrace = thread.getStackTrace();
        trace.threadName = thread.getName();
        ThreadSample sample = new ThreadSample();
        sample.time = System.currentTimeMillis();
        sample.threadName = trace.threadName;
        sample.stack = trace.formatStack();
        // Stops at the first frame, from the top of the stack, whose class has none of the
        // platform prefixes; if every frame is platform, matched stays false and the frame fields
        // stay null.
        for (StackTraceElement frame : trace.stackTrace) {
            if (!isPlatform(frame.getClassName())) {
                String line = frame.toString();
                sample.matched = true;
                sample.appFrame = StackParser.stripArguments(line);
                sample.fileName = StackParser.getFileName(line);
                sample.lineNumber = StackParser.getLineNumber(line);
                break;
            }
        }
        trace.recycle();
        synchronized (samples) {
            // At most 50 samples are kept, and the oldest is dropped first.
            if (samples.size() == MAX_SAMPLES) {
                samples.removeFirst();
            }
            samples.addLast(sample);
        }
    }

    private static boolean isPlatform(String className) {
        for (String prefix : PLATFORM) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The samples taken from start to end (wall-clock ms), tagged with sampleId. */
    public ArrayList<ThreadSample> getSamples(long start, long end, String sampleId) {
        ArrayList<ThreadSample> result = new ArrayList<>();
        synchronized (samples) {
            for (ThreadSample sample : samples) {
                // This also drops samples older than the monitor's startTime. sampleId is written
                // onto the stored sample objects themselves, not onto copies.
                if (sample.time >= start && sample.time <= end && sample.time >= startTime) {
                    sample.sampleId = sampleId;
                    result.add(sample);
                }
            }
        }
        return result;
    }
}
