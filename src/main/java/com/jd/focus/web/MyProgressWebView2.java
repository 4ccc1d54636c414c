package com.jd.focus.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jd.me.web2.webview.JMEWebview;

/**
 * The page's web view with a thin loading bar over its top edge.
 */
public class MyProgressWebView2 extends FrameLayout {
    private final JMEWebview webView;
    private final ProgressBar progressBar;

    public MyProgressWebView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new JMEWebview(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (3 * getResources().getDisplayMetrics().density)));
    }

    public JMEWebview getWebView() {
        return webView;
    }

    /** Shows the loading progress (0-100); the bar hides when the page is loaded. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    public void updateProgress(int progress) {
        setProgress(progress);
    }
}
