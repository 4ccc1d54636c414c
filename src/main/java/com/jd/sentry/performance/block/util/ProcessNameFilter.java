/*
 * Keeps the process names that block detection applies to. These come from the block config, or
 * from the current process name when the config gives none.
 */
package com.jd.sentry.performance.block.util;

import android.text.TextUtils;

import com.jd.sentry.Sentry;

import java.util.LinkedList;
import java.util.List;

public class ProcessNameFilter {

    public static ProcessNameFilter instance = null;

    public List<String> processNames = new LinkedList<>();

    public ProcessNameFilter() {
        if (Sentry.getSentryConfig().getBlockContext().getProcessNames() != null) {
            processNames.addAll(Sentry.getSentryConfig().getBlockContext().getProcessNames());
        }
        // When the config list is missing or empty, the current process is used. If that name also
        // cannot be found, the list stays empty and matches always returns false.
        if (processNames.isEmpty()) {
            String processName = ProcessUtils.getCurrentProcessName();
            if (!TextUtils.isEmpty(processName)) {
                processNames.add(processName);
            }
        }
    }

    public static synchronized ProcessNameFilter getInstance() {
        if (instance == null) {
            instance = new ProcessNameFilter();
        }
        return instance;
    }

    /**
     * Uses substring matching: with "com.app" in the list, both "com.app" and "com.app:remote"
     * match.
     */
    public boolean matches(String processName) {
        for (String name : processNames) {
            if (processName.contains(name)) {
                return true;
            }
        }
        return false;
    }

}
