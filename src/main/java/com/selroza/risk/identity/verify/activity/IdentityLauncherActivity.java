/*
 * Starts the identity verification flow. It checks the camera permission and asks for it if
 * missing; once the permission is held, it fetches the policy config through a restarted loader. A
 * result code of 0 routes by the config's sdk_verification_strategy to face check ("1"), ID card
 * OCR alone ("2") or OCR followed by face check ("3"). Code 1183 shows a retry dialog whose reply
 * ends the SDK with code 6, and other outcomes end it with code 2. Outcomes are reported through
 * callbackFinishSDK on the IdentityVerityEngine singleton, which also holds the request parameters
 * and server config the steps read, and IdentityTracker events are logged alongside.
 */
package com.selroza.risk.identity.verify.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.selroza.risk.identity.face.dialog.VFRetryDialogFragment;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.risk.identity.verify.R;
import com.selroza.risk.identity.face.bean.PolicyConfigForServer;
import com.selroza.risk.identity.verify.protocol.FindOcrClassPorotocol;
import com.selroza.risk.identity.verify.protocol.OcrContentProviderLoader;
import com.selroza.risk.identity.verify.protocol.ReqPolicyConfigLoader;
import com.selroza.risk.identity.face.IdentityTracker;
import com.selroza.risk.jdcn.common.permisson.FsCameraPermissonCheck;
import com.selroza.risk.jdcn.common.utils.FsGsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份验证流程启始Activity,
 * 适配 >= 安卓6.0的权限申请模式,
 * 请求业务配置前，先申请相机权限
 */
public class IdentityLauncherActivity extends FragmentActivity implements VFRetryDialogFragment.OnFragmentInteractionListener {

    public static final String TAG = "IdentityLauncherAct";

    public static final int current_activity_code = 1;//当前活动代号  身份验证流程

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so only
     * this activity's camera request can start the policy fetch or the code 4 finish.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 34;

    /**
     * Created lazily by showNormalDialog and reused on later calls; a press on its button comes
     * back through onFragmentInteraction.
     */
    public VFRetryDialogFragment retryDialogFragment;

    /**
     * Intent extras captured once in onCreate; they become the loader arguments for the policy
     * config request, whichever permission path starts it.
     */
    public Bundle mBundleIdentityParams;

    /**
     * Loading overlay shown when the policy request starts and hidden as soon as the loader
     * delivers a result, before the result code is inspected.
     */
    public RelativeLayout lay_loading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher_identity);

        lay_loading = findViewById(R.id.lay_loading);

        mBundleIdentityParams = getIntent().getExtras();

        // The permission check runs last so the layout and extras are ready before either branch
        // touches the loading view or starts the request.
        checkCameraPermissions();
    }

    /**
     * 检查摄像机权限
     */
    public void checkCameraPermissions() {
        // With the camera permission already held, the policy request starts at once; otherwise
        // the system prompt is shown and the flow resumes in onRequestPermissionsResult. A tracker
        // failure is only printed, so it cannot block the permission request.
        if (!FsCameraPermissonCheck.hasCameraPermission(this)) {
            try {
                IdentityTracker.tracker(this, "checkCamera", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
        } else {
            requestPolicy(mBundleIdentityParams);
            findViewById(R.id.lay_loading).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 重试Dialog
     */
    private void showNormalDialog(String dialogTitle) {
        // When the activity is already finishing, no dialog is attached to it.
        if (isFinishing()) return;
        final Bundle bundle = new Bundle();
        bundle.putInt("buttonSize", 1);
        bundle.putString("dialogTitle", dialogTitle);
        // The fragment is reused: a second call replaces its arguments in place rather than
        // creating another instance.
        if (retryDialogFragment == null) {
            retryDialogFragment = new VFRetryDialogFragment();
            retryDialogFragment.setArguments(bundle);
        } else {
            retryDialogFragment.getArguments().clear();
            retryDialogFragment.getArguments().putAll(bundle);
        }
        // If the dialog is already attached, the new title is stored in its arguments but the
        // dialog is not shown a second time, so no duplicate fragment is added under the same tag.
        if (retryDialogFragment.isAdded()) return;
        retryDialogFragment.show(getSupportFragmentManager(), "retryDialogFragment");
    }

    @Override
    public void onFragmentInteraction(Bundle bundle) {
        // Any interaction from the risk dialog ends the SDK with code 6 and the current verify
        // token; the bundle passed in is not read.
        IdentityVerityEngine.getInstance().callbackFinishSDK(6, "环境存在风险", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken(), new Bundle());

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sdkCode", 6);
            jsonObject.put("p_Code", "verify");
            jsonObject.put("times", "1");
            IdentityTracker.tracker(this, "allreject", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Only the camera request code is handled, and only when the app targets Android 6.0 or later.
     * An empty result array, which the system can deliver when the request is interrupted, leaves
     * the activity open with neither a policy request nor a finish.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == TAKE_PHOTO_REQUEST_CODE
                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            if (grantResults != null && grantResults.length > 0) {
                // Only the first result is checked because exactly one permission was requested.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        IdentityTracker.tracker(this, "authority", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestPolicy(mBundleIdentityParams);
                    findViewById(R.id.lay_loading).setVisibility(View.VISIBLE);

                } else {
                    try {
                        IdentityTracker.tracker(this, "noauthority", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Denial ends the SDK with code 4 and an empty token, since no policy request
                    // has run yet.
                    IdentityVerityEngine.getInstance().callbackFinishSDK(4, "没有相机权限", "", new Bundle());
                    finish();
                }
            }
        }
    }

    public LoaderManager.LoaderCallbacks<Bundle> initPolicyConfigCallbacks = new LoaderManager.LoaderCallbacks<Bundle>() {
        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return new ReqPolicyConfigLoader(IdentityLauncherActivity.this, args);
        }

        @Override
        public void onLoadFinished(Loader loader, Bundle bundle) {
            // The overlay is hidden before any branch runs, so it comes down whether the flow
            // continues, shows the dialog or finishes.
            lay_loading.setVisibility(View.INVISIBLE);
            try {
                // A null result and any unknown code both fall into the catch below, which ends
                // the SDK with code 2. For example, a bundle without a "code" key reads as -2, is
                // tracked as reject with Code -2, and then throws to that same failure path.
                if (bundle == null) throw new Exception();
                int code = bundle.getInt("code", -2);
                // Code 0 means the policy config was obtained. The tracker fields are read from
                // the engine's stored config rather than from the bundle.
                if (code == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("pin", IdentityVerityEngine.getInstance().getPolicyConfigForServer().extra.userId);
                        jsonObject.put("p_Code", "applicate");
                        jsonObject.put("config_ver", IdentityVerityEngine.getInstance().getPolicyConfigForServer().allInOneVersion);
                        IdentityTracker.tracker(IdentityLauncherActivity.this, "pass", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    routerForPolicyConfig(bundle);

                } else if (code == 1183) {// 业务配置返回风险提示，弹出提示框
                    PolicyConfigForServer configForServer = (PolicyConfigForServer) bundle.get("policy_config");
                    String dialogContent = "server promptMsg null";
                    if (configForServer != null) {
                        dialogContent = configForServer.promptMsg;
                    }
                    showNormalDialog(dialogContent);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("pin", configForServer.extra.userId);
                        jsonObject.put("sdkVerifyid", IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId());
                        jsonObject.put("verifyToken", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken());
                        jsonObject.put("businessId", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getBusinessId());
                        IdentityTracker.tracker(IdentityLauncherActivity.this, "risk", jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("Code", code);
                        jsonObject.put("p_Code", "applicate");
                        IdentityTracker.tracker(IdentityLauncherActivity.this, "reject", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    throw new Exception();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // get policy_config error
                IdentityVerityEngine.getInstance().callbackFinishSDK(2, "获取业务配置失败", "", new Bundle());
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sdkCode", 2);
                    jsonObject.put("p_Code", "verify");
                    jsonObject.put("times", "1");
                    IdentityTracker.tracker(IdentityLauncherActivity.this, "allreject", jsonObject);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                finish();
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    };

    public void requestPolicy(Bundle bundle) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("p_Code", "applicate");
            IdentityTracker.tracker(this, "request", jsonObject);//tracker request请求业务配置的处理过程
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader id is the callbacks object's hash code. restartLoader drops any earlier
        // loader under that id, so each call refetches with the given bundle instead of reusing a
        // delivered result.
        getSupportLoaderManager().restartLoader(initPolicyConfigCallbacks.hashCode(), bundle, initPolicyConfigCallbacks);
    }

    /**
     * OCR回调函数
     */
    public LoaderManager.LoaderCallbacks<Bundle> OcrLoaderCallbacks = new LoaderManager.LoaderCallbacks<Bundle>() {
        @Override
        public Loader onCreateLoader(int id, Bundle args) {
            return new OcrContentProviderLoader(IdentityLauncherActivity.this, args);
        }

        @Override
        public void onLoadFinished(Loader loader, Bundle data) {
            // The strategy is read from the engine's stored config when the result arrives; a
            // value other than "2" or "3" dispatches nothing and leaves the activity open.
            if ("2".equals(IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_strategy)) {
                onlyOCRReturn(data);
            } else if ("3".equals(IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_strategy)) {
                ocrReturnFace(data);
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    };

    public void requestOcr(Context ctx, Bundle bundle) {
        // The OCR step is reached through FindOcrClassPorotocol, which calls back with a result
        // bundle. The strategy check then decides whether that result ends the SDK or continues to
        // face check.
        FindOcrClassPorotocol.getInstance().reflectionCall(ctx, bundle, new FindOcrClassPorotocol.OcrCallBack() {
            @Override
            public void ocrCallBack(Bundle data) {
                // 按策略分发 OCR 结果
                if ("2".equals(IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_strategy)) {
                    onlyOCRReturn(data);
                } else if ("3".equals(IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_strategy)) {
                    ocrReturnFace(data);
                }
            }
        });
    }

    /**
     * 业务配置后 分发路由处理
     * 控制 策略，
     * 每一个 sdk_verification_strategy 联动
     */
    public void routerForPolicyConfig(Bundle bundle) {
        // Routing reads the config from the loader bundle's policy_config entry. Strategy 1 hands
        // off to face check and finishes this activity immediately. Strategies 2 and 3 build the
        // same OCR request and keep this activity alive until the OCR callback. Any other value
        // ends the SDK with code 5 and puts that value in the message.
        PolicyConfigForServer configForServer = (PolicyConfigForServer) bundle.get("policy_config");
        if ("1".equals(configForServer.verificationSdk.config.sdk_verification_strategy)) {// 策略1 人脸
            IdentityVerityEngine.getInstance().toFaceCheck(this, null);
            finish();
        } else if ("2".equals(configForServer.verificationSdk.config.sdk_verification_strategy)) {// 策略2 只身份证OCR
            // The OCR bundle combines the request parameters (business id, app name, authority
            // key, verify token), the user id from the stored config, the whole config serialized
            // as JSON under server_data, and the session id as identitySDKUUID.
            Bundle ocrBundle = new Bundle();
            ocrBundle.putString("businessId", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getBusinessId());
            ocrBundle.putString("appName", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getAppName());
            ocrBundle.putString("appAuthorityKey", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getAppAuthorityKey());
            ocrBundle.putString("verifyToken", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken());
            ocrBundle.putString("pin", IdentityVerityEngine.getInstance().getPolicyConfigForServer().extra.userId);
            String server_data_json = FsGsonUtil.toJsonString(configForServer);
            Log.e("server_data_json", server_data_json);
            ocrBundle.putString("server_data", server_data_json);
            ocrBundle.putString("identitySDKUUID", IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId());
            requestOcr(this, ocrBundle);
        } else if ("3".equals(configForServer.verificationSdk.config.sdk_verification_strategy)) {// 策略3 身份证OCR 后 人脸
            Bundle ocrBundle = new Bundle();
            ocrBundle.putString("businessId", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getBusinessId());
            ocrBundle.putString("appName", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getAppName());
            ocrBundle.putString("appAuthorityKey", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getAppAuthorityKey());
            ocrBundle.putString("verifyToken", IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken());
            ocrBundle.putString("pin", IdentityVerityEngine.getInstance().getPolicyConfigForServer().extra.userId);
            ocrBundle.putString("server_data", FsGsonUtil.toJsonString(configForServer));
            ocrBundle.putString("identitySDKUUID", IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId());
            requestOcr(this, ocrBundle);
        } else {//非法 策略
            IdentityVerityEngine.getInstance().callbackFinishSDK(5, "参数不合法 ：sdk_verification_strategy = " + configForServer.verificationSdk.config.sdk_verification_strategy, IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken(), new Bundle());
            finish();
        }
    }

    /**
     * 只OCR 策略 2  结束SDK
     *
     * @param bundle
     */
    private void onlyOCRReturn(Bundle bundle) {
        //{"token","","retry_count","msg","","code",""}
        bundle.getString("token");
        // The OCR result carries token, retry_count, msg and code, and only msg and code affect
        // the OCR-only outcome. Code 0 is reported as success with code 0; any other code is
        // passed straight through as the SDK result code. Either way the activity finishes.
        bundle.getInt("retry_count");
        String msg = bundle.getString("msg");
        int code = bundle.getInt("code");
        if (code == 0) {
            IdentityVerityEngine.getInstance().callbackFinishSDK(0, msg, IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken(), new Bundle());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("p_Code", "verify");
                IdentityTracker.tracker(IdentityLauncherActivity.this, "allpass", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            IdentityVerityEngine.getInstance().callbackFinishSDK(code, msg, IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken(), new Bundle());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("sdkCode", code);
                jsonObject.put("p_Code", "verify");
                IdentityTracker.tracker(IdentityLauncherActivity.this, "allreject", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * OCR 回调  出 策略3 依然调起 脸
     *
     * @param bundle
     */
    public void ocrReturnFace(Bundle bundle) {
        // 改造人脸的参数  sdk_verification_retry_count = 总重试次数 - ocr 已经重试的 次数
        //{"token","","retry_count","msg","","code",""}
        String token = bundle.getString("token");
        // On success the face step inherits the retries OCR did not use. For example, a configured
        // total of "5" with retry_count 2 stores "3" for the face check; with retry_count 7 the
        // result -2 is logged and still stored. The OCR token is saved on the SDK params, and the
        // OCR bundle is forwarded to face check.
        int ocr_retry_count = bundle.getInt("retry_count");
        String msg = bundle.getString("msg");
        int code = bundle.getInt("code");
        Log.e(TAG, "idcardCallback code =  " + code);
        if (code == 0) {
            // Integer.parseInt throws NumberFormatException when the configured count is not a
            // plain integer string.
            int ocr_retry_count_int = Integer.parseInt(IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_retry_count);
            ocr_retry_count_int -= ocr_retry_count;
            if (ocr_retry_count_int < 0) {
                Log.e(TAG, "身份证参数错误 totalRetryCount : " + ocr_retry_count_int + "---ocr retry_count : " + ocr_retry_count);
            }
            IdentityVerityEngine.getInstance().getPolicyConfigForServer().verificationSdk.config.sdk_verification_retry_count = ocr_retry_count_int + "";
            IdentityVerityEngine.getInstance().getIdentitySdkParams().setIdCardToken(token);
            IdentityVerityEngine.getInstance().toFaceCheck(this, bundle);
            this.finish();
        } else {
            // A failed OCR ends the SDK with the OCR's own code and message instead of starting
            // face check.
            IdentityVerityEngine.getInstance().callbackFinishSDK(code, msg, IdentityVerityEngine.getInstance().getPolicyConfigReqParams().getVerifyToken(), new Bundle());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("p_Code", "verify");
                jsonObject.put("sdkCode", code);
                IdentityTracker.tracker(IdentityLauncherActivity.this, "allreject", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }

}
