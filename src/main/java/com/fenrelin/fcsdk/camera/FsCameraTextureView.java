/*
 * TextureView that shows the preview of its own FsCameraProxy. It opens the camera and starts the
 * preview from three places: attaching to a window, the surface texture becoming available, and a
 * forwarded permission grant. Because openCamera returns true when the camera is already open,
 * whichever of these comes later just passes in the texture and size again. Detaching or losing
 * the texture releases the camera.
 */
package com.fenrelin.fcsdk.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The face SDK's camera preview: shows the front camera while attached and keeps it open through
 * its FsCameraProxy.
 */
public class FsCameraTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private final FsCameraProxy cameraProxy;

    public FsCameraTextureView(Context context) {
        this(context, null);
    }

    public FsCameraTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraProxy = new FsCameraProxy(context);
        setSurfaceTextureListener(this);
    }

    public FsCameraProxy getCameraProxy() {
        return cameraProxy;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On attach the texture may not exist yet, so startPreview can get null and run without a
        // texture until onSurfaceTextureAvailable passes one in.
        if (cameraProxy.openCamera()) {
            cameraProxy.startPreview(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cameraProxy.releaseCamera();
        super.onDetachedFromWindow();
    }

    /** The host forwards the permission answer; a grant opens the camera. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request was cancelled, so the length is checked
        // before index 0 is read.
        if (requestCode == FsCameraProxy.REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && cameraProxy.openCamera()) {
            cameraProxy.startPreview(getSurfaceTexture(), getWidth(), getHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (cameraProxy.openCamera()) {
            cameraProxy.startPreview(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        cameraProxy.releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // released.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
