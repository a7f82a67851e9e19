/*
 * Formats and parses dates for charts, lists and date pickers. Most string inputs are local times
 * such as 2020-03-05T08:30:00. reformatIso reads them from their first 19 characters and reprints
 * them in another pattern. Numeric inputs are millisecond or second timestamps. Each call makes
 * its own SimpleDateFormat in the default locale and zone, so no formatter is shared between
 * threads. Months in the picker helpers count from 0, as Calendar's do.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期格式化与日期选择用的工具
 */
public class DateUtils {

    /**
     * formatDateTime uses this pattern for output and reformatIso uses it for input, so strings
     * this class writes can be read back.
     */
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * K 线横轴使用的时间字符串，例如 2020-03-05T08:30:00
     */
    public static String formatDateTime(Date date) {
        // The time is written in the device's default time zone.
        return new SimpleDateFormat(ISO_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * 2020-03-05T08:30:00(.000Z) 转为 2020/03/05 08:30:00；无法解析时返回空字符串
     */
    public static String formatDataYYYYMMDDHHmmss(String time) {
        return reformatIso(time, "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 2020-03-05T08:30:00 转为 2020/03/05 08:30；无法解析时返回空字符串
     */
    public static String formatData5(String time) {
        return reformatIso(time, "yyyy/MM/dd HH:mm");
    }

    /**
     * 毫秒时间戳转为 MM/dd HH:mm
     */
    /**
     * 时:分，如 "14:05"
     */
    public static String formatDataHHMM(String time) {
        return reformatIso(time, "HH:mm");
    }

    public static String formatDataMMddHHmm(long millis) {
        return new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The caller's format is used directly, so one SimpleDateFormat must not be passed in from
     * several threads at once.
     */
    public static String formatData(SimpleDateFormat format, long millis) {
        return format.format(new Date(millis));
    }

    /**
     * 按天分组用的日期 yyyy-MM-dd。参数为毫秒时间戳；不是数字时取前 10 个字符（已格式化的时间）
     */
    public static String formatData(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // A millisecond value is formatted in the device zone. 2020-03-05T08:30:00 is not a
            // number, so it falls back to its first 10 characters, 2020-03-05.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(time)));
        } catch (NumberFormatException e) {
            return time.length() > 10 ? time.substring(0, 10) : time;
        }
    }

    /**
     * 秒级时间戳（字符串）按 pattern 格式化；不是数字时原样返回
     */
    public static String numberDateFormat(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            // Seconds are multiplied by 1000 to get milliseconds, so 1583397000 becomes
            // 1583397000000 before formatting.
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    /**
     * 秒级时间戳格式化为 yyyyMMdd
     */
    public static String numberDateFormat(String seconds) {
        return numberDateFormat(seconds, "yyyyMMdd");
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，从 0 开始
     */
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 从今年开始往前 count 年，例如 2020, 2019, ...
     */
    public static List<String> getYears(int count) {
        List<String> years = new ArrayList<>();
        int currentYear = getCurrentYear();
        // A count of 0 or less gives an empty list. The newest year comes first.
        for (int i = 0; i < count; i++) {
            years.add(String.valueOf(currentYear - i));
        }
        return years;
    }

    /**
     * 某年某月（month 从 0 开始）的所有日：01, 02, ...
     */
    public static List<String> getDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops today's day and time fields, so the maximum is read for the
        // requested month and not for a month rolled over from an out-of-range day. Example: year
        // 2020, month 1 gives 29 entries, 01 to 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(String.format(Locale.getDefault(), "%02d", i));
        }
        return days;
    }

    // The older app version's screens (com.solvator.followme ui)

    /** Today's day of the month, 1 to 31. */
    public static int getDayOfMoth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The number of days of a month; month counts from 0, as Calendar's does. */
    public static int getDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // This is getDay's calculation returning only the count. Example: getDayOfMonth(2021, 1)
        // is 28.
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The date the given number of days before today, as MM-dd. */
    public static String getDateBefore(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add borrows across month and year ends. Example: 5 days before 03-02 in 2020 is
        // 02-26.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /** 2020-03-05T08:30:00 as 2020-03-05; "" when it cannot be read. */
    public static String formatData3(String time) {
        return reformatIso(time, "yyyy-MM-dd");
    }

    /** 2020-03-05T08:30:00 as 03-05 08:30 (the x labels of the old K-line chart); "" when it cannot be read. */
    public static String formatData4(String time) {
        return reformatIso(time, "MM-dd HH:mm");
    }

    /** 2020-03-05T08:30:00 as 08:30; "" when it cannot be read. */
    public static String formatTime(String time) {
        return reformatIso(time, "HH:mm");
    }

    /** Whole days from today to the given 2020-03-05T08:30:00 date (negative once it is past); 0 when it cannot be read. */
    public static int calculateDatePoor(String time) {
        // Only the yyyy-MM-dd prefix is used. Fewer than 10 characters, or a prefix that does not
        // parse, gives 0.
        if (TextUtils.isEmpty(time) || time.length() < 10) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time.substring(0, 10));
            Calendar today = Calendar.getInstance();
            // Today is moved to local midnight, so both sides are midnights. Rounding absorbs a
            // daylight-saving shift: a 23-hour day divided by 24 hours rounds to 1.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((date.getTime() - today.getTimeInMillis()) / 86400000.0);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String reformatIso(String time, String pattern) {
        // Fewer than 19 characters cannot hold a full date and time, so they return "" without
        // parsing.
        if (TextUtils.isEmpty(time) || time.length() < 19) {
            return "";
        }
        try {
            // Only the first 19 characters are parsed. Suffixes such as .000Z or +08:00 are
            // ignored, and the time is read as local time.
            Date date = new SimpleDateFormat(ISO_PATTERN, Locale.getDefault()).parse(time.substring(0, 19));
            return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
        } catch (Exception e) {
            return "";
        }
    }
}
