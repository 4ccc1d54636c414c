package app.video.render;

/**
 * A picture added to a renderer layer: its handle and the size of the bitmap it was made from.
 */
public class RenderPic {
    public final long handle;
    public final int width;
    public final int height;

    public RenderPic(long handle, int width, int height) {
        this.handle = handle;
        this.width = width;
        this.height = height;
    }
}
