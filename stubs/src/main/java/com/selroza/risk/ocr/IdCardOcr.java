// Stand-in for the ID-card OCR SDK that the identity SDK finds by name (an optional vendor part,
// not in the app): instead of photographing the card it asks the identity server's OCR endpoint to
// read the card registered for the verification, and answers with token, retry_count, msg, code.
package com.selroza.risk.ocr;

import android.content.Context;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.quanorio.csa.base.ServerHost;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class IdCardOcr {
    public static final String URL = "https://identify.example/f/ocr";
    public static final int NETWORK_ERROR = 9;

    public static void startOcr(Context context, final Bundle params, final ResultReceiver receiver) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle answer = new Bundle();
                try {
                    JSONObject body = new JSONObject().put("verifyToken", params.getString("verifyToken"))
                            .put("businessId", params.getString("businessId")).put("pin", params.getString("pin"));
                    HttpURLConnection conn = (HttpURLConnection) new URL(ServerHost.resolve(URL)).openConnection();
                    conn.setDoOutput(true);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    ByteArrayOutputStream text = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            text.write(buffer, 0, n);
                        }
                    }
                    JSONObject reply = new JSONObject(text.toString("UTF-8"));
                    answer.putInt("code", reply.getInt("code"));
                    answer.putString("msg", reply.optString("msg"));
                    answer.putString("token", reply.optString("token"));
                    answer.putInt("retry_count", reply.optInt("retry_count"));
                } catch (Exception e) {
                    answer.putInt("code", NETWORK_ERROR);
                    answer.putString("msg", String.valueOf(e.getMessage()));
                }
                receiver.send(answer.getInt("code"), answer);
            }
        }).start();
    }
}
