/*
 * Formats millisecond timestamps and second counts as Chinese display text. Timestamps are
 * compared against the current clock with Calendar in the default time zone and rendered through
 * SimpleDateFormat in Locale.CHINA.
 */
package com.daldarix.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 相对时间: 刚刚 / x分钟前 / x小时前 (24 小时内), 昨天 HH:mm, 今年内为 MM-dd HH:mm, 更早为
     * yyyy-MM-dd. 将来的时间显示为 MM-dd HH:mm.
     *
     * @param time 时间戳/毫秒
     */
    public static String getRelativiTime(long time) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        if (diff >= 0 && diff < MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < HOUR) {
            // Integer division rounds down: a diff of 90 s gives 1分钟前, and 59 min 59 s gives
            // 59分钟前.
            return diff / MINUTE + "分钟前";
        }
        if (diff >= 0 && diff < 24 * HOUR) {
            return diff / HOUR + "小时前";
        }
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now);
        // Read before the day is subtracted, so it is the current year even on 1 January, when
        // yesterday falls in the previous year.
        int thisYear = yesterday.get(Calendar.YEAR);
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // diff is at least 24 h by now, so only yesterday's times earlier in the day than now
        // match: at 10:00, yesterday 09:00 gives 昨天 09:00, while yesterday 11:00 already gave
        // 23小时前.
        if (diff > 0 && isSameDay(target, yesterday)) {
            return "昨天 " + format("HH:mm", time);
        }
        // Future times always take this branch, even years ahead.
        if (diff < 0 || target.get(Calendar.YEAR) == thisYear) {
            return format("MM-dd HH:mm", time);
        }
        return format("yyyy-MM-dd", time);
    }

    /**
     * 语音时长, 例如 8 → 8", 75 → 1'15"
     *
     * @param duration 时长/秒
     */
    public static String formatDuration(long duration) {
        if (duration < 60) {
            return duration + "\"";
        }
        // Seconds are zero-padded: 605 gives 10'05".
        return duration / 60 + "'" + String.format(Locale.CHINA, "%02d", duration % 60) + "\"";
    }

    /**
     * 时间点: 今天为 HH:mm, 其他日子为 MM-dd HH:mm
     *
     * @param time 时间戳/毫秒
     */
    public static String formatTime(long time) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);
        if (isSameDay(target, Calendar.getInstance())) {
            return format("HH:mm", time);
        }
        return format("MM-dd HH:mm", time);
    }

    private static boolean isSameDay(Calendar c1, Calendar c2) {
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    private static String format(String pattern, long time) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
