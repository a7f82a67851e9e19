/*
 * Renders a value bubble above a highlighted chart point, with a triangle pointer coloured to
 * match the highlight. refreshContent formats the entry value and records the highlighted x index.
 * It then picks the pointer direction, background and pointer colours for the last index, the
 * first index or any other, and sets which of three TriangleView children are visible through
 * showGravity. getOffset then uses the stored index to anchor the bubble's right edge, left edge
 * or centre on the point. The list is read at the truncated x, so x must fall within its bounds.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView tvProfit;

    /**
     * These are three pointer views from the layout. Only triangleView gets a direction here,
     * while each branch gives all three the same colour.
     */
    private TriangleView triangleView,triangleViewCenter,triangleViewRight;

    /**
     * Stays -1 until the first refresh, so getXOffset falls to the centring branch. With an empty
     * list, size-1 is also -1, so the result is -width.
     */
    private int refreshPosition = -1;
    private Context mContext;
    private LinearLayout contentParent;
    List<String > list;
    public MyMarkerView(Context context, List<String> list) {
        super(context, R.layout.view_mp_linechart_marker);
        mContext = context;
        tvProfit = findViewById(R.id.tvProfit);
        triangleView = findViewById(R.id.triangle_view);
        triangleViewCenter = findViewById(R.id.triangle_view_center);
        triangleViewRight = findViewById(R.id.triangle_view_right);
        contentParent = findViewById(R.id.content_parent);
        this.list = list;
    }

    /**
     * Same anchoring rule as the bottom-date marker: last index gives -width, index 0 gives 0,
     * others give -width/2. For example, width 80 at index 3 of 10 gives -40.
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
     * Shifts up by the full measured height so the bubble sits wholly above the point.
     */
    private int getYOffset() {
        return -getHeight();
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(getXOffset(), getYOffset());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value by plain string concatenation. Other entries use
        // "#.##", which drops trailing zeros, so 5.0 shows "$5" and 12.3 shows "$12.3".
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvProfit.setText("$" + ce.getHigh());
        } else {
            String format = "#.##";

            DecimalFormat nf = new DecimalFormat(format);
            tvProfit.setText("$" + nf.format(e.getY()));
        }
        // Stored before the branches so getOffset later sees the same index that chose the pointer
        // direction.
        refreshPosition = (int) highlight.getX();
        // list.get throws IndexOutOfBoundsException when the highlight's x is negative or past the
        // last label.
        String day = list.get((int) highlight.getX());
        // Last index: pointer direction down-right, a right-side default background, and
        // showGravity(false,false,true), which makes triangleViewRight visible.
        if ((int) highlight.getX() == list.size()-1) {
            triangleView.setDirection(TriangleView.DIRECTION_DOWN_RIGHT);
            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
            }else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
            }else {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_right);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }
            showGravity(false,false,true);
        }else if((int) highlight.getX() == 0) {
            triangleView.setDirection(TriangleView.DIRECTION_DOWN_Left);
            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
            }else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
            }else {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_left);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }
            showGravity(true,false,false);
        }else{
            triangleView.setDirection(TriangleView.DIRECTION_DOWN_CENTER);
            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
            }else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
            }else{
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }

            showGravity(false,true,false);

        }

        // Runs after the branch-specific showGravity call, so these three flags decide the final
        // visibility of all pointers.
        showGravity(false,false,false);
        // Called last so the base MarkerView measures and lays out the view after the text and
        // visibility changes. That lets getWidth and getHeight in getOffset reflect the new
        // content.
        super.refreshContent(e, highlight);
    }

    /**
     * Reads b[0] to b[2], so callers must pass at least three non-null flags or an exception
     * follows. GONE frees the layout space of hidden pointers.
     */
    private void showGravity(Boolean... b){
        //0 居左 1 居中 2 居右
        triangleView.setVisibility(b[0] ? View.VISIBLE : View.GONE);
        triangleViewCenter.setVisibility(b[1] ? View.VISIBLE : View.GONE);
        triangleViewRight.setVisibility(b[2] ? View.VISIBLE : View.GONE);
    }
}
