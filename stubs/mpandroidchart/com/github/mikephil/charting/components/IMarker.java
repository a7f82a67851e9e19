// Stand-in for the MPAndroidChart chart library (com.github.mikephil.charting, fork), not served by the registry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Something drawn at a highlighted value. */
public interface IMarker {

    /**
     * Where the chart places the marker: at the highlighted point (HIGHTLIGH), on the top or
     * bottom edge of the content at the highlighted x, or on the right edge at the highlighted y.
     */
    enum MarkerPosition {
        HIGHTLIGH, TOP, BOTTOM, RIGHT
    }

    MPPointF getOffset();

    MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
