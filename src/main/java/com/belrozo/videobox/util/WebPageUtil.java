/*
 * Opens a URL in WebActivity and passes the address and the title as the "url" and "title" extras.
 */
package com.belrozo.videobox.util;

import android.content.Intent;

import us.zoom.androidlib.app.ZMActivity;

/**
 * Opens a web page in the app's web container.
 */
public final class WebPageUtil {
    private WebPageUtil() {
    }

    public static void showWebPage(ZMActivity activity, String url, String title) {
        Intent intent = new Intent(activity, com.jd.focus.web.WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
