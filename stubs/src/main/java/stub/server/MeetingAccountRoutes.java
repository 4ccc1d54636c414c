// Stand-in for the meeting account server (SDK app authentication, user login, genNX password
// hand-out, user creation): keeps the accounts of meeting_accounts.json in memory and holds the
// private key whose public half the app's RsaUtil carries. Tokens and genNX requests must carry a
// time within 5 minutes of the server clock.
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;

public final class MeetingAccountRoutes implements StandInServer.Route {
    /** login answers: 0 signed in, 1 wrong user or credential, 2 token time out of range, 3 account disabled */
    static final int LOGIN_OK = 0, LOGIN_WRONG = 1, LOGIN_EXPIRED = 2, LOGIN_DISABLED = 3;
    /** genNX answers */
    static final int GEN_OK = 1000, GEN_UNAUTHORIZED = 1401, GEN_DISABLED = 1501;
    static final long MAX_SKEW_SECONDS = 300;

    private final PrivateKey privateKey;
    private final JSONArray apps;
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** The audio settings (PSTN, dial-in and call-in countries) of accounts that have none of their own. */
    private final JSONObject audioDefaults;
    private final SecureRandom random = new SecureRandom();

    public MeetingAccountRoutes() {
        try (InputStream in = MeetingAccountRoutes.class.getResourceAsStream("meeting_accounts.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(data.getString("private_key"))));
            apps = data.getJSONArray("apps");
            audioDefaults = data.getJSONObject("audio");
            JSONArray list = data.getJSONArray("accounts");
            for (int i = 0; i < list.length(); i++) {
                accounts.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
            }
        } catch (Exception e) {
            throw new IllegalStateException("meeting_accounts.json", e);
        }
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        try {
            switch (request.path) {
                case "/v1/sdk/auth": {
                    JSONObject body = new JSONObject(request.body);
                    return reply(new JSONObject().put("code", isApp(body.optString("app_key"), body.optString("app_secret")) ? 0 : 3));
                }
                case "/v1/user/login":
                    return login(new JSONObject(request.body));
                case "/v1/user/genNX":
                    return genNX(new JSONObject(request.body).optString("data"));
                case "/v1/user/create":
                    return create(StandInServer.parseForm(request.body));
                default:
                    return null;
            }
        } catch (org.json.JSONException e) {
            return new StandInServer.Reply(400, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private boolean isApp(String key, String secret) throws org.json.JSONException {
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).getString("app_key").equals(key) && apps.getJSONObject(i).getString("app_secret").equals(secret)) {
                return true;
            }
        }
        return false;
    }

    /** A user signs in with the account password, or with a token (its id and time, under the public key). */
    private StandInServer.Reply login(JSONObject body) throws org.json.JSONException {
        String user = body.optString("user");
        String credential = body.optString("credential");
        JSONObject account = accounts.get(user);
        int code;
        if (account != null && account.getString("password").equals(credential)) {
            code = account.optBoolean("disabled") ? LOGIN_DISABLED : LOGIN_OK;
        } else {
            JSONObject token = decrypt(credential);
            if (token == null || !user.equals(token.optString("un"))) {
                code = LOGIN_WRONG;
            } else if (!fresh(token.optString("ts"))) {
                code = LOGIN_EXPIRED;
            } else {
                account = account != null ? account : newAccount(user, "");
                code = account.optBoolean("disabled") ? LOGIN_DISABLED : LOGIN_OK;
            }
        }
        JSONObject answer = new JSONObject().put("code", code);
        if (code == LOGIN_OK) {
            answer.put("user", new JSONObject().put("id", account.getString("id")).put("email", account.getString("email"))
                    .put("host_key", account.getString("host_key"))
                    .put("audio", account.has("audio") ? account.getJSONObject("audio") : audioDefaults));
        }
        return reply(answer);
    }

    /** Hands out the password of the email's account (made on first request), under the private key. */
    private StandInServer.Reply genNX(String data) throws org.json.JSONException {
        JSONObject request = decrypt(data);
        if (request == null || !fresh(request.optString("ts")) || request.optString("email").isEmpty()) {
            return reply(new JSONObject().put("code", GEN_UNAUTHORIZED).put("msg", "unauthorized"));
        }
        String email = request.getString("email");
        JSONObject account = accounts.get(email);
        if (account != null && account.optBoolean("disabled")) {
            return reply(new JSONObject().put("code", GEN_DISABLED).put("msg", "account disabled"));
        }
        account = account != null ? account : newAccount(email, email);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            byte[] sealed = cipher.doFinal(account.getString("password").getBytes(Charset.forName("GBK")));
            return reply(new JSONObject().put("code", GEN_OK).put("msg", "success").put("data", Base64.getEncoder().encodeToString(sealed)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes an account for a registered API client; an existing email answers error 409. */
    private StandInServer.Reply create(Map<String, String> form) throws org.json.JSONException {
        if (!isApp(form.get("api_key"), form.get("api_secret"))) {
            return reply(new JSONObject().put("error", new JSONObject().put("code", 401).put("message", "invalid api key")));
        }
        String email = form.getOrDefault("email", "");
        if (accounts.containsKey(email)) {
            return reply(new JSONObject().put("error", new JSONObject().put("code", 409).put("message", "user exists")));
        }
        JSONObject account = newAccount(email, email);
        account.put("password", form.getOrDefault("password", ""));
        return reply(new JSONObject().put("email", email).put("id", email));
    }

    private JSONObject newAccount(String id, String email) throws org.json.JSONException {
        JSONObject account = new JSONObject().put("id", id).put("email", email)
                .put("password", Long.toString(random.nextLong() & Long.MAX_VALUE, 36))
                .put("host_key", String.format(Locale.US, "%06d", random.nextInt(1_000_000)));
        accounts.put(id, account);
        return account;
    }

    /** The JSON sealed with the public key (Base64), or null when it does not open. */
    private JSONObject decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** A yyyy-MM-dd HH:mm:ss time within MAX_SKEW_SECONDS of now. */
    private static boolean fresh(String ts) {
        try {
            long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(ts).getTime();
            return Math.abs(System.currentTimeMillis() - at) <= MAX_SKEW_SECONDS * 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private static StandInServer.Reply reply(JSONObject json) {
        return StandInServer.Reply.json(json.toString());
    }
}
