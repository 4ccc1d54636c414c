/*
 * Static facade over FsFaceSDKNative for the face SDK. Callers load the native libraries with
 * initSoFiles, load the model with initLoadModel, and push settings with setFaceConfig, which
 * turns a Bundle of keys into an FsFaceConfig. They then feed camera frames to detectFaceFrame,
 * which returns one Bundle per detected face. The private methods turn a detection result into
 * JPEG bytes and a face Bundle and pass them to the callback held by the FsEngine singleton. The
 * class keeps no fields; state lives in the native layer or in FsEngine.
 */
package com.fenrelin.fcsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenrelin.fcsdk.bean.FsFaceImgData;
import com.fenrelin.fcsdk.bean.FsSDKFaceDataInfo;
import com.fenrelin.fcsdk.bean.FsSDKFaceInfo;
import com.fenrelin.fcsdk.bean.FsSDKFrameInfo;
import com.fenrelin.fcsdk.utils.FsBitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class FsSDKServlet {
    /**
     * Asks Android for the app-private directory "caffe" (mode 0, MODE_PRIVATE, created if
     * missing) and passes its absolute path to the native loader. Only a return of 1 counts as
     * success; any other value is printed and reported as false.
     */
    public static boolean initLoadModel(Context context) {
        int result = FsFaceSDKNative.NLoadingModel(context.getDir("caffe", 0).getAbsolutePath());
        if (result != 1) {
            System.out.println("loading model failed!");
            return false;
        }
        return true;
    }

    /**
     * Reports the native layer's loaded flag without loading anything.
     */
    public static boolean isLoadedModelSuccess(){
        return FsFaceSDKNative.NIsModelLoaded();
    }


    /**
     * 算法参数初始化
     * bundle
     */

    public static void setFaceConfig(Bundle paramBundle){
        // A null Bundle sends nothing to the native layer; otherwise every key below falls back to
        // the default shown when it is absent.
        if (paramBundle!=null){
        int liveMode = paramBundle.getInt("liveMode", 1000);
        int detectMode = paramBundle.getInt("detectMode", FsEngineConstantsImpl.detectMod);
        int flagRotate = paramBundle.getInt("flagRotate", FsEngineConstantsImpl.flagRotate);
        int[] actionList = paramBundle.getIntArray("actionList");
        // A missing or empty "actionList" becomes a single blink action, so actionsCount below is
        // never 0.
        if (actionList == null || actionList.length == 0) {
            actionList = new int[]{FsEngineConstantsImpl.ACTION_TYPE_BLINK};
        }

         boolean isDebug = paramBundle.getBoolean("isDebug",false);

        int slffMode = paramBundle.getInt("slffMode", FsEngineConstantsImpl.POLICY_NET);
        int  faceSnapshotTimes= paramBundle.getInt("faceSnapshotTimes", 100);
        int continueStaticTimes =  paramBundle.getInt("continueStaticTimes", 6);

        float angleUp = paramBundle.getFloat("angleUp", 15.0f);
        // Each pair of limits defaults to opposite signs: 15/-15, 20/-20 and, below, 30/-30.
        float angleDown = paramBundle.getFloat("angleDown", -15.0f);
        float angleLeft = paramBundle.getFloat("angleLeft", 20f);
        float angleRight = paramBundle.getFloat("angleRight", -20f);

        float rollLeft = paramBundle.getFloat("rollLeft", 30f);
        float rollRight = paramBundle.getFloat("rollRight", -30f);

        float overlapArea1 = paramBundle.getFloat("overlapArea1", 0.8f);
        float overlapArea2 = paramBundle.getFloat("overlapArea2", 0.9f);

        float faceImgScale = paramBundle.getFloat("faceImgScale", 2.0f);

        float frameOutOverlap = paramBundle.getFloat("frameOutOverlap", 0.8f);

        int flagOccDetect = paramBundle.getInt("flagOccDetect", 1);
        int occNotifyTimes = paramBundle.getInt("occNotifyTimes", 10);

        float thOccMouth = paramBundle.getFloat("thOccMouth", 0.99f);
        float thOccEye = paramBundle.getFloat("thOccEye", 0.99f);

        float thBrightness = paramBundle.getFloat("thBrightness", 0.1f);
        float faceBoundCenterX = paramBundle.getFloat("faceBoundCenterX", 0.5f);
        float faceBoundCenterY = paramBundle.getFloat("faceBoundCenterY", 0.5f);
        float faceBoundWidth = paramBundle.getFloat("faceBoundWidth", 1.0f);
        float faceBoundHeight = paramBundle.getFloat("faceBoundHeight", 1.0f);


        // The int literals 20 and 30 are widened to float defaults.
        float thAngleNode = paramBundle.getFloat("thAngleNode", 20);
        float thAngleShake = paramBundle.getFloat("thAngleShake", 30);
        float livnessBoundScale = paramBundle.getFloat("livnessBoundScale", 1.5f);


            //相机与预览尺寸 动态适配
            int cameraWidth = paramBundle.getInt("camera_width", 0);
            // A size of 0 or an orientation of -1 means the key was absent. All four sizes must be
            // non-zero for the face bound to be derived below, and the orientation must not be -1
            // to override flagRotate.
            int cameraHeight = paramBundle.getInt("camera_height", 0);
            int previewWidth = paramBundle.getInt("preview_width", 0);
            int previewHeight = paramBundle.getInt("preview_height", 0);
            int cameraInfoOrientationDegrees = paramBundle.getInt("cameraInfo_orientation_degrees", -1);

        FsFaceConfig fsFaceConfig = new FsFaceConfig();
        fsFaceConfig.setActionList(actionList);
        fsFaceConfig.setActionsCount(actionList.length);
        // actions is set to ACTION_TYPE_BLINK whatever actionList holds.
        fsFaceConfig.setActions(FsEngineConstantsImpl.ACTION_TYPE_BLINK);

        fsFaceConfig.setLiveMode(liveMode);
        fsFaceConfig.setDetectMode(detectMode);
        fsFaceConfig.setFrameOutOverlap(frameOutOverlap);

        // Camera orientation takes precedence over the Bundle's "flagRotate": 90 maps to 1, 180 to
        // 3, 270 to 0 and 0 to 2. A value outside these four, such as 45, matches no case, so
        // flagRotate keeps the field's default of 0.
        if (cameraInfoOrientationDegrees!=-1){
            switch (cameraInfoOrientationDegrees) {
                case 90:
                    fsFaceConfig.setFlagRotate(1);
                    break;
                case 180:
                    fsFaceConfig.setFlagRotate(3);
                    break;
                case 270:
                    fsFaceConfig.setFlagRotate(0);
                    break;
                case 0:
                    fsFaceConfig.setFlagRotate(2);
                    break;
            }
        } else {
            fsFaceConfig.setFlagRotate(flagRotate);
        }

        fsFaceConfig.setThAngleNode(thAngleNode);
        fsFaceConfig.setThAngleShake(thAngleShake);
        fsFaceConfig.setLivnessBoundScale(livnessBoundScale);

        fsFaceConfig.setAngleUp(angleUp);
        fsFaceConfig.setAngleDown(angleDown);
        fsFaceConfig.setAngleLeft(angleLeft);
        fsFaceConfig.setAngleRight(angleRight);

        fsFaceConfig.setRollLeft(rollLeft);
        fsFaceConfig.setRollRight(rollRight);

        fsFaceConfig.setFaceImgScale(faceImgScale);

        fsFaceConfig.setSlffMode(slffMode);
        fsFaceConfig.setFaceSnapshotTimes(faceSnapshotTimes);

        fsFaceConfig.setContinueStaticTimes(continueStaticTimes);

        fsFaceConfig.setOverlapArea1(overlapArea1);
        fsFaceConfig.setOverlapArea2(overlapArea2);

        fsFaceConfig.setFlagOccDetect(flagOccDetect);
        fsFaceConfig.setOccNotifyTimes(occNotifyTimes);
        fsFaceConfig.setThOccMouth(thOccMouth);
        fsFaceConfig.setThOccEye(thOccEye);
        fsFaceConfig.setThBrightness(thBrightness);
        fsFaceConfig.setDebug(isDebug);

            // Derives the face bound from how the camera frame scales onto the preview. The
            // Bundle's faceBoundWidth and faceBoundHeight are overwritten here, while the centre
            // still comes from the Bundle.
            if (cameraWidth != 0 && cameraHeight != 0 &&
                    previewWidth != 0 && previewHeight != 0) {
                float camera0bject;
                float cameraRatio;
                if (cameraHeight < previewWidth) {
                    // Pairs camera height with preview width and camera width with preview height,
                    // crossing the axes. The float casts keep each quotient fractional, since 1080
                    // / 1920 in ints would be 0.
                    camera0bject = (float) cameraHeight / previewWidth;
                    cameraRatio = cameraWidth / (float) previewHeight;
                } else {
                    camera0bject = (float) cameraHeight / previewWidth;
                    cameraRatio = cameraWidth / (float) previewHeight;
                }
                // 按宽高比例裁剪可用的人脸区域
                if (camera0bject < cameraRatio) {
                    // Here the height is scaled and the width stays 1.0. Example: camera 1920x1080
                    // and preview 1080x1800 give ratios 1.0 and 1.0667, so height = 1800 / 1920 =
                    // 0.9375.
                    faceBoundHeight = previewHeight / (cameraWidth / camera0bject);
                    faceBoundWidth = 1.0f;
                } else {
                    // Example: camera 1920x1080 and preview 1080x2160 give camera0bject 1.0 and
                    // cameraRatio 0.8889, so width = 1080 / (1080 / 0.8889) = 0.8889 and height =
                    // 1.0.
                    faceBoundWidth = previewWidth / (cameraHeight / cameraRatio);
                    faceBoundHeight = 1.0f;
                }
                fsFaceConfig.setFaceBoundCenterX(faceBoundCenterX);
                fsFaceConfig.setFaceBoundCenterY(faceBoundCenterY);
                fsFaceConfig.setFaceBoundWidth(faceBoundWidth);
                fsFaceConfig.setFaceBoundHeight(faceBoundHeight);
            } else {
                // Without all four sizes the bound comes straight from the Bundle: 0.5, 0.5, 1.0
                // and 1.0 by default.
                fsFaceConfig.setFaceBoundCenterX(faceBoundCenterX);
                fsFaceConfig.setFaceBoundCenterY(faceBoundCenterY);
                fsFaceConfig.setFaceBoundWidth(faceBoundWidth);
                fsFaceConfig.setFaceBoundHeight(faceBoundHeight);
            }
        // Pushed once, after every field above has been set.
        FsFaceSDKNative.setFaceConfig(fsFaceConfig);
        }
    }

    /**
     * Pass-through to the native frame info, with no conversion.
     */
    public static FsSDKFrameInfo getFrameInfo(){
        return  FsFaceSDKNative.getFrameInfo();
    }
    public static void  detectResume(){
        FsFaceSDKNative.detectResume();
    }


    /**
     * Runs native detection on one frame and copies each FsSDKFaceInfo into its own Bundle, in the
     * native list's order. An empty native list gives an empty result, and the returned list is
     * dereferenced directly, so it must not be null.
     */
    public static List<Bundle> detectFaceFrame(byte[] frameData,int width,int height){
        List<FsSDKFaceInfo> paramsFaceInfo = FsFaceSDKNative.NJDCNLiveDetectFrame(frameData,width,height);
        List<Bundle> paramsFaceInfoBundles = new ArrayList<>();
        if (!paramsFaceInfo.isEmpty()){
            for (int i =0 ;i<paramsFaceInfo.size();i++){
                Bundle bundle = new Bundle();
                // These key names are the contract with callers reading the Bundles;
                // getFaceDetectCallBack writes the same keys except "landmarks".
                bundle.putLong("face_id", paramsFaceInfo.get(i).face_id);
                //landmark
                bundle.putIntArray("landmarks", paramsFaceInfo.get(i).landmarks);
                bundle.putFloat("faceYaw", paramsFaceInfo.get(i).faceYaw);
                bundle.putFloat("facePitch", paramsFaceInfo.get(i).facePitch);
                bundle.putFloat("faceRoll", paramsFaceInfo.get(i).faceRoll);
                bundle.putFloat("faceBlur", paramsFaceInfo.get(i).faceBlur);
                bundle.putFloat("occMouth",paramsFaceInfo.get(i).occMouth);
                bundle.putFloat("faceBrightness",paramsFaceInfo.get(i).faceBrightness);
                bundle.putFloat("occEyeL",paramsFaceInfo.get(i).occEyeL);
                bundle.putFloat("occEyeR",paramsFaceInfo.get(i).occEyeR);
                //boundings
                bundle.putInt("x0",paramsFaceInfo.get(i).getFaceRect().getX0());
                bundle.putInt("y0",paramsFaceInfo.get(i).getFaceRect().getY0());
                bundle.putInt("width",paramsFaceInfo.get(i).getFaceRect().getWidth());
                bundle.putInt("height",paramsFaceInfo.get(i).getFaceRect().getHeight());
                paramsFaceInfoBundles.add(bundle);
            }
        }
        return  paramsFaceInfoBundles;
    }

        /**
         * Only a CALLBACK_TYPE_SUCCESS result with at least one image produces JPEGs. Any other
         * result, or null or empty image data, forwards an empty list, and the call is forwarded
         * in every case.
         */
        private void onFaceSDKDetectCallBack(FsFaceImgData[] faceImgData, int detectRet, int actionId, FsSDKFaceDataInfo[] sdkFaceDataInfo) {
            List<byte[]> faceImgList=new ArrayList<>();
            if(detectRet == FsEngineConstantsImpl.CALLBACK_TYPE_SUCCESS&& faceImgData!=null&& faceImgData.length>0){
                for (int i = 0; i < faceImgData.length; i++) {
                    // Index 1 is skipped: with three images, indices 0 and 2 are encoded, giving a
                    // two-element list.
                    if (i!=1) {
                        // Offset 0 and a stride equal to the width read the int array row by row
                        // with no padding, so it must hold at least width times height pixels.
                        // RGB_565 drops alpha before FsBitmapUtil encodes the JPEG bytes.
                        Bitmap bmp= Bitmap.createBitmap(faceImgData[i].getImgIntArray(), 0, faceImgData[i].getImg_width(), faceImgData[i].getImg_width(), faceImgData[i].getImg_height(), Bitmap.Config.RGB_565);
                        faceImgList.add(FsBitmapUtil.bitmaptoJpeg(bmp));
                    }
                }
            }
            getFaceDetectCallBack(sdkFaceDataInfo, faceImgList, actionId, detectRet);
        }

            /**
             * Only the first FsSDKFaceDataInfo entry is read, and an empty array leaves the inner
             * Bundle empty. The array itself must not be null, since its length is read.
             */
            private void getFaceDetectCallBack(FsSDKFaceDataInfo[] sdkFaceDataInfo, List<byte[]> fsImageResults, int actionId, int detectRet) {
                Bundle faceBundles = new Bundle();
                if (sdkFaceDataInfo.length > 0) {
                    FsSDKFaceInfo info = sdkFaceDataInfo[0].getAll_face_info();
                    faceBundles.putLong("face_id",info.face_id);
                    faceBundles.putFloat("faceYaw", info.faceYaw);
                    faceBundles.putFloat("facePitch", info.facePitch);
                    faceBundles.putFloat("faceRoll", info.faceRoll);
                    faceBundles.putFloat("faceBlur", info.faceBlur);
                    faceBundles.putFloat("occMouth",info.occMouth);
                    faceBundles.putFloat("faceBrightness",info.faceBrightness);
                    faceBundles.putFloat("occEyeL",info.occEyeL);
                    faceBundles.putFloat("occEyeR",info.occEyeR);
                    faceBundles.putInt("x0",info.getFaceRect().getX0());
                    faceBundles.putInt("y0", info.getFaceRect().getY0() );
                    faceBundles.putInt("width", info.getFaceRect().getWidth());
                    faceBundles.putInt("height", info.getFaceRect().getHeight());
                }
                // Without an engine callback on FsEngine nothing is delivered. Otherwise the face
                // Bundle is nested under "FsSDKFaceInfo" and passed with a null first argument,
                // the JPEG list, the action id and the result code.
                if(null != FsEngine.getInstance().getEngineCallback()){
                Bundle bundle=new Bundle();
                bundle.putBundle("FsSDKFaceInfo",faceBundles);
                if(null != FsEngine.getInstance().getEngineCallback()){
                    FsEngine.getInstance().getEngineCallback().onFaceDetectCallBack(null,fsImageResults,bundle,actionId,detectRet);
                }
            }
    }

    /**
     * 加载 so 库
     */
    public static boolean initSoFiles() {
        // Loads "jdface" then "JDCNSDK", and if the first load fails the second is not attempted.
        // Catching Throwable also catches UnsatisfiedLinkError, which is an Error rather than an
        // Exception, so a missing library returns false instead of propagating.
        try {
            System.loadLibrary("jdface");
            System.loadLibrary("JDCNSDK");
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 空实现, 始终返回 true
     */
    public static boolean initSoFileForReLinker(Context context) {
        // The Context is ignored.
        return true;
    }

}
