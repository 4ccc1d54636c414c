package com.jd.sentry.performance.block.cache;

/**
 * When BlockCacheMemory flushes: at maxBlockCount reports, or every delayTimeDataSubmitToDisk ms.
 */
public class PoolParams {
    public int maxBlockCount;
    public long delayTimeDataSubmitToDisk;

    public PoolParams(int maxBlockCount, long delayTimeDataSubmitToDisk) {
        this.maxBlockCount = maxBlockCount;
        this.delayTimeDataSubmitToDisk = delayTimeDataSubmitToDisk;
    }
}
