/*
 * Builds one JSON request from the session params, the business id, the downgrade flag and the
 * Base64 first and last frames. It adds a device fingerprint fetched synchronously, posts the
 * request with HttpClient and parses the answer into IdentityResultIn. All of this runs on the
 * loader's background thread, so the waits block only that thread.
 */
package com.selroza.risk.identity.face.loader;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.loader.content.AsyncTaskLoader;

import com.selroza.risk.cer.IEncryptCompletionBlock;
import com.selroza.risk.crypto.DeviceEncryptor;
import com.selroza.risk.identity.face.bean.IdentityResultIn;
import com.selroza.risk.identity.face.bean.IntentMemoryData;
import com.selroza.risk.identity.verify.IdentitySdkParams;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.risk.jdcn.common.utils.FsGsonUtil;
import com.selroza.risk.util.httputil.HttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Asks the identity server to verify the passed liveness check: the first and last frames, the
 * session and the device's encrypted risk fingerprint. Result: "resultDecrypt", the server's
 * verdict, or null when it could not be had.
 */
public class ReqIdentityVerifyLoader extends AsyncTaskLoader<Bundle> {
    public static final String URL = "https://identify.example/f/verify";
    /**
     * Upper bound on the fingerprint wait; together with the HTTP timeout it limits how long one
     * verify attempt can hang.
     */
    private static final int RISK_WAIT_S = 5;

    public ReqIdentityVerifyLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Bundle loadInBackground() {
        Bundle result = new Bundle();
        // Any failure, from building the JSON to the request or the parsing, leaves the Bundle
        // without resultDecrypt.
        try {
            IdentityVerityEngine engine = IdentityVerityEngine.getInstance();
            IdentitySdkParams params = engine.getIdentitySdkParams();
            JSONObject body = new JSONObject();
            body.put("verifyToken", params.getVerifyToken());
            body.put("sessionId", params.getSessionId());
            body.put("idCardToken", params.getIdCardToken());
            body.put("businessId", engine.getPolicyConfigReqParams().getBusinessId());
            body.put("downgraded", IntentMemoryData.faceDetectSdkDowngraded);
            JSONArray images = new JSONArray();
            // A null frame list still sends an empty images array rather than leaving the key out.
            if (IntentMemoryData.faceCheckListBytes != null) {
                for (byte[] image : IntentMemoryData.faceCheckListBytes) {
                    // NO_WRAP keeps the Base64 free of line breaks inside the JSON string.
                    images.put(Base64.encodeToString(image, Base64.NO_WRAP));
                }
            }
            body.put("images", images);
            body.put("riskData", riskData(engine.getPolicyConfigReqParams().getAppName(), params));
            String answer = HttpClient.getInstance().execute(body.toString(), URL, HttpClient.DEFAULT_TIMEOUT);
            result.putSerializable("resultDecrypt", FsGsonUtil.fromJson(answer, IdentityResultIn.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** The device fingerprint from DeviceEncryptor, or "" when it refuses or takes too long. */
    private String riskData(String appName, IdentitySdkParams params) throws InterruptedException {
        // A one-element array lets the anonymous callback write the result, and the latch hands it
        // back to this thread.
        final String[] data = {""};
        final CountDownLatch done = new CountDownLatch(1);
        DeviceEncryptor.getInstance().start(getContext(), appName, params.getSessionId(), "1", params.getVerifyToken(), new IEncryptCompletionBlock() {
            @Override
            public void getEncryptedData(int code, String encrypted) {
                // Only code 0 stores the data, but the latch counts down either way, so a refusal
                // ends the wait at once.
                if (code == 0) {
                    data[0] = encrypted;
                }
                done.countDown();
            }
        });
        // Waits at most RISK_WAIT_S seconds, then returns data[0] as it stands at that moment.
        done.await(RISK_WAIT_S, TimeUnit.SECONDS);
        return data[0];
    }
}
