/*
 * Looks up this process's name by finding its own pid among ActivityManager's running app
 * processes, and caches the result in a static field.
 */
package com.jd.sentry.performance.block.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.jd.sentry.Sentry;

import java.util.List;

public class ProcessUtils {


    public volatile static String cachedProcessName;
    public static final Object lock = new Object();


    /**
     * Double-checked locking on the volatile cache. A null result is not cached, so lookups that
     * fail are repeated on every call.
     */
    public static String getCurrentProcessName() {

        String processName = cachedProcessName;
        if (processName != null) {
            return processName;
        }
        synchronized (lock) {

            if (cachedProcessName != null) {
                return cachedProcessName;
            }

            cachedProcessName = findProcessName(Sentry.getApplication());


            return cachedProcessName;
        }
    }


    /**
     * Only an exact match with the package name counts as the main process. For example, with
     * package "com.app", the process "com.app:push" returns false.
     */
    public static boolean isMainProcess(Context context) {

        if (context == null) {
            return false;
        }
        String processName = getCurrentProcessName();
        if (TextUtils.isEmpty(processName)) {
            return false;
        }

        String packageName = context.getPackageName();
        if (TextUtils.equals(processName, packageName)) {
            return true;
        }

        return false;
    }

    /**
     * find process name
     */
    public static String findProcessName(Context context) {

        // Returns null when there is no context, when the process list is null or empty, or when
        // no entry has this pid.
        String processName = null;
        if (context == null) {
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        if (infos == null || infos.isEmpty()) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {

            if (info == null) {
                continue;
            }

            if (info.pid == pid) {
                processName = info.processName;
                return processName;
            }
        }
        return processName;
    }


}
