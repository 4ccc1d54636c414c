/*
 * Performs the retry scheduled by DelayedClickListener. It swaps the error overlay for the loading
 * view, then either reruns loadWebBean with the listener's Bundle or reloads the current WebBean
 * url, and finally clears WebView history.
 */
package com.jd.focus.web;

import android.view.View;

public class RetryRunnable implements Runnable {

    public final DelayedClickListener listener;

    public RetryRunnable(DelayedClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.failedView.setVisibility(View.GONE);
        listener.fragment.loadingView.setVisibility(View.VISIBLE);
        if (listener.fragment.useSavedState) {
            listener.fragment.loadWebBean(listener.bundle);
        } else if (listener.fragment.getWebBean() != null) {
            // Share visibility follows the bean's showNav value here, not its share flag.
            listener.fragment.setShareVisible(listener.fragment.getWebBean().getShowNav() == 1);
            listener.fragment.loadUrl(listener.fragment.getWebBean().getUrl());
        }
        listener.fragment.getWebView().clearHistory();
    }
}
