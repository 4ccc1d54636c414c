/*
 * Gives every LifecycleMonitor.LifecycleListener callback an empty body, so a subclass overrides
 * only the events it handles and inherits no-ops for the rest.
 */
package com.jd.sentry.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * A LifecycleListener that ignores every callback; observers override the ones they need.
 */
public abstract class ActivityObserver implements LifecycleMonitor.LifecycleListener {
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onChange(Activity activity, Fragment fragment) {
    }

    @Override
    public void onFront(Activity activity) {
    }

    @Override
    public void onBackground(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * The app-wide foreground and background callbacks take no activity, unlike the per-activity
     * ones.
     */
    @Override
    public void onAppForeground() {
    }

    @Override
    public void onAppBackground() {
    }

    @Override
    public void onActivityStoped(Activity activity) {
    }
}
