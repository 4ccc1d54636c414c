package app.video.render;

/**
 * The app's own renderer of meeting video; while one is set, the SDK does not draw the meeting.
 */
public interface RenderCallback {
}
