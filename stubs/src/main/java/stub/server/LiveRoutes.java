// Stand-in for the live API server: each anchor's live activity (one is opened for an anchor who
// has none), its comments, its statistics and the anchor's comment switch, on a small data set
// (live.json beside this class). Every call needs a login token; the activity call ties the token
// to the anchor's user name, and comments carry the name of their token's user.
package stub.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveRoutes implements StandInServer.Route {
    private static final Gson GSON = new Gson();

    private static final class Room {
        long actId;
        String anchor;
        String title;
        int status;
        int playerCount;
        int likes;
        int commentFlag;
        int goodsFlag;
        List<Map<String, Object>> goods = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    private static final class Comment {
        long commentId;
        String nickName;
        String content;
        int type;
    }

    private static final class Data {
        List<Room> rooms;
    }

    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** login token -> user name */
    private final Map<String, String> users = new HashMap<>();
    private long nextCommentId = 1;

    LiveRoutes() {
        try (Reader in = new InputStreamReader(LiveRoutes.class.getResourceAsStream("live.json"), StandardCharsets.UTF_8)) {
            for (Room room : GSON.fromJson(in, Data.class).rooms) {
                for (Comment comment : room.comments) {
                    comment.commentId = nextCommentId++;
                }
                rooms.put(room.actId, room);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        String token = request.exchange.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            return error(401, "login needed");
        }
        Map<String, String> params = "POST".equals(request.method) ? StandInServer.parseForm(request.body) : request.query;
        String call = request.method + " " + request.path.substring("/live/".length());
        if (call.equals("GET activity")) {
            return activity(token, params.get("userName"));
        }
        Room room = rooms.get(parseId(params.get("actId")));
        if (room == null) {
            return error(404, "no such activity");
        }
        String user = users.get(token);
        switch (call) {
            case "GET comments":
                long lastId = parseId(params.get("lastId"));
                List<Comment> newer = new ArrayList<>();
                for (Comment comment : room.comments) {
                    if (comment.commentId > lastId) {
                        newer.add(comment);
                    }
                }
                return data(newer);
            case "POST comments":
                if (user == null || room.commentFlag == 0 && !user.equals(room.anchor)) {
                    return error(403, "comments are closed");
                }
                Comment comment = new Comment();
                comment.commentId = nextCommentId++;
                comment.nickName = user;
                comment.content = params.get("content");
                comment.type = (int) parseId(params.get("type"));
                room.comments.add(comment);
                return data(comment);
            case "GET statistic":
                Map<String, Object> statistic = new LinkedHashMap<>();
                statistic.put("status", room.status);
                statistic.put("playerCount", room.playerCount);
                statistic.put("likes", room.likes);
                statistic.put("commentFlag", room.commentFlag);
                return data(statistic);
            case "POST comments/forbid":
            case "POST comments/resume":
                if (!room.anchor.equals(user)) {
                    return error(403, "only the anchor may do this");
                }
                room.commentFlag = call.endsWith("forbid") ? 0 : 1;
                return data(true);
            default:
                return null;
        }
    }

    private StandInServer.Reply activity(String token, String userName) {
        if (userName == null || userName.isEmpty()) {
            return error(400, "no user");
        }
        Room room = null;
        for (Room each : rooms.values()) {
            if (each.anchor.equals(userName)) {
                room = each;
            }
        }
        if (room == null) {
            room = new Room();
            room.actId = 1001 + rooms.size();
            room.anchor = userName;
            room.title = userName;
            room.status = 1;
            room.commentFlag = 1;
            rooms.put(room.actId, room);
        }
        users.put(token, userName);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("actId", room.actId);
        detail.put("title", room.title);
        detail.put("goodsFlag", room.goodsFlag);
        detail.put("goods", room.goods);
        detail.put("pushUrl", "rtmp://push.nbhapp-api.example/live/" + room.actId);
        return data(detail);
    }

    private static long parseId(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static StandInServer.Reply data(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("data", data);
        return StandInServer.Reply.json(GSON.toJson(reply));
    }

    private static StandInServer.Reply error(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return new StandInServer.Reply(code, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
