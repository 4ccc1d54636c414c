/*
 * Static pass-throughs to VersionUtils. isLower returns needsUpdate(current, min), and
 * getMinVersionText returns the formatted min.
 */
package app.main.web.jsbridge.version;

import app.web.jsbridge.util.VersionUtils;

public class VersionChecker {

    public static boolean isLower(String current, String min) {
        return VersionUtils.needsUpdate(current, min);
    }

    public static String getMinVersionText(String min) {
        return VersionUtils.formatVersion(min);
    }
}
