/*
 * Static font-metric helpers; each fills the passed FontMetrics from the paint, so callers can
 * read it afterward, and returns a height built from its top, ascent and bottom.
 */
package com.solvator.componentfollowtraders.widget.radarview;

import android.graphics.Paint;

public class Utils {

    public static float getTextSpan(Paint textPaint, Paint.FontMetrics fontMetrics) {
        textPaint.getFontMetrics(fontMetrics);
        return -fontMetrics.top - fontMetrics.bottom;
    }

    public static float getAscentOffset(Paint textPaint, Paint.FontMetrics fontMetrics) {
        textPaint.getFontMetrics(fontMetrics);
        return fontMetrics.ascent - fontMetrics.top + fontMetrics.bottom;
    }
}
