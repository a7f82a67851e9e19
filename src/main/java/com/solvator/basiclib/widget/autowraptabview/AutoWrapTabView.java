/*
 * Flow layout for tag views supplied by an AutoWrapAdapter: children go left to right, and a new
 * row starts when the next child would cross the right padding edge. setAdapter runs buildView,
 * which replaces all children with one view per adapter position. onMeasure and onLayout walk the
 * children in the same order, skip GONE ones and use the same wrap test, so the measured rows
 * match the laid-out rows. Gaps sit only between items and between rows.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签容器：标签从左到右排列，一行放不下时换到下一行
 */
public class AutoWrapTabView extends ViewGroup {

    private AutoWrapAdapter<?> adapter;
    private int horizontalSpacing;
    private int verticalSpacing;

    public AutoWrapTabView(Context context) {
        this(context, null);
    }

    public AutoWrapTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoWrapTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default gaps are 10dp truncated to whole pixels, so at density 1.5 each gap is 15px;
        // setSpacing takes raw pixels.
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density);
        verticalSpacing = (int) (10 * density);
    }

    public AutoWrapAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * 设置适配器并立即生成标签
     */
    public void setAdapter(AutoWrapAdapter<?> adapter) {
        this.adapter = adapter;
        buildView();
    }

    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    /**
     * 按适配器当前的数据重新生成全部标签
     */
    public void buildView() {
        // Children are removed before the null check, so a null adapter leaves the view empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(this, i);
            if (child != null) {
                addView(child);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every visible child stays on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A row's first child is placed even when it is wider than the limit. Example: limit
            // 300, spacing 20, widths 120, 150, 80 give 120, then 290; 290 + 20 + 80 = 390 passes
            // 300, so 80 opens row two and 290 becomes usedWidth.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The loop never closes the last row, so it is folded in here; with no visible children,
        // only the padding is measured.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY keeps the given width; otherwise the widest row plus padding is used, capped by
        // an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same test as onMeasure but in absolute x: x already holds the left padding, the row
            // so far and one trailing spacing.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
