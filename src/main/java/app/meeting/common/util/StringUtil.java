package app.meeting.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmptyOrNull(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isSameString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
