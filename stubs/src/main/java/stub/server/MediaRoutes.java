// Stand-in for the chat media server: GET /media/<name> answers the file of that name from its
// small data set (stub/server/media/ beside this class), with the type its extension names.
package stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

final class MediaRoutes implements StandInServer.Route {

    @Override
    public StandInServer.Reply handle(StandInServer.Request request) throws IOException {
        String name = request.path.substring("/media/".length());
        if (!"GET".equals(request.method) || name.isEmpty() || name.contains("/")) {
            return null;
        }
        try (InputStream in = MediaRoutes.class.getResourceAsStream("media/" + name)) {
            if (in == null) {
                return null;
            }
            String type = URLConnection.guessContentTypeFromName(name);
            return new StandInServer.Reply(200, type == null ? "application/octet-stream" : type, in.readAllBytes());
        }
    }
}
