/*
 * Adds no behaviour of its own: each of its three constructors passes straight to CircleImageView.
 * Drawing and any border setters therefore come from that class.
 */
package com.solvator.basiclib.expand.glide;

import android.content.Context;
import android.util.AttributeSet;

import com.solvator.basiclib.widget.imageview.CircleImageView;

/**
 * 带边框的圆形图片（品种图标等），边框宽度/颜色用 setBorderWidth / setBorderColor 设置。
 */
public class CircleWithBorderImageView extends CircleImageView {

    public CircleWithBorderImageView(Context context) {
        super(context);
    }

    public CircleWithBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleWithBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
