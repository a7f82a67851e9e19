// Stand-in for ZXingLite 1.x (com.king.zxing, not served by the registry): the overlay of a
// scan screen: it dims everything outside a centred square "framing" frame, marks the frame's
// corners and sweeps a line across it. CaptureHelper decodes the part of the camera picture inside
// the frame.
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    private static final long SWEEP_MILLIS = 2000;

    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the view's XML attributes and paints with fixed colours, unlike ZXingLite's
     * ViewfinderView, whose mask, frame, corner and laser colours can be set as attributes in the
     * layout.
     */
    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.rgb(0x1F, 0xB3, 0xE2));
        linePaint.setColor(Color.rgb(0x1F, 0xB3, 0xE2));
    }

    /** The frame in this view's coordinates: a centred square of 5/8 of the shorter side. */
    public Rect getFramingRect() {
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFramingRect();
        if (f.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, width, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, width, height, maskPaint);

        float length = 16 * density;
        float thick = 3 * density;
        canvas.drawRect(f.left, f.top, f.left + length, f.top + thick, cornerPaint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + length, cornerPaint);
        canvas.drawRect(f.right - length, f.top, f.right, f.top + thick, cornerPaint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + length, cornerPaint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + length, f.bottom, cornerPaint);
        canvas.drawRect(f.left, f.bottom - length, f.left + thick, f.bottom, cornerPaint);
        canvas.drawRect(f.right - length, f.bottom - thick, f.right, f.bottom, cornerPaint);
        canvas.drawRect(f.right - thick, f.bottom - length, f.right, f.bottom, cornerPaint);

        float progress = (System.currentTimeMillis() % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        float y = f.top + thick + (f.height() - 2 * thick) * progress;
        canvas.drawRect(f.left + thick, y, f.right - thick, y + 2 * density, linePaint);
        postInvalidateOnAnimation(f.left, f.top, f.right, f.bottom);
    }
}
