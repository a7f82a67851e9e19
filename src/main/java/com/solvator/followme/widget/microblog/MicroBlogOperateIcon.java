package com.solvator.followme.widget.microblog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One operation of a blog row (praise, comment, forward, favourite): its icon, its count and, for
 * the blind, a title.
 */
public class MicroBlogOperateIcon extends LinearLayout {

    private final ImageView iconImage;
    private final TextView numText;

    public MicroBlogOperateIcon(Context context) {
        this(context, null);
    }

    public MicroBlogOperateIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        iconImage = new ImageView(context);
        addView(iconImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numText = new TextView(context);
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImage(int resId) {
        iconImage.setImageResource(resId);
    }

    public void setText(String text) {
        numText.setText(text);
    }

    /** The count, marked selected when the user has done this operation (e.g. praised). */
    public void setText(String text, boolean selected) {
        numText.setText(text);
        numText.setSelected(selected);
        iconImage.setSelected(selected);
    }

    public void setTitle(String title) {
        setContentDescription(title);
    }
}
