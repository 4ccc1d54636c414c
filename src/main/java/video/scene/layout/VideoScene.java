package video.scene.layout;

/**
 * One scene of the meeting's video view.
 */
public abstract class VideoScene {
}
