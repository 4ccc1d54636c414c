package com.quanorio.mt.qmzb.base.util.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A handler on the creating thread's looper whose queued messages hold the callback only weakly,
 * so a message still queued keeps no page alive. The WeakHandler itself holds the callback.
 */
public class WeakHandler {
    private final Handler.Callback mCallback;
    private final Handler mExec;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        WeakReference<Handler.Callback> ref = new WeakReference<>(callback);
        mExec = new Handler(Looper.myLooper(), msg -> {
            Handler.Callback target = ref.get();
            return target != null && target.handleMessage(msg);
        });
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }
}
