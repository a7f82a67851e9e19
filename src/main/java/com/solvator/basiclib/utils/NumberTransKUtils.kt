/*
 * Turns numbers into short display strings and keeps numeric text typed into EditText fields
 * within simple limits. Values from 0 up to below 1000 are printed directly, while larger values
 * and every negative value are divided by 1000 and get a "k" suffix. Two lazily built US-locale
 * formatters without grouping do the printing and differ only in keeping up to two or one
 * decimals. When a rule matches, an input helper replaces the field text and puts the cursor at
 * its end.
 */
package com.solvator.basiclib.utils

import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale

object NumberTransKUtils {

    private const val unitThousand = 1000.0
    /**
     * NumberFormat rounds half-even and drops trailing zeros, so 1.5 prints as "1.5" and 2.0 as
     * "2".
     */
    private val numberFormat by lazy {
        NumberFormat.getInstance(Locale("en", "US")).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
            isGroupingUsed = false
        }
    }
    private val numberFormat2 by lazy {
        NumberFormat.getInstance(Locale("en", "US")).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 0
            isGroupingUsed = false
        }
    }

    @JvmStatic
    fun numberIntToStringDownK1Digit(number: Int): String {
        // Every negative value takes the "k" branch, even -5. For example, -1500 gives "-" plus
        // DoubleUtil.formatDecimal(1.5, 1) plus "k".
        return when {
            (number < unitThousand) && (number >= 0) -> {
                numberFormat2.format(number)
            }
            (number < 0) -> {
                "-" + DoubleUtil.formatDecimal(
                    (Math.abs(number) / unitThousand),
                    1
                ) + "k"
            }
            else -> {
                DoubleUtil.formatDecimal(number / unitThousand, 1) + "k"
            }
        }
    }


    @JvmStatic
    fun numberIntToStringWithK1Digit(number: Int): String {
        // These are the same branches, all printed with the one-decimal formatter. For example,
        // 1560 becomes 1.56 and prints "1.6k", 12000 gives "12k", and -500 gives "-0.5k".
        return when {
            (number < unitThousand) && (number >= 0) -> {
                numberFormat2.format(number)
            }
            (number < 0) -> {
                "-" + numberFormat2.format(Math.abs(number) / unitThousand) + "k"
            }
            else -> {
                numberFormat2.format(number / unitThousand) + "k"
            }
        }
    }

    @JvmStatic
    fun numberToStringWithK(number: Double): String {
        // Up to two decimals are kept. For example, 999.456 gives "999.46", and 1234.5 becomes
        // 1.2345, which prints "1.23k".
        return when {
            (number < unitThousand) && (number >= 0) -> {
                numberFormat.format(number)
            }
            (number < 0) -> {
                "-" + numberFormat.format(Math.abs(number) / unitThousand) + "k"
            }
            else -> {
                numberFormat.format(number / unitThousand) + "k"
            }
        }
    }

    @JvmStatic
    fun editTextRegex(it: CharSequence, etEquityProtect: EditText?) {
        if (it.contains(".")) {
            // Characters more than two places after the dot are cut off. "12.345" has three, so it
            // becomes "12.34".
            if (it.length - 1 - it.indexOf(".") > 2) {
                val s = it.subSequence(0, it.toString().indexOf(".") + 3)
                etEquityProtect?.setText(s)
                etEquityProtect?.setSelection(s.length)
            }
            // Each check reads the text as passed in, so a later rule can overwrite an earlier
            // replacement. "12345678.999" first becomes "12345678.99" and then "12345678.", its
            // first nine characters; text without a dot keeps eight.
            if (it.length > 9) {
                etEquityProtect?.setText(it.subSequence(0, 9))
                etEquityProtect?.setSelection(9)
            }
        } else {
            if (it.length > 8) {
                etEquityProtect?.setText(it.subSequence(0, 8))
                etEquityProtect?.setSelection(8)
            }
        }
        // A lone "." becomes "0." with the cursor after the dot.
        if (it.trim().subSequence(0, it.trim().length).toString() == ".") {
            etEquityProtect?.setText("0$it")
            etEquityProtect?.setSelection(2)
        }
        // A trimmed length of at least two ensures index 1 exists. A leading 0 not followed by a
        // dot, as in "05", resets the field to "0".
        if (it.startsWith("0") && it.trim().length > 1) {
            val substring = it.toString().substring(1, 2)
            if (substring != ".") {
                etEquityProtect?.setText(it.subSequence(0, 1))
                etEquityProtect?.setSelection(1)
            }
        }
    }


    @JvmStatic
    fun setEditTextSettingPriceRegex(it: CharSequence, etEquityProtect: EditText?) {
        // Only the dot and leading-zero rules of editTextRegex apply here, with no limit on length
        // or decimals.
        if (it.trim().subSequence(0, it.trim().length).toString() == ".") {
            etEquityProtect?.setText("0$it")
            etEquityProtect?.setSelection(2)
        }
        if (it.startsWith("0") && it.trim().length > 1) {
            val substring = it.toString().substring(1, 2)
            if (substring != ".") {
                etEquityProtect?.setText(it.subSequence(0, 1))
                etEquityProtect?.setSelection(1)
            }
        }
    }




    /**
     * ^\+?[1-9][0-9]*$        正整数
     * 限制开始位0
     */
    @JvmStatic
    fun regexOfPositiveInt(it: CharSequence, etEquityProtect: EditText?) {
        // Any text that starts with 0 and has more than one trimmed character is cut to "0". A
        // lone "0" stays.
        if (it.startsWith("0") && it.trim().length > 1) {
            etEquityProtect?.setText(it.subSequence(0, 1))
            etEquityProtect?.setSelection(1)
        }
    }
}
