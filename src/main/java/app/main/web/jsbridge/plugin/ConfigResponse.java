/*
 * The shared config response under the same name, bound to a fragment.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class ConfigResponse extends app.web.jsbridge.plugin.ConfigResponse {

    public ConfigResponse(BaseWebFragment fragment) {
        super(fragment);
    }
}
