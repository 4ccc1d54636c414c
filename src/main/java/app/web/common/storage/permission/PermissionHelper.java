package app.web.common.storage.permission;

import android.app.Activity;

import sdkbase.common.window.OverlayPermissionManager;

public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void requestOverlayPermission(Activity activity) {
        OverlayPermissionManager.getInstance().requestPermission(activity);
    }
}
