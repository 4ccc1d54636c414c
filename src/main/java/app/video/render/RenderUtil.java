package app.video.render;

/**
 * Whether the app renders meeting video itself (a RenderCallback is set).
 */
public class RenderUtil {
    private static RenderCallback renderCallback;

    public static void setRenderCallback(RenderCallback callback) {
        renderCallback = callback;
    }

    public static boolean isVideoRendering() {
        return renderCallback != null;
    }

    public static boolean isRenderEnabled() {
        return isVideoRendering();
    }
}
