/*
 * Keeps one static two-thread executor for face-screen work; it is created, fed and torn down
 * under the class lock from any thread.
 */
package com.selroza.risk.identity.face.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The face screen's worker threads (thumbnail uploads).
 */
public class FsThreadPool {
    private static ExecutorService pool;

    public static synchronized void initThreadPool() {
        if (pool == null || pool.isShutdown()) {
            pool = Executors.newFixedThreadPool(2);
        }
    }

    public static synchronized void submitTask(Runnable task) {
        // Tasks submitted before initThreadPool or after shutdownNow are dropped without notice.
        if (pool != null && !pool.isShutdown()) {
            pool.submit(task);
        }
    }

    public static synchronized void shutdownNow() {
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }
}
