package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "screencontrol". */
public class ScreenControlPlugin extends WebPlugin {

    public ScreenControlPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
