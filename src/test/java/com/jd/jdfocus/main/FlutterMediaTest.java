/*
 * Robolectric tests of the media calls on FlutterMainActivity's method channel. call() invokes a
 * method as if from Dart on the engine's executor, settles the main looper and returns an Answers
 * that has collected the replies. The tests count and parse those replies. They cover openCamera
 * with a capture, openGallery run twice with a 1600 × 800 picture, a cancelled gallery pick, and
 * startVideoActivity with an expiry confirmed through a dialog.
 */
package com.jd.jdfocus.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.jd.jdfocus.EventBus.EventObj;
import com.jd.jdfocus.app.GalleryManager;
import com.jd.jdfocus.common.gallery.ui.ActivityImageSelect;
import com.jd.jdfocus.common.gallery.util.ImageSelectUtils;
import com.jd.jdfocus.libvideo.ActivityImagePreview;
import com.quanorio.csa.AppDriver;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.core.event.EventBus2;

/** The media calls of the Flutter page: camera, gallery and the expiring preview. */
@RunWith(RobolectricTestRunner.class)
public class FlutterMediaTest {
    private final AppDriver app = new AppDriver();
    private FlutterMainActivity page;

    /** What the Dart side gets back. */
    static class Answers implements MethodChannel.Result {
        /**
         * Replies are kept in arrival order; error and notImplemented add marker strings, so tests
         * can compare the whole list, as in List.of("error").
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void success(Object result) {
            got.add(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            got.add("error");
        }

        @Override
        public void notImplemented() {
            got.add("not implemented");
        }
    }

    @Before
    public void start() throws Exception {
        AppDriver.startServer();
        // The server is started and the camera, audio and storage permissions are granted before
        // the activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page = app.start(FlutterMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), FlutterMainActivity.class));
    }

    private Answers call(String method, Map<String, Object> arguments) {
        Answers answers = new Answers();
        page.getFlutterEngine().getDartExecutor().invokeFromDart(null, method, arguments, answers);
        // Settling runs the queued looper work, so replies posted there are in answers when it
        // returns.
        app.settle();
        return answers;
    }

    @Test
    public void cameraCallAnswersWithThePictureTaken() throws Exception {
        Answers answers = call("openCamera", new HashMap<>());
        // One tap on the capture button must yield exactly one reply: a JSON string whose params
        // give typeString "0", width 1600, and a length equal to the size of the file at localUrl.
        app.click("recorded_capture");

        assertEquals(1, answers.got.size());
        JSONObject params = new JSONObject((String) answers.got.get(0)).getJSONObject("params");
        assertEquals("0", params.getString("typeString"));
        assertEquals(1600, params.getInt("width"));
        assertEquals(new File(params.getString("localUrl")).length(), params.getInt("length"));
    }

    @Test
    public void galleryCallSendsTheChosenPictureAtScreenWidthEveryTime() throws Exception {
        // The JPEG is written under DCIM/Camera so the image selector lists it.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File wide = new File(dir, "wide.jpg");
        try (FileOutputStream out = new FileOutputStream(wide)) {
            Bitmap.createBitmap(1600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("selectMore", true);
        arguments.put("maxNum", 9);
        int screenWidth = page.getResources().getDisplayMetrics().widthPixels;

        // The second round shows that a new openGallery call is answered again after the first
        // call ignored its extra result.
        for (int round = 0; round < 2; round++) {
            Answers answers = call("openGallery", arguments);
            assertTrue(app.current() instanceof ActivityImageSelect);
            app.click("activity_image_select_sel").click("right_title");

            assertEquals(1, answers.got.size());
            JSONObject asset = new JSONObject((String) answers.got.get(0)).getJSONArray("params").getJSONObject(0);
            assertEquals(screenWidth, asset.getInt("width"));
            // The 1600 × 800 picture comes back scaled to the screen width w with height w / 2,
            // keeping its 2:1 shape.
            assertEquals(screenWidth / 2, asset.getInt("height"));
            assertTrue(new File(asset.getString("localUrl")).isFile());

            // a second result for the same call is not answered again
            ArrayList<ImageSelectUtils.ImageInfo> again = new ArrayList<>();
            again.add(new ImageSelectUtils.ImageInfo(null, wide.getPath(), null, null, null, 1, 0, 0, 0, 1, null, 0, 0));
            // The extra result is handed straight to GalleryManager with request code 101,
            // skipping the selector page.
            GalleryManager.Companion.getInstance().onActivityResult(101, new Intent().putExtra(ImageSelectUtils.SELECTED_IMAGES, again));
            app.settle();
            assertEquals(1, answers.got.size());
        }
    }

    @Test
    public void cancelledGalleryPickAnswersWithAnError() {
        Answers answers = call("openGallery", new HashMap<>());
        assertTrue(app.current() instanceof ActivityImageSelect);
        // Leaving the selector without a choice must give exactly one reply, the error marker.
        app.back();
        assertEquals(List.of("error"), answers.got);
    }

    @Test
    public void expiringPreviewAsksBeforeLeavingAndAnswersOnce() {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("localPath", "");
        arguments.put("url", "https://media.example/media/clip.mp4");
        arguments.put("duration", 12);
        arguments.put("thumbWidth", 320);
        arguments.put("thumbHeight", 240);
        arguments.put("expire", 5);
        arguments.put("x-token", "t1");
        arguments.put("thumbnail", "https://media.example/media/cover.png");
        Answers answers = call("startVideoActivity", arguments);
        ActivityImagePreview preview = (ActivityImagePreview) app.current();
        // Waits up to 50 settles for the thumbnail to load into fake_page, then requires that it
        // arrived.
        for (int i = 0; i < 50 && ((ImageView) app.view("fake_page")).getDrawable() == null; i++) {
            app.settle();
        }
        assertNotNull(((ImageView) app.view("fake_page")).getDrawable());

        EventBus2.getInstance().post(new EventObj(16384, 5));
        // After the event is posted, close does not finish the preview and opens a dialog instead.
        app.click("activity_image_preview_close");
        assertFalse(preview.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.settle();

        assertTrue(preview.isFinishing());
        assertEquals(1, answers.got.size());
        assertEquals(5, ((Map<?, ?>) answers.got.get(0)).get("expire"));
    }
}
