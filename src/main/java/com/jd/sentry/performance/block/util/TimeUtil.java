package com.jd.sentry.performance.block.util;

import java.util.Calendar;

public final class TimeUtil {
    private TimeUtil() {
    }

    /** Same year and month in the default time zone. */
    public static boolean isSameMonth(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }
}
