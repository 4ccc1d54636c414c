package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "share". */
public class DatasResponse extends WebPlugin {

    public DatasResponse(BaseWebFragment fragment) {
        super(fragment);
    }
}
