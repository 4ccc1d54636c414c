/*
 * Actions a web page host exposes to plug-ins and helpers: navigation, loading and reloading,
 * error page, toolbar and share visibility, and access to its chrome client and notifier.
 */
package app.main.common.sip.call.manager;

import app.main.web.jsbridge.ProgressWebChromeClient;
import app.main.web.jsbridge.plugin.result.SipNotifier;

/**
 * What the page's plug-ins and helpers may ask of a web page (FocusWebFragment).
 */
public interface WebFragmentCallback {

    boolean isEmbedded();

    void closePage();

    void goForward();

    void goBack();

    void showErrorPage(String errorCode, String message);

    void postLoadUrl(String url);

    ProgressWebChromeClient getChromeClient();

    String getApplicationKey();

    void reloadPage();

    void setToolbarGone(boolean gone);

    void setBrowserMode(int narrow, int nav);

    void refreshNetwork();

    void loadPage(String url);

    void setShareVisible(boolean visible);

    SipNotifier getSipNotifier();
}
