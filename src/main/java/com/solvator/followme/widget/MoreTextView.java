/*
 * Shows a text cut to FOLDED_LINES lines, with a toggle line under it. The toggle line's click
 * flips expanded, lifts or restores the line limit, and swaps its own label between the more and
 * fold strings. The toggle line is shown whatever the text's length.
 */
package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;

/**
 * A text that shows its first lines folded; the "more" line under it unfolds the whole text and folds
 * it again.
 */
public class MoreTextView extends LinearLayout {

    private static final int FOLDED_LINES = 3;

    private final TextView contentText;
    private final TextView moreText;
    private boolean expanded;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setMaxLines(FOLDED_LINES);
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        moreText = new TextView(context);
        moreText.setText(R.string.more);
        addView(moreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moreText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                // Integer.MAX_VALUE removes the line limit so the whole text shows.
                contentText.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
                moreText.setText(expanded ? R.string.fold : R.string.more);
            }
        });
    }

    /**
     * Replacing the text keeps the current folded or unfolded state.
     */
    public void setText(String text) {
        contentText.setText(text);
    }
}
