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

    public static Date parse(long millis) {
        return toDate(millis);
    }

    public static Date format(long millis) {
        return toDate(millis);
    }

    /** Now as yyyy-MM-dd HH:mm:ss.SSS. */
    public static String nowString() {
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
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
