/*
 * Declares what plug-ins and helpers may ask of the web page hosting them: loading and navigation,
 * toolbar, share and size changes, closing, and access to the page's result notifier, chrome
 * client, authentication state and application key.
 */
package app.sip.call.manager;

import app.main.web.jsbridge.plugin.result.SipNotifier;
import app.web.jsbridge.VideoChromeClient;

/**
 * What the page's plug-ins and helpers may ask of a web page (WebFragment2).
 */
public interface SipCallListener {

    void loadErrorPage(String errorCode, String errorMessage);

    void loadUrl(String url);

    void postLoadUrl(String url);

    void hideToolbar(boolean hide);

    void onWindowSizeChanged(int width, int height);

    void closePage();

    void goForward();

    void reload();

    void goBack();

    void setShareVisible(boolean visible);

    void onNetworkChanged();

    SipNotifier getActivityResultHandler();

    VideoChromeClient getChromeClient();

    boolean isAuthenticated();

    String getApplicationKey();
}
