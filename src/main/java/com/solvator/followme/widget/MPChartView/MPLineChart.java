/*
 * Compound view wrapping one MPAndroidChart LineChart, restyled on every setData call. setData
 * hides the legend, description and right axis, and keeps only the left axis's horizontal grid
 * lines. It turns the values into a single cubic-bezier data set at x = 0..n-1 and labels each x
 * position with the date at the same index. It also installs a MyMarkerView sharing that date list
 * and fills under the line down to a baseline from CustomFillFormatter. Finally it animates the
 * values in over one second.
 */
package com.solvator.followme.widget.MPChartView;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solvator.followme.R;
import com.github.mikephil.charting.animation.Easing;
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

import java.util.ArrayList;
import java.util.List;

public class MPLineChart extends LinearLayout {

    private LineChart lineChart;
    private Context mContext;

    public MPLineChart(Context context) {
        this(context, null);
    }

    public MPLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_mp_line_chart, this);
        lineChart = (LineChart) view.findViewById(R.id.mp_line_chart);

        // Makes the grid background transparent.
        lineChart.setGridBackgroundColor(getResources().getColor(R.color.transparent));

    }

    public void setData(List<Double> dataList, List<String> dateList) {
        Legend l = lineChart.getLegend();
        XAxis xAxis = lineChart.getXAxis();
        YAxis yAxis = lineChart.getAxisLeft();
        YAxis right2 = lineChart.getAxisRight();
        l.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        yAxis.setDrawGridLines(true);
        yAxis.setTextColor(getResources().getColor(R.color.third_text_color));
        yAxis.setGridColor(getResources().getColor(R.color.line_trader));

        right2.setDrawGridLines(false);


        xAxis.setDrawAxisLine(false);
        yAxis.setDrawAxisLine(false);

        xAxis.setTextColor(getResources().getColor(R.color.third_text_color));

        right2.setEnabled(false);

        // An empty description text leaves no description label on the chart.
        lineChart.getDescription().setText("");

        // dateList must really be an ArrayList or this cast throws ClassCastException. It also
        // needs a label for every index the marker highlights.
        ArrayList<String> mListDates = (ArrayList<String>) dateList;
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        // Starting at 0 means min only moves for negative values; all-positive data leaves it at
        // 0.
        float min = 0;
        for (int i = 0; i < dataList.size(); i++) {
            float value = dataList.get(i).floatValue();
            min = value < min ? value : min;
            // x is the list index, so the value at position 2 sits at x = 2 and takes the label at
            // index 2.
            yValues.add(new Entry(i, value));
        }
        // The marker shares the date list and looks up its label by the highlighted x.
        MyMarkerView mv = new MyMarkerView(mContext, mListDates);
        lineChart.setMarkerView(mv);

        LineDataSet set1;

        set1 = new LineDataSet(yValues, "DataSet 1");

        //设置开始虚线点
        set1.enableDashedHighlightLine(10f, 5f, 0f);

        set1.setColor(getResources().getColor(R.color.color_f59149));
        set1.setCircleColor(getResources().getColor(R.color.color_f59149));
        set1.setCircleColorHole(Color.WHITE);
        set1.setLineWidth(1.0f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(true);
        set1.setValueTextSize(9f);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawCircles(true);
        set1.setDrawValues(false);

        set1.setHighLightColor(getResources().getColor(R.color.color_f59149));
        set1.setDrawHighlightIndicators(false);

        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawVerticalHighlightIndicator(true);
        set1.setHighlightLineWidth(1f);
        set1.setHighlightEnabled(true);
        set1.setDrawFilled(true);
        // A baseline of exactly 0 becomes -1, so non-negative data fills down to -1, while data
        // whose lowest value is -3.5 fills down to -3.5.
        if (min == 0) {
            min = -1;
        }
        final float finalMin = min;
        set1.setFillFormatter(new CustomFillFormatter(finalMin));

        set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fade_orange));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets; the x labels are the dates at the points' indexes
        LineData data = new LineData(dataSets);
        // The axis value is truncated to an index, and indexes outside the list get an empty
        // label, e.g. 5.0 with five labels gives "".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index >= 0 && index < mListDates.size() ? mListDates.get(index) : "";
            }
        });

        lineChart.setData(data);
        // Animates the y values over 1000 ms with an ease-in cubic curve.
        lineChart.animateY(1000, Easing.EaseInCubic);

    }

}
