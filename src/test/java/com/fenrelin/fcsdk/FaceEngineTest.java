/*
 * Robolectric test of face detection through FsSDKServlet. start() loads the native files,
 * registers a callback that records each result code and JPEG count, then configures the engine
 * with an action list and resumes detection. The test then feeds synthetic NV21 frames with a
 * bright rectangle until a success code arrives, and checks the last callback.
 */
package com.fenrelin.fcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Detection through FsSDKServlet: per-frame face bundles and the liveness pictures sent on success. */
@RunWith(RobolectricTestRunner.class)
public class FaceEngineTest {
    /**
     * Frames are 160 × 120, so an NV21 buffer is 160 × 120 × 3 / 2 = 28,800 bytes.
     */
    private static final int W = 160;
    private static final int H = 120;
    private final List<Integer> codes = new ArrayList<>();
    private final List<Integer> images = new ArrayList<>();

    private static byte[] frame(boolean face, int faceLuma) {
        // Only the 19,200 luma bytes are written; the chroma half stays zero.
        byte[] nv21 = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                // The face is the box where |x − 80| < 32 and |y − 60| < 40, so 63 × 79 pixels at
                // the centre; every other pixel has luma 20.
                boolean inside = face && Math.abs(x - W / 2) < W / 5 && Math.abs(y - H / 2) < H / 3;
                nv21[y * W + x] = (byte) (inside ? faceLuma : 20);
            }
        }
        return nv21;
    }

    private void start(int... actions) {
        // The native files must load first; the callback is then set before the config and resume,
        // so no result goes unrecorded.
        assertTrue(FsSDKServlet.initSoFiles());
        FsEngine.getInstance().setFaceSDKCallback(new FsEngineCallback() {
            @Override
            public void onFaceSdkInitResult(int code, String msg) {
            }

            @Override
            public void onFaceDetectCallBack(List<Bitmap> faces, List<byte[]> jpegs, Bundle info, int action, int code) {
                codes.add(code);
                images.add(jpegs.size());
            }
        });
        Bundle config = new Bundle();
        config.putInt("liveMode", 1002);
        config.putIntArray("actionList", actions);
        config.putInt("continueStaticTimes", 2);
        config.putFloat("thBrightness", 0.5f);
        FsEngine.getInstance().setFaceSDKConfig(config);
        FsEngine.getInstance().detectFaceSDKResume();
    }

    @Test
    public void framesGiveFaceBundlesAndSuccessSendsThePictures() {
        start(1003, 1002);
        // At most 20 frames are fed, stopping early once a success code is recorded.
        for (int i = 0; i < 20 && !codes.contains(FsEngineConstantsImpl.CALLBACK_TYPE_SUCCESS); i++) {
            List<Bundle> faces = FsSDKServlet.detectFaceFrame(frame(true, 200), W, H);
            assertEquals(1, faces.size());
            // A face filled with luma 200 reports a brightness of 200 / 255 ≈ 0.784, within 0.01.
            assertEquals(200 / 255f, faces.get(0).getFloat("faceBrightness"), 0.01f);
        }
        // still, still (never sent), blink, mouth: three JPEGs on success
        assertEquals(FsEngineConstantsImpl.CALLBACK_TYPE_SUCCESS, (int) codes.get(codes.size() - 1));
        assertEquals(3, (int) images.get(images.size() - 1));
    }
}
