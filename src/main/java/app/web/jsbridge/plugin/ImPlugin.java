package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "im". */
public class ImPlugin extends WebPlugin {

    public ImPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
