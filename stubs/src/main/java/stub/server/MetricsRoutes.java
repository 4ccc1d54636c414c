// Stand-in for the metrics report server (upload.metrics.report.core.client.ReportSdk posts
// there): keeps the rows it receives in memory and lists them back.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

final class MetricsRoutes {
    private static final Gson GSON = new Gson();
    private static final List<JsonObject> ROWS = new ArrayList<>();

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

    private static boolean matches(JsonObject row, StandInServer.Request request, String key) {
        String wanted = request.query.get(key);
        return wanted == null || (row.has(key) && wanted.equals(row.get(key).getAsString()));
    }
}
