package com.jd.sentry.performance.block;

import android.app.Activity;
import android.os.Looper;

import com.jd.sentry.lifecycle.ActivityObserver;
import com.jd.sentry.lifecycle.LifecycleMonitor;
import com.jd.sentry.performance.block.core.BlockManager;

/**
 * Installs block detection: the main looper logs each message to BlockManager's LooperPrinter,
 * the report cache's flush worker runs, and the page in front is kept for the reports.
 */
public final class BlockDetector extends ActivityObserver {
    private static final BlockDetector INSTANCE = new BlockDetector();
    private volatile String currentPageName = "";

    public static BlockDetector getInstance() {
        return INSTANCE;
    }

    public void start() {
        LifecycleMonitor.getInstance().addListener(this);
        Looper.getMainLooper().setMessageLogging(BlockManager.getInstance().looperPrinter);
        BlockManager.getInstance().cache.resume();
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    @Override
    public void onActivityResume(Activity activity) {
        currentPageName = activity.getComponentName().getClassName();
    }
}
