package com.selroza.dns;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Threads for network work that must start at once (uploads, speed tests).
 */
public class RealTimeThreadPool {
    private static final RealTimeThreadPool INSTANCE = new RealTimeThreadPool();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static RealTimeThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
