/*
 * Builds a composite view in code: a pie chart on the left, a bar chart to its right and a shared
 * legend view under the bar chart. Every constructor calls init, which adds the three children,
 * styles them and posts a task that makes both charts square once the layout has a width.
 * setChartData feeds the two pie values, the two bar values and two colors into the charts. It
 * also builds a separate two-set bar data object used only by the legend view, so each label sits
 * next to its color. setPlaceholderData fills the same slots with one neutral pie slice and
 * zero-height bars, and the marker setters attach popups to either chart on demand.
 */
package com.solvator.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.solvator.widget.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

/**
 * 类描述：饼图和柱状图组合控件，下方为共用的图例
 */
public class PieAndBarChart extends RelativeLayout
{

    /**
     * Created in init and given an id so layout rules can refer to it; getPieChart hands it out
     * typed as PieChart.
     */
    protected FMCustomPieChart pieChart;
    protected BarChart barChart;
    protected PieAndBarLegendView legendView;

    /**
     * Pixel height read from a dimension resource in init and used as the fixed height of the
     * legend view's layout params.
     */
    protected int     legendHeight;

    /**
     * All three constructors end in init, so the children exist whether the view is built in code
     * or inflated from XML.
     */
    public PieAndBarChart(Context context)
    {
        super(context);
        init(context);
    }

    public PieAndBarChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public PieAndBarChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // A ViewGroup skips its own onDraw by default; clearing this flag lets drawing on the
        // layout itself take effect.
        setWillNotDraw(false);
        legendHeight = getResources().getDimensionPixelOffset(R.dimen.y80);

        /* 保证高度与宽度一致,防止变形 */
        post(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs from post, after layout, when getWidth is no longer 0; pieChart and
                // barChart are assigned later in init but exist by then. Example: a width of 1080
                // with 20 px padding on each side gives (1080 - 40) / 2 = 520, so each chart
                // becomes 520 × 520.
                int width = PieAndBarChart.this.getWidth();
                width = width - getPaddingLeft() - getPaddingRight();
                width /= 2;

                int height = width;
                // The cast holds because init installs RelativeLayout params below. Only width and
                // height change, so the rules and margins set in init are kept, and
                // setLayoutParams requests a new layout.
                LayoutParams pieParams = (LayoutParams) pieChart.getLayoutParams();
                pieParams.height = height;
                pieParams.width = width;
                pieChart.setLayoutParams(pieParams);

                LayoutParams barParams = (LayoutParams) barChart.getLayoutParams();
                barParams.width = width;
                barParams.height = height;
                barChart.setLayoutParams(barParams);
            }
        });

        pieChart = new FMCustomPieChart(context);
        // The ids must be set before the RIGHT_OF and BELOW rules below refer to them.
        pieChart.setId(R.id.pie_chart);
        barChart = new BarChart(context);
        barChart.setId(R.id.bar_chart);
        legendView = new PieAndBarLegendView(context);

        /* 饼图靠左，垂直居中 */
        LayoutParams pieParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT is only a starting size; the posted task replaces width and height with the
        // square half-width.
        pieParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        pieParams.addRule(RelativeLayout.CENTER_VERTICAL);
        pieChart.setLayoutParams(pieParams);

        /* 柱状图在饼图右侧，垂直居中 */
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The right margin comes from a dimension resource and survives the later resize, which
        // touches only width and height.
        barParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x70);
        barParams.addRule(RelativeLayout.RIGHT_OF, R.id.pie_chart);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        barParams.addRule(RelativeLayout.CENTER_VERTICAL);
        barChart.setLayoutParams(barParams);

        /* 图例位于柱状图下方 */
        LayoutParams legendParams = new LayoutParams(LayoutParams.MATCH_PARENT, legendHeight);
        // The legend spans the full width below the bar chart, at the fixed legendHeight.
        legendParams.addRule(RelativeLayout.BELOW, R.id.bar_chart);
        legendView.setLayoutParams(legendParams);

        // Children draw in the order they are added, so a later child draws on top where bounds
        // overlap.
        addView(pieChart);
        addView(barChart);
        addView(legendView);

        // Setup comes after the fields are assigned, because the setup methods reach the charts
        // through the getters.
        setupPieChart();
        setupBarChart();
        setupLegend();
    }

    private void setupBarChart()
    {
        BarChart chart = getBarChart();
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(2);
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 matches the whole-number x positions 1 and 2 used for the two bars in
        // setChartData.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(2);

        YAxis leftAxis = chart.getAxisLeft();
        // Asks for about five labels on the left axis without forcing exactly five; the right axis
        // is turned off below.
        leftAxis.setLabelCount(5, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the axis range free above the tallest bar.
        leftAxis.setSpaceTop(15f);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Animates the bars along Y for 3000 ms.
        chart.animateY(3000);

        // Styles the bar chart's own legend, which is separate from the shared legend view
        // configured in setupLegend.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
    }

    private void setupLegend()
    {
        // Styles the Legend object owned by the shared legend view, which takes its entries from
        // the data passed in setChartData or setPlaceholderData.
        PieAndBarLegendView view = getLegendView();

        Legend l = view.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);

        // Spaces entries 30 units apart along the full-width strip, compared with 4 on the bar
        // chart's own legend.
        l.setXEntrySpace(30f);
    }

    private void setupPieChart()
    {
        PieChart chart = getPieChart();
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        // The hole takes 58 percent of the radius and the translucent ring reaches 61 percent,
        // leaving a 3 percent white band at alpha 110 around the hole.
        chart.setHoleRadius(58f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(false);

        // Sets the starting angle for the first slice to 0 degrees; the user can then rotate it by
        // touch.
        chart.setRotationAngle(0);
        // 触摸旋转
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);


        chart.setDrawEntryLabels(true);

        chart.setUsePercentValues(false);


        // Animates the pie along Y for 1400 ms with ease-in-out timing.
        chart.animateY(1400, Easing.EaseInOutQuad);


        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The pie chart's own legend is turned off; the labels appear in the shared legend view
        // instead.
        l.setEnabled(false);
    }

    /**
     * The pie gets pieEntry1 and pieEntry2, and the bars get barEntry1 and barEntry2. The same
     * colors list is applied to both, so slice one, bar one and legend entry1 share color1.
     * valueFormatter is applied only to the pie values.
     */
    public void setChartData(float pieEntry1, float pieEntry2, float barEntry1, float barEntry2,
                             String entry1, String entry2, int color1, int color2,
                             IValueFormatter valueFormatter)
    {
        final PieChart copyPieChart = getPieChart();
        final BarChart copyBarChart = getBarChart();

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(pieEntry1));
        entries.add(new PieEntry(pieEntry2));


        // The data set gets a null label; the names shown to the user come from entry1 and entry2
        // in the legend data built at the end.
        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(color1);
        colors.add(color2);

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueFormatter(valueFormatter);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.BLACK);
        // Clears any highlight left from a tap on the previous data before the new data replaces
        // it.
        copyPieChart.highlightValues(null);

        copyPieChart.setData(data);
        copyPieChart.invalidate();

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // The bars sit at x = 1 and x = 2; with a bar width of 0.4 each spans its x ± 0.2, leaving
        // a gap of 0.6 between them.
        yVals1.add(new BarEntry(1, barEntry1));
        yVals1.add(new BarEntry(2, barEntry2));


        BarDataSet set1 = new BarDataSet(yVals1, null);
        set1.setDrawIcons(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.4f);

        copyBarChart.setData(barData);
        copyBarChart.invalidate();

        // Builds a second bar data object with one single-color, labeled set per entry so the
        // legend view gets two entries named entry1 and entry2. This object is only passed to the
        // legend view and is never set on barChart.
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        yVals2.add(new BarEntry(1, barEntry1));
        yVals3.add(new BarEntry(1, barEntry2));

        set1 = new BarDataSet(yVals2, entry1);
        set1.setDrawIcons(false);
        set1.setColor(color1);
        set1.setAutoLabelColor(true);
        BarDataSet set2 = new BarDataSet(yVals3, entry2);
        set2.setDrawIcons(false);
        set2.setColor(color2);
        set2.setAutoLabelColor(true);
        dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData barData2 = new BarData(dataSets);
        barData2.setValueTextSize(10f);
        barData2.setBarWidth(0.4f);

        getLegendView().setData(barData2);
    }

    /**
     * Uses the same layout as setChartData but shows no values: the pie is drawn in color3 and the
     * bars in color1 and color2, while the legend still shows entry1 and entry2.
     */
    public void setPlaceholderData(String entry1, String entry2, int color1, int color2, int color3)
    {
        final PieChart copyPieChart = getPieChart();
        final BarChart copyBarChart = getBarChart();


        ArrayList<PieEntry> entries = new ArrayList<>();
        // A single entry of 1 makes one slice that fills the whole pie, and setDrawValues(false)
        // hides its number.
        entries.add(new PieEntry(1));

        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(color1);
        colors.add(color2);

        dataSet.setColor(color3);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);

        copyPieChart.highlightValues(null);

        copyPieChart.setData(data);
        copyPieChart.invalidate();

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Both bars have height 0, so only the axes and legend show until real data arrives.
        yVals1.add(new BarEntry(1, 0));
        yVals1.add(new BarEntry(2, 0));


        BarDataSet set1 = new BarDataSet(yVals1, null);
        set1.setDrawIcons(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);


        BarData barData = new BarData(dataSets);
        barData.setValueTextSize(10f);
        barData.setBarWidth(0.4f);

        copyBarChart.setData(barData);
        copyBarChart.invalidate();

        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        yVals2.add(new BarEntry(1, 0));
        yVals3.add(new BarEntry(1, 0));

        set1 = new BarDataSet(yVals2, entry1);
        set1.setDrawIcons(false);
        set1.setColor(color1);
        BarDataSet set2 = new BarDataSet(yVals3, entry2);
        set2.setDrawIcons(false);
        set2.setColor(color2);
        dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData barData2 = new BarData(dataSets);
        barData2.setValueTextSize(10f);
        barData2.setBarWidth(0.4f);

        getLegendView().setData(barData2);
    }

    public BarChart getBarChart()
    {
        return barChart;
    }

    public PieAndBarLegendView getLegendView()
    {
        return legendView;
    }

    /**
     * Returns the field typed as PieChart, so callers see only the PieChart API.
     */
    public PieChart getPieChart()
    {
        return pieChart;
    }

    /**
     * A null listener returns early and leaves any existing marker in place; otherwise each call
     * turns on markers and installs a new marker view that replaces the previous one.
     */
    public void setOnMarkerViewSetText(FMCustomBlackMarkerView.OnSetTextListener listener)
    {
        if (listener == null)
            return;
        barChart.setDrawMarkers(true);
        // 设置标签
        FMCustomBlackMarkerView mv = new FMCustomBlackMarkerView(getContext());
        mv.setListener(listener);
        mv.setChartView(barChart);
        barChart.setMarker(mv);
    }

    /**
     * Installs a new marker view on the pie chart, with arrows turned off, and replaces any marker
     * set earlier.
     */
    public void setOnPieMarkerViewSetText(FMCustomBlackMarkerView.OnSetTextListener listener)
    {
        pieChart.setDrawMarkers(true);
        // 设置标签
        FMCustomBlackMarkerView mv = new FMCustomBlackMarkerView(getContext());
        mv.setListener(listener);
        mv.setChartView(barChart);
        mv.setDrawArrowsEnable(false);
        pieChart.setMarker(mv);
    }
}
