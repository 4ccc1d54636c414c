/*
 * A screen-control plug-in for a web fragment. The constructor only forwards the fragment.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class BaseResponse extends app.web.jsbridge.plugin.ScreenControlPlugin {

    public BaseResponse(BaseWebFragment fragment) {
        super(fragment);
    }
}
