/*
 * The shared config parser under the same name, bound to a fragment.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class ConfigParser extends app.web.jsbridge.plugin.ConfigParser {

    public ConfigParser(BaseWebFragment fragment) {
        super(fragment);
    }
}
