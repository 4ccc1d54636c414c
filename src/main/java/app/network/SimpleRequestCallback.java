package app.network;

import android.content.Context;

import com.jd.jdfocus.network.HttpException;

/**
 * Told on the main thread how a request to the app server ended: onFinish, then onSuccess or onFailure.
 */
public class SimpleRequestCallback<T> {
    protected final Context context;
    protected final boolean showLoading;

    public SimpleRequestCallback(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public void onSuccess(ResponseInfo<T> result) {
    }

    public void onFailure(HttpException e, String errorMsg) {
    }

    public void onFinish() {
    }
}
