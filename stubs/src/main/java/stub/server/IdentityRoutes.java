// Stand-in for the identity server (policy, face verification, ID-card OCR, track log, thumbnail
// and image uploads, sensor reports), the risk SDK's licence server (which always refuses), the
// mobile-certificate server and the crash report server, on the data set in identity.json. A
// token's face comparison takes its verifyMs.
package stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class IdentityRoutes {
    static final JSONObject DATA = load("identity.json");
    /** What the servers were sent: "track:<event>", "verify:<token>", "upload:<path>", "crash:<type>", ... */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, String> ID_CARDS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private IdentityRoutes() {
    }

    static JSONObject load(String name) {
        try (InputStream in = IdentityRoutes.class.getResourceAsStream(name)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void register() {
        on("/f/policy", r -> json(policy(new JSONObject(r.body))));
        on("/f/verify", r -> json(verify(new JSONObject(r.body))));
        on("/f/ocr", r -> json(ocr(new JSONObject(r.body))));
        on("/f/track", r -> {
            JSONObject track = new JSONObject(r.body);
            return record("track:" + track.optString("event") + ":" + track.getJSONObject("info").optString("times"));
        });
        on("/f/sdkCmd", r -> json(new JSONObject().put("code", 0).put("data", new JSONObject().put("sdkCmd", "D"))));
        on("/f/report", r -> record("licence-report"));
        on("/f/biometric", r -> {
            JSONObject report = new JSONObject(r.body);
            return record("biometric:" + report.optString("key") + ":" + report.getJSONArray("samples").length());
        });
        on("/f/thumb", IdentityRoutes::upload);
        on("/f/images", IdentityRoutes::upload);
        on("/cert", IdentityRoutes::cert);
        on("/report/batch", r -> {
            JSONArray batch = new JSONArray(r.body);
            for (int i = 0; i < batch.length(); i++) {
                LOG.add("crash:" + batch.getJSONObject(i).optString("crashType"));
            }
            return json(new JSONObject().put("code", 0));
        });
    }

    private interface Handler {
        StandInServer.Reply handle(StandInServer.Request request) throws Exception;
    }

    private static void on(String prefix, Handler handler) {
        StandInServer.register(prefix, request -> {
            try {
                return handler.handle(request);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
    }

    private static StandInServer.Reply json(JSONObject json) {
        return StandInServer.Reply.json(json.toString());
    }

    private static StandInServer.Reply record(String entry) {
        LOG.add(entry);
        return StandInServer.Reply.json("{\"code\":0}");
    }

    private static JSONObject token(String verifyToken) throws JSONException {
        return DATA.getJSONObject("tokens").optJSONObject(verifyToken);
    }

    static JSONObject policy(JSONObject request) throws JSONException {
        JSONObject answer = new JSONObject().put("code", 1101).put("msg", "业务参数错误");
        JSONArray businesses = DATA.getJSONArray("businesses");
        boolean known = false;
        for (int i = 0; i < businesses.length(); i++) {
            JSONObject business = businesses.getJSONObject(i);
            known |= business.getString("businessId").equals(request.optString("businessId"))
                    && business.getString("appName").equals(request.optString("appName"))
                    && business.getString("appAuthorityKey").equals(request.optString("appAuthorityKey"));
        }
        JSONObject token = token(request.optString("verifyToken"));
        if (!known) {
            return answer;
        }
        if (token == null) {
            return answer.put("code", 1160).put("msg", "verifyToken无效");
        }
        JSONObject data = new JSONObject().put("extra", new JSONObject().put("userId", token.getString("userId")))
                .put("allInOneVersion", "1.0");
        if (token.has("risk")) {
            return answer.put("code", 1183).put("msg", "risk").put("data", data.put("promptMsg", token.getString("risk")));
        }
        JSONArray rules = new JSONArray();
        JSONArray actions = token.getJSONArray("actions");
        for (int i = 0; i < actions.length(); i++) {
            rules.put(new JSONObject().put("face_actions", actions.getJSONArray(i)));
        }
        data.put("verificationSdk", new JSONObject().put("config", new JSONObject()
                .put("sdk_verification_strategy", token.getString("strategy"))
                .put("sdk_face_identify_strategy", actions.length() == 0 ? "1" : "2")
                .put("sdk_verification_retry_count", token.getString("retry"))
                .put("sdk_face_detection_timeout", "30")
                .put("sdk_face_detection_degradation_time", "20")
                .put("sdk_verification_report_thumbnail_interval", "1")
                .put("sdk_verification_report_enable", true)));
        data.put("faceSdk", new JSONObject().put("config", new JSONObject().put("face_action_rules", rules)
                .put("face_action_timeout_1002", "10").put("face_action_timeout_1003", "10")
                .put("face_action_timeout_1004", "10").put("face_action_timeout_1005", "10")));
        return answer.put("code", 0).put("msg", "ok").put("data", data);
    }

    static JSONObject verify(JSONObject request) throws JSONException {
        String verifyToken = request.optString("verifyToken");
        JSONObject token = token(verifyToken);
        LOG.add("verify:" + verifyToken);
        JSONObject answer = new JSONObject();
        if (token == null) {
            return answer.put("code", 1160).put("msg", "verifyToken无效");
        }
        LockSupport.parkNanos(token.optLong("verifyMs") * 1_000_000L);
        JSONArray images = request.optJSONArray("images");
        if (request.optString("sessionId").isEmpty() || images == null || images.length() == 0) {
            return answer.put("code", 1159).put("msg", "缺少人脸图像");
        }
        if ("3".equals(token.optString("strategy")) && !verifyToken.equals(ID_CARDS.get(request.optString("idCardToken")))) {
            return answer.put("code", 1160).put("msg", "缺少身份证核验");
        }
        String risk = request.optString("riskData");
        if (!risk.isEmpty()) {
            try {
                byte[] body = Base64.getDecoder().decode(risk.substring(risk.indexOf("*_*") + 3));
                byte[] envelope = new byte[ServerKeys.HEADER.length + body.length];
                System.arraycopy(ServerKeys.HEADER, 0, envelope, 0, ServerKeys.HEADER.length);
                System.arraycopy(body, 0, envelope, ServerKeys.HEADER.length, body.length);
                new JSONObject(new String(ServerKeys.open(envelope), StandardCharsets.UTF_8)).getJSONObject("deviceInfo");
                LOG.add("risk:" + verifyToken);
            } catch (Exception e) {
                return answer.put("code", 1183).put("msg", "设备指纹无效");
            }
        }
        JSONObject data = new JSONObject().put("verifyId", "v-" + SEQ.incrementAndGet());
        if (!token.getBoolean("faceMatch")) {
            return answer.put("code", 2).put("msg", "reject").put("data", data.put("promptMsg", "人脸比对未通过"));
        }
        return answer.put("code", 0).put("msg", "ok").put("data", data.put("promptMsg", "核验通过"));
    }

    static JSONObject ocr(JSONObject request) throws JSONException {
        String verifyToken = request.optString("verifyToken");
        JSONObject token = token(verifyToken);
        if (token == null || !("2".equals(token.optString("strategy")) || "3".equals(token.optString("strategy")))) {
            return new JSONObject().put("code", 8).put("msg", "证件识别失败");
        }
        String idCard = "idc-" + SEQ.incrementAndGet();
        ID_CARDS.put(idCard, verifyToken);
        return new JSONObject().put("code", 0).put("msg", "ok").put("token", idCard).put("retry_count", token.optInt("ocrRetries"));
    }

    /** Uploads are answered with the signature of the reply (344 Base64 characters) before it. */
    static StandInServer.Reply upload(StandInServer.Request request) throws Exception {
        int size = request.bytes.length;
        JSONObject reply = size == 0 ? new JSONObject().put("respcode", "1").put("respmsg", "empty file")
                : new JSONObject().put("respcode", "0").put("respmsg", "stored " + size + " bytes");
        LOG.add("upload:" + request.path + ":" + size);
        return new StandInServer.Reply(200, "text/plain", (ServerKeys.sign(reply.toString()) + reply).getBytes(StandardCharsets.UTF_8));
    }

    static StandInServer.Reply cert(StandInServer.Request request) throws JSONException {
        JSONObject reply = new JSONObject();
        try {
            JSONObject sent = new JSONObject(new String(ServerKeys.open(request.bytes), StandardCharsets.UTF_8));
            boolean known = DATA.getJSONArray("certPins").toString().contains("\"" + sent.optString("jdpin") + "\"");
            LOG.add("cert:" + sent.optString("jdpin"));
            if ("00001".equals(sent.optString("type")) && known) {
                reply.put("issuccess", true).put("action", "vcode");
            } else {
                reply.put("issuccess", false).put("respdata", known ? "unknown request" : "unknown pin");
            }
        } catch (Exception e) {
            reply.put("issuccess", false).put("respdata", "not an envelope");
        }
        return json(reply);
    }
}
