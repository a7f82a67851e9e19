/*
 * Before the WebView paints, each draw clips the canvas to a rounded rectangle the size of the
 * view with an 8dp radius, reusing one Path.
 */
package com.solvator.basiclib.widget.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 圆角 WebView：内容按圆角裁剪（半径 8dp）
 */
public class CornersWebView extends WebView {

    private final Path clipPath = new Path();
    private final float radius;

    public CornersWebView(Context context) {
        this(context, null);
    }

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // The rectangle is shifted by the scroll offsets because the canvas in onDraw is already
        // translated by them. For example, after scrolling 300px down its top is at 300, which is
        // the view's visible top.
        clipPath.addRoundRect(new RectF(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight()),
                radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
