/*
 * Returns total memory in bytes, as the activity service reports it in MemoryInfo.totalMem.
 */
package com.selroza.risk.device.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {
    /** Total memory in bytes. */
    public static long getMemorySize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without an activity service, manager is null and this throws NullPointerException, which
        // is left to the caller.
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
