// Stand-in for the report SDK's server (POST /amon/report): checks the form's HMAC-SHA256 "sign"
// with the server's copy of the signing key, reads the gzipped Base64 "body" and keeps the rows
// of each "report" call; "getRule" calls get the upload rules.
package stub.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportRoutes implements StandInServer.Route {
    public static final ReportRoutes INSTANCE = new ReportRoutes();
    private static final String KEY = "YOUR_SIGN_KEY_PREFIX" + "p21-amon-report" + "YOUR_SIGN_KEY_SUFFIX";

    public final List<JSONObject> rows = new ArrayList<>();
    /** Answers the next report calls with HTTP 503 while above 0 (a server that is down). */
    public int failNext;

    private ReportRoutes() {
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        if (!"/amon/report".equals(request.path)) {
            return null;
        }
        if (failNext > 0) {
            failNext--;
            return new StandInServer.Reply(503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
        }
        Map<String, String> form = new TreeMap<>(StandInServer.parseForm(request.body));
        String sign = form.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
        }
        if (sign == null || !sign.equals(hmac(text.toString()))) {
            return new StandInServer.Reply(403, "application/json", "{\"code\":\"403\",\"msg\":\"bad sign\"}".getBytes(StandardCharsets.UTF_8));
        }
        try {
            JSONObject body = new JSONObject(gunzip(Base64.getDecoder().decode(form.get("body"))));
            if ("report".equals(form.get("functionId"))) {
                JSONArray data = body.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    rows.add(data.getJSONObject(i));
                }
                return StandInServer.Reply.json("{\"code\":\"0\",\"msg\":\"ok\",\"count\":" + data.length() + "}");
            }
            return StandInServer.Reply.json("{\"code\":\"0\",\"msg\":\"ok\",\"rules\":{\"batch\":50}}");
        } catch (JSONException | IllegalArgumentException e) {
            return new StandInServer.Reply(400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
