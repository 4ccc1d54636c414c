/*
 * Brackets each main-thread message with start and stop to measure the process's CPU time for it.
 * collect then turns that figure, a memory sample and the offset from the monitor's start into
 * string stats for a block report.
 */
package com.jd.sentry.performance.block.collector;

import android.os.Process;

import com.jd.sentry.performance.activity.core.sampler.MemorySampler;

import java.util.HashMap;

/**
 * The process's CPU time over the last main-thread message and its memory, for block reports.
 */
public class BlockStatsCollector {
    private final long startTime;
    private long cpuStart;
    private volatile long lastCpuTime;

    public BlockStatsCollector(long startTime) {
        this.startTime = startTime;
    }

    public void start() {
        cpuStart = Process.getElapsedCpuTime();
    }

    public void stop() {
        // This counts CPU time of the whole process, across all threads, and collect always reads
        // the figure kept from the latest stop.
        lastCpuTime = Process.getElapsedCpuTime() - cpuStart;
    }

    public HashMap<String, String> collect(String sampleId, long start, long end) {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("cpuTime", String.valueOf(lastCpuTime));
        stats.put("usedMemory", String.valueOf(MemorySampler.sample()));
        stats.put("sinceMonitorStart", String.valueOf(start - startTime));
        return stats;
    }
}
