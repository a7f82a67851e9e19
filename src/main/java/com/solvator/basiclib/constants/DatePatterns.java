/*
 * Date and time pattern strings in the standard Java letter syntax: y year, M month, d day, H hour
 * 0–23, h hour 1–12, m minute, s second, S millisecond, with quoted text printed literally.
 * Doubling a letter pads numbers, so month 3 prints as 3 under M and 03 under MM, while MMM and
 * MMMM print month names in the formatter's locale.
 */
package com.solvator.basiclib.constants;

public interface DatePatterns {
    /**
     * These two are labels, not patterns.
     */
    String typeSecond = "TYPE_SECOND";
    String typeMills = "TYPE_MILLS";
    String dateHyphen = "yyyy-MM-dd";

    String dateCompact = "yyyyMMdd";

    String dateTimeMillisSlash = "yyyy/MM/dd HH:mm:ss:SSS";
    String dateTimeEnglishComma = "d MMM yyyy,HH:mm:ss";
    String dayMonthShort = "dd MMM";
    String dateEnglish = "dd MMM yyyy";

    String dateTimeEnglish = "dd MMM yyyy HH:mm";
    String dayMonthTime = "dd MMM HH:mm";
    String shortDayMonthTime = "d MMM, H:mm";
    /**
     * No am/pm marker is included, so 13:05 and 01:05 both print as 01:05.
     */
    String dateTime12h = "dd MMM.yyyy hh:mm";
    String dayMonthCommaTime = "dd MMM, HH:mm";
    String monthAbbrev = "MMM";
    String dateTimeSeconds = "dd MMM yyyy HH:mm:ss";
    String monthYear = "MMM yyyy";
    String dateTimeSecondsComma = "dd MMM yyyy, HH:mm:ss";
    String dateTimeCommaMinutes = "dd MMM yyyy, HH:mm";

    /**
     * The CJK characters are not pattern letters, so they print unchanged between the numbers.
     */
    String monthDayChinese = "M月d日";
    String monthDayTimeChinese = "M月d日 HH:mm";
    String yearMonthDayTimeChinese = "yyyy年M月d日 HH:mm";
    String yearMonthDayChinese = "yyyy年M月d日";
    String yearMonthDayShortTimeChinese = "yyyy年M月d日 H:mm";
    String dateTimeShortComma = "d MMM yyyy, H:mm";
    String dateTimeShortCommaAlt = "d MMM yyyy, H:mm";
    String monthDayShortTimeChinese = "M月d日 H:mm";

    String dateTimeHyphenSeconds = "yyyy-MM-dd HH:mm:ss";
    String dateEnglishSingleDay = "d MMM yyyy";
    String dateTimeHyphen = "yyyy-MM-dd HH:mm";

    String dayMonthSingle = "d MMM";
    String dateHyphenCopy = "yyyy-MM-dd";
    String hourMinute = "H:mm";
    String dateTimeSlashSeconds = "yyyy/MM/dd HH:mm:ss";
    String hour = "H";
    String dateTimeSlash = "yyyy/MM/dd HH:mm";
    String minute = "mm";
    String dateSlash = "yyyy/MM/dd";
    String yearMonthChinese = "yyyy年M月";

    String shortYearDateSlash = "yy/MM/dd";
    String yearMonthSlash = "yyyy/MM";
    String monthYearSlash = "MM/yyyy";
    String dateUsSlash = "MM/dd/yyyy";
    /**
     * The quoted T has a space on each side, and both spaces appear in the output.
     */
    String dateTimeIsoT = "yyyy-MM-dd 'T' HH:mm:ss";
    String dateTimeDotUs = "MM.dd.yyyy HH:mm";
    String timeSeconds = "HH:mm:ss";
    String timeMinutes = "HH:mm";
    String hour24 = "HH";
    String monthDaySlash = "MM/dd";
    String monthDayDot = "MM.dd";
    String dayMonthSlashShort = "dd/M";
    String dayOfMonth = "dd";
    String year = "yyyy";

    String monthDayTimeSlash = "MM/dd HH:mm";
    String monthFullDayTime = "MMMM d HH:mm";
    String monthDotYearTime = "MMM.d, yyyy HH:mm";
    String monthFullDay = "MMMM d";
    String monthDotYear = "MMM.d, yyyy";
    /**
     * The GMT+08:00 text is fixed; the printed hour still follows the formatter's own time zone.
     */
    String dateTimeSlashGmt8 = "yyyy/MM/dd HH:mm('GMT'+08:00)";
}
