// Stand-in for the exhibition app's account and verification API: name/password and media logins,
// business cards and the user's own QR code (a business-card code, drawn with ZXing), the app's
// latest release, and real-name verification: decoding a person-auth token, the face picture
// upload, the face check against the ID card and its result (a pass only after a passed check). Data: users.json, and the
// token users of exhibition.json.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class UserRoutes implements StandInServer.Route {
    private final JsonObject data = read("users.json");
    private final JsonObject tokenUsers = read("exhibition.json").getAsJsonObject("users");
    /** Face pictures uploaded, by "accountId/userId"; the persons whose face check passed. */
    private final Map<String, Integer> uploads = new ConcurrentHashMap<>();
    private final Set<String> passed = ConcurrentHashMap.newKeySet();

    public static void register() {
        UserRoutes routes = new UserRoutes();
        for (String path : new String[]{"/csa/user/login", "/csa/user/media-login", "/csa/user/qrcode",
                "/csa/account/", "/csa/verify/", "/csa/app/"}) {
            StandInServer.register(path, routes);
        }
    }

    private static JsonObject read(String name) {
        try (InputStreamReader in = new InputStreamReader(UserRoutes.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        String site = "http://" + request.exchange.getRequestHeaders().getFirst("Host");
        JsonObject body = request.body.isEmpty() ? new JsonObject() : JsonParser.parseString(request.body).getAsJsonObject();
        switch (request.path) {
            case "/csa/user/login":
                return login(find("logins", "accountName", str(body, "accountName"), "userName", str(body, "userName"),
                        "password", str(body, "password")), "Wrong account, user name or password");
            case "/csa/user/media-login":
                return login(find("mediaLogins", "idNo", str(body, "idNo")), "No media user with this ID card");
            case "/csa/user/qrcode":
                return qrCode(request, site);
            case "/csa/account/card": {
                JsonObject card = find("cards", "accountName", request.query.get("accountName"), "userName", request.query.get("userName"));
                return card == null ? fail("No such business card") : ok(card);
            }
            case "/csa/app/upgrade": {
                JsonObject upgrade = data.getAsJsonObject("upgrade").deepCopy();
                upgrade.addProperty("link", site + upgrade.get("link").getAsString());
                return ok(upgrade);
            }
            case "/csa/verify/decode":
                return decoded(find("persons", "token", request.query.get("token")));
            case "/csa/verify/token": {
                JsonObject user = user(request);
                return decoded(user == null ? null : find("persons", "userId", str(user, "userName")));
            }
            case "/csa/verify/image":
                return upload(body);
            case "/csa/verify/face":
                return faceVerify(body);
            case "/csa/verify/result":
                return result(body);
            default:
                return null;
        }
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The entry of the list whose fields have these values (key, value, key, value...). */
    private JsonObject find(String list, String... keyValues) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            boolean match = true;
            for (int i = 0; i < keyValues.length; i += 2) {
                match &= keyValues[i + 1] != null && keyValues[i + 1].equals(str(item.getAsJsonObject(), keyValues[i]));
            }
            if (match) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static StandInServer.Reply ok(JsonElement payload) {
        return ExhibitionRoutes.ok(payload);
    }

    private static StandInServer.Reply fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        return StandInServer.Reply.json(reply.toString());
    }

    private static StandInServer.Reply login(JsonObject login, String refusal) {
        if (login == null) {
            return fail(refusal);
        }
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", str(login, "token"));
        return ok(token);
    }

    /** The user of the request's bearer token. */
    private JsonObject user(StandInServer.Request request) {
        String auth = request.exchange.getRequestHeaders().getFirst("Authorization");
        JsonElement user = auth == null ? null : tokenUsers.get(auth.replaceFirst("(?i)^Bearer\\s+", ""));
        return user == null ? null : user.getAsJsonObject();
    }

    private StandInServer.Reply qrCode(StandInServer.Request request, String site) throws IOException {
        JsonObject user = user(request);
        if (user == null) {
            return fail("token invalid");
        }
        String card = site + "/card?source=BUSINESS_CARD&accountName=" + URLEncoder.encode(str(user, "accountName"), "UTF-8")
                + "&userName=" + URLEncoder.encode(str(user, "userName"), "UTF-8");
        JsonObject code = new JsonObject();
        code.addProperty("data", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(card)));
        code.addProperty("appQrcode", card);
        code.addProperty("requestId", Integer.toHexString(card.hashCode()));
        return ok(code);
    }

    private static byte[] png(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static StandInServer.Reply decoded(JsonObject person) {
        if (person == null) {
            return fail("The verification code is not valid");
        }
        JsonObject decoded = new JsonObject();
        decoded.addProperty("name", str(person, "name"));
        decoded.addProperty("code", str(person, "idCard"));
        decoded.addProperty("token", str(person, "token"));
        decoded.addProperty("accountId", str(person, "accountId"));
        decoded.addProperty("userId", str(person, "userId"));
        decoded.add("certificateType", person.get("certificateType"));
        return ok(decoded);
    }

    /** Bytes of a Base64 picture (a data URI or bare); empty when it holds none. */
    private static byte[] picture(String base64) {
        if (base64 == null) {
            return new byte[0];
        }
        try {
            return Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private StandInServer.Reply upload(JsonObject image) {
        JsonObject person = find("persons", "accountId", str(image, "accountId"), "userId", str(image, "userId"),
                "idCard", str(image, "idCard"));
        byte[] bytes = picture(str(image, "imgBase64"));
        if (person == null || bytes.length == 0) {
            return fail(person == null ? "No such person" : "No picture");
        }
        uploads.put(str(person, "accountId") + "/" + str(person, "userId"), bytes.length);
        JsonObject file = new JsonObject();
        file.addProperty("fileName", "face-" + str(person, "userId") + ".jpg");
        file.addProperty("fileUrl", "/files/face-" + str(person, "userId") + ".jpg");
        file.addProperty("fileSize", String.valueOf(bytes.length));
        file.addProperty("isOK", true);
        return ok(file);
    }

    /**
     * Passes when the ID card is the person's, their face picture was uploaded, both pictures came
     * and the face is the ID card's (faceMatch in the data).
     */
    private StandInServer.Reply faceVerify(JsonObject request) {
        JsonObject person = find("persons", "idCard", str(request, "idCard"));
        String prompt;
        if (person == null || !str(person, "name").equals(str(request, "name"))) {
            prompt = "The name does not match the ID card";
        } else if (!uploads.containsKey(str(person, "accountId") + "/" + str(person, "userId"))) {
            prompt = "No face picture was uploaded";
        } else if (picture(str(request, "faceImage")).length == 0 || picture(str(request, "extraImage")).length == 0) {
            prompt = "The face pictures are missing";
        } else if (person.has("faceMatch") && !person.get("faceMatch").getAsBoolean()) {
            prompt = "The face does not match the ID card photo";
        } else {
            prompt = null;
        }
        JsonObject result = new JsonObject();
        result.add("result", sffMp(prompt == null ? "VARIFY_PASS" : "VARIFY_FAIL"));
        result.add("resultPrompt", sffMp(prompt == null ? "Verified" : prompt));
        if (prompt == null) {
            passed.add(str(person, "accountId") + "/" + str(person, "userId"));
            result.addProperty("token", "fv-" + str(person, "userId"));
        }
        return ok(result);
    }

    private static JsonObject sffMp(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("SFF:MP", value);
        return object;
    }

    private StandInServer.Reply result(JsonObject result) {
        JsonObject person = find("persons", "token", str(result, "token"), "accountId", str(result, "accountId"),
                "userId", str(result, "userId"));
        if (person == null) {
            return fail("No such verification");
        }
        boolean match = result.has("match") && result.get("match").getAsBoolean();
        if (match && !passed.contains(str(person, "accountId") + "/" + str(person, "userId"))) {
            return fail("The face check has not passed");
        }
        return ok(new JsonObject());
    }
}
