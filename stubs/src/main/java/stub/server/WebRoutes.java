// Stand-in for the app server's web-container calls: page config of web apps (address, title bar,
// share, domain, cookies and the encrypted third-party token) and hybrid mini-apps (current version,
// package as a zip), from web.json beside it.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wangyin.platform.CryptoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class WebRoutes {
    private static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            WebRoutes.class.getResourceAsStream("web.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    private WebRoutes() {
    }

    static void register() {
        StandInServer.register("/web/appconfig", WebRoutes::appConfig);
        StandInServer.register("/web/hybrid/app", WebRoutes::hybridApp);
        StandInServer.register("/web/hybrid/package/", WebRoutes::hybridPackage);
    }

    private static StandInServer.Reply appConfig(StandInServer.Request request) {
        JsonObject app = find("apps", request.query.get("appId"));
        if (app == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"isNativeHead", "isShare", "url", "domain"}) {
            data.add(key, app.get(key));
        }
        JsonArray cookies = app.getAsJsonArray("cookies");
        data.addProperty("cookieInfoSize", cookies.size());
        for (int i = 0; i < cookies.size(); i++) {
            String cookie = cookies.get(i).getAsString();
            data.addProperty("cookieInfo" + (i + 1), cookie);
            if (cookie.startsWith("third_token=")) {
                data.addProperty("cookieInfo3", encrypt(cookie.substring("third_token=".length())));
            }
        }
        return ok(data);
    }

    private static StandInServer.Reply hybridApp(StandInServer.Request request) {
        String appId = request.query.get("appId");
        JsonObject app = find("hybrid", appId);
        if (app == null) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("appId", appId);
        data.addProperty("version", app.get("version").getAsString());
        data.addProperty("package", "/web/hybrid/package/" + appId + "-" + app.get("version").getAsString() + ".zip");
        return ok(data);
    }

    /** /web/hybrid/package/appId-version.zip: the app's files, zipped. */
    private static StandInServer.Reply hybridPackage(StandInServer.Request request) throws IOException {
        String name = request.path.substring("/web/hybrid/package/".length());
        int dash = name.lastIndexOf('-');
        JsonObject app = dash < 0 ? null : find("hybrid", name.substring(0, dash));
        if (app == null || !name.equals(name.substring(0, dash) + "-" + app.get("version").getAsString() + ".zip")) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, com.google.gson.JsonElement> file : app.getAsJsonObject("files").entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return new StandInServer.Reply(200, "application/zip", bytes.toByteArray());
    }

    private static JsonObject find(String table, String id) {
        JsonObject rows = DATA.getAsJsonObject(table);
        return id != null && rows.has(id) ? rows.getAsJsonObject(id) : null;
    }

    private static StandInServer.Reply ok(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", "0");
        body.add("data", data);
        return StandInServer.Reply.json(body.toString());
    }

    /** The token as the app's default-key cipher writes it (AES/ECB/PKCS5Padding, Base64). */
    private static String encrypt(String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CryptoUtils.DEFAULT_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(token.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
