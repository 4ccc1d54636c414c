package lib.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the meeting messages: formatting, shifting by the server clock offset (seconds) and
 * the offset between two times.
 */
public class UiHandler {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS";

    /** The date as text; a null pattern means yyyy-MM-dd HH:mm:ss. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern == null ? PATTERN : pattern, Locale.US).format(date);
    }

    public static String formatTime(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date addSeconds(Date date, int seconds) {
        return new Date(date.getTime() + seconds * 1000L);
    }

    public static Date offset(Date date, int seconds) {
        return addSeconds(date, seconds);
    }

    public static Date offsetTime(Date date, int seconds) {
        return addSeconds(date, seconds);
    }

    /** Seconds from time b to time a, both yyyy-MM-dd HH:mm:ss.SSS; 0 when either does not parse. */
    public static long subtractTime(String a, String b) {
        SimpleDateFormat parser = new SimpleDateFormat(PATTERN_MILLIS, Locale.US);
        try {
            return (parser.parse(a).getTime() - parser.parse(b).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }
}
