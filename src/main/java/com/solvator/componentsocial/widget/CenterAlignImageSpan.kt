/*
 * An image span that draws its drawable centred on the text line and adds a horizontal margin on
 * each side. getSize reserves the extra width and draw shifts the image right by the left margin.
 * Call setMargins before the text is laid out, so the reserved width matches.
 */
package com.solvator.componentsocial.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    private var marginLeft: Int = 0
    private var marginRight: Int = 0

    fun setMargins(left: Int, right: Int) {
        marginLeft = left
        marginRight = right

    }
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        // Center the drawable vertically on the text line
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        // The left margin is applied here; the right margin only shows up as extra width from
        // getSize.
        canvas.translate(x + marginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The returned width includes both margins, so the text after the span starts past the
        // image plus marginRight.
        return super.getSize(paint, text, start, end, fm) + marginLeft+ marginRight
    }
}
