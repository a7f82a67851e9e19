/*
 * A MPAndroidChart LineChart subclass that is configured once in its constructor and then shows
 * one line plotted against the right Y axis, with the left axis hidden and scaling, pinch and
 * double-tap zoom turned off. Callers pass data through setLineData, which builds a new
 * LineDataSet on each call and replaces the chart's data. The crosshair colour is read only while
 * that data set is built, so setMarketColor must come before setLineData to take effect.
 * setMarkViewText forwards a text callback to the marker created during setup, and while a point
 * is highlighted, drawing asks parent views not to intercept touches.
 */
package com.solvator.componentsocial.widget.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentsocial.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * description：订单连统计图
 */
public class FMOrderLineChart extends LineChart {

    /**
     * Created in initChart, so it is non-null once any constructor has returned.
     */
    private SocialMarkView markView;
    /**
     * 十字线颜色
     */
    private int highlightColor = Color.parseColor("#454454");


    public FMOrderLineChart(Context context) {
        this(context,null);
    }

    public FMOrderLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initChart runs once per instance whether the view is built
     * in code or inflated from XML.
     */
    public FMOrderLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart(context);
    }

    private void initChart(Context context) {
        getDescription().setEnabled(false);

        // enable touch gestures
        setTouchEnabled(true);
        // Values close to 1 keep a released drag gliding longer before it stops.
        setDragDecelerationFrictionCoef(0.9f);
        setDragEnabled(true);
        // Because the chart can never be zoomed, the full data range always fits, and a drag moves
        // the highlight across points instead of panning.
        setScaleEnabled(false);
        setDrawGridBackground(false);
        setHighlightPerDragEnabled(true);

        setPinchZoom(false);

        setDoubleTapToZoomEnabled(false);

        Legend l = getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        // X轴样式
        XAxis xAxis = getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_B8B8B8));
        xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        xAxis.setAxisLineWidth(1f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(ResUtils.getColor(R.color.color_f3f3f3));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis axisRight = getAxisRight();
        axisRight.setTextSize(10f);
        axisRight.setTextColor(ResUtils.getColor(R.color.color_B8B8B8));
        axisRight.setGridColor(ResUtils.getColor(R.color.color_f3f3f3));
        axisRight.setAxisLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        axisRight.setGridLineWidth(1f);
        axisRight.setDrawZeroLine(true);
        axisRight.setZeroLineColor(ResUtils.getColor(R.color.color_f3f3f3));
        axisRight.setZeroLineWidth(1f);
        axisRight.setDrawGridLines(true);

        YAxis yAxis = getAxisLeft();
        // The data set is bound to the right axis in setLineData, so the left axis carries no
        // data.
        yAxis.setEnabled(false);

        markView = new SocialMarkView(context,R.layout.widget_social_markview);

        // Gives the marker the chart it is drawn on, so it can position itself against the chart's
        // bounds.
        markView.setChartView(this);
        setMarker(markView);
    }



    /**
     * Accepts a non-null list: its size is read at once. With 10 entries the X axis gets 4 labels,
     * with 3 entries it gets 3, and forcing spreads them evenly from the first to the last X
     * value.
     */
    public void setLineData(int lineColor,ArrayList<Entry> entryList) {
        getXAxis().setLabelCount(entryList.size() > 4 ? 4 : entryList.size(), true);
        getXAxis().setDrawFirstLabelInside(true);
        getXAxis().setAvoidFirstLastClipping(true);

        List<ILineDataSet> sets = new ArrayList<>();
        LineDataSet lineDataSet0 = new LineDataSet(entryList, null);
        lineDataSet0.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet0.setColor(lineColor);
        lineDataSet0.setLineWidth(2f);
        lineDataSet0.setCircleRadius(3f);
        lineDataSet0.setFillAlpha(65);
        lineDataSet0.setFillColor(lineColor);
        lineDataSet0.setDrawCircleHole(false);
        lineDataSet0.setDrawCircles(false);
        lineDataSet0.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet0.setDrawValues(false);
        lineDataSet0.setAutoLabelColor(true);

        //十字线设置
        lineDataSet0.setDrawPosition(Highlight.DrawPosition.RIGHT);
        // A dash length of 10 with a gap of 0 draws the highlight line as a continuous stroke.
        lineDataSet0.enableDashedHighlightLine(10,0,0);

        lineDataSet0.setDrawCircles(false);
        lineDataSet0.setDrawCircleHole(false);
        // The field's current value is copied into the data set, so a later setMarketColor call
        // does not recolour this data.
        lineDataSet0.setHighLightColor(highlightColor);
        lineDataSet0.setDrawHighlightIndicators(false);
        lineDataSet0.setDrawHorizontalHighlightIndicator(false);
        // setDrawHighlightIndicators(false) switches off both lines, so the vertical one has to be
        // turned back on after it.
        lineDataSet0.setDrawVerticalHighlightIndicator(true);
        lineDataSet0.setHighlightLineWidth(1);
        lineDataSet0.setHighlightEnabled(true);

        sets.add(lineDataSet0);


        LineData lineData = new LineData(sets);
        lineData.setValueTextSize(9f);
        setData(lineData);
    }

    @Override
    protected void drawMarkers(Canvas c) {
        if (isDrawMarkersEnabled()){
            // Only when markers are enabled and at least one point is highlighted.
            if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) {
                // defineMarkerView 状态下禁止外层父布局滑动
                requestDisallowInterceptTouchEvent(true);
            }
        }
        // The base class still draws the marker itself.
        super.drawMarkers(c);
    }

    public int getMarketColor(){
        return highlightColor;
    }

    public void setMarkViewText(SocialMarkView.OnSetTextListener listener){
        if (markView != null){
            markView.setListener(listener);
        }
    }

    /**
     * Applies from the next setLineData call onward.
     */
    public void setMarketColor(int color){
        this.highlightColor = color;
    }
}
