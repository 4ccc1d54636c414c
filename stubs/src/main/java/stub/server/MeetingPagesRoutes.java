// Stand-in for the meeting service's web pages beside the account server: its privacy policy
// (/privacy) and terms of service (/terms), as small HTML pages.
package stub.server;

import java.nio.charset.StandardCharsets;

public final class MeetingPagesRoutes {
    private MeetingPagesRoutes() {
    }

    static void register() {
        StandInServer.register("/privacy", request -> page("Privacy Policy",
                "We keep your meeting account, the meetings you schedule and what you share in them only to run the service."));
        StandInServer.register("/terms", request -> page("Terms of Service",
                "Use the meeting service for lawful meetings; do not record others without their consent."));
    }

    private static StandInServer.Reply page(String title, String text) {
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        return new StandInServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
