/*
 * Holds one folder's list of pictures and videos exactly as it was passed in.
 */
package app.lib.common.core.gallery.util.album;

import com.jd.jdfocus.common.gallery.util.album.Image;

import java.util.List;

/**
 * A folder of pictures and videos.
 */
public class SipCallManager {
    private final List<Image> images;

    public SipCallManager(List<Image> images) {
        this.images = images;
    }

    public List<Image> getImages() {
        return images;
    }
}
