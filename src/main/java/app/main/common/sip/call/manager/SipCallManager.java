/*
 * Registers itself as a global layout listener on the activity's decor view when start is called
 * and reports the decor view's new width and height to the listener only when they differ from the
 * last reported size. release unregisters it and drops the listener and callback.
 */
package app.main.common.sip.call.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.sip.call.manager.SipCallListener;

/**
 * Watches the web page's window once started and reports size changes to the page while it listens
 * (it listens while resumed).
 */
public class SipCallManager implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private SipCallListener listener;
    private WebFragmentCallback callback;
    /**
     * Start at 0, so the first layout with a non-zero size is always reported.
     */
    private int width;
    private int height;

    public SipCallManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is reported until this is called.
     */
    public void start() {
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * Must be called to stop listening; otherwise the view tree keeps this object.
     */
    public void release() {
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        listener = null;
        callback = null;
    }

    public void setListener(SipCallListener listener) {
        this.listener = listener;
    }

    public void setCallback(WebFragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        // Layout passes that leave the size unchanged are ignored, so the listener hears only real
        // size changes.
        if (decor.getWidth() == width && decor.getHeight() == height) {
            return;
        }
        width = decor.getWidth();
        height = decor.getHeight();
        if (listener != null) {
            listener.onWindowSizeChanged(width, height);
        }
    }
}
