package video.scene.layout;

import android.view.MotionEvent;

import app.meeting.control.ShareVideoRenderer;
import app.util.MonitorUtil;
import conf.meeting.util.MeetingUtils;

/**
 * The scene that takes the video view's gestures to the shared screen (double tap zooms, a drag
 * pans, a fling flings it) and lays the meeting's watermark over the view while the meeting has one.
 */
public class GestureHandler extends AbsWaterMarkVideoScene {
    private ShareVideoRenderer renderer;

    public GestureHandler(SceneManager sceneManager) {
        super(sceneManager);
    }

    public void setRenderer(ShareVideoRenderer renderer) {
        this.renderer = renderer;
    }

    /** Enabled, the scene's units are made (when the view has a size); disabled, they go. */
    public void onSceneEnabled(boolean enabled) {
        if (enabled) {
            create();
            updateUnits();
        } else {
            destroy();
        }
    }

    @Override
    protected void onCreateUnits() {
        initWaterMark();
    }

    @Override
    public boolean isWaterMarkAllowed() {
        return !MonitorUtil.isEmptyOrNull(MeetingUtils.getWaterMarkText());
    }

    public void onScroll(MotionEvent e, MotionEvent e2, float distanceX, float distanceY) {
        if (renderer != null) {
            renderer.scrollBy(distanceX, distanceY);
        }
    }

    public void onFling(MotionEvent e, MotionEvent e2, float velocityX, float velocityY) {
        if (renderer != null) {
            renderer.fling(velocityX, velocityY);
        }
    }

    public boolean onDoubleTap(MotionEvent e) {
        if (renderer == null) {
            return false;
        }
        renderer.handleZoomTap(e);
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }
}
