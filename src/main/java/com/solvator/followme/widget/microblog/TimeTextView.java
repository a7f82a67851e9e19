/*
 * Adds nothing to TextView, so blog rows can use a time view type of their own.
 */
package com.solvator.followme.widget.microblog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The send time of a blog row. */
public class TimeTextView extends TextView {

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
