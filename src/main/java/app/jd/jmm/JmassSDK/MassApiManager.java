/*
 * Sets up the mass SDK for one application and keeps its security policy current. a(context)
 * returns one shared instance and rebuilds it when called with a context of another application.
 * The constructor stores that application context, clears PolicyStore.instance and registers
 * PagePolicy for activity lifecycle callbacks. Each i() call queues one run on a single daemon
 * thread. The run POSTs the same JSON body first to the policy query path and then to the rule
 * path, passes each answer's data to PolicyStore, and finally posts PagePolicy.applyToCurrentPage
 * to the main thread.
 */
package app.jd.jmm.JmassSDK;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.quanorio.csa.base.ServerHost;
import com.selroza.risk.util.log.LogUtil2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.jd.jmm.JmassSDK.network.BaseBean;
import app.jd.jmm.JmassSDK.network.NetworkException;
import app.jd.jmm.JmassSDK.utils.Constants;
import app.policy.PolicyStore;
import mass.sdk.internal.core.user.TipTextProvider;
import mass.sdk.internal.core.util.AppContextHolder;

/**
 * The mass SDK's entry: a(context) sets it up and puts the stored security policy on every page of
 * the app; i() (after a login) fetches the policy for this device and user from the policy server
 * and applies it.
 */
public class MassApiManager {

    /** The rule tags of the policy server's rule list (see PolicyStore.applyPolicyRules). */
    public enum RuleTag {
        jt, lp, msy, asy, hgjc, fznt
    }

    /**
     * Replaced by a() whenever the application context differs from the stored one.
     */
    private static MassApiManager instance;

    private final Context context;
    private final PagePolicy pagePolicy = new PagePolicy();
    /**
     * One thread means runs of i() never overlap; each waits for the one before it. As a daemon
     * thread it does not keep the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "mass-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private MassApiManager(Context context) {
        // Only the application context is kept, so the instance does not hold on to an activity.
        this.context = context.getApplicationContext();
        AppContextHolder.setContext(this.context);
        // Cleared each time a new SDK instance is built.
        PolicyStore.instance = null;
        // Lifecycle callbacks exist only on an Application; another kind of context gets no
        // per-page policy.
        if (this.context instanceof Application) {
            ((Application) this.context).registerActivityLifecycleCallbacks(pagePolicy);
        }
    }

    /** The SDK bound to this context's application (set up anew for another application). */
    public static synchronized MassApiManager a(Context context) {
        // Compared by identity: the same application always gets the same instance back.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MassApiManager(context);
        }
        return instance;
    }

    /** Fetches the policy on the SDK's thread, stores it and puts it on the page in front. */
    public void i() {
        worker.execute(() -> {
            try {
                // The body is built once, so policyVersion is the value from before this run's
                // config is applied, and both requests send it.
                String body = requestBody();
                PolicyStore.applyPolicyConfig(post(Constants.getMassBaseUrl() + Constants.policyQueryPath, body));
                // Reached only if the first request and its apply succeeded; any exception skips
                // the rest, including the page update, and is only logged.
                PolicyStore.getInstance().applyPolicyRules(post(Constants.getMassBaseUrl() + Constants.duccConfigPath, body));
                // The page update goes to the main thread, since activities must be touched there.
                new Handler(Looper.getMainLooper()).post(pagePolicy::applyToCurrentPage);
            } catch (Exception e) {
                LogUtil2.logException(e);
            }
        });
    }

    private String requestBody() throws JSONException {
        // Example body:
        // {"appId":…,"packageName":"…","deviceId":…,"userName":…,"sdkVersion":…,"policyVersion":…};
        // the values come from Constants, the context, PolicyStore and TipTextProvider at call
        // time.
        return new JSONObject()
                .put("appId", Constants.appId)
                .put("packageName", context.getPackageName())
                .put("deviceId", PolicyStore.getDeviceId())
                .put("userName", TipTextProvider.getInstance().getUserName())
                .put("sdkVersion", Constants.sdkVersionCode)
                .put("policyVersion", PolicyStore.getInstance().getPolicyVersion())
                .toString();
    }

    /** POSTs the JSON body and returns the "data" of a 200 answer whose code is 0. */
    private static String post(String url, String body) throws IOException {
        // ServerHost.resolve rewrites the given url before the connection is opened.
        HttpURLConnection connection = (HttpURLConnection) HttpURLConnectionWrapper.wrap(new URL(ServerHost.resolve(url)).openConnection());
        try {
            // Constants.timeoutSeconds is given in seconds; for example, 10 becomes 10000 ms for
            // both the connect and the read timeout.
            connection.setConnectTimeout(Constants.timeoutSeconds * 1000);
            connection.setReadTimeout(Constants.timeoutSeconds * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the output stream sends the body before the response code is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails with a server-type NetworkException wrapped in an
            // IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException(new NetworkException("policy server answered " + connection.getResponseCode(), NetworkException.ErrorType.ERROR_TYPE_SERVER));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(reply);
            }
            // Gson returns null for an empty reply, which the next check turns into an error.
            BaseBean bean = new Gson().fromJson(reply.toString("UTF-8"), BaseBean.class);
            // A null bean or a non-zero code fails as a data-type error whose message is the
            // bean's string, or "null".
            if (bean == null || bean.code != 0) {
                throw new IOException(new NetworkException(String.valueOf(bean), NetworkException.ErrorType.ERROR_TYPE_DATA));
            }
            return bean.data;
        } finally {
            // Disconnects on every path, including the throws above.
            connection.disconnect();
        }
    }
}
