/*
 * startScroll rewinds the view and posts a step that moves 2 pixels every 16 ms while the
 * scrolling flag is set. The step ends the scroll once it reaches the child's width less the
 * view's width. stopScroll clears the flag and any pending step, and reports completion only if a
 * scroll was running, so a second stop, or a stop before any start, reports nothing. Taps reach
 * the listener only once setScrollCompleteListener has installed the click handler.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A row that scrolls its content once from start to end; when it has scrolled through (or is stopped)
 * the scroll-complete listener is told.
 */
public class CustomMarqueeView extends HorizontalScrollView {

    public interface ScrollCompleteListener {
        void onScrollComplete();

        /** The row was tapped. */
        void onClick();
    }

    private static final int STEP = 2;
    private static final long FRAME_MS = 16;

    private ScrollCompleteListener scrollCompleteListener;
    private boolean scrolling;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            // A child 1000px wide in a 400px view scrolls 600px, which is 300 steps lasting at
            // least 4.8 s. With no child, or a child no wider than the view, max is 0 or less, so
            // the first step ends the scroll and reports completion.
            int max = getChildCount() == 0 ? 0 : getChildAt(0).getWidth() - getWidth();
            if (getScrollX() >= max) {
                stopScroll();
                return;
            }
            scrollBy(STEP, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public CustomMarqueeView(Context context) {
        super(context);
    }

    public CustomMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollCompleteListener(ScrollCompleteListener listener) {
        scrollCompleteListener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (scrollCompleteListener != null) {
                    scrollCompleteListener.onClick();
                }
            }
        });
    }

    public void startScroll() {
        scrolling = true;
        // Starting again always rewinds to the beginning first.
        scrollTo(0, 0);
        post(scrollStep);
    }

    public void stopScroll() {
        boolean wasScrolling = scrolling;
        scrolling = false;
        removeCallbacks(scrollStep);
        if (wasScrolling && scrollCompleteListener != null) {
            scrollCompleteListener.onScrollComplete();
        }
    }
}
