/*
 * Converts a Float to a Double through its decimal string, so 0.1f becomes 0.1 rather than
 * 0.10000000149011612; NaN or infinity makes BigDecimal throw NumberFormatException.
 */
package com.solvator.basiclib.expand.kotlin

import java.math.BigDecimal

fun Float.floatToDouble(): Double {
    return BigDecimal(this.toString()).toDouble()
}
