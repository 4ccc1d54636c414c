/*
 * Watches a page's global layouts and compares its visible frame with the full root view to guess
 * the soft keyboard's height. Only changes between open and closed reach the listener.
 */
package lib.base.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes over a page, from the page's visible height.
 */
public class ReportParser {
    public interface OnKeyboardChangeListener {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed();
    }

    /**
     * In dp. At density 3 the threshold is 450 px, so smaller gaps count as closed.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 150;
    private final View root;
    private boolean opened;

    public ReportParser(View root) {
        this.root = root;
    }

    public void addKeyboardListener(OnKeyboardChangeListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // The height hidden below the visible frame. For example, 2400 minus a visible
                // bottom of 1500 gives 900.
                int keyboard = root.getRootView().getHeight() - visible.bottom;
                float threshold = MIN_KEYBOARD_HEIGHT * root.getResources().getDisplayMetrics().density;
                // The opened flag lets only a change of state fire, not every layout pass.
                if (keyboard > threshold && !opened) {
                    opened = true;
                    listener.onKeyboardOpened(keyboard);
                } else if (keyboard <= threshold && opened) {
                    opened = false;
                    listener.onKeyboardClosed();
                }
            }
        });
    }
}
