package com.jd.sentry.strategy;

import java.util.ArrayList;

/**
 * Receives the flushed block reports, one map per thread sample.
 */
public interface BlockDetectStrategy {
    void report(ArrayList list);
}
