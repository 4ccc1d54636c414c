/*
 * Adds common fields to one page's metrics map and hands it to ReportSdk. Input is checked first:
 * a null or empty map, a null session or an unknown metrics type logs an error and sends nothing.
 * The caller's map is changed in place.
 */
package com.jd.sentry.performance.activity.report;

import com.jd.sentry.Configuration;
import com.jd.sentry.performance.activity.core.PageSession;
import com.jd.sentry.performance.block.util.TimeUtil;
import com.jd.sentry.util.Log;

import java.util.HashMap;

import upload.metrics.report.core.client.ReportSdk;

/**
 * 页面性能数据上报
 */
public final class PageDataReporter {

    /**
     * @param metricsType 1为通用指标，2为单帧指标，3为平均帧率，4为采样指标
     */
    public static void reportPageData(int metricsType, PageSession session, HashMap<String, String> data) {
        if(data == null || data.isEmpty()) {
            Log.e("PageDataReporter", "page data is null or empty.");
            return;
        }
        if(session == null) {
            Log.e("PageDataReporter", "session data shoudn't be null");
            return;
        }
        //业务场景id
        data.put("typeId", Configuration.MODULE_ACTIVITY);
        //页面业务id
        data.put("chId", Configuration.ITEM_ACTIVITY);
        //上报时间
        data.put("occurTime", TimeUtil.getFormatTime());
        data.put("pageName", session.pageName);
        data.put("sessionId", session.getSessionId());
        String metrics = null;
        // Maps each type code to its metrics label; for example, 1 becomes "common", and any code
        // outside 1 to 4 ends the call before anything is sent.
        if(1 == metricsType) {
            metrics = "common";
        } else if (2 == metricsType) {
            metrics = "singleFrame";
        } else if (3 == metricsType) {
            metrics = "fps";
        } else if(4 == metricsType) {
            metrics = "sample";
        } else {
            Log.e("PageDataReporter", "unknown metrics type");
            return;
        }
        data.put("metrics", metrics);
        Log.d("report data : "+data.toString());
        ReportSdk.getInstance().report(data, "1.7.7.1", Configuration.MODULE_ACTIVITY, Configuration.ITEM_ACTIVITY);
    }
}
