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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the library line chart with one smoothed, filled orange series. Each setData call
 * reapplies all styling and replaces the data.
 */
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

        lineChart.E();
        lineChart.y();
        lineChart.a(getResources().getColor(R.color.transparent));

    }

    /**
     * dateList gives the x label for the value at the same index. It is also the marker's lookup
     * list, so both lists should have the same length.
     */
    public void setData(List<Double> dataList, List<String> dateList) {
        Legend l = lineChart.ae();
        XAxis xAxis = lineChart.S();
        YAxis yAxis = lineChart.C();
        YAxis right2 = lineChart.D();
        l.s();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(false);

        yAxis.a(true);
        yAxis.H();
        yAxis.b(getResources().getColor(R.color.third_text_color));
        yAxis.a(getResources().getColor(R.color.line_trader));

        right2.a(false);


        xAxis.b(false);
        yAxis.b(false);

        xAxis.b(getResources().getColor(R.color.third_text_color));

        right2.s();

        lineChart.E();
        lineChart.y();
        lineChart.s();
        lineChart.a("");

        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<String> mListDates = (ArrayList<String>) dateList;
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        // min starts at 0, so it only moves when some value is negative.
        float min = 0;
        for (int i = 0; i < dataList.size(); i++) {
            float value = dataList.get(i).floatValue();
            min = value < min ? value : min;
            // The x index is the list position, which ties each point to the label at that
            // position in dateList.
            yValues.add(new Entry(value, i));
        }
        MyMarkerView mv = new MyMarkerView(mContext, mListDates);
        lineChart.a(mv);
        lineChart.ag();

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
        set1.setDrawCubic(true);
        set1.setDrawCircles(true);
        set1.setDrawValues(false);

        set1.setHighLightColor(getResources().getColor(R.color.color_f59149));
        set1.setDrawHighlightIndicators(false);

        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawVerticalHighlightIndicator(true);
        set1.setHighlightLineWidth(1f);
        set1.setHighlightEnabled(true);
        set1.setDrawFilled(true);
        // Non-negative data fills down to -1. Otherwise the fill reaches the lowest value, e.g.
        // values 2, -3, 1 fill down to -3.
        if (min == 0) {
            min = -1;
        }
        final float finalMin = min;
        set1.setFillFormatter(new CustomFillFormatter(finalMin));

        set1.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_fade_orange));

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(mListDates, dataSets);

        lineChart.a(Easing.EasingOption.EaseInCubic);
        lineChart.a(data);

    }

}
