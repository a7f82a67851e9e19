/*
 * Turns numbers into display strings: fixed or optional decimal places, thousands separators,
 * currency and percent suffixes, k abbreviations and price steps. Most string formatters go
 * through decimalFormat, using a pattern from fractionPattern and a chosen rounding mode, always
 * with US symbols. String inputs are parsed by parseDouble, which strips commas and falls back to
 * 0. BigDecimal is used where exact decimal scale matters: rounding to a number, keeping the
 * input's own decimal count, and stepping a price by its last digit.
 */
package com.solvator.basiclib.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * 数字格式化工具：保留小数、千分位、货币单位
 */
public class DoubleUtil {

    private static DecimalFormat decimalFormat(String pattern, RoundingMode roundingMode) {
        // Locale.US keeps "." as the decimal and "," as the grouping separator whatever the app
        // language is.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds HALF_EVEN by default. Example: 0.125 to two places gives 0.12 that
        // way, but 0.13 with HALF_UP.
        format.setRoundingMode(roundingMode);
        return format;
    }

    /**
     * Example: 3 digits with comma gives #,##0.000, and 0 digits without comma gives 0. The
     * leading 0 forces one integer digit, so 0.5 prints as 0.50 and not .50.
     */
    private static String fractionPattern(int digits, boolean comma) {
        StringBuilder builder = new StringBuilder(comma ? "#,##0" : "0");
        if (digits > 0) {
            builder.append('.');
            for (int i = 0; i < digits; i++) {
                builder.append('0');
            }
        }
        return builder.toString();
    }

    /**
     * 数字格式，默认 Locale.US、四舍五入
     */
    public static NumberFormat formatPattern() {
        // Unlike decimalFormat, this keeps NumberFormat's defaults: grouping on and at most 3
        // fraction digits.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * 字符串转 double，空或非法时返回 0
     */
    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Commas are removed first, so 1,234.5 parses as 1234.5. Strings such as abc or 1.2.3
            // return 0.
            return Double.parseDouble(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(Object value) {
        if (value == null) {
            return 0;
        }
        // A Number is converted directly. Anything else is parsed from its toString(), for example
        // a StringBuilder holding 12.5.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return parseDouble(value.toString());
    }

    /**
     * 保留 digits 位小数（四舍五入），不加千分位
     */
    public static String formatDecimal(double value, int digits) {
        return decimalFormat(fractionPattern(digits, false), RoundingMode.HALF_UP).format(value);
    }

    public static String format2Decimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String format2Decimal(String value) {
        return format2Decimal(parseDouble(value));
    }

    public static String format2(double value) {
        return format2Decimal(value);
    }

    /**
     * 保留 digits 位小数，不足不补零
     */
    public static String formatNormal(double value, int digits) {
        // # digits are optional. Example: with digits 2, 2.50 prints 2.5 and 3.0 prints 3.
        StringBuilder pattern = new StringBuilder("0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('#');
            }
        }
        return decimalFormat(pattern.toString(), RoundingMode.HALF_UP).format(value);
    }

    /**
     * 保留 digits 位小数，多余位数直接舍去
     */
    public static String formatNormalWithRoundMode(double value, int digits) {
        // DOWN cuts toward zero for both signs: 1.239 gives 1.23 and -1.239 gives -1.23.
        return decimalFormat(fractionPattern(digits, false), RoundingMode.DOWN).format(value);
    }

    /**
     * 保留 digits 位小数，多余位数进位
     */
    public static String formatNormalWithRoundModeUp(double value, int digits) {
        // UP moves away from zero: 1.231 gives 1.24 and -1.231 gives -1.24.
        return decimalFormat(fractionPattern(digits, false), RoundingMode.UP).format(value);
    }

    /**
     * 保留 digits 位小数并加千分位
     */
    public static String formatDecimalAndSetComma(double value, int digits) {
        // Example: 1234567.891 with 2 digits gives 1,234,567.89.
        return decimalFormat(fractionPattern(digits, true), RoundingMode.HALF_UP).format(value);
    }

    public static String format2DecimalAndSetComma(double value) {
        return formatDecimalAndSetComma(value, 2);
    }

    public static String format2DecimalAndSetComma(String value) {
        return format2DecimalAndSetComma(parseDouble(value));
    }

    public static String format3DecimalAndSetComma(double value) {
        return formatDecimalAndSetComma(value, 3);
    }

    /**
     * 加千分位并去掉末尾无用的 0，例如 1234.500 -> 1,234.5
     */
    public static String formatDecimalAndSetCommaRemoveUnUseZero(double value, int digits) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('#');
            }
        }
        return decimalFormat(pattern.toString(), RoundingMode.HALF_UP).format(value);
    }

    /**
     * 两位小数加千分位，小数部分用 smallSize（dp）的小字显示
     */
    public static SpannableStringBuilder format2DecimalAndSetCommaEndSmall(double value, int smallSize) {
        String text = format2DecimalAndSetComma(value);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // The span starts at the decimal point, so .56 of 1,234.56 is drawn at smallSize. The
            // true flag makes that size dp, not px.
            builder.setSpan(new AbsoluteSizeSpan(smallSize, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 加千分位，保留原有的小数位
     */
    public static String setCommaDouble(double value) {
        // BigDecimal.valueOf goes through Double.toString. So 1234.5 keeps one decimal and becomes
        // 1,234.5, and 1234.0 keeps .0 and becomes 1,234.0.
        return setCommaDouble(BigDecimal.valueOf(value).toPlainString());
    }

    /**
     * 整数加千分位，例如 1234567 得到 1,234,567
     */
    public static String setCommaDouble(int value) {
        return setCommaDouble(String.valueOf(value));
    }

    public static String setCommaDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        String number = value.replace(",", "").trim();
        try {
            BigDecimal decimal = new BigDecimal(number);
            // The output keeps the input's decimal count. Example: "1234.50" has scale 2 and gives
            // 1,234.50. A negative scale, as from 1E+3, is treated as 0.
            int scale = Math.max(decimal.scale(), 0);
            return formatDecimalAndSetComma(decimal.doubleValue(), scale);
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged, not as 0.
            return value;
        }
    }

    /**
     * 整数部分加千分位，小数部分保持不变
     */
    public static String formatSetComma(String value) {
        return setCommaDouble(value);
    }

    public static String addDollarUnitOf2DecimalAndSetComma(double value) {
        // The minus sign goes ahead of the symbol: -1234.5 gives -$1,234.50.
        String text = format2DecimalAndSetComma(Math.abs(value));
        return value < 0 ? "-$" + text : "$" + text;
    }

    public static String addDollarUnitOfInt(int value) {
        String text = formatDecimalAndSetComma(Math.abs(value), 0);
        return value < 0 ? "-$" + text : "$" + text;
    }

    public static String addUSDUnitOf2DecimalAndSetComma(double value) {
        return format2DecimalAndSetComma(value) + " USD";
    }

    /**
     * 比例转百分比，保留两位小数，例如 0.1234 -> 12.34%
     */
    public static String formatPercentage(double value) {
        return format2Decimal(value * 100) + "%";
    }

    public static double roundDecimal(int digits, double value) {
        // BigDecimal.valueOf takes the double's shortest decimal form, so 2.675 rounds to 2.68
        // here. Rounding the raw binary value would give 2.67.
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double round2Decimal(double value) {
        return roundDecimal(2, value);
    }

    public static double round4Decimal(double value) {
        return roundDecimal(4, value);
    }

    public static String roundWith2Digit(double value) {
        return format2Decimal(value);
    }

    /**
     * 整数时去掉小数点，例如 2.0 -> 2，2.5 -> 2.5
     */
    public static String doubleTrans(double value) {
        // A value equal to its rounded self has no fraction and prints without .0. Other values go
        // through BigDecimal, so no exponent appears: 1.0E-5 prints as 0.00001.
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * 小数位数对应的最小变动，例如 5 位 -> 0.00001
     */
    public static double getPointsizeByDigits(int digits) {
        // Negative digit counts are treated as 0, which gives 1.
        return BigDecimal.ONE.movePointLeft(Math.max(digits, 0)).doubleValue();
    }

    /**
     * 超过一千显示为 k，例如 1234 -> 1.2k
     */
    public static String getThousandString(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        // One decimal place, HALF_UP, with a trailing zero dropped: 1000 gives 1k, 1250 gives
        // 1.3k, and 999999 gives 1000k.
        return formatNormal(count / 1000.0, 1) + "k";
    }

    public static String getThousandString(int count) {
        return getThousandString((long) count);
    }

    /**
     * 价格按最后一位小数加一个最小变动，例如 1.2345 -> 1.2346
     */
    public static String addLast(String value) {
        return stepLast(value, 1);
    }

    /**
     * 价格按最后一位小数减一个最小变动，例如 1.2345 -> 1.2344
     */
    public static String subLast(String value) {
        return stepLast(value, -1);
    }

    private static String stepLast(String value, int direction) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        try {
            BigDecimal decimal = new BigDecimal(value.replace(",", "").trim());
            // The step is one unit in the input's last decimal place, so the scale is kept.
            // Examples: 1.20 + 0.01 = 1.21, 5 steps to 6, and 0.10 - 0.01 = 0.09.
            int scale = Math.max(decimal.scale(), 0);
            BigDecimal step = BigDecimal.ONE.movePointLeft(scale);
            return decimal.add(direction > 0 ? step : step.negate()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // Non-numeric input comes back unchanged. For numeric input, commas are stripped and
            // not put back, so 1,234.5 gives 1234.6.
            return value;
        }
    }
}
