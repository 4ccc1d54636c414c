// Stand-in for the servers the app calls (app API, meeting accounts, reports, fingerprint, identity,
// signing): one small HTTP server on 127.0.0.1 that does their work on its own small data set.
// Each area registers its routes in ROUTES; the start and the tests point ServerHost at url().
package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer {

    /** One route: answers a request with a status and a JSON body. */
    public interface Route {
        Reply handle(Request request) throws IOException;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final byte[] bytes;
        public final HttpExchange exchange;

        Request(HttpExchange exchange, byte[] bytes) {
            this.exchange = exchange;
            this.bytes = bytes;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }
    }

    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Path prefix -> route; the longest matching prefix answers. */
    private static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    private static HttpServer server;

    static {
        register("/csa/", new ExhibitionRoutes());
        UserRoutes.register();
        MeetingAccountRoutes meetingAccounts = new MeetingAccountRoutes();
        for (String path : new String[] {"/v1/sdk/auth", "/v1/user/login", "/v1/user/genNX", "/v1/user/create"}) {
            register(path, meetingAccounts);
        }
        MeetingPagesRoutes.register();
        WebRoutes.register();
        register("/media/", new MediaRoutes());
        register("/metrics/report", MetricsRoutes::report);
        register("/android/", FingerprintRoutes.INSTANCE);
        register("/plugins/", FingerprintRoutes.INSTANCE);
        register("/app/policy/", PolicyRoutes.INSTANCE);
        register("/rest/v1/hio/", PolicyRoutes.INSTANCE);
        IdentityRoutes.register();
        SigningRoutes.register();
        register("/live/", new LiveRoutes());
    }

    private StandInServer() {
    }

    /** Starts the server once, on a free port of 127.0.0.1, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new Dispatcher());
            server.start();
        }
        return url();
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static synchronized void register(String prefix, Route route) {
        ROUTES.put(prefix, route);
    }

    public static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static final class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            BUSY.incrementAndGet();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                in.transferTo(buffer);
                Request request = new Request(exchange, buffer.toByteArray());
                Route route = null;
                String best = "";
                synchronized (StandInServer.class) {
                    for (Map.Entry<String, Route> entry : ROUTES.entrySet()) {
                        if (request.path.startsWith(entry.getKey()) && entry.getKey().length() > best.length()) {
                            best = entry.getKey();
                            route = entry.getValue();
                        }
                    }
                }
                Reply reply = route == null ? null : route.handle(request);
                if (reply == null) {
                    reply = new Reply(404, "text/plain", ("no route for " + request.path).getBytes(StandardCharsets.UTF_8));
                }
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
                exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            } catch (RuntimeException e) {
                byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, text.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(text);
                }
            } finally {
                lastAnswer = System.nanoTime();
                BUSY.decrementAndGet();
            }
        }
    }

    /** Requests being answered now, and when the last answer went out (the tests wait for quiet). */
    private static final java.util.concurrent.atomic.AtomicInteger BUSY = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastAnswer;

    /** True while a request is being answered or one was answered in the last 100 ms. */
    public static boolean busy() {
        return BUSY.get() > 0 || System.nanoTime() - lastAnswer < 100_000_000L;
    }
}
