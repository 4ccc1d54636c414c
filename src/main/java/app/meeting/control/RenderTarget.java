package app.meeting.control;

/**
 * Where a video renderer of a render group draws, in percent of the surface.
 */
public class RenderTarget extends Viewport {
    public RenderTarget(int left, int top, int width, int height) {
        super(left, top, width, height);
    }
}
