// Stand-in for the face SDK's native engine (libjdface / libJDCNSDK and their model files): a
// Robolectric shadow of FsFaceSDKNative, registered in src/test/resources/robolectric.properties.
// It finds the bright face region of each NV21 preview frame, counts frame statistics, walks the
// configured liveness actions (a few good frames each) and reports through the same upcall the
// native library makes, FsSDKServlet.onFaceSDKDetectCallBack.
package com.fenrelin.fcsdk;

import com.fenrelin.fcsdk.bean.FsFaceImgData;
import com.fenrelin.fcsdk.bean.FsSDKFaceDataInfo;
import com.fenrelin.fcsdk.bean.FsSDKFaceInfo;
import com.fenrelin.fcsdk.bean.FsSDKFaceRect;
import com.fenrelin.fcsdk.bean.FsSDKFrameInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Implements(FsFaceSDKNative.class)
public class FsFaceEngineStandIn {
    static final int ACTION_FRAMES = 3;
    static String modelPath;
    static FsFaceConfig config;
    static FsSDKFrameInfo stats = new FsSDKFrameInfo();
    static int good;          // good frames in the current step
    static int step;          // 0 = still face, then one step per action
    static boolean done;
    static final List<FsFaceImgData> images = new ArrayList<>();
    static FsSDKServlet servlet;

    @Implementation
    protected static synchronized int NLoadingModel(String path) {
        if (path != null && new File(path).isDirectory()) {
            modelPath = path;
            return 1;
        }
        return 0;
    }

    @Implementation
    protected static synchronized boolean NIsModelLoaded() {
        return modelPath != null;
    }

    @Implementation
    protected static synchronized void setFaceConfig(FsFaceConfig faceConfig) {
        config = faceConfig;
    }

    @Implementation
    protected static synchronized FsSDKFrameInfo getFrameInfo() {
        FsSDKFrameInfo copy = new FsSDKFrameInfo();
        copy.find_face = stats.find_face;
        copy.frame_blink = stats.frame_blink;
        copy.frame_blur = stats.frame_blur;
        copy.frame_far = stats.frame_far;
        copy.frame_near = stats.frame_near;
        copy.frame_num = stats.frame_num;
        copy.frame_out = stats.frame_out;
        copy.frame_pose = stats.frame_pose;
        return copy;
    }

    @Implementation
    @Resetter
    public static synchronized void detectResume() {
        stats = new FsSDKFrameInfo();
        good = 0;
        step = 0;
        done = false;
        images.clear();
    }

    @Implementation
    protected static List<FsSDKFaceInfo> NJDCNLiveDetectFrame(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height) {
            return Collections.emptyList();
        }
        FsSDKFaceInfo face = findFace(nv21, width, height);
        int code;
        int action;
        FsFaceImgData[] result = null;
        synchronized (FsFaceEngineStandIn.class) {
            if (done || config == null) {
                return face == null ? Collections.<FsSDKFaceInfo>emptyList() : Collections.singletonList(face);
            }
            stats.frame_num++;
            int[] actions = config.getLiveMode() == FsEngineConstantsImpl.FACE_PIC_MODEL_SILENCE ? new int[0] : config.getActionList();
            action = step == 0 ? FsEngineConstantsImpl.ACTION_TYPE_NONE : actions[step - 1];
            float area = face == null ? 0 : face.faceRect.width * face.faceRect.height / (float) (width * height);
            if (face == null) {
                stats.frame_out++;
                code = step > 0 ? FsEngineConstantsImpl.CALLBACK_TYPE_FACE_DISCONTINUE : FsEngineConstantsImpl.CALLBACK_TYPE_FACE_LOST;
                done = step > 0;
            } else if (area < 0.05f) {
                stats.frame_far++;
                code = FsEngineConstantsImpl.CALLBACK_TYPE_FACE_TOO_FAR;
            } else if (area > 0.6f) {
                stats.frame_near++;
                code = FsEngineConstantsImpl.CALLBACK_TYPE_FACE_TOO_NEAR;
            } else if (face.faceBrightness < config.getThBrightness()) {
                code = FsEngineConstantsImpl.CALLBACK_TYPE_FACE_TOO_DARK;
            } else {
                stats.find_face++;
                if (action == FsEngineConstantsImpl.ACTION_TYPE_BLINK) {
                    stats.frame_blink++;
                }
                good++;
                code = FsEngineConstantsImpl.CALLBACK_TYPE_DID_FIND_FACE;
                if (good >= (step == 0 ? Math.max(1, config.getContinueStaticTimes()) : ACTION_FRAMES)) {
                    images.add(image(nv21, width, height));
                    if (step == 0) {
                        images.add(image(nv21, width, height));
                    }
                    good = 0;
                    if (step < actions.length) {
                        step++;
                        action = actions[step - 1];
                        code = FsEngineConstantsImpl.CALLBACK_TYPE_ACTION_CHANGE;
                    } else {
                        done = true;
                        code = FsEngineConstantsImpl.CALLBACK_TYPE_SUCCESS;
                        result = images.toArray(new FsFaceImgData[0]);
                    }
                }
            }
        }
        FsSDKFaceDataInfo info = new FsSDKFaceDataInfo();
        info.all_face_info = face != null ? face : new FsSDKFaceInfo();
        if (info.all_face_info.faceRect == null) {
            info.all_face_info.faceRect = new FsSDKFaceRect();
        }
        upcall(result, code, action, new FsSDKFaceDataInfo[]{info});
        return face == null ? Collections.<FsSDKFaceInfo>emptyList() : Collections.singletonList(face);
    }

    /** The face is the box of pixels clearly brighter than the frame's mean luminance. */
    static FsSDKFaceInfo findFace(byte[] nv21, int width, int height) {
        long sum = 0;
        for (int i = 0; i < width * height; i++) {
            sum += nv21[i] & 0xff;
        }
        int mean = (int) (sum / (width * height));
        int minX = width, minY = height, maxX = -1, maxY = -1, count = 0;
        long faceSum = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                if (luma > mean + 40) {
                    count++;
                    faceSum += luma;
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        if (count < width * height / 100) {
            return null;
        }
        FsSDKFaceInfo face = new FsSDKFaceInfo();
        face.faceRect = new FsSDKFaceRect();
        face.faceRect.x0 = minX;
        face.faceRect.y0 = minY;
        face.faceRect.width = maxX - minX + 1;
        face.faceRect.height = maxY - minY + 1;
        face.faceBrightness = faceSum / (float) count / 255f;
        face.faceYaw = ((minX + maxX) / 2f - width / 2f) / width * 60f;
        face.facePitch = ((minY + maxY) / 2f - height / 2f) / height * 60f;
        face.faceBlur = 0.05f;
        face.landmarks = new int[]{minX, minY, maxX, maxY};
        return face;
    }

    /** A quarter-size grey copy of the frame, as ARGB pixels. */
    static FsFaceImgData image(byte[] nv21, int width, int height) {
        int w = Math.max(1, width / 4);
        int h = Math.max(1, height / 4);
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int luma = nv21[y * 4 * width + x * 4] & 0xff;
                pixels[y * w + x] = 0xff000000 | luma << 16 | luma << 8 | luma;
            }
        }
        FsFaceImgData data = new FsFaceImgData();
        data.imgIntArray = pixels;
        data.img_width = w;
        data.img_height = h;
        return data;
    }

    private static void upcall(FsFaceImgData[] images, int code, int action, FsSDKFaceDataInfo[] faces) {
        try {
            synchronized (FsFaceEngineStandIn.class) {
                if (servlet == null) {
                    servlet = new FsSDKServlet();
                }
            }
            Method method = FsSDKServlet.class.getDeclaredMethod("onFaceSDKDetectCallBack",
                    FsFaceImgData[].class, int.class, int.class, FsSDKFaceDataInfo[].class);
            method.setAccessible(true);
            method.invoke(servlet, images, code, action, faces);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
