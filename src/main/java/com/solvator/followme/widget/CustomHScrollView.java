/*
 * A HorizontalScrollView that forwards every scroll position change to one optional listener,
 * passing itself so a shared listener can tell views apart.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 自定义HorizontalScrollView，滚动时回调监听
 */
public class CustomHScrollView extends HorizontalScrollView {


    private ScrollViewListener mScrollListener;

    public CustomHScrollView(Context context) {
        super(context);
    }

    public CustomHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * The superclass handles the change first. With no listener set, only the base view handles
     * it.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollListener) {
        mScrollListener = scrollListener;
    }
}
