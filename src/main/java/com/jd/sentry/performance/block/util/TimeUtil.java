package com.jd.sentry.performance.block.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
}
