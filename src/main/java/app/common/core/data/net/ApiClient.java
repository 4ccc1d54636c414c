/*
 * Builds a fresh Retrofit instance on every service request, all sharing one OkHttpClient. That
 * client's interceptor adds the stored user's bearer token when there is one, and then every
 * header the signing module returns for the request URL. The base URL is read again each time and
 * is static, so setBaseUrl on any instance affects every service created afterwards; without it,
 * the environment host is used. Callbacks are posted to the main looper.
 */
package app.common.core.data.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jd.sec.LogoManager;
import com.jd.sentry.performance.network.instrumentation.okhttp3.OkHttp3Interceptor;
import com.quanorio.csa.base.ServerHost;
import com.quanorio.csa.bean.user.TokenBean;
import com.quanorio.csa.data.netwrok.BaseUrls;

import java.util.Map;

import app.main.common.data.local.UserAccount;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's client: its services, at the host of the current environment (or the one set
 * with {@link #setBaseUrl}), sending the logged-in user's token and the fingerprint module's
 * signing headers, and answering on the main thread.
 */
public class ApiClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request();
                // The token is read for each request, so a login or logout applies to the next
                // call without rebuilding the client.
                TokenBean token = new UserAccount().getToken();
                if (token != null && !TextUtils.isEmpty(token.getAccessToken())) {
                    request = request.newBuilder()
                            .header("Authorization", "Bearer " + token.getAccessToken()).build();
                }
                // The signing headers are computed for the final URL and set after Authorization,
                // so a signing header with the same name would replace it.
                Request.Builder signed = request.newBuilder();
                for (Map.Entry<String, String> header : LogoManager.getHttpHeaders(request.url().toString()).entrySet()) {
                    signed.header(header.getKey(), header.getValue());
                }
                return chain.proceed(signed.build());
            })
            .addInterceptor(new OkHttp3Interceptor())
            .build();

    private static String baseUrl;

    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    public ApiService getService() {
        return retrofit().create(ApiService.class);
    }

    public SearchApi getSearchApi() {
        return retrofit().create(SearchApi.class);
    }

    private Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl == null ? BaseUrls.getHost() : ServerHost.resolve(baseUrl))
                .client(HTTP)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
