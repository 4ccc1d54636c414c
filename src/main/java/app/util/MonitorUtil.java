package app.util;

import android.text.TextPaint;
import android.text.TextUtils;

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

    public static boolean isEmpty(String text) {
        return isEmptyOrNull(text);
    }

    public static boolean isEqual(String a, String b) {
        return isSameString(a, b);
    }

    /** The text, cut with an ellipsis at the end to fit width pixels in the paint. */
    public static String ellipsize(String text, int width, TextPaint paint) {
        return TextUtils.ellipsize(text, paint, Math.max(width, 0), TextUtils.TruncateAt.END).toString();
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
