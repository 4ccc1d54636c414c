package app.base.core.ui.util.display;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The system's status bar height, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
