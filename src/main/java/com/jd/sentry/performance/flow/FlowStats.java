/*
 * Returns the total bytes received and sent under this app's uid, as counted by TrafficStats;
 * callers take the difference between two readings. The uid is looked up from the package manager
 * once and cached in a static field.
 */
package com.jd.sentry.performance.flow;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

import com.jd.sentry.Sentry;
import com.jd.sentry.util.AppUtil2;
import com.jd.sentry.util.Log;

public class FlowStats {

    private static int uid = -1;

    public static long getTotalFlow() {
        Context context = Sentry.getApplication().getApplicationContext();
        // A result of -1 signals no context; a failure inside the traffic read gives 0 instead.
        if (context == null) {
            return -1;
        }
        long totalFlow = 0;
        // If the lookup fails, uid stays -1 and the lookup is tried again on the next call.
        if (uid == -1) {
            try {

                ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(AppUtil2.getPackageName(), PackageManager.GET_ACTIVITIES);
                uid = applicationInfo.uid;
                if (Log.LOGSWITCH) {
                    Log.d("self_flowData", "uid= " + uid);
                }
            } catch (PackageManager.NameNotFoundException e) {
                if (Log.LOGSWITCH) {
                    e.printStackTrace();
                }
            }
        }
        try {
            long rxBytes = TrafficStats.getUidRxBytes(uid);
            long txBytes = TrafficStats.getUidTxBytes(uid);
            // TrafficStats returns -1 for a counter it cannot read, so the sum can be negative.
            totalFlow = rxBytes + txBytes;
            if (Log.LOGSWITCH) {

                Log.d("self_flowData", "uid=" + uid + "  ;  totalBytes=" + totalFlow + "     ;  rxBytes=" + rxBytes + "     ;  txBytes=" + txBytes);
            }
        } catch (Throwable e) {
            if (Log.LOGSWITCH) {
                e.printStackTrace();
            }
        }
        return totalFlow;
    }

}
