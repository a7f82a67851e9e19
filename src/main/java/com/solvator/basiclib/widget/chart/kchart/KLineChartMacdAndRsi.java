/*
 * Draws a MACD or RSI indicator panel for a list of candle models on a combined chart from the
 * MPAndroidChart library. beforDraw walks the whole candle list, carrying running EMA, DEA and
 * MACD state from one candle to the next. It fills entry and color lists that the chart data sets
 * already wrap. reallyDraw then notifies those sets, builds the combined data once and positions
 * the view. refreshLast keeps the indicators current as the newest candle changes or a new one is
 * appended, reusing the state snapshot taken before the last candle. setLineType and setDigit
 * switch axis ranges, data sets, label formatting and precision between the two indicator modes.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.RealPriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.chart.markerView.TimeMarkerView;
import com.solvator.widget.chart.FMCustomCombinedChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLineChartMacdAndRsi extends KBaseChart {
    /**
     * Created lazily on the first reallyDraw and attached as the chart's marker; setDigit updates
     * its precision once it exists.
     */
    private RealPriceMarkerView realPriceMarkerView;
    private TimeMarkerView timeMarkerView;
    //macd的短期的均线
    private static final int EMASHORT = 12;
    // macd长期均线
    private static final int EMALONG = 26;
    // 计算macd的DEA的周期
    private static final int EDADAY = 9;
    // rsi的周期
    private static final int RSIDAY = 14;
    // 顶部显示指标名称的文字
    private TextView indexTop;
    /**
     * These data objects are built once in setupSettingParameter and kept for the view's lifetime;
     * redraws change only the contents of the entry lists below.
     */
    private LineData lineData;
    private LineDataSet lineDataSetTop, lineDataSetBot;
    private BarData barData;
    private BarDataSet barDataSet;
    /**
     * In MACD mode this holds the EMA difference (short minus long) per candle; in RSI mode it
     * holds the RSI line. Its x values equal the candle index.
     */
    private List<Entry> lineEntriesTop = new ArrayList<Entry>();
    /**
     * DEA values per candle, used only in MACD mode; the data set wrapping it is attached to
     * lineData only while the type is MACD.
     */
    private List<Entry> lineEntriesBot = new ArrayList<Entry>();
    /**
     * MACD histogram bars, one per candle in MACD mode; stays empty in RSI mode.
     */
    private ArrayList<BarEntry> lastEntries = new ArrayList<>();
    /**
     * One bar color per candle, parallel to kChartList, chosen by the sign of that candle's MACD.
     * It is filled in both modes.
     */
    private List<Integer> colors = new ArrayList<>();
    private boolean isChangeDataSet;
    /**
     * Running indicator state after the most recent candle, passed into getEMA and getDEA as the
     * previous value for the next candle.
     */
    private double lastEMAShort;
    private double lastEMALong;
    private double lastDEA;
    private double lastMACD;

    /**
     * Snapshot of the running state as it was before the most recent candle. refreshLast restarts
     * from here so that recomputing the same last candle does not feed its own earlier result back
     * in.
     */
    private double lastEMAShort2;
    private double lastEMALong2;
    private double lastDEA2;
    private double lastMACD2;

    public KLineChartMacdAndRsi(Context context) {
        this(context, null);
    }

    public KLineChartMacdAndRsi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KLineChartMacdAndRsi(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineType = KLineType.MACD;
        // The layout must be inflated and combinedChart assigned before setupSettingParameter,
        // which configures that chart and its axes.
        LayoutInflater.from(mContext).inflate(R.layout.view_k_bar_chart, this);
        combinedChart = (FMCustomCombinedChart) this.findViewById(R.id.combined_chart);
        indexTop = (TextView) findViewById(R.id.index_top);
        setupSettingParameter();
        registerKAndroidChart(true);
    }

    @Override
    protected void afterDraw() {

    }

    /**
     * Rebuilds every indicator series from scratch for the current kChartList; returns without
     * touching anything when the list is null or empty.
     */
    @Override
    protected void beforDraw() {
        if (kChartList == null || kChartList.size() <= 0)
            return;
        // Duplicates are removed before len is taken, so all the per-candle lists built below
        // match the cleaned list's size.
        HistoryResponseHelper.INSTANCE.distinctByKLineData(kChartList);
        // The lists are cleared, not replaced, because the data sets created in
        // setupSettingParameter hold these same list objects.
        lastEntries.clear();
        xAxisValue.clear();
        chartXValue.clear();
        lineEntriesTop.clear();
        lineEntriesBot.clear();
        int len = kChartList.size();
        // All state restarts at zero, so the first candle's EMA, DEA and MACD are computed with
        // zero as the previous value.
        lastEMAShort = 0;
        lastEMALong = 0;
        lastDEA = 0;
        lastMACD = 0;
        lastEMAShort2 = 0;
        lastEMALong2 = 0;
        lastDEA2 = 0;
        lastMACD2 = 0;

        colors.clear();
        for (int i = 0; i < len; i++) {
            SymnbolKLineModel dataItem = kChartList.get(i);
            // getTimeRang is read as seconds and scaled to milliseconds for the label; chartXValue
            // keeps the raw value for the chart's x axis.
            xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(dataItem.getTimeRang()) * 1000)));
            chartXValue.add(dataItem.getTimeRang());
            // The snapshot is taken before computing candle i, so once the loop ends the "2"
            // fields hold the state after candle len-2, ready for refreshLast.
            lastEMAShort2 = lastEMAShort;
            lastEMALong2 = lastEMALong;
            lastDEA2 = lastDEA;
            lastMACD2 = lastMACD;
            // The DIF value (short EMA minus long EMA) feeds getDEA, and DIF together with DEA
            // feeds getMACD; the order of these four calls matters because each uses the previous
            // result.
            lastEMAShort = getEMA(i, EMASHORT, lastEMAShort);
            lastEMALong = getEMA(i, EMALONG, lastEMALong);
            lastDEA = getDEA(i, EDADAY, lastEMAShort - lastEMALong, lastDEA);
            lastMACD = getMACD(lastEMAShort - lastEMALong, lastDEA);
            if (lastMACD >= 0) {
                colors.add(candleIncreaseColor);
            } else {
                colors.add(candleDecreaseColor);
            }
            // The MACD chain is computed in both modes so the snapshot fields stay valid for
            // refreshLast even while RSI is shown.
            if (lineType == KLineType.MACD) {
                lastEntries.add(new BarEntry(i, (float) lastMACD));
                lineEntriesBot.add(new Entry(i, (float) lastDEA));
                lineEntriesTop.add(new Entry(i, (float) (lastEMAShort - lastEMALong)));
            } else {
                // RSI needs RSIDAY earlier candles: with RSIDAY 14, indices 0 to 13 get a
                // zero-valued placeholder and index 14 is the first real RSI point. The
                // placeholders keep each entry's x equal to its candle index.
                if (i >= RSIDAY) {
                    double rsiDayValue = getRSI(i, RSIDAY);
                    lineEntriesTop.add(new Entry(i, (float) rsiDayValue));
                } else {
                    lineEntriesTop.add(new Entry(i, 0, false));
                }
            }
        }
        // Only the top line's color depends on the type. In MACD mode the DEA data set is put back
        // into lineData if setLineType removed it earlier.
        if (lineType == KLineType.MACD) {
            setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_ccd25400));
            if (!lineData.getDataSets().contains(lineDataSetBot))
                lineData.addDataSet(lineDataSetBot);
        } else {
            setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_e8bd10));
        }

        barDataSet.setColors(colors);
    }

    @Override
    public Chart getChart() {
        return combinedChart;
    }

    /**
     * Enables the axis zero line in MACD mode and stores the index the view should scroll to on
     * the next reallyDraw before delegating to the base initData.
     */
    public void initData(List<SymnbolKLineModel> datas, String period,
                         String hint, long toXIndex) {
        if (lineType == KLineType.MACD) {
            rightAxis.setDrawZeroLine(true);
            rightAxis.setZeroLineWidth(1f);
        }
        this.toXIndex = (int) toXIndex;
        super.initData(datas, period, hint);
    }



    /**
     * Changes the entry in place; the new value shows only after its data set is notified, as
     * reallyDraw does.
     */
    private void resetLastEntry(Entry entry, float value) {
        entry.setY(value);
    }

    /**
     * Pushes the already built entry lists to the chart. It is synchronized so the notify, data
     * and viewport steps do not interleave with another call on this instance.
     */
    @Override
    protected synchronized void reallyDraw() {
        // The data sets recompute their min and max from the shared lists that beforDraw or
        // refreshLast changed.
        barDataSet.notifyDataSetChanged();
        lineDataSetTop.notifyDataSetChanged();
        lineDataSetBot.notifyDataSetChanged();
        // The combined data is built only while data is null, so the lineType at that first call
        // decides whether the MACD bars are part of it.
        if (data == null) {
            data = new CombinedData();
            if (lineType == KLineType.MACD) {
                data.setData(barData);
            }
            data.setData(lineData);
        }
        combinedChart.setXAxisValue(chartXValue);
        if (lineType == KLineType.MACD) {
            indexTop.setText("MACD(12,26,9)");
        } else {
            indexTop.setText("RSI(14,70,30)");
        }
        // Both markers are created once; the time marker keeps the xAxisValue and kChartList
        // references it was given, while setTimeRange runs on every draw.
        if (realPriceMarkerView == null) {
            realPriceMarkerView = new RealPriceMarkerView(getContext(), getResources().getColor(R.color.color_585858), getResources().getColor(R.color.color_585858), digit);
            realPriceMarkerView.setPosition(IMarker.MarkerPosition.RIGHT);
            combinedChart.setMarker(realPriceMarkerView);
        }
        if (timeMarkerView == null) {
            timeMarkerView = new TimeMarkerView(getContext(), xAxisValue, kChartList);
            timeMarkerView.setChartView(combinedChart);
            timeMarkerView.setPosition(IMarker.MarkerPosition.BOTTOM);
            combinedChart.setVerticalMarker(timeMarkerView);
        }
        timeMarkerView.setTimeRange(timeRange);
        // 必须保证notifyData在addDataSet之后执行,不然addDataSet得到的是空数据
        lineData.notifyDataChanged();
        data.notifyDataChanged();
        // Adds a quarter of a slot after the last point, e.g. a last index of 99 gives an axis
        // maximum of 99.25, so the final bar is not clipped.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);
        // The second argument tells the chart whether it had no data before this call, i.e.
        // whether this is the first draw.
        combinedChart.setData(data, combinedChart.getData() == null);
        resetDefaultMaxXCount();
        // A pending scroll target is used once: after moving the view it is set to -1 so later
        // redraws keep the user's position. A target of 0 does not move the view.
        if (toXIndex > 0) {
            stopDeceleration();
            moveViewTox(false, this.toXIndex, -20, 0);
            this.toXIndex = -1;
        }
        combinedChart.invalidate();
    }

    /**
     * Updates the indicators for the newest candle. It expects beforDraw to have built the entry,
     * color and snapshot state for the current kChartList.
     */
    @Override
    public void refreshLast(SymnbolKLineModel symbolKLineModel, boolean create, List<SymnbolKLineModel> fragments) {
        if(kChartList.size()<1)
            return;
        // When create is false the incoming model replaces the last candle and its formatted
        // label; chartXValue is left as it is.
        if (!create) {
            kChartList.remove(kChartList.size() - 1);
            kChartList.add(symbolKLineModel);
            xAxisValue.remove(xAxisValue.size() - 1);
            xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(symbolKLineModel.getTimeRang()) * 1000)));
        }
        // The last candle is recomputed from the snapshot, not from the current state. For
        // example, with candles 0 to 2, the snapshot holds the state after candle 1, so every
        // update of candle 2 starts from the same base.
        int entryIndex = kChartList.size()-1;
        lastEMAShort = getEMA(entryIndex, EMASHORT, lastEMAShort2);
        lastEMALong = getEMA(entryIndex, EMALONG, lastEMALong2);
        lastDEA = getDEA(entryIndex, EDADAY, lastEMAShort - lastEMALong, lastDEA2);
        lastMACD = getMACD(lastEMAShort - lastEMALong, lastDEA);

        // The last color is replaced rather than appended, keeping colors the same length as the
        // candle list.
        colors.remove(colors.size() - 1);
        if (lastMACD >= 0)
            colors.add(candleIncreaseColor);
        else
            colors.add(candleDecreaseColor);
        // The existing last entries are changed in place; in RSI mode a last index below RSIDAY
        // keeps its placeholder.
        if (lineType == KLineType.MACD) {
            resetLastEntry(lastEntries.get(lastEntries.size()-1), (float) lastMACD);
            resetLastEntry(lineEntriesBot.get(lineEntriesBot.size()-1), (float) lastDEA);
            resetLastEntry(lineEntriesTop.get(lineEntriesTop.size()-1), (float) (lastEMAShort - lastEMALong));
        } else {
            if (entryIndex >= RSIDAY) {
                double rsiDayValue = getRSI(entryIndex, RSIDAY);
                // 更新最后一个entry对象,假装添加一个新的entry
                resetLastEntry(lineEntriesTop.get(lineEntriesTop.size()-1), (float) rsiDayValue);
            }
        }

        // With create true, the block above has just recomputed the previous last candle; now the
        // new model is appended and computed as a further step.
        if (create) {
            kChartList.add(symbolKLineModel);
            chartXValue.add(symbolKLineModel.getTimeRang());
            xAxisValue.add(DateUtils.formatDateTime(new Date(Long.valueOf(symbolKLineModel.getTimeRang()) * 1000)));
            int len = kChartList.size();
            // The state after the previous last candle becomes the snapshot, so later non-create
            // updates of the new candle restart from it.
            lastEMAShort2=lastEMAShort;
            lastEMALong2=lastEMALong;
            lastDEA2=lastDEA;
            lastMACD2=lastMACD;
            // kChartList.size() - 1 equals len - 1 here, the index of the candle just appended.
            lastEMAShort =getEMA(kChartList.size() - 1, EMASHORT, lastEMAShort);
            lastEMALong = getEMA(kChartList.size() - 1, EMALONG, lastEMALong);
            lastDEA = getDEA(kChartList.size() - 1, EDADAY, lastEMAShort - lastEMALong, lastDEA);
            lastMACD = getMACD(lastEMAShort - lastEMALong, lastDEA);
            if (lastMACD >= 0) {
                colors.add(candleIncreaseColor);
            } else {
                colors.add(candleDecreaseColor);
            }
            // New entries use len - 1 as x, matching the candle index, with the same RSIDAY
            // placeholder rule as beforDraw.
            if (lineType == KLineType.MACD) {
                lastEntries.add(new BarEntry(len-1, (float) lastMACD));
                lineEntriesBot.add(new Entry(len-1, (float) lastDEA));
                lineEntriesTop.add(new Entry(len-1, (float) (lastEMAShort - lastEMALong)));
            } else {
                if (len - 1 >= RSIDAY) {
                    double rsiDayValue = getRSI(len-1, RSIDAY);
                    lineEntriesTop.add(new Entry(len-1, (float) rsiDayValue));
                } else {
                    lineEntriesTop.add(new Entry(len-1, 0, false));
                }
            }
        }
    }

    /**
     * Overrides the precision set by the base: RSI always shows 2 decimals, while MACD shows one
     * more than requested, e.g. 4 becomes 5.
     */
    @Override
    public void setDigit(int digit) {
        super.setDigit(digit);
        if (lineType == KLineType.RSI) {
            this.digit = 2;
        } else {
            this.digit = digit + 1;
        }
        if (realPriceMarkerView != null)
            realPriceMarkerView.setDigital(this.digit);
        if (lineType == KLineType.RSI) {
            // The RSI formatter compares each value with the first entry of the right axis, the
            // lowest label drawn.
            yAxisValueFormatter = (new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    String value = StringUtils.getStringByDigits(v, KLineChartMacdAndRsi.this.digit);
                    // A label whose value equals rightAxis.mEntries[0] gets a leading space.
                    if (rightAxis.mEntries[0] == v) {
                        value = " " + value;
                    }
                    return value;
                }
            });
        } else {
            yAxisValueFormatter = (new IAxisValueFormatter() {
                public String getFormattedValue(float v, AxisBase axisBase) {
                    return StringUtils.getStringByDigits(v, KLineChartMacdAndRsi.this.digit);
                }
            });
        }
        rightAxis.setValueFormatter(yAxisValueFormatter);
        combinedChart.invalidate();
    }

    /**
     * Switching to RSI fixes both axes to 0..100, drops the zero line and the DEA line, and draws
     * guide lines at 70 and 30. In MACD mode, beforDraw attaches the DEA line again.
     */
    public void setLineType(KLineType lineType) {
        this.lineType = lineType;
        if (lineType == KLineType.RSI) {
            rightAxis.setAxisMaximum(100);
            rightAxis.setAxisMinimum(0);
            leftAxis.setAxisMaximum(100);
            leftAxis.setAxisMinimum(0);
            rightAxis.setDrawZeroLine(false);
            lineData.removeDataSet(lineDataSetBot);
            yAxisValueFormatter = (new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float v, AxisBase axisBase) {
                    String value = StringUtils.getStringByDigits(v, KLineChartMacdAndRsi.this.digit);
                    // This formatter replaces the one installed by setDigit and pads the lowest
                    // label with three spaces instead of one.
                    if (rightAxis.mEntries[0] == v) {
                        value = "   " + value;
                    }
                    return value;
                }
            });
            rightAxis.setValueFormatter(yAxisValueFormatter);
            // Two forced labels on a 0..100 axis place labels at 0 and 100.
            rightAxis.setLabelCount(2, true);
            // Existing limit lines are removed first so repeated calls do not stack duplicates.
            rightAxis.removeAllLimitLines();
            setLimitLines();
        } else if (!lineData.getDataSets().contains(lineDataSetBot))
            lineData.removeDataSet(lineDataSetBot);
    }

    @Override
    public void setOnChartGestureListener(
            OnChartGestureListener onChartGestureListener) {
        combinedChart.setOnChartGestureListener(onChartGestureListener);
    }

    public void setTopTextPadding(int l, int t, int r, int b) {
        indexTop.setPadding(l, t, r, b);
    }

    /**
     * Adds two dashed guide lines at the RSI levels 70 and 30, labeled on their right and drawn in
     * the grid color.
     */
    private void setLimitLines() {
        LimitLine limitLineUp = new LimitLine(70, "70.00");
        limitLineUp.setLineWidth(1f);
        limitLineUp.enableDashedLine(5f, 3f, 0f);
        limitLineUp.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        limitLineUp.setTextSize(10f);
        limitLineUp.setTextStyle(Paint.Style.FILL);
        limitLineUp.setLineColor(candleGridColor);
        rightAxis.addLimitLine(limitLineUp);

        LimitLine limitLineDown = new LimitLine(30, "30.00");
        limitLineDown.setLineWidth(1f);
        limitLineDown.enableDashedLine(5f, 3f, 0f);
        limitLineDown.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
        limitLineDown.setTextSize(10f);
        limitLineDown.setTextStyle(Paint.Style.FILL);
        limitLineDown.setLineColor(candleGridColor);
        rightAxis.addLimitLine(limitLineDown);
    }

    /**
     * Sets up chart behavior, axes and the data objects that later draws reuse. Highlighting
     * follows drag only, tap highlighting is off, and Y scaling is allowed while Y dragging is
     * not.
     */
    protected void setupSettingParameter() {
        yAxisValueFormatter = (new IAxisValueFormatter() {
            public String getFormattedValue(float v, AxisBase axisBase) {
                return StringUtils.getStringByDigits(v, KLineChartMacdAndRsi.this.digit);
            }
        });
        combinedChart.setDescription(null);
        combinedChart.setLogEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setScaleYEnabled(true);
        combinedChart.setClickable(false);
        combinedChart.setExtraTopOffset(0);
        combinedChart.setNoDataText("");
        combinedChart.setNoDataText("");
        combinedChart.setAutoScaleMinMaxEnabled(true);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setDragOffsetX(20);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.setDragYEnabled(false);
        //高亮的触发是由每移动多大的距离,如果直接点击是死也触发不了
        combinedChart.setHighlightPerTapEnabled(false);
        combinedChart.setHighlightPerDragEnabled(true);
        // 设置图表中子图的渲染顺序
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER});
        // Builds a free-drawn marker of the current markerType on each request, plotted against
        // the right axis and tagged with graphId.
        combinedChart.setTouchToBeMarkerListener(new ITouchToBeMarker() {

            @Override
            public YAxis.AxisDependency getAxisDependency() {
                return YAxis.AxisDependency.RIGHT;
            }

            @Override
            public IFreeMarker getMarker() {
                IFreeMarker marker = null;
                if (markerType == IFreeMarker.FreeMarkerType.Text) {
                    marker = new DrawTextMarker(mContext,
                            combinedChart, markerLineColor,
                            mMarkerText);
                } else if (markerType == IFreeMarker.FreeMarkerType.Slash) {
                    marker = new SlashFreeMarker(markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Vertical) {
                    marker = new LineFreeMarker(combinedChart,
                            IFreeMarker.FreeMarkerType.Vertical, markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Horizontal) {
                    marker = new LineFreeMarker(combinedChart,
                            IFreeMarker.FreeMarkerType.Horizontal, markerLineColor);
                }
                marker.setId(graphId);
                return marker;
            }

        });
        combinedChart.setIsDrawOther(false);
        // The right axis carries all values and labels; two forced labels mark the range ends and
        // the zero line is on by default for MACD.
        rightAxis = combinedChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setZeroLineWidth(1f);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setZeroLineColor(candleGridColor);
        rightAxis.setGridColor(candleGridColor);
        rightAxis.setDrawLabels(true);
        rightAxis.setLabelCount(2, true);
        rightAxis.setDrawTopYLabelEntry(true);
        rightAxis.setDrawLimitLinesBehindData(true);
        rightAxis.setSpaceBottom(10);
        rightAxis.setValueFormatter(yAxisValueFormatter);// 对Y轴上的值进行格式化输出
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridLineWidth(1f);
        rightAxis.enableGridDashedLine(5f, 3f, 0f);

        // The left axis is disabled, so its fixed 60 width and other settings take effect only if
        // it is enabled again.
        leftAxis = combinedChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(candleGridColor);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setMinWidth(60f);
        leftAxis.setMaxWidth(60f);
        leftAxis.setEnabled(false);
        rightAxis.enableGridDashedLine(5f, 3f, 0f);
        xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(candleGridColor);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineWidth(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);// 对X轴上的值进行格式化输出
        xAxis.setDrawFirstLabel(false);
        xAxis.setDrawLastLabel(false);
        xAxis.enableGridDashedLine(5f, 3f, 0f);
        xAxis.setSkipLabels(true);
        // Only the top line is attached here. The DEA line waits until beforDraw runs in MACD
        // mode.
        lineData = new LineData();
        lineDataSetTop = new LineDataSet(lineEntriesTop, "line-data5");
        lineDataSetTop.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineData.addDataSet(lineDataSetTop);
        // The data sets wrap the entry list objects directly, which is why beforDraw and
        // refreshLast edit those lists instead of creating new ones.
        lineDataSetBot = new LineDataSet(lineEntriesBot, "line-data20");
        lineDataSetBot.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barData = new BarData();
        // Bars take 0.55 of each x slot, leaving a gap between neighboring histogram bars.
        barData.setBarWidth(0.55f);
        barDataSet = new BarDataSet(lastEntries, "Bar");
        barData.addDataSet(barDataSet);
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barDataSet.setBarBorderWidth(0);
        barDataSet.setDrawValues(false);
        // Bar highlighting is turned off at both the set and data level, so only the top line
        // shows the dashed highlight cross.
        barDataSet.setHighLightAlpha(255);
        // 在图表中添加数据时，图表高亮显示关联到所有关联数据,默认情况下所有线和值都是突出显示
        barData.setHighlightEnabled(false);
        barDataSet.setHighlightEnabled(false);
        lineDataSetTop.setDrawHorizontalHighlightIndicator(true);
        lineDataSetTop.setHighLightColor(candleGridColor);
        // 当图表中的某些值是突出显示时，图表数据集的突出颜色
        lineDataSetTop.setHighlightEnabled(true);
        lineDataSetTop.setHighLightColor(getResources().getColor(R.color.color_585858));
        lineData.setHighlightEnabled(true);
        lineDataSetTop.setHighlightLineWidth(1f);
        lineDataSetTop.enableDashedHighlightLine(10f, 5f, 0f);
        barDataSet.setHighlightEnabled(false);
        barData.setHighlightEnabled(false);
        lineDataSetBot.setHighlightEnabled(false);
        setLineDataSetAttr(lineDataSetTop, getResources().getColor(R.color.color_ccd25400));
        setLineDataSetAttr(lineDataSetBot, getResources().getColor(R.color.color_8d44ad));
    }

    /**
     * Applies the shared line style: 1 pixel wide, cubic Bezier curves, and no circles or value
     * text, so the circle colors set here do not appear.
     */
    private void setLineDataSetAttr(LineDataSet lineDataSet, int lineColor) {
        // 每一个dataset就是一条线，不是k线中的一条线
        lineDataSet.setColor(lineColor);// 设置线条的颜色
        lineDataSet.setLineWidth(1f); // 设置线宽
        lineDataSet.setCircleColor(Color.rgb(240, 238, 70));// 转折点的颜色
        lineDataSet.setCircleRadius(5f);
        lineDataSet.setFillColor(Color.rgb(240, 238, 70));
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 对折线图设置为曲线
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);// 不显示数值
    }
}
