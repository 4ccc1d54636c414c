package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "camera". */
public class CameraPlugin extends WebPlugin {

    public CameraPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
