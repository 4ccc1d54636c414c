/*
 * The shared login plug-in, bound to the fragment its constructor forwards.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class LoginBridge extends app.web.jsbridge.plugin.LoginPlugin {

    public LoginBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
