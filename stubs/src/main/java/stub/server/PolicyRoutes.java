// Stand-in for the mass SDK's policy server: the policy document (/app/policy/v1/query) and the
// rule list (/rest/v1/hio/ducc/config) from policy.json, each wrapped as {code, msg, consume, data}
// with data the JSON text. It keeps the requests it answered.
package stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PolicyRoutes implements StandInServer.Route {
    public static final PolicyRoutes INSTANCE = new PolicyRoutes();

    public final List<JSONObject> requests = new ArrayList<>();
    private final JSONObject data;

    private PolicyRoutes() {
        try (InputStream in = PolicyRoutes.class.getResourceAsStream("policy.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Request request) {
        try {
            JSONObject body = new JSONObject(request.body);
            String part = request.path.equals("/app/policy/v1/query") ? "config"
                    : request.path.equals("/rest/v1/hio/ducc/config") ? "rules" : null;
            if (part == null) {
                return null;
            }
            requests.add(body);
            return StandInServer.Reply.json(new JSONObject().put("code", 0).put("msg", "ok").put("consume", 1)
                    .put("data", data.getJSONObject(part).toString()).toString());
        } catch (JSONException e) {
            return StandInServer.Reply.json("{\"code\":400,\"msg\":\"bad request\",\"consume\":0}");
        }
    }
}
