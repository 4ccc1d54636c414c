/*
 * Builds a signed, form-encoded POST body on top of HttpRequestTask, configured with a 30000 ms
 * connect timeout, a 10000 ms response timeout, a fail retry count of 3, UTF-8 both ways and an
 * expected response body. upload takes the configuration JSON from ReportConfig, adds an optional
 * data array, gzips it, Base64-encodes it and hands it to buildPostBody. buildPostBody adds app,
 * build, version and time fields plus a signature. upload only stores the body and three headers
 * on the client; doRequest is what sends them.
 */
package app.net.report;

import android.content.Context;
import android.text.TextUtils;

import com.jd.amon.sdk.JdBaseReporter.R;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.ReportConfig;
import app.util.CodecUtil;
import app.util.SignUtil;
import upload.metrics.report.core.client.ReportSdk;

/**
 * 描述:上报任务
 */
public class ReportClient extends HttpRequestTask {

    /**
     * Static, so once it is built the value is shared by every instance; an empty value makes
     * buildSignKey rebuild it.
     */
    public static String signKey = "";

    public ReportClient() {
        super(30000,
                10000,
                3,
                "utf-8",
                "utf-8",
                true);
    }


    /**
     * 拼接sign sign密钥
     */
    private String buildSignKey(Context context) {
        // Built on first use from two fixed pieces around a string resource, then kept in the
        // static field.
        if (TextUtils.isEmpty(signKey)) {
            StringBuilder signKeyTmp = new StringBuilder();
            signKeyTmp.append("YOUR_SIGN_KEY_PREFIX")
                    .append(context.getResources().getString(R.string.privateKeyP21))
                    .append("YOUR_SIGN_KEY_SUFFIX");
            signKey = signKeyTmp.toString();
        }
        return signKey;
    }

    /**
     * 拼接请求体
     */
    private String buildPostBody(String reportBody, boolean upload, Context context) {
        long currentTime = System.currentTimeMillis();

        // dataMap holds every field that gets signed; sign is appended to the body afterwards, so
        // it is not itself part of the signed map.
        HashMap<String, String> dataMap = new HashMap<>();
        try {
            dataMap.put("appid", "YOUR_APP_ID");
            dataMap.put("body", reportBody);
            dataMap.put("build", ReportSdk.getInstance().getAppInfo().getBuild());
            dataMap.put("client", "android");
            dataMap.put("clientVersion", ReportSdk.getInstance().getAppInfo().getClientVersion());
            // Chooses report or getRule depending on whether upload was given a data array.
            dataMap.put("functionId", (upload ? "report" : "getRule"));
            dataMap.put("t", String.valueOf(currentTime));

            String sign = SignUtil.sign(dataMap, buildSignKey(context));
            StringBuilder sb = new StringBuilder();
            // Pairs are URL-encoded as key=value& in HashMap iteration order, which is not fixed.
            // A null value, such as a missing build, makes encoding throw, and the method then
            // returns an empty string.
            for (Map.Entry<String, String> pairs : dataMap.entrySet()) {
                sb.append(URLEncoder.encode(pairs.getKey(), "UTF-8"));
                sb.append("=");
                sb.append(URLEncoder.encode(pairs.getValue(), "UTF-8"));
                sb.append("&");
            }
            // The signature ends the body and is appended without URL encoding.
            sb.append("sign=" + sign);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设置上报请求的请求体和请求头
     */
    public void upload(JSONArray reportData, Context context) {
        try {
            ReportConfig config = ReportConfig.getInstance(context);
            JSONObject jsonObject = config.build();
            // With null reportData the payload is only the configuration and functionId is
            // getRule; any array, even an empty one, is added under data and makes the call a
            // report.
            boolean isPropertyUploadType = false;
            if (null != reportData) {
                jsonObject.put("data", reportData);
                isPropertyUploadType = true;
            }
            // getBytes uses the default charset. The gzip output is binary, so it goes through
            // Base64 before it can be placed in a form field.
            byte[] buffer = CodecUtil.gzip(jsonObject.toString().getBytes());
            String reportBody = CodecUtil.toBase64(buffer);
            String postBody = buildPostBody(reportBody, isPropertyUploadType, context);
            setBody(postBody);
            addHeader("connection", "close");
            addHeader("Accept-Encoding", "gzip,deflate");
            addHeader("Content-Type", "application/x-www-form-urlencoded");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
