/*
 * Draws a glowing, capsule-shaped outline behind the view's own text. On every draw pass the
 * outline is rebuilt from the current width and height and inset by a fixed padding. It has
 * straight top and bottom edges and half-ellipse ends. It is painted first with an outer blur and
 * then with a thin stroke, and only then does the normal text drawing run on top. init fixes the
 * sizes and paints once, so onDraw only has to rebuild the shared Path and RectF.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.componentuser.R;

public class BlurMaskFilterView extends AppCompatTextView {

    /**
     * Corner size in pixels from 17dp; it also sets the blur radius (half of it) and the width of
     * each end arc (twice it).
     */
    private int cornerRadius;

    /**
     * Inset in pixels from every edge, so the outer glow has room inside the view's bounds.
     */
    private int padding;

    private Paint strokePaint;

    private Paint blurPaint;

    private Path path;

    private RectF arcBounds;

    public BlurMaskFilterView(Context context) {
        super(context);
        init();
    }

    public BlurMaskFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlurMaskFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        cornerRadius = DisplayUtils.dip2px(getContext(), 17);
        padding = DisplayUtils.dip2px(getContext(), 5);

        // Mask filters such as BlurMaskFilter are rendered by the software pipeline, so the view
        // is put on a software layer; under hardware drawing the glow may not appear.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        blurPaint = new Paint();
        blurPaint.setColor(ResUtils.getColor(R.color.user_color_feefe5));
        // The blur radius is half the corner radius by right shift, e.g. 34px gives 17px; OUTER
        // paints only outside the path, leaving the inside clear for the text.
        blurPaint.setMaskFilter(new BlurMaskFilter(cornerRadius >> 1, BlurMaskFilter.Blur.OUTER));

        strokePaint = new Paint();
        strokePaint.setColor(ResUtils.getColor(R.color.user_color_ffd2b2));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer division: 3px at density 3 gives 1px, but 1px at density 1 gives 0, which Paint
        // draws as a hairline.
        strokePaint.setStrokeWidth(DisplayUtils.dip2px(getContext(), 1) / 2);

        path = new Path();
        arcBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() == View.VISIBLE) {
            int extra =  padding;

            // The path is a reused field, so it must be cleared or each draw would append another
            // outline.
            path.reset();

            path.moveTo(extra + cornerRadius, extra);
            path.lineTo(getWidth() - extra - cornerRadius, extra);
            // Right end: a box 2*cornerRadius wide and the full inner height. Sweeping 180 degrees
            // from -90 runs from its top through its right side to its bottom. E.g. width 200,
            // padding 10, radius 34 gives (122, 10, 190, h-10).
            arcBounds.set(getWidth() - extra - cornerRadius * 2, extra, getWidth() - extra, getHeight() - extra);
            LogUtils.d("blurMaskFilterView: " + arcBounds.toString());
            path.arcTo(arcBounds, -90, 180);
            path.lineTo(extra + cornerRadius, getHeight() - extra);
            arcBounds.set(extra, extra, extra + cornerRadius * 2, getHeight() - extra);
            // Left end: sweeping 180 degrees from 90 runs from the bottom through the left side
            // back to the top, meeting the first point.
            path.arcTo(arcBounds, 90, 180);

            // The glow is drawn before the stroke so the thin line sits crisply over it.
            canvas.drawPath(path, blurPaint);
            canvas.drawPath(path, strokePaint);

            LogUtils.d("blurMaskFilterView: " + arcBounds.toString());
        }


        // The text is drawn last, over the outline.
        super.onDraw(canvas);
    }
}
