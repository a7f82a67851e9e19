/*
 * Wraps an AutoWrapTabView in a vertically scrolling ScrollView with its scroll bar hidden, and
 * layers a centred TextView over it for the empty state. Both are created in the constructor with
 * 16dp padding and exposed through getters. The empty view starts GONE, and nothing here toggles
 * it or reads the adapter, so callers show and hide it themselves.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

/**
 * 可竖直滚动的自动换行标签页，无数据时显示 emptyView
 */
public class VerScrollAutoWrapTabView extends FrameLayout {

    private final AutoWrapTabView autoWrapTabView;
    private final TextView emptyView;

    public VerScrollAutoWrapTabView(Context context) {
        this(context, null);
    }

    public VerScrollAutoWrapTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        autoWrapTabView = new AutoWrapTabView(context);
        autoWrapTabView.setPadding(padding, padding, padding, padding);
        // The tab view is WRAP_CONTENT in height, so it can grow taller than the ScrollView and be
        // scrolled; its width follows the ScrollView.
        scrollView.addView(autoWrapTabView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyView.setTextColor(ResUtils.getColor(R.color.color_999999));
        emptyView.setPadding(padding, padding, padding, padding);
        emptyView.setVisibility(View.GONE);
        // It is added after the scroll view, so when visible it draws above it, pinned to the top.
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public AutoWrapTabView getAutoWrapTabView() {
        return autoWrapTabView;
    }

    public TextView getEmptyView() {
        return emptyView;
    }
}
