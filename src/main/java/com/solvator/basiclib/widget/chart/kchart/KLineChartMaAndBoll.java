/*
 * Draws a candlestick chart that can also show moving-average lines, Bollinger band lines or a
 * close-price polyline, plus a last-price or open/close limit line and legend text. Drawing runs
 * in three steps: beforDraw rebuilds every candle and indicator entry list from kChartList,
 * reallyDraw attaches the data sets the current lineType and candle count allow, and afterDraw
 * writes the legend. During live updates refreshLast patches or appends the last candle, then
 * recalculates only the tail of each indicator list instead of rebuilding them. The entry lists
 * are the very lists the data sets were built on in setupSettingParameter, so every change to them
 * is drawn after the next notifyDataSetChanged and reallyDraw. setupSettingParameter must run
 * before any other call; the constructor does this.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.FMYAxisRightRenderer;
import com.solvator.basiclib.widget.chart.RealPriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.chart.markerView.LimitLinePriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.TimeMarkerView;
import com.solvator.widget.chart.FMCustomCombinedChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fills in the beforDraw, reallyDraw and afterDraw draw hooks. Every line and candle set is
 * plotted against the right Y axis.
 */
public class KLineChartMaAndBoll extends KBaseChart {
    /**
     * Each offset is one less than the period shown in the legend, and an average at index i
     * covers i - offset through i. A line's first point therefore sits at x equal to its offset:
     * MA(5) starts at x = 4 and MA(66) at x = 65.
     */
    private static int MA5 = 4;
    private static int MA10 = 9;
    private static int MA14 = 13;
    private static int MA20 = 19;
    private static int MA66 = 65;
    /**
     * One window offset serves all three band lines. The middle band is the plain average over the
     * same window, and the legend reads BOLL(20).
     */
    private static int BOLLN = 19;

    /**
     * Close price per candle with x equal to the candle index. Filled only in POLYLINE mode.
     */
    private List<Entry> polyLineEntries = new ArrayList<>();
    /**
     * These lists are only cleared and added to, never replaced, because each one is the backing
     * list of a LineDataSet created in setupSettingParameter.
     */
    private List<Entry> lineEntriesMa5 = new ArrayList<>();
    private List<Entry> lineEntriesMa10 = new ArrayList<>();
    private List<Entry> lineEntriesMa14 = new ArrayList<>();
    private List<Entry> lineEntriesMa20 = new ArrayList<>();
    private List<Entry> lineEntriesMa66 = new ArrayList<>();
    /**
     * The three band lists are filled together, so they always hold entries at the same x
     * positions.
     */
    private List<Entry> lineEntriesTopBoll = new ArrayList<>();
    private List<Entry> lineEntriesMidBoll = new ArrayList<>();
    private List<Entry> lineEntriesBotBoll = new ArrayList<>();

    private LineDataSet polyLineDataSet;
    private LineDataSet lineDataSetMa5;
    private LineDataSet lineDataSetMa10;
    private LineDataSet lineDataSetMa14;
    private LineDataSet lineDataSetMa20;
    /**
     * Draws lineEntriesMa66 and is shown or hidden by the showMA60 flag.
     */
    private LineDataSet lineDataSetMa60;
    private LineDataSet lineDataSetTopBoll;
    private LineDataSet lineDataSetMidBoll;
    private LineDataSet lineDataSetBotBoll;


    /**
     * A single LineData container reused on every draw. reallyDraw empties it and then re-adds
     * only the sets the current mode needs.
     */
    private LineData lineData;
    /**
     * Holds only the candle set, which wraps lastEntries.
     */
    private CandleData candleData;
    private com.github.mikephil.charting.data.CandleDataSet set;
    /**
     * Scratch value: each refresh method overwrites it with the list size before it makes any
     * change.
     */
    private int lineSize;


    /**
     * True only for the duration of setLineType's redraw. It forces combinedChart.setData to take
     * the data as new when the mode changes.
     */
    private boolean isChangeDataSet;
    /**
     * One limit line shared by setHighLight (last close) and setOpenCloseLimit (close price).
     * Whichever of the two runs first creates it and adds it to the right axis.
     */
    private LimitLine priceLimitLine;
    private LimitLinePriceMarkerView limitLinePriceMarkerView;
    private RealPriceMarkerView realPriceMarkerView;
    private TimeMarkerView timeMarkerView;
    /**
     * indexTop shows the MA legend and indexBot shows the band legend.
     */
    private TextView indexTop;
    private TextView indexBot;

    public KLineChartMaAndBoll(Context context) {
        this(context, null);
    }

    public KLineChartMaAndBoll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * lineType starts as NONE, so only candles are drawn until setKLineType or setLineType picks
     * an indicator mode.
     */
    public KLineChartMaAndBoll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(mContext).inflate(R.layout.view_k_bar_chart, this);
        combinedChart = (FMCustomCombinedChart) findViewById(R.id.combined_chart);
        indexTop = (TextView) findViewById(R.id.index_top);
        indexBot = (TextView) findViewById(R.id.index_bot);

        indexBot.setVisibility(VISIBLE);

        // Must run after combinedChart is looked up, because it configures that chart and creates
        // every data set.
        setupSettingParameter();
        lineType = KLineType.NONE;
        setCaculateYLables(true);
        registerKAndroidChart(true);
    }

    /**
     * One candle per kChartList item, at x equal to its index. Each candle is tagged with its time
     * range string so refreshLast can tell whether a tick updates the last candle or starts a new
     * one.
     */
    private ArrayList<CandleEntry> lastEntries = new ArrayList<>();
    // 是否显示ma5
    private boolean showMA5 = true;
    // 是否显示ma10
    private boolean showMA10;
    // 是否显示ma14
    private boolean showMA14;
    // 是否显示ma20
    private boolean showMA20;
    // 是否显示ma60
    private boolean showMA60;

    // 开盘收盘线
    private boolean outOpenClosePrice = false;
    /**
     * Set from outside. Used only when outOpenClosePrice is on, for the two limit lines and to
     * widen the Y range.
     */
    private double openPrice;
    private double closePrice;
    /**
     * Created on the first call to setOpenCloseLimit and updated in place after that.
     */
    private LimitLine openPriceLimitLine;

    /**
     * 刷新均线最后的值
     *
     * @param list y值集合
     * @param less true、更新前一个并追加一个； false、只更新最后一个
     * @param size 均线周期减一
     */
    private void refreshLineEntries(List<Entry> list, boolean less, int size) {
        // Works only in KMA or KMAANDBOLL mode. In any other mode the list stays as it is.
        lineSize = list.size();
        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            // Here a new candle has just been appended. Example with 30 candles and size 4: the
            // old tail entry is moved to x = 28 and averaged over 24..28, then a new entry at x =
            // 29 averages 25..29.
            if (less) {
                if (kChartList.size() > 1 && lineSize > 0) {
                    Entry lastEntry = list.get(lineSize - 1);
                    lastEntry.setX(kChartList.size() - 2);
                    lastEntry.setY(getAverage(kChartList.size() - 2 - size, kChartList.size() - 2));
                }

                if (kChartList.size() > 0) {
                    if (lineSize > 0) {
                        list.add(new Entry(kChartList.size() - 1, getAverage(kChartList.size() - 1 - size, kChartList.size() - 1)));
                    } else if (kChartList.size() > size) {
                        list.add(new Entry(0, getAverage(0, size)));
                    }
                }
            } else if (kChartList.size() > 0 && lineSize > 0) {
                Entry lastEntry = list.get(lineSize - 1);
                lastEntry.setX(kChartList.size() - 1);
                lastEntry.setY(getAverage(kChartList.size() - 1 - size, kChartList.size() - 1));
            }
        }
    }

    /**
     * Follows the same append-or-update pattern as refreshLineEntries. The list's identity (==)
     * decides the formula: getBollUp for top, getAverage for middle, getBollDown for bottom.
     */
    private void refreshLineEntriesBoll(List<Entry> list, boolean less) {
        lineSize = list.size();
        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            // Runs only in KBOLL or KMAANDBOLL mode.
            if (less) {
                if (kChartList.size() > 1 && lineSize > 0) {
                    Entry lastEntry = list.get(lineSize - 1);
                    lastEntry.setX(kChartList.size() - 2);
                    if (list == lineEntriesTopBoll) {
                        lastEntry.setY(getBollUp(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    } else if (list == lineEntriesMidBoll) {
                        lastEntry.setY(getAverage(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    } else if (list == lineEntriesBotBoll) {
                        lastEntry.setY(getBollDown(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    }
                }

                if (kChartList.size() > 0) {
                    if (lineSize > 0) {
                        if (list == lineEntriesTopBoll) {
                            list.add(new Entry(kChartList.size() - 1, getBollUp(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        } else if (list == lineEntriesMidBoll) {
                            list.add(new Entry(kChartList.size() - 1, getAverage(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        } else {
                            list.add(new Entry(kChartList.size() - 1, getBollDown(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        }
                    } else if (kChartList.size() > BOLLN) {
                        if (list == lineEntriesTopBoll) {
                            list.add(new Entry(0, getBollUp(0, BOLLN)));
                        } else if (list == lineEntriesMidBoll) {
                            list.add(new Entry(0, getAverage(0, BOLLN)));
                        } else if (list == lineEntriesBotBoll) {
                            list.add(new Entry(0, getBollDown(0, BOLLN)));
                        }
                    }
                }
            } else if (kChartList.size() > 1 && lineSize > 0) {
                Entry lastEntry = list.get(lineSize - 1);
                lastEntry.setX(kChartList.size() - 1);
                if (list == lineEntriesTopBoll) {
                    lastEntry.setY(getBollUp(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                } else if (list == lineEntriesMidBoll) {
                    lastEntry.setY(getAverage(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                } else if (list == lineEntriesBotBoll) {
                    lastEntry.setY(getBollDown(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                }
            }
        }
    }


    /**
     * Same append-or-update pattern, but y is the raw close price with no averaging window. Acts
     * only in POLYLINE mode.
     */
    private void refreshPolyLineEntries(List<Entry> list, boolean less) {
        lineSize = list.size();
        if (lineType == KLineType.POLYLINE) {
            if (less) {
                if (kChartList.size() > 1) {
                    // Assumes beforDraw already filled polyLineEntries, because the last entry is
                    // read without a size check.
                    Entry lastEntry = list.get(lineSize - 1);
                    lastEntry.setX(kChartList.size() - 2);
                    lastEntry.setY((float) kChartList.get(kChartList.size() - 2).getClosingQuotation());
                }

                if (kChartList.size() > 0) {
                    if (lineSize > 0) {
                        list.add(new Entry(kChartList.size() - 1, (float) kChartList.get(kChartList.size() - 1).getClosingQuotation()));
                    }
                }
            } else if (kChartList.size() > 0) {
                Entry lastEntry = list.get(lineSize - 1);
                lastEntry.setX(kChartList.size() - 1);
                lastEntry.setY((float) kChartList.get(kChartList.size() - 1).getClosingQuotation());
            }
        }
    }


    @Override
    protected void beforDraw() {
        // With no candles, the method returns and every list keeps its previous contents.
        if (kChartList == null || kChartList.size() <= 0) {
            return;
        }
        lastEntries.clear();
        xAxisValue.clear();
        chartXValue.clear();
        // Only the current mode's lists are cleared. In POLYLINE mode the MA and band lists keep
        // their old entries, and the reverse holds in the other modes.
        if (lineType == KLineType.POLYLINE) {
            polyLineEntries.clear();
        } else {
            lineEntriesMa5.clear();
            lineEntriesMa10.clear();
            lineEntriesMa14.clear();
            lineEntriesMa20.clear();
            lineEntriesMa66.clear();
            lineEntriesTopBoll.clear();
            lineEntriesMidBoll.clear();
            lineEntriesBotBoll.clear();
        }

        int size = kChartList.size();
        for (int i = 0; i < size; i++) {
            SymnbolKLineModel item = kChartList.get(i);
            // If the time range does not parse as a number, that axis label is skipped, but
            // chartXValue and the candle are still added.
            try {
                Long one = Long.valueOf(item.getTimeRang());
                // The time range is in seconds; Date expects milliseconds.
                xAxisValue.add(DateUtils.formatDateTime(new Date(one * 1000)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            chartXValue.add(item.getTimeRang());
            // The constructor takes x, shadow high, shadow low, open, close in that order.
            CandleEntry candle = new CandleEntry(i, (float) item.getHighest(), (float) item.getMinimum(), (float) item.getOpeningQuotation(), (float) item.getClosingQuotation());
            candle.setTimetang(item.getTimeRang());
            lastEntries.add(candle);
            if (lineType == KLineType.POLYLINE) {
                polyLineEntries.add(new Entry(i, (float) item.getClosingQuotation()));
            } else {
                // A line gets points only once i reaches its offset. With 30 candles, MA(5) gets
                // 26 entries, MA(20) gets 11 and MA(66) gets none.
                if (i >= MA5) {
                    lineEntriesMa5.add(new Entry(i, getAverage(i - MA5, i)));
                }
                if (i >= MA10) {
                    lineEntriesMa10.add(new Entry(i, getAverage(i - MA10, i)));
                }
                if (i >= MA14) {
                    lineEntriesMa14.add(new Entry(i, getAverage(i - MA14, i)));
                }
                if (i >= MA20) {
                    lineEntriesMa20.add(new Entry(i, getAverage(i - MA20, i)));
                }
                if (i >= MA66) {
                    lineEntriesMa66.add(new Entry(i, getAverage(i - MA66, i)));
                }
                if (i >= BOLLN) {
                    lineEntriesTopBoll.add(new Entry(i, getBollUp(i - BOLLN, i)));
                    // The middle and bottom entries also carry the candle index as their data
                    // object; the top entries carry none.
                    lineEntriesMidBoll.add(new Entry(i, getAverage(i - BOLLN, i), i));
                    lineEntriesBotBoll.add(new Entry(i, getBollDown(i - BOLLN, i), i));
                }
            }
        }
    }

    @Override
    protected synchronized void reallyDraw() {
        // Clears fixed bounds so the axis auto-scales to the new data. The open/close branch below
        // may fix the bounds again.
        rightAxis.resetAxisMaximum();
        rightAxis.resetAxisMinimum();
        // Recalculates the min, max and count of sets whose backing lists were changed by
        // beforDraw or refreshLast.
        set.notifyDataSetChanged();
        if (lineType == KLineType.POLYLINE) {
            polyLineDataSet.notifyDataSetChanged();
        } else {
            lineDataSetMa5.notifyDataSetChanged();
            lineDataSetMa10.notifyDataSetChanged();
            lineDataSetMa14.notifyDataSetChanged();
            lineDataSetMa20.notifyDataSetChanged();
            lineDataSetMa60.notifyDataSetChanged();
            lineDataSetTopBoll.notifyDataSetChanged();
            lineDataSetMidBoll.notifyDataSetChanged();
            lineDataSetBotBoll.notifyDataSetChanged();
        }

        // Created once, holding the candle data. Later draws reuse it and only swap the line data.
        if (data == null) {
            data = new CombinedData();
            data.setData(candleData);
        }

        combinedChart.setXAxisValue(chartXValue);
        int size = kChartList.size();

        // Emptied first so each mode's sets are re-added from scratch.
        lineData.clearValues();
        if (this.lineType == KLineType.POLYLINE) {
            data.removeDataSet(polyLineDataSet);
        } else {
            data.removeDataSet(lineDataSetTopBoll);
            data.removeDataSet(lineDataSetMidBoll);
            data.removeDataSet(lineDataSetBotBoll);
            data.removeDataSet(lineDataSetMa5);
            data.removeDataSet(lineDataSetMa10);
            data.removeDataSet(lineDataSetMa14);
            data.removeDataSet(lineDataSetMa20);
            data.removeDataSet(lineDataSetMa60);
        }
        // Which MA sets are attached depends on the candle count measured against the offsets, and
        // on each show flag; the contains checks stop duplicates. Example: 20 candles is at least
        // 19 and below 65, so MA(5) through MA(20) may be added but MA(66) is not.
        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            if (size >= MA66) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10) && showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14) && showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa20) && showMA20) {
                    lineData.addDataSet(lineDataSetMa20);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa60) && showMA60) {
                    lineData.addDataSet(lineDataSetMa60);
                }
            } else if (size >= MA20 && size < MA66) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10) && showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14) && showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa20) && showMA20) {
                    lineData.addDataSet(lineDataSetMa20);
                }
            } else if (size >= MA14 && size < MA20) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10) && showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14) && showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }
            } else if (size >= MA10 && size < MA14) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10) && showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
            } else if (size >= MA5 && size < MA10) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
            }
        }

        // The three band sets are attached together once there are at least BOLLN candles.
        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            if (size >= BOLLN) {
                if (!lineData.getDataSets().contains(lineDataSetTopBoll)) {
                    lineData.addDataSet(lineDataSetTopBoll);
                }
                if (!lineData.getDataSets().contains(lineDataSetMidBoll)) {
                    lineData.addDataSet(lineDataSetMidBoll);
                }
                if (!lineData.getDataSets().contains(lineDataSetBotBoll)) {
                    lineData.addDataSet(lineDataSetBotBoll);
                }
            }
        }

        if (lineType == KLineType.POLYLINE && !lineData.getDataSets().contains(polyLineDataSet)) {
            lineData.addDataSet(polyLineDataSet);
        }
        // Recalculates the bounds of the refilled container.
        lineData.notifyDataChanged();

        // In NONE mode lineData is not passed in again. The same object was emptied above, so no
        // lines are drawn.
        if (lineType != KLineType.NONE) {
            data.setData(lineData);
        }

        // Both markers are built once. After that, realPriceMarkerView's precision changes only
        // through setDigit.
        if (realPriceMarkerView == null) {
            realPriceMarkerView = new RealPriceMarkerView(getContext(),
                    getResources().getColor(R.color.color_585858),
                    getResources().getColor(R.color.color_585858), digit);
            realPriceMarkerView.setPosition(IMarker.MarkerPosition.RIGHT);
            combinedChart.setMarker(realPriceMarkerView);
        }
        if (timeMarkerView == null) {
            timeMarkerView = new TimeMarkerView(getContext(), xAxisValue, kChartList);
            timeMarkerView.setChartView(combinedChart);
            combinedChart.setVerticalMarker(timeMarkerView);
            timeMarkerView.setPosition(IMarker.MarkerPosition.BOTTOM);
        }
        // The time range is pushed to the marker on every draw, even though the marker itself is
        // built once.
        timeMarkerView.setTimeRange(timeRange);

        if (kChartList.size() > 0) {
            // In open/close mode the two position lines replace the last-price line.
            if (outOpenClosePrice) {
                setOpenCloseLimit();
            } else {
                int red = this.candleIncreaseColor;
                SymnbolKLineModel lastKLineModel = kChartList.get(kChartList.size() - 1);

                // Close and open are each formatted to the candle's own digits, subtracted, and
                // the difference is formatted again, so the sign is judged at the price's
                // precision. A negative result picks the decrease color; zero or positive keeps
                // the increase color.
                double sub = DoubleUtil.parseDouble(StringUtils.getStringByDigits(
                        DoubleUtil.parseDouble(StringUtils.getStringByDigits(lastKLineModel.getClosingQuotation(), lastKLineModel.getDigits()))
                                - DoubleUtil.parseDouble(StringUtils.getStringByDigits(lastKLineModel.getOpeningQuotation(), lastKLineModel.getDigits())),
                        lastKLineModel.getDigits()));
                if (sub < 0) {
                    red = candleDecreaseColor;
                }
                setHighLight(red);
            }
        }

        data.notifyDataChanged();
        // Pads the right edge by a quarter candle. The left edge is fixed at -0.5 in
        // setupSettingParameter, so the first and last candles are not clipped.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        // Data is handed over as new on the first draw or when the mode has just changed.
        combinedChart.setData(data, combinedChart.getData() == null || isChangeDataSet);

        // Widens the axis so both position prices stay visible, padded by a tenth of the span on
        // each side. Example: open 10, close 12, data range 9..11 gives max 12, min 9, pad 0.3,
        // axis 8.7..12.3.
        if (outOpenClosePrice) {
            float max1 = (float) Math.max(openPrice, closePrice);
            float min1 = (float) Math.min(openPrice, closePrice);
            float max = Math.max(max1, data.getYMax());
            float min = Math.min(min1, data.getYMin());
            float v = Math.abs(max - min) / 10;
            rightAxis.setAxisMaximum(max + v);
            rightAxis.setAxisMinimum(min - v);
        }

        resetDefaultMaxXCount();

        // A pending scroll target is used once and then reset to -1, so later draws do not jump
        // again.
        if (toXIndex > 0) {
            stopDeceleration();
            moveViewTox(false, toXIndex, -20, 0);
            toXIndex = -1;
        }

        // Polyline mode makes candles transparent with zero shadow width and no bars. The candle
        // set stays attached so the thin grey highlight line still tracks taps.
        if (lineType == KLineType.POLYLINE) {
            set.setHighlightLineWidth(0.5f);
            set.setHighLightColor(ResUtils.getColor(R.color.color_7C7C7C));
            set.setDecreasingColor(ResUtils.getColor(R.color.transparent));
            set.setIncreasingColor(ResUtils.getColor(R.color.transparent));
            set.setNeutralColor(ResUtils.getColor(R.color.transparent));
            set.disableDashedHighlightLine();
            set.setShowCandleBar(false);
            set.setShadowWidth(0f);
        }
        this.combinedChart.invalidate();
    }


    @Override
    protected void afterDraw() {
        // Completion runs first, then the legend text is refreshed.
        drawComplete();
        setIndexInfor();
    }

    /**
     * An MA name is listed only when its line has entries and its show flag is on. The colors
     * match the line colors set in setupSettingParameter.
     */
    private void setIndexInfor() {
        SpanUtils spanUtils = new SpanUtils();
        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            if (lineEntriesMa5.size() > 0 && isShowMA5()) {
                spanUtils.append("MA(5)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0e73333));
            }
            if (lineEntriesMa10.size() > 0 && isShowMA10()) {
                spanUtils.append("MA(10)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0ca2973));
            }
            if (lineEntriesMa14.size() > 0 && isShowMA14()) {
                spanUtils.append("MA(14)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0006900));
            }
            if (lineEntriesMa20.size() > 0 && isShowMA20()) {
                spanUtils.append("MA(20)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0625cb7));
            }
            // The MA(66) legend entry is gated by the showMA60 flag.
            if (lineEntriesMa66.size() > 0 && isShowMA60()) {
                spanUtils.append("MA(66)").setForegroundColor(ResUtils.getColor(R.color.color_e061105e));
            }
            indexTop.setText(spanUtils.create());
            indexTop.setVisibility(VISIBLE);
        } else {
            indexTop.setText("");
            indexTop.setVisibility(GONE);
        }
        // The band label is shown only in band modes; indexBot stays visible but empty otherwise.
        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            indexBot.setText("BOLL(20)");
        } else {
            indexBot.setText("");
        }
    }

    /**
     * Shared MA and band style: thin smoothed line, no circles, no value labels, and no
     * highlighting, so taps highlight only candles.
     */
    private void setLineDataSetAttr(LineDataSet set, int color) {
        set.setColor(color);
        set.setLineWidth(1f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
    }

    /**
     * Polyline style: a smoothed line filled below with a drawable, without circles or values.
     */
    private void setPolyLineDataSetAttr(LineDataSet set, int color) {
        set.setColor(color);
        set.setCircleColor(ResUtils.getColor(R.color.color_7C7C7C));
        set.setCircleRadius(2.5f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawFilled(true);
        set.setFillDrawable(ResUtils.getDrawable2(R.drawable.polyline_chart));
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
    }

    @Override
    public void refreshLast(SymnbolKLineModel kLineModel, boolean isNewEntry, List<SymnbolKLineModel> cachSymnbolKLineModels) {
        // kChartList must not be empty here. `last` is captured before any append, and the check
        // near the end relies on that.
        SymnbolKLineModel last = kChartList.get(kChartList.size() - 1);
        // isNewEntry true: a tick with the last candle's time range overwrites its OHLC; any other
        // time range is appended as a new candle.
        if (isNewEntry) {
            if (last.getTimeRang().equals(kLineModel.getTimeRang())) {
                last.setHighest(kLineModel.getHighest());
                last.setOpeningQuotation(kLineModel.getOpeningQuotation());
                last.setMinimum(kLineModel.getMinimum());
                last.setClosingQuotation(kLineModel.getClosingQuotation());
            } else {
                kChartList.add(kLineModel);
            }

            // A label is appended only when it differs from the current last label, so repeated
            // ticks in one period add nothing.
            String date = DateUtils.formatDateTime(new Date(Long.parseLong(kLineModel.getTimeRang()) * 1000));
            if (!xAxisValue.get(xAxisValue.size() - 1).equals(date)) {
                xAxisValue.add(date);
            }
            String timeRang = kLineModel.getTimeRang();
            if (!chartXValue.get(chartXValue.size() - 1).equals(timeRang)) {
                chartXValue.add(timeRang);
            }

        } else {
            // 最新值在最后一根的时间范围内，换值，不能add
            if (last.getTimeRang().equals(kLineModel.getTimeRang())) {
                kChartList.remove(kChartList.size() - 1);
                kChartList.add(kLineModel);
            }
            // x轴一样，替换旧值
            String dateN = DateUtils.formatDateTime(new Date(Long.parseLong(kLineModel.getTimeRang()) * 1000));
            if (xAxisValue.get(xAxisValue.size() - 1).equals(dateN)) {
                xAxisValue.remove(xAxisValue.size() - 1);
                xAxisValue.add(DateUtils.formatDateTime(new Date(Long.parseLong(kLineModel.getTimeRang()) * 1000)));
            }
            if (chartXValue.get(chartXValue.size() - 1).equals(kLineModel.getTimeRang())) {
                chartXValue.remove(chartXValue.size() - 1);
                chartXValue.add(kLineModel.getTimeRang());
            }

        }

        HistoryResponseHelper.INSTANCE.toDealStringList(xAxisValue);
        HistoryResponseHelper.INSTANCE.toDealStringList(chartXValue);

        if (isNewEntry) {
            for (int i = 0; i < cachSymnbolKLineModels.size(); i++) {
                HistoryResponseHelper.INSTANCE.reviewEntryList(lastEntries, cachSymnbolKLineModels.get(i));
            }
        }
        if (lastEntries.size() > 0) {
            int size = lastEntries.size();
            // A new candle gets x = size, the index right after the current last candle.
            if (isNewEntry) {
                CandleEntry candleEntry = lastEntries.get(size - 1);
                if (candleEntry.getTimetang().equals(kLineModel.getTimeRang())) {
                    candleEntry.setHigh((float) kLineModel.getHighest());
                    candleEntry.setOpen((float) kLineModel.getOpeningQuotation());
                    candleEntry.setLow((float) kLineModel.getMinimum());
                    candleEntry.setClose((float) kLineModel.getClosingQuotation());
                } else {
                    CandleEntry candle = new CandleEntry(size, (float) kLineModel.getHighest(), (float) kLineModel.getMinimum(), (float) kLineModel.getOpeningQuotation(), (float) kLineModel.getClosingQuotation());
                    candle.setTimetang(kLineModel.getTimeRang());
                    lastEntries.add(candle);
                }
            } else {
                // Updates in place, and only when the time range matches.
                resetLastCandleEntry(size, kLineModel);
            }
        } else {
            // With no candles yet, the first one is placed at x = 0.
            CandleEntry candle = new CandleEntry(0, (float) kLineModel.getHighest(), (float) kLineModel.getMinimum(), (float) kLineModel.getOpeningQuotation(), (float) kLineModel.getClosingQuotation());
            candle.setTimetang(kLineModel.getTimeRang());
            lastEntries.add(candle);
        }
        HistoryResponseHelper.INSTANCE.toDealStringList(lastEntries);

        // Stays true only when a different time range was appended. Ticks within the same period
        // then recalculate only the tail instead of appending indicator points.
        isNewEntry = isNewEntry && !last.getTimeRang().equals(kLineModel.getTimeRang());
        if (lineType == KLineType.POLYLINE) {
            refreshPolyLineEntries(polyLineEntries, isNewEntry);
        } else {
            refreshLineEntries(lineEntriesMa5, isNewEntry, MA5);
            refreshLineEntries(lineEntriesMa10, isNewEntry, MA10);
            refreshLineEntries(lineEntriesMa14, isNewEntry, MA14);
            refreshLineEntries(lineEntriesMa20, isNewEntry, MA20);
            refreshLineEntries(lineEntriesMa66, isNewEntry, MA66);
            refreshLineEntriesBoll(lineEntriesTopBoll, isNewEntry);
            refreshLineEntriesBoll(lineEntriesMidBoll, isNewEntry);
            refreshLineEntriesBoll(lineEntriesBotBoll, isNewEntry);
        }
    }

    /**
     * Changes the last candle only when its time range matches. Its x is realigned to size - 1 and
     * its shadow high, shadow low, open and close are overwritten.
     */
    private void resetLastCandleEntry(int size, SymnbolKLineModel kLineModel) {
        CandleEntry candleEntry = lastEntries.get(size - 1);
        if (candleEntry.getTimetang().equals(kLineModel.getTimeRang())) {
            candleEntry.setX(size - 1);
            candleEntry.setShadowHigh((float) kLineModel.getHighest());
            candleEntry.setShadowLow((float) kLineModel.getMinimum());
            candleEntry.setOpen((float) kLineModel.getOpeningQuotation());
            candleEntry.setClose((float) kLineModel.getClosingQuotation());
        }
    }

    /**
     * colorId holds a resolved color value, not a resource id, since callers pass
     * candleIncreaseColor or candleDecreaseColor.
     */
    private void setHighLight(int colorId) {
        if (kChartList == null || kChartList.size() < 1) {
            return;
        }
        // The marker is built once with the current lineType; later calls only update its color
        // and precision.
        if (limitLinePriceMarkerView == null) {
            limitLinePriceMarkerView = new LimitLinePriceMarkerView(getContext()
                    , colorId, digit, lineType);
        } else {
            limitLinePriceMarkerView.setColor(colorId);
        }
        limitLinePriceMarkerView.setDigital(digit);
        // The limit line follows the last candle's close. Its label is the plain float text, not
        // formatted to digit.
        float last = (float) kChartList.get(kChartList.size() - 1).getClosingQuotation();
        if (this.priceLimitLine == null) {
            priceLimitLine = new LimitLine(last, String.valueOf(last));
            priceLimitLine.setLineWidth(1f);
            priceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            priceLimitLine.setTextSize(10f);
            priceLimitLine.setTextStyle(Paint.Style.FILL);
            priceLimitLine.setMarkerView(limitLinePriceMarkerView);
            rightAxis.addLimitLine(priceLimitLine);
        } else {
            priceLimitLine.setLimit(last);
            priceLimitLine.setLabel(String.valueOf(last));
        }
        //折线添加限制线背景、文字、边框颜色
        if (lineType == KLineType.POLYLINE) {
            priceLimitLine.enableDashedLine(10, 4, 0);
            priceLimitLine.setLineColor(ResUtils.getColor(R.color.color_213452));
        } else {
            priceLimitLine.disableDashedLine();
            priceLimitLine.setLineColor(colorId);
        }
    }

    protected void setupSettingParameter() {
        combinedChart.setDescription(null);
        // 关闭日志
        combinedChart.setLogEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDrawMarkers(true);
        // 不支持Y轴比例放大缩小
        combinedChart.setScaleYEnabled(false);
        // 支持X轴比例放大缩小
        combinedChart.setScaleXEnabled(true);

        combinedChart.setClickable(true);
        combinedChart.setExtraTopOffset(0);

        combinedChart.setNoDataText("");
        // 支持点击高亮
        combinedChart.setHighlightPerTapEnabled(true);
        // 支持拖动高亮
        combinedChart.setHighlightPerDragEnabled(true);
        // 大小适配屏幕
        combinedChart.setAutoScaleMinMaxEnabled(true);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setDragOffsetX(5);
        combinedChart.setDoubleTapToZoomEnabled(false);
        combinedChart.setPinchZoom(false);
        // 不允许上下滚动
        combinedChart.setDragYEnabled(false);
        // 设置绘制顺序
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.SCATTER
        });
        // Builds a new free-draw marker for each request, chosen by markerType, colored with
        // markerLineColor and tagged with graphId.
        combinedChart.setTouchToBeMarkerListener(new ITouchToBeMarker() {
            @Override
            public YAxis.AxisDependency getAxisDependency() {
                return YAxis.AxisDependency.RIGHT;
            }

            @Override
            public IFreeMarker getMarker() {
                IFreeMarker freeMarker = null;
                if (markerType == IFreeMarker.FreeMarkerType.Text) {
                    freeMarker = new DrawTextMarker(mContext, combinedChart, markerLineColor, mMarkerText);
                } else if (markerType == IFreeMarker.FreeMarkerType.Slash) {
                    freeMarker = new SlashFreeMarker(markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Vertical) {
                    freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Vertical, markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Horizontal) {
                    freeMarker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Horizontal, markerLineColor);
                }
                freeMarker.setId(graphId);
                return freeMarker;
            }
        });
        combinedChart.setIsDrawOther(false);

        rightAxis = combinedChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(candleGridColor);
        rightAxis.setDrawLabels(true);
        // Forces exactly six evenly spaced labels. The formatter installed by setDigit blanks the
        // topmost one.
        rightAxis.setLabelCount(6, true);
        rightAxis.setTextColor(ResUtils.getColor(R.color.color_999999));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setValueFormatter(yAxisValueFormatter);
        // 设置Y轴固定宽度值
        rightAxis.setAxisLineWidth(1f);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridLineWidth(1);
        // 设置Y轴上下留白空间值
        rightAxis.setSpaceBottom(20);
        rightAxis.setSpaceTop(25);
        rightAxis.enableGridDashedLine(10, 10, 0);

        // The left axis is disabled and has zero width, so the plot uses the full width next to
        // the right axis.
        leftAxis = combinedChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(candleGridColor);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_999999));

        // 设置Y轴固定宽度值
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setGridLineWidth(1);
        leftAxis.setEnabled(false);
        // 设置Y轴上下留白空间值
        leftAxis.setMinWidth(0);
        leftAxis.setMaxWidth(0);

        xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_999999));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(candleGridColor);

        xAxis.setGridLineWidth(1);
        xAxis.setAxisLineWidth(1f);
        xAxis.setValueFormatter(xAxisValueFormatter);
        // Starts half a candle before index 0, so the first body is not cut off.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setDrawFirstLabel(false);
        xAxis.setDrawLastLabel(false);
        xAxis.enableGridDashedLine(10, 10, 0);
        xAxis.setSkipLabels(false);

        candleData = new CandleData();
        // Wraps lastEntries, so changes to that list feed the candle set directly.
        set = new com.github.mikephil.charting.data.CandleDataSet(lastEntries, "");
        set.setShadowColorSameAsCandle(true);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        candleData.addDataSet(set);

        lineData = new LineData();
        polyLineDataSet = new LineDataSet(polyLineEntries, "line-data5");
        polyLineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSetMa5 = new LineDataSet(lineEntriesMa5, "line-data5");
        lineDataSetMa5.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSetTopBoll = new LineDataSet(lineEntriesTopBoll, "line-bolltop");
        lineDataSetTopBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa10 = new LineDataSet(lineEntriesMa10, "line-data10");
        lineDataSetMa10.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSetMa14 = new LineDataSet(lineEntriesMa14, "line-data14");
        lineDataSetMa14.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa20 = new LineDataSet(lineEntriesMa20, "line-data20");
        lineDataSetMa20.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSetMidBoll = new LineDataSet(lineEntriesMidBoll, "line-bollmid");
        lineDataSetMidBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);

        // Built over the MA(66) entry list.
        lineDataSetMa60 = new LineDataSet(lineEntriesMa66, "line-data20");
        lineDataSetMa60.setAxisDependency(YAxis.AxisDependency.RIGHT);

        lineDataSetBotBoll = new LineDataSet(lineEntriesBotBoll, "line-bollbot");
        lineDataSetBotBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);

        set.setColor(Color.rgb(80, 80, 80));
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        set.setShadowColor(candleShadowColor);
        set.setShowCandleBar(true);

        // 空心实心
        set.setShadowWidth(1.0f);
        set.setDecreasingColor(candleDecreaseColor);
        set.setIncreasingColor(candleIncreaseColor);
        set.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        set.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        set.setNeutralColor(candleIncreaseColor);

        // 高亮相关设置
        set.setDrawHorizontalHighlightIndicator(true);
        set.setDrawVerticalHighlightIndicator(true);
        set.setHighlightEnabled(true);
        set.setHighlightLineWidth(1.0f);
        // The candle body leaves a 0.2 gap within each x slot.
        set.setBarSpace(0.2f);
        // 高亮虚线设置
        set.enableDashedHighlightLine(10f, 5f, 0f);
        // 高亮线设置
        set.setHighLightColor(getResources().getColor(R.color.color_585858));
        setPolyLineDataSetAttr(polyLineDataSet, getResources().getColor(R.color.color_243959));
        setLineDataSetAttr(lineDataSetMa5, getResources().getColor(R.color.color_e0e73333));
        setLineDataSetAttr(lineDataSetMa10, getResources().getColor(R.color.color_e0ca2973));
        setLineDataSetAttr(lineDataSetMa14, getResources().getColor(R.color.color_e0006900));
        setLineDataSetAttr(lineDataSetMa20, getResources().getColor(R.color.color_e0625cb7));
        setLineDataSetAttr(lineDataSetMa60, getResources().getColor(R.color.color_e061105e));
        setLineDataSetAttr(lineDataSetTopBoll, getResources().getColor(R.color.color_1b75bb));
        setLineDataSetAttr(lineDataSetMidBoll, getResources().getColor(R.color.color_e022bffa));
        setLineDataSetAttr(lineDataSetBotBoll, getResources().getColor(R.color.color_e0349999));
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * Refreshes the price marker's precision and installs a formatter that applies the new digit
     * to axis labels.
     */
    @Override
    public void setDigit(int digit) {
        super.setDigit(digit);
        if (realPriceMarkerView != null) {
            realPriceMarkerView.setDigital(digit);
        }

        // 最上面的刻度不显示文字
        yAxisValueFormatter = (value, axis) -> {
            // Blanks the label whose value equals the last computed axis entry. With six labels
            // that is mEntries[5], the top one.
            YAxis mRightAxis = rightAxis;
            int index = mRightAxis.getLabelCount() - 1;
            float temp = mRightAxis.mEntries[index];
            if (temp == value) {
                return "";
            } else {
                return StringUtils.getStringByDigits(value, this.digit);
            }
        };

        rightAxis.setValueFormatter(yAxisValueFormatter);
        combinedChart.invalidate();
    }

    /**
     * Only stores the mode; nothing is redrawn until the next draw cycle.
     */
    public void setKLineType(KLineType lineType) {
        this.lineType = lineType;
    }

    /**
     * Redraws at once when candles exist. isChangeDataSet is raised around the cycle so setData
     * treats the data as new, then lowered again.
     */
    public void setLineType(KLineType lineType) {
        this.lineType = lineType;
        isChangeDataSet = true;
        if (kChartList == null || kChartList.size() == 0) {
            return;
        }
        beforDraw();
        reallyDraw();
        afterDraw();
        isChangeDataSet = false;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    /**
     * Only the true case swaps in FMYAxisRightRenderer; false just stores the flag.
     */
    public void setOutOpenClosePrice(boolean outOpenClosePrice) {
        this.outOpenClosePrice = outOpenClosePrice;
        if (outOpenClosePrice) {
            combinedChart.setRendererRightYAxis(new FMYAxisRightRenderer(combinedChart.getViewPortHandler(), combinedChart.getAxisRight(), combinedChart.getTransformer(YAxis.AxisDependency.RIGHT)));
        }
    }

    public void setShowMA10(boolean showMA10) {
        this.showMA10 = showMA10;
    }

    public void setShowMA14(boolean showMA14) {
        this.showMA14 = showMA14;
    }

    public void setShowMA20(boolean showMA20) {
        this.showMA20 = showMA20;
    }

    public void setShowMA5(boolean showMA5) {
        this.showMA5 = showMA5;
    }

    public void setShowMA60(boolean showMA60) {
        this.showMA60 = showMA60;
    }

    /**
     * Reuses the shared priceLimitLine for the close price in grey and adds an orange open-price
     * line. Both labels are formatted to digit and followed by a string resource.
     */
    private void setOpenCloseLimit() {
        if (kChartList == null || kChartList.size() < 1) {
            return;
        }
        int closeColor = ResUtils.getColor(R.color.color_9f9f9f);
        if (this.priceLimitLine == null) {
            priceLimitLine = new LimitLine((float) closePrice, StringUtils.getStringByDigits(closePrice, digit) + ResUtils.getString2(R.string.pingcang));
            priceLimitLine.setLineWidth(1f);
            priceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            priceLimitLine.setTextSize(10f);
            priceLimitLine.setTextStyle(Paint.Style.FILL);
            priceLimitLine.setTextColor(closeColor);
            priceLimitLine.setTypeface(Typeface.DEFAULT_BOLD);
            rightAxis.addLimitLine(priceLimitLine);
        } else {
            priceLimitLine.setLimit((float) closePrice);
            priceLimitLine.setLabel(StringUtils.getStringByDigits(closePrice, digit) + ResUtils.getString2(R.string.pingcang));
        }
        // The color is reapplied on every call because setHighLight may have recolored the shared
        // line.
        priceLimitLine.setLineColor(closeColor);
        int openColor = ResUtils.getColor(R.color.color_ff7241);
        if (this.openPriceLimitLine == null) {
            openPriceLimitLine = new LimitLine((float) openPrice, StringUtils.getStringByDigits(openPrice, digit) + ResUtils.getString2(R.string.kaicang));
            openPriceLimitLine.setLineWidth(1f);
            openPriceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            openPriceLimitLine.setTextSize(10f);
            openPriceLimitLine.setTextColor(openColor);
            openPriceLimitLine.setTextStyle(Paint.Style.FILL);
            openPriceLimitLine.setTypeface(Typeface.DEFAULT_BOLD);
            rightAxis.addLimitLine(openPriceLimitLine);
        } else {
            openPriceLimitLine.setLimit((float) openPrice);
            openPriceLimitLine.setLabel(StringUtils.getStringByDigits(openPrice, digit) + ResUtils.getString2(R.string.kaicang));
        }
        // The open line's color is also set on every call, not only when it is created.
        openPriceLimitLine.setLineColor(openColor);

    }

    public double getClosePrice() {
        return closePrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public boolean isOutOpenClosePrice() {
        return outOpenClosePrice;
    }

    public boolean isShowMA10() {
        return showMA10;
    }

    public boolean isShowMA14() {
        return showMA14;
    }

    public boolean isShowMA20() {
        return showMA20;
    }

    public boolean isShowMA5() {
        return showMA5;
    }

    public boolean isShowMA60() {
        return showMA60;
    }
}
