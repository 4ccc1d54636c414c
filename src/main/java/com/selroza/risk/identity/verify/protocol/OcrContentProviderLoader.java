/*
 * Turns the callback-based OCR call into a loader result: the worker thread starts the OCR, then
 * blocks until the callback hands over its bundle.
 */
package com.selroza.risk.identity.verify.protocol;

import android.content.Context;
import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import java.util.concurrent.CountDownLatch;

/**
 * Runs the ID-card OCR as a loader: the result is the OCR's answer bundle.
 */
public class OcrContentProviderLoader extends AsyncTaskLoader<Bundle> {
    private final Bundle params;

    public OcrContentProviderLoader(Context context, Bundle params) {
        super(context);
        this.params = params;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public Bundle loadInBackground() {
        final Bundle[] answer = new Bundle[1];
        final CountDownLatch done = new CountDownLatch(1);
        FindOcrClassPorotocol.getInstance().reflectionCall(getContext(), params, new FindOcrClassPorotocol.OcrCallBack() {
            @Override
            public void ocrCallBack(Bundle data) {
                answer[0] = data;
                done.countDown();
            }
        });
        try {
            // The callback is posted to the main thread, so this wait only works off it; waiting
            // here on the main thread would never end.
            done.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the result is then whatever answer has arrived,
            // possibly null.
            Thread.currentThread().interrupt();
        }
        return answer[0];
    }
}
