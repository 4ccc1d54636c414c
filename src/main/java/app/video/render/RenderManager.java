package app.video.render;

/**
 * The render groups of the meeting's video views.
 */
public class RenderManager {
    private static final RenderManager INSTANCE = new RenderManager();
    private RenderListener renderListener;

    public static RenderManager getInstance() {
        return INSTANCE;
    }

    public void setRenderListener(RenderListener listener) {
        renderListener = listener;
    }
}
