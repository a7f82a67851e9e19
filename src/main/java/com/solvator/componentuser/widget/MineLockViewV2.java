/*
 * Horizontal LinearLayout of weighted cells on a grey background, with one Path per child after
 * the first, rebuilt on every layout. Middle cells get a short vertical divider. The last cell
 * gets a closed shape covering its whole box, with a notch poking left at mid-height, filled white
 * so it stands out from the grey. onDraw strokes every path except the last, fills the last, and
 * then calls super. The children are drawn afterwards, so their text stays on top of the dividers
 * and the fill.
 */
package com.solvator.componentuser.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.textview.DrawableCenterTextView;
import com.solvator.componentuser.R;

import java.util.ArrayList;
import java.util.List;

public class MineLockViewV2 extends LinearLayout {

    /**
     * linePaint strokes the dividers and fillPaint fills the last cell's shape; which one a path
     * gets depends only on its position in the list.
     */
    private Paint linePaint, fillPaint;

    /**
     * path instance in children.
     */
    private List<Path> paths;

    public MineLockViewV2(@NonNull Context context) {
        this(context, null);
    }

    public MineLockViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockViewV2(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paths = new ArrayList<>();
        // The grey background is what makes the white-filled last cell show as a separate block.
        setBackgroundColor(ResUtils.getColor(R.color.color_f8f8f8));
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initPaints(@NonNull Context context) {
        linePaint = new Paint();
        linePaint.setColor(ResUtils.getColor(R.color.color_ebecf2));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        // A fixed 2px width, not scaled by density.
        linePaint.setStrokeWidth(2);


        fillPaint = new Paint();
        fillPaint.setColor(ResUtils.getColor(android.R.color.white));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The first cell is a FrameLayout that takes the weighted slot and centres a wrap-content,
     * left-aligned TextView. So getChildAt(0) returns the frame, and callers must reach the text
     * through it.
     */
    public void addItems(int number) {
        for (int i = 0; i < number; i++) {
            if (i == 0) {
                FrameLayout frameLayout = new FrameLayout(getContext());
                LayoutParams lp2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                lp2.gravity = Gravity.CENTER_VERTICAL;
                frameLayout.setLayoutParams(lp2);

                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.LEFT);
                // dpToPx rounds to nearest, e.g. 10dp at density 2.75 gives 27.5 + 0.5 and
                // truncates to 28px of extra line spacing.
                textView.setLineSpacing(dpToPx(getContext(), 10), 1);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER;
                textView.setLayoutParams(lp);
                frameLayout.addView(textView);

                addView(frameLayout);
            } else {
                addView(createTextView(getContext()));
            }
        }
    }

    /**
     * Unlike addItems, every cell here is a plain centred TextView, including the first.
     */
    public void addTextViews(int number) {
        for (int i = 0; i < number; i++) {
            addView(createTextView(getContext()));
        }
    }

    /**
     * Returns the cell without adding it to the layout.
     */
    public DrawableCenterTextView createDrawableTextView(@NonNull Context context) {
        DrawableCenterTextView contentTextView = new DrawableCenterTextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setLineSpacing(dpToPx(getContext(), 10), 1);
        contentTextView.setTextSize(12);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER_VERTICAL;
        contentTextView.setLayoutParams(lp);
        return contentTextView;
    }

    public TextView createTextView(@NonNull Context context) {
        TextView contentTextView = new TextView(context);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setLineSpacing(dpToPx(getContext(), 10), 1);
        contentTextView.setTextSize(12);
        // Width MATCH_PARENT with weight 1 on every cell splits the width equally.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        lp.gravity = Gravity.CENTER_VERTICAL;
        contentTextView.setLayoutParams(lp);
        return contentTextView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            // The last path belongs to the last child and is filled; with exactly two children the
            // only path is filled and no divider is drawn.
            if (i != paths.size() - 1) {
                Path path = paths.get(i);
                canvas.drawPath(path, linePaint);
            } else {
                Path path = paths.get(i);
                canvas.drawPath(path, fillPaint);
            }
        }
        // Paths are drawn before super and before the children, so cell content paints over them.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // New Path objects are built on every layout, so the old ones must be dropped or they
        // would pile up.
        paths.clear();
        int x = dpToPx(getContext(), 5);
        // Index 0 is skipped, so paths.get(i - 1) belongs to child i.
        for (int i = 1; i < getChildCount(); i++) {
            Path path = new Path();
            View child = getChildAt(i);
            if (i == getChildCount() - 1) {
                // The notch runs from distance to distance + 2x with its tip at distance + x, e.g.
                // height 100 and x 10 give distance 30 and the tip at 40, x above the middle.
                int distance = child.getMeasuredHeight() / 2 - x * 2;
                path.moveTo(child.getLeft(), child.getTop());
                path.lineTo(child.getLeft(), child.getTop() + distance);
                // Minus x places the tip left of the cell, over the previous cell's area.
                path.lineTo(child.getLeft() - x, child.getTop() + distance + x);
                path.lineTo(child.getLeft(), child.getTop() + distance + x * 2);
                path.lineTo(child.getLeft(), child.getBottom());
                path.lineTo(child.getRight(), child.getBottom());
                path.lineTo(child.getRight(), child.getTop());
                // Closing from the top-right back to the start makes a fillable outline: the
                // cell's full box plus the notch.
                path.close();
            } else {
                // Dividers are inset by x at both ends, e.g. a child from 0 to 100 with x 10 gets
                // a line from 10 to 90.
                path.moveTo(child.getLeft(), child.getTop() + x);
                path.lineTo(child.getLeft(), child.getBottom() - x);
            }
            paths.add(path);
        }
    }
}
