/*
 * Blends two colors linearly: getColor moves red, green and blue separately from the start color
 * toward the end color by the given fraction. It rounds each channel and returns a fully opaque
 * color, ignoring both inputs' alpha.
 */
package com.solvator.basiclib.widget.chart

import android.graphics.Color

/**
 * describe: 渐变色计算
 */
internal class LinearGradientUtil(private var mStartColor: Int, private var mEndColor: Int) {
    fun getColor(radio: Float): Int {
        // Despite their names, startA/endA hold the red channel and startR/endR hold the blue
        // channel.
        val startA = Color.red(mStartColor)
        val endA = Color.red(mEndColor)
        val startR = Color.blue(mStartColor)
        val endR = Color.blue(mEndColor)
        val startG = Color.green(mStartColor)
        val endG = Color.green(mEndColor)
        val redDifference = endA - startA// 差值
        val buleDifference = endR - startR
        val greenDifference = endG - startG
        // Example: start red 0, end red 200, radio 0.25 gives 50.0, which rounds to 50.
        val redCurrent = startA + redDifference * radio
        val blueCurrent = startR + buleDifference * radio
        val greenCurrent = startG + greenDifference * radio
        var color = Color.argb(255, (redCurrent + 0.5).toInt(), (greenCurrent + 0.5).toInt(),
                (blueCurrent + 0.5).toInt())
        return color
    }

    fun setEndColor(endColor: Int){
        this.mEndColor = endColor
    }

    fun setStartColor(startColor: Int){
        this.mStartColor = startColor
    }
}
