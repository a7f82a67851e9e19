/*
 * Draws a span's text inside a rounded outline instead of the plain glyphs. getSize measures the
 * text, adds twice the radius, stores that in textWidth and reports 10 more. draw reuses textWidth
 * for the box width, so it depends on getSize having run for the same text.
 */
package com.solvator.componentsocial.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

class RoundBackgroundColorSpan(private val backgroundColor: Int,
                               private val textColor: Int,
                               private val radius: Int,
                               private val strokeWidth: Float = 5f) : ReplacementSpan() {

    private var textWidth: Int = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val originColor = paint.color
        val originStrokeWidth = paint.strokeWidth
        paint.color = backgroundColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
        // The box runs from ascent to descent around baseline y, inset by half the stroke. For
        // example, with 40 px of text, radius 6 and stroke 5, textWidth is 52 and the right edge
        // is x + 62.5.
        val rectF = RectF(x + strokeWidth / 2, y + strokeWidth / 2 + paint.ascent()
                , x + textWidth + strokeWidth / 2 + 8, y + paint.descent())

        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        paint.color = textColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = originStrokeWidth
        // The text is drawn with FILL style at its original stroke width; afterwards only the
        // colour is restored, and the style is left as FILL.
        canvas.drawText(text, start, end, x + radius + 6, y.toFloat(), paint)
        paint.color = originColor
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        textWidth = (paint.measureText(text, start, end) + radius * 2).toInt()
        return textWidth + 10
    }
}
