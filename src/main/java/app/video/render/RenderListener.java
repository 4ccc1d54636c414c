package app.video.render;

/**
 * Told by RenderManager about the app's own video rendering.
 */
public interface RenderListener {
}
