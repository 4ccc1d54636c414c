/*
 * Runs every crash-report task, one-off or periodic, one at a time on a single daemon thread,
 * which does not keep the process alive.
 */
package com.weltetia.sdk.jdcrashreport.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The crash reporter's own worker thread.
 */
public class CrashScheduler {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "crash-report");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable task, long delayMs, long periodMs) {
        // At a fixed rate, a run that throws stops all later runs of that task.
        EXECUTOR.scheduleAtFixedRate(task, delayMs, periodMs, TimeUnit.MILLISECONDS);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
