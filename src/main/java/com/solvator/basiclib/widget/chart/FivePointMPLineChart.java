/*
 * Compound view that inflates a layout holding a two-series line chart and a "more report" text
 * view. setData copies the given models and splits them into x labels from time, a profit series
 * and an equity series. It then installs a dollar-prefixed axis formatter and hands everything to
 * the chart with a right-aligned legend and cubic Bezier curves. With null or empty input it shows
 * five zero-valued placeholder points dated over the last five days. Touch handling keeps
 * ancestors from intercepting gestures, so drags reach the chart.
 */
package com.solvator.basiclib.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.MPLineChartViewModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 *
 * 五点图
 */
public class FivePointMPLineChart extends LinearLayout{

    private MPLineChart mpLineChart ;
    /**
     * Holds the models from the last setData call, or the five placeholders when none were given.
     * The getter returns this list itself, so callers see and can change its live contents.
     */
    private ArrayList<MPLineChartViewModel> mMPLineChartViewModels;
    private String label_netValue;
    private String label_totalProfit;
    private TextView mMoreReport;

    public FivePointMPLineChart(Context context){
        this(context,null);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        // Inflated with this view as root, so the chart and the more-report text become children
        // of this layout.
        View model  = LayoutInflater.from(getContext()).inflate(R.layout.view_five_point_chart_mp,this);

        mpLineChart = model.findViewById(R.id.mp_line_chart_2);
        mMoreReport = model.findViewById(R.id.more_report);
        label_netValue = context.getString(R.string.jingzhi);
        label_totalProfit = context.getString(R.string.zsy);
        mMPLineChartViewModels = new ArrayList();
    }

    public ArrayList<MPLineChartViewModel> getmMPLineChartViewModels() {
        return mMPLineChartViewModels;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event this view sees asks its ancestors not to intercept, so a scrolling parent
        // does not take over drag gestures meant for the chart.
        this.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置数据
     */
    public void setData(List<MPLineChartViewModel> list){
        // Cleared first, so models from an earlier call never mix with the new ones.
        mMPLineChartViewModels.clear();
        if (list != null && list.size()!=0){
            mMPLineChartViewModels.addAll(list);
            List<String> xValues = new ArrayList<>();
            List<Double> lineValues1 = new ArrayList<>();
            List<Double> lineValues2  = new ArrayList<>();
            // Each model supplies one x label from time and one point in each series: profit for
            // the first series and equity for the second.
            for (MPLineChartViewModel model : list){
                xValues.add(model.time);
                lineValues1.add(model.profit);
                lineValues2.add(model.equity);
            }
            // Axis values are shown prefixed with a dollar sign and passed through the two-decimal
            // formatter.
            mpLineChart.setYAxisValueFormatter(new MPLineChart.SimpleYAxisValueFormatter(){
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return "$"+ DoubleUtil.format2Decimal(value);
                }
            });
            // The profit series uses the total profit label and the equity series uses the net
            // value label.
            mpLineChart.setData(lineValues1,xValues,label_totalProfit,lineValues2,label_netValue,Legend.LegendHorizontalAlignment.RIGHT, LineDataSet.Mode.CUBIC_BEZIER);
        }else {
            List<String> xValues = new ArrayList<>();
            List<Double> lineValues1 = new ArrayList<>();
            List<Double> lineValues2  = new ArrayList<>();
            // With no data, the five placeholder points run oldest first. When i is 0,
            // getDateBefore(4) gives four days ago, and when i is 4, getDateBefore(0) gives today.
            for (int i = 0; i < 5 ; i++){
                xValues.add(getDateBefore(5 - i - 1));
                lineValues1.add(0D);
                lineValues2.add(0D);
                mMPLineChartViewModels.add(new MPLineChartViewModel(lineValues1.get(i),lineValues1.get(i),0,xValues.get(i)));
                mpLineChart.setData(lineValues1,xValues,label_totalProfit,lineValues2,label_netValue, Legend.LegendHorizontalAlignment.RIGHT, LineDataSet.Mode.CUBIC_BEZIER);
            }
        }
    }

    /***
     * 点击更多数据
     */
    public void setMoreReportClickListener(boolean isVisable,OnClickListener onClickListener){
        // When isVisable is false nothing changes, and the view keeps its current visibility and
        // click listener.
        if (isVisable){
            mMoreReport.setVisibility(VISIBLE);
            mMoreReport.setOnClickListener(onClickListener);
        }
    }

    /**
     * Returns the date i days before now as MM/dd in the default locale. Calendar's lenient set
     * rolls a day below 1 back into the previous month: day 2 minus 3 gives day -1, the last day
     * but one of that month.
     */
    public static String getDateBefore(int i){
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DATE,now.get(Calendar.DATE)-i);
        SimpleDateFormat f = new SimpleDateFormat("MM/dd");
        return f.format(now.getTime());
    }

}
