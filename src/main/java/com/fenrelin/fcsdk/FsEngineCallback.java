package com.fenrelin.fcsdk;

import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

/**
 * What the face SDK reports to its host: the result of loading the engine and every detection
 * callback (callbackType is one of the CALLBACK_TYPE codes, actionType the current action).
 */
public interface FsEngineCallback {
    void onFaceSdkInitResult(int resultCode, String resultMsg);

    void onFaceDetectCallBack(List<Bitmap> faceImages, List<byte[]> imgDataList, Bundle paramsBundle, int actionType, int callbackType);
}
