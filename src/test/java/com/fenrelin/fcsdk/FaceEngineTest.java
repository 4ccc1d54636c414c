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

/** Detection through FsSDKServlet: per-frame faces, result codes, liveness images. */
@RunWith(RobolectricTestRunner.class)
public class FaceEngineTest {
    private static final int W = 160;
    private static final int H = 120;
    private final List<String> calls = new ArrayList<>();
    private final List<Integer> images = new ArrayList<>();

    private static byte[] frame(boolean face, int faceLuma) {
        byte[] nv21 = new byte[W * H * 3 / 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean inside = face && Math.abs(x - W / 2) < W / 5 && Math.abs(y - H / 2) < H / 3;
                nv21[y * W + x] = (byte) (inside ? faceLuma : 20);
            }
        }
        return nv21;
    }

    private void start(int... actions) {
        assertTrue(FsSDKServlet.initSoFiles());
        FsEngine.getInstance().setFaceSDKCallback(new FsEngineCallback() {
            @Override
            public void onFaceSdkInitResult(int code, String msg) {
            }

            @Override
            public void onFaceDetectCallBack(List<Bitmap> faces, List<byte[]> jpegs, Bundle info, int action, int code) {
                calls.add(code + "/" + action);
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
    public void framesWalkTheActionsToSuccess() {
        start(1003, 1002);
        for (int i = 0; i < 2 + 3 + 3; i++) {
            List<Bundle> faces = FsSDKServlet.detectFaceFrame(frame(true, 200), W, H);
            assertEquals(1, faces.size());
            assertEquals(200 / 255f, faces.get(0).getFloat("faceBrightness"), 0.01f);
        }
        assertEquals("[1003/1000, 1004/1003, 1003/1003, 1003/1003, 1004/1002, 1003/1002, 1003/1002, 1001/1002]", calls.toString());
        // still, still (never sent), blink, mouth: three JPEGs on success
        assertEquals(3, (int) images.get(images.size() - 1));
        assertEquals(8, FsEngine.getInstance().getFaceSDKFrameInfo().getFind_face());
    }

    @Test
    public void lostFaceAndBadFramesGiveTheirCodes() {
        start(1003);
        FsSDKServlet.detectFaceFrame(frame(false, 0), W, H);
        FsSDKServlet.detectFaceFrame(frame(true, 100), W, H);
        FsSDKServlet.detectFaceFrame(frame(true, 200), W, H);
        FsSDKServlet.detectFaceFrame(frame(true, 200), W, H);
        FsSDKServlet.detectFaceFrame(frame(false, 0), W, H);
        // no face yet: 1002; dim face: 1014; face lost during an action: 1015
        assertEquals("[1002/1000, 1014/1000, 1003/1000, 1004/1003, 1015/1003]", calls.toString());
        assertEquals(2, FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_out());
    }
}
