/*
 * Compound view that inflates a layout holding a profit label, a title label, an MPLineChart and a
 * "more" row, and charts a running total of daily profits. The constructor calls setData(null), so
 * the chart starts with five zero points labelled from four days ago up to today. With a non-empty
 * list, setData turns each ProfitDaily into a cumulative value and an M/d label with leading zeros
 * removed. It then passes both lists to MPLineChart and writes the final total into the profit
 * label through TextViewUtil. setMoreReportClickListener makes the "more" row visible and attaches
 * the listener to it.
 */
package com.solvator.followme.widget.MPChartView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.followme.R;
import com.solvator.followme.model.report.ProfitDaily;
import com.solvator.basiclib.utils.TextViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * desc   : 最近五天跟单盈利折线图
 */

public class FivePointMPLineChart extends LinearLayout {
    // 用来显示跟单盈利
    private TextView textViewProfit;
    private TextView mTextViewFollowProfit;
    // 折线图
    private MPLineChart mpLineChart;
    //更多
    private LinearLayout mMoreReport;
    private Context mContext;

    public FivePointMPLineChart(Context context) {
        this(context, null);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FivePointMPLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_five_point_chart_mp, this);
        textViewProfit = (TextView) view.findViewById(R.id.cross_profit);
        mpLineChart = (MPLineChart) view.findViewById(R.id.mp_line_chart_2);
        mTextViewFollowProfit = (TextView) view.findViewById(R.id.cross_profit_title);
        mMoreReport=(LinearLayout)view.findViewById(R.id.more_report);

        // Gives the chart placeholder zero points before any real data arrives.
        setData(null);
    }

    /**
     * Subtracts from the day-of-month field, and the default lenient Calendar rolls below day 1
     * into the previous month; the "MM/dd" pattern keeps two-digit month and day with leading
     * zeros.
     */
    public static String getDateBefore(int day) {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);
        SimpleDateFormat dft = new SimpleDateFormat("MM/dd");
        String date = dft.format(now.getTime());
        return date;
    }

    public void setData(List<ProfitDaily> profitDailyList) {
        double totalPrice=0.0;
        if (profitDailyList ==null ||
                profitDailyList.size() ==0){
            List<String> datelist = new ArrayList<>();
            List<Double> dataList = new ArrayList<>();
            // Offsets run 4, 3, 2, 1, 0, so labels go from oldest on the left to today on the
            // right.
            for (int index = 0; index < 5; index++) {
                datelist.add(getDateBefore(5 - index - 1));
                dataList.add(0.0);
                mpLineChart.setData(dataList, datelist);
                TextViewUtil.setColorWithDollar(mContext,textViewProfit,0.0,true,false);
            }
        }else {
            List<Double> dataList = new ArrayList<>();
            List<String> datelist = new ArrayList<>();
            if (profitDailyList != null) {

                for (ProfitDaily profitDaily : profitDailyList) {
                    //新增累加
                    totalPrice += profitDaily.getPROFIT();
                    dataList.add(totalPrice);
                    String dateStr = profitDaily.getDateStringToMMdd();
                    String[] date = dateStr.split("/");
                    // A date string that does not split into exactly two parts still adds a point
                    // to dataList but no label to datelist.
                    if(date.length == 2){
                        String month = date[0];
                        String dateDay = date[1];
                        boolean monthZero = month.startsWith("0");
                        boolean dayZero = dateDay.startsWith("0");
                        // Removes one leading zero from each part, so "03/07" becomes "3/7".
                        if(monthZero){
                            month = month.substring(1);
                        }
                        if(dayZero){
                            dateDay = dateDay.substring(1);
                        }
                        datelist.add(month + "/" + dateDay);
                    }
                }
                mpLineChart.setData(dataList, datelist);
                //底部显示数量
                TextViewUtil.setColorWithDollar(mContext,textViewProfit,totalPrice,true,false);
            }
            mpLineChart.setData(dataList, datelist);
        }
    }
    /**
     * The row is shown only once a listener is supplied.
     */
    public void setMoreReportClickListener(OnClickListener onClickListener){
        mMoreReport.setVisibility(VISIBLE);
        mMoreReport.setOnClickListener(onClickListener);
    }

    public void setProfit(String profit) {
        TextViewUtil.setColorWithDollar(mContext,textViewProfit,0.0);
    }

    /**
     * titleRes is a string resource id.
     */
    public void setTitle(int titleRes) {
        mTextViewFollowProfit.setText(titleRes);
    }

}
