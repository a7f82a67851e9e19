/*
 * Clips the drawn image to a rounded rectangle covering the whole view; the corner radius starts
 * at 4dp, and setRadius replaces it in pixels.
 */
package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角矩形裁剪的 ImageView；默认圆角 4dp
 */
public class RoundRectImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 3 the default is 12 px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param radius 圆角半径（px）
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw from the current size, so resizes need no extra
        // handling.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // restoreToCount returns to the saved level even if the base draw left extra saves, so the
        // clip does not carry into later drawing.
        canvas.restoreToCount(save);
    }
}
