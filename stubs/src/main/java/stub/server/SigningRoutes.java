// Stand-in for the signing server (/MSSPServer/): registers a device for a known registration
// code of the configured application, and opens signing jobs for registered users only.
package stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class SigningRoutes {
    public static final String OK = "0x00000000";
    private static final Map<String, String> USERS = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();

    private SigningRoutes() {
    }

    public static void register() {
        StandInServer.register("/MSSPServer/", request -> {
            try {
                return StandInServer.Reply.json(answer(request.path, new JSONObject(request.body)).toString());
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
        });
    }

    static JSONObject answer(String path, JSONObject request) throws Exception {
        JSONObject data = IdentityRoutes.DATA;
        if (!data.getString("signetAppId").equals(request.optString("appId"))) {
            return new JSONObject().put("errCode", "0x81400001").put("errMsg", "应用信息错误");
        }
        if (path.endsWith("/register")) {
            JSONArray codes = data.getJSONArray("signetRegisterCodes");
            // the scanned text is the registration code, or the app's e-verification JSON carrying it as data
            String qrText = request.optString("qrText");
            String code = qrText.startsWith("{") ? new JSONObject(qrText).optString("data") : qrText;
            for (int i = 0; i < codes.length(); i++) {
                if (codes.getString(i).equals(code)) {
                    String msspId = "mssp-" + SEQ.incrementAndGet();
                    USERS.put(msspId, request.optString("seed"));
                    return new JSONObject().put("errCode", OK).put("msspId", msspId);
                }
            }
            return new JSONObject().put("errCode", "0x81400010").put("errMsg", "激活码错误");
        }
        if (path.endsWith("/sign") && USERS.containsKey(request.optString("msspId"))) {
            IdentityRoutes.LOG.add("sign:" + request.optString("msspId"));
            return new JSONObject().put("errCode", OK).put("signDataJobId", "job-" + SEQ.incrementAndGet());
        }
        return new JSONObject().put("errCode", "0x81400020").put("errMsg", "没有找到激活的用户信息");
    }
}
