package com.solvator.followme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The picture of the image viewer, shown whole inside the screen. */
public class ImageViewViewer extends ImageView {

    public ImageViewViewer(Context context) {
        this(context, null);
    }

    public ImageViewViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
