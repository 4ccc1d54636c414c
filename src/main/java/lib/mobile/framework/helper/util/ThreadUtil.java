/*
 * Hands work to one shared cached thread pool, which reuses idle threads and creates new ones when
 * all are busy.
 */
package lib.mobile.framework.helper.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public class ThreadUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
