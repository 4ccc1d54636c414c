/*
 * Forwards a list of maps or a single map to ReportSdk with the given type and channel ids. Any
 * Throwable from the SDK is caught and printed, so a reporting failure never reaches the caller.
 */
package com.jd.sentry.report;

import java.util.ArrayList;
import java.util.HashMap;

import upload.metrics.report.core.client.ReportSdk;

public class DataReporter {

    public static void reportList(ArrayList<HashMap<String, String>> list, String typeID, String chId) {

        try {
            ReportSdk.getInstance().reportList(list, "1.7.7.1", typeID, chId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportMap(HashMap<String, String> map, String typeID, String chId) {

        try {
            ReportSdk.getInstance().report(map, "1.7.7.1", typeID, chId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
