package com.jd.me.web2.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The web view of the web pages: JS plug-ins are added by namespace.
 */
public class JMEWebview extends WebView {

    public JMEWebview(Context context) {
        super(context);
    }

    public JMEWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDebugMode(boolean debug) {
        WebView.setWebContentsDebuggingEnabled(debug);
    }

    /** Makes the plug-in's JS methods callable as namespace.method(); the default namespace (null) has no JS object. */
    public void addPlugin(Object plugin, String namespace) {
        if (namespace != null) {
            addJavascriptInterface(plugin, namespace);
        }
    }

    public void addJavascriptObject(Object plugin, String namespace) {
        addPlugin(plugin, namespace);
    }
}
