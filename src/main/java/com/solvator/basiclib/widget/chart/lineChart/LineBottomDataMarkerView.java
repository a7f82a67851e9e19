/*
 * Shows a label over a highlighted point, taken from the string list at the highlight's x index,
 * with a background picked by the highlight colour. refreshContent stores that index, and
 * getOffset reads it to keep the marker inside the chart at the first and last points.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.DisplayUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * This View will be used to create a simple BottomDataMarkerView
 */
public class LineBottomDataMarkerView extends MarkerView{


    private int refreshPosition;
    private Context mContext;
    private TextView textView;
    private List<String> list;
    public LineBottomDataMarkerView(Context context,  List<String> list) {
        super(context, R.layout.view_mp_linechart_bottom_date_marker);
        mContext = context;
        textView = findViewById(R.id.text);
        this.list = list;
    }

    /**
     * Last index gives -width, so the right edge meets the point. Index 0 gives 0, so the left
     * edge meets it. Any other index gives -width/2, which centres it; e.g. width 120 yields -120,
     * 0 or -60.
     */
    private int getXOffset() {

        int index ;
        if (list.size() - 1 == refreshPosition){
            index = getWidth();
        }else if(refreshPosition == 0){
            index = 0;
        }else {
            index = getWidth()/2;
        }
        return -index;
    }

    /**
     * Raises the marker by its own height, then lowers it by 15 dp, so its bottom overlaps the
     * point.
     */
    private int getYOffset() {
       return -getHeight() + DisplayUtils.dip2px(getContext(),15);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(getXOffset(), getYOffset());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        refreshPosition = (int) highlight.getX();
        textView.setText(list.get((int) highlight.getX()));
        if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {
            textView.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
        }else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
            textView.setBackgroundResource(R.drawable.shape_chart_highlight_green);
        } else {
            textView.setBackgroundResource(R.drawable.shape_chart_highlight);
        }
        // The base refresh measures and lays out the view again, so getWidth in getXOffset fits
        // the new label text.
        super.refreshContent(e, highlight);
    }

}
