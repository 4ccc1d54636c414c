/*
 * Singleton that wires main-thread block detection together. When LooperPrinter reports a message
 * that ran too long, the listener collects the main thread's samples and stats for that time span.
 * It wraps them in a BlockReport and queues the report in BlockCacheMemory. All of these parts
 * share the same startTime.
 */
package com.jd.sentry.performance.block.core;

import android.os.Looper;

import com.jd.sentry.performance.block.BlockDetector;
import com.jd.sentry.performance.block.cache.BlockCacheMemory;
import com.jd.sentry.performance.block.collector.BlockStatsCollector;
import com.jd.sentry.performance.block.collector.ThreadMonitor;
import com.jd.sentry.performance.block.model.BlockInfo;
import com.jd.sentry.performance.block.model.BlockReport;
import com.jd.sentry.performance.block.model.ThreadSample;
import com.jd.sentry.util.SessionUtil;

import java.util.ArrayList;

public final class BlockManager {

    public static volatile BlockManager instance = null;
    public ThreadMonitor threadMonitor;
    public BlockStatsCollector statsCollector;
    public BlockCacheMemory cache;
    public long startTime = 0L;
    public LooperPrinter looperPrinter;

    public BlockManager() {
        startTime = System.currentTimeMillis();
        // The thread monitor watches the main looper's thread, the same thread whose messages
        // LooperPrinter times.
        threadMonitor = new ThreadMonitor(Looper.getMainLooper().getThread(), startTime);
        statsCollector = new BlockStatsCollector(startTime);
        cache = new BlockCacheMemory();
        LooperPrinter.BlockListener listener = new LooperPrinter.BlockListener() {
            @Override
            public void onBlock(long startTime, long endTime, long startThreadTime, long endThreadTime) {
                final String sampleId = SessionUtil.generateId();
                ArrayList<ThreadSample> samples = threadMonitor.getSamples(startTime, endTime, sampleId);

                // A block with no samples in its time span is dropped, and no report or stats are
                // built for it.
                if(samples.isEmpty()){
                    return;
                }
                // Set to true when at least one sample's matched flag is set, and then passed to
                // BlockInfo.
                boolean isPrift = false;
                for (ThreadSample sample : samples) {
                    if (sample.matched) {
                        isPrift = true;
                        break;
                    }
                }

                BlockReport report = new BlockReport();
                BlockInfo block = new BlockInfo(sampleId, startTime, endTime, isPrift ,BlockDetector.getInstance().getCurrentPageName());
                report.setBlockInfo(block);
                report.setThreadSamples(samples);
                report.setStats(statsCollector.collect(sampleId, startTime, endTime));

                BlockCacheMemory backupPool = cache;
                if (backupPool != null) {
                    backupPool.addData(report);
                }
            }
        };
        looperPrinter = new LooperPrinter(listener, startTime);
    }

    /**
     * Double-checked locking; the instance field is volatile, so other threads see the object only
     * after its constructor has finished.
     */
    public static BlockManager getInstance() {
        if (instance == null) {
            synchronized (BlockManager.class) {
                if (instance == null) {
                    instance = new BlockManager();
                }
            }
        }
        return instance;

    }

}
