// Stand-in for the meeting engine's main board, which takes meeting links when the app draws its
// own meeting UI (never enabled in the stand-in engine).
package com.belrozo.videobox.mainboard;

public class Mainboard {
    private static final Mainboard INSTANCE = new Mainboard();
    private String lastUrl;

    public static Mainboard getMainboard() {
        return INSTANCE;
    }

    public void notifyUrlAction(String url) {
        lastUrl = url;
    }

    private boolean initialized;

    /** Set once the app core has started (AppContext.startup). */
    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }
}
