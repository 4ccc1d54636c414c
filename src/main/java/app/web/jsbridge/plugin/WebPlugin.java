package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/**
 * A JS plug-in of a web page, registered under its namespace by the page.
 */
public class WebPlugin {
    protected final BaseWebFragment fragment;

    public WebPlugin(BaseWebFragment fragment) {
        this.fragment = fragment;
    }
}
