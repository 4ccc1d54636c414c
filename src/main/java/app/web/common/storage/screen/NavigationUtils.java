package app.web.common.storage.screen;

import android.app.Activity;

import app.base.core.ui.util.display.ScreenUtil;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return ScreenUtil.getStatusBarHeight(activity);
    }
}
