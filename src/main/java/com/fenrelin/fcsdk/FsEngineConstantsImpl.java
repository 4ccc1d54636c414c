/*
 * Holds the SDK-wide constants: version and name strings, shared int buffers, camera-area
 * thresholds, and error, auth, callback, action, policy, camera-size, picture-model and stop-mode
 * codes. It also holds defaults that FsSDKServlet.setFaceConfig falls back to. Every field of an
 * interface is implicitly public static final, so implementing it or naming it statically gives
 * the same values.
 */
package com.fenrelin.fcsdk;

public interface FsEngineConstantsImpl {
    //内部常量 begin
    String FACE_SDK_VERSION = "3.0";//FaceSDK 版本号
    String FACE_SDK_NAME = "jdcn";//SDK 标识

    /**
     * Being static final, each array is one process-wide buffer: the reference cannot change, but
     * any code can overwrite its elements, so all users share the contents.
     */
    int[] boxes = new int[128];
    int[] minBoxes = new int[128];
    int[] scores = new int[320];

    //阀值
    double cameraEffectiveAreaX = 0.5;
    double cameraEffectiveAreaY = 0.5;
    double cameraEffectiveAreaW = 0.99;
    double cameraEffectiveAreaH = 0.7;

    int ERRORCODE_NO_SUPPORT_CAMERA = 2001;

    int ERRORCODE_AKS_ENCRYPT_FAIL = 2002;
    /**
     * sdk 不支持
     */
    int ERRORCODE_SDK_NO_SUPPORT =2003;

    /**
     * sdk .so文件 异常
     */
    int ERRORCODE_SDK_SO_NOTOK =2004;

    int AUTH_CODE_AKS_SUCCESS = 3001;
    int AUTH_CODE_AKS_REGISTER_FAIL = 3002;
    int AUTH_CODE_AKS_TIMEOUT = 3003;
    int AUTH_CODE_AKS_FILE_ERROR = 3004;
    int AUTH_CODE_AKS_CHECK_ERROR = 3005;


    int CALLBACK_TYPE_PREPARE_SUCCESS = 1000;
    int CALLBACK_TYPE_SUCCESS = 1001;
    int CALLBACK_TYPE_FACE_LOST = 1002;
    int CALLBACK_TYPE_DID_FIND_FACE = 1003;
    int CALLBACK_TYPE_ACTION_CHANGE = 1004;
    int CALLBACK_TYPE_FRAME_OUT = 1005;
    int CALLBACK_TYPE_MOTION_BLUR = 1006;
    int CALLBACK_TYPE_EYE_CLOSE = 1007;
    int CALLBACK_TYPE_HEAD_POSE_WRONG = 1008;
    int CALLBACK_TYPE_FACE_TOO_FAR = 1009;
    int CALLBACK_TYPE_FACE_TOO_NEAR = 1010;
    int CALLBACK_TYPE_FACE_POSE_RIGHT = 1011;

    int CALLBACK_TYPE_FACE_OCCLUTION_MOUTH = 1012;
    int CALLBACK_TYPE_FACE_OCCLUTION_EYE = 1013;
    int CALLBACK_TYPE_FACE_TOO_DARK = 1014;


    int CALLBACK_TYPE_FACE_DISCONTINUE = 1015;


    /**
     * Action codes 1000 to 1005 reuse the same numbers as the first callback codes, so an int
     * alone does not tell which group it came from.
     */
    int ACTION_TYPE_NONE = 1000;
    int ACTION_TYPE_PREPARE = 1001;
    int ACTION_TYPE_MOUTH = 1002;
    int ACTION_TYPE_BLINK = 1003;
    int ACTION_TYPE_SHAKE = 1004;
    int ACTION_TYPE_NODE = 1005;

    String DETECT_POLICY_SILENCE = "S";
    String DETECT_POLICY_ACTIVE = "A";


    int POLICY_NET = 0;

    int MODULE_SLI = 0;
    int MODULE_ACT = 1;
    int POLICY_SLI = 101;
    int POLICY_ACT = 102;

    int IDAUTH_PORT = 1;
    int VERIFY_PORT = 0;

    int CAMERA_SIZE_4_3=0;
    int CAMERA_SIZE_16_9=1;


    int FACE_PIC_MODEL_SILENCE = 1000;
    int FACE_PIC_MODEL_ACTION = 1001;
    int FACE_PIC_MODEL_SILENCE_AND_ACTION = 1002;


    /**
     * In decimal these are 1100, 1101 and 1102.
     */
    int JDCNStopModeDefault = 0x44c;
    int JDCNStopModeUserCancel = 0x44d;
    int JDCNStopModeSuccessWithFace = 0x44e;

    int JDCN_SDK_returnDataType_facePic = 0;
    int JDCN_SDK_returnDataType_server = 1 ;





    /**
     * setFaceConfig uses detectMod and flagRotate as Bundle defaults when the keys "detectMode"
     * and "flagRotate" are absent.
     */
    int detectMod = 1;
    int errorNum = 0;
    int flagRotate = 1;
}
