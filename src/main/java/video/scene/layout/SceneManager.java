package video.scene.layout;

import android.view.MotionEvent;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

import java.util.ArrayList;
import java.util.List;

import meeting.client.app.AppContext;

/**
 * The scenes of one video view: it sizes them with the view's GL surface, creates them while it is
 * enabled, and takes the view's gestures and the meeting's user events to them.
 */
public abstract class SceneManager {
    protected List<VideoScene> sceneList = new ArrayList<>();
    private final AppContext appContext;
    private boolean enabled;
    private int glWidth;
    private int glHeight;

    public SceneManager(AppContext appContext) {
        this.appContext = appContext;
    }

    /** The participants shown in the video wall. */
    public static int getVideoUserCount() {
        return ConfMgr.getInstance().getVideoUserCount();
    }

    public int getGLViewWidth() {
        return glWidth;
    }

    public int getGLViewHeight() {
        return glHeight;
    }

    public void onGLViewSizeChanged(int width, int height) {
        glWidth = width;
        glHeight = height;
        if (enabled) {
            for (VideoScene scene : sceneList) {
                if (scene.isActive()) {
                    scene.create();
                }
            }
            onUpdateScenes();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** False when the state does not change. */
    public boolean setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return false;
        }
        this.enabled = enabled;
        onActiveChanged(enabled);
        return true;
    }

    /** The user the active video shows, 0 for none. */
    public long getActiveUserId() {
        VideoSessionMgr video = ConfMgr.getInstance().getVideoObj();
        return video == null ? 0 : video.getActiveDeckUserID(false);
    }

    public VideoScene getMainScene() {
        return getActiveScene();
    }

    public abstract void onActiveChanged(boolean enabled);

    public abstract boolean hasActiveUser();

    public abstract void onUpdateScenes();

    public abstract VideoScene getActiveScene();

    public abstract void onUserJoin(long userId);

    public abstract void onUserLeave(long userId);

    public abstract void onUserUpdate(long userId);

    public abstract void onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY);

    public abstract void onFling(MotionEvent e, MotionEvent e2, float velocityX, float velocityY);

    public abstract boolean onDoubleTap(MotionEvent e);

    public abstract boolean onSingleTapConfirmed(MotionEvent e);

    public abstract void onLongPress(MotionEvent e);
}
