/*
 * Treats the device as able to capture its screen when the system returns a
 * MediaProjectionManager; a null service gives false.
 */
package common.base.lib.util;

import android.content.Context;
import android.media.projection.MediaProjectionManager;

public final class ShareScreenUtil {
    private ShareScreenUtil() {
    }

    /** The device can capture its screen (media projection). */
    public static boolean isShareScreenSupported(Context context) {
        return context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) instanceof MediaProjectionManager;
    }
}
