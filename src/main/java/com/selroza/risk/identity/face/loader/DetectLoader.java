/*
 * Runs one detection pass per loader. On the first load after FaceDetectStatusPool asks for a new
 * round, it pushes a config Bundle to FsEngine and resumes it. It then passes the frame to
 * FsSDKServlet.detectFaceFrame and wraps the faces it finds in a Bundle. The round flag is shared
 * static state, so only the pass that takes it reconfigures the engine.
 */
package com.selroza.risk.identity.face.loader;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.fenrelin.fcsdk.FsEngine;
import com.fenrelin.fcsdk.FsEngineConstantsImpl;
import com.fenrelin.fcsdk.FsSDKServlet;
import com.selroza.risk.identity.face.pool.FaceDetectStatusPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the face engine on one preview frame. At the start of a round it configures the engine
 * with the round's actions, the frame and view sizes and the camera's rotation (still face only
 * when there are no actions or detection was downgraded). Result: "FsSDKFaceInfoList", one bundle
 * per face found (empty when none or no frame yet).
 */
public class DetectLoader extends AsyncTaskLoader<Bundle> {
    /**
     * Pause used when there is no frame, so a caller that reloads at once doesn't spin.
     */
    private static final long WAIT_FOR_FRAME_MS = 30;
    private final byte[] frame;
    private final int previewWidth;
    private final int previewHeight;
    private final int surfaceWidth;
    private final int surfaceHeight;
    private final int degrees;
    private final List<String> actions;

    public DetectLoader(Context context, byte[] frame, int previewWidth, int previewHeight, int surfaceWidth,
                        int surfaceHeight, int degrees, List<String> actions) {
        super(context);
        this.frame = frame;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
        this.degrees = degrees;
        this.actions = actions;
    }

    @Override
    protected void onStartLoading() {
        // Every start, including a restart, runs a fresh load; no earlier result is reused.
        forceLoad();
    }

    @Override
    public Bundle loadInBackground() {
        // takeResume clears the flag, so the config is sent once per requested round, not once per
        // frame.
        if (FaceDetectStatusPool.takeResume()) {
            Bundle config = new Bundle();
            int[] actionList = new int[actions == null ? 0 : actions.size()];
            for (int i = 0; i < actionList.length; i++) {
                // Action codes must be numeric strings: for example, ["1003","1004"] becomes
                // {1003, 1004}, while a non-number throws NumberFormatException out of the load.
                actionList[i] = Integer.parseInt(actions.get(i));
            }
            // Null or empty actions, or a downgrade, choose the still-face mode; two actions with
            // no downgrade choose silence-and-action.
            boolean still = actionList.length == 0 || FaceDetectStatusPool.isDownGrade();
            config.putInt("liveMode", still ? FsEngineConstantsImpl.FACE_PIC_MODEL_SILENCE : FsEngineConstantsImpl.FACE_PIC_MODEL_SILENCE_AND_ACTION);
            config.putIntArray("actionList", actionList);
            config.putInt("camera_width", previewWidth);
            config.putInt("camera_height", previewHeight);
            config.putInt("preview_width", surfaceWidth);
            config.putInt("preview_height", surfaceHeight);
            config.putInt("cameraInfo_orientation_degrees", degrees);
            FsEngine.getInstance().setFaceSDKConfig(config);
            FsEngine.getInstance().detectFaceSDKResume();
        }
        ArrayList<Bundle> faces = new ArrayList<>();
        if (frame == null) {
            try {
                Thread.sleep(WAIT_FOR_FRAME_MS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that cancellation can still see it.
                Thread.currentThread().interrupt();
            }
        } else {
            faces.addAll(FsSDKServlet.detectFaceFrame(frame, previewWidth, previewHeight));
        }
        Bundle result = new Bundle();
        result.putSerializable("FsSDKFaceInfoList", faces);
        return result;
    }
}
