package app.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

/** The page's JS plug-in "photoalbum". */
public class PhotoAlbumPlugin extends WebPlugin {

    public PhotoAlbumPlugin(BaseWebFragment fragment) {
        super(fragment);
    }
}
