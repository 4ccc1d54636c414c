/*
 * Builds a TransactionState for each request in the chain, fills in what the request shows and
 * times chain.proceed. It then adds the response's status, type and length and hands the state to
 * HttpClientHelper with or without the exception.
 */
package com.jd.sentry.performance.network.instrumentation.okhttp3;

import com.jd.sentry.Sentry;
import com.jd.sentry.performance.network.HttpLibType;
import com.jd.sentry.performance.network.HttpMethod;
import com.jd.sentry.performance.network.instrumentation.TransactionState;
import com.jd.sentry.performance.network.instrumentation.httpclient.HttpClientHelper;
import com.jd.sentry.performance.network.setting.OkHttpRequestInfoExtractor;
import com.jd.sentry.performance.network.setting.RequestIdentityResolver;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records each OkHttp request (added to the app's OkHttpClient as an interceptor): URL, method,
 * identity, bytes sent, the answer's status, type and length; reports it or its failure.
 */
public class OkHttp3Interceptor implements Interceptor {
    /**
     * Upper bound of 1 MiB on the bytes copied when the response length has to be measured by
     * peeking.
     */
    private static final long PEEK_LIMIT = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TransactionState state = new TransactionState();
        state.setHttpLibType(HttpLibType.OkHttp);
        state.setUrl(request.url().toString());
        state.setHost(request.url().host());
        try {
            // A method outside the enum, such as PROPFIND, makes valueOf throw, and it is then
            // recorded as GET.
            state.setHttpMethod(HttpMethod.valueOf(request.method()));
        } catch (IllegalArgumentException e) {
            state.setHttpMethod(HttpMethod.GET);
        }
        RequestIdentityResolver resolver = Sentry.getSentryConfig() == null ? null : Sentry.getSentryConfig().getRequestIdentityResolver();
        if (resolver != null) {
            OkHttpRequestInfoExtractor extractor = new OkHttpRequestInfoExtractor();
            state.setRequestIdentity(resolver.generateRequestIdentity(extractor.getRequestUrl(request), extractor.getParams(request)));
        }
        if (request.body() != null) {
            // contentLength returns -1 when the size is unknown, and max records 0 instead.
            state.setBytesSent(Math.max(0, request.body().contentLength()));
        }
        // The start is stamped after the setup above, so only the chain's own time counts toward
        // the duration.
        state.setStartTime(System.currentTimeMillis());
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            HttpClientHelper.reportTransaction(state, e);
            throw e;
        }
        state.setStatusCode(response.code());
        String type = response.header("Content-Type");
        // Parameters after ';' are dropped: "application/json; charset=utf-8" becomes
        // "application/json".
        state.setContentType(type == null ? null : type.split(";")[0]);
        long length = response.body() == null ? 0 : response.body().contentLength();
        // An unknown length (-1) is measured by peeking up to PEEK_LIMIT bytes, which leaves the
        // app's response body unread; a longer body is counted as the limit.
        state.setContentLength(length >= 0 ? length : response.peekBody(PEEK_LIMIT).contentLength());
        HttpClientHelper.reportTransaction(state, null);
        return response;
    }
}
