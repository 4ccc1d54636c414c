package app.main.web.jsbridge.listener;

/**
 * Told when a page's video enters or leaves full screen.
 */
public interface FullscreenListener {
    void onFullscreenChanged(boolean fullscreen);
}
