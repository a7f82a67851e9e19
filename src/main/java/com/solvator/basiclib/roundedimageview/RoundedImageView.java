/*
 * Clips its drawn image to a rounded rectangle or an oval covering the whole view. onDraw rebuilds
 * the clip path from the current fields on every draw, and the setters invalidate so the next draw
 * picks up new values.
 */
package com.solvator.basiclib.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角（或圆形）裁剪的 ImageView；默认圆角 4dp
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;
    private boolean isOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp converted to pixels: at density 2.0 this is 8px, at 3.0 it is 12px.
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * @param radius 圆角半径（px）
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public boolean isOval() {
        return isOval;
    }

    public void setOval(boolean oval) {
        isOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the full view bounds, padding included, so the clip follows size changes without
        // any extra hook.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (isOval) {
            // In a non-square view this is an ellipse; e.g. 200x100 gives a flattened oval.
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // Restoring to the saved count removes the clip, so it does not limit anything drawn after
        // super.onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
