package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "network". */
public class NetworkPlugin extends WebPlugin {

    public NetworkPlugin(BaseWebFragment fragment) {
        super(fragment);
    }

    /** Fires the page's "networkchange" event. */
    public void notifyNetworkChanged() {
        if (fragment.getWebView() != null) {
            fragment.getWebView().loadUrl("javascript:window.dispatchEvent(new Event('networkchange'))");
        }
    }
}
