package app.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs delayed tasks on the module's own timer thread, so a waiting caller is never in its way. */
public class Scheduler {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "logo-timer");
        thread.setDaemon(true);
        return thread;
    });

    public static void schedule(Runnable task, long delayMillis) {
        TIMER.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        schedule(task, delayMillis);
    }
}
