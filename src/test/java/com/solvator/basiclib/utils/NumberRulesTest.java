/*
 * Checks NumberTransKUtils' k formatting and DigitUtilsKt's text parsing and decimal counting
 * against fixed inputs and expected results.
 */
package com.solvator.basiclib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The number rules the quote, ranking and profile screens show their figures by. */
public class NumberRulesTest {

    @Test
    public void valuesFromAThousandUpAndNegativesTakeTheKFormRoundedHalfEven() {
        assertEquals("999", NumberTransKUtils.numberIntToStringWithK1Digit(999));
        // 1250 divides to 1.25 and rounds half-even down to 1.2, while 1350 gives 1.35, which
        // rounds up to the even digit: 1.4.
        assertEquals("1.2k", NumberTransKUtils.numberIntToStringWithK1Digit(1250));
        assertEquals("1.4k", NumberTransKUtils.numberIntToStringWithK1Digit(1350));
        assertEquals("12.3k", NumberTransKUtils.numberIntToStringWithK1Digit(12345));
        // Negatives take the k form even below a thousand: -500 becomes -0.5k.
        assertEquals("-0.5k", NumberTransKUtils.numberIntToStringWithK1Digit(-500));
        // The double version keeps two decimals: 1234.5 becomes 1.23k.
        assertEquals("1.23k", NumberTransKUtils.numberToStringWithK(1234.5));
        assertEquals("-0.25k", NumberTransKUtils.numberToStringWithK(-250.0));
    }

    @Test
    public void unparsableTextCountsAsZeroAndDigitsAreCapped() {
        // Text that does not parse, or null, yields zero rather than an exception.
        assertEquals(0, DigitUtilsKt.parseToInt("12a"));
        assertEquals(0L, DigitUtilsKt.parseToLong(null));
        assertEquals(1.5, DigitUtilsKt.parseToDouble("1.5"), 0.0);
        // digits counts the places after the point, capped by its second argument: 1.234 gives 3,
        // nine places give 6, and no point gives 0.
        assertEquals(3, DigitUtilsKt.digits("1.234", 6));
        assertEquals(6, DigitUtilsKt.digits("0.123456789", 6));
        assertEquals(0, DigitUtilsKt.digits("42", 6));
    }
}
