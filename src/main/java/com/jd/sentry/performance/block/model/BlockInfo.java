package com.jd.sentry.performance.block.model;

import com.jd.sentry.performance.block.util.TimeUtil;

import java.util.HashMap;

/**
 * One slow main-thread message: its wall-clock start and end (ms), whether a sample caught the
 * app's own code, and the page in front.
 */
public class BlockInfo {
    public final String sampleId;
    public final long startTime;
    public final long endTime;
    public final boolean appBlock;
    public final String pageName;

    public BlockInfo(String sampleId, long startTime, long endTime, boolean appBlock, String pageName) {
        this.sampleId = sampleId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.appBlock = appBlock;
        this.pageName = pageName;
    }

    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sampleId", sampleId);
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("duration", String.valueOf(endTime - startTime));
        map.put("appBlock", String.valueOf(appBlock));
        map.put("pageName", pageName == null ? "" : pageName);
        map.put("occurTime", TimeUtil.getFormatTime());
        return map;
    }
}
