// Stand-in for the device's camera app (MediaStore.ACTION_IMAGE_CAPTURE): "takes" a picture of the
// camera's sensor size (back 3200x1800, front 1800x3200), writes it as a JPEG to EXTRA_OUTPUT (or, with
// none, answers its file as data) and keeps a copy in the device's Pictures folder.
package stub.device;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraApp extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean front = getIntent().getIntExtra("android.intent.extras.CAMERA_FACING", 0) == 1;
        Bitmap picture = Bitmap.createBitmap(front ? 1800 : 3200, front ? 3200 : 1800, Bitmap.Config.RGB_565);
        picture.eraseColor(front ? Color.rgb(30, 136, 229) : Color.rgb(67, 160, 71));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File copy = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            try (OutputStream out = new FileOutputStream(copy)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            if (output != null) {
                try (OutputStream out = getContentResolver().openOutputStream(output)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
            }
            setResult(RESULT_OK, output != null ? null : new Intent().setData(Uri.fromFile(copy)));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
