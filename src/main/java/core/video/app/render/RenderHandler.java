package core.video.app.render;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler meeting status changes are delivered on.
 */
public class RenderHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
