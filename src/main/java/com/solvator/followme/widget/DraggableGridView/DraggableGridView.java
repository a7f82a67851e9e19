/*
 * Measurement and layout both take the square cell size from the width: the width less five
 * 8-pixel gaps, one on each side of the four columns, divided by 4. Children are measured at
 * exactly that size and placed left to right, row by row, in child order. The group is as tall as
 * its rows plus their gaps.
 */
package com.solvator.followme.widget.DraggableGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A grid of square cells (the chosen pictures of a post), laid out in rows of a fixed number of
 * columns in the order they were added.
 */
public class DraggableGridView extends ViewGroup {

    private static final int COLUMNS = 4;
    /**
     * The gap is in raw pixels and is not scaled for screen density.
     */
    private static final int PADDING = 8;

    public DraggableGridView(Context context) {
        super(context);
    }

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int cellSize(int width) {
        // For example, a width of 1000 gives (1000 − 40) / 4 = 240 per cell, using integer
        // division.
        return (width - PADDING * (COLUMNS + 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width under 40 would give a negative size, so the measured size is clamped to 0.
        int cell = Math.max(cellSize(width), 0);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // This is ceiling division: 5 children make 2 rows and a height of 2 × 248 + 8 = 504 with
        // 240px cells. No children give a height of one gap, 8.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows * (cell + PADDING) + PADDING);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            // The child at index 5 sits in column 1, row 1. With 240px cells, left = 8 + 248 = 256
            // and top = 256.
            int left = PADDING + col * (cell + PADDING);
            int top = PADDING + row * (cell + PADDING);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
