/*
 * Turns K-line period codes ("5", "10", "15", "20", "30", "60", "240", "D", "W", "M") into lengths
 * in minutes, seconds or windows of 200 periods, and subtracts those from a current time to get
 * chart start times. Five methods repeat the same code table, so a new period code has to be added
 * to each of them; codes are matched case-sensitively and unknown ones fall back to one minute.
 * getStartTime and getStartTimeFroDay take "now" from the Date header of an HTTP request via
 * getNetTime, falling back to the device clock. The day and week helpers compare timestamps or
 * yyyy-MM-dd strings in the default time zone.
 */
package com.solvator.basiclib.utils;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class KTimeUtil {


    /**
     * The long suffix makes the product long; the value is 86,400,000.
     */
    private final static long MILLIS_IN_DAY = 24 * 60 * 60 * 1000L;
    /**
     * getNetTime treats any server date earlier than this as unusable and uses the device clock
     * instead.
     */
    private static long LIMIT_TIME = 631152000000L;//19900101

    /**
     * 上一阶段（往前200个周期）
     *
     * @param stage   周期类型
     * @param curTime 当前时间（毫秒）
     *
     * @return 上一阶段的时间，stage为空时返回1
     */
    public static long getBeforeStage(String stage, long curTime) {
        // A null or empty stage returns 1, not a timestamp, so callers get a near-epoch value
        // rather than an exception.
        if (TextUtils.isEmpty(stage)) {
            return 1;
        }
        long size = 1;
        // size is one period in seconds here; "M" is a fixed 30 days (43,200 minutes) and "W"
        // seven days.
        switch (stage) {
            case "5":
                size = 5 * 60;
                break;
            case "D":
                size = 1440 * 60;
                break;
            case "M":
                size = 43200 * 60;
                break;
            case "W":
                size = 10080 * 60;
                break;
            case "10":
                size = 10 * 60;
                break;
            case "15":
                size = 15 * 60;
                break;
            case "20":
                size = 20 * 60;
                break;
            case "30":
                size = 30 * 60;
                break;
            case "60":
                size = 60 * 60;
                break;
            case "240":
                size = 240 * 60;
                break;
            default:
                size = 1 * 60;
                break;
        }
        size = size * 200;
        // Example for "15": 900 s × 200 = 180,000 s, × 1000 = 180,000,000 ms, so the result is
        // curTime minus 50 hours.
        return curTime - size * 1000;
    }


    /**
     * 周期类型对应的分钟数
     *
     * @param stage 周期类型
     *
     * @return 分钟数，未知类型为1
     */
    public static long getBeforeStage(String stage) {
        // Returns minutes, not seconds; unlike the overloads there is no empty check, so a null
        // stage throws NullPointerException from the string switch.
        long size = 1;
        switch (stage) {
            case "5":
                size = 5;
                break;
            case "D":
                size = 1440;
                break;
            case "M":
                size = 43200;
                break;
            case "W":
                size = 10080;
                break;
            case "10":
                size = 10;
                break;
            case "15":
                size = 15;
                break;
            case "20":
                size = 20;
                break;
            case "30":
                size = 30;
                break;
            case "60":
                size = 60;
                break;
            case "240":
                size = 240;
                break;
            default:
                size = 1;
                break;
        }
        return size;
    }

    /**
     * 上一阶段（往前 (beforeNum + 1) 个200周期）
     *
     * @param stage     周期类型
     * @param curTime   当前时间（毫秒）
     * @param beforeNum 额外往前的阶段数
     *
     * @return 上一阶段的时间，stage为空时返回1
     */
    public static long getBeforeStage(String stage, long curTime, int beforeNum) {
        if (TextUtils.isEmpty(stage)) {
            return 1;
        }
        long size = 1;
        switch (stage) {
            case "5":
                size = 5 * 60;
                break;
            case "D":
                size = 1440 * 60;
                break;
            case "M":
                size = 43200 * 60;
                break;
            case "W":
                size = 10080 * 60;
                break;
            case "10":
                size = 10 * 60;
                break;
            case "15":
                size = 15 * 60;
                break;
            case "20":
                size = 20 * 60;
                break;
            case "30":
                size = 30 * 60;
                break;
            case "60":
                size = 60 * 60;
                break;
            case "240":
                size = 240 * 60;
                break;
            default:
                size = 1 * 60;
                break;
        }
        size = size * 200;
        // Steps back (beforeNum + 1) windows of 200 periods. Example for "60" with beforeNum 2:
        // 3600 × 200 = 720,000 s, so 3 × 720,000,000 ms = 25 days before curTime.
        return curTime - size * 1000 - size * 1000 * beforeNum;
    }


    /**
     * 根据type来获取时间，单位秒
     *
     * @param stage 周期类型
     *
     * @return 秒数
     */
    public static long getTimeForType(String stage) {
        // One period in seconds, without the ×200 of getBeforeStage; a null stage throws
        // NullPointerException.
        long size = 1;
        switch (stage) {
            case "5":
                size = 5 * 60;
                break;
            case "D":
                size = 1440 * 60;
                break;
            case "M":
                size = 43200 * 60;
                break;
            case "W":
                size = 10080 * 60;
                break;
            case "10":
                size = 10 * 60;
                break;
            case "15":
                size = 15 * 60;
                break;
            case "20":
                size = 20 * 60;
                break;
            case "30":
                size = 30 * 60;
                break;
            case "60":
                size = 60 * 60;
                break;
            case "240":
                size = 240 * 60;
                break;
            default:
                size = 1 * 60;
                break;
        }
        return size;
    }


    public static long toDay(long millis) {
        // Adding the default zone's offset at that instant before the integer division makes the
        // quotient a local day index, so times on the same local calendar day share one value even
        // when they fall on different UTC days.
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY;
    }

    public static boolean isSameDay(long oneTime, long anotherTime) {
        long delta = oneTime - anotherTime;
        // Timestamps a full day or more apart are rejected without computing day indexes; closer
        // ones are compared by local day index.
        if (delta < MILLIS_IN_DAY && delta > -MILLIS_IN_DAY) {
            long day = toDay(oneTime);
            long yesterday = toDay(anotherTime);
            return day == yesterday;
        }
        return false;
    }

    /**
     * 比较日期是否为同一周
     */
    public static boolean isSameWeek(String one, String two) {
        // The pattern is yyyy-MM-dd; a string that fails to parse only has its exception printed
        // here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d11 = null;
        Date d22 = null;
        try {
            d11 = sdf.parse(one);
            d22 = sdf.parse(two);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        Calendar calw = Calendar.getInstance();
        // Both calendars start weeks on Sunday so WEEK_OF_YEAR is counted the same way for each
        // date.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        calw.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.setTime(d11);
        calw.setTime(d22);

        // In different years the week numbers only match when the earlier date is in December
        // (MONTH 11) and falls in week 1 of the next year. Example, with a locale whose first week
        // may be a single day: 2023-12-31 (Sunday) and 2024-01-02 are both week 1, so the wy == -1
        // branch returns true.
        int wy = cal.get(Calendar.YEAR) - calw.get(Calendar.YEAR);
        if (wy == 0) {
            if (cal.get(Calendar.WEEK_OF_YEAR) == calw.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (wy == 1) {
            if (calw.get(Calendar.MONTH) == 11) {
                if (cal.get(Calendar.WEEK_OF_YEAR) == calw.get(Calendar.WEEK_OF_YEAR))
                    return true;
            }
        } else if (wy == -1) {
            if (cal.get(Calendar.MONTH) == 11) {
                if (cal.get(Calendar.WEEK_OF_YEAR) == calw.get(Calendar.WEEK_OF_YEAR))
                    return true;
            }
        }
        return false;
    }

    /**
     * 获取走势图时间
     *
     * @param stage 阶段
     * @param x     往前的天数
     * @param y     往前的200周期数
     */
    public static long[] getStartTime(String stage, int x, int y) {
        long size = 1;
        switch (stage) {
            case "5":
                size = 5 * 60;
                break;
            case "D":
                size = 1440 * 60;
                break;
            case "M":
                size = 43200 * 60;
                break;
            case "W":
                size = 10080 * 60;
                break;
            case "10":
                size = 10 * 60;
                break;
            case "15":
                size = 15 * 60;
                break;
            case "20":
                size = 20 * 60;
                break;
            case "30":
                size = 30 * 60;
                break;
            case "60":
                size = 60 * 60;
                break;
            case "240":
                size = 240 * 60;
                break;
            default:
                size = 1 * 60;
                break;
        }
        // Converts one period to a 200-period window in milliseconds; for "D" that is 86,400 × 200
        // × 1000 = 17,280,000,000.
        size = size * 200 * 1000L;
        // Blocks on a network request, so this call waits for the connection or its failure.
        long cal = getNetTime();
        // Example for "D" with x = 1 and y = 1: now − 86,400,000 − 17,280,000,000 ms, 201 days
        // back. The array is {start, now}.
        long time2 = cal - ((MILLIS_IN_DAY * x + size * y));

        return new long[]{time2, cal};
    }


    /**
     * 获取走势图时间
     *
     * @param stage 阶段
     * @param x     未使用
     * @param y     往前的周期数
     */
    public static long[] getStartTimeFroDay(String stage, int x, int y) {
        // Only "D" is recognized; every other code, including "W" and "M", counts as one minute,
        // and x is never read.
        long size = 1;
        switch (stage) {
            case "D":
                size = 1440 * 60;
                break;
            default:
                size = 1 * 60;
                break;
        }
        size = size * 1000L;
        long cal = getNetTime();
        // No ×200 here: y is a plain period count, so "D" with y = 30 gives {now − 30 days, now}.
        long time2 = cal - (size * y);
        return new long[]{time2, cal};
    }

    private static long getNetTime() {
        URLConnection uc = null;
        try {//取得资源对象
            // The time comes from the HTTP Date header of a fixed public site, not from the device
            // clock.
            URL url = new URL("http://www.baidu.com");
            //生成连接对象
            uc = url.openConnection();
            //发出连接
            uc.connect();
            //取得网站日期时间
            long ld = uc.getDate();
            // getDate returns 0 when the response has no Date header, which is below the threshold
            // and so falls back to the device clock.
            if (ld < LIMIT_TIME) {
                return System.currentTimeMillis();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            // The Calendar round trip returns the same millisecond value it was given.
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as no network or a refused connection, falls back to the device
            // clock instead of propagating.
            return System.currentTimeMillis();
        } finally {
            // Runs on every path, including both early returns, and disconnects only when the
            // connection is HTTP.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }

    }

    /**
     * 上一天时间
     *
     * @param kLineTime K线时间（毫秒）
     *
     * @return 前一天同一时刻
     */
    public static long getBeforeDayTime(long kLineTime) {
        // Subtracts exactly 86,400,000 ms; the int product fits, and no daylight-saving change is
        // taken into account.
        return kLineTime - 1000 * 60 * 60 * 24;
    }


}
