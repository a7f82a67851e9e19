/*
 * Draws a filled circle with an optional ring around it, sized to the smaller side of its bounds.
 * The two Paints hold the fill and ring colours, and their setters call invalidateSelf so the host
 * redraws. The size field is reported as both intrinsic dimensions.
 */
package com.solvator.basiclib.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 带描边的实心圆（如画线颜色的色块）：背景色填充，外圈描边
 */
public class CircleDrawable extends Drawable {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int strokeWidth;
    private final int size;

    /**
     * @param strokeWidth 描边宽度（px）
     * @param strokeColor 描边颜色
     * @param size        固有宽高（px）
     */
    public CircleDrawable(int strokeWidth, int strokeColor, int size) {
        this.strokeWidth = strokeWidth;
        this.size = size;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
    }

    /**
     * Until this is called the fill uses the Paint's default colour; setting a colour also
     * replaces any alpha applied earlier through setAlpha.
     */
    public void setBackGroundColor(int color) {
        fillPaint.setColor(color);
        invalidateSelf();
    }

    public void setStrokerColor(int color) {
        strokePaint.setColor(color);
        invalidateSelf();
    }

    /**
     * 以固有尺寸设置 bounds（在 TextView 的 compound drawable 等不自动设尺寸的地方使用）
     */
    public void updataBoundsFromIntrinsicWidth() {
        // Views that do not size the drawable themselves would otherwise leave its bounds empty
        // and draw nothing.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        // For 40x40 bounds and strokeWidth 4 the radius is 20, so the fill ends at 16 and the
        // ring, centred on 18, covers 16 to 20; ring and fill meet without overlap.
        canvas.drawCircle(cx, cy, radius - strokeWidth, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2f, strokePaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
