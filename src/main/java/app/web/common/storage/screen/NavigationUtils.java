package app.web.common.storage.screen;

import android.app.Activity;

import app.base.core.ui.util.display.ScreenUtil;
import android.content.Context;
import android.content.res.Resources;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return ScreenUtil.getStatusBarHeight(activity);
    }


    /** The system navigation bar's height in pixels, 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
