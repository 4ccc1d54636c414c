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

    public static boolean isSame(String a, String b) {
        return isSameString(a, b);
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isBlankString(String text) {
        return isBlank(text);
    }

    /** Never null: null becomes "". */
    public static String safeString(String text) {
        return text == null ? "" : text;
    }
}
