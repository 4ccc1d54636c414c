package com.selroza.risk.identity.verify.protocol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import java.lang.reflect.Method;

/**
 * Finds the ID-card OCR SDK by name (it is an optional part of the app) and runs it. Its answer,
 * a bundle with token, retry_count, msg and code (0 read), reaches the callback on the main thread;
 * without the SDK the code is OCR_MISSING.
 */
public class FindOcrClassPorotocol {
    public static final String OCR_CLASS = "com.selroza.risk.ocr.IdCardOcr";
    public static final int OCR_MISSING = 7;
    private static final FindOcrClassPorotocol INSTANCE = new FindOcrClassPorotocol();

    public interface OcrCallBack {
        void ocrCallBack(Bundle data);
    }

    public static FindOcrClassPorotocol getInstance() {
        return INSTANCE;
    }

    public void reflectionCall(Context context, Bundle params, final OcrCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        ResultReceiver receiver = new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                callBack.ocrCallBack(resultData);
            }
        };
        try {
            Method start = Class.forName(OCR_CLASS).getMethod("startOcr", Context.class, Bundle.class, ResultReceiver.class);
            start.invoke(null, context, params, receiver);
        } catch (ReflectiveOperationException e) {
            Bundle missing = new Bundle();
            missing.putInt("code", OCR_MISSING);
            missing.putString("msg", "no ID-card OCR in this app");
            receiver.send(OCR_MISSING, missing);
        }
    }
}
