package com.jd.sentry.performance.block;

import java.util.Collection;

/**
 * Block detection settings: a main-thread message longer than blockThreshold ms is a block;
 * detection runs in the processes whose names contain one of processNames (none: this process).
 */
public class BlockContext {
    private final long blockThreshold;
    private final Collection<String> processNames;

    public BlockContext(long blockThreshold, Collection<String> processNames) {
        this.blockThreshold = blockThreshold;
        this.processNames = processNames;
    }

    public long getBlockThreshold() {
        return blockThreshold;
    }

    public Collection<String> getProcessNames() {
        return processNames;
    }
}
