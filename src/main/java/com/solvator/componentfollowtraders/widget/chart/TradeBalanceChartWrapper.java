/*
 * Wraps a combined chart that draws two line series and two rows of triangle markers, with four
 * check boxes that show or hide each series. setChartData builds the line data first, then fixes
 * the left axis range in setMaxMin, and only then builds the markers, because their y positions
 * are read back from that axis range. The data set fields it caches are shared by the check box
 * handler, the touch listener's highlight filter and the marker text callbacks, and all of them
 * read the current check box states. A period picker dialog reports the chosen index through
 * OnItemClickListener, and the caller is expected to load new data and call setChartData again.
 */
package com.solvator.componentfollowtraders.widget.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.DayAccountBalanceAndEquityResponse;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.FMCustomCombinedMarkerChart;
import com.solvator.basiclib.widget.chart.MultipleMarkView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel;
import com.solvator.componentfollowtraders.widget.TraderBottomSheetDialog;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.FMYAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;

/**
 * Inflates its own layout in the constructor, so the child views and chart settings exist as soon
 * as the view is built, and acts as the change listener for all four check boxes.
 */
public class TradeBalanceChartWrapper extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {

    private FMCustomCombinedMarkerChart chart;

    private TextView monthText;

    private TextView noDataView;

    private CheckBox rujinCheckBox;

    private CheckBox chujinCheckBox;

    private CheckBox jinzhiCheckBox;

    private CheckBox yeCheckBox;

    /**
     * The four data set fields stay null until the first setChartData call with data and are
     * replaced on each later call; setNoDataState leaves them as they are, so every reader
     * null-checks them.
     */
    private ScatterDataSet chujinDataSet;

    private ScatterDataSet rujinDataSet;

    private LineDataSet jinzhiDataSet;

    private LineDataSet yeDataSet;

    private Context context;

    private OnItemClickListener itemClickListener;

    private ChartValueSelectedImpl valueSelectedListener;

    /**
     * The range argument is the index of the chosen label in the array built in initView, 0
     * through 3.
     */
    public interface OnItemClickListener {
        void onReloadBalance(int range);
    }

    /**
     * Written only by getMarkerTopOffset, which recomputes it on every call.
     */
    private int markerTopOffset;


    public TradeBalanceChartWrapper(Context context) {
        this(context, null);
    }

    public TradeBalanceChartWrapper(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first because initView looks up the inflated children, and initChart and
     * initListener dereference the fields that initView sets.
     */
    public TradeBalanceChartWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.followtraders_chart_balance, this);
        initView(context);
        initChart();
        initListener();
    }

    /**
     * Returns 10 only when the rujin box is checked and its set has at least one point, otherwise
     * 0; both callers pass the result straight to chart.setTopOffset.
     */
    private int getMarkerTopOffset() {
        if (rujinCheckBox.isChecked() && rujinDataSet != null && rujinDataSet.getValues().size() > 0) {
            markerTopOffset = 10;
        } else {
            markerTopOffset = 0;
        }
        return markerTopOffset;
    }

    private void initChart() {
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        // draw bars behind lines
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });
        // Replaces the default left-axis renderer with the library's FM renderer, built on the
        // chart's own viewport and left transformer.
        chart.setRendererLeftYAxis(new FMYAxisRenderer(
                chart.getViewPortHandler(), chart.getAxisLeft(), chart.getTransformer(YAxis.AxisDependency.LEFT)));

        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        //可以画出最后一个X值单位
        chart.setOverflowCoordinateLine(true);

        XAxis bottomAxis = chart.getXAxis();
        //设置X轴文字为10dp
        bottomAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));
        //不绘制X轴
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Together with the maximum of xMax + 0.5 set in setChartData, this pads half a slot on
        // each side, so the first and last points at whole x indexes are not drawn on the chart
        // edge.
        bottomAxis.setAxisMinimum(-0.5f);
        //设置坐标网格的颜色
        bottomAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        //设置坐标网格的宽度
        bottomAxis.setAxisLineWidth(1f);
        //不绘制X轴标尺
        bottomAxis.setDrawAxisLine(false);
        //设置坐标轴文字的颜色
        bottomAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        //设置间隔
        bottomAxis.setDrawLastLabelInside(true);

        YAxis leftAxis = chart.getAxisLeft();
        //绘制Y轴
        leftAxis.setDrawGridLines(true);
        //设置Y轴上的刻度数目（不一定是实际显示数目）
        leftAxis.setLabelCount(6);
        //Y轴尽量标满
        leftAxis.setLabelsFull(true);
        //关闭Y轴标尺
        leftAxis.setDrawAxisLine(false);
        //y轴网格线颜色
        leftAxis.setGridColor(ResUtils.getColor(R.color.color_f7f7f7));
        //轴线宽度
        leftAxis.setGridLineWidth(1f);
        //设置绘制的Y轴文字的颜色
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_bcbcbc));
        // No automatic headroom is added, because setMaxMin computes its own padding and sets an
        // explicit minimum and maximum.
        leftAxis.setSpaceTop(0f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setXOffset(11f);

        leftAxis.setDrawZeroLine(true);
        //0分割线颜色
        leftAxis.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7));
        leftAxis.setZeroLineWidth(1f);
        leftAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)));

        YAxis rightAxis = chart.getAxisRight();
        //不显示右Y轴
        rightAxis.setEnabled(false);
    }

    private void initListener() {
        jinzhiCheckBox.setOnCheckedChangeListener(this);
        yeCheckBox.setOnCheckedChangeListener(this);
        rujinCheckBox.setOnCheckedChangeListener(this);
        chujinCheckBox.setOnCheckedChangeListener(this);
        // The cast expects the custom chart to install a BarLineChartNewTouchListener; its filter
        // lets the touch listener skip highlighting any x where no checked series has a point.
        BarLineChartNewTouchListener touchListener = (BarLineChartNewTouchListener) chart.getOnTouchListener();
        touchListener.setShowHighLightListener(new BarLineChartNewTouchListener.ShowHighLightListener() {
            @Override
            public boolean showHighLight(int x) {
                return shouldShowHighlight(x);
            }
        });

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Scans the rujin points for one at the highlighted x. A match sets a top dy of 0
                // on both lines and stops, and each non-matching point before it sets -10. For
                // example, with points at x 2 and 5, a highlight at 5 ends at 0 and a highlight at
                // 3 ends at -10. An empty rujin set changes nothing, so the previous dy stays.
                if (rujinDataSet != null) {
                    //根据入金点调整高亮线顶部偏移
                    for (Entry entity : rujinDataSet.getValues()) {
                        if (entity.getX() == h.getX()) {
                            if (jinzhiDataSet != null) {
                                jinzhiDataSet.setOverflowCoordinateLineTopDy(0f);
                            }
                            if (yeDataSet != null) {
                                yeDataSet.setOverflowCoordinateLineTopDy(0f);
                            }
                            break;
                        } else {
                            if (jinzhiDataSet != null) {
                                jinzhiDataSet.setOverflowCoordinateLineTopDy(-10f);
                            }
                            if (yeDataSet != null) {
                                yeDataSet.setOverflowCoordinateLineTopDy(-10f);
                            }
                        }
                    }
                }

                // The outside listener is called after the dy adjustment and receives this
                // wrapper, not the entry.
                if (valueSelectedListener != null) {
                    valueSelectedListener.onValueSelected(TradeBalanceChartWrapper.this);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    private void initView(Context context) {
        this.context = context;
        noDataView = findViewById(R.id.tv_no_data);
        jinzhiCheckBox = findViewById(R.id.chart_cb_jinzhi);
        yeCheckBox = findViewById(R.id.chart_cb_ye);
        rujinCheckBox = findViewById(R.id.chart_cb_rujin);
        chujinCheckBox = findViewById(R.id.chart_cb_chujin);
        chart = findViewById(R.id.chartSelectedLayout);
        monthText = findViewById(R.id.profit_month);

        // The order of these labels defines the index passed to onReloadBalance, and
        // showPeriodDialog relies on it.
        String[] arrays = new String[]{
                ResUtils.getString(R.string.followtraders_recent_one_mon),
                ResUtils.getString(R.string.followtraders_recent_two_mon),
                ResUtils.getString(R.string.followtraders_recent_one_year),
                ResUtils.getString(R.string.all)};
        // Starts on the third label, which is index 2; showPeriodDialog marks as selected
        // whichever label equals the current text.
        monthText.setText(arrays[2]);
        monthText.setOnClickListener(v -> showPeriodDialog(arrays, v));
    }

    /**
     * setChartData calls this with the timestamp count and 5. Above 5 it forces 3 evenly spread
     * labels, otherwise one label per timestamp; for example, 12 timestamps give 3 labels and 4
     * give 4.
     */
    private void invalidateWithLabelCounts(int originSize, int newSize) {
        XAxis xAxis = chart.getXAxis();
        if(originSize > newSize){
            xAxis.setDrawFirstLabelInside(true);
            xAxis.setLabelCount(3, true);
        } else {
            xAxis.setLabelCount(originSize, true);
            xAxis.setDrawFirstLabelInside(true);
        }
        chart.notifyDataSetChanged();
    }

    // 是否绘制高亮点线
    private boolean shouldShowHighlight(int x) {
        if (jinzhiCheckBox.isChecked() || yeCheckBox.isChecked()) {
            return true;
        } else {
            if (chujinCheckBox.isChecked() && chujinDataSet != null) {
                for (Entry entity : chujinDataSet.getValues()) {
                    if (entity.getX() == x) {
                        return true;
                    }
                }
            }
            if (rujinCheckBox.isChecked() && rujinDataSet != null) {
                for (Entry entity : rujinDataSet.getValues()) {
                    if (entity.getX() == x) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Tapping the item that is already selected returns without reloading or dismissing. Otherwise
     * the listener is asked to reload before the local state is reset.
     */
    private void onTradePeriodSelected(List<TraderBottomSheetViewModel> rankSelectModels, TraderBottomSheetDialog traderBottomSheetDialog, TraderBottomSheetViewModel clickModel) {
        if (clickModel.isSelect()) {
            return;
        }
        // Clears every model first, so exactly one item ends up selected.
        for (TraderBottomSheetViewModel model : rankSelectModels) {
            model.setSelect(false);
        }
        clickModel.setSelect(true);
        if (itemClickListener != null) {
            itemClickListener.onReloadBalance(clickModel.getType());
        }
        // 重置选中状态
        jinzhiCheckBox.setChecked(true);
        yeCheckBox.setChecked(true);
        chujinCheckBox.setChecked(true);
        rujinCheckBox.setChecked(true);
        // The highlight is cleared so the old marker is not left over the data that will be
        // reloaded.
        chart.highlightValue(null, true);
        monthText.setText(clickModel.getTitle());
        traderBottomSheetDialog.dismiss();
    }

    /**
     * A fresh model list is built on each open: each model gets its array index, its label and
     * whether that label equals the text currently shown.
     */
    private void showPeriodDialog(String[] arrays, View v) {
        List<TraderBottomSheetViewModel> rankSelectModels = new ArrayList<>();
        for (int i = 0; i < arrays.length; i++) {
            rankSelectModels.add(new TraderBottomSheetViewModel(i, arrays[i], TextUtils.equals(monthText.getText(), arrays[i])));
        }
        TraderBottomSheetDialog traderBottomSheetDialog = new TraderBottomSheetDialog(
                context, rankSelectModels, R.layout.widget_trader_change_dialog);
        traderBottomSheetDialog.withItemClickListener(clickModel -> onTradePeriodSelected(rankSelectModels, traderBottomSheetDialog, clickModel));
        traderBottomSheetDialog.show();
    }

    /**
     * The sign goes before the dollar sign and the absolute value is formatted with 0 decimals, so
     * -1500 is shown as -$ followed by the formatted 1500.
     */
    private static String formatYAxisLabel(float v, AxisBase axisBase) {
        if (v >= 0) {
            return "$" + DoubleUtil.formatNormal(Math.abs(v), 0);
        } else {
            return "-$" + DoubleUtil.formatNormal(Math.abs(v), 0);
        }
    }

    /**
     * Every left-axis label in the empty state shows the same placeholder, whatever the value.
     */
    private static String formatNoDataLabel(float v, AxisBase axisBase) {
        return "- -";
    }

    /**
     * Builds one LineDataSet per title, using the entry list at the same index when one was passed
     * and an empty list otherwise, and colors it with lineColors at that index; lineColors must be
     * at least as long as titles.
     */
    private void setupLineData(CombinedData combinedData,
                               int[] lineColors,
                               String[] titles,
                               List<Entry>... dataList) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            LineDataSet dataSet;
            if (dataList.length > i) {
                dataSet = new LineDataSet(dataList[i], titles[i]);
            } else {
                dataSet = new LineDataSet(new ArrayList<>(), titles[i]);
            }

            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置线的颜色
            dataSet.setColor(lineColors[i]);
            //设置线宽
            dataSet.setLineWidth(2f);
            //设置数据圆圈大小
            dataSet.setCircleRadius(3f);
            //设置界限的颜色
            dataSet.setFillColor(lineColors[i]);
            //不画圆心
            dataSet.setDrawCircleHole(false);
            //不画透明圆
            dataSet.setDrawCircles(false);
            //这里是将每一点都直出弧线
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //不显示Y值
            dataSet.setDrawValues(false);
            //高亮点下面的高亮长线条需要显示
            dataSet.setDrawPosition(Highlight.DrawPosition.ALL);
            //高亮长线条为短虚线
            dataSet.enableDashedHighlightLine(10f, 0f, 0f);
            // A single point draws no line segment, so circles are turned on only for a one-entry
            // list to keep that point visible; this overrides the setDrawCircles(false) call
            // above.
            if (dataList[i] != null && dataList[i].size() == 1) {
                dataSet.setDrawCircles(true);
            } else {
                dataSet.setDrawCircles(false);
            }
            // A white circle of radius 4 with a hole of radius 3 in the line color gives a colored
            // dot with a white ring 1 unit wide.
            dataSet.setDrawCircleHole(true);
            dataSet.setCircleColors(new int[]{Color.WHITE});
            //设置xy点的点圆心
            dataSet.setCircleRadius(4f);
            dataSet.setCircleHoleRadius(3f);
            dataSet.setCircleColorHole(lineColors[i]);
            //设置高亮的十字线的颜色
            dataSet.setHighLightColor(ResUtils.getColor(R.color.color_ff7241));
            //高亮的短线条不显示
            dataSet.setDrawHighlightIndicators(false);
            //不显示高亮的水平线
            dataSet.setDrawHorizontalHighlightIndicator(false);
            //显示高亮的垂直线
            dataSet.setDrawVerticalHighlightIndicator(true);
            //高亮的长线条宽度
            dataSet.setHighlightLineWidth(2f);
            //圆心可显示
            dataSet.setHighlightCircleEnabled(true);
            dataSet.setAutoLabelColor(true);
            //X轴的线可以延伸到X轴最后一个标签
            dataSet.setOverflowCoordinateLineBottomDy(8f);

            dataSets.add(dataSet);
        }

        // The LineData is stored in combinedData, so setMaxMin sees only line values, because the
        // scatter data is added after it.
        LineData data = new LineData(dataSets);
        data.setValueTextSize(9f);
        combinedData.setData(data);
    }

    /**
     * Pads the line range and rounds it to five whole steps. For example, with yMax 1000 and yMin
     * 500, the offset is 500, the top pad is 200 and the bottom pad is 50, giving a span from 450
     * to 1200 of 750. The step is ceil(750/5) = 150, so the axis runs from 450 to 450 + 5*150 =
     * 1200.
     */
    private void setMaxMin(CombinedData combinedData) {
        //设置动态Y轴
        double yMax = combinedData.getYMax();
        double yMin = combinedData.getYMin();
        double offset = Math.abs(yMax - yMin);
        double topOffset;
        //数组最大值和最小值一样的时候用此处理
        if ((Math.abs(yMax) >= 1000000) && offset < Math.abs(yMax) * 0.3) {
            topOffset = Math.abs(yMax) * 0.3;
        } else {
            topOffset = offset * 0.4f;
        }

        // The bottom pad uses the original spread, so a flat series gets no bottom pad.
        yMin = yMin - offset * 0.1f;

        yMax = yMax + topOffset;
        int textcount = 6;
        double valueSpan = Math.abs(yMax - yMin);
        double step = Math.abs(Math.ceil(valueSpan / (textcount - 1)));
        // A flat series below one million has a span of 0, so the step would be 0. Forcing it to 1
        // keeps the range non-empty; for example, values all at 500 give an axis of 500 to 505.
        if (step < 1) step = 1;
        float axisMinimum = (float) Math.floor(yMin);
        float baseLine = (float) axisMinimum;
        int mCount = textcount - 1;
        // Adds the step once for each of the five intervals, so the maximum is always axisMinimum
        // + 5 * step and the range divides into the six labels set by setLabelCount(6).
        for (int i = 0; i < mCount; i++) {
            if (baseLine == 0) {
                baseLine = 0.0f;
            }
            baseLine += step;
        }

        // y轴最大值
        float finalMaxTemp = baseLine;
        chart.getAxisLeft().setAxisMaximum(finalMaxTemp);
        // y轴最小值
        float finalMinTemp = axisMinimum;
        chart.getAxisLeft().setAxisMinimum(finalMinTemp);
    }

    /**
     * Shows an empty chart with a fixed axis from 0 to 100 whose labels are all the placeholder,
     * hides the x labels and shows the no-data text. setChartData restores the labels and the
     * formatter when data arrives.
     */
    private void setNoDataState() {
        CombinedData data = new CombinedData();
        chart.getXAxis().setDrawLabels(false);
        chart.getAxisLeft().setAxisMaximum(100f);

        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setValueFormatter((v, axisBase) -> formatNoDataLabel(v, axisBase));
        chart.setData(data);
        chart.invalidate();
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after setMaxMin, because it reads the axis range. The height converts 15 pixels
     * into axis units using the measured chart height; for example, an axis from 450 to 1200 on a
     * 500 px chart gives 750/500*15 = 22.5, so rujin points sit at 1177.5.
     */
    private void setupScatterData(CombinedData combinedData, float yMaxValue, List<Entry> scatterEntities) {
        // 出入金数据统计
        List<Entry> cjList = new ArrayList<>();
        List<Entry> rjList = new ArrayList<>();
        double height = (double) (chart.getAxisLeft().getAxisMaximum() - chart.getAxisLeft().getAxisMinimum()) / ((double) chart.getMeasuredHeight()) * 15.0;
        double rjY = chart.getAxisLeft().getAxisMaximum() - height;
        // A null list is treated as empty, which yields two empty scatter sets. Each input entry's
        // y is overwritten in place with yMaxValue, which setChartData passes as the line minimum.
        for (Entry entry : scatterEntities != null ? scatterEntities : new ArrayList<Entry>()) {
            entry.setY(yMaxValue);
            // Each entry's data must be a DepositAndWithdrawListBean. One entry can produce both a
            // withdraw point at the axis minimum and a deposit point near the top.
            DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean entryData = (DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean) entry.getData();
            if (entryData.getWithdraw() > 0) {
                cjList.add(new Entry(entry.getX(), chart.getAxisLeft().getAxisMinimum()));
            }
            if (entryData.getDeposit() > 0) {
                rjList.add(new Entry(entry.getX(), (float) rjY));
            }
        }

        ScatterDataSet chujinDateSet = new ScatterDataSet(cjList, null);
        chujinDateSet.setColors(new int[]{ResUtils.getColor(R.color.color_F6655B)});
        chujinDateSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE);
        chujinDateSet.setScatterShapeSize(30f);
        chujinDateSet.setDrawValues(false);
        chujinDateSet.setForm(Legend.LegendForm.TRIANGLE);
        chujinDateSet.setAutoLabelColor(true);
        // Highlighting is off on both scatter sets, so taps highlight through the line sets, and
        // shouldShowHighlight decides which x values qualify.
        chujinDateSet.setHighlightEnabled(false);

        ScatterDataSet rujinDataSet = new ScatterDataSet(rjList, null);
        rujinDataSet.setColors(new int[]{ResUtils.getColor(R.color.color_37B992)});
        rujinDataSet.setScatterShape(ScatterChart.ScatterShape.TRIANGLE_DOWN);
        rujinDataSet.setScatterShapeSize(30f);
        rujinDataSet.setDrawValues(false);
        rujinDataSet.setForm(Legend.LegendForm.TRIANGLE);
        rujinDataSet.setAutoLabelColor(true);
        rujinDataSet.setHighlightEnabled(false);

        // Order matters: the withdraw set is index 0 and the deposit set is index 1, and
        // setChartData reads them back by those indexes.
        ScatterData scatterData = new ScatterData(chujinDateSet, rujinDataSet);
        combinedData.setData(scatterData);
    }


    /**
     * Runs on every box change, including the programmatic setChecked calls in
     * onTradePeriodSelected.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        LineDataSet lineDataSet = null;
        BaseDataSet scatterDataSet = null;

        // With both lines off, the current highlight is kept only if a checked scatter set still
        // has a point at its x.
        if (!jinzhiCheckBox.isChecked() && !yeCheckBox.isChecked()) {
            Highlight highlight = chart.getOnTouchListener().getLastHighlighted();
            if (highlight != null && !shouldShowHighlight((int) highlight.getX())) {
                chart.highlightValue(null, true);
            }
        }

        // With all four boxes off, the highlight is always cleared.
        if (!jinzhiCheckBox.isChecked() && !yeCheckBox.isChecked() && !rujinCheckBox.isChecked() && !chujinCheckBox.isChecked()) {
            chart.highlightValue(null, true);
        }


        // Any id other than the three checked here is treated as the rujin box.
        int id = compoundButton.getId();
        if (id == R.id.chart_cb_jinzhi) {
            lineDataSet = jinzhiDataSet;
        } else if (id == R.id.chart_cb_ye) {
            lineDataSet = yeDataSet;
        } else if (id == R.id.chart_cb_chujin) {
            scatterDataSet = chujinDataSet;
        } else {
            scatterDataSet = rujinDataSet;
        }

        if (lineDataSet != null) {
            lineDataSet.setVisible(b);
            // Hides the highlight circle of a hidden line so no circle is drawn for an invisible
            // series.
            lineDataSet.setHighlightCircleEnabled(b);
        }
        if (scatterDataSet != null) {
            scatterDataSet.setVisible(b);
        }

        chart.setDrawMarkers(jinzhiCheckBox.isChecked() || yeCheckBox.isChecked()
                || rujinCheckBox.isChecked() || chujinCheckBox.isChecked());

        // The line sets stay highlightable while any box is on, even when only scatter boxes are
        // checked, because scatter sets have highlighting disabled and every highlight goes
        // through the lines.
        if (jinzhiDataSet != null) {
            jinzhiDataSet.setHighlightEnabled(jinzhiCheckBox.isChecked() || yeCheckBox.isChecked()
                    || rujinCheckBox.isChecked() || chujinCheckBox.isChecked());
        }

        if (yeDataSet != null) {
            yeDataSet.setHighlightEnabled(jinzhiCheckBox.isChecked() || yeCheckBox.isChecked()
                    || rujinCheckBox.isChecked() || chujinCheckBox.isChecked());
        }

        //入金存在的时候需要偏移
        chart.setTopOffset(getMarkerTopOffset());

        chart.invalidate();
    }

    /**
     * Clears the highlight, which removes the marker.
     */
    public void setDismissMarkView(){
        chart.highlightValue(null);
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }


    public void setOnChartValueSelectedListener(ChartValueSelectedImpl onChartValueSelectedListener) {
        valueSelectedListener = onChartValueSelectedListener;
    }

    /**
     * Only when all four lists are null or empty does it show the no-data state. Otherwise each
     * entry's x is used as an index into timeList, which holds epoch seconds as decimal strings,
     * and into jinzhiArray and yeArray for the marker text.
     */
    public void setChartData(List<Entry> values, List<Entry> values2, List<Entry> scatterEntities, List<String> timeList, SparseArray<Double> jinzhiArray, SparseArray<Double> yeArray) {
        if ((values == null || values.size() == 0) && (values2 == null || values2.size() == 0)
                && (scatterEntities == null || scatterEntities.size() == 0)
                && (timeList == null || timeList.size() == 0)) {
            setNoDataState();
        } else {
            noDataView.setVisibility(View.GONE);
            CombinedData combinedData = new CombinedData();
            // The title order matches the color order and the order of values and values2, so
            // index 0 is the jinzhi line and index 1 is the ye line.
            String[] titles = new String[]{ResUtils.getString(R.string.jingzhi), ResUtils.getString(R.string.yue)};

            //注意每一个线的颜色对应标题的颜色
            setupLineData(combinedData, new int[]{
                    ResUtils.getColor(R.color.followtraders_color_0d71e2),
                    ResUtils.getColor(R.color.followtraders_color_ff8d00)}, titles, values, values2);

            // The axis range must be set before setupScatterData, which reads it.
            setMaxMin(combinedData);

            // The line minimum becomes the y written into each scatter source entry.
            setupScatterData(combinedData, combinedData.getLineData().getYMin(), scatterEntities);

            // The data sets are cached so the check box handler and the listeners can toggle them
            // later.
            if (combinedData.getLineData() != null && combinedData.getLineData().getDataSets() != null) {
                if (combinedData.getLineData().getDataSets().size() > 0) {
                    jinzhiDataSet = (LineDataSet) combinedData.getLineData().getDataSets().get(0);
                }

                if (combinedData.getLineData().getDataSets().size() > 1) {
                    yeDataSet = (LineDataSet) combinedData.getLineData().getDataSets().get(1);
                }
            }

            if (combinedData.getScatterData() != null && combinedData.getScatterData().getDataSets() != null) {
                if (combinedData.getLineData().getDataSets().size() > 0) {
                    chujinDataSet = (ScatterDataSet) combinedData.getScatterData().getDataSets().get(0);
                }

                if (combinedData.getLineData().getDataSets().size() > 1) {
                    rujinDataSet = (ScatterDataSet) combinedData.getScatterData().getDataSets().get(1);
                }
            }
            //设置X轴坐标标记
            chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    // Rounds to the nearest index and drops the sign, so -0.5 rounds to 0 and maps
                    // to the first timestamp, and 2.6 maps to index 3.
                    int index = Math.abs(Math.round(v));
                    if (index < 0) {
                        return "";
                    }
                    if (timeList == null || timeList.isEmpty()) {
                        return "";
                    }
                    String time;
                    // An index past the end is clamped to the last timestamp, which covers the
                    // extra half slot at the right edge.
                    if (timeList.size() > index) {
                        time = timeList.get(index);
                    } else {
                        time = timeList.get(timeList.size() - 1);
                    }
                    // A null string falls back to the current time. Otherwise the seconds are
                    // multiplied by 1000 to get Joda milliseconds and shown as yy/MM/dd.
                    long timeStamp = System.currentTimeMillis();
                    if (time != null) {
                        timeStamp = Long.parseLong(time) * 1000;
                    }
                    return new DateTime(timeStamp).toString("yy/MM/dd");
                }
            });

            chart.setOnMarkerViewSetText(new MultipleMarkView.OnSetTextListener() {
                @Override
                @NotNull
                public CharSequence onSetLeftText(@Nullable Entry e, @Nullable Highlight highlight) {
                    // Returns empty when there is no entry or the x is beyond timeList.
                    if (e == null || timeList == null || timeList.size() <= (int) e.getX()) {
                        return "";
                    }
                    int valueIndex = Math.abs((int) e.getX());
                    String time = timeList.get(valueIndex);
                    DateTime dateTime = new DateTime(Long.parseLong(time) * 1000);
                    // The year goes on the first line, then the month padded to two digits and the
                    // day unpadded, so 5 March gives the year, a newline and 03/5.
                    return dateTime.getYear() + "\n" + (dateTime.getMonthOfYear() >= 10 ? "" + dateTime.getMonthOfYear() : "0" + dateTime.getMonthOfYear()) + "/" + dateTime.getDayOfMonth();
                }

                @Override
                @NotNull
                public CharSequence onSetRightText(@Nullable Entry e, @Nullable Highlight highlight) {
                    if (e == null) {
                        return "";
                    }
                    int index = (int) e.getX();
                    int valueIndex = Math.abs(index);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    if (jinzhiCheckBox.isChecked() && jinzhiArray != null && jinzhiArray.size() > valueIndex) {
                        spannableStringBuilder.append(titles[0]);
                        // The span is set before the amount is appended, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text out of it, so only
                        // the title is colored.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        double jinzhiValue = jinzhiArray.get(valueIndex);
                        if (jinzhiValue >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(jinzhiValue));
                        } else {
                            spannableStringBuilder.append(" -$")
                                    .append(DoubleUtil.format2DecimalAndSetComma(Math.abs(jinzhiValue)));
                        }
                    }
                    if (yeCheckBox.isChecked() && yeArray != null && yeArray.size() > valueIndex) {
                        if (spannableStringBuilder.length() > 0) {
                            spannableStringBuilder.append("\n");
                        }
                        // The span starts at the current length so that only this title is
                        // colored, not the lines before it.
                        int start = spannableStringBuilder.length();
                        spannableStringBuilder.append(titles[1]);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        double yeValue = yeArray.get(valueIndex);
                        if (yeValue >= 0) {
                            spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(yeValue));
                        } else {
                            spannableStringBuilder.append(" -$")
                                    .append(DoubleUtil.format2DecimalAndSetComma(Math.abs(yeValue)));
                        }
                    }
                    // Matches scatter source entries by the exact int x. Their y values were
                    // overwritten earlier, but their data beans are unchanged and supply the
                    // amounts.
                    for (Entry entry : scatterEntities != null ? scatterEntities : new ArrayList<Entry>()) {
                        if (entry.getX() == index) {
                            DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean entryData = (DayAccountBalanceAndEquityResponse.DepositAndWithdrawListBean) entry.getData();
                            if (chujinCheckBox.isChecked() && entryData.getWithdraw() > 0) {
                                if (spannableStringBuilder.length() > 0) {
                                    spannableStringBuilder.append("\n");
                                }
                                int start = spannableStringBuilder.length();
                                spannableStringBuilder.append(ResUtils.getString(R.string.cj));
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(entryData.getWithdraw()));
                            }
                            if (rujinCheckBox.isChecked() && entryData.getDeposit() > 0) {
                                if (spannableStringBuilder.length() > 0) {
                                    spannableStringBuilder.append("\n");
                                }
                                int start = spannableStringBuilder.length();
                                spannableStringBuilder.append(ResUtils.getString(R.string.rj));
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.white_80)), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.append(" $").append(DoubleUtil.format2DecimalAndSetComma(entryData.getDeposit()));
                            }
                        }
                    }
                    return spannableStringBuilder;
                }
            }, R.layout.widget_multi_markview);
            //入金存在的时候需要偏移
            chart.setTopOffset(getMarkerTopOffset());

            chart.getXAxis().setDrawLabels(true);
            chart.getAxisLeft().setValueFormatter((v, axisBase) -> formatYAxisLabel(v, axisBase));
            // Pairs with the -0.5 axis minimum set in initChart.
            chart.getXAxis().setAxisMaximum(combinedData.getXMax() + 0.5f);
            //设置数据
            chart.setData(combinedData);
            // Six left labels cover the five steps computed in setMaxMin.
            chart.getAxisLeft().setLabelCount(6);
            //重设X轴的label数目
            invalidateWithLabelCounts(timeList != null ? timeList.size() : 0, 5);
            chart.postInvalidateOnAnimation();
        }
    }
}
