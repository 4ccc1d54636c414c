/*
 * A browser plug-in that also keeps the page's mode in a public int.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

import app.web.jsbridge.plugin.BrowserPlugin;

public class BrowserHelper extends BrowserPlugin {
    /** The page's browser mode (narrow or not). */
    public int mode;

    public BrowserHelper(BaseWebFragment fragment) {
        super(fragment);
    }

    /**
     * Overwrites mode with any value, unchecked. Callers may also write the public field directly.
     */
    public void setBrowserMode(int mode) {
        this.mode = mode;
    }
}
