/*
 * Formats times with the platform's locale-aware DateUtils and compares calendar days in the
 * device's time zone.
 */
package common.lib.core.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;

public final class DateTimeUtil {
    private DateTimeUtil() {
    }

    public static String formatDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String formatShortDate(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
    }

    public static String formatTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME);
    }

    /** Calendar days from now to millis: 1 tomorrow, -1 yesterday, 0 today. */
    public static int dayDifference(long millis, long now) {
        // Both instants move to noon of their own day before subtracting, and rounding absorbs a
        // 23- or 25-hour day. E.g. 08:00 tomorrow against 22:00 today is noon to noon, 24 h,
        // giving 1.
        return (int) Math.round((startOfDay(millis) - startOfDay(now)) / (24.0 * 60 * 60 * 1000));
    }

    public static boolean isYesterday(long millis) {
        // Uses the current clock, so the answer changes at midnight.
        return dayDifference(millis, System.currentTimeMillis()) == -1;
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 12);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
