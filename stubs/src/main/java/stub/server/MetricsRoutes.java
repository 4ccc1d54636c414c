// Stand-in for the metrics report server (upload.metrics.report.core.client.ReportSdk posts
// there): keeps the rows it receives in memory and lists them back. The report SDK's signed form
// (app.net.report.ReportClient) is checked with the server's copy of the signing key (HMAC-SHA256
// "sign" over the other fields); its gzipped Base64 "body" carries the rows.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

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

final class MetricsRoutes {
    private static final Gson GSON = new Gson();
    private static final List<JsonObject> ROWS = new ArrayList<>();
    private static final String SIGN_KEY = "YOUR_SIGN_KEY_PREFIX" + "p21-amon-report" + "YOUR_SIGN_KEY_SUFFIX";

    private MetricsRoutes() {
    }

    /**
     * POST /metrics/report {"version","typeId","chId","data":[rows]}: stores each row with the
     * batch's typeId, chId and version, answers the count kept. GET ?typeId=&chId=: the stored
     * rows, filtered by the given fields.
     */
    static StandInServer.Reply report(StandInServer.Request request) {
        JsonObject answer = new JsonObject();
        synchronized (ROWS) {
            if ("POST".equals(request.method) && !request.body.trim().startsWith("{")) {
                return signedForm(request);
            }
            if ("POST".equals(request.method)) {
                JsonObject batch;
                try {
                    batch = GSON.fromJson(request.body, JsonObject.class);
                } catch (JsonParseException e) {
                    batch = null;
                }
                if (batch == null || !batch.has("typeId") || !batch.has("data") || !batch.get("data").isJsonArray()) {
                    return new StandInServer.Reply(400, "application/json", "{\"code\":1,\"msg\":\"JSON with typeId and data wanted\"}".getBytes());
                }
                for (JsonElement element : batch.getAsJsonArray("data")) {
                    JsonObject row = element.getAsJsonObject().deepCopy();
                    for (String key : new String[] {"typeId", "chId", "version"}) {
                        if (batch.has(key)) {
                            row.add(key, batch.get(key));
                        }
                    }
                    ROWS.add(row);
                }
                answer.addProperty("code", 0);
                answer.addProperty("count", ROWS.size());
            } else {
                JsonArray data = new JsonArray();
                for (JsonObject row : ROWS) {
                    if (matches(row, request, "typeId") && matches(row, request, "chId")) {
                        data.add(row);
                    }
                }
                answer.addProperty("code", 0);
                answer.add("data", data);
            }
        }
        return StandInServer.Reply.json(answer.toString());
    }

    /** functionId "report": the rows of the form's body are kept; "getRule": the upload rules. */
    private static StandInServer.Reply signedForm(StandInServer.Request request) {
        Map<String, String> form = new TreeMap<>(StandInServer.parseForm(request.body));
        String sign = form.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
        }
        if (sign == null || !sign.equals(hmac(text.toString())) || form.get("body") == null) {
            return new StandInServer.Reply(400, "application/json", "{\"code\":1,\"msg\":\"bad sign\"}".getBytes());
        }
        JsonObject body;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(form.get("body"))))) {
            body = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException | IllegalArgumentException | JsonParseException e) {
            return new StandInServer.Reply(400, "application/json", "{\"code\":1,\"msg\":\"bad body\"}".getBytes());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        if ("report".equals(form.get("functionId")) && body.has("data")) {
            for (JsonElement row : body.getAsJsonArray("data")) {
                ROWS.add(row.getAsJsonObject());
            }
            answer.addProperty("count", ROWS.size());
        } else {
            JsonObject rules = new JsonObject();
            rules.addProperty("batch", 50);
            answer.add("rules", rules);
        }
        return StandInServer.Reply.json(answer.toString());
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matches(JsonObject row, StandInServer.Request request, String key) {
        String wanted = request.query.get(key);
        return wanted == null || (row.has(key) && wanted.equals(row.get(key).getAsString()));
    }
}
