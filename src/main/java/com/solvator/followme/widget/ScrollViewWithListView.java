/*
 * A ScrollView that never intercepts touch events, so its children, such as a nested list, get
 * every touch first and keep their own scrolling.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewWithListView extends ScrollView {

    public ScrollViewWithListView(Context context) {
        super(context);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewWithListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 不拦截触摸事件，交给子视图处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false keeps this view from taking over drags from a child. It still handles a
        // gesture through onTouchEvent when no child consumes it.
        return false;
    }
}
