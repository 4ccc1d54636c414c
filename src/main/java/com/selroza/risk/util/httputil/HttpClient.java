/*
 * Sends a JSON body and returns the body of a 200 reply, either blocking through execute or on a
 * shared thread pool through post, which reports to a LorasHttpCallback. In both paths a missing
 * reply or a non-200 status becomes an IOException in execute.
 */
package com.selroza.risk.util.httputil;

import android.text.TextUtils;

import com.quanorio.csa.base.ServerHost;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.garrobex.request.HttpRequest2;
import net.garrobex.response.HttpResponse2;

/**
 * The risk SDK's JSON POST over the app's HTTP client (net.garrobex). Every address goes through
 * the app's server setting.
 */
public class HttpClient {
    public static final int DEFAULT_TIMEOUT = 10000;
    private static final HttpClient INSTANCE = new HttpClient();
    /**
     * Grows threads as needed and reuses idle ones, so parallel posts do not queue behind one
     * another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** Posts on the calling thread; returns the body of a 200 reply. */
    public String execute(String body, String url, int timeoutMs) throws IOException {
        HttpResponse2 response = new HttpRequest2.HttpRequestFactory()
                .url(ServerHost.resolve(url)).method(1).timeout(timeoutMs)
                .body("application/json; charset=utf-8", body).create().execute();
        if (response == null) {
            throw new IOException("no answer from " + url);
        }
        if (response.statusCode != 200) {
            throw new IOException("HTTP " + response.statusCode + " from " + url);
        }
        return response.body;
    }

    public void post(final String body, final String url, final int connectTimeout, final int readTimeout, final LorasHttpCallback callback) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null url fails at once on the caller's thread with -1, before any thread
            // is used.
            callback.onFailInCurentThread(-1, "no url");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    // The two timeouts are summed into the single timeout the request takes; e.g.
                    // the short post gives 10000 + 10000 = 20000 ms.
                    result = execute(body, url, connectTimeout + readTimeout);
                } catch (IOException e) {
                    // Failures on the worker get -2; onSuccess also runs on the worker, not on the
                    // caller's thread.
                    callback.onFailInNetThread(-2, e.getMessage());
                    return;
                }
                callback.onSuccess(result);
            }
        });
    }

    public void post(String body, String url, LorasHttpCallback callback) {
        post(body, url, DEFAULT_TIMEOUT, DEFAULT_TIMEOUT, callback);
    }
}
