package app.util;

/**
 * String checks shared by the chat, phone and meeting code.
 */
public final class MonitorUtil {
    private MonitorUtil() {
    }

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isSameString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Never null: null becomes "". */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }
}
