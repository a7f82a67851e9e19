/*
 * LinearLayout holding one LineChart with the description, grid background and pinch scaling
 * turned off. Both public setData variants go through the private setData. It restyles the legend,
 * the bottom x axis and the left y axis, hides the right axis, and replaces the chart data with up
 * to two lines built by createDataSet. Point i of each list sits at x = i and takes its label from
 * xValues, so the lists are matched by position.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 两条折线（如收益与净值）的图表：x 轴为日期文字，图例在底部。
 * 每次 setData 都会重新设置样式并替换数据。
 */
public class MPLineChart extends LinearLayout {

    private final LineChart lineChart;
    private IAxisValueFormatter yAxisValueFormatter;

    public MPLineChart(Context context) {
        this(context, null);
    }

    public MPLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        lineChart = new LineChart(context);
        addView(lineChart, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        // An empty no-data text leaves the chart blank until data arrives.
        lineChart.setNoDataText("");
    }

    public LineChart getLineChart() {
        return lineChart;
    }

    /**
     * 左侧 y 轴的文字格式
     */
    public void setYAxisValueFormatter(IAxisValueFormatter formatter) {
        // Kept so later setData calls reapply it after restyling, and applied at once for data
        // already shown.
        yAxisValueFormatter = formatter;
        lineChart.getAxisLeft().setValueFormatter(formatter);
    }

    /**
     * @param values1 第一条线的值，xValues 中同一位置是它的 x 文字
     * @param values2 第二条线的值，可为空
     */
    public void setData(List<Double> values1, List<String> xValues, String label1, List<Double> values2, String label2,
                        Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode) {
        // Uses a line-shaped legend form and leaves x-label clipping avoidance off.
        setData(values1, xValues, label1, values2, label2, alignment, mode, Legend.LegendForm.LINE, false);
    }

    /**
     * 同 setData，x 轴首尾的文字不会被裁切，图例形状为 form
     */
    public void setDataWithAvoidXAixClip(List<Double> values1, List<String> xValues, String label1, List<Double> values2,
                                         String label2, Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode,
                                         Legend.LegendForm form) {
        setData(values1, xValues, label1, values2, label2, alignment, mode, form, true);
    }

    private void setData(List<Double> values1, final List<String> xValues, String label1, List<Double> values2, String label2,
                         Legend.LegendHorizontalAlignment alignment, LineDataSet.Mode mode, Legend.LegendForm form,
                         boolean avoidXClip) {
        int textColor = ResUtils.getColor(R.color.color_999999);
        int gridColor = ResUtils.getColor(R.color.color_e6e6e6);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);
        legend.setHorizontalAlignment(alignment);
        legend.setForm(form);
        legend.setTextColor(textColor);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setAxisLineColor(gridColor);
        // Granularity 1 keeps axis labels on whole steps, matching the integer x of every entry.
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(avoidXClip);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are rounded to the nearest index: 2.6 reads xValues[3]. Anything
                // outside the list, or a null list, prints an empty label.
                int index = Math.round(value);
                // The formatter holds the caller's list itself, so later edits to that list show
                // at the next redraw.
                return xValues != null && index >= 0 && index < xValues.size() ? xValues.get(index) : "";
            }
        });

        YAxis left = lineChart.getAxisLeft();
        left.setTextColor(textColor);
        left.setGridColor(gridColor);
        left.setDrawAxisLine(false);
        // With no stored formatter, the axis keeps whatever formatter it had.
        if (yAxisValueFormatter != null) {
            left.setValueFormatter(yAxisValueFormatter);
        }
        lineChart.getAxisRight().setEnabled(false);

        List<ILineDataSet> dataSets = new ArrayList<>();
        // A null first list is left out, but an empty one still adds an empty set; the second list
        // needs at least one value.
        if (values1 != null) {
            dataSets.add(createDataSet(values1, label1, ResUtils.getColor(R.color.color_ff7241), mode));
        }
        if (values2 != null && !values2.isEmpty()) {
            dataSets.add(createDataSet(values2, label2, ResUtils.getColor(R.color.color_2f4655), mode));
        }
        // Each call replaces the whole data object, so earlier lines are dropped, and invalidate
        // then redraws.
        lineChart.setData(new LineData(dataSets));
        lineChart.invalidate();
    }

    private LineDataSet createDataSet(List<Double> values, String label, int color, LineDataSet.Mode mode) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Double value = values.get(i);
            // Null values are plotted as 0, so gaps show as drops to zero rather than breaks in
            // the line.
            entries.add(new Entry(i, value == null ? 0f : value.floatValue()));
        }
        LineDataSet set = new LineDataSet(entries, label);
        set.setMode(mode);
        set.setColor(color);
        set.setLineWidth(1.5f);
        // No point markers or value labels; the highlight uses the line colour and only its
        // vertical indicator line.
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setHighLightColor(color);
        set.setDrawHorizontalHighlightIndicator(false);
        return set;
    }

    /**
     * y 轴文字格式的基类，子类实现 getFormattedValue
     */
    public abstract static class SimpleYAxisValueFormatter implements IAxisValueFormatter {
    }
}
