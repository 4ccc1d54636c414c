/*
 * Groups date helpers: fixed-pattern formatting in the default time zone, substring slicing of
 * yyyy-MM-dd HH:mm:ss text, duration formatting, and offsets from the current time. The only
 * shared state is the pair timeBase and elapsedBase. setTimeBase records a reference wall-clock
 * time together with the monotonic clock, and getCurrentTimeMillis advances that reference by the
 * monotonic time elapsed since then. formatDate and addInterval pass straight through to
 * UiHandler.
 */
package app.utils;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间工具类
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
    public static final String TAG = "d";

    public static final int ONE = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * 1000;
    public static final int MILLIS_PER_HOUR = 3600 * 1000;
    public static final int MILLIS_PER_DAY = 24 * 3600 * 1000;
    public static final int MILLIS_PER_WEEK = 7 * 24 * 3600 * 1000;

    public static final int HASH_SEED = -813934592;

    /**
     * Both fields start at the same wall-clock value, so until setTimeBase runs, the sum in
     * getCurrentTimeMillis collapses to elapsedRealtime. That method detects this case and
     * substitutes System.currentTimeMillis.
     */
    public static long elapsedBase = System.currentTimeMillis();
    public static long timeBase = elapsedBase;

    public static String getTimeOfDay(String desc) {
        if (!TextUtils.isEmpty(desc))
            try {
                // Characters 11 to 15 of text in the yyyy-MM-dd HH:mm:ss layout are HH:mm. Shorter
                // text throws inside the try and gives null, as does null or empty input.
                return desc.substring(11, 16);
            } catch (Exception e) { }
        return  null;
    }

    public static String getMonthDay(String desc) {
        if (!TextUtils.isEmpty(desc))
            try {
                // Characters 5 to 9 of the same layout are MM-dd.
                return desc.substring(5, 10);
            } catch (Exception e) { }
        return  null;
    }


    public static String formatYearMonth(long timestamp) {
        // A new formatter on each call means no SimpleDateFormat is shared, since that class is
        // not thread-safe; it uses the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(new Date(timestamp));
    }

    public static String formatChineseDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sdf.format(new Date(timestamp));
    }
    public static String formatChineseDateMinute(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        return sdf.format(new Date(timestamp));
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timestamp));
    }
    /**
     * @param timestamp milliseconds
     */
    public static String formatDuration(long timestamp) {
        long hour = 0L;
        long minute = 0;
        long second = 0L;

        // Hours are not capped, and minutes and seconds are the remainders. For example, 3,725,000
        // ms gives 1 h, 2 min and 5 s and prints 01:02:05, while 65,000 ms prints 01:05.
        hour = timestamp / MILLIS_PER_HOUR;
        minute = (timestamp - hour * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        second = (timestamp - hour * MILLIS_PER_HOUR - minute * MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;

        if (hour > 0)
            return String.format("%02d:%02d:%02d", hour, minute, second);
        else
            return String.format("%02d:%02d", minute, second);
    }
    public static String formatDurationChinese(long timestamp) {
        long hour = 0L;
        long minute = 0;
        long second = 0L;

        // Uses the same split as formatDuration, so 65,000 ms yields 01分05秒.
        hour = timestamp / MILLIS_PER_HOUR;
        minute = (timestamp - hour * MILLIS_PER_HOUR) / MILLIS_PER_MINUTE;
        second = (timestamp - hour * MILLIS_PER_HOUR - minute * MILLIS_PER_MINUTE) / MILLIS_PER_SECOND;

        if (hour > 0)
            return String.format("%02d时%02d分%02d秒", hour, minute, second);
        else
            return String.format("%02d分%02d秒", minute, second);
    }

    /**
     *
     * @param timestamp    milliseconds
     * @param year         unused
     * @param month        milliseconds added to the timestamp
     * @return             offset stamp
     */
    public static long offsetMillis(long timestamp, int year, int month) {
        // Plain addition: offsetMillis(1000, 5, 250) returns 1250.
        return timestamp + month;
    }
    /**
     * 返回当前时间之前 delta * 122400000 毫秒的日期
     */
    public static Date getDateAgo(long delta) {
        // 122,400,000 ms is 34 hours, so delta 2 moves back 68 hours; a negative delta gives a
        // time in the future.
        long duaration = delta * 122400000L;
        long lastTimes = new Date().getTime() - duaration;
        return new Date(lastTimes);
    }

    public static long getNinetyDaysMillis() {
        // The L makes the last multiplication long; the int part, 7,776,000, fits, giving
        // 7,776,000,000 ms.
        return  3  * 30 * 24 * 3600 * 1000L;
    }

    public static boolean isToday(long timestamp) {
        Date date  = new Date(timestamp);
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);

        // Both comparisons are strict, so a timestamp exactly at today's midnight returns false,
        // while any later instant before tomorrow's midnight returns true.
        return c.after(today) && c.before(tomorrow);
    }

    public static String getDatePart(String desc) {
        if (!TextUtils.isEmpty(desc))
        try {
            // Characters 0 to 9 are the yyyy-MM-dd part.
            return desc.substring(0, 10);
        } catch (Exception e) { }
        return  null;
    }

    // 获取上个月当天
    public static Calendar getPreviousMonth() {
        Calendar c = Calendar.getInstance();
        Date d = new Date();
        c.setTime(d);
        // Calendar.add keeps the time of day and clamps a day that does not exist in the previous
        // month to that month's last day.
        c.add(Calendar.MONTH, -1);
        return c;
    }

    // 获取昨天时间
    public static Calendar getYesterday() {
        Calendar c = Calendar.getInstance();
        Date d = new Date();
        c.setTime(d);
        // The time of day is kept, and the month and year roll back as needed.
        c.add(Calendar.DATE, -1);
        return c;
    }

    public static long getMonthAgoMillis() {
        // Thirty fixed 24-hour days, that is 2,592,000,000 ms, before now.
        long lastTimes = System.currentTimeMillis() - 30 * 3600 * 24 * 1000L;
        return lastTimes;
    }

    /**
     * @param timestamp 以毫秒为单位
     */
    public static void setTimeBase(long timestamp) {
        timeBase = timestamp;
        // Pairs the given wall-clock time with the monotonic clock read at the same moment, so
        // later readings do not follow changes to the device clock.
        elapsedBase = SystemClock.elapsedRealtime();
    }

    /**
     * @return 單位毫秒(MS)
     */
    public static long getCurrentTimeMillis() {
        // After setTimeBase(T) at elapsedRealtime E, a reading taken at E + 5000 returns T + 5000.
        long current = timeBase + (SystemClock.elapsedRealtime() - elapsedBase);
        // A result equal to elapsedRealtime means setTimeBase has not run yet, given the initial
        // values; a zero result is also replaced by the device clock.
        if (current == SystemClock.elapsedRealtime() || current == 0)
            current = System.currentTimeMillis();

        return current;
    }

    public static int getWeekIndex(Date date_){
        try {
            //创建Calendar对象
            Calendar calendar = Calendar.getInstance();
            //设置周一为一周开始的第一天
            calendar.setFirstDayOfWeek(2);
            //当得到周几时，我们只需要得到是这一年的第几周，这里直接设到周一
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            //设置一年中第一周的最小的天数
            calendar.setMinimalDaysInFirstWeek(1);
            //把日期设置给Calendar对象
            calendar.setTime(date_);
            //得到是第几周
            int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
            // Weeks start on Monday (first day 2 is Calendar.MONDAY), and with minimal days set to
            // 1, the week holding the year's first day is week 1; subtracting one makes that week
            // 0.
            return weekOfYear-1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, for example from passing a null date to setTime, gives 0, the same value
        // as the first week.
        return 0;
    }

    /** The date as text; a null pattern means yyyy-MM-dd HH:mm:ss. */
    public static String formatDate(Date date, String pattern) {
        return lib.base.util.UiHandler.format(date, pattern);
    }

    /** The date shifted by the server clock offset, in seconds. */
    public static Date addInterval(Date date, int seconds) {
        return lib.base.util.UiHandler.addSeconds(date, seconds);
    }
}
