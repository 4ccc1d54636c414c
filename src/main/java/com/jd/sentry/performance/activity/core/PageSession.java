package com.jd.sentry.performance.activity.core;

import com.jd.sentry.util.SessionUtil;

/**
 * One visit of a page (activity class): its timings, traffic and memory, reported at its stop.
 */
public class PageSession {
    public String pageName;
    public SessionMetrics metrics = new SessionMetrics();
    private final String sessionId = SessionUtil.generateId();
    private long firstMemory = -1;
    private long maxMemory = -1;

    public SessionMetrics getMetrics() {
        return metrics;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Keeps the first sample and the largest; see getMaxMemoryIncr. */
    public synchronized void recordMemory(long usedKb) {
        if (firstMemory < 0) {
            firstMemory = usedKb;
        }
        maxMemory = Math.max(maxMemory, usedKb);
    }

    /** The largest growth of used memory (KB) over the first sample of this session. */
    public synchronized long getMaxMemoryIncr() {
        return firstMemory < 0 ? 0 : maxMemory - firstMemory;
    }

    public static class SessionBuilder {
        public static PageSession build() {
            return new PageSession();
        }
    }

    /** Times are SystemClock.elapsedRealtime() ms, flows TrafficStats bytes; 0 = not seen. */
    public static class SessionMetrics {
        public long createTime;
        public long resumeTime;
        public long startTime;
        public long stopTime;
        public long startFlow;
        public long stopFlow;

        /** A session is reported only when it was both started and stopped. */
        public boolean isInvalid() {
            return startTime <= 0 || stopTime < startTime;
        }

        public long getFlow() {
            return Math.max(0, stopFlow - startFlow);
        }

        public long getStayTime() {
            return stopTime - startTime;
        }

        /** From onCreate to the first resume; 0 when the page was not created in this session. */
        public long getLaunchTime() {
            return createTime > 0 && resumeTime >= createTime ? resumeTime - createTime : 0;
        }
    }
}
