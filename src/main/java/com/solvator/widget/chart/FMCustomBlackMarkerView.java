/*
 * A chart marker whose layout holds the custom bubble text view. On each refresh it asks the
 * OnSetTextListener for the text, passes the chart and the highlight's x pixel to the bubble so
 * the arrow can be placed, and then invalidates the bubble. getOffset places the marker centered
 * above the touched point.
 */
package com.solvator.widget.chart;

import android.content.Context;

import com.solvator.widget.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class FMCustomBlackMarkerView extends MarkerView {
    private FMCustomBlackMarkerTextView contentTextView;
    /**
     * 回调监听
     */
    private OnSetTextListener listener;

    public FMCustomBlackMarkerView(Context context) {
        super(context, R.layout.markerview_fm_custom_black);

        // The layout is expected to hold the bubble text view under this id; later calls use this
        // reference.
        contentTextView = findViewById(R.id.content_textV);

    }

    public OnSetTextListener getListener() {
        return listener;
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width to center on the point, and up by the full height plus 20
        // px to sit above it.
        return new MPPointF(-(getWidth() / 2), -getHeight() - 20);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Without a listener the text and arrow position are left unchanged; only the base refresh
        // runs.
        if (contentTextView != null && listener != null) {
            contentTextView.setText(listener.onSetText(e, highlight));

            // 将父View传入childView中
            contentTextView.setChartView(getChartView());
            // getDrawX is the highlight's x in chart pixels; the bubble clamps it against the
            // chart width when drawing.
            contentTextView.setArrowOffsetX((int) highlight.getDrawX());


            contentTextView.invalidate();

        }
        super.refreshContent(e, highlight);
    }

    /**
     * Forwards to the bubble text view, so it depends on the layout providing that view.
     */
    public void setDrawArrowsEnable(boolean drawArrows) {
        contentTextView.setDrawArrows(drawArrows);
    }

    public void setListener(OnSetTextListener listener) {
        this.listener = listener;
    }

    /**
     * 监听返回显示的数据
     */
    public interface OnSetTextListener {
        /**
         * Returns the marker text for the highlighted entry; a returned null is passed straight to
         * setText.
         */
        CharSequence onSetText(Entry e, Highlight highlight);
    }

}
