/*
 * The shared photo album plug-in, bound to the web fragment its constructor forwards.
 */
package app.main.web.jsbridge.plugin;

import com.jd.focus.web.base.BaseWebFragment;

public class PhotoAlbumBridge extends app.web.jsbridge.plugin.PhotoAlbumPlugin {

    public PhotoAlbumBridge(BaseWebFragment fragment) {
        super(fragment);
    }
}
