// Stand-in for the exhibition app's API server: exhibition home floors, hot booths, exhibitor
// types and their exhibitors, full-text search with filters and pages, the user of a token and the
// signing-job notices, answered from exhibition.json. Links in the data are paths on this server.
// It keeps the fingerprint module's signing headers that requests came with (GET /csa/signed).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExhibitionRoutes implements StandInServer.Route {
    private final JsonObject data;
    private final Set<String> notifiedJobs = new HashSet<>();
    private final JsonArray signed = new JsonArray();

    public ExhibitionRoutes() {
        try (InputStreamReader in = new InputStreamReader(
                ExhibitionRoutes.class.getResourceAsStream("exhibition.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Request request) {
        String site = "http://" + request.exchange.getRequestHeaders().getFirst("Host");
        String sign = request.exchange.getRequestHeaders().getFirst("x-shape-sign");
        synchronized (signed) {
            if (sign != null) {
                JsonObject row = new JsonObject();
                row.addProperty("uri", request.exchange.getRequestURI().toString());
                row.addProperty("x-shape-ts", request.exchange.getRequestHeaders().getFirst("x-shape-ts"));
                row.addProperty("x-shape-sign", sign);
                signed.add(row);
            }
            if (request.path.equals("/csa/signed")) {
                return ok(signed.deepCopy());
            }
        }
        switch (request.path) {
            case "/csa/exhibit/visitor":
                return ok(links(data.get("visitor").deepCopy(), site));
            case "/csa/exhibit/hot": {
                JsonObject hot = new JsonObject();
                hot.add("hot", links(data.get("hot").deepCopy(), site));
                hot.add("activity", new JsonArray());
                return ok(hot);
            }
            case "/csa/exhibit/types":
                return ok(data.get("types"));
            case "/csa/exhibit/attention":
                return ok(filter(data.getAsJsonArray("attention"), "institutionId", request.query.get("institutionId")));
            case "/csa/search":
                return ok(search(request.query, site));
            case "/csa/user/info":
                return user(request);
            case "/csa/sign/notify":
                return notifySign(request.query.get("signDataJobId"));
            default:
                return null;
        }
    }

    static StandInServer.Reply ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", payload);
        return StandInServer.Reply.json(reply.toString());
    }

    /** Makes the "url" and "page" paths of the entries absolute links on this server. */
    private static JsonElement links(JsonElement element, String site) {
        if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(e -> links(e, site));
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (String key : new String[]{"url", "page"}) {
                if (object.has(key) && object.get(key).getAsString().startsWith("/")) {
                    object.addProperty(key, site + object.get(key).getAsString());
                }
            }
            object.entrySet().forEach(e -> links(e.getValue(), site));
        }
        return element;
    }

    private static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonElement field = item.getAsJsonObject().get(key);
            if (field != null && field.getAsString().equals(value)) {
                out.add(item);
            }
        }
        return out;
    }

    /**
     * Pages whose title or content holds the keyword (any case) and that match every
     * "key:value" filter of type; the keyword is marked with &lt;em&gt; in the hits.
     */
    private JsonObject search(Map<String, String> query, String site) {
        String keyword = query.getOrDefault("keyword", "").trim();
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "15"));
        JsonArray hits = data.getAsJsonArray("search");
        for (String condition : query.getOrDefault("type", "").split(",")) {
            String[] kv = condition.split(":", 2);
            if (kv.length == 2) {
                hits = filter(hits, kv[0].trim(), kv[1].trim());
            }
        }
        Pattern word = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        JsonArray matched = new JsonArray();
        for (JsonElement hit : hits) {
            JsonObject doc = hit.getAsJsonObject().deepCopy();
            String title = doc.get("title").getAsString();
            String content = doc.get("content").getAsString();
            if (!keyword.isEmpty() && (word.matcher(title).find() || word.matcher(content).find())) {
                doc.addProperty("title", mark(word, title));
                doc.addProperty("content", mark(word, content));
                matched.add(links(doc, site));
            }
        }
        JsonObject result = new JsonObject();
        int pages = (matched.size() + size - 1) / size;
        result.addProperty("resultcount", matched.size());
        result.addProperty("pageCount", pages);
        result.addProperty("status", "ok");
        if (page >= 1 && page <= pages) {
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(matched.size(), page * size); i++) {
                slice.add(matched.get(i));
            }
            result.add("resultdata", slice);
        }
        return result;
    }

    private static String mark(Pattern word, String text) {
        return word.matcher(text).replaceAll(m -> "<em>" + Matcher.quoteReplacement(m.group()) + "</em>");
    }

    private StandInServer.Reply user(StandInServer.Request request) {
        String auth = request.exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s+", "");
        JsonElement user = data.getAsJsonObject("users").get(token);
        if (user == null) {
            return new StandInServer.Reply(401, "application/json; charset=utf-8",
                    "{\"code\":401,\"msg\":\"token invalid\"}".getBytes(StandardCharsets.UTF_8));
        }
        return ok(user);
    }

    private synchronized StandInServer.Reply notifySign(String jobId) {
        JsonObject result = new JsonObject();
        boolean first = jobId != null && !jobId.isEmpty() && notifiedJobs.add(jobId);
        result.addProperty("success", String.valueOf(first));
        result.addProperty("message", first ? "notified" : "no new signing job");
        result.addProperty("statusCode", first ? 0 : 1);
        return ok(result);
    }
}
