package com.selroza.risk.identity.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selroza.risk.identity.face.activity.VerityFaceCheckActivity;
import com.selroza.risk.identity.face.bean.PolicyConfigForServer;
import com.selroza.risk.identity.verify.activity.IdentityLauncherActivity;

/**
 * The identity SDK: starts a verification (IdentityLauncherActivity, then the face check), keeps
 * its request, the server's policy and the session, and hands the one result to the host.
 * Result codes: 0 pass, 1 fail, 2 no policy, 3 user cancel, 4 no camera, 5 bad strategy, 6 risk,
 * others from the OCR step.
 */
public class IdentityVerityEngine {
    /** The host's answer to a verification. */
    public interface IdentityCallback {
        void onIdentityResult(int code, String msg, String verifyToken, Bundle extra);
    }

    private static final IdentityVerityEngine INSTANCE = new IdentityVerityEngine();
    private PolicyConfigReqParams policyConfigReqParams = new PolicyConfigReqParams(new Bundle());
    private PolicyConfigForServer policyConfigForServer;
    private final IdentitySdkParams identitySdkParams = new IdentitySdkParams();
    private IdentityCallback callback;

    public static IdentityVerityEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a verification with the host's params (verifyToken, businessId, appName,
     * appAuthorityKey); the result reaches callback once the flow ends.
     */
    public void startIdentityVerify(Context context, Bundle params, IdentityCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(context, IdentityLauncherActivity.class).putExtras(params);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the face check; after the OCR step its bundle carries the OCR's retry_count. */
    public void toFaceCheck(Activity activity, Bundle ocrBundle) {
        Intent intent = new Intent(activity, VerityFaceCheckActivity.class);
        if (ocrBundle != null) {
            intent.putExtra("retry_count_isOcrUse", ocrBundle.getInt("retry_count") + 1);
        }
        activity.startActivity(intent);
    }

    /** A new session for the request IdentityLauncherActivity was started with. */
    public void startSession(Bundle params) {
        policyConfigReqParams = new PolicyConfigReqParams(params);
        policyConfigForServer = null;
        identitySdkParams.start(policyConfigReqParams.getVerifyToken());
    }

    public void callbackFinishSDK(int code, String msg, String verifyToken, Bundle extra) {
        if (callback != null) {
            callback.onIdentityResult(code, msg, verifyToken, extra);
        }
    }

    public PolicyConfigReqParams getPolicyConfigReqParams() {
        return policyConfigReqParams;
    }

    public PolicyConfigForServer getPolicyConfigForServer() {
        return policyConfigForServer;
    }

    public void setPolicyConfigForServer(PolicyConfigForServer config) {
        policyConfigForServer = config;
    }

    public IdentitySdkParams getIdentitySdkParams() {
        return identitySdkParams;
    }
}
