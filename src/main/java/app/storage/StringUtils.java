/*
 * Thin null-tolerant wrappers over Android's TextUtils and URLUtil.
 */
package app.storage;

import android.text.TextUtils;
import android.webkit.URLUtil;

public class StringUtils {

    /**
     * True for null and for "", but false for text that is only whitespace.
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The text, or "" for null. */
    public static String normalize(String text) {
        return nullToEmpty(text);
    }

    /**
     * Accepts only URLs with a scheme URLUtil recognises. Null and empty give false.
     */
    public static boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }
}
