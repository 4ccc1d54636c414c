package app.meeting.control;

/**
 * A part of a render group's surface, in percent of its width and height.
 */
public class Viewport {
    public int left;
    public int top;
    public int width;
    public int height;

    public Viewport(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
