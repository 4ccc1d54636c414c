/*
 * Posts one tracking event for the current verification session to a fixed endpoint. The session
 * id and verify token come from IdentityVerityEngine's params, which must be non-null before
 * tracker is called. The callback ignores success and both failure paths, so tracking never
 * reports back to the caller.
 */
package com.selroza.risk.identity.face;

import android.content.Context;

import com.selroza.risk.identity.verify.IdentityVerityEngine;
import com.selroza.risk.util.httputil.HttpClient;
import com.selroza.risk.util.httputil.LorasHttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one step of a verification (event and details) to the identity server's track log.
 */
public class IdentityTracker {
    public static final String URL = "https://identify.example/f/track";

    public static void tracker(Context context, String event, JSONObject extendInfo) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("event", event);
        body.put("sid", IdentityVerityEngine.getInstance().getIdentitySdkParams().getSessionId());
        body.put("verifyToken", IdentityVerityEngine.getInstance().getIdentitySdkParams().getVerifyToken());
        // Client time in milliseconds since the epoch.
        body.put("time", System.currentTimeMillis());
        // A null extendInfo is sent as an empty object, so "info" is always present.
        body.put("info", extendInfo == null ? new JSONObject() : extendInfo);
        HttpClient.getInstance().post(body.toString(), URL, new LorasHttpCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailInNetThread(int code, String message) {
            }

            @Override
            public void onFailInCurentThread(int code, String message) {
            }
        });
    }
}
