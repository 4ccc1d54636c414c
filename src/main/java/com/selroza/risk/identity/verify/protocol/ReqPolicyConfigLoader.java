/*
 * Runs one policy request on the loader's worker thread. It calls startSession on the engine
 * before building the body, which then reads the session id from the engine. It sends the four
 * request values plus that id as JSON and parses the reply's data into a policy object. It returns
 * the code and the policy in a Bundle.
 */
package com.selroza.risk.identity.verify.protocol;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.selroza.risk.identity.face.bean.PolicyConfigForServer;
import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.risk.jdcn.common.utils.FsGsonUtil;
import com.selroza.risk.util.httputil.HttpClient;

import org.json.JSONObject;

/**
 * Asks the identity server for the policy of this verification. Result: "code" (0 ok, 1183 risky
 * environment, other refusals; -1 when the server could not be reached) and "policy_config";
 * a usable policy is also kept on IdentityVerityEngine.
 */
public class ReqPolicyConfigLoader extends AsyncTaskLoader<Bundle> {
    public static final String URL = "https://identify.example/f/policy";
    private final Bundle params;

    public ReqPolicyConfigLoader(Context context, Bundle params) {
        super(context);
        // A null Bundle becomes empty, so every key below reads as an empty string.
        this.params = params == null ? new Bundle() : params;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Bundle loadInBackground() {
        Bundle result = new Bundle();
        IdentityVerityEngine.getInstance().startSession(params);
        try {
            JSONObject body = new JSONObject();
            for (String key : new String[]{"verifyToken", "businessId", "appName", "appAuthorityKey"}) {
                body.put(key, params.getString(key, ""));
            }
            body.put("sessionId", IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId());
            JSONObject answer = new JSONObject(HttpClient.getInstance().execute(body.toString(), URL, HttpClient.DEFAULT_TIMEOUT));
            // A reply without a usable code counts as -1, the same as an unreachable server.
            int code = answer.optInt("code", -1);
            JSONObject data = answer.optJSONObject("data");
            PolicyConfigForServer config = data == null ? null : FsGsonUtil.fromJson(data.toString(), PolicyConfigForServer.class);
            // The policy reaches the engine only on code 0; refusals still return their parsed
            // data as policy_config.
            if (code == 0) {
                IdentityVerityEngine.getInstance().setPolicyConfigForServer(config);
            }
            result.putInt("code", code);
            result.putSerializable("policy_config", config);
        } catch (Exception e) {
            e.printStackTrace();
            result.putInt("code", -1);
        }
        return result;
    }
}
