/*
 * Formats millisecond timestamps into dates, times and day labels, mostly by delegating to
 * DateTimeUtil and filling string-resource templates through TemplateFormatter.
 * formatSmartDateTime is the core: it may swap the date for a today, tomorrow or yesterday label.
 * Otherwise it joins formatDate and the time in one template.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import common.lib.core.util.DateTimeUtil;

import java.util.HashMap;

import us.zoom.videomeetings.R;

public final class TimeFormatUtil {
    public static String formatDate(Context context, long millis, boolean isShort) {
        if (isShort) {
            return DateTimeUtil.formatShortDate(context, millis);
        } else {
            return DateTimeUtil.formatDate(context, millis);
        }
    }

    public static String formatTime(Context context, long millis) {
        return DateTimeUtil.formatTime(context, millis);
    }

    public static String formatClockTime(Context context, long millis) {
        // Gives the same result as formatTime.
        return DateTimeUtil.formatTime(context, millis);
    }

    public static String formatDateTime(@NonNull Context context, long millis, boolean isShort) {
        // Always asks for the today, tomorrow and yesterday labels.
        return formatSmartDateTime(context, millis, isShort, true);
    }

    public static String formatSmartDateTime(@NonNull Context context, long millis, boolean isShort, boolean addTodayTomorrowYesterday) {
        if (addTodayTomorrowYesterday) {
            // The day difference between the timestamp and now picks the template: 0 uses the
            // today template, 1 the tomorrow one and -1 the yesterday one. Each of these fills
            // only its time placeholder.
            int day = DateTimeUtil.dayDifference(millis, System.currentTimeMillis());
            if (day == 0) {
                HashMap<String, String> todayValues = new HashMap<>();
                todayValues.put("time", DateTimeUtil.formatTime(context, millis));
                return new common.lib.text.TemplateFormatter(context.getString(R.string.zm_today_time)).format(todayValues);
            }

            if (day == 1) {
                HashMap<String, String> tomorrowValues = new HashMap<>();
                tomorrowValues.put("time", DateTimeUtil.formatTime(context, millis));
                return new common.lib.text.TemplateFormatter(context.getString(R.string.zm_tomorrow_time)).format(tomorrowValues);
            }

            if (day == -1) {
                HashMap<String, String> yesterdayValues = new HashMap<>();
                yesterdayValues.put("time", DateTimeUtil.formatTime(context, millis));
                return new common.lib.text.TemplateFormatter(context.getString(R.string.zm_yesterday_time)).format(yesterdayValues);
            }
        }

        // Any other difference, or labels turned off, reaches here. The template gets both date
        // and time, with isShort choosing the short date form.
        HashMap<String, String> values = new HashMap<>();
        values.put("date", formatDate(context, millis, isShort));
        values.put("time", DateTimeUtil.formatTime(context, millis));
        return new common.lib.text.TemplateFormatter(context.getString(R.string.zm_date_time)).format(values);
    }

    public static String formatDayLabel(@NonNull Context context, long millis) {
        // Unlike formatSmartDateTime, this checks only today and yesterday and has no tomorrow
        // label; other days fall back to DateUtils with fixed format flags.
        if (DateUtils.isToday(millis)) {
            return context.getString(R.string.zm_today_85318);
        } else {
            return DateTimeUtil.isYesterday(millis) ? context.getString(R.string.zm_yesterday_85318) : DateUtils.formatDateTime(context, millis, 131092);
        }
    }
}
