package app.web.common.storage.permission;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * An action that needs the camera: runs at once when the permission is held, else the page asks for
 * it ({@link PermissionHelper#REQUEST_CODE}).
 */
public abstract class PermissionAction {
    private final Fragment fragment;

    public PermissionAction(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onGranted();

    public void request(Fragment page) {
        if (ContextCompat.checkSelfPermission(page.requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            onGranted();
        } else {
            page.requestPermissions(new String[]{Manifest.permission.CAMERA}, PermissionHelper.REQUEST_CODE);
        }
    }
}
