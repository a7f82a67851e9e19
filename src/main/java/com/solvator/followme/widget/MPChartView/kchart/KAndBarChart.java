/*
 * Shows a live candlestick chart for one symbol, using an MPAndroidChart CombinedChart from an
 * inflated layout. Callers load history with initData, may insert older pages with addAll, and
 * feed price ticks to refresh. Each of these edits kChartList and then calls drawChart. drawChart
 * copies kChartList into two parallel lists, lastEntries for the candles and xAxis for their time
 * labels, by patching the tail or by a full rebuild, then highlights the last close with a marker.
 * Ticks fold into the running open, close, highest and minimum fields until the timeRange interval
 * has passed since lastUpdateTime, when a new candle starts.
 */
package com.solvator.followme.widget.MPChartView.kchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvator.followme.R;
import com.solvator.followme.data.shareprefernce.KChartCacheSharePref;
import com.solvator.followme.httpprotocol.response.onlinetransaction.PriceEventResponse;
import com.solvator.followme.model.trader.SymnbolKLineModel;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.chart.RealPriceMarkerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.List;

public class KAndBarChart extends RelativeLayout {

    private int candleShadowColor = getResources().getColor(R.color.color_737375);
    private int candleBorderColor = getResources().getColor(R.color.color_225437);
    private int candleIncreaseColor = getResources().getColor(R.color.color_00b395);
    private int barIncreaseColor = getResources().getColor(R.color.color_2000b395);
    private int candleDecreaseColor = getResources().getColor(R.color.color_f56262);
    private int barDecreaseColor = getResources().getColor(R.color.color_20f56262);
    private int candleGridColor = getResources().getColor(R.color.color_e6e6e6);
    private DrawChartCompeleteListener drawChartCompeleteListener;
    /**
     * The chart found in the inflated layout; every drawing call goes through it.
     */
    CombinedChart combinedChart;
    private boolean loadFirstKeySuccess = false;

    public KAndBarChart(Context context) {
        this(context, null);
    }

    public KAndBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The layout is inflated first because the chart it holds must
     * exist before setupSettingParameter configures it.
     */
    public KAndBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_k_bar_chart, this);
        combinedChart = (CombinedChart) findViewById(R.id.combined_chart);
        setupSettingParameter();
    }

    /**
     * 商品名称
     */
    private String currentSymbol;

    /**
     * 一个点的时间
     */
    private String timeRange;


    /**
     * -1 means no pending jump; drawChart scrolls to this index once after its next draw and then
     * resets it.
     */
    int toXIndex = -1;
    public void toWitchXIndex(int toXIndex) {
        this.toXIndex = toXIndex;
    }

        /**
     * 添加数据
     */
    private void add(SymnbolKLineModel model) {
        // Chains candles: the new one opens where the previous one closed, overriding any open the
        // caller set.
        if (kChartList.size() > 0) {
            model.setOpeningQuotation(kChartList.get(kChartList.size() - 1).getClosingQuotation());
        }
        kChartList.add(model);
    }

    /**
     * 刷新最后的数据点
     */
    private void refreshLast(SymnbolKLineModel model) {
        // This replaces the last candle and re-opens it at the close of the one before. On an
        // empty list the model is simply added.
        if (kChartList.size() >= 2)
            model.setOpeningQuotation(kChartList.get(kChartList.size() - 2).getClosingQuotation());
        if (kChartList.size() > 0)
            kChartList.remove(kChartList.size() - 1);
        kChartList.add(model);
    }

    public int digit = 0;
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private View.OnTouchListener onTouchListener;
    private float oriDis = 1f;
    CandleDataSet set;
    CandleData candleData;
    CombinedData data;
    /** The x label of a candle is its time, at the candle's index in xAxis. */
    private IAxisValueFormatter xAxisValueFormatter = new IAxisValueFormatter() {
        @Override
        public final String getFormattedValue(float value, AxisBase axis) {
            // Axis values are candle indices; the cast drops any fraction, and an index outside
            // xAxis gets an empty label.
            int index = (int) value;
            return index >= 0 && index < xAxis.size() ? DateUtils.formatData4(xAxis.get(index)) : "";
        }
    };
    private Context context;

    /**
     * Clears only when the chart already holds candle data; the running fields go back to -1, so
     * the next tick starts the current candle afresh.
     */
    public void clearData() {
        CombinedData data = combinedChart.getData();
        if (data != null) {
            CandleData candleData = data.getCandleData();
            if (candleData != null) {
                candleData.clearValues();
                kChartList.clear();
                open = -1;
                close = -1;
                highest = -1;
                minimum = -1;
            }
        }

    }

    public interface DrawChartCompeleteListener {
        void onDrawComplete();

        void onShow(int drawCount);
    }

    private boolean refreshFirst = true;

    public synchronized void drawChart(boolean isRefresh) {
        drawChart(isRefresh, false);
    }

    /**
     * Returns at once on an empty kChartList. isRefresh asks for the incremental tail update;
     * isLoadoverLoad marks a call from addAll, so a size gap of one is not taken for a new tail
     * candle.
     */
    public synchronized void drawChart(boolean isRefresh, boolean isLoadoverLoad) {
        if (kChartList == null || kChartList.size() <= 0) return;
        LogUtils.i("Is refresh = " + isRefresh);
        if (isRefresh) {
            if (kChartList != null && kChartList.size() > 0) {
                int kSize = kChartList.size();
                int xAxisSize = xAxis.size();
                SymnbolKLineModel lastModel = kChartList.get(kSize - 1);
                LogUtils.i("Last xAxis[" + (kSize - 1) + "] = " + lastModel.getTimeRang());
                // Built from the model at index kSize - 1, so it serves both the append branch and
                // the replace branch below.
                CandleEntry candleEntry = new CandleEntry(kSize - 1, (float) lastModel.getHighest(), (float) lastModel.getMinimum(), (float) lastModel.getOpeningQuotation(), (float) lastModel.getClosingQuotation());
                // The fast path only handles one new candle at the end or a changed last candle.
                // Any other size gap, and any prepended history page from addAll, rebuilds every
                // entry.
                if (kSize - xAxisSize == 1 && !isLoadoverLoad) {
                    xAxis.add(lastModel.getTimeRang());
                    lastEntries.add(candleEntry);
                } else if (kSize - xAxisSize == 0) {
                    // Equal sizes mean the tail candle changed in place, so its entry and its
                    // label are swapped for fresh ones.
                    lastEntries.remove(lastEntries.size() - 1);
                    xAxis.remove(xAxis.size() - 1);
                    xAxis.add(lastModel.getTimeRang());
                    lastEntries.add(candleEntry);
                } else {
                    calculateAllKAndDraw();
                }
            }
        } else {
            calculateAllKAndDraw();
        }

        //更新数据
        LogUtils.i("lastEntries .size " + lastEntries.size());
        if (data == null) {
            data = new CombinedData();
        }
        // candleData holds set, which wraps lastEntries, so the list edits above are what gets
        // plotted.
        data.setData(candleData);

        SymnbolKLineModel model = kChartList.get(kChartList.size() - 1);
        // Rising when open is below close: open 1.10 and close 1.12 give -0.02 < 0, so the
        // increase color. Equal prices count as falling here.
        boolean isIncrease = (model.getOpeningQuotation() - model.getClosingQuotation()) < 0;
        int highlightColor = isIncrease ? candleIncreaseColor : candleDecreaseColor;

        set.setHighLightColor(highlightColor);
        RealPriceMarkerView markerView = new RealPriceMarkerView(getContext(), highlightColor, highlightColor, digit);
        combinedChart.setMarkerView(markerView);

        // Highlights the newest candle at its close on data set 0, and the marker view shows it as
        // the live price.
        Highlight[] highlights = {
                new Highlight(kChartList.size() - 1, (float) kChartList.get(kChartList.size() - 1).getClosingQuotation(), 0)
        };
        candleData.setHighlightEnabled(true);
        combinedChart.setData(data);
        combinedChart.highlightValues(highlights);

        // Only on a full draw or the first refresh. A maximum of 50 zooms in until at most 50
        // candles show; the next two calls then let the user zoom between 50 and 500.
        if (!isRefresh || (isRefresh && refreshFirst))
            combinedChart.setVisibleXRangeMaximum(50f);

        combinedChart.setVisibleXRangeMinimum(50f);
        combinedChart.setVisibleXRangeMaximum(500f);

        // refreshFirst stays true after a non-refresh draw and turns false after the first
        // refresh. So initData and the first tick scroll to the newest candle, and later ticks
        // keep the user's scroll position.
        if (!isRefresh || (isRefresh && refreshFirst)) {
            combinedChart.moveViewToX(xAxis.size());
            combinedChart.moveViewToX(xAxis.size() - 1);
            if (refreshFirst)
                refreshFirst = !isRefresh;
        }

        combinedChart.notifyDataSetChanged();

        if (toXIndex != -1) {
            // Posted so the jump runs after the chart has taken in the new data; the reset to -1
            // makes it happen once.
            combinedChart.post(new Runnable() {
                @Override
                public void run() {
                    combinedChart.moveViewToX(toXIndex);
                    toXIndex = -1;
                }
            });
        }

        LogUtils.i("invalidate");
        combinedChart.invalidate();
        if (drawChartCompeleteListener != null) drawChartCompeleteListener.onDrawComplete();
    }

    public void setDrawChartCompeleteListener(DrawChartCompeleteListener drawChartCompeleteListener) {
        this.drawChartCompeleteListener = drawChartCompeleteListener;
    }

    private void initSetting() {
        combinedChart.setVisibleXRangeMinimum(50f);
        combinedChart.setVisibleXRangeMaximum(500f);
        candleData = new CandleData();
        // The data set is built over lastEntries itself, so drawChart changes the plotted candles
        // by editing that list rather than by making a new set.
        set = new CandleDataSet(lastEntries, "");
        set.setColor(Color.rgb(80, 80, 80));
        set.setValueTextSize(10f);
        set.setDrawValues(false);

        candleData.addDataSet(set);

        set.setShadowColor(candleShadowColor);
        set.setShowCandleBar(true);
        set.setShadowWidth(1f);
        set.setDecreasingColor(candleDecreaseColor);
        set.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        set.setIncreasingColor(candleIncreaseColor);
        set.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        // A candle whose open equals its close is drawn in the rising color.
        set.setNeutralColor(candleIncreaseColor);

        set.setDrawHorizontalHighlightIndicator(true);
        set.setDrawVerticalHighlightIndicator(false);
        set.setHighLightColor(getResources().getColor(R.color.color_f59149));
        set.setHighlightEnabled(true);
        set.setHighlightLineWidth(1f);

        set.setBarSpace(0.2f);
        // The horizontal highlight line is drawn as dashes of 10 with gaps of 5.
        set.enableDashedHighlightLine(10f, 5f, 0f);
    }

    /**
     * Compares the time since lastUpdateTime with the candle length in minutes for timeRange; "15"
     * gives 15 * 60 * 1000 = 900000 ms. An unlisted value keeps the one-minute default. initData
     * must set timeRange first, because a switch on a null String throws NullPointerException.
     */
    private boolean shouldDrawNew() {
        long inteval = 1;
        switch (timeRange) {
            case "1":
                inteval = 1;
                break;
            case "5":
                inteval = 5;
                break;
            case "15":
                inteval = 15;
                break;
            case "30":
                inteval = 30;
                break;
            case "60":
                inteval = 60;
                break;
            case "240":
                inteval = 240;
                break;
            case "day":
                inteval = 1440;
                break;
            case "week":
                inteval = 10080;
                break;
            case "month":
                inteval = 43200;
                break;
        }
        // inteval is a long, so the month case, 43200 * 60000 = 2592000000, is above the int limit
        // but does not overflow.
        return (System.currentTimeMillis() - lastUpdateTime) > (inteval * 60 * 1000);
    }

    private void setupSettingParameter() {
        //设基本属性
        combinedChart.getLegend().setEnabled(false);

        combinedChart.setDoubleTapToZoomEnabled(false);//不允许双击放大
        // Taps leave the highlight alone, so it stays on the last candle that drawChart marks.
        combinedChart.setHighlightPerTapEnabled(false);//不允许双击丢失焦点
        combinedChart.setClickable(false);//不允许点击事件

        combinedChart.getDescription().setText("");//右下角文字
        combinedChart.setNoDataText("");

        //设置Y轴数据
        rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(true);//绘制网格线
        rightAxis.setGridColor(candleGridColor);//设置网格线颜色
        rightAxis.setDrawLabels(true);//绘制标签文字


        // Leaves 60 percent of the value range empty above and below the candles.
        rightAxis.setSpaceTop(60f);
        rightAxis.setSpaceBottom(60f);

        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//在折线图上绘制Y轴标签

        rightAxis.setValueFormatter(yAxisValueFormatter);//Y轴数据格式

        rightAxis.setGridLineWidth(1f);



        // Only the right axis is shown; the left one is turned off.
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);//绘制网格线
        leftAxis.setDrawLabels(false);//绘制标签文字
        leftAxis.setEnabled(false);

        //设置X轴数据
        XAxis xAxis1 = combinedChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//在底部绘制X轴
        xAxis1.setDrawAxisLine(true);
        xAxis1.setDrawGridLines(true);
        xAxis1.setGridColor(candleGridColor);
        xAxis1.setGridLineWidth(1f);

        xAxis1.setValueFormatter(xAxisValueFormatter);//X轴数据格式

        initSetting();
    }

    /**
     * Ticks for other symbols are ignored. The bid drives the candle, and digit sets the precision
     * of the y labels and the marker.
     */
    public void refresh(PriceEventResponse eventResponse, int digit) {
        String seakey = eventResponse.getOffersymb();

        if (seakey.equals(currentSymbol)) {
            // The first tick starts the interval clock, so a new candle is considered only one
            // full interval later.
            if (lastUpdateTime == 0) {
                lastUpdateTime = System.currentTimeMillis();
            }
            SymnbolKLineModel model = new SymnbolKLineModel();
            Float.valueOf(eventResponse.getAsk());
            float bid = Float.valueOf(eventResponse.getBid());
            this.digit = digit;
            SymnbolKLineModel last = null;
            // A new candle needs at least two existing ones; with only one, every tick updates the
            // last candle.
            if (kChartList.size() > 1)
                last = kChartList.get(kChartList.size() - 1);
            if (last != null && shouldDrawNew()) {
                // New candle: it opens at the running close, or at the last model's open if no
                // tick has set close yet. High, low and close restart at the bid.
                open = close == -1 ? last.getOpeningQuotation() : close;
                minimum = bid;
                highest = bid;
                close = bid;
            } else {
                // Same candle: fields at -1 take the bid once, then minimum and highest widen. A
                // minimum of 1.20 and a bid of 1.18 give minimum 1.18; highest starts at -1, so
                // the first positive bid replaces it.
                if (open == -1)
                    open = bid;
                if (minimum == -1)
                    minimum = bid;
                close = bid;
                if (minimum > bid) {
                    minimum = bid;
                }
                if (highest < bid) {
                    highest = bid;
                }
            }
            LogUtils.i("open = " + open + " close = " + close + " highest = " + highest + " minimum = " + minimum);

            model.setOpeningQuotation(open);
            model.setClosingQuotation(close);
            model.setHighest(highest);
            model.setMinimum(minimum);
            model.setTimeRang(DateUtils.formatDateTime(new java.util.Date()));
            // refreshWithData chooses add or replace from its own shouldDrawNew call; add also
            // sets the open to the previous close.
            refreshWithData(model, shouldDrawNew());
        }
    }

    private YAxis rightAxis;


    long lastUpdateTime;

    /**
     * The left-most visible x value, truncated to a candle index.
     */
    public int getLowestVisibleXIndex() {
        return (int) combinedChart.getLowestVisibleX();
    }

    /**
     * Replaces the history and sets the symbol and interval that refresh and shouldDrawNew need,
     * then draws from scratch.
     */
    public void initData(List<SymnbolKLineModel> kChartList, String currentSymbol, String timeRange) {
        this.kChartList.clear();
        this.currentSymbol = currentSymbol;
        this.timeRange = timeRange;
        if (kChartList != null && kChartList.size() > 0) {
            this.kChartList.addAll(kChartList);
        } else {
            LogUtils.i("List is null\uff0cfill default value");
            // A null or empty history still gets one all-zero candle labelled "0" with 5 digits,
            // so drawChart, which needs a non-empty list, can run.
            SymnbolKLineModel model = new SymnbolKLineModel();
            model.setClosingQuotation(0);
            model.setOpeningQuotation(0);
            model.setMinimum(0);
            model.setHighest(0);
            model.setTimeRang("0");
            digit = 5;
            this.kChartList.add(model);
        }

        drawChart(false);
    }

    /**
     * addNew appends and restarts the interval clock; otherwise the tail candle is replaced. Both
     * paths end in an incremental draw.
     */
    public void refreshWithData(SymnbolKLineModel model, boolean addNew) {
        if (addNew) {
            add(model);
            lastUpdateTime = System.currentTimeMillis();
        } else {
            refreshLast(model);
        }
        drawChart(true);
    }

    List<SymnbolKLineModel> kChartList = new ArrayList<>();

    /**
     * Inserting any models triggers a full rebuild in drawChart. An empty list only
     * redraws the last candle.
     */
    public void addAll(List<SymnbolKLineModel> addAll, int index) {
        // index must be between 0 and the list size, or List.addAll throws
        // IndexOutOfBoundsException.
        kChartList.addAll(index, addAll);
        drawChart(true, true);
    }

    /**
     * Straight-line distance between the first two pointers; the event must carry at least two.
     */
    private float distance2(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void saveChartRange() {
        try {
            // Stores how many candles are visible: lowest 70.0 and highest 120.0 give 50. Any
            // exception here is swallowed.
            KChartCacheSharePref.setMaxXCount(context, (int) (combinedChart.getHighestVisibleX() - combinedChart.getLowestVisibleX()));
        } catch (Exception e) {
        }
    }

    public void setOnChartGestureListener(OnChartGestureListener onChartGestureListener) {
        combinedChart.setOnChartGestureListener(onChartGestureListener);
    }

    /**
     * Running values of the current candle, built from ticks; -1 marks a value not yet set.
     */
    double open = -1;
    double close = -1;
    double highest = -1;
    double minimum = -1;

    /**
     * Kept parallel to kChartList: entry i and label i come from model i, and drawChart's tail
     * checks rely on their sizes matching.
     */
    private ArrayList<CandleEntry> lastEntries = new ArrayList<>();
    private List<String> xAxis = new ArrayList<>();
    private IAxisValueFormatter yAxisValueFormatter = new IAxisValueFormatter() {
        @Override
        public final String getFormattedValue(float value, AxisBase axis) {
            // Y labels are rounded to digit decimals, which refresh and initData set.
            return DoubleUtil.formatDecimal((double) value, digit);
        }
    };

    int i = 0;

    /**
     * Rebuilds both lists from every model, so x value i always matches kChartList index i.
     */
    private void calculateAllKAndDraw() {
        lastEntries.clear();
        xAxis.clear();
        CandleEntry candleEntry;
        SymnbolKLineModel lastModel;
        int kSize = kChartList.size();
        for (int i = 0; i < kSize; i++) {
            lastModel = kChartList.get(i);
            xAxis.add(lastModel.getTimeRang());
            candleEntry = new CandleEntry(i, (float) lastModel.getHighest(), (float) lastModel.getMinimum(), (float) lastModel.getOpeningQuotation(), (float) lastModel.getClosingQuotation());
            lastEntries.add(candleEntry);
        }
        LogUtils.i("all size = " + xAxis.size());
    }

    /** The trade marks drawn over the candles. */
    public List<IFreeMarker> getMarkPanelList() {
        return combinedChart.getOtherMarkers();
    }

    /** Draws the trade marks again. */
    public void refreshMakePanel() {
        combinedChart.invalidate();
    }

    public void setLoadFirstKeySuccess(boolean isolFirspLoadKey) {
        this.loadFirstKeySuccess = isolFirspLoadKey;
    }
}
