/*
 * Gathers one block's info, samples and stats, and flattens them into one map per sample; recycle
 * clears all three so the object can be reused.
 */
package com.jd.sentry.performance.block.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * A block with its thread samples and stats; flattened to one map per sample for the report.
 */
public class BlockReport {
    private BlockInfo blockInfo;
    private ArrayList<ThreadSample> threadSamples;
    private Map<String, String> stats;

    public void setBlockInfo(BlockInfo blockInfo) {
        this.blockInfo = blockInfo;
    }

    public void setThreadSamples(ArrayList<ThreadSample> threadSamples) {
        this.threadSamples = threadSamples;
    }

    public void setStats(Map<String, String> stats) {
        this.stats = stats;
    }

    public Collection<HashMap> toMapList() {
        ArrayList<HashMap> list = new ArrayList<>();
        // A block without info or samples yields an empty list, so it produces no report rows.
        if (blockInfo == null || threadSamples == null) {
            return list;
        }
        for (ThreadSample sample : threadSamples) {
            HashMap<String, String> map = blockInfo.toMap();
            if (stats != null) {
                map.putAll(stats);
            }
            // Sample keys go in last and override any block or stats key of the same name; toMap
            // runs once per sample, so every row gets its own map.
            map.putAll(sample.toMap());
            list.add(map);
        }
        return list;
    }

    public void recycle() {
        blockInfo = null;
        threadSamples = null;
        stats = null;
    }
}
