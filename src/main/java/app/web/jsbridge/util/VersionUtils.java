package app.web.jsbridge.util;

/**
 * Dotted version numbers ("2.10.1"): comparison and display.
 */
public class VersionUtils {

    /** @return whether the current version is lower than the minimum (no minimum: false) */
    public static boolean needsUpdate(String current, String min) {
        if (formatVersion(min).isEmpty()) {
            return false;
        }
        String[] a = formatVersion(current).split("\\.");
        String[] b = formatVersion(min).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? part(a[i]) : 0;
            int y = i < b.length ? part(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    /** The version's digits and dots ("V2.1 beta" gives "2.1"). */
    public static String formatVersion(String version) {
        return version == null ? "" : version.replaceAll("[^0-9.]", "");
    }

    private static int part(String digits) {
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
