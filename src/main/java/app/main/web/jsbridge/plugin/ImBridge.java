/*
 * The shared IM plug-in, bound to the fragment its constructor forwards.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class ImBridge extends app.web.jsbridge.plugin.ImPlugin {

    public ImBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
