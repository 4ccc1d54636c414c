package com.jd.sentry.performance.startup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start-up traces recorded so far, by name, until the start-up report clears them.
 */
public final class TraceRegistry {
    private static final TraceRegistry INSTANCE = new TraceRegistry();
    private final Map<String, TraceEntry> traces = new LinkedHashMap<>();

    public static TraceRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void put(TraceEntry entry) {
        traces.put(entry.name, entry);
    }

    public synchronized Map<String, TraceEntry> getTraces() {
        return new LinkedHashMap<>(traces);
    }

    public synchronized void clear() {
        traces.clear();
    }
}
