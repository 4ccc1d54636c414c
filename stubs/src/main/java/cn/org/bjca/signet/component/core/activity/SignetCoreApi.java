// Stand-in for the signing SDK's entry (not served by any registry). It loads the component's
// config (ConfigLoader, assets/signet_config.json) and sends registrations and signing jobs to
// the configured signing server (SERV_URL), answering on the main thread with "0x00000000" on
// success or the server's error code.
package cn.org.bjca.signet.component.core.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quanorio.csa.base.ServerHost;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.config.ConfigLoader;
import cn.org.bjca.signet.component.core.util.PrefsUtil;

/**
 * Each registration or signing job runs on a new thread. The thread loads the config and posts a
 * JSON body carrying the app id and seed from the preferences. The body goes to the server URL
 * with "register" or "sign" appended. The parsed reply reaches the callback on the main thread. A
 * config failure answers ERR_CONFIG, and any other exception answers ERR_NETWORK. A reply with
 * status 400 or above is still read, from the error stream, and parsed.
 */
public class SignetCoreApi {
    public static final String SUCCESS = "0x00000000";
    public static final String ERR_CONFIG = "0x81200001";
    public static final String ERR_NETWORK = "0x81200002";

    public static void setShowPrivacyMode(Context context, int mode) {
        PrefsUtil.putString(context, "SHOW_PRIVACY_MODE", String.valueOf(mode));
    }

    public static void useCoreFunc(final Object callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = call(callback);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        String code = answer.optString("errCode");
                        String msg = answer.optString("errMsg");
                        if (callback instanceof RegisterCallBack) {
                            ((RegisterCallBack) callback).onRegisterResult(new RegisterResult(code, msg, answer.optString("msspId", null)));
                        } else if (callback instanceof SignDataCallBack) {
                            ((SignDataCallBack) callback).onSignDataResult(new SignDataResult(code, msg, answer.optString("signDataJobId", null)));
                        }
                    }
                });
            }
        }).start();
    }

    private static JSONObject call(Object callback) {
        JSONObject answer = new JSONObject();
        try {
            Context context;
            JSONObject request = new JSONObject();
            String path;
            if (callback instanceof RegisterCallBack) {
                RegisterCallBack register = (RegisterCallBack) callback;
                context = register.context;
                request.put("qrText", register.qrText).put("type", register.type.name());
                path = "register";
            } else {
                SignDataCallBack sign = (SignDataCallBack) callback;
                context = sign.context;
                request.put("msspId", sign.msspId).put("data", sign.data);
                path = "sign";
            }
            try {
                ConfigLoader.loadConfig(context);
            } catch (Exception e) {
                return answer.put("errCode", ERR_CONFIG).put("errMsg", e.getMessage());
            }
            request.put("appId", PrefsUtil.getString(context, "APP_ID"));
            request.put("seed", PrefsUtil.getString(context, "SEED_RANDOM"));
            return new JSONObject(post(ServerHost.resolve(PrefsUtil.getString(context, "SERV_URL") + path), request.toString()));
        } catch (Exception e) {
            try {
                return answer.put("errCode", ERR_NETWORK).put("errMsg", String.valueOf(e.getMessage()));
            } catch (Exception ignored) {
                return answer;
            }
        }
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            return buffer.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
