/*
 * Scene manager whose one scene is a GestureHandler, made active and added to sceneList when it is
 * built. Scroll, fling, tap and long-press events, enable changes and scene updates are all passed
 * to that handler. It is also always reported as the active scene. Active changes and user join,
 * leave and update events are ignored. An active user exists only when the active user id is
 * positive.
 */
package video.scene.layout;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import meeting.client.app.AppContext;

public final class GestureVideoScene extends SceneManager
{
    public GestureHandler gestureHandler;

    public GestureVideoScene(@NonNull AppContext iVideoAppContext) 
    {
        super(iVideoAppContext);
        gestureHandler = new GestureHandler(this);
        gestureHandler.setActive(true);
        // Made active before it is registered in the inherited sceneList.
        sceneList.add(gestureHandler);
    }

    @Override
    public final void onActiveChanged(boolean isEnabled) 
    {
    }

    @Override
    public final boolean setEnabled(boolean isEnabled) 
    {
        // The handler is told about the new state only when the base class returns true, so a
        // rejected change leaves it untouched.
        boolean result = super.setEnabled(isEnabled);
        if (result) {
            gestureHandler.onSceneEnabled(isEnabled);
        }
        return result;
    }

    @Override
    public final boolean hasActiveUser() 
    {
        // An id of zero or below counts as no active user.
        return getActiveUserId() > 0;
    }

    @Override
    public final void onUpdateScenes() 
    {
        gestureHandler.updateUnits();
    }

    @Override
    public final void onScroll(MotionEvent e, @NonNull MotionEvent e2, float distanceX, float distanceY) 
    {
        gestureHandler.onScroll(e, e2, distanceX, distanceY);
    }

    @Override
    public final void onFling(MotionEvent e, MotionEvent e2, float velocityX, float velocityY) 
    {
        gestureHandler.onFling(e, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onDoubleTap(@NonNull MotionEvent e) 
    {
        return gestureHandler.onDoubleTap(e);
    }

    @Override
    public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) 
    {
        return gestureHandler.onSingleTapConfirmed(e);
    }

    /**
     * Always the handler, whatever the active user is.
     */
    @Override
    public final VideoScene getActiveScene() 
    {
        return gestureHandler;
    }

    @Override
    public final void onLongPress(@NonNull MotionEvent e) 
    {
        gestureHandler.onLongPress(e);
    }

    @Override
    public final void onUserJoin(long userId) 
    {
    }

    @Override
    public final void onUserLeave(long userId) 
    {
    }

    @Override
    public final void onUserUpdate(long userId) 
    {
    }
}
