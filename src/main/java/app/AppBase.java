package app;

import android.content.Context;

import com.quanorio.csa.base.BaseApp;

/**
 * The application context for modules that hold none, and app-wide flags.
 */
public class AppBase {

    /**
     * True while GalleryManager may start the gallery; it clears it while one is starting.
     */
    public static boolean isGalleryOpening = true;

    public static Context getAppContext() {
        return BaseApp.getInstance();
    }

    public static Context getContext() {
        return getAppContext();
    }
}
