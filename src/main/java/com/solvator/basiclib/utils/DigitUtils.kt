package com.solvator.basiclib.utils

import kotlin.math.min

fun Double?.digits(maxDigits: Int = 6): Int {
    var digits = 0
    if (this != null) {
        digits = this.toString().digits(maxDigits)
    }
    return digits
}

fun String?.parseToDouble(): Double {
    var temp = 0.0
    try {
        if (this != null)
            temp = java.lang.Double.parseDouble(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return temp
}

fun String?.parseToLong(): Long {
    var temp: Long = 0
    try {
        if (this != null)
            temp = java.lang.Long.parseLong(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return temp
}

fun String?.parseToInt(): Int {
    var temp = 0
    try {
        if (this != null)
            temp = Integer.parseInt(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return temp
}

fun String?.digits(maxDigits: Int = 6): Int {
    var digits = 0
    try {
        if (this!!.contains(".")) {
            val split = this.split(".")
            val s = split[1]
            digits = min(maxDigits, s.length)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return digits
}

/**
 * Same as value.parseToInt(), for callers that pass the string as an argument.
 */
@JvmName("parseToIntOf")
fun parseToInt(value: String?): Int = value.parseToInt()

/**
 * Same as value.parseToLong(), for callers that pass the string as an argument.
 */
@JvmName("parseToLongOf")
fun parseToLong(value: String?): Long = value.parseToLong()

/**
 * Same as value.parseToDouble(), for callers that pass the string as an argument.
 */
@JvmName("parseToDoubleOf")
fun parseToDouble(value: String?): Double = value.parseToDouble()
