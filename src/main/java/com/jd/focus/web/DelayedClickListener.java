/*
 * Handles clicks on the failed-page overlay. Each click that SingleClickListener lets through
 * schedules a RetryRunnable 100 ms later, and that runnable reuses the fragment and Bundle given
 * here.
 */
package com.jd.focus.web;

import android.os.Bundle;
import android.view.View;

import app.storage.listener.SingleClickListener;

public class DelayedClickListener extends SingleClickListener {

    public final WebFragment2 fragment;

    public final Bundle bundle;

    public DelayedClickListener(WebFragment2 fragment, int minClickInterval, Bundle bundle) {
        super(minClickInterval);
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void onSingleClick(View v) {
        fragment.failedView.postDelayed(new RetryRunnable(this), 100);
    }
}
