/*
 * A video scene whose only addition is whether a shared screen is showing, read from a static
 * helper rather than from this scene.
 */
package conf.meeting.ui.scene;

import com.belrozo.videobox.util.ConfLocalHelper;

import video.scene.layout.SceneManager;
import video.scene.layout.VideoScene;

/**
 * The scene that shows a shared screen.
 */
public class ShareVideoScene extends VideoScene {
    public ShareVideoScene(SceneManager sceneManager) {
        super(sceneManager);
    }

    public boolean isShowingShare() {
        return ConfLocalHelper.isShareSceneShowing();
    }
}
