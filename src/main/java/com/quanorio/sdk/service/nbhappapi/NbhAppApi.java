/*
 * Every public call goes through request, which opens one HTTP connection per call, sends the
 * shared token, reads the JSON reply and returns its data member only when code is 0. Typed calls
 * turn that data into models with Gson, giving null when request gave null, and boolean calls
 * report whether any data came back. Query values are either numbers or pass through encode.
 */
package com.quanorio.sdk.service.nbhappapi;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jd.sentry.performance.network.instrumentation.urlconnection.HttpURLConnectionWrapper;
import com.quanorio.csa.base.ServerHost;
import com.quanorio.sdk.service.nbhappapi.model.ActivityComment;
import com.quanorio.sdk.service.nbhappapi.model.ActivityDetail;
import com.quanorio.sdk.service.nbhappapi.model.ActivityStatisticData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The live API: the anchor's activity, its comments and statistics, and the comment switch.
 * Calls block (run them off the main thread); each sends the login token and answers null or
 * false when the call fails.
 */
public final class NbhAppApi {
    private static final String TAG = "NbhAppApi";
    private static final String BASE_URL = "https://nbhapp-api.example/live/";
    private static final Gson GSON = new Gson();
    /**
     * Volatile so a token set on the main thread is seen by the worker threads making calls; null
     * sends no token header.
     */
    private static volatile String sToken;

    private NbhAppApi() {
    }

    public static void setToken(String token) {
        sToken = token;
    }

    /** The live activity of the anchor with this user name. */
    public static ActivityDetail getLiveActivity(String userName) {
        // Gson gives null for a null element, so a failed request yields a null detail.
        return GSON.fromJson(request("GET", "activity?userName=" + encode(userName), null), ActivityDetail.class);
    }

    /** The comments made after lastCommentId (0 for all), oldest first. */
    public static List<ActivityComment> getActivityComments(Long actId, long lastCommentId) {
        // lastCommentId is added as a plain number; the items' order is whatever the server sends.
        JsonElement data = request("GET", "comments?actId=" + actId + "&lastId=" + lastCommentId, null);
        return GSON.fromJson(data, new TypeToken<List<ActivityComment>>() {
        }.getType());
    }

    public static boolean addActivityComment(Long actId, int type, String content) {
        // True only when request returned data; a code-0 reply with no data member also gives
        // false.
        return request("POST", "comments", "actId=" + actId + "&type=" + type + "&content=" + encode(content)) != null;
    }

    public static ActivityStatisticData getActivityStatisticData(Long actId) {
        return GSON.fromJson(request("GET", "statistic?actId=" + actId, null), ActivityStatisticData.class);
    }

    public static boolean forbidActivityComment(Long actId) {
        return request("POST", "comments/forbid", "actId=" + actId) != null;
    }

    public static boolean resumeActivityComment(Long actId) {
        return request("POST", "comments/resume", "actId=" + actId) != null;
    }

    /**
     * Form encoding in UTF-8, with null sent as an empty string: "a b&c" becomes "a+b%26c".
     */
    private static String encode(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    /** The reply's data, or null when the call fails or the server answers a code other than 0. */
    private static JsonElement request(String method, String path, String form) {
        HttpURLConnection connection = null;
        try {
            // The full URL goes through ServerHost.resolve before it is opened, and the connection
            // is wrapped before use.
            connection = (HttpURLConnection) HttpURLConnectionWrapper.wrap(new URL(ServerHost.resolve(BASE_URL + path)).openConnection());
            connection.setRequestMethod(method);
            // Ten seconds for connecting and for each read; a timeout is an IOException and ends
            // in null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (sToken != null) {
                connection.setRequestProperty("token", sToken);
            }
            if (form != null) {
                // Output must be enabled before getOutputStream; only calls with a form send a
                // body.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading the status sends the request and waits for the reply.
            int status = connection.getResponseCode();
            // For statuses of 400 and above the error stream is read, so a JSON error reply is
            // still parsed; a null stream throws and ends in null below.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // A reply without a code member throws NullPointerException, which the catch turns
                // into null.
                if (reply.get("code").getAsInt() != 0) {
                    Log.w(TAG, path + ": " + reply.get("msg"));
                    return null;
                }
                return reply.get("data");
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, path + " failed", e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including early returns and failures once the connection
                // exists.
                connection.disconnect();
            }
        }
    }
}
