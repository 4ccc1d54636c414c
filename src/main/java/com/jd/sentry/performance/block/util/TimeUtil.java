/*
 * Static helpers over the wall clock: the current time as millis or text, Date wrappers, and
 * calendar comparisons and differences. Each calendar helper builds its Calendar in the default
 * time zone and locale, so results follow the device setting.
 */
package com.jd.sentry.performance.block.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Calendar;

/**
 * The phone's current time, as milliseconds, dates and text.
 */
public class TimeUtil {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return now();
    }

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    /**
     * parse and format, like toDate, only wrap the millis in a Date; neither one reads or writes
     * any text.
     */
    public static Date parse(long millis) {
        return toDate(millis);
    }

    public static Date format(long millis) {
        return toDate(millis);
    }

    /** Now as yyyy-MM-dd HH:mm:ss.SSS. */
    public static String nowString() {
        // A new SimpleDateFormat is made on each call, because one instance must not be shared
        // across threads; Locale.US keeps the output the same whatever the device language is.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }


    /** Same year and month in the default time zone. */
    public static boolean isSameMonth(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }


    /** Now, as "yyyy-MM-dd HH:mm:ss.SSS". */
    public static String getFormatTime() {
        // Gives the same pattern and output as nowString; BlockInfo and the network records use it
        // for their occurTime stamp.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    /** Same calendar day in the default time zone. */
    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** Whole calendar days from the earlier to the later time, whichever comes first. */
    public static int getDaysBetween(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(Math.min(time1, time2));
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(Math.max(time1, time2));
        int days = 0;
        // Steps a forward one day at a time until its year and day-of-year reach b's, so time of
        // day is ignored: 23:00 on Dec 31 to 01:00 on Jan 1 gives 1.
        while (a.get(Calendar.YEAR) < b.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            a.add(Calendar.DAY_OF_YEAR, 1);
            days++;
        }
        return days;
    }

    /** Calendar months from start to end. */
    public static int getMonthsBetween(long start, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(end);
        // MONTH is zero-based, but only differences are taken: Nov 2023 to Feb 2024 gives 12 + 1 -
        // 10 = 3, and an end before the start gives a negative count.
        return (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
    }

    public static int getYearsBetween(long start, long end) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(end);
        // Only the year fields are compared, so Dec 31 to the next Jan 1 already gives 1.
        return b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
    }

    /** Date and time in the device's format. */
    public static String formatDateTime(android.content.Context context, long millis) {
        return android.text.format.DateUtils.formatDateTime(context, millis,
                android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);
    }
}
