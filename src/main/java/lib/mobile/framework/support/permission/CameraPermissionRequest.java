package lib.mobile.framework.support.permission;

import android.Manifest;
import android.app.Activity;

/**
 * Asks for the camera and the microphone (the recorder takes pictures and videos).
 */
public abstract class CameraPermissionRequest extends PermissionRequest {

    public CameraPermissionRequest(Activity activity) {
        super(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }
}
