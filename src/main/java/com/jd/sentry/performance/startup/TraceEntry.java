/*
 * Holds one named start-up section, with its duration computed at construction, and turns it into
 * a report row keyed by session.
 */
package com.jd.sentry.performance.startup;

import com.jd.sentry.performance.block.util.TimeUtil;

import java.util.HashMap;

/**
 * One timed section of the start-up (elapsed realtime ms).
 */
public class TraceEntry {
    public final String name;
    public final long startTime;
    public final long endTime;
    public long duration;

    public TraceEntry(String name, long startTime, long endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        // Example: start 1200 and end 1450 give 250; duration is not final and may be changed
        // afterwards.
        this.duration = endTime - startTime;
    }

    public HashMap<String, String> toReportData(String sessionId) {
        HashMap<String, String> data = new HashMap<>();
        data.put("sessionId", sessionId);
        // Time the row is built, not when the section ran.
        data.put("occurTime", TimeUtil.getFormatTime());
        data.put("traceName", name);
        data.put("duration", String.valueOf(duration));
        return data;
    }
}
