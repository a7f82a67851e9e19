/*
 * Sort column title with three looks (none, ascending, descending), each with its own text color
 * and optional end drawable. A click moves it to the next state, clears a bound partner title and
 * then tells the listener; builder-style setters update the look at once.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description 排序标题：点击在降序与升序之间切换
 * <p>
 * State 0 is unsorted, 1 ascending and 2 descending. The first tap gives descending, later taps
 * flip between the two. A bound view (the other sort title of the same header) is reset to 0
 * whenever this one is tapped, so only one column shows a sort at a time.
 */
public class SimpleSelectTextView extends AppCompatTextView {

    public static final int STATE_EMPTY = 0;
    public static final int STATE_UP = 1;
    public static final int STATE_DOWN = 2;

    private int state = STATE_EMPTY;

    private int emptyColor;
    private int upColor;
    private int downColor;
    private Drawable upDrawable;
    private Drawable downDrawable;

    private SimpleSelectTextView boundView;

    private OnStateChangeListener onStateChangeListener;

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public SimpleSelectTextView(Context context) {
        this(context, null);
    }

    public SimpleSelectTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SimpleSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three colors start as the inflated text color, so until empty, up or down is called,
        // every state has the same color.
        emptyColor = getCurrentTextColor();
        upColor = emptyColor;
        downColor = emptyColor;
        setOnClickListener(v -> {
            // From 0 or 1 a tap gives 2 (descending); from 2 it gives 1.
            setState(state == STATE_DOWN ? STATE_UP : STATE_DOWN);
            // The partner is cleared through setState before the listener runs, so its own
            // listener is not called. Binding is one-way, so two titles must bind each other to
            // clear each other.
            if (boundView != null) {
                boundView.setState(STATE_EMPTY);
            }
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChange(state);
            }
        });
    }

    public void setBoundView(@Nullable SimpleSelectTextView boundView) {
        this.boundView = boundView;
    }

    public SimpleSelectTextView empty(int color) {
        emptyColor = color;
        refresh();
        return this;
    }

    public SimpleSelectTextView up(int color) {
        upColor = color;
        refresh();
        return this;
    }

    public SimpleSelectTextView up(Drawable drawable) {
        upDrawable = drawable;
        refresh();
        return this;
    }

    public SimpleSelectTextView down(int color) {
        downColor = color;
        refresh();
        return this;
    }

    public SimpleSelectTextView down(Drawable drawable) {
        downDrawable = drawable;
        refresh();
        return this;
    }

    /**
     * Returns void, so it ends a builder chain.
     */
    public void listener(OnStateChangeListener listener) {
        this.onStateChangeListener = listener;
    }

    /**
     * Changes the look only; the listener is not told.
     */
    public void setState(int state) {
        // Any value other than 1 or 2 is drawn as unsorted.
        this.state = state;
        refresh();
    }

    public int getState() {
        return state;
    }

    private void refresh() {
        Drawable end = null;
        if (state == STATE_UP) {
            setTextColor(upColor);
            end = upDrawable;
        } else if (state == STATE_DOWN) {
            setTextColor(downColor);
            end = downDrawable;
        } else {
            setTextColor(emptyColor);
        }
        if (end != null) {
            // setCompoundDrawables draws nothing without bounds, so the drawable gets its
            // intrinsic size here.
            end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
        }
        // Passing null for the other sides also clears any start, top or bottom drawable the view
        // had.
        setCompoundDrawables(null, null, end, null);
    }
}
