/*
 * Unread badge whose constructor supplies a pink pill background, white text, small padding and a
 * 16 dp minimum size unless the layout already set a background or padding. setText caps large
 * counts, and draw skips everything when there is no text.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 未读数角标：红色圆角底、白字；超过 99 显示 "99+"；没有文字时什么都不画
 */
public class UnReadCountTextView extends AppCompatTextView {

    private static final int MAX_COUNT = 99;

    public UnReadCountTextView(Context context) {
        this(context, null);
    }

    public UnReadCountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnReadCountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        // The background and white text are applied only when XML or a style has not set a
        // background, so a custom background keeps its own text color too.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F0737E"));
            background.setCornerRadius(100 * density);
            setBackground(background);
            setTextColor(Color.WHITE);
        }
        int paddingH = (int) (4 * density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(paddingH, 0, paddingH, 0);
        }
        // A 16 dp minimum in both directions gives even a short count a square base for the
        // rounded background.
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A count above 99 is shown as "99+"; any other text is shown as given.
        if (text != null && TextUtils.isDigitsOnly(text) && text.length() > 0) {
            // The length check is needed because an empty string counts as digits only. "120"
            // becomes "99+" and "99" stays, while a digit string too large for a long throws and
            // is shown unchanged.
            try {
                if (Long.parseLong(text.toString()) > MAX_COUNT) {
                    text = MAX_COUNT + "+";
                }
            } catch (NumberFormatException ignored) {
            }
        }
        super.setText(text, type);
    }

    @Override
    public void draw(Canvas canvas) {
        // An empty badge draws neither its background nor text.
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        super.draw(canvas);
    }
}
