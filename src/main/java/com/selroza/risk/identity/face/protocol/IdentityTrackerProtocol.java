/*
 * Gives each face-screen event a fixed name and product code and sends it through send. send
 * builds a JSONObject from p_Code, times, the user id from the server policy once that policy has
 * arrived, and any extra key/value pairs. It then hands the object to IdentityTracker.tracker.
 */
package com.selroza.risk.identity.face.protocol;

import android.content.Context;

import com.selroza.risk.identity.face.IdentityTracker;
import com.selroza.risk.identity.verify.IdentityVerityEngine;

import org.json.JSONObject;

/**
 * The face screen's fixed tracker reports.
 */
public class IdentityTrackerProtocol {
    public static void allFinishFace(Context context, int times) {
        send(context, "allfinish", "face", times, null);
    }

    public static void allFinishIdentity(Context context, int times) {
        send(context, "allfinish", "verify", times, null);
    }

    public static void silenceDetectTimeout(Context context, String faceInfos, String frameInfo, int times) {
        send(context, "silence_timeout", "face", times, new String[]{"msg1", faceInfos, "msg3", frameInfo});
    }

    public static void actDetectTimeout(Context context, String faceInfos, String frameInfo, int times, int action,
                                        boolean downGrade, int actionPosition) {
        // Numbers and the downgrade flag go into the report as strings.
        send(context, "act_timeout", "face", times, new String[]{"msg1", faceInfos, "msg3", frameInfo,
                "act", String.valueOf(action), "timeout", String.valueOf(downGrade), "position", String.valueOf(actionPosition)});
    }

    public static void netErrorIdentity(Context context) {
        send(context, "net_error", "face", 0, null);
    }

    private static void send(Context context, String event, String pCode, int times, String[] pairs) {
        try {
            JSONObject info = new JSONObject();
            info.put("p_Code", pCode);
            info.put("times", times);
            if (IdentityVerityEngine.getInstance().getPolicyConfigForServer() != null) {
                info.put("pin", IdentityVerityEngine.getInstance().getPolicyConfigForServer().extra.userId);
            }
            // pairs alternate key and value. An odd length throws at the last key, the catch below
            // swallows it, and that report is lost.
            for (int i = 0; pairs != null && i < pairs.length; i += 2) {
                info.put(pairs[i], pairs[i + 1]);
            }
            IdentityTracker.tracker(context, event, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
