package video.scene.layout;

/**
 * The meeting's video scenes; the main one is shown.
 */
public class SceneManager {
    protected VideoScene mainScene;

    public VideoScene getMainScene() {
        return mainScene;
    }
}
