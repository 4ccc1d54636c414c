package app.video.render;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler meeting callbacks are posted to.
 */
public class UiHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}
