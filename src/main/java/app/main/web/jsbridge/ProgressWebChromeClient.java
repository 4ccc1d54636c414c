/*
 * A chrome client for the SDK web view that adds nothing to VideoChromeClient. Its constructor
 * passes all four views straight up.
 */
package app.main.web.jsbridge;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import app.web.jsbridge.VideoChromeClient;

public class ProgressWebChromeClient extends VideoChromeClient {

    public ProgressWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, WebView webView) {
        super(nonVideoLayout, videoLayout, loadingView, webView);
    }
}
