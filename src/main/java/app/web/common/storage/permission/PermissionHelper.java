package app.web.common.storage.permission;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import sdkbase.common.window.OverlayPermissionManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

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

    /** Told which permissions of a runtime request were granted and which denied. */
    public interface PermissionListener {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Hands a request's answer to receiver (a PermissionListener): the granted ones, then the denied ones. */
    public static void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (receiver instanceof PermissionListener) {
            if (!granted.isEmpty()) {
                ((PermissionListener) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionListener) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /** Some permission was refused and may be asked for again. */
    public static boolean somePermissionDenied(Activity activity, String[] perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    /** Some refused permission may no longer be asked for ("don't ask again"). */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!hasPermissions(activity, perm) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }
}
