package app.web.jsbridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jd.focus.web.base.BaseWebFragment;
import com.quanorio.csa.bean.user.TokenBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import app.main.common.data.local.UserAccount;

/**
 * What the JS bridge does to its page: loads addresses and scripts (on the main thread), ends a
 * full-screen video, hands over the login token, reads the file chooser's result.
 */
public class WebViewHelper {
    private final BaseWebFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebViewHelper(BaseWebFragment fragment) {
        this.fragment = fragment;
    }

    public void loadUrl(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WebView webView = fragment.getWebView();
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }

    public void loadJavascript(String script) {
        loadUrl(script);
    }

    /** After a reload the page starts a new history. */
    public void afterReload() {
        if (fragment.getWebView() != null) {
            fragment.getWebView().clearHistory();
        }
    }

    public void onVideoEnd() {
        if (fragment.getChromeClient() != null) {
            fragment.getChromeClient().onHideCustomView();
        }
    }

    /** Hands the logged-in account's token to the page (callBackGetJDPinToken), "" when nobody is logged in. */
    public void fetchPinToken() {
        TokenBean token = new UserAccount().getToken();
        String value = token == null || token.getAccessToken() == null ? "" : token.getAccessToken();
        loadJavascript("javascript:callBackGetJDPinToken(" + JSONObject.quote(value) + ")");
    }

    public Uri[] parseFileChooserResult(int resultCode, Intent data) {
        return WebChromeClient.FileChooserParams.parseResult(resultCode, data);
    }
}
