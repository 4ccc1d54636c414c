/*
 * Declares the JNI entry points for model loading, configuration, per-frame face detection and
 * frame info; FsSDKServlet.initSoFiles must load the native libraries before any call.
 */
package com.fenrelin.fcsdk;

import com.fenrelin.fcsdk.bean.FsSDKFaceInfo;
import com.fenrelin.fcsdk.bean.FsSDKFrameInfo;

import java.util.List;

public class FsFaceSDKNative {

    //检测模型
    public static native int NLoadingModel(String modelPath);
    public static native boolean NIsModelLoaded();

    //检测帧数据, 返回人脸信息
    public static native List<FsSDKFaceInfo>  NJDCNLiveDetectFrame(byte[] bytes,int width,int height);

    public static native void setFaceConfig(FsFaceConfig config);
    public static native FsSDKFrameInfo getFrameInfo();
    public static native void detectResume();
}
