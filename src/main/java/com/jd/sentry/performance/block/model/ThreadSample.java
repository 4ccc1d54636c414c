package com.jd.sentry.performance.block.model;

import java.util.HashMap;

/**
 * One stack of the watched thread, taken while a message ran. matched: a frame of the app's own
 * code is on it (appFrame, the top one), so the block lies in the app rather than the platform.
 */
public class ThreadSample {
    public long time;
    public String threadName;
    public String stack;
    public boolean matched;
    public String appFrame;
    public String fileName;
    public String lineNumber;
    public String sampleId;

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sampleTime", String.valueOf(time));
        map.put("threadName", threadName);
        map.put("stack", stack);
        map.put("appFrame", appFrame == null ? "" : appFrame);
        map.put("fileName", fileName == null ? "" : fileName);
        map.put("lineNumber", lineNumber == null ? "" : lineNumber);
        return map;
    }
}
