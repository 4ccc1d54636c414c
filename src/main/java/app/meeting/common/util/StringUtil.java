package app.meeting.common.util;

import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern DOMAIN = Pattern.compile("^(\\*\\.)?([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}$");

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String safeString(String s) {
        return s == null ? "" : s;
    }

    /** A host name such as example.com, optionally with a leading "*." wildcard. */
    public static boolean isValidDomain(String s) {
        return s != null && DOMAIN.matcher(s).matches();
    }

    public static boolean isEmpty(String text) {
        return isEmptyOrNull(text);
    }


    public static boolean isSameString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
