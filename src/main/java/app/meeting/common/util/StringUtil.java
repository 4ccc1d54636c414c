/*
 * Null-tolerant string checks, a host-name test and a grouping format for meeting numbers. Each
 * method is static and holds no state.
 */
package app.meeting.common.util;

import java.util.regex.Pattern;

public class StringUtil {
    /**
     * An optional "*." and then one or more labels, each ending in a dot, followed by a final part
     * of two or more letters. A label starts and ends with a letter or digit and may hold hyphens
     * inside. So "localhost" and "a.b" fail, while "*.example.com" passes.
     */
    private static final Pattern DOMAIN = Pattern.compile("^(\\*\\.)?([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}$");

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        // Trimming means whitespace-only text counts as blank, unlike isEmptyOrNull.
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


    /**
     * Two nulls count as equal, and a null never equals a non-null.
     */
    public static boolean isSameString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** A meeting number in groups of three from the left, e.g. 558686 as "558 686" and 8100000001 as "810 000 0001". */
    public static String formatConfNumber(long number) {
        String digits = String.valueOf(number);
        if (digits.length() <= 3) {
            return digits;
        }
        StringBuilder out = new StringBuilder();
        // Up to nine characters, the count is length/3 rounded up, so 1234567 gives "123 456 7".
        // Longer input is capped at three groups. A minus sign counts as a place: -12345 gives
        // "-12 345".
        int groups = digits.length() <= 9 ? (digits.length() + 2) / 3 : 3;
        int start = 0;
        for (int g = 0; g < groups; g++) {
            // The last group takes all remaining characters, so a 12-digit number ends with a
            // group of six.
            int end = g == groups - 1 ? digits.length() : start + 3;
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(digits, start, end);
            start = end;
        }
        return out.toString();
    }
}
