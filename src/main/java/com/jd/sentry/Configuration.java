package com.jd.sentry;

/**
 * Names the monitor reports under (typeId = module, chId = item) and the name the page script
 * uses for the WebView timing bridge.
 */
public final class Configuration {
    public static final String MODULE_ACTIVITY = "activity";
    public static final String ITEM_ACTIVITY = "pageData";
    public static final String MODULE_BLOCK = "block";
    public static final String ITEM_BLOCK = "blockData";
    public static final String MODULE_NETWORK = "network";
    public static final String ITEM_HTTP = "httpData";
    public static final String ITEM_WEBVIEW = "webviewData";
    public static final String MODULE_STARTUP = "startup";
    public static final String ITEM_STARTUP = "startUpData";

    /** ShooterWebViewClient's script calls shooterJsb.logJsResult(...). */
    public static final String JAVASCRIPT_OBJECT_NAME = "shooterJsb";

    private Configuration() {
    }
}
