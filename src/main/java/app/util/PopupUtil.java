package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * What happens to the anchor when a touch falls outside a popup over it.
 */
public final class PopupUtil {
    private PopupUtil() {
    }

    /** The anchor (an input field) takes focus back and the keyboard shows for it. */
    public static void handleOutsideTouch(Context context, View anchor) {
        anchor.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(anchor, 0);
        }
    }
}
