/*
 * Horizontal LinearLayout of equally weighted text cells, with a thin line path drawn under them.
 * The add methods append cells. After every layout, onLayout rebuilds the path from the children's
 * final positions, and onDraw strokes it. Only the last cell gets a line: its left edge, with a
 * small notch pointing right at mid-height. Drawing happens in onDraw, before the children, so
 * cell content paints over the line.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;
import com.solvator.componentuser.R;

public class MineLockView extends LinearLayout {

    /**
     * Shared path, cleared and rebuilt on every layout.
     */
    private Path linePath;
    private Paint linePaint;

    public MineLockView(@NonNull Context context) {
        this(context, null);
    }

    public MineLockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
        setOrientation(HORIZONTAL);
        // ViewGroups skip onDraw by default, so this is needed for the line to appear.
        setWillNotDraw(false);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest, e.g. 5dp at density 2.75 gives 13.75 +
        // 0.5, which truncates to 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initPaint(@NonNull Context context) {
        linePaint = new Paint();
        linePaint.setColor(ResUtils.getColor(R.color.color_e4e5ea));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        // Integer division of the 1dp pixel size, e.g. 3px at density 3 gives 1px, 1px gives 0,
        // which is a hairline.
        linePaint.setStrokeWidth(DisplayUtils.dip2px(context, 1) / 2);

        linePath = new Path();
    }

    /**
     * Appends cells without removing existing ones, so the left-aligned, 20dp-padded style goes to
     * the first cell of this call, not of the layout. Zero or a negative count adds nothing.
     */
    public void addItems(int number) {
        for (int i = 0; i < number; i++) {
            if (i == 0) {
                TextView textView = createTextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                textView.setPadding(DisplayUtils.dip2px(getContext(), 20), 0, 0, 0);
                addView(textView);
            } else {
                addView(createTextView(getContext()));
            }
        }
    }

    /**
     * Builds each cell first and styles only index 0, so each call's first cell is left-aligned
     * with 20dp left padding.
     */
    public void addPaddedItems(int number) {
        for (int i = 0; i < number; i++) {
            TextView textView = createTextView(getContext());
            if (i == 0) {
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                textView.setPadding(DisplayUtils.dip2px(getContext(), 20), 0, 0, 0);
            }
            addView(textView);
        }
    }

    /**
     * Returns the cell without adding it; it uses the y30 line spacing and keeps the default
     * typeface.
     */
    public DrawableCenterTextView createDrawableTextView(@NonNull Context context) {
        DrawableCenterTextView contentTextView = new DrawableCenterTextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setLineSpacing(ResUtils.getDimensionPixelOffset2(R.dimen.y30), 1);
        contentTextView.setTextSize(12);
        // Width MATCH_PARENT with weight 1 on every cell makes the horizontal layout split the
        // width equally.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER_VERTICAL;
        contentTextView.setLayoutParams(lp);
        return contentTextView;
    }

    public TextView createTextView(@NonNull Context context) {
        TextView contentTextView = new TextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setLineSpacing(ResUtils.getDimensionPixelOffset2(R.dimen.y20), 1);
        contentTextView.setTextSize(12);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER_VERTICAL;
        contentTextView.setLayoutParams(lp);
        // A new Typeface is loaded from the assets for every cell created.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/dinot_medium_ttf.ttf");
        contentTextView.setTypeface(typeface);
        return contentTextView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the layout's own onDraw but before the children, so the cells cover the
        // line.
        canvas.drawPath(linePath, linePaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        linePath.reset();
        // Notch size in pixels, also its horizontal depth.
        int x = dpToPx(getContext(), 5);
        // Starts at the second child; only the last child adds segments, so with fewer than two
        // children the path stays empty.
        for (int i = 1; i < getChildCount(); i++) {
            Path path = linePath;
            View child = getChildAt(i);
            if (i == getChildCount() - 1) {
                // With height 100 and x 10, distance is 40: a line from the top down to 40, out to
                // (left+10, 50), back to (left, 60), then on to the bottom.
                int distance = child.getMeasuredHeight() / 2 - x;
                path.moveTo(child.getLeft(), child.getTop());
                path.lineTo(child.getLeft(), child.getTop() + distance);
                path.lineTo(child.getLeft() + x, child.getTop() + distance + x);
                path.lineTo(child.getLeft(), child.getTop() + distance + x * 2);
                path.lineTo(child.getLeft(), child.getBottom());
            }
        }
    }
}
