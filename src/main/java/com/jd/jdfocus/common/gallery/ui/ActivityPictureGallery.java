package com.jd.jdfocus.common.gallery.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jd.jdfocus.common.gallery.ui.entity.ImageState;

import java.util.ArrayList;

/**
 * The gallery: opens the device's pictures and videos in the picker (ActivityImageSelect, folder
 * mode) and hands what is sent back to its caller. In: selectMore, maxNum (the limit when
 * selecting more, else one), requestCode.
 */
public class ActivityPictureGallery extends AppCompatActivity {
    /** Whether the picker offers sending originals. */
    public static boolean showOrigin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent in = getIntent();
        int max = in.getBooleanExtra("selectMore", false) ? in.getIntExtra("maxNum", 9) : 1;
        Intent picker = new Intent(this, ActivityImageSelect.class)
                .putExtra(ActivityImageSelect.IMAGE_ALL, false)
                .putExtra(ActivityImageSelect.IMAGE_TYPE, ActivityImageSelect.TYPE_SINGLE)
                .putExtra(ActivityImageSelect.SELECTED_TOTAL, max)
                .putExtra(ActivityImageSelect.IMAGE_ORIGINAL_PATHS, new ArrayList<ImageState>());
        startActivityForResult(picker, in.getIntExtra("requestCode", 0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("send", false)) {
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
