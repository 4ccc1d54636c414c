package net.garrobex.request.extra;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the client's own parameters to every request as headers: OS, its version and the model.
 */
public class ExtraInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("X-Os", "android")
                .header("X-Os-Version", String.valueOf(Build.VERSION.SDK_INT))
                .header("X-Model", String.valueOf(Build.MODEL))
                .build());
    }
}
