/*
 * Runs one face liveness and verification attempt on screen. Camera preview frames are pulled one
 * at a time through DetectLoader, and the engine's callbacks drive the prompts, animations,
 * progress ring and per-action countdowns. When a capture finishes, the chosen frames go into
 * IntentMemoryData, AysImgIntentService is started, and the server is asked through
 * ReqIdentityVerifyLoader. Timeouts, an aborted round, a server rejection or leaving the screen
 * open the retry dialog while retryCount_total_last is positive, and otherwise end the SDK through
 * callbackFinishSDK. Tracker events are built from the static TrackerFaceFrameData data, which is
 * cleared after each report.
 */
package com.selroza.risk.identity.face.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrelin.fcsdk.FsEngine;
import com.fenrelin.fcsdk.FsEngineCallback;
import com.fenrelin.fcsdk.camera.FsCameraProxy;
import com.fenrelin.fcsdk.camera.FsCameraTextureView;
import com.selroza.risk.identity.face.IdentityTracker;
import com.selroza.risk.identity.face.R;
import com.selroza.risk.identity.face.VerityFaceEngine;
import com.selroza.risk.identity.face.bean.FaceInfo;
import com.selroza.risk.identity.face.bean.FrameInfo;
import com.selroza.risk.identity.face.bean.IdentityResultIn;
import com.selroza.risk.identity.face.bean.IntentMemoryData;
import com.selroza.risk.identity.face.bean.PolicyConfigForServer;
import com.selroza.risk.identity.face.bean.TrackerFaceFrameData;
import com.selroza.risk.identity.face.dialog.VFRetryDialogFragment;
import com.selroza.risk.identity.face.loader.DetectLoader;
import com.selroza.risk.identity.face.loader.ReqIdentityVerifyLoader;
import com.selroza.risk.identity.face.pool.FaceDetectStatusPool;
import com.selroza.risk.identity.face.pool.FsThreadPool;
import com.selroza.risk.identity.face.protocol.IdentityTrackerProtocol;
import com.selroza.risk.identity.face.protocol.ThumbnailUpReportProtocol;
import com.selroza.risk.identity.face.service.AysImgIntentService;
import com.selroza.risk.identity.face.utils.BrightnessTools;
import com.selroza.risk.identity.face.view.CircleProgress;
import com.selroza.risk.jdcn.common.utils.FsGsonUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The activity receives both the engine's results, because initView registers it as the SDK
 * callback, and the retry dialog's button presses, so every outcome of a round is decided here.
 */
public class VerityFaceCheckActivity extends FragmentActivity implements FsEngineCallback, VFRetryDialogFragment.OnFragmentInteractionListener {
    /**
     * Holds the latest preview frame. It is volatile because camera callbacks write it, while the
     * loader, the upload timer thread and pool tasks read it. Null means no frame is held yet,
     * which makes requestFaceFrame raise brightness and start detection without data.
     */
    public volatile byte[] mPreviewData = null;

    public TextView txtId_countDownTime;
    public CountDownTimer mDownGradeTimer;
    public CountDownTimer mDetectFrameTimer;
    public RelativeLayout lay_loading;
    public TextView actionTextView;
    public FsCameraTextureView cameraTextureView;
    public CircleProgress mCircleProgress;
    public FsCameraProxy mCameraProxy;

    /**
     * Retries still allowed, read from policy and lowered by one in tryAgain. Each failure path
     * shows the retry dialog while this is above zero and ends with result 1 at zero; for example,
     * a value of 2 allows two more rounds.
     */
    public int retryCount_total_last;
    public int timeout_detect_frame;
    public int timeout_policy_downGrade;
    /**
     * Attempt number reported as "times" in tracker events. It starts from the intent extra, or 1
     * when the extra is absent, and tryAgain raises it by one.
     */
    public int retryCount_point = 1;
    public boolean sdk_verification_report_enable;
    /**
     * Seconds between thumbnail uploads; startImagesRecordsTask multiplies it by 1000 to get the
     * Timer period.
     */
    public int timeDur_Tracker_interval = 3;
    /**
     * Set only when the downgrade countdown ends. It is reported as "timeout" and copied to
     * IntentMemoryData.faceDetectSdkDowngraded when frames are stored.
     */
    public volatile boolean isDownGrade = false;

    /**
     * Running count of queued thumbnail uploads. It is raised on the Timer thread and passed to
     * each upload call.
     */
    public volatile int image_count_request;

    /**
     * Brightness read just before it is forced to maximum; resetOldScreenBright writes it back.
     */
    public int oldScreenBright;

    public LottieAnimationView faceAnimationView;
    /**
     * Lottie asset names that faceActionAnimationChange picks per action code; the silence file is
     * the looping default set in initFaceActionsAnimations.
     */
    public static String json_file_silence = "jdcnSilence.json";
    public static String json_file_openMouth = "jdcnMouthOpen.json";
    public static String json_file_shakeHead = "jdcnLeftRightRound.json";
    public static String json_file_eyeBlink = "jdcnEyeBlink.json";
    public static String json_file_nodeHead = "jdcnUpDownRound.json";

    public Timer images_timer;
    public ImagesRecordsTimerTask imagesTimerTask;
    /**
     * Action codes stored as strings for the current round. setCircleProgress, actionTrackPoint
     * and the countdown look codes up with indexOf(code + ""), so entries must be plain decimal
     * strings of the same codes.
     */
    public List<String> face_actions = new ArrayList<String>();
    public List<PolicyConfigForServer.Face_action_rules> face_action_rules;//配置列表
    public int face_action_rules_position = 0;//当前使用的配置对象
    /**
     * Becomes 1000 or 1002 from sdk_face_identify_strategy. Only 1000 arms the downgrade countdown
     * when a face first appears.
     */
    public int liveMode = 1002;
    public static final int current_activity_code = 2;//人脸识别界面  code
    /**
     * Static, so it outlives a single instance. It is set when brightness cannot be changed and
     * cleared in onPause.
     */
    public static boolean noLight;
    public VFRetryDialogFragment retryDialogFragment;
    public volatile boolean isShowFragment_retry = false;//当前核验页面是否已经弹出核验失败Fragment
    public final int retryType_face_timeout = 0;//重试方式 刷脸超时自动降级
    public final int retryType_server_error = 1;//重试方式  服务器抛异常或请求超时
    /**
     * Server code remembered by showNormalDialog for the one-button dialog. onFragmentInteraction
     * reads it for button type 3, giving result 6 for 1183 and result 1 otherwise.
     */
    public int mSeverCode;
    /**
     * Turns true on the first per-action success (callback code 1004), so generic tip texts stop
     * overwriting the action prompt; tryAgain sets it back to false.
     */
    public boolean isNotCallbackActChange = false;

    /**
     * Sends an "enter" event, prepares the upload pool, reads the policy, then picks the first
     * action list. The order matters because getFaceActionRulesPositionActions needs the
     * face_action_rules that initConfig fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("p_Code", "face");
            // A missing policy object throws here and lands in the catch below, so only the
            // tracker event is lost and setup continues.
            extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
            //轨迹上报
            IdentityTracker.tracker(this, "enter", extendInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FsThreadPool.initThreadPool();
        initConfig();
        getFaceActionRulesPositionActions();//初始化当前face_action
    }

    /**
     * Rebuilds the layout on every resume, so all view fields point at fresh views afterwards.
     * Detection and the overall countdown start only when no failure outcome from onPause is
     * pending; otherwise the dialog's retry button restarts them through tryAgain.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            initView();
            FaceDetectStatusPool.setResumeConfigStatus(null);//重置状态

            if (!isShowFragment_retry) {
                requestFaceFrame();
                // liveType 1000 marks the overall countdown, so when it runs out it reports a
                // silence timeout rather than an action timeout.
                countDownDetectStart(timeout_detect_frame, 1000);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any setup failure closes the screen. One example is Timer.schedule rejecting a
            // non-positive period when the report interval parsed to 0.
            finish();
        }
    }

    /**
     * Stops uploads, the camera, the engine, both countdowns and the detect loop first, so nothing
     * keeps running behind the dialog or after finish.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 暂停时停止所有循环任务
        try {
            cancelImagesRecordsTask();
            mPreviewData = null;
            mCameraProxy.releaseCamera();
            FaceDetectStatusPool.resetDetectStatus();
            trackerListClear();
            FsEngine.getInstance().release();
            countDownDetectCancel();
            countDownDownGradeTimerCancel();
            cancelReqFaceFrame();

            // Leaving the screen costs the attempt: a retry dialog while retries remain, otherwise
            // the SDK finishes with code 1. A finishing screen has already sent its result.
            if (isFinishing()) {
                return;
            }
            // A screen left while it is still open counts as a failed attempt: the retry dialog
            // appears while retries remain, and otherwise result 1 is sent and the screen closes.
            if (retryCount_total_last > 0) {
                showNormalDialog("刷脸失败，请重试", 0, -1);
            } else {
                VerityFaceEngine.getInstance().callbackFinishSDK(1, "核验失败", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                finish();
            }
            isShowFragment_retry = true;
            noLight = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the static capture frames so they do not outlive the screen, then shuts down the pool
     * that onCreate started for uploads.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (IntentMemoryData.faceCheckListBytes != null) {
            IntentMemoryData.faceCheckListBytes.clear();
            IntentMemoryData.faceCheckListBytes = null;
        }
        FsThreadPool.shutdownNow();
    }

    /**
     * Looks up the views, restarts the silence animation, optionally starts thumbnail uploads, and
     * binds the camera proxy and the engine. Because the engine gets this activity as its
     * callback, its results arrive in onFaceSdkInitResult and onFaceDetectCallBack.
     */
    private void initView() {

        setContentView(R.layout.vf_activity_face_check);

        mCircleProgress = (CircleProgress) findViewById(R.id.circle_progress_bar);
        // The ring starts empty each time the layout is built.
        mCircleProgress.setValue(mCircleProgress.getMaxValue() * 0.0f);
        lay_loading = (RelativeLayout) findViewById(R.id.lay_loading);

        actionTextView = (TextView) findViewById(R.id.oliveapp_step_hint_text);
        txtId_countDownTime = (TextView) findViewById(R.id.txtId_countDownTime);

        initFaceActionsAnimations();
        if (sdk_verification_report_enable) {
            startImagesRecordsTask(timeDur_Tracker_interval);
        }
        cameraTextureView = (FsCameraTextureView) findViewById(R.id.main_textureview);
        mCameraProxy = cameraTextureView.getCameraProxy();
        FsEngine.getInstance().initFaceSDKModel(this);
        FsEngine.getInstance().setFaceSDKCallback(this);
        // The standing preview callback only hands buffers back to the camera; frames for
        // detection are taken by the one-shot callback set in requestFaceFrame.
        mCameraProxy.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                //归还预览缓冲区
                camera.addCallbackBuffer(data);
            }
        });
        // The back button reports exit with the frame stats, cancels the verify request and ends the SDK with result 3.
        ImageView backBtn = (ImageView) findViewById(R.id.face_identity_verify_cancel_button);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Refreshes TrackerFaceFrameData.frameInfo so that msg3 carries the engine's
                    // current counters.
                    getFaceSDKFrameInfo();
                    JSONObject extendInfo = new JSONObject();
                    extendInfo.put("msg1", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList));
                    extendInfo.put("msg3", FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo));
                    extendInfo.put("times", retryCount_point);
                    extendInfo.put("p_Code", "face");
                    extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                    IdentityTracker.tracker(VerityFaceCheckActivity.this, "exit", extendInfo);
                    trackerListClear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Destroying the verify loader before sending result 3 keeps a late server answer
                // from reaching checkIdentity after the cancel.
                cancelrequestIdentityVerifyServer();//取消核验请求
                VerityFaceEngine.getInstance().callbackFinishSDK(3, "用户取消核验", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                IdentityTrackerProtocol.allFinishFace(VerityFaceCheckActivity.this, retryCount_point);
                VerityFaceCheckActivity.this.finish();
            }
        });

    }

    /**
     * Loops the silence animation as the starting state; a layout without the animation view is
     * passed over.
     */
    private void initFaceActionsAnimations() {
        try {
            faceAnimationView = (LottieAnimationView) findViewById(R.id.animation_view);
            if (faceAnimationView != null) {
                faceAnimationView.cancelAnimation();
                faceAnimationView.setAnimation(json_file_silence);
                faceAnimationView.setRepeatCount((ValueAnimator.INFINITE));
                faceAnimationView.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按间隔上传视频帧
    private void requestUploadVerifyRecord(final int image_count_request) {
        //数据不空的情况 才能进行保存
        if (mPreviewData != null) {
            // The pool task reads mPreviewData again when it runs, so it uploads whatever frame is
            // held at that moment, together with the proxy's current preview size and rotation.
            FsThreadPool.submitTask(new Runnable() {
                @Override
                public void run() {
                    ThumbnailUpReportProtocol.uploadVerifyRecord(VerityFaceCheckActivity.this, mPreviewData, mCameraProxy.getmPreviewWidth()
                            , mCameraProxy.getmPreviewHeight(), image_count_request, mCameraProxy.getDegrees_for_pre());
                }
            });
        }

    }

    /**
     * 开启定时任务
     */
    private void startImagesRecordsTask(int timeDur_Tracker_interval) {
        //重复开启前  先关闭线程
        if (images_timer != null) {
            if (imagesTimerTask != null) {
                imagesTimerTask.cancel();
            }
            images_timer.cancel();
        }
        // A cancelled Timer cannot be reused, so each start builds a new Timer and task. A delay
        // of 0 sends the first upload at once; an interval of 3 gives a 3000 ms period.
        images_timer = new Timer();
        imagesTimerTask = new ImagesRecordsTimerTask();
        images_timer.schedule(imagesTimerTask, 0, timeDur_Tracker_interval * 1000);
    }

    /**
     * 取消定时任务
     */
    private void cancelImagesRecordsTask() {
        // Clearing both fields turns repeated cancels into no-ops and lets a later start build new
        // objects.
        if (imagesTimerTask != null) {
            imagesTimerTask.cancel();
            imagesTimerTask = null;
        }
        if (images_timer != null) {
            images_timer.cancel();
            images_timer = null;
        }
    }

    /**
     * 初始化 必要参数
     */
    private void initConfig() {
        // Fields are set in order, and any missing config or bad number jumps to the catch,
        // leaving later fields at their defaults. For example, a bad detection timeout keeps
        // timeout_detect_frame at 0 and face_action_rules at null, so face_actions stays the empty
        // list.
        try {
            // Attempt number handed in by the caller, 1 when the extra is absent.
            retryCount_point = getIntent().getIntExtra("retry_count_isOcrUse", 1);
            PolicyConfigForServer policyConfigForServer = VerityFaceEngine.getInstance().getPolicyConfigForServer();

            String sdk_face_identify_strategy = policyConfigForServer.verificationSdk.config.sdk_face_identify_strategy;
            // Strategy "1" selects liveMode 1000 and "2" selects 1002; any other value keeps the
            // default of 1002.
            if (sdk_face_identify_strategy.equals("1")) {
                liveMode = 1000;
            } else if (sdk_face_identify_strategy.equals("2")) {
                liveMode = 1002;
            }

            String sdk_verification_retry_count = policyConfigForServer.verificationSdk.config.sdk_verification_retry_count;

            String sdk_face_detection_timeout = policyConfigForServer.verificationSdk.config.sdk_face_detection_timeout;
            String sdk_face_detection_degradation_time = policyConfigForServer.verificationSdk.config.sdk_face_detection_degradation_time;
            String sdk_verification_report_thumbnail_interval = policyConfigForServer.verificationSdk.config.sdk_verification_report_thumbnail_interval;

            sdk_verification_report_enable = policyConfigForServer.verificationSdk.config.sdk_verification_report_enable;

            retryCount_total_last = Integer.parseInt(sdk_verification_retry_count);
            timeout_detect_frame = Integer.parseInt(sdk_face_detection_timeout);
            timeout_policy_downGrade = Integer.parseInt(sdk_face_detection_degradation_time);
            timeDur_Tracker_interval = Integer.parseInt(sdk_verification_report_thumbnail_interval);
            face_action_rules = policyConfigForServer.faceSdk.config.face_action_rules;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 帧数据 检测的循环任务
     */
    public boolean faceIsShow = false;
    /**
     * A latch that arms the downgrade countdown on the first frame with a face instead of on every
     * frame.
     */
    public boolean faceIsShow_timeStart = false;


    /**
     * Runs the detection loop. Each loader run checks one frame, and onLoadFinished records the
     * face data and asks for the next frame, so only one frame is checked at a time. The loop
     * stops once FaceDetectStatusPool reports a detect timeout or the loader is destroyed. The
     * loader id is this object's hashCode, which cancelReqFaceFrame also uses.
     */
    public LoaderManager.LoaderCallbacks<Bundle> detectFrameloaderCallbacks = new LoaderManager.LoaderCallbacks<Bundle>() {
        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            // Reads mPreviewData when the loader is created, so the new frame must be stored
            // before restartLoader is called.
            return new DetectLoader(VerityFaceCheckActivity.this, mPreviewData,
                    mCameraProxy.getmPreviewWidth(), mCameraProxy.getmPreviewHeight(),
                    mCameraProxy.getmSurFaceViewPreviewWidth(), mCameraProxy.getmSurFaceViewPreviewHeight(), mCameraProxy.getDegrees_for_pre(), face_actions);
        }

        @Override
        public void onLoadFinished(Loader loader, Bundle args) {

            // A null bundle records nothing, but the loop still continues below.
            if (args != null) {
                // Only the first face's angles, brightness, blur and occlusions are kept. An empty
                // list adds a blank FaceInfo so that the list still holds one entry for each frame
                // that returned a result.
                List<Bundle> list = (List<Bundle>) args.getSerializable("FsSDKFaceInfoList");
                if (!list.isEmpty()) {
                    float faceYaw = list.get(0).getFloat("faceYaw");
                    float facePitch = list.get(0).getFloat("facePitch");
                    float faceRoll = list.get(0).getFloat("faceRoll");
                    float faceBrightness = list.get(0).getFloat("faceBrightness");
                    float faceBlur = list.get(0).getFloat("faceBlur");
                    float faceOcclusionMouth = list.get(0).getFloat("occMouth");
                    float faceOcclusionLeftEye = list.get(0).getFloat("occEyeL");
                    float faceOcclusionRightEye = list.get(0).getFloat("occEyeR");

                    FaceInfo mFaceInfo = new FaceInfo();
                    mFaceInfo.setFaceYaw(faceYaw);
                    mFaceInfo.setFacePitch(facePitch);
                    mFaceInfo.setFaceRoll(faceRoll);
                    mFaceInfo.setFaceRoll(faceRoll);
                    mFaceInfo.setFaceBrightness(faceBrightness);
                    mFaceInfo.setFaceBlur(faceBlur);
                    mFaceInfo.setOccMouth(faceOcclusionMouth);
                    mFaceInfo.setOccEyeL(faceOcclusionLeftEye);
                    mFaceInfo.setOccEyeR(faceOcclusionRightEye);
                    TrackerFaceFrameData.faceInfoList.add(mFaceInfo);

                    faceIsShow = true;
                    if (faceIsShow && !faceIsShow_timeStart) {
                        faceIsShow_timeStart = true;
                        //开启降级倒计时
                        if (liveMode == 1000) {
                            // Only liveMode 1000 arms the downgrade timer; with 1002, isDownGrade
                            // keeps its false value.
                            countDownDownGradeTimerStart(timeout_policy_downGrade);
                        }
                    }
                } else {

                    FaceInfo mFaceInfo = new FaceInfo();
                    TrackerFaceFrameData.faceInfoList.add(mFaceInfo);

                }

            }
            //超时取消后  不再进行图像帧 对象获取
            if (!FaceDetectStatusPool.getDetectTimeout().getBoolean("isTimeout"))
                requestFaceFrame();
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    };

    /**
     * 取消循环任务
     */
    public void cancelReqFaceFrame() {
        // Destroying the loader also drops a pending onLoadFinished, so a frame that is mid-check
        // does not ask for another.
        getSupportLoaderManager().destroyLoader(detectFrameloaderCallbacks.hashCode());
    }

    /**
     * 请求下一帧预览数据进行检测
     */
    public void requestFaceFrame() {

        // The next preview frame becomes mPreviewData and restarts detection; later frames go only
        // to the standing callback until the loop asks again.
        mCameraProxy.setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                mPreviewData = data;
                // restartLoader discards the previous loader under this id, so the new run is
                // built with the frame just stored.
                getSupportLoaderManager().restartLoader(detectFrameloaderCallbacks.hashCode(), null, detectFrameloaderCallbacks);
                //归还预览缓冲区
                camera.addCallbackBuffer(data);
            }
        });
        //尚无预览数据时 开启背光并直接启动检测
        if (mPreviewData == null) {
            // With no frame yet, brightness is raised and detection starts with null data. Its
            // onLoadFinished calls back here, which repeats until the one-shot callback has stored
            // a real frame.
            setOpenBackgroundLight();
            getSupportLoaderManager().restartLoader(detectFrameloaderCallbacks.hashCode(), null, detectFrameloaderCallbacks);
        }


    }


    /**
     * Entry point for engine results. Code 1001 ends capture and hands the frames to server
     * verification, 1004 moves to the next action, and 1015 aborts the round into retry or
     * failure. Every code is passed to the tip text until an action has succeeded. action_code is
     * the action the engine reports with the event.
     */
    @Override
    //定帧成功
    public void onFaceDetectCallBack(List<Bitmap> faceList, final List<byte[]> bytesList, Bundle faceInfo, final int action_code, final int all_canle_code) {
        /**
         * SDK 人脸识别结束（动作结束 或其他原因）
         */
        if (all_canle_code == 1001) {

            mPreviewData = null;//释放数据，停止上传

            // Passing true reports the last action of the list under pass_actN, where N is the
            // list size.
            actionTrackPoint(action_code, true);//上报最后一个动作
            try {
                getFaceSDKFrameInfo();
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("msg1", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList));
                extendInfo.put("msg2", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfo_frame_success));
                extendInfo.put("msg3", FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo));
                extendInfo.put("times", retryCount_point);
                extendInfo.put("timeout", isDownGrade);
                extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                extendInfo.put("p_Code", "face");
                //轨迹上报
                IdentityTracker.tracker(this, "end", extendInfo);
                trackerListClear();

                // Frames are stored, the post-capture work is started and the success face info is
                // kept only when the engine returned at least one frame.
                if (bytesList != null && bytesList.size() > 0) {
                    if (IntentMemoryData.faceCheckListBytes != null && !IntentMemoryData.faceCheckListBytes.isEmpty()) {
                        IntentMemoryData.faceCheckListBytes.clear();
                    }
                    // Both static lists are emptied or created fresh, so frames from an earlier
                    // round are not sent again.
                    if (IntentMemoryData.faceCheckListBytes == null) {
                        IntentMemoryData.faceCheckListBytes = new ArrayList<byte[]>();
                    }
                    if (IntentMemoryData.faceActivityListBytes != null && !IntentMemoryData.faceActivityListBytes.isEmpty()) {
                        IntentMemoryData.faceActivityListBytes.clear();
                    }
                    if (IntentMemoryData.faceActivityListBytes == null) {
                        IntentMemoryData.faceActivityListBytes = new ArrayList<byte[]>();
                    }
                    // Example with four frames b0 to b3: faceCheckListBytes gets b0 and b3, and
                    // faceActivityListBytes gets b1, b2 and b3. With a single frame, only b0 is
                    // stored and the activity list stays empty.
                    IntentMemoryData.faceCheckListBytes.add(bytesList.get(0));//存入首帧 对比
                    if (bytesList.size() > 1) {
                        IntentMemoryData.faceCheckListBytes.add(bytesList.get(bytesList.size() - 1));//存入尾帧数据 对比
                        for (int i = 1; i < bytesList.size(); i++) {
                            IntentMemoryData.faceActivityListBytes.add(bytesList.get(i));
                        }
                    }
                    // Lets later stages know whether this capture came after the downgrade
                    // countdown ran out.
                    IntentMemoryData.faceDetectSdkDowngraded = isDownGrade;

                    // Views and loaders are touched through the main looper, as Android requires
                    // for views, whatever thread delivers this callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            faceAnimationViewIsShow(false);
                            // The detect loop, both countdowns and brightness are settled before
                            // the server request, so no timeout can open a retry dialog while the
                            // result is pending.
                            cancelReqFaceFrame();
                            lay_loading.setVisibility(View.VISIBLE);
                            resetOldScreenBright();
                            countDownDetectCancel();
                            countDownDownGradeTimerCancel();
                            //请求服务器核验
                            requestIdentityVerify();
                            cancelImagesRecordsTask();
                            //启动图像处理服务
                            Intent intent = new Intent(VerityFaceCheckActivity.this,AysImgIntentService.class);
                            // The service gets the preview width and height in the
                            // "AysImgIntentService" bundle, while the frames reach it through
                            // IntentMemoryData.
                            Bundle bundle = new Bundle();
                            bundle.putInt("pre_width",mCameraProxy.getmPreviewWidth());
                            bundle.putInt("pre_height",mCameraProxy.getmPreviewHeight());
                            intent.putExtra("AysImgIntentService", bundle);
                            startService(intent);
                        }
                    });

                    //记录定帧成功时的人脸信息
                    FaceInfo mFaceInfo = new FaceInfo();
                    // Kept as faceInfo_frame_success, which later tracker events send as msg2.
                    mFaceInfo.setFaceYaw(faceInfo.getBundle("FsSDKFaceInfo").getFloat("faceYaw"));
                    mFaceInfo.setFacePitch(faceInfo.getBundle("FsSDKFaceInfo").getFloat("facePitch"));
                    mFaceInfo.setFaceRoll(faceInfo.getBundle("FsSDKFaceInfo").getFloat("faceRoll"));
                    mFaceInfo.setFaceBrightness(faceInfo.getBundle("FsSDKFaceInfo").getFloat("faceBrightness"));
                    mFaceInfo.setOccMouth(faceInfo.getBundle("FsSDKFaceInfo").getFloat("occMouth"));
                    mFaceInfo.setOccEyeL(faceInfo.getBundle("FsSDKFaceInfo").getFloat("occEyeL"));
                    mFaceInfo.setOccEyeR(faceInfo.getBundle("FsSDKFaceInfo").getFloat("occEyeR"));

                    TrackerFaceFrameData.faceInfo_frame_success = mFaceInfo;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Runs for every code, including 1001 after the storage block above.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Once an action has succeeded, generic tips stop, so the action prompt set by
                // setCircleProgress stays visible.
                if (!isNotCallbackActChange)
                    setShowSilenceTipsText(all_canle_code);
                /**
                 * 检测每个动作成功
                 */
                if (all_canle_code == 1004) {
                    // Sets the latch, reports the action just passed, then switches the animation,
                    // restarts the countdown with this action's time limit and moves the ring.
                    isNotCallbackActChange = true;
                    actionTrackPoint(action_code, false);
                    faceActionAnimationChange(action_code);//刷新动画
                    timeOutTextShow(action_code);//刷新倒计时
                    setCircleProgress(action_code);//修改进度
                } else if (all_canle_code == 1001) {

                    // The end of capture fills the ring completely, whatever the action position
                    // was.
                    mCircleProgress.setValue(mCircleProgress.getMaxValue());

                } else if (all_canle_code == 1015) {
                    // Ends the round like a timeout: detection and the overall countdown stop,
                    // brightness is restored, tip and ring reset, uploads stop, and then the retry
                    // dialog opens or result 1 is sent.
                    cancelReqFaceFrame();//停止本次检测
                    countDownDetectCancel();
                    resetOldScreenBright();
                    setShowTipTestReset();
                    cancelImagesRecordsTask();
                    //重试逻辑
                    if (retryCount_total_last > 0) {
                        showNormalDialog("人脸出框，请重试", 0, -1);
                    } else {
                        VerityFaceEngine.getInstance().callbackFinishSDK(1, "核验失败", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());

                        finish();
                    }

                }
            }
        });
    }

    /**
     * Puts back the neutral tip and empties the ring for a new round.
     */
    private void setShowTipTestReset() {
        if (!TextUtils.isEmpty("请正对屏幕")) {
            actionTextView.setText("请正对屏幕");
        }
        mCircleProgress.reset();//重置进度条
    }


    /**
     * Each call takes the next rule set and moves the position forward. With two rules, the first
     * call uses rule 0, the retry call uses rule 1, and a third call keeps rule 1's actions. With
     * no rules, face_actions is left unchanged.
     */
    public void getFaceActionRulesPositionActions() {
        try {
            if (face_action_rules != null && face_action_rules.size() > 0) {
                if (face_action_rules_position < face_action_rules.size()) {
                    face_actions = face_action_rules.get(face_action_rules_position).face_actions;
                    face_action_rules_position++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新/设置 动画
     */
    private void faceActionAnimationChange(int action_code) {
        // Picks the Lottie loop for the action the engine now expects; unlisted codes leave the
        // current animation playing.
        switch (action_code) {
            case 1000:
                try {
                    faceAnimationView.cancelAnimation();
                    faceAnimationView.setAnimation(json_file_silence);
                    faceAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    faceAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1004:

                try {
                    faceAnimationView.cancelAnimation();
                    faceAnimationView.setAnimation(json_file_shakeHead);
                    faceAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    faceAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                try {
                    faceAnimationView.cancelAnimation();
                    faceAnimationView.setAnimation(json_file_openMouth);
                    faceAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    faceAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1005:
                try {
                    faceAnimationView.cancelAnimation();
                    faceAnimationView.setAnimation(json_file_nodeHead);
                    faceAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    faceAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                try {
                    faceAnimationView.cancelAnimation();
                    faceAnimationView.setAnimation(json_file_eyeBlink);
                    faceAnimationView.setRepeatCount(ValueAnimator.INFINITE);
                    faceAnimationView.playAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 设置 进度及动作提示
     *
     * @param action_code
     */
    private void setCircleProgress(int action_code) {
        try {
            // Progress is the action's 1-based position divided by the list size plus one, so the
            // last action still leaves a gap that capture end fills. For example, actions
            // ["1000","1004","1002"] with code 1004 give 2/4, half the ring, and a code not in the
            // list gives 0.
            if (face_actions != null && face_actions.size() > 0) {
                int po = face_actions.indexOf(action_code+"") + 1;
                Log.e("onFaceDetectCallBack", "face_actions position : " + po);
                float progress = (float) po / (face_actions.size() + 1);
                mCircleProgress.setValue(mCircleProgress.getMaxValue() * progress);

                String promptText = "";
                // Code 1000 and any unlisted code set no prompt, so the current text stays.
                switch (action_code) {
                    case 1000:

                        break;
                    case 1004:
                        promptText = "请缓慢摇头";
                        break;
                    case 1002:
                        promptText = "张张嘴";
                        break;
                    case 1005:
                        promptText = "请缓慢点头";
                        break;
                    case 1003:
                        promptText = "眨眨眼";
                        break;
                }
                if (!TextUtils.isEmpty(promptText)) {
                    actionTextView.setText(promptText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 动作追踪
     *
     * @param action
     * @param isRight
     */
    private void actionTrackPoint(int action, boolean isRight) {
        // Reports the action just passed. For an action event, the position is the new action's
        // index, so index 1 reports entry 0 as pass_act1, and index 0 or an unknown code sends
        // nothing. For capture end, the position is the list size, which reports the last entry,
        // for example pass_act3 for three actions.
        try {
            if (face_actions == null || face_actions.size() == 0) {
                return;
            }
            int action_position;
            if (isRight) {
                action_position = face_actions.size();//如果是正确事件结束  动作位置是所有动作数量
            } else {
                action_position = face_actions.indexOf(action + "");//其他回调  动作位置是 "当前正在执行"动作的索引
                if (action_position < 1) {
                    return;
                }
            }
            getFaceSDKFrameInfo();
            String action_string = "";
            if ((action_position - 1) < face_actions.size()) {
                action_string = face_actions.get(action_position - 1);
            }
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("msg1", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList));
            extendInfo.put("msg2", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfo_frame_success));
            extendInfo.put("msg3", FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo));
            extendInfo.put("times", retryCount_point);
            extendInfo.put("act", action_string + "");
            extendInfo.put("timeout", isDownGrade);
            extendInfo.put("p_Code", "face");
            extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
            //轨迹上报
            IdentityTracker.tracker(this, "pass_act" + action_position, extendInfo);

            // Per-frame data is cleared after each report, so the next event carries only frames
            // seen since then.
            trackerListClear();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取SDK帧统计信息并记录
     */
    private synchronized FrameInfo getFaceSDKFrameInfo() {
        // Copies the engine's eight frame counters into a new FrameInfo and publishes it as
        // TrackerFaceFrameData.frameInfo for msg3. The method is synchronized on this, the same
        // lock trackerListClear takes, so a clear cannot interleave with the copy.
        FrameInfo mFrameInfo = new FrameInfo();
        mFrameInfo.setFind_face(FsEngine.getInstance().getFaceSDKFrameInfo().getFind_face());
        mFrameInfo.setFrame_blink(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_blink());
        mFrameInfo.setFrame_blur(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_blur());
        mFrameInfo.setFrame_far(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_far());
        mFrameInfo.setFrame_near(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_near());
        mFrameInfo.setFrame_num(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_num());
        mFrameInfo.setFrame_out(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_out());
        mFrameInfo.setFrame_pose(FsEngine.getInstance().getFaceSDKFrameInfo().getFrame_pose());
        TrackerFaceFrameData.frameInfo = mFrameInfo;
        return mFrameInfo;
    }

    /**
     * 当前核验超时  重新尝试
     */

    public void tryAgain(int retry_code) {
        // Starts a new round after the dialog's retry button. It resets the UI and the status flag
        // for the retry type, clears data, restarts detection and the overall countdown, takes the
        // next action rule set, renews the session id and moves the counters. For example, 2
        // retries left at attempt 1 become 1 left at attempt 2.
        try {
            setShowTipTestReset();//文字重置
            // retry_code 0 follows a face or detect timeout and resets the downgrade state;
            // retry_code 1 follows a server failure and resets the resume status.
            if (retry_code == retryType_face_timeout)
                FaceDetectStatusPool.setPolicyDownGrade(null);
            else if (retryType_server_error == retry_code)
                FaceDetectStatusPool.setResumeConfigStatus(null);
            // A null frame makes requestFaceFrame raise brightness again, after the failure paths
            // restored it.
            mPreviewData = null;
            trackerListClear();
            requestFaceFrame();
            faceAnimationViewIsShow(true);
            // liveType is 1000 again, so this round's overall countdown reports as a silence
            // timeout.
            countDownDetectStart(timeout_detect_frame, 1000);
            faceActionAnimationChange(1000);
            isNotCallbackActChange = false;
            //重试后  新一轮需要重新获取face_actions列表
            getFaceActionRulesPositionActions();
            //sid重新生成
            VerityFaceEngine.getInstance().getIdentitySdkParams().buildLocalSessionId();

            //更新数据
            retryCount_total_last = retryCount_total_last - 1;
            retryCount_point = retryCount_point + 1;

            //开启定时任务
            if (sdk_verification_report_enable) {
                startImagesRecordsTask(timeDur_Tracker_interval);
            }

            // The try_again event carries the attempt number after the increment above.
            JSONObject extendInfo = new JSONObject();
            extendInfo.put("times", retryCount_point);
            extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
            extendInfo.put("p_Code", "face");
            IdentityTracker.tracker(this, "try_again", extendInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 显示弹出框
     * 除指定服务端code场景（按钮数量为1个），按钮数量为2个，
     * 非服务端结果时 retry_code_reset 为 -1
     *
     * @param tipContent
     * @param retry_code
     * @param retry_code_reset
     */
    private void showNormalDialog(String tipContent, int retry_code, int retry_code_reset) {
        // Skipped while finishing, so a late timer or loader does not open a dialog over a closing
        // screen.
        if (isFinishing())
            return;
        Bundle arg_bundle = new Bundle();
        // Server codes 1183, 1160 and 1159 get a single button and are remembered in mSeverCode.
        // Every other call gets two buttons, including the -1 that local failures pass.
        if (retry_code_reset == 1183 || retry_code_reset == 1160 || retry_code_reset == 1159) {

            mSeverCode = retry_code_reset;
            arg_bundle.putInt("buttonSize", 1);
        } else {
            arg_bundle.putInt("buttonSize", 2);
        }
        arg_bundle.putString("dialogTitle", tipContent);
        arg_bundle.putInt("retryType", retry_code);

        // One fragment instance is reused; its argument bundle is replaced in place, so the next
        // show reads the new title, retry type and button count.
        if (retryDialogFragment == null) {
            retryDialogFragment = new VFRetryDialogFragment();
            retryDialogFragment.setArguments(arg_bundle);
        } else {
            retryDialogFragment.getArguments().clear();
            retryDialogFragment.getArguments().putAll(arg_bundle);
        }

        // A dialog that is already added is not shown again, so two quick failures do not add the
        // fragment twice.
        if (!retryDialogFragment.isAdded()) {
            retryDialogFragment.show(getSupportFragmentManager(), "retryDialogFragment");
        }
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        if (bundle != null) {
            // A missing buttonType counts as 1, the cancel path that sends result 3.
            switch (bundle.getInt("buttonType", 1)) {
                case 1:
                    VerityFaceEngine.getInstance().callbackFinishSDK(3, "用户取消核验", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                    finish();
                    break;
                case 2:
                    // Retry runs tryAgain with the retry type the dialog was shown with.
                    tryAgain(bundle.getInt("retryType"));
                    break;
                case 3:
                    // A stored 1183 ends with result 6; any other stored code ends with result 1.
                    if (mSeverCode == 1183) {
                        VerityFaceEngine.getInstance().callbackFinishSDK(6, "环境存在风险", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                    } else {
                        VerityFaceEngine.getInstance().callbackFinishSDK(1, "校验失败，请返回上层重试", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                    }
                    finish();

                    break;
                default:
            }

        }
    }


    @Override
    public void onBackPressed() {
        // super finishes the activity, and destroying the verify loader keeps a server answer from
        // arriving after cancel result 3 is sent.
        super.onBackPressed();
        cancelrequestIdentityVerifyServer();//取消核验请求
        VerityFaceEngine.getInstance().callbackFinishSDK(3, "用户取消核验", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
    }


    /**
     * Empties the per-frame face list and replaces frameInfo with a blank one, under the same lock
     * as getFaceSDKFrameInfo.
     */
    private void trackerListClear() {
        synchronized (this) {
            if (!TrackerFaceFrameData.faceInfoList.isEmpty()) {
                TrackerFaceFrameData.faceInfoList.clear();
            }
            TrackerFaceFrameData.frameInfo = null;
            TrackerFaceFrameData.frameInfo = new FrameInfo();

        }

    }
    /**
     * Countdown in seconds. liveType 1000 marks the overall detect timeout; any other value is the
     * action code whose timeout gets reported. A timer that is already running is kept, so callers
     * cancel first when they need a new time.
     */
    public void countDownDetectStart(int time, final int liveType) {

        // Shows the starting value before the timer ticks.
        txtId_countDownTime.setText(time + "s");

        if (mDetectFrameTimer == null) {
            mDetectFrameTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds come from integer division and are padded to two digits; for
                    // example, 9400 ms left shows "09s".
                    String sf = "00";
                    DecimalFormat decimalFormat = new DecimalFormat(sf);
                    txtId_countDownTime.setText(decimalFormat.format(millisUntilFinished / 1000) + "s");
                    if (isFinishing())
                        return;
                }

                @Override
                public void onFinish() {
                    // Ignored while finishing. Otherwise it cancels any pending verify request,
                    // sets the detect-timeout flag that stops the frame loop, reports the timeout,
                    // and then opens the retry dialog or ends with result 1.
                    if (isFinishing())
                        return;

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            cancelrequestIdentityVerifyServer();//取消核验请求
                        }
                    });
                    FaceDetectStatusPool.setDetectTimeout(null);//通知 loader不再重复请求循环
                    countDownDetectCancel();
                    try {
                        if (1000 == liveType) {
                            if (getFaceSDKFrameInfo() != null) {
                                IdentityTrackerProtocol.silenceDetectTimeout(VerityFaceCheckActivity.this, FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList), FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo), retryCount_point);
                            }

                        } else {
                            if (getFaceSDKFrameInfo() != null) {
                                // The position sent is the action's 1-based index in face_actions,
                                // or 0 when the code is absent.
                                IdentityTrackerProtocol.actDetectTimeout(VerityFaceCheckActivity.this, FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList), FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo), retryCount_point, liveType, isDownGrade, face_actions.indexOf(liveType + "") + 1);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Cleared in finally, so a failed report does not leave old frames for the
                        // next round.
                        trackerListClear();
                    }


                    if (retryCount_total_last > 0) {
                        // Uploads are stopped here only on the retry branch; the finish branch
                        // reaches onPause, which cancels them as well.
                        cancelImagesRecordsTask();
                        showNormalDialog("操作超时,请正对屏幕", 0, -1);//人脸停留视窗时间过长
                    } else {
                        VerityFaceEngine.getInstance().callbackFinishSDK(1, "核验失败", VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());
                        finish();
                    }


                }
            }.start();
        }
    }

    public void countDownDetectCancel() {
        if (mDetectFrameTimer != null) {
            mDetectFrameTimer.cancel();
            mDetectFrameTimer = null;
        }
    }

    /**
     * Downgrade countdown. When it ends, it sets isDownGrade, sends a "timeout" event with the
     * current frame data, and tells FaceDetectStatusPool to downgrade. As with the detect
     * countdown, a timer that is already running is kept.
     */
    public void countDownDownGradeTimerStart(int time) {
        if (mDownGradeTimer == null) {


            mDownGradeTimer = new CountDownTimer(time * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (isFinishing())
                        return;

                }

                @Override
                public void onFinish() {
                    if (isFinishing())
                        return;
                    countDownDownGradeTimerCancel();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            getFaceSDKFrameInfo();
                        }
                    });
                    try {
                        // Set before the report, so the event and every later capture in this
                        // round carry the downgraded state.
                        isDownGrade = true;

                        JSONObject extendInfo = new JSONObject();
                        extendInfo.put("times", retryCount_point + "");
                        extendInfo.put("msg1", FsGsonUtil.toJsonString(TrackerFaceFrameData.faceInfoList));
                        extendInfo.put("msg3", FsGsonUtil.toJsonString(TrackerFaceFrameData.frameInfo));
                        extendInfo.put("p_Code", "face");
                        extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);

                        //轨迹上报
                        IdentityTracker.tracker(VerityFaceCheckActivity.this, "timeout", extendInfo);
                        trackerListClear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FaceDetectStatusPool.setPolicyDownGrade(null);

                }
            }.start();
        }
    }

    public void countDownDownGradeTimerCancel() {
        if (mDownGradeTimer != null) {
            mDownGradeTimer.cancel();
            mDownGradeTimer = null;

        }
    }

    @Override
    public void onFaceSdkInitResult(int status, String msg) {
        // Status 2001 ends the SDK with result 4 and an empty token, before any capture has run.
        if (2001 == status) {
            VerityFaceEngine.getInstance().callbackFinishSDK(4, "没有相机权限，或so没有成功加载", "", new Bundle());
            //数据回调
            IdentityTrackerProtocol.allFinishFace(VerityFaceCheckActivity.this, retryCount_point);
            finish();
            //轨迹上报
            IdentityTrackerProtocol.allFinishIdentity(VerityFaceCheckActivity.this, retryCount_point);
        }
    }

    /**
     * Maps engine status codes to tip texts; unlisted codes, including 1001 and 1004, leave the
     * current text.
     */
    private void setShowSilenceTipsText(int code) {
        String promptText = "";
        switch (code) {
            case 1012:
                promptText = "调整姿态，避免嘴巴遮挡";
                break;
            case 1013:
                promptText = "调整姿态，避免眼睛遮挡";
                break;

            case 1006:
                promptText = "调整姿态，正对屏幕";
                break;

            case 1008:
                promptText = "调整姿态，请正对手机";
                break;

            case 1009:
                promptText = "靠近一点";
                break;

            case 1010:
                promptText = "离远一点";
                break;

            case 1002:
                promptText = "没有检测到人脸";
                break;

            case 1005:
                promptText = "请正对屏幕";
                break;

            case 1015:
                promptText = "动作不连续";
                break;

            case 1014:
                promptText = "光线较暗";
                break;


        }
        if (!TextUtils.isEmpty(promptText)) {
            actionTextView.setText(promptText);

        }
    }


    /**
     * Replaces the running countdown with one timed for the new action. Limits come from
     * per-action policy strings, with 10 seconds when a string is missing or not a number, and 0
     * for any other code, including 1000.
     */
    private void timeOutTextShow(final int action_code) {
        PolicyConfigForServer policyConfigForServer = VerityFaceEngine.getInstance().getPolicyConfigForServer();
        countDownDetectCancel();
        int time_out = 0;
        switch (action_code) {
            case 1004:
                try {
                    time_out = Integer.parseInt(policyConfigForServer.faceSdk.config.face_action_timeout_1004);
                } catch (Exception e) {
                    e.printStackTrace();
                    time_out = 10;
                }
                break;
            case 1002:
                try {
                    time_out = Integer.parseInt(policyConfigForServer.faceSdk.config.face_action_timeout_1002);
                } catch (Exception e) {
                    e.printStackTrace();
                    time_out = 10;
                }
                break;
            case 1003:
                try {
                    time_out = Integer.parseInt(policyConfigForServer.faceSdk.config.face_action_timeout_1003);
                } catch (Exception e) {
                    e.printStackTrace();
                    time_out = 10;
                }
                break;
            case 1005:
                try {
                    time_out = Integer.parseInt(policyConfigForServer.faceSdk.config.face_action_timeout_1005);
                } catch (Exception e) {
                    e.printStackTrace();
                    time_out = 10;
                }
                break;

        }
        try {
            //开启倒计时
            countDownDetectStart(time_out, action_code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the current brightness, then turns off automatic mode and sets 255. If brightness is
     * already 255 it changes nothing, and any failure marks noLight.
     */
    private void setOpenBackgroundLight() {
        try {
            oldScreenBright = BrightnessTools.getScreenBrightness(this);
            if (oldScreenBright == 255) {//已经是最大亮度直接跳过
                return;
            } else {
                //关闭自动调节亮度
                if (BrightnessTools.isAutoBrightness(this)) {
                    BrightnessTools.stopAutoBrightness(this);
                }
                //设置APP亮度并保持
                BrightnessTools.setBrightness(this, 255);
            }
        } catch (Exception e) {
            e.printStackTrace();
            noLight = true;
        }

    }

    /**
     * Writes back the saved brightness but leaves automatic brightness off.
     */
    private void resetOldScreenBright() {
        try {
            if (BrightnessTools.isAutoBrightness(this)) {
                BrightnessTools.stopAutoBrightness(this);
            }
            //恢复原亮度
            BrightnessTools.setBrightness(this, oldScreenBright);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the Timer thread. While a frame is held it raises the counter and queues one upload,
     * so uploads pause by themselves once mPreviewData is cleared.
     */
    public class ImagesRecordsTimerTask extends TimerTask {

        @Override
        public void run() {

            if (mPreviewData != null) {

                ++image_count_request;
                requestUploadVerifyRecord(image_count_request);
            }

        }
    }

    /**
     * Server verification loader, started once per capture under this object's hashCode. A decoded
     * result goes to checkIdentity; a missing result is treated as a network failure and opens the
     * retry dialog with retry type 1.
     */
    public LoaderManager.LoaderCallbacks<Bundle> requestIdentityVerifyCallbacks = new LoaderManager.LoaderCallbacks<Bundle>() {
        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return new ReqIdentityVerifyLoader(VerityFaceCheckActivity.this);
        }

        @Override
        public void onLoadFinished(Loader loader, Bundle data) {
            IdentityResultIn resultDecrypt = (IdentityResultIn) data.getSerializable("resultDecrypt");

            if (resultDecrypt != null) {
                checkIdentity(resultDecrypt);
            } else {
                IdentityTrackerProtocol.netErrorIdentity(VerityFaceCheckActivity.this);
                showNormalDialog("网络开小差，请稍后再试", retryType_server_error, -1);

            }
            // The loading layer is hidden in both cases.
            lay_loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }
    };

    public void requestIdentityVerify() {
        // restartLoader drops any earlier verify run under the same id.
        getSupportLoaderManager().restartLoader(requestIdentityVerifyCallbacks.hashCode(), null, requestIdentityVerifyCallbacks);

    }

    public void cancelrequestIdentityVerifyServer() {
        getSupportLoaderManager().destroyLoader(requestIdentityVerifyCallbacks.hashCode());
    }

    /**
     * Code 0 is a pass: it sends the "pass" and face "allpass" events, result 0 with the server
     * message, a verify-scoped "allpass", and then finishes. Any other code sends "reject" and
     * then either retries or ends with result 1.
     */
    private void checkIdentity(IdentityResultIn resultDecrypt) {

        if (resultDecrypt.getCode() == 0) {
            try {
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("timeout", isDownGrade);
                extendInfo.put("times", retryCount_point + "");
                extendInfo.put("serverVerifyid", resultDecrypt.getData().getVerifyId());
                extendInfo.put("p_Code", "face");
                extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                //校验结果返回轨迹上报
                IdentityTracker.tracker(this, "pass", extendInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("times", retryCount_point + "");
                extendInfo.put("serverVerifyid", resultDecrypt.getData().getVerifyId());
                extendInfo.put("p_Code", "face");
                extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                //全局接口流程核验结果返回上端轨迹上报
                IdentityTracker.tracker(this, "allpass", extendInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The message falls back from the data prompt, to the top-level msg, to the fixed
            // placeholder.
            String msg = "sever msg null";
            if (resultDecrypt.getData() != null && resultDecrypt.getData() != null && !TextUtils.isEmpty(resultDecrypt.getData().getPromptMsg())) {
                msg = resultDecrypt.getData().getPromptMsg();
            } else if (!TextUtils.isEmpty(resultDecrypt.getMsg())) {
                msg = resultDecrypt.getMsg();
            }
            VerityFaceEngine.getInstance().callbackFinishSDK(0, msg, VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(),  new Bundle());

            //轨迹上报
            try {
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("times", retryCount_point + "");
                extendInfo.put("serverVerifyid", resultDecrypt.getData().getVerifyId());
                extendInfo.put("p_Code", "verify");
                extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                //全局接口流程核验结果返回上端轨迹上报
                IdentityTracker.tracker(this, "allpass", extendInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            finish();

        } else {

            //轨迹上报
            try {
                JSONObject extendInfo = new JSONObject();
                extendInfo.put("timeout", isDownGrade);
                extendInfo.put("times", retryCount_point + "");
                extendInfo.put("Code", resultDecrypt.getCode());
                extendInfo.put("serverVerifyid", resultDecrypt.getData().getVerifyId());
                extendInfo.put("p_Code", "face");
                extendInfo.put("pin", VerityFaceEngine.getInstance().getPolicyConfigForServer().extra.userId);
                //校验结果返回轨迹上报
                IdentityTracker.tracker(this, "reject", extendInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //重试逻辑
            if (retryCount_total_last > 0) {
                String msg = "sever msg null";
                if (resultDecrypt.getData() != null && !TextUtils.isEmpty(resultDecrypt.getData().getPromptMsg())) {
                    msg = resultDecrypt.getData().getPromptMsg();
                } else if (!TextUtils.isEmpty(resultDecrypt.getMsg())) {
                    msg = resultDecrypt.getMsg();
                }
                // Passing the server code lets showNormalDialog choose between one and two
                // buttons.
                showNormalDialog(msg, 1, resultDecrypt.getCode());
            } else {
                //全局接口流程核验结果返回上端轨迹上报
                IdentityTrackerProtocol.allFinishFace(this, retryCount_point);
                String msg = "sever msg null";
                if (resultDecrypt.getData() != null && !TextUtils.isEmpty(resultDecrypt.getData().getPromptMsg())) {
                    msg = resultDecrypt.getData().getPromptMsg();
                } else if (!TextUtils.isEmpty(resultDecrypt.getMsg())) {
                    msg = resultDecrypt.getMsg();
                }
                // The final rejection ends with result 1 and the same message fallback as the
                // retry branch.
                VerityFaceEngine.getInstance().callbackFinishSDK(1, msg, VerityFaceEngine.getInstance().getIdentitySdkParams().getVerifyToken(), new Bundle());

                finish();
                //轨迹上报
                IdentityTrackerProtocol.allFinishIdentity(this, retryCount_point);
            }
        }
    }

    /**
     * 显示/隐藏 动作动画及提示文字
     */
    private void faceAnimationViewIsShow(boolean isShow) {
        // Showing resets the tip to the focus string; hiding passes over missing views.
        if (isShow) {
            faceAnimationView.setVisibility(View.VISIBLE);
            actionTextView.setVisibility(View.VISIBLE);
            actionTextView.setText(R.string.identify_face_focus);
        } else {
            if (faceAnimationView != null && actionTextView != null) {
                faceAnimationView.setVisibility(View.INVISIBLE);
                actionTextView.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs only once the camera view exists. If a permission comes back denied (-1,
        // PERMISSION_DENIED) and the system would show no rationale, the screen closes. The result
        // is then forwarded to the texture view.
        if (cameraTextureView != null) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    // The API level check is needed because shouldShowRequestPermissionRationale
                    // exists only from Android M on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!shouldShowRequestPermissionRationale(permissions[i])) {
                            IdentityTrackerProtocol.allFinishFace(VerityFaceCheckActivity.this, retryCount_point);
                            finish();
                            IdentityTrackerProtocol.allFinishIdentity(VerityFaceCheckActivity.this, retryCount_point);
                        }
                    }
                }
            }
            cameraTextureView.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
