/*
 * Requests a verification code for the user id from the certificate server and reports the outcome
 * through a caller-supplied callback. sendVcodeApply stores the callback, builds a JSON body with
 * the fixed type and the id, and passes it to the secure HTTP handler. The handler's reply goes to
 * the shared callback field, which parses it and reports "00000", a fixed code, or the handler's
 * own code.
 */
package com.selroza.mobilecert;

import android.content.Context;

import com.selroza.securehttp.JDJRResultMessage;
import com.selroza.securehttp.SecureHttpHandler;
import com.selroza.tools.JDJRLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileCertVCodeProcessor {
    public String mJdPin;
    public final static String TYPE = "type";
    public final static String OTPTYPE = "00001";
    public final static String JDPIN = "jdpin";
    public SecureHttpHandler httpHandler;
    public MobileCertRetCallback mVcodeRet;

    public String CERTSERVER;
    public String HANDSHAKSERVER;

    public final static String TAG = "MobileCertVCodeHandle";

    public MobileCertVCodeProcessor(Context context, String jdpin) {

        this.mJdPin = jdpin;
        this.httpHandler = new SecureHttpHandler(context);

        CERTSERVER = "http://cert-server.example/cert";

        HANDSHAKSERVER = "http://cert-server.example/handshake";
    }

    // 发送验证码申请请
    public void sendVcodeApply(MobileCertRetCallback vcodeRet) {
        // Stored before sending so that callback reports to this caller; a later call overwrites
        // it, redirecting any pending reply.
        this.mVcodeRet = vcodeRet;

        JSONObject data = new JSONObject();
        try {
            data.put(TYPE, OTPTYPE);
            data.put(JDPIN, mJdPin);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outcome reaches the caller only through callback, not as a return value.
        httpHandler.secureSendDataToServer(data.toString(), CERTSERVER,
                callback);
    }

    // sendVcodeApply底层http请求函数返回时调用的回调
    public SecureHttpHandler.secureHttpRetCallback callback = new SecureHttpHandler.secureHttpRetCallback() {
        @Override
        public void getResultMessage(JDJRResultMessage jrMessage) {
            // Any error code other than "0" is forwarded unchanged, without parsing the body.
            if (jrMessage.getErrorCode().equals("0")) {
                String rspString = jrMessage.getResultString();
                try {
                    JSONObject result = new JSONObject(rspString);
                    // getBoolean and getString throw JSONException on a missing or mistyped key,
                    // which leads to "22044".
                    boolean isSuccess = result.getBoolean("issuccess");
                    if (isSuccess) {
                        // Success needs both issuccess true and action "vcode";
                        // {"issuccess":true,"action":"x","respdata":"r"} logs r and reports
                        // "22045".
                        if ("vcode".equals(result.getString("action"))){
                            mVcodeRet.getMobileCertResultMessage(new JDJRResultMessage(null,
                                    "00000"));
                        }else{
                            JDJRLog.e(TAG, "handleCertVCode failed:"
                                    + result.getString("respdata"));
                            mVcodeRet.getMobileCertResultMessage(new JDJRResultMessage(null,
                                    "22045"));
                        }
                    } else {
                        // If respdata is absent, getString throws here and the caller gets "22044"
                        // rather than "22045".
                        JDJRLog.e(TAG, "handleCertVCode failed:"
                                + result.getString("respdata"));
                        mVcodeRet.getMobileCertResultMessage(new JDJRResultMessage(null,
                                "22045"));
                    }
                } catch (JSONException e) {
                    JDJRLog.e(TAG, "JSONException :" + e.getMessage());
                    e.printStackTrace();
                    mVcodeRet.getMobileCertResultMessage(new JDJRResultMessage(null,
                            "22044"));
                }

            } else {
                // The handler's error code is passed on unchanged to the caller.
                mVcodeRet
                        .getMobileCertResultMessage(new JDJRResultMessage(null, jrMessage.getErrorCode()));
                JDJRLog.e(TAG,
                        "SecureHttpHandler failed:" + jrMessage.getResultString());
            }
        }
    };

}
