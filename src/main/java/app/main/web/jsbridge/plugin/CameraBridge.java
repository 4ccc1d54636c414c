/*
 * The shared camera plug-in, bound to the fragment passed to its parent.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class CameraBridge extends app.web.jsbridge.plugin.CameraPlugin {

    public CameraBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
