package lib.mobile.framework.support.permission;

import android.Manifest;
import android.app.Activity;

/**
 * Asks for reading and writing the shared storage.
 */
public abstract class DownloadTask extends PermissionRequest {

    public DownloadTask(Activity activity) {
        super(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
