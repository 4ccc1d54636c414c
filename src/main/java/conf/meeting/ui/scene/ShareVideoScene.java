package conf.meeting.ui.scene;

import com.belrozo.videobox.util.ConfLocalHelper;

import video.scene.layout.VideoScene;

/**
 * The scene that shows a shared screen.
 */
public class ShareVideoScene extends VideoScene {
    public boolean isShowingShare() {
        return ConfLocalHelper.isShareSceneShowing();
    }
}
