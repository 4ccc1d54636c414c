package com.jd.focus.web.base;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jd.focus.web.WebBean;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A page that shows a web page with the JS bridge; its host activity hands it the back key.
 */
public abstract class BaseWebFragment extends Fragment {
    public static final String TAG = "BaseWebFragment";

    public abstract TextView getTitleView();

    public abstract WebBean getWebBean();

    public abstract WebView getWebView();

    public abstract WebChromeClient getChromeClient();

    /** @return whether the page went back itself; false lets the host close */
    public abstract boolean onBackPressed();

    /** @return whether the page may use the bridge's gated calls */
    public boolean isBridgeEnabled() {
        return true;
    }
}
