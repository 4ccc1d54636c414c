// Stand-in for the fingerprint SDK's servers (eid, switches, samples, error reports) and its
// plug-in update server, on fingerprint.json. Request bodies come "encrypted" by the LoadDoor
// stand-in (Base64). An eid is 84 random hex characters and the MD5 of the device identifiers it
// was issued for; devices listed in badEidDevices (by android_id) get a cut-short eid.
package stub.server;

import com.jd.sec.utils.LoadDoor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FingerprintRoutes implements StandInServer.Route {
    public static final FingerprintRoutes INSTANCE = new FingerprintRoutes();

    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    /** identifiers hash -> eid issued for it */
    private final Map<String, String> eids = new HashMap<>();
    public final List<JSONObject> samples = new ArrayList<>();
    public final List<JSONObject> errors = new ArrayList<>();
    public final List<JSONObject> fieldUpdates = new ArrayList<>();
    public int updateChecks;

    private FingerprintRoutes() {
        try (InputStream in = FingerprintRoutes.class.getResourceAsStream("fingerprint.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        try {
            if (request.path.startsWith("/plugins/")) {
                return plugin(request.path.substring("/plugins/".length()));
            }
            JSONObject body = new JSONObject(new String(Base64.getDecoder().decode(request.body.trim()), StandardCharsets.UTF_8));
            switch (request.path) {
                case "/android/v1/config.png":
                    return ok(data.getJSONObject("config"));
                case "/android/v1/geteid.png":
                    return ok(new JSONObject().put("code", 200).put("eid", eidFor(body.getJSONObject("deviceInfo"), true)));
                case "/android/v1/verify.png": {
                    String known = eidFor(body.getJSONObject("deviceInfo"), false);
                    boolean same = known != null && known.equals(body.optString("eid"));
                    return ok(new JSONObject().put("code", 200)
                            .put("eid", same ? "" : eidFor(body.getJSONObject("deviceInfo"), true)));
                }
                case "/android/v1/sample":
                    samples.add(body);
                    return ok(new JSONObject());
                case "/android/v2/updatefields.png":
                    fieldUpdates.add(body);
                    return ok(new JSONObject());
                case "/android/v2/errormsg.png":
                    errors.add(body);
                    return ok(new JSONObject());
                case "/android/v1/update.png":
                    updateChecks++;
                    return ok(new JSONObject().put("updates", updates(body, request)));
                default:
                    return null;
            }
        } catch (JSONException | IllegalArgumentException e) {
            return new StandInServer.Reply(200, "application/json",
                    ("{\"statuscode\":400,\"message\":\"" + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private String eidFor(JSONObject device, boolean issue) throws JSONException {
        String[] ids = {device.optString("imei"), device.optString("android_id"),
                device.optString("mac"), device.optString("serialno")};
        String hash = LoadDoor.idsHash(ids);
        String eid = eids.get(hash);
        if (eid == null && issue) {
            StringBuilder head = new StringBuilder();
            while (head.length() < 84) {
                head.append(Integer.toHexString(random.nextInt(16)));
            }
            boolean bad = data.getJSONArray("badEidDevices").toString().contains("\"" + ids[1] + "\"");
            eid = bad ? head.substring(0, 60) + hash : head + hash;
            eids.put(hash, eid);
        }
        return eid;
    }

    /** The plug-ins the server has a newer version of than the client's. */
    private JSONArray updates(JSONObject body, StandInServer.Request request) throws JSONException, IOException {
        JSONArray updates = new JSONArray();
        JSONArray installed = body.optJSONArray("plugins");
        JSONArray plugins = data.getJSONArray("plugins");
        for (int i = 0; installed != null && i < installed.length(); i++) {
            JSONObject client = installed.getJSONObject(i);
            for (int j = 0; j < plugins.length(); j++) {
                JSONObject plugin = plugins.getJSONObject(j);
                if (plugin.getString("name").equals(client.getString("name"))
                        && plugin.getInt("version") > client.getInt("version")) {
                    byte[] zip = zip(plugin);
                    updates.put(new JSONObject()
                            .put("pluginName", plugin.getString("name"))
                            .put("forceReset", false)
                            .put("formatVersion", plugin.getInt("formatVersion"))
                            .put("forceUpdate", plugin.getBoolean("forceUpdate"))
                            .put("url", "https://service.example/plugins/" + plugin.getString("name"))
                            .put("md5", md5(zip))
                            .put("pluginVersion", plugin.getInt("version"))
                            .put("size", zip.length));
                }
            }
        }
        return updates;
    }

    private StandInServer.Reply plugin(String name) throws JSONException, IOException {
        JSONArray plugins = data.getJSONArray("plugins");
        for (int j = 0; j < plugins.length(); j++) {
            if (plugins.getJSONObject(j).getString("name").equals(name)) {
                return new StandInServer.Reply(200, "application/zip", zip(plugins.getJSONObject(j)));
            }
        }
        return null;
    }

    private static byte[] zip(JSONObject plugin) throws JSONException, IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            JSONArray files = plugin.getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                ZipEntry entry = new ZipEntry(files.getString(i));
                entry.setTime(0);
                zip.putNextEntry(entry);
                zip.write((plugin.getString("name") + " " + plugin.getInt("version") + " " + files.getString(i))
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static StandInServer.Reply ok(JSONObject data) throws JSONException {
        return StandInServer.Reply.json(new JSONObject().put("statuscode", 200).put("data", data).toString());
    }
}
