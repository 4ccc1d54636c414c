/*
 * Registers a method-channel handler on the Flutter engine that dispatches Dart calls by method
 * name. Each handler gets the call's argument map and its pending Result and sends it to
 * GalleryManager or the preview page; unknown names answer notImplemented. Activity results are
 * forwarded to GalleryManager together with their request code.
 */
package com.jd.jdfocus.main;

import android.content.Intent;

import com.jd.jdfocus.app.GalleryManager;
import com.jd.jdfocus.libvideo.ActivityImagePreview;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * The Flutter page: the Dart side's media calls (openCamera, openGallery, startVideoActivity) go to
 * GalleryManager and the preview, and the pages' results come back to GalleryManager.
 */
public class FlutterMainActivity extends FlutterActivity {
    public static final String CHANNEL = "com.jd.jdfocus/media";

    /** The pending Dart call of each request code. */
    public static Map<Integer, MethodChannel.Result> mapResult = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL).setMethodCallHandler((call, result) -> {
            // Arguments that are not a map, including none at all, become an empty map, so
            // handlers can read keys without a null check.
            Map<String, Object> params = call.arguments instanceof Map ? (Map<String, Object>) call.arguments : new HashMap<>();
            switch (call.method) {
                case "openCamera":
                    GalleryManager.Companion.getInstance().openCamera(this, params, result);
                    break;
                case "openGallery":
                    // Only a Boolean true turns on multiple selection; a missing key or the string
                    // "true" gives single selection.
                    GalleryManager.Companion.getInstance().openGallery(this, Boolean.TRUE.equals(params.get("selectMore")), params, result);
                    break;
                case "startVideoActivity":
                    ActivityImagePreview.startVideoActivity(this, params, result);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GalleryManager.Companion.getInstance().onActivityResult(requestCode, data);
    }
}
