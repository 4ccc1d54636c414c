package app.web.jsbridge;

import android.net.Uri;

/**
 * Tells scanned codes that are web addresses from the rest.
 */
public class UrlMatcher {

    /** @return the code as a Uri when it is not an http(s) address the page can open, else null */
    public static Object match(String url) {
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return null;
        }
        return uri;
    }
}
