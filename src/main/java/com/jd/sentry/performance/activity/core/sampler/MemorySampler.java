package com.jd.sentry.performance.activity.core.sampler;

/**
 * Used memory of the app's Java heap, in KB.
 */
public final class MemorySampler {
    private MemorySampler() {
    }

    public static long sample() {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024;
    }
}
