/*
 * Builds startup timing data and sends it at most once per instance. collectStartUpData puts the
 * collector's main map first, then adds one map for each registered trace with a positive
 * duration, all tagged with the current session id. report passes that list to the configured
 * startup strategy and then clears the trace registry.
 */
package com.jd.sentry.startup;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.startup.StartUpCollector;
import com.jd.sentry.performance.startup.TraceEntry;
import com.jd.sentry.performance.startup.TraceRegistry;
import com.jd.sentry.util.Log;
import com.jd.sentry.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StartUpReporter {
    private static final String TAG = "a";
    private static StartUpReporter instance;
    private boolean uploaded = false;

    public static synchronized StartUpReporter getInstance() {
        if (instance == null) {
            instance = new StartUpReporter();
        }
        return instance;
    }

    /**
     * Returns null when the collector yields nothing, and report treats that like an empty list.
     */
    private ArrayList<HashMap<String, String>> collectStartUpData() {
        String sessionId = SessionUtil.getSessionId();
        StartUpCollector collector = new StartUpCollector();
        HashMap<String, String> app_main_callTimeMap = collector.collect(sessionId);
        if (app_main_callTimeMap == null) {
            return null;
        }
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        list.add(app_main_callTimeMap);
        for (Map.Entry<String, TraceEntry> entry :
                TraceRegistry.getInstance().getTraces().entrySet()) {
            TraceEntry trace = entry.getValue();
            if (trace.duration <= 0) {
                continue;
            }
            list.add(trace.toReportData(sessionId));
        }
        return list;

    }

    public void report() {

        try {
            // The flag is set before any other work, so a disabled config, an empty list or an
            // exception still prevents a second attempt.
            if (uploaded) {
                return;
            }
            uploaded = true;
            if (!Sentry.getSentryConfig().isEnableStartUpTime()) {
                TraceRegistry.getInstance().clear();
                return;
            }
            ArrayList<HashMap<String, String>> finalList = collectStartUpData();
            if (Log.LOGSWITCH) {
                Log.d("online upload  StartUp data ..." + finalList);
            }
            // On this path the registry is left as it is, unlike the disabled path and the
            // successful one, which both clear it.
            if (finalList == null || finalList.size() <= 0) {
                return;
            }
            Sentry.getSentryConfig().getStartUpStratety().report(finalList);
            TraceRegistry.getInstance().clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
