package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "userinfo". */
public class ConfigParser extends WebPlugin {

    public ConfigParser(BaseWebFragment fragment) {
        super(fragment);
    }
}
