/*
 * Starts the system image-capture intent with a FileProvider URI for a new file in the cache's
 * camera folder. The activity finishes on any result, and returns the file's path only when the
 * capture succeeded and the file is non-empty. The target path is kept in the saved state, so an
 * instance recreated while the camera is open waits for that result instead of starting a second
 * capture.
 */
package app.router.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * jdme://activity/Camera: takes one picture with the back (type_camera 0) or front (1) camera and
 * answers its file path as "result".
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String saved = savedInstanceState == null ? null : savedInstanceState.getString("picture");
        if (saved != null) {
            picture = new File(saved);
            // Returning here keeps a recreated activity from launching another capture and losing
            // the path of the one in progress.
            return;
        }
        File dir = new File(getCacheDir(), "camera");
        dir.mkdirs();
        // The file is named after the current millisecond, so captures taken in different
        // milliseconds never overwrite each other.
        picture = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a provider declared as package name plus ".fileProvider". The
        // write grant lets the camera app fill this private cache file through the URI.
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", picture))
                .putExtra("android.intent.extras.CAMERA_FACING", getIntent().getIntExtra("type_camera", 0))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picture", picture.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The length check rejects a capture that reported OK but wrote nothing. In that case no
        // result is set and the caller receives RESULT_CANCELED.
        if (resultCode == RESULT_OK && picture.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("result", picture.getPath()));
        }
        finish();
    }
}
