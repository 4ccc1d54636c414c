package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "login". */
public class LoginPlugin extends WebPlugin {

    public LoginPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
