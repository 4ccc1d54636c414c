package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "application". */
public class ApplicationPlugin extends WebPlugin {

    public ApplicationPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
