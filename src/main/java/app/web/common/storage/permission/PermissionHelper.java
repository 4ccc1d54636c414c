package app.web.common.storage.permission;

import android.app.Activity;

import sdkbase.common.window.OverlayPermissionManager;
import android.content.pm.PackageManager;

public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void requestOverlayPermission(Activity activity) {
        OverlayPermissionManager.getInstance().requestPermission(activity);
    }

    /** The request code of a {@link PermissionAction}'s request. */
    public static final int REQUEST_CODE = 0x10;

    /** Runs onGranted when the answer to a PermissionAction grants everything, else onDenied (if any). */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                              Runnable onGranted, Runnable onDenied) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Runnable next = granted ? onGranted : onDenied;
        if (next != null) {
            next.run();
        }
    }
}
