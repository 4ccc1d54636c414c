/*
 * The shared application plug-in, bound to the web fragment its constructor passes up.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class ApplicationBridge extends app.web.jsbridge.plugin.ApplicationPlugin {

    public ApplicationBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
