package com.fenrelin.fcsdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.fenrelin.fcsdk.bean.FsSDKFrameInfo;

/**
 * The face SDK's entry: loads the native engine and its models, passes the detector configuration
 * and holds the host's callback, which FsSDKServlet reports detections to.
 */
public class FsEngine {
    private static final FsEngine INSTANCE = new FsEngine();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FsEngineCallback engineCallback;

    public static FsEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the libraries and the models off the main thread; the result reaches the callback set
     * by then: 2001 without camera permission or libraries, 2004 when the models fail, else 1000.
     */
    public void initFaceSDKModel(final Context context) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int code;
                if (ContextCompat.checkSelfPermission(app, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || !FsSDKServlet.initSoFiles()) {
                    code = FsEngineConstantsImpl.ERRORCODE_NO_SUPPORT_CAMERA;
                } else if (!FsSDKServlet.isLoadedModelSuccess() && !FsSDKServlet.initLoadModel(app)) {
                    code = FsEngineConstantsImpl.ERRORCODE_SDK_SO_NOTOK;
                } else {
                    code = FsEngineConstantsImpl.CALLBACK_TYPE_PREPARE_SUCCESS;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FsEngineCallback callback = engineCallback;
                        if (callback != null) {
                            callback.onFaceSdkInitResult(code, code == FsEngineConstantsImpl.CALLBACK_TYPE_PREPARE_SUCCESS ? "ok" : "face sdk not ready");
                        }
                    }
                });
            }
        }).start();
    }

    public void setFaceSDKConfig(Bundle bundle) {
        FsSDKServlet.setFaceConfig(bundle);
    }

    /** Starts a new detection round with the current configuration. */
    public void detectFaceSDKResume() {
        FsSDKServlet.detectResume();
    }

    public void setFaceSDKCallback(FsEngineCallback callback) {
        engineCallback = callback;
    }

    public FsEngineCallback getEngineCallback() {
        return engineCallback;
    }

    public FsSDKFrameInfo getFaceSDKFrameInfo() {
        return FsSDKServlet.getFrameInfo();
    }

    /** Drops the host's callback and the round in progress. */
    public void release() {
        engineCallback = null;
        FsSDKServlet.detectResume();
    }
}
