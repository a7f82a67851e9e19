/*
 * Flow layout for a RecyclerView. Each layout pass scraps the attached views, then fetches every
 * adapter position in order, measures it with margins and places it left to right. When an item
 * would cross the right padding, it moves to a new row below the tallest item of the current row.
 * All items are laid out at once and nothing scrolls, so auto-measure sizes the view to fit the
 * rows.
 */
package com.solvator.basiclib.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行的 LayoutManager：item 从左到右排列，一行放不下时换到下一行（如勋章、标签）。
 * 不滚动，高度随内容（配合 auto measure 使用）。
 */
public class AutoFeedLayoutManager extends RecyclerView.LayoutManager {

    public AutoFeedLayoutManager() {
        // Auto-measure lets a wrap_content RecyclerView take its size from the bounds of the
        // children this layout places.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Decorated sizes exclude margins, so the margins are added back into fullWidth and
            // fullHeight.
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int fullWidth = width + lp.leftMargin + lp.rightMargin;
            int fullHeight = height + lp.topMargin + lp.bottomMargin;
            // A row that already holds an item wraps when the next one does not fit.
            if (x > left && x + fullWidth > right) {
                x = left;
                // The next row starts below the tallest item of the previous one; e.g. items 40
                // and 56 px tall move y down by 56.
                y += lineHeight;
                lineHeight = 0;
            }
            // An item wider than the whole row still goes at the row start and overflows, because
            // wrapping needs x > left.
            layoutDecoratedWithMargins(child, x, y, x + fullWidth, y + fullHeight);
            x += fullWidth;
            lineHeight = Math.max(lineHeight, fullHeight);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
