package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "imagescan". */
public class ConfigResponse extends WebPlugin {

    public ConfigResponse(BaseWebFragment fragment) {
        super(fragment);
    }
}
