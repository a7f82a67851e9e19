package com.solvator.basiclib.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * MagicIndicator that can tell whether its tab strip can still be scrolled by a swipe to the right
 * (i.e. it is not at its start), so a page can let that swipe open a drawer instead.
 */
public class FeedMagicIndicator extends MagicIndicator {

    public FeedMagicIndicator(Context context) {
        super(context);
    }

    public FeedMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True while the tabs are scrolled away from their start; false when they are at the start or
     * do not scroll at all.
     */
    public boolean canScrollToRight() {
        HorizontalScrollView scrollView = findScrollView(this);
        return scrollView != null && scrollView.canScrollHorizontally(-1);
    }

    private static HorizontalScrollView findScrollView(View view) {
        if (view instanceof HorizontalScrollView) {
            return (HorizontalScrollView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                HorizontalScrollView found = findScrollView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
