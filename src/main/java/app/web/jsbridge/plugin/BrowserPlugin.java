package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "browser". */
public class BrowserPlugin extends WebPlugin {
    /** The page window's width in pixels. */
    public int width;

    public BrowserPlugin(BaseWebFragment fragment) {
        super(fragment);
    }

    public void onWidthChanged(int width) {
        this.width = width;
    }
}
