// Stand-in for the recorder module's camera page (the device's camera, served by no registry): its
// shutter button takes a picture (a solid frame stands in for the sensor), saves it as a JPEG in
// DCIM/Camera and returns it as the recorder does: result_data_type 2 (image) and intent_path.
package com.jd.jdRecorded.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import com.quanorio.csa.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button shutter = new Button(this);
        shutter.setId(R.id.recorded_capture);
        shutter.setText("capture");
        shutter.setOnClickListener(v -> capture());
        setContentView(shutter);
    }

    private void capture() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap frame = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result_data_type", 2).putExtra("intent_path", photo.getAbsolutePath()));
        finish();
    }
}
