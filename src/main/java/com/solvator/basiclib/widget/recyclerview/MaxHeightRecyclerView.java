/*
 * Caps the measured height by rewriting the height spec before RecyclerView measures. When a
 * positive maxHeight is set and the parent offers more room or no limit, the spec becomes AT_MOST
 * maxHeight.
 */
package com.solvator.basiclib.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that is never taller than maxHeight px (0 means no limit); past that it scrolls.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Value is in pixels; zero or a negative value turns the cap off.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // An EXACTLY spec larger than the cap also becomes AT_MOST, so an exact 800 with a cap
            // of 500 measures at most 500. Specs at or under the cap pass through unchanged.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
