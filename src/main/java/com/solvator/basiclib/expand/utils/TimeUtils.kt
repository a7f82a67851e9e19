/*
 * Turns timestamps into display text and builds second-based time ranges, all as stateless calls
 * on one object that read the current clock each time. Every formatter first treats an input of at
 * most ten digits as seconds and multiplies it by 1000, then compares it with the local midnights
 * of today, yesterday and tomorrow, or with the elapsed seconds, to pick a layout. Each text
 * layout ends in formatDateWithLocale, which builds a new SimpleDateFormat for each call. The
 * range methods return two-element arrays of epoch seconds, start then end, from Joda DateTime
 * values in the default zone.
 */
package com.solvator.basiclib.expand.utils

import androidx.annotation.IntDef
import androidx.annotation.StringDef
import com.solvator.basiclib.R
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.parseToInt
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Seconds
import org.joda.time.base.BaseDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * @Describe 时间格式化成字符串的工具类
 */
object TimeUtils {

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(flag = false, value = [SECONDS_PER_MINUTE, SECONDS_PER_HOUR, SECONDS_PER_DAY])
    private annotation class TimeType

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(value = [])
    private annotation class TimeFormat

    /**
     * Seconds per minute, hour and day: 60, 3600 and 86400, used both as thresholds and as
     * divisors.
     */
    private const val SECONDS_PER_MINUTE = 60
    private const val SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE
    private const val SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR

    /**
     * 将指定的时间转换为毫秒数进行时分秒的组装
     *
     */
    private fun formatTwelveHour(time: Long): String {

        // Ten digits or fewer counts as seconds, so 1700000000 becomes 1700000000000 ms, while a
        // 13-digit millisecond value passes through unchanged.
        val realTime = if (time.toString().length <= 10) {
            time * 1000
        } else {
            time
        }

        // The hour comes from the 0–23 "H" pattern in the default zone and is turned back into an
        // Int so it can be compared.
        val hour = formatDate(realTime, "H").parseToInt()

        return if (hour >= 12) {
            // Hour 12 keeps 12 and hours 13–23 drop by 12, so 15 gives "3:mm PM"; hours 0–11 keep
            // the 24-hour digit, so 0 gives "0:09 AM".
            val currentTime = if (hour > 12) hour - 12 else hour
            "${currentTime}:${formatDate(realTime, "mm")} PM"
        } else {
            "${formatDate(realTime, "H:mm")} AM"
        }
    }

    /**
     * 时间显示：规则
     * 1：1分钟前，两分钟前，三分钟前，n分钟前；
     * 2：1小时前，2小时前，3小时前，n小时前；
     * 3：昨天 00:09
     * 4：04/16 00:09（今年），2019/04/16 00:09（非今年）
     *
     * @param time 时间戳
     * @return 真正的格式化显示
     */
    fun formatRelativeTime(time: Long): String {

        var realTime = time
        if (time.toString().length <= 10) {
            realTime = time * 1000
        }
        // Duration is now minus the timestamp, so a future time gives negative seconds and lands
        // in the first branch.
        val duration = Duration(realTime, System.currentTimeMillis())
        val seconds: Int = duration.standardSeconds.toInt()
        //获取当天0点的时间戳
        val currentDate: DateTime = DateTime()
        // Midnight today in the default zone; tomorrow and yesterday are built from it to bound
        // the calendar-day checks below.
        var date: DateTime = DateTime(currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth, 0, 0, 0)
        //获取明天0点时间戳
        val tomorrowStart: DateTime = date.plusDays(1)
        //获取昨天0点时间戳
        val yesterdayStart: DateTime = date.minusDays(1)

        val javaDate = java.util.Date(realTime)

        return when {
            seconds < SECONDS_PER_MINUTE -> {
                ResUtils.getString(R.string.moment_ago)
            }
            // For example, 150 seconds gives 2 minutes, because standardMinutes truncates.
            seconds < SECONDS_PER_HOUR -> {
                "${duration.standardMinutes.toInt()}${ResUtils.getString(R.string.min_before)}"
            }
            // Reached only when at least an hour has passed and the time is still today; after and
            // before are strict, so an instant exactly at midnight matches neither day test and
            // goes to the date branch.
            javaDate.after(date.toDate()) && javaDate.before(tomorrowStart.toDate()) -> {
                "${duration.standardHours.toInt()}${ResUtils.getString(R.string.hour_before)}"
            }
            javaDate.after(yesterdayStart.toDate()) && javaDate.before(date.toDate()) -> {
                "${ResUtils.getString(R.string.yesterday)} ${formatDate(realTime, "HH:mm")}"
            }
            else -> {
                date = DateTime(realTime)
                // The year is compared in the default zone; the language check then picks between
                // the English month-name patterns and the numeric ones.
                if (DateTime.now().year == date.year) {
                    if (MultiLanguageUtil.getInstance().isEnglish) {
                        formatDateWithLocale(realTime, "MMMM d HH:mm", Locale.ENGLISH)
                    } else {
                        formatDate(realTime, "MM/dd HH:mm")
                    }
                } else if (MultiLanguageUtil.getInstance().isEnglish) {
                    formatDateWithLocale(realTime, "MMM.d, yyyy HH:mm", Locale.ENGLISH)
                } else {
                    formatDate(realTime, "yyyy/MM/dd HH:mm")
                }
            }
        }
    }

    /**
     * Feed流的时间格式化
     *
     * @param time 时间戳
     * @return 真正的格式化显示
     */
    fun formatFeedTime(time: Long): String {

        var realTime = time
        if (time.toString().length <= 10) {
            realTime = time * 1000
        }
        //上海时间
        val shDate: DateTime = DateTime(DateTimeZone.forID("Asia/Shanghai"))
        val date: DateTime = DateTime(realTime)
        val seconds: Int = Seconds.secondsBetween(date, shDate).seconds

        return when {
            // 518400 is six days of seconds, so anything under six days old gets a relative label.
            seconds < 518400 -> {
                when {
                    //晚于当前时间的直接显示日期
                    seconds < 0 -> {
                        if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                            formatDate(realTime, "M月d日")
                        } else {
                            formatDateWithLocale(realTime, "dd MMM", Locale.ENGLISH)
                        }
                    }
                    seconds < SECONDS_PER_MINUTE -> {
                        // Each relative branch fills its string resource with a truncated count;
                        // for example, 90 s gives 1 minute, 7200 s gives 2 hours and 200000 s
                        // gives 2 days.
                        String.format(ResUtils.getString(R.string.time_feed_second), seconds)
                    }
                    seconds < SECONDS_PER_HOUR -> {
                        String.format(ResUtils.getString(R.string.time_feed_min), seconds / SECONDS_PER_MINUTE)
                    }
                    seconds < SECONDS_PER_DAY -> {
                        String.format(ResUtils.getString(R.string.time_feed_hour), seconds / SECONDS_PER_HOUR)
                    }
                    else -> {
                        String.format(ResUtils.getString(R.string.time_feed_day), seconds / SECONDS_PER_DAY)
                    }
                }
            }
            //今年的展示月日
            shDate.year - date.year < 1 -> {
                if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                    formatDate(realTime, "M月d日")
                } else {
                    formatDateWithLocale(realTime, "dd MMM", Locale.ENGLISH)
                }
            }

            //不是今年的展示年月日
            else -> {
                if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                    formatDate(realTime, "yyyy年M月d日")
                } else {
                    formatDateWithLocale(realTime, "dd MMM yyyy", Locale.ENGLISH)
                }
            }
        }
    }

    /**
     * 格式化时间：日期 + 小时:分钟
     * 1：今年展示月日
     * 2：不是今年展示年月日
     */
    fun formatDateTime(time: Long): String {

        // Unlike the relative formatters, this one only chooses a pattern by year and language, so
        // it never reads the elapsed time.
        var realTime = time
        if (time.toString().length <= 10) {
            realTime = time * 1000
        }

        val date: DateTime = DateTime(realTime)
        return if (DateTime.now().year == date.year) {

            if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                formatDate(realTime, "M月d日 HH:mm")
            } else {
                formatDateWithLocale(realTime, "dd MMM, HH:mm", Locale.ENGLISH)
            }
        } else {
            if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                formatDate(realTime, "yyyy年M月d日 HH:mm")
            } else {
                formatDateWithLocale(realTime, "dd MMM yyyy HH:mm", Locale.ENGLISH)
            }
        }
    }


    /**
     * 时间格式化：规则
     * 1：0:09 AM，12:09 PM（今天）
     * 2：昨天 00:09
     * 3：4月19日 0:09 （今年）
     * 4：2018年12月12日 0:09 （非今年）
     *
     * @param time 时间戳
     * @return 真正的格式化显示
     */
    fun formatShortTime(time: Long): String {

        // Zero and negative inputs give an empty string before any conversion.
        if (time <= 0) {
            return ""
        }

        var realTime = time
        if (time.toString().length <= 10) {
            realTime = time * 1000
        }

        //获取当天0点的时间戳
        val currentDate: DateTime = DateTime()
        val date: DateTime = DateTime(currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth, 0, 0, 0)
        //获取明天0点时间戳
        val tomorrowStart: DateTime = date.plusDays(1)
        //获取昨天0点时间戳
        val yesterdayStart: DateTime = date.minusDays(1)

        val javaDate = java.util.Date(realTime)

        return when {

            // Today's times go through the 12-hour AM/PM helper, which receives a millisecond
            // value and so does not convert it again.
            javaDate.after(date.toDate()) && javaDate.before(tomorrowStart.toDate()) -> {
                formatTwelveHour(realTime)
            }
            javaDate.after(yesterdayStart.toDate()) && javaDate.before(date.toDate()) -> {
                "${ResUtils.getString(R.string.yesterday)} ${formatDate(realTime, "HH:mm")}"
            }
            else -> {
                // A new DateTime of the timestamp is compared with the current year in the default
                // zone.
                if (DateTime.now().year == DateTime(realTime).year) {
                    if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                        formatDate(realTime, "M月d日 H:mm")
                    } else {
                        formatDateWithLocale(realTime, "d MMM, H:mm", Locale.ENGLISH)
                    }
                } else {
                    if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                        formatDate(realTime, "yyyy年M月d日 H:mm")
                    } else {
                        formatDateWithLocale(realTime, "d MMM yyyy, H:mm", Locale.ENGLISH)
                    }
                }
            }
        }
    }


    /**
     * 规则消息的时间格式化：规则
     * 1：0:09 AM，12:09 PM（今天）
     * 2：昨天（昨天）
     * 3：4月19日（今年）
     * 4：2018年12月12日（非今年）
     *
     * @param time 时间戳
     * @return 真正的格式化显示
     */
    fun formatDateLabel(time: Long): String {

        // Same day tests as formatShortTime, but with no guard for zero or negative input, and
        // yesterday shows only the label, without a time.
        var realTime = time
        if (time.toString().length <= 10) {
            realTime = time * 1000
        }

        //获取当天0点的时间戳
        val currentDate: DateTime = DateTime()
        val date: DateTime = DateTime(currentDate.year, currentDate.monthOfYear, currentDate.dayOfMonth, 0, 0, 0)
        //获取明天0点时间戳
        val tomorrowStart: DateTime = date.plusDays(1)
        //获取昨天0点时间戳
        val yesterdayStart: DateTime = date.minusDays(1)

        val javaDate = java.util.Date(realTime)

        return when {

            javaDate.after(date.toDate()) && javaDate.before(tomorrowStart.toDate()) -> {
                formatTwelveHour(realTime)
            }
            javaDate.after(yesterdayStart.toDate()) && javaDate.before(date.toDate()) -> {
                "${ResUtils.getString(R.string.yesterday)}"
            }
            else -> {
                if (DateTime.now().year == DateTime(realTime).year) {
                    if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                        formatDate(realTime, "M月d日")
                    } else {
                        formatDateWithLocale(realTime, "d MMM", Locale.ENGLISH)
                    }
                } else {
                    if (MultiLanguageUtil.getInstance().isSimplifiedOrTraditional) {
                        formatDate(realTime, "yyyy年M月d日")
                    } else {
                        formatDateWithLocale(realTime, "d MMM yyyy", Locale.ENGLISH)
                    }
                }
            }
        }
    }

    /**
     * 是否是最近一周
     */
    fun isWithinLastWeek(time: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // The input is used as milliseconds with no seconds conversion; a future time gives
        // negative seconds and counts as within the week.
        val seconds: Int = Duration(time, currentTime).standardSeconds.toInt()
        // Seven days is 604800 seconds, and the bound is exclusive.
        return seconds < SECONDS_PER_DAY * 7
    }

    /**
     * 获取上个月的起始时间和截止时间
     */
    fun getLastMonthRange(): LongArray {
        val currentTime = DateTime.now()
        val lastMonth: DateTime = currentTime.minusMonths(1)
        // First day of the previous month at midnight; the end is the first of the current month
        // minus one second, which covers month lengths and the December-to-January wrap.
        val startTime = DateTime(lastMonth.year, lastMonth.monthOfYear, 1, 0, 0, 0)
        return longArrayOf(startTime.millis / 1000, startTime.plusMonths(1).millis / 1000 - 1)
    }

    /**
     * 上周（从周一开始）的起始时间和截止时间
     */
    fun getCurrentWeekRange(): LongArray {
        // The range is for the week that contains the moment one week before now.
        val currentTime = DateTime.now().minusWeeks(1)
        // Joda numbers Monday 1 to Sunday 7, so a Wednesday (3) steps back 2 days to Monday.
        val startTime: DateTime = DateTime(currentTime.year, currentTime.monthOfYear, currentTime.dayOfMonth, 0, 0, 0).minusDays(currentTime.dayOfWeek - 1)
        // The end is the next Monday's midnight, and one second is taken off it below to make the
        // range inclusive.
        val endTime: BaseDateTime = startTime.plusDays(7)

        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000 - 1)
    }

    /**
     * 上周（从周日开始）的起始时间和截止时间
     */
    fun getWeekRangeSundayStart(): LongArray {
        val currentTime = DateTime.now().minusWeeks(1)
        // dayOfWeek % 7 steps back to the previous Sunday. When a week ago was itself a Sunday (7),
        // it stays on that day.
        val startTime: DateTime = DateTime(currentTime.year, currentTime.monthOfYear, currentTime.dayOfMonth, 0, 0, 0).minusDays(currentTime.dayOfWeek % 7)
        val endTime: BaseDateTime = startTime.plusDays(7)

        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000 - 1)
    }

    /**
     * 获取最近3,5,7...天的时间范围
     */
    fun getLastDaysRange(days: Int): LongArray {
        // Values below 1 are clamped to 1, which gives today only.
        val last = if (days < 1) {
            1
        } else {
            days
        }

        // For days = 3 this goes back 2 days, and the midnight of that day starts the range.
        val currentTime = DateTime.now().minusDays(last - 1)

        val startTime = DateTime(currentTime.year, currentTime.monthOfYear, currentTime.dayOfMonth, 0, 0, 0)
        // The end is the current time, read again, not the end of the day.
        return longArrayOf(startTime.millis / 1000, DateTime.now().millis / 1000)
    }

    /**
     * 格式化时间
     * @param millis 毫秒数
     * @param pattern 时间格式
     */
    fun formatDate(millis: Long, pattern: String): String {
        // The default locale affects month names and digits; the time zone is always the device
        // default.
        return formatDateWithLocale(millis, pattern, Locale.getDefault())
    }

    /**
     * 格式化时间
     *
     * @param millis 毫秒数
     * @param pattern 时间格式
     * @param locale 格式化使用的区域
     */
    fun formatDateWithLocale(millis: Long, pattern: String, locale: Locale): String {
        // The formatter is built for each call, so no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat(pattern, locale)
        return sdf.format(java.util.Date(millis))
    }

    /**
     * Same as formatDate(this, pattern).
     */
    @JvmName("formatDateOf")
    fun Long.formatDate(pattern: String): String = formatDate(this, pattern)

    /**
     * Same as formatDateWithLocale(this, pattern, locale).
     */
    @JvmName("formatDateWithLocaleOf")
    fun Long.formatDateWithLocale(pattern: String, locale: Locale): String = formatDateWithLocale(this, pattern, locale)

    /**
     * 解析时间
     *
     * @param time 时间字符串
     * @param format 时间格式
     */
    fun parseDateTime(time: String, format: String): DateTime {
        // Joda parse throws IllegalArgumentException when the text does not match the pattern.
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern(format)
        return DateTime.parse(time, dateTimeFormatter)
    }

    /**
     * This Calendar is created once, when the object is first initialized.
     */
    private val calendar = Calendar.getInstance()

    /**
     * 当前时分秒（12小时制）折算的秒数再加上一天的秒数
     */
    private var secondsOfDay =
        calendar[Calendar.HOUR] * SECONDS_PER_HOUR +
                SECONDS_PER_DAY +
                calendar[Calendar.MINUTE] * SECONDS_PER_MINUTE +
                calendar[Calendar.SECOND]

    /**
     * 最近n个月的起始时间和截止时间
     */
    fun getLastMonthsRange(lastMonth: Int): LongArray {
        val currentTime = DateTime.now()
        val monthsAgo = Calendar.getInstance()
        // Calendar.add shifts the month and clamps the day of month when needed, so the 31st minus
        // one month into a 30-day month gives the 30th; the start keeps the current time of day,
        // not midnight.
        monthsAgo.add(Calendar.MONTH, -lastMonth)

        val lastMonthTime = monthsAgo.time

        // The two ends come from separate clock reads, both truncated to seconds.
        return longArrayOf(lastMonthTime.time / 1000, currentTime.millis / 1000)
    }

    /**
     * 本月至今的起始时间和截止时间
     */
    fun getMonthToNowRange(): LongArray {
        val currentTime = DateTime.now()
        val startTime: DateTime = DateTime(
            currentTime.year,
            currentTime.monthOfYear,
            currentTime.dayOfMonth,
            0,
            0,
            0
        ).minusDays(currentTime.dayOfMonth - 1)
        val endTime: DateTime = currentTime

        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000)
    }

    /**
     * 本周（从周一开始）至今的起始时间和截止时间
     */
    fun getWeekToNowRange(): LongArray {
        val currentTime = DateTime.now()
        val startTime: DateTime = DateTime(
            currentTime.year,
            currentTime.monthOfYear,
            currentTime.dayOfMonth,
            0,
            0,
            0
        ).minusDays(currentTime.dayOfWeek - 1)
        val endTime: DateTime = currentTime

        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000)
    }

    /**
     * 本周（从周日开始）至今的起始时间和截止时间
     */
    fun getWeekToNowSundayRange(): LongArray {
        val currentTime = DateTime.now()
        val startTime: DateTime = DateTime(
            currentTime.year,
            currentTime.monthOfYear,
            currentTime.dayOfMonth,
            0,
            0,
            0
        ).minusDays(currentTime.dayOfWeek % 7)
        // On a Sunday, dayOfWeek is 7, so the start falls on today.
        val endTime: DateTime = currentTime

        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000)
    }

    /**
     * 返回今日的起始时间和截止时间
     */
    fun getTodayRange(): LongArray {
        val currentTime = DateTime.now()
        val startTime: BaseDateTime = DateTime(
            currentTime.year,
            currentTime.monthOfYear,
            currentTime.dayOfMonth, 0, 0, 0
        )
        val endTime: DateTime = currentTime

        // Midnight to now in the default zone, with both truncated to whole seconds.
        return longArrayOf(startTime.millis / 1000, endTime.millis / 1000)
    }

    /**
     * 将date从本地时区转换为UTC时间，加上[zone]小时后按[format]格式返回
     */
    fun formatUtcDate(date: Date?, zone: Int, format: String): String {
        // The device zone is read at each call, so a change in the system zone takes effect at the
        // next call.
        val oldZone = TimeZone.getDefault()
        val newZone = TimeZone.getTimeZone("UTC")

        return formatDateInZone(date, oldZone, newZone, zone, format)
    }

    /**
     * 将date在[oldZone]转换到[newZone]时区,并在加上[zone]时区,返回[format]格式的时间
     */
    fun formatDateInZone(date: Date?, oldZone: TimeZone, newZone: TimeZone, zone: Int, format: String = "d MMM yyyy,HH:mm:ss") =
        convertDate(date, oldZone, newZone)?.let {
            formatDateWithLocale(
                com.blankj.utilcode.util.TimeUtils.date2Millis(it) + zone * SECONDS_PER_HOUR * 1000,
                format,
                Locale.ENGLISH
            )
        } ?: ""

    /**
     * 将date在[oldZone]转换到[newZone]时区,并返回
     */
    fun convertDate(date: Date?, oldZone: TimeZone, newZone: TimeZone): Date? {
        return if (date != null) {
            // The millis are shifted by the difference between the two zones' offsets at that
            // instant; for example, old +8h (28800000 ms) and new UTC (0) move the value back 8
            // hours, so formatting in the old zone shows the wall-clock time of the new one.
            val diffOffset: Int = oldZone.getOffset(date.time) - newZone.getOffset(date.time)
            val toTime = date.time - diffOffset
            Date(toTime)
        } else {
            null
        }
    }

    /**
     * 获取昨天的起始时间和截止时间
     */
    fun getNextMonthRange(): LongArray {
        val currentTime = DateTime.now()
        // Midnight today; the result runs from midnight yesterday to one second before midnight
        // today, in epoch seconds.
        val endTime = DateTime(
            currentTime.year,
            currentTime.monthOfYear,
            currentTime.dayOfMonth,
            0,
            0,
            0
        )

        return longArrayOf(endTime.minusDays(1).millis / 1000, endTime.millis / 1000 - 1)
    }
}
