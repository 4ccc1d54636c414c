package com.selroza.risk.device.util;

import android.content.Context;

public class VirtualApkCheckUtil {
    /** True when the app's data folder is not its own (the app runs inside another app). */
    public static boolean isVirtualApk(Context context) {
        String dataDir = context.getApplicationInfo().dataDir;
        return dataDir != null && !dataDir.endsWith("/" + context.getPackageName());
    }
}
