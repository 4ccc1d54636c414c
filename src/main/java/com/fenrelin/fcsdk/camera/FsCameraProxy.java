/*
 * Opens one camera (the first front-facing one, else camera 0), sizes and rotates its preview, and
 * sends each frame into a pool of two NV21-sized buffers. openCamera must succeed before
 * startPreview has any effect, and releaseCamera resets mCamera so a later openCamera opens the
 * camera again. Frames arrive in onPreviewFrame, which calls the persistent preview callback and
 * then the one-shot callback, which it clears. The preview sizes, the sensor orientation and the
 * view size are stored for callers to read through the getters.
 */
package com.fenrelin.fcsdk.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * The front camera behind FsCameraTextureView: opens it once the camera permission is granted,
 * picks the preview size and orientation, and hands every preview frame to the host's preview
 * callback and, once, to a one-shot callback.
 */
public class FsCameraProxy implements Camera.PreviewCallback {
    /**
     * Request code used when asking for the camera permission; the host must pass the answer with
     * this same code to FsCameraTextureView.onRequestPermissionsResult, which compares against it.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 0x46;
    /**
     * The target is 640 by 480, an area of 307200 pixels, which bestSize tries to come closest to.
     */
    private static final int WANTED_WIDTH = 640;
    private static final int WANTED_HEIGHT = 480;

    private final Context context;
    private Camera mCamera;
    private Camera.PreviewCallback previewCallback;
    private Camera.PreviewCallback oneShotCallback;
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mSurFaceViewPreviewWidth;
    private int mSurFaceViewPreviewHeight;
    /**
     * The sensor's own orientation (for example 270 on many front cameras), stored without any
     * adjustment for display rotation.
     */
    private int degrees_for_pre;

    public FsCameraProxy(Context context) {
        this.context = context;
    }

    /** Opens the front camera (or the first one); without permission it asks for it first. */
    public boolean openCamera() {
        // Calling this again while a camera is open does nothing and reports success, so callers
        // can call it on every lifecycle event.
        if (mCamera != null) {
            return true;
        }
        // Without the permission this returns false right after asking, and the caller must call
        // openCamera again once the permission is granted. A context that is not an Activity gets
        // no prompt at all.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            }
            return false;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return false;
        }
        // If no camera faces front, the loop ends without a match and camera 0 is used.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        // Reread the info, because after a loop with no front match info holds the last camera's
        // data, not that of camera 0.
        Camera.getCameraInfo(cameraId, info);
        try {
            // Camera.open throws a RuntimeException when the camera is busy or unavailable;
            // mCamera then stays null and openCamera can be tried again.
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return false;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        Camera.Size size = bestSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            mCamera.setParameters(parameters);
        }
        // Read the size back from the camera so the stored size is correct even when bestSize gave
        // null and the default size was kept.
        Camera.Size preview = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = preview.width;
        mPreviewHeight = preview.height;
        degrees_for_pre = info.orientation;
        // Example: a front sensor at 270 with the screen at rotation 0 gives 270, and
        // setDisplayOrientation then gets (360-270)%360 = 90, which undoes the front preview's
        // mirroring. A back sensor at 90 with the screen at rotation 90 gives (90-90+360)%360 = 0.
        int display = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (info.orientation + displayDegrees()) % 360
                : (info.orientation - displayDegrees() + 360) % 360;
        mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - display) % 360 : display);
        // NV21, the default preview format, uses 12 bits per pixel, so 640x480 needs 640*480*3/2 =
        // 460800 bytes.
        int frameSize = mPreviewWidth * mPreviewHeight * 3 / 2;
        // With setPreviewCallbackWithBuffer the camera fills only buffers queued here, so these
        // two arrays are the whole pool; each data array passed to onPreviewFrame is one of them.
        mCamera.addCallbackBuffer(new byte[frameSize]);
        mCamera.addCallbackBuffer(new byte[frameSize]);
        mCamera.setPreviewCallbackWithBuffer(this);
        return true;
    }

    /**
     * Picks the size whose area is closest to 640x480; on a tie the earlier size wins. Example:
     * 1280x720 is off by 614400 and 320x240 is off by 230400, so 320x240 is chosen. A null or
     * empty list gives null.
     */
    private Camera.Size bestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - WANTED_WIDTH * WANTED_HEIGHT)
                        < Math.abs(best.width * best.height - WANTED_WIDTH * WANTED_HEIGHT)) {
                    best = size;
                }
            }
        }
        return best;
    }

    /**
     * Turns the display's rotation constant into degrees; a context that is not an Activity counts
     * as 0.
     */
    private int displayDegrees() {
        if (!(context instanceof Activity)) {
            return 0;
        }
        switch (((Activity) context).getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The view size is stored even when no camera is open. A null texture leaves any earlier
     * texture in place, and a failure is only printed.
     */
    public void startPreview(SurfaceTexture texture, int width, int height) {
        mSurFaceViewPreviewWidth = width;
        mSurFaceViewPreviewHeight = height;
        if (mCamera == null) {
            return;
        }
        try {
            if (texture != null) {
                mCamera.setPreviewTexture(texture);
            }
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Take and clear the one-shot first so that it runs for exactly one frame even if it
        // registers itself again; the persistent callback still runs before it.
        Camera.PreviewCallback oneShot = oneShotCallback;
        oneShotCallback = null;
        if (previewCallback != null) {
            previewCallback.onPreviewFrame(data, camera);
        }
        if (oneShot != null) {
            oneShot.onPreviewFrame(data, camera);
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
    }

    /**
     * Replaces any one-shot still waiting; only the last one set runs.
     */
    public void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
        oneShotCallback = callback;
    }

    public void releaseCamera() {
        if (mCamera != null) {
            // Detach this callback before stopping and releasing, so no frame arrives for a
            // released camera; clearing mCamera lets openCamera reopen it.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Zero until openCamera first succeeds.
     */
    public int getmPreviewWidth() {
        return mPreviewWidth;
    }

    public int getmPreviewHeight() {
        return mPreviewHeight;
    }

    public int getmSurFaceViewPreviewWidth() {
        return mSurFaceViewPreviewWidth;
    }

    public int getmSurFaceViewPreviewHeight() {
        return mSurFaceViewPreviewHeight;
    }

    public int getDegrees_for_pre() {
        return degrees_for_pre;
    }
}
