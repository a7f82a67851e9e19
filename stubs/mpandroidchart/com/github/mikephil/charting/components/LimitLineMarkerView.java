// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/** A view drawn on a limit line in place of its label (fork-only class). */
public abstract class LimitLineMarkerView extends RelativeLayout {

    public LimitLineMarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /** Updates the view for the line; called before each draw. */
    public abstract void refreshContent(LimitLine limitLine);

    /** Horizontal shift from the drawing position, in pixels. */
    public abstract int getXOffset(float xpos);

    /** Vertical shift from the drawing position, in pixels. */
    public abstract int getYOffset(float ypos);

    /** Draws the view with its offsets applied at the given position. */
    public void draw(Canvas canvas, float posX, float posY) {
        posX += getXOffset(posX);
        posY += getYOffset(posY);
        int saveId = canvas.save();
        canvas.translate(posX, posY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
