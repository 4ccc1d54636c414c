package com.jd.sentry.performance.startup;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.activity.core.trace.StartUpTrace;
import com.jd.sentry.performance.block.util.TimeUtil;
import com.jd.sentry.prefs.SharedPrefs;

import java.util.HashMap;

/**
 * The start-up's main row: from Sentry's initialize (Application.onCreate) to the first page's
 * resume, and which launch of the app this was. Null while no page has resumed.
 */
public class StartUpCollector {
    private static final String KEY_LAUNCH_COUNT = "launchCount";

    public HashMap<String, String> collect(String sessionId) {
        String launchPage = StartUpTrace.getLaunchPage();
        if (launchPage == null) {
            return null;
        }
        int launchCount = SharedPrefs.getInt2(KEY_LAUNCH_COUNT, 0) + 1;
        SharedPrefs.putInt2(KEY_LAUNCH_COUNT, launchCount);
        HashMap<String, String> data = new HashMap<>();
        data.put("sessionId", sessionId);
        data.put("occurTime", TimeUtil.getFormatTime());
        data.put("launchPage", launchPage);
        data.put("startUpTime", String.valueOf(StartUpTrace.getEndTime() - Sentry.getStartTime()));
        data.put("launchCount", String.valueOf(launchCount));
        return data;
    }
}
