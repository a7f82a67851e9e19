/*
 * Replacement span that draws its text at 0.8 times the current size inside a 1 px rounded
 * outline. getSize and draw measure with the same scaled size, so the reserved width matches what
 * is drawn, and both put the paint back as they found it.
 */
package com.solvator.basiclib.widget.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 圆角描边的标签文字（如“作者”）：文字色 textColor，圆角 radius（px），边框色 borderColor，文字缩小为 0.8 倍
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private static final float TEXT_SCALE = 0.8f;

    private final int textColor;
    private final int radius;
    private final int borderColor;

    public RoundBackgroundSpan(int textColor, int radius, int borderColor) {
        this.textColor = textColor;
        this.radius = radius;
        this.borderColor = borderColor;
    }

    /**
     * Width is the scaled text plus radius on each side: size 40 measures at 32, and a 60 px run
     * with radius 8 reserves 76 px. fm is left alone, so the line height stays as the unscaled
     * text sets it.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float textSize = paint.getTextSize();
        paint.setTextSize(textSize * TEXT_SCALE);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(textSize);
        return (int) (width + radius * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the line, so each setting changed below is saved
        // here and restored at the end.
        int oldColor = paint.getColor();
        float oldSize = paint.getTextSize();
        Paint.Style oldStyle = paint.getStyle();
        float oldStroke = paint.getStrokeWidth();

        paint.setTextSize(oldSize * TEXT_SCALE);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = paint.measureText(text, start, end);
        float textHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        RectF rect = new RectF(x + 1, centerY - textHeight / 2 - 2, x + textWidth + radius * 2 - 1,
                centerY + textHeight / 2 + 2);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + radius, centerY - (fm.ascent + fm.descent) / 2, paint);

        paint.setColor(oldColor);
        paint.setTextSize(oldSize);
        paint.setStyle(oldStyle);
        paint.setStrokeWidth(oldStroke);
    }
}
