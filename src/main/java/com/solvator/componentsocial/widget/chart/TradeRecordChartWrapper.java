/*
 * A ConstraintLayout that inflates a trade-record card and fills it from a RecordChartBean: first
 * the text fields, then one or two FMOrderLineChart views. setData stores the bean in recordData,
 * picks a layout variant from isTrader and which money lists have entries, and calls setupChart
 * for each chart it shows. setupChart draws the line, measures the time span of the matching
 * origin list into the shared isLongRange and isMultiDay fields, and copies them into final locals
 * so that each chart's marker and axis callbacks keep their own values. Those callbacks read
 * recordData when they run. On the follower side they switch to the trader's origin list when the
 * follower origin list and MoneyCloseCFList are empty but MoneyCloseList is not.
 */
package com.solvator.componentsocial.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.model.viewModel.RecordChartBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TradeRecordChartWrapper extends ConstraintLayout {
    private FMOrderLineChart traderChart;
    private FMOrderLineChart fmrChart;

    private TextView accountText;
    private TextView traderText;
    private TextView brokerNameText;
    private TextView symbolText;
    private TextView timeRangeText;
    private TextView traderOrderNumText;
    private TextView fmrOrderNumText;
    private TextView profitHintText;
    private TextView fmrProfitHintText;
    private TextView profitAmountText;
    private TextView handAmountText;
    private TextView fmrProfitAmountText;
    private View profitLine;
    private View fmrProfitLine;
    private Group traderGroup;
    private Group fmrGroup;

    /**
     * Must be set before setupChart runs, which reads it. Callbacks read the field when they fire,
     * so they always see the bean from the latest setData call.
     */
    private RecordChartBean recordData = null;
    /**
     * Working values written by setupChart. After setup, only the copies captured in the callbacks
     * matter. Both stay false until a bean has been set.
     */
    private boolean isLongRange = false;
    private boolean isMultiDay = false;

    public TradeRecordChartWrapper(Context context) {
        this(context, null);
    }

    public TradeRecordChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeRecordChartWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.social_chart_trade_record, this);
        initView();
    }

    /**
     * The axis value is made positive and rounded up. For example, 2.3 gives index 3 and -1.2
     * gives index 2. An index at or past labels.size() is clamped to the last element. In
     * long-range mode the preset label is returned. Otherwise the label is a timestamp read from
     * the origin list.
     */
    private String formatXAxisLabel(ArrayList<String> labels, boolean isTrder, boolean longRange, float value, AxisBase axis) {
        int idx = (int) Math.ceil(Math.abs(value));
        // longRange is the value setupChart computed for this chart, so each chart keeps its own.
        if (longRange) {
            if (idx < labels.size()) {
                return labels.get(idx);
            } else {
                return labels.get(labels.size() - 1);
            }
        } else {
            if (idx < labels.size()) {
                if (isTrder) {
                    // Here labels only bounds the index. The text comes from the trader origin
                    // list at the same position, formatted as month/day hour:minute.
                    return DateUtils.numberDateFormat(recordData.getTraderOriginList().get(idx).getTime(), "MM/dd HH:mm");
                } else {
                    // no follower data: fall back to the trader's list
                    if (recordData.getFollowerOriginList().size() == 0 && recordData.getMoneyCloseList().size() > 0 && recordData.getMoneyCloseCFList().size() == 0){
                        return DateUtils.numberDateFormat(recordData.getTraderOriginList().get(idx).getTime(), "MM/dd HH:mm");
                    }

                    return DateUtils.numberDateFormat(recordData.getFollowerOriginList().get(idx).getTime(), "MM/dd HH:mm");
                }
            } else {
                if (isTrder) {
                    // Past the end, the last origin entry's time is used.
                    return DateUtils.numberDateFormat(recordData.getTraderOriginList().get(recordData.getTraderOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                } else {
                    if (recordData.getFollowerOriginList().size() == 0 && recordData.getMoneyCloseList().size() > 0 && recordData.getMoneyCloseCFList().size() == 0){
                        return DateUtils.numberDateFormat(recordData.getTraderOriginList().get(recordData.getTraderOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                    }

                    return DateUtils.numberDateFormat(recordData.getFollowerOriginList().get(recordData.getFollowerOriginList().size() - 1).getTime(), "MM/dd HH:mm");
                }
            }
        }

    }

    /**
     * The span thresholds treat getTime as seconds: 3600*24*6 = 518400 and 24*3600 = 86400. For
     * example, first time 1000 and last time 91000 give a range of 90000, so isMultiDay is true
     * and isLongRange is false.
     */
    private void setupChart(FMOrderLineChart chart, ArrayList<Entry> lineData, boolean isTrder, ArrayList<String> xValues) {
        chart.setLineData(ResUtils.getColor(isTrder ? R.color.color_FB8F69 : R.color.color_ff6DA2FA), lineData);
        if (recordData != null) {
            if (isTrder){
                List<SocialAccHistoryTradeModel.MoneyCloseListBean> origin = recordData.getTraderOriginList();
                // Only the first and last entries decide the span, each parsed as a long.
                long range = Long.parseLong(origin.get(origin.size() - 1).getTime()) - Long.parseLong(origin.get(0).getTime());
                // spans longer than six days use the preset x labels
                isLongRange = range > 3600 * 24 * 6;
                isMultiDay = range > 24 * 3600;
            }
            else {
                List<SocialAccHistoryTradeModel.MoneyCloseCFListBean> origin = recordData.getFollowerOriginList();
                // Stays 0 when neither the follower list nor the trader fallback applies, which
                // leaves both flags false.
                long range = 0;
                // This is the same fallback test the callbacks below use, so range, marker text
                // and axis labels all come from the same list.
                if (origin.size() == 0 && recordData.getMoneyCloseList().size() > 0 && recordData.getMoneyCloseCFList().size() == 0){
                    List<SocialAccHistoryTradeModel.MoneyCloseListBean> traderOrigin = recordData.getTraderOriginList();
                    range = Long.parseLong(traderOrigin.get(traderOrigin.size() - 1).getTime()) - Long.parseLong(traderOrigin.get(0).getTime());
                }else if (origin.size() > 0) {
                    range = Long.parseLong(origin.get(origin.size() - 1).getTime()) - Long.parseLong(origin.get(0).getTime());
                }

                isLongRange = range > 3600 * 24 * 6;
                isMultiDay = range > 24 * 3600;
            }
        }
        // The fields are shared by both charts and overwritten by the next setupChart call, so the
        // lambdas capture these copies instead.
        final boolean chartLongRange = isLongRange;
        final boolean chartMultiDay = isMultiDay;
        chart.setMarkViewText(new SocialMarkView.OnSetTextListener() {
            @NotNull
            @Override
            public CharSequence onSetLeftText(@Nullable Entry entry, @Nullable Highlight highlight) {
                String format;
                // Spans longer than a day show only the date in the marker. Shorter spans also
                // show the time.
                if (chartMultiDay){
                    format = "MM/dd";
                }else {
                    format = "MM/dd HH:mm";
                }
                if (isTrder) {
                    // The entry's X value is truncated toward zero after abs, so 3.7 reads index
                    // 3. The axis formatter rounds up instead.
                    return DateUtils.numberDateFormat(recordData.getTraderOriginList().get((int) Math.abs(entry.getX())).getTime(), format);
                } else {
                    if (recordData.getFollowerOriginList().size() == 0 && recordData.getMoneyCloseList().size() > 0 && recordData.getMoneyCloseCFList().size() == 0){
                        return DateUtils.numberDateFormat(recordData.getTraderOriginList().get((int) Math.abs(entry.getX())).getTime(), format);
                    }
                    return DateUtils.numberDateFormat(recordData.getFollowerOriginList().get((int) Math.abs(entry.getX())).getTime(), format);
                }
            }

            @NotNull
            @Override
            public CharSequence onSetRightText(@Nullable Entry entry, @Nullable Highlight highlight) {
                if (isTrder) {
                    // The stored string value is parsed and shown with two decimals.
                    return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(recordData.getTraderOriginList().get((int) Math.abs(entry.getX())).getValue()));
                } else {
                    if (recordData.getFollowerOriginList().size() == 0 && recordData.getMoneyCloseList().size() > 0 && recordData.getMoneyCloseCFList().size() == 0){
                        return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(recordData.getTraderOriginList().get((int) Math.abs(entry.getX())).getValue()));
                    }

                    return DoubleUtil.format2Decimal(DoubleUtil.parseDouble(recordData.getFollowerOriginList().get((int) Math.abs(entry.getX())).getValue()));
                }
            }
        });
        // The lambda is bound to this chart's list, role and captured long-range flag.
        chart.getXAxis().setValueFormatter((value, axis) -> formatXAxisLabel(xValues, isTrder, chartLongRange, value, axis));
    }

    /**
     * The views come from the layout inflated in the constructor, so this must run after that
     * inflate call.
     */
    private void initView() {
        traderChart = findViewById(R.id.chartTrader);
        fmrChart = findViewById(R.id.chartFmr);
        accountText = findViewById(R.id.tvAccount);
        traderText = findViewById(R.id.tvTrader);
        brokerNameText = findViewById(R.id.tvBrokerName);
        symbolText = findViewById(R.id.tvSymbol);
        timeRangeText = findViewById(R.id.tvTimeRangTrader);
        traderOrderNumText = findViewById(R.id.tvOrderNumTrader);
        fmrOrderNumText = findViewById(R.id.tvOrderNumFmr);
        profitHintText = findViewById(R.id.tvProfitHint);
        fmrProfitHintText = findViewById(R.id.tvFmrProfitHint);
        profitAmountText = findViewById(R.id.tvProfitAmount);
        handAmountText = findViewById(R.id.tvHandAmount);
        fmrProfitAmountText = findViewById(R.id.tvFmrProfitAmount);
        profitLine = findViewById(R.id.lineProfit);
        fmrProfitLine = findViewById(R.id.lineFmrProfit);
        traderGroup = findViewById(R.id.groupTrader);
        fmrGroup = findViewById(R.id.groupFmr);
    }

    @SuppressLint("SetTextI18n")
    public void setData(RecordChartBean data) {
        recordData = data;
        accountText.setText(data.getNickName() + " #" + data.getAccountIndex());
        brokerNameText.setText(data.getBrokerName());
        symbolText.setText(data.getSymbol());
        timeRangeText.setText(data.getStartTime() + " - " + data.getEndTime());
        // Order counts go through the Kotlin helper's companion.
        traderOrderNumText.setText(ChartHelper.Companion.getPendingOrderText(data.getDealClose()));
        fmrOrderNumText.setText(ChartHelper.Companion.getPendingOrderText(data.getDealCloseCF()));
        profitAmountText.setText(data.getMoneyClose());
        handAmountText.setText(data.getLots());
        fmrProfitAmountText.setText(data.getMoneyCF());
        // If isTrader is true but MoneyCloseList is empty, both charts are cleared and the groups
        // keep their visibility.
        if (data.isTrader() && data.getMoneyCloseList().size() > 0 && data.getMoneyCloseCFList().size() > 0) {
            // Both lists have entries: both chart groups are shown, the trader chart in the trader
            // colour and the second chart in the follower colour.
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(VISIBLE);
            setupChart(traderChart, data.getMoneyCloseList(), true, data.getMoneyCloseXValueList());
            setupChart(fmrChart, data.getMoneyCloseCFList(), false, data.getMoneyCloseCXValueFList());
            profitHintText.setTextColor(ResUtils.getColor(R.color.color_FB8F69));
            profitLine.setBackgroundColor(ResUtils.getColor(R.color.color_FB8F69));
            fmrProfitHintText.setVisibility(VISIBLE);
            fmrProfitLine.setVisibility(VISIBLE);
        } else if (data.isTrader() && data.getMoneyCloseList().size() > 0 && data.getMoneyCloseCFList().size() == 0) {
            // Only the trader list has entries: the second chart's group and its hint and line are
            // hidden.
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(GONE);
            setupChart(traderChart, data.getMoneyCloseList(), true, data.getMoneyCloseXValueList());
            profitHintText.setTextColor(ResUtils.getColor(R.color.color_FB8F69));
            profitLine.setBackgroundColor(ResUtils.getColor(R.color.color_FB8F69));
            fmrProfitHintText.setVisibility(GONE);
            fmrProfitLine.setVisibility(GONE);
        } else if (!data.isTrader()){
            // For a non-trader, the first chart is set up in follower mode, so its callbacks read
            // the follower origin list (with the trader fallback) and use the follower colour. The
            // second chart is not set up again and keeps whatever data it had while hidden.
            traderGroup.setVisibility(VISIBLE);
            fmrGroup.setVisibility(GONE);
            setupChart(traderChart, data.getMoneyCloseList(), false, data.getMoneyCloseXValueList());
            profitHintText.setTextColor(ResUtils.getColor(R.color.color_ff6DA2FA));
            profitLine.setBackgroundColor(ResUtils.getColor(R.color.color_ff6DA2FA));
            fmrProfitHintText.setVisibility(GONE);
            fmrProfitLine.setVisibility(GONE);
        } else {
            traderChart.clear();
            fmrChart.clear();
        }
        // Both charts are refreshed every time, even ones that are hidden or were not set up in
        // this call.
        traderChart.notifyDataSetChanged();
        traderChart.invalidate();
        fmrChart.notifyDataSetChanged();
        fmrChart.invalidate();
    }

    /**
     * Updates only the name and broker texts. recordData and the charts are left as they were.
     */
    public void setDelayData(RecordChartBean data) {
        accountText.setText(data.getNickName() + " #" + data.getAccountIndex());
        brokerNameText.setText(data.getBrokerName());
    }

}
