/*
 * Lets the user drag the visible top child downward to dismiss it. onInterceptTouchEvent records
 * the down point and takes over the gesture once the finger moves mostly downward past the touch
 * slop. onTouchEvent then moves and shrinks that child and fades the black background along with
 * it. On release, a long enough drag hands the child's position and scale to the exit listener;
 * otherwise everything snaps back.
 */
package com.jd.jdfocus.libvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A preview page's frame on a black background whose alpha follows setBackgroundAlpha. Dragging
 * the picture down shrinks it; let go past a sixth of the height, it asks the listener to exit.
 */
public class PreviewLayout extends FrameLayout {

    public interface OnPhotoViewExitListener {
        void photoViewExit(PreviewLayout previewLayout, float firstX, float firstY, float scale);
    }

    private final int touchSlop;
    private OnPhotoViewExitListener exitListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPhotoViewExitListener(OnPhotoViewExitListener listener) {
        exitListener = listener;
    }

    public void setBackgroundAlpha(int alpha) {
        // mutate keeps this alpha change from reaching other views that share the same background
        // drawable.
        getBackground().mutate().setAlpha(alpha);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // The vertical move must exceed both the slop and the horizontal move; returning true
            // sends the rest of the gesture to onTouchEvent.
            dragging = dy > touchSlop && dy > Math.abs(ev.getX() - downX);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View picture = topChild();
        if (!dragging || picture == null) {
            return super.onTouchEvent(ev);
        }
        float dy = Math.max(0, ev.getY() - downY);
        // Scale falls linearly with the drag and stops at 0.3: on a 1200 px layout, a 300 px drag
        // gives 0.75 and a background alpha of 191.
        float scale = Math.max(0.3f, 1 - dy / getHeight());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                picture.setTranslationX(ev.getX() - downX);
                picture.setTranslationY(dy);
                picture.setScaleX(scale);
                picture.setScaleY(scale);
                setBackgroundAlpha((int) (255 * scale));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // On a 1200 px layout, dy must exceed 200 to exit; this path resets nothing.
                if (dy > getHeight() / 6f && exitListener != null) {
                    exitListener.photoViewExit(this, picture.getX(), picture.getY(), scale);
                } else {
                    picture.setTranslationX(0);
                    picture.setTranslationY(0);
                    picture.setScaleX(1);
                    picture.setScaleY(1);
                    setBackgroundAlpha(255);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The last visible child is the one drawn on top; null leaves touches to the default handling.
     */
    private View topChild() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() == VISIBLE) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
