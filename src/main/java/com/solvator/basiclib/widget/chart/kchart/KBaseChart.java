/*
 * Hosts a candlestick chart on a CombinedChart inside a RelativeLayout and holds the candle list,
 * kChartList, that subclasses draw through beforDraw, reallyDraw and afterDraw. Live price ticks
 * for the current symbol are folded into the last candle or a new one, and ifShouldDrawNew decides
 * from the timeRange period when a new candle is due. The horizontal zoom span is kept in a static
 * field shared by every instance and cached in shared preferences. User-drawn free markers are
 * saved to and loaded from Realm, keyed by symbol, timeRange, graphId, user and broker. Call
 * initData first: it switches symbol and range, loads the zoom and markers, and then either
 * requests another page or draws. MACD, Bollinger and RSI maths work on the closing prices in
 * kChartList.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.FreeMarkerToModelUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class KBaseChart extends RelativeLayout {
    /**
     * Candles per 100 dp of width. A 360 dp wide chart gives 360 * 18 / 100 = 64.8 visible candles
     * by default.
     */
    protected static final int DEFAULRCOUNT = 18;//默认显示的个数
    /**
     * Y labels per 100 dp of height. A 600 dp high chart gets (int)(600 * 2.6 / 100) = 15
     * right-axis labels.
     */
    protected static final float DEFAULTHEIGHTNUMBER = 2.6F;//每个高度单位显示的y轴标签数
    protected static final int UNTIWIDTH = 100;//基本单位宽
    protected static final int UNTIHEIGHT = 100;//基本单位高
    /**
     * Zoom limits per 100 dp of width. At 360 dp, pinch zoom is held between 14.4 and 144 visible
     * candles.
     */
    protected static final int MAXCOUNT = 40;//最大显示个数
    protected static final int MINCOUNT = 4;//最小显示个数
    /**
     * Scales the visible span into x-axis granularity. A span of 64.8 gives (int)(64.8 / 18 * 6) =
     * 21.
     */
    protected static final float DEFAULTGRANULARITY = 6;//默认显示的粒度
    protected static final String SCALEXSTRING = "scalex_string";//缓存横向缩放比例的键

    protected int candleShadowColor = getResources().getColor(R.color.color_737375);
    protected int candleIncreaseColor = getResources().getColor(R.color.color_1fbb95);
    protected int candleDecreaseColor = getResources().getColor(R.color.color_eb4654);
    protected int candleGridColor = getResources().getColor(R.color.color_f3f3f3);

    protected CombinedData data;//最终用来显示的数据
    protected Context mContext;
    protected KLineType lineType;//绘制的线的类型
    protected String currentSymbol;//当前的品种
    protected String timeRange;//当前的kChartList的时间区间
    protected CombinedChart combinedChart;
    /**
     * Visible x span in entries. It is static, so all charts share it. Any value below 1,
     * including the starting -1, means not yet set, and it is worked out again from the width.
     */
    private static float mScaleX = -1;
    protected int digit = 2;//默认小数点后2位
    protected int height;
    protected int width;

    /**
     * OHLC of the candle being built from live ticks. -1 means unset, and setCurrentSymbol puts
     * all four back to -1.
     */
    private double open = -1;
    private double close = -1;
    private double minimum = -1;
    private double highest = -1;

    /**
     * Read by xAxisValueFormatter, which looks up a time string by the truncated x value.
     */
    protected List<String> xAxisValue = new ArrayList<>();//用来给x赋值
    protected List<String> chartXValue = new ArrayList<>();//用来给x赋值
    protected List<SymnbolKLineModel> kChartList = new ArrayList<>();//k线数据

    /**
     * Set by toWitchXIndex. refreshWithData sets it to the list size after a new candle arrives.
     */
    protected int toXIndex = -1;    //是否移到某个位置

    /**
     * When true, resetDefaultMaxXCount shows every entry with a fixed label count, and the layout
     * listener in registerKAndroidChart unregisters without measuring.
     */
    protected boolean isFixedXVisible = false;//是不是固定X可见个数

    protected int markerLineColor = Color.parseColor("#00ff38");//十字线的颜色

    protected XAxis xAxis;
    protected YAxis rightAxis;
    protected YAxis leftAxis;
    /**
     * graphId, userId and brokerId are part of the Realm key for free markers. userId and brokerId
     * are captured once, in the constructor.
     */
    protected int graphId;
    private String userId;
    private String brokerId;
    protected IFreeMarker.FreeMarkerType markerType;
    protected String mMarkerText;


    public void setDrawChartCompleteListener(DrawChartCompleteListener drawChartCompleteListener) {
        this.drawChartCompleteListener = drawChartCompleteListener;
    }

    public interface DrawChartCompleteListener {
        void chartCompete();
    }

    public void setNextPageListener(NextPageListener nextPageListener) {
        this.nextPageListener = nextPageListener;
    }

    public void setMarkerType(IFreeMarker.FreeMarkerType markerType) {
        this.markerType = markerType;
    }

    public void setGraphId(int graphId) {
        this.graphId = graphId;
    }

    public int getGraphId() {
        return graphId;
    }

    protected DrawChartCompleteListener drawChartCompleteListener;

    protected NextPageListener nextPageListener;

    public interface NextPageListener {

        void getNextPage();

        boolean isHaveNext();

    }

    public void addAll(List<SymnbolKLineModel> xAxisValue, int index) {
        // Marks the visible range to be set again on the next resetDefaultMaxXCount, because the
        // entry count has changed.
        isSevXVisiable = true;
        kChartList.addAll(index, xAxisValue);
        initScaleX();
        // If the zoom span covers more candles than are loaded and another page exists, the next
        // page is fetched instead of drawing. With a span of 64.8 and 50 candles, a fetch happens.
        // The chart draws once a later addAll brings enough data or no pages remain.
        if (mScaleX >= kChartList.size() && nextPageListener != null && nextPageListener.isHaveNext()) {
            nextPageListener.getNextPage();
        } else {
            beforDraw();
            reallyDraw();
            afterDraw();
        }
    }

    public float saveXVisiable() {
        // A chart with no visible data reports NaN for the span. That case is found by comparing
        // its text to "NaN" and skipped.
        if (combinedChart != null &&
                !String.valueOf(combinedChart.getHighestVisibleX() - combinedChart.getLowestVisibleX()).equals("NaN")) {
            mScaleX = combinedChart.getHighestVisibleX() - combinedChart.getLowestVisibleX();
            // Stores the current span and returns the matching granularity: a span of 36 gives 36
            // / 18 * 6 = 12. When there is no chart or the span is NaN, the stored mScaleX is
            // returned as is.
            return mScaleX / DEFAULRCOUNT * DEFAULTGRANULARITY;
        } else {
            return mScaleX;
        }
    }


    /**
     * 当前的选中类型
     */
    public enum KLineType {
        NONE, KMA, KBOLL, KMAANDBOLL, MACD, RSI, POLYLINE
    }

    public KBaseChart(Context context) {
        this(context, null);
    }

    public KBaseChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KBaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Logged-out users get a placeholder id and no broker id. Marker queries then leave out
        // the brokerId key.
        if (UserManager.isLoggedIn()) {
            userId = String.valueOf(UserManager.getUser().getUserId());
            brokerId = String.valueOf(UserManager.getBrokerId2());
        } else {
            userId = ChartMarkerModel.getsNoLoginString();
            brokerId = null;
        }
    }


    public void clear() {
        // Markers are cleared before the data. Both calls need combinedChart to be non-null.
        clearFreeMark();
        combinedChart.clear();
    }

    public void clearFreeMark() {
        combinedChart.clearOtherMarkers();
    }

    private SymnbolKLineModel last = null;
    private SymnbolKLineModel symnbolKLineModel;
    /**
     * 更新显示数据
     *
     * @param response
     */
    public void refresh(PriceEventResponse response, int digit, List<SymnbolKLineModel> singleChartData) {
        // Ticks for any other symbol are ignored. The bid is parsed as the close, so a non-numeric
        // bid throws NumberFormatException.
        if (!response.getOffersymb().equals(currentSymbol)) {
            return;
        }
        float close = Float.parseFloat(response.getBid());
        last = null;
        // The last candle is used whenever one exists. With no candles, last stays null and the
        // tick goes through the no-history branch below.
        if (kChartList.size() > 0) {
            last = kChartList.get(kChartList.size() - 1);
        }
        boolean isNew = false;
        // Any non-empty singleChartData marks this tick as starting a new candle.
        if (singleChartData != null && singleChartData.size() > 0) {
            isNew = true;
        }
        if (last != null) {
            if (isNew) {
                //新的蜡烛图
                symnbolKLineModel = new SymnbolKLineModel();
                // With several candles in singleChartData, the new candle takes the time of the
                // first one. The entry whose time matches the old last candle overwrites that
                // candle's OHLC, and the new candle's open, low and high all start at the first
                // entry's close.
                if (singleChartData.size() > 1) {
                    symnbolKLineModel.setTimeRang(singleChartData.get(0).getTimeRang());
                    SymnbolKLineModel model = HistoryResponseHelper.INSTANCE.findMeetConditionModel(singleChartData, last.getTimeRang());
                    if (model != null) {
                        last.setClosingQuotation(model.getClosingQuotation());
                        last.setHighest(model.getHighest());
                        last.setOpeningQuotation(model.getOpeningQuotation());
                        last.setMinimum(model.getMinimum());
                        last.setTimeRang(model.getTimeRang());
                    }
                    open = singleChartData.get(0).getClosingQuotation();
                    minimum = singleChartData.get(0).getClosingQuotation();
                    highest = singleChartData.get(0).getClosingQuotation();
                } else {
                    // With exactly one candle, the old last candle is overwritten with it, and the
                    // new candle copies its time and its open, low and high.
                    symnbolKLineModel.setTimeRang(last.getTimeRang());
                    SymnbolKLineModel temp = singleChartData.get(0);
                    last.setClosingQuotation(temp.getClosingQuotation());
                    last.setHighest(temp.getHighest());
                    last.setOpeningQuotation(temp.getOpeningQuotation());
                    last.setMinimum(temp.getMinimum());
                    last.setTimeRang(temp.getTimeRang());
                    open = last.getOpeningQuotation();
                    minimum = last.getMinimum();
                    highest = last.getHighest();
                }
            } else {
                // Same period: the last candle is updated in place. Its low and high widen to
                // include the tick, and its open is kept. For low 1.10, high 1.20 and close 1.25,
                // the high becomes 1.25.
                symnbolKLineModel = last;
                symnbolKLineModel.setTimeRang(last.getTimeRang());
                minimum = last.getMinimum();
                highest = last.getHighest();
                if (minimum > close) {
                    minimum = close;
                }
                if (highest < close) {
                    highest = close;
                }
                open = last.getOpeningQuotation();
            }
        } else {
            // No history at all: the OHLC fields carry the running candle. An unset open or low
            // takes the first close, and highest starts at -1, so a positive close replaces it.
            symnbolKLineModel = new SymnbolKLineModel();
            if (open == -1) {
                open = close;
            }
            if (minimum == -1) {
                minimum = close;
            }
            if (minimum > close) {
                minimum = close;
            }
            if (highest < close) {
                highest = close;
            }
        }
        this.close = close;
        // With no last candle, the volume is empty and 2 digits are used.
        refresh(symnbolKLineModel, isNew, last == null ? "" : last.getVolume(), last == null ? 2 : last.getDigits(), singleChartData);
    }

    /**
     * 判断最新报价是否已经超出最后一根k线的时间区间，需要画新的k线
     */
    public boolean ifShouldDrawNew(PriceEventResponse response) {
        // An empty list always needs a new candle.
        if (kChartList.size() <= 0) {
            return true;
        }
        // lutime is in seconds and is turned into milliseconds. A null lutime counts as 0.
        long lutime = response.getLutime() == null ? 0L : response.getLutime().longValue();
        long time = lutime * 1000L;
        if (UserManager.isLoggedIn() && AccountManager.isTimezoneOffsetEnabled()) {
            // With the timezone offset on, the last candle's timezone hours (times 3600 seconds)
            // are taken off before the comparison.
            time = (lutime - kChartList.get(kChartList.size() - 1).getTimezone() * 3600) * 1000L;
        }
        long lastTime = Long.parseLong(kChartList.get(kChartList.size() - 1).getTimeRang()) * 1000L;
        // timeRange must be non-null here, since a switch on a null String throws. A new candle is
        // due when the gap exceeds the period: for "15", a tick 1000 s after the last candle gives
        // 1,000,000 ms > 900,000 ms, so true. "M" uses 30 days. "1" and unknown ranges use one
        // minute.
        switch (timeRange) {
            case "5":
                return time - lastTime > 300000L;
            case "D":
                return time - lastTime > 86400000L;
            case "M":
                return time - lastTime > 2592000000L;
            case "W":
                return time - lastTime > 604800000L;
            case "10":
                return time - lastTime > 600000L;
            case "15":
                return time - lastTime > 900000L;
            case "20":
                return time - lastTime > 1200000L;
            case "30":
                return time - lastTime > 1800000L;
            case "60":
                return time - lastTime > 3600000L;
            case "240":
                return time - lastTime > 14400000L;
            default:
                return time - lastTime > 60000L;
        }
    }


    public void moveViewTox(boolean animate, float xValue, float xOffset, float yOffset) {

        float[] op = new float[2];
        op[0] = xValue;
        op[1] = 0;
        // Turns the x value into pixels with the left axis transformer, then adds the pixel
        // offsets.
        combinedChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(op);
        op[0] = op[0] + xOffset;
        op[1] = op[1] + yOffset;

        Matrix matrix = new Matrix();
        matrix.set(combinedChart.getViewPortHandler().getMatrixTouch());
        // Shifts the touch matrix so that the offset point sits at the content area's top-left
        // corner. The viewport refresh applies the result, animated if asked.
        matrix.postTranslate(-(op[0] - combinedChart.getViewPortHandler().offsetLeft()), -(op[1] - combinedChart.getViewPortHandler().offsetTop()));
        combinedChart.getViewPortHandler().refresh(matrix, combinedChart, animate);
    }

    public void setOnChartGestureListener(OnChartGestureListener onChartGestureListener) {
        combinedChart.setOnChartGestureListener(onChartGestureListener);
    }

    /**
     * 更新显示数据
     *
     * @param refresh
     * @param data    具体的数据
     * @param issame
     */
    public abstract void refreshLast(SymnbolKLineModel refresh, boolean issame, List<SymnbolKLineModel> data);

    protected abstract void beforDraw();

    protected abstract void reallyDraw();

    protected abstract void afterDraw();


    private void refresh(SymnbolKLineModel isByFinedAll, boolean isnew, String volume, int digit, List<SymnbolKLineModel> singleChartData) {
        // Copies the shared OHLC fields, volume and digits into the target model, then forwards
        // it. The model may be the live last candle, which is then changed in place.
        isByFinedAll.setOpeningQuotation(open);
        isByFinedAll.setClosingQuotation(close);
        isByFinedAll.setHighest(highest);
        isByFinedAll.setMinimum(minimum);
        isByFinedAll.setVolume(volume);
        isByFinedAll.setDigits(digit);
        refreshWithData(isByFinedAll, isnew, singleChartData);
    }

    /**
     * 刷新指定时间的蜡烛图
     */
    private void refreshWithData(SymnbolKLineModel refresh, boolean isByFinedAll, List<SymnbolKLineModel> data) {
        // The new-candle flag is passed to refreshLast as its issame argument.
        if (isByFinedAll) {
            refreshLast(refresh, true, data);
        } else {
            refreshLast(refresh, false, data);
        }
        if (isByFinedAll) {
            // Read after refreshLast, so it reflects any change refreshLast has made to
            // kChartList. Only new candles record it.
            toWitchXIndex(kChartList.size());
        }
        // beforDraw is skipped here. Only the draw and post-draw steps run for a tick update.
        reallyDraw();
        afterDraw();
    }

    //开始拖动
    public void startDrag() {
        ChartTouchListener onTouchListener = combinedChart.getOnTouchListener();
        // Drag control works only with a BarLineChartTouchListener. Any other listener leaves it
        // unchanged.
        if (onTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) onTouchListener).setDragEnabled(true);
        }
    }

    public void stopDrag() {
        ChartTouchListener onTouchListener = combinedChart.getOnTouchListener();
        if (onTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) onTouchListener).setDragEnabled(false);
        }
    }

    public void stopDeceleration() {
        ChartTouchListener onTouchListener = combinedChart.getOnTouchListener();
        if (onTouchListener instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) onTouchListener).stopDeceleration();
        }
    }

    public Chart getChart() {
        return combinedChart;
    }

    public float getLowestVisibleXIndex() {
        return combinedChart.getLowestVisibleX();
    }

    protected void drawComplete() {
        // Does nothing when no listener is set.
        if (drawChartCompleteListener != null) {
            drawChartCompleteListener.chartCompete();
        }
    }

    /**
     * 布局完成、拿到图表尺寸后，更新尺寸并在需要时重绘一次
     *
     * @param issameSymbol 为true时移动到最后
     */
    @Deprecated
    public void registerKAndroidChart(boolean issameSymbol) {
        // The listener is one-shot: it removes itself after a usable measurement. A height above
        // 10000 px or of 0 or less returns early and leaves it registered for the next layout
        // pass.
        combinedChart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {


            @Override
            public void onGlobalLayout() {
                // In fixed-visible mode the size is never used, so the listener unregisters at
                // once.
                if (isFixedXVisible) {
                    combinedChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                int currentHeight = combinedChart.getMeasuredHeight();
                int currentWidth = combinedChart.getMeasuredWidth();
//                量出来如果是最大值或者0的话，等待下一次布局
                if (currentHeight > 10000 || currentHeight <= 0) {
                    return;
                }
                if (currentHeight != height || currentWidth != width) {
                    //                如果之前的尺寸没被初始化，那么是加载内在后第一次加载
                    //                所以第一次加载的时候需要动态设置高度和宽度
                    if (kChartList != null && kChartList.size() > 0) {
                        // A zero width or height means this is the first measurement. With data
                        // already loaded, the range is flagged for reset and the chart redraws at
                        // the real size. Later size changes only update the fields.
                        if (width == 0 || height == 0) {
                            isSevXVisiable = true;
                            height = currentHeight;
                            width = currentWidth;
                            reallyDraw();
                            afterDraw();
                        } else {
                            height = currentHeight;
                            width = currentWidth;
                        }
                    } else {
                        height = currentHeight;
                        width = currentWidth;
                    }
                    if (rightAxis != null && isCaculateYLables) {
                        // The label count comes from the height in dp: 600 dp gives (int)(600 *
                        // 2.6 / 100) = 15, forced.
                        rightAxis.setLabelCount((int) (DisplayUtils.px2dp(mContext, height) * DEFAULTHEIGHTNUMBER / UNTIHEIGHT), true);
                        combinedChart.notifyDataSetChanged();
                    }
                    if (issameSymbol) {
                        // Scrolls to the last candle after a size change when the symbol is
                        // unchanged.
                        moveToEnd();
                    }
                }
//                取消绑定
                combinedChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * 记录要移动到的x位置
     *
     * @param toXIndex
     */
    public void toWitchXIndex(int toXIndex) {
        this.toXIndex = toXIndex;
    }


    public void onDestroy() {
        // Only a set span (1 or more) is cached, as a string, so initScaleX can restore it later.
        if (mScaleX >= 1) {
            CacheSharePreference.putString(mContext, SCALEXSTRING, String.valueOf(mScaleX));
        }
        saveFreeMark();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void initData(List<SymnbolKLineModel> collect, String currentSymbol, String timeRange) {
        // Markers are saved under the previous symbol and range before those fields change. Saving
        // after the change would file them under the new key.
        saveFreeMark();
        clearFreeMark();
        // Both flags make the next resetDefaultMaxXCount reset zoom and range for the new data.
        isChangeSymbol = true;
        isSevXVisiable = true;
        this.currentSymbol = currentSymbol;
        this.timeRange = timeRange;
        kChartList.clear();
        if (collect != null && collect.size() > 0) {
            kChartList.addAll(collect);
        }
        initScaleX();
        initRx();
    }

    public void initRx() {
        // These query keys must match the ones saveFreeMark deletes and writes by, or saved
        // markers won't be found.
        Map<String, String> map = new HashMap<>();
        map.put("symbol", currentSymbol);
        map.put("timeRange", timeRange);
        map.put("graphId", String.valueOf(graphId));
        map.put("userId", userId);
        if (brokerId != null) {
            map.put("brokerId", brokerId);
        }
        RealmBusiness.getInstance().findDataForAndRX(
                map, ChartMarkerModel.class, new Observer<List<ChartMarkerModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ChartMarkerModel> chartMarkerModels) {
                        for (ChartMarkerModel chartMarkerModel : chartMarkerModels) {
                            IFreeMarker iFreeMarker = FreeMarkerToModelUtil.modelToFreeMarker(mContext, combinedChart, chartMarkerModel);
                            combinedChart.addFreeMarker(iFreeMarker);
                            // An editable marker becomes the current edit marker, and the
                            // touch-mode listener is told, if one is set.
                            if (iFreeMarker.isEditEnable()) {
                                combinedChart.setCurrentEditMarker(iFreeMarker);
                                if (combinedChart.getOnTouchListener().getTouchModeChangeListener() != null) {
                                    combinedChart.getOnTouchListener().getTouchModeChangeListener().clickToEnediable(9, iFreeMarker, true);
                                }
                            }
                        }
                        // Drawing waits until the markers are loaded. Then the same page-or-draw
                        // check as in addAll runs.
                        if (mScaleX >= kChartList.size() && nextPageListener != null && nextPageListener.isHaveNext()) {
                            nextPageListener.getNextPage();
                        } else {
                            beforDraw();
                            reallyDraw();
                            afterDraw();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed marker load still leads to the page request or a draw, so the
                        // chart isn't left blank.
                        if (mScaleX >= kChartList.size() && nextPageListener != null && nextPageListener.isHaveNext()) {
                            nextPageListener.getNextPage();
                        } else {
                            beforDraw();
                            reallyDraw();
                            afterDraw();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    public void saveFreeMark() {
        // Nothing is stored before a symbol and range are set, as on the first initData.
        if (TextUtils.isEmpty(currentSymbol) || TextUtils.isEmpty(timeRange)) {
            return;
        }
        List<IFreeMarker> freeMarkerList = combinedChart.getOtherMarkers();
        //获取删除条件
        Map<String, String> map = new HashMap<>();
        map.put("symbol", currentSymbol);
        map.put("timeRange", timeRange);
        map.put("graphId", String.valueOf(graphId));
        map.put("userId", userId);
        if (brokerId != null) {
            map.put("brokerId", brokerId);
        }
        //删除数据库中已有的数据
        RealmBusiness.getInstance().delete(map, ChartMarkerModel.class);
        //开始转化成model
        List<ChartMarkerModel> markerModelList = new ArrayList<>();
        ChartMarkerModel chartMarkerModel;
        for (IFreeMarker freeMarker : freeMarkerList) {
            // Each marker is stamped with the current symbol, range, user and broker, so it
            // reloads under the same key.
            chartMarkerModel = FreeMarkerToModelUtil.freeMarkerToModel(freeMarker, currentSymbol, timeRange, userId, brokerId);
            markerModelList.add(chartMarkerModel);
        }
        //存数据库
        RealmBusiness.getInstance().saveChartMarkers(markerModelList);
    }


    /**
     * 设置小数点，默认为2
     *
     * @param digit
     */
    public void setDigit(int digit) {
        this.digit = digit;
    }

    public void setGranularity(float granularity) {
        // Needs xAxis to be non-null.
        xAxis.setGranularity(granularity);
    }

    public String getTimeRange() {
        return timeRange;
    }


    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    //当前的品种
    public String getCurrentSymbol() {
        return currentSymbol;
    }

    public void setCurrentSymbol(String currentSymbol) {
        this.currentSymbol = currentSymbol;
        // Resets the running OHLC so the first tick for the new symbol starts a fresh candle when
        // there is no history.
        open = -1;
        close = -1;
        highest = -1;
        minimum = -1;
    }

    public double getOpen() {
        return open;
    }

    public double getClose() {
        return close;
    }

    public double getHighest() {
        return highest;
    }

    public double getMinimum() {
        return minimum;
    }

    //数据的个数
    public int getDataSize() {
        return kChartList.size();
    }

    //是不是需要重置位置，切换品种后第一次调用时重置
    private boolean isChangeSymbol;
    //是不是需要重新设置x可见范围，进入界面或者数据改变后第一次调用
    private boolean isSevXVisiable;

    public void resetMatrix() {
        // Zoom is reset once per symbol change. Later calls keep the user's zoom.
        if (isChangeSymbol) {
            combinedChart.getViewPortHandler().resetZoom(false, combinedChart);
            isChangeSymbol = false;
        }
    }

    public void resetDefaultMaxXCount() {
        resetMatrix();
        if (isSevXVisiable) {
            // Fixed mode shows every entry, with at most 5 labels before it drops to 3.
            if (isFixedXVisible) {
                invalidateWithLabelCounts(data.getEntryCount(), 5);
            } else {
                // Falls back to the measured width when layout has not yet stored one.
                if (width <= 0) {
                    width = combinedChart.getMeasuredWidth();
                }
                if (mScaleX < 1) {
                    // A 360 dp width gives a default span of 360 * 18 / 100 = 64.8 candles.
                    mScaleX = DisplayUtils.px2dp(mContext, width) * DEFAULRCOUNT / UNTIWIDTH;
                }
                xAxis.setGranularity((int) (mScaleX / DEFAULRCOUNT * DEFAULTGRANULARITY));
                // Setting min and max both to mScaleX pins the view to that span. The next call
                // then widens the limits so pinch zoom can move between 4 and 40 candles per 100
                // dp.
                combinedChart.setVisibleXRange(mScaleX, mScaleX);
                float max = DisplayUtils.px2dp(mContext, width) * MAXCOUNT / UNTIWIDTH;
                float mini = DisplayUtils.px2dp(mContext, width) * MINCOUNT / UNTIWIDTH;
                combinedChart.setVisibleXRange(mini, max);
            }
            // Cleared so that later draws keep the user's zoom until the data or the symbol
            // changes again.
            isSevXVisiable = false;
        }
    }


    /**
     * 触发移动，主要用来处理最后一个k线不完全显示的情况
     */
    public void moveToEnd() {
        if (kChartList != null && kChartList.size() > 0) {
            // Stops any fling first, so its momentum doesn't carry the view off the last candle.
            stopDeceleration();
            combinedChart.moveViewToX(kChartList.size() - 1);
        }

    }

    private void invalidateWithLabelCounts(int mXLabelcounts, int maxXvaluecount) {
        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setDrawLastLabelInside(true);
        xAxis.setAvoidFirstLastClipping(true);
        // More entries than the maximum forces 3 evenly placed labels. With 12 entries and a
        // maximum of 5, 3 labels show. Otherwise there is one label per entry.
        if (mXLabelcounts > maxXvaluecount) {
            xAxis.setLabelCount(3, true);
        } else {
            xAxis.setLabelCount(mXLabelcounts, true);
        }
        // Pins the visible range to the full entry count, so all entries fit on screen.
        combinedChart.setVisibleXRange(mXLabelcounts, mXLabelcounts);
        combinedChart.notifyDataSetChanged();
    }

    public void setisFixedXVisible(boolean isFixedXVisible) {
        // Clears the drag offset, so no extra space is kept past the data edge.
        combinedChart.setDragOffsetX(0);
        this.isFixedXVisible = isFixedXVisible;
    }


    private static final String TIME_FORMAT = "dd MMM yyyy HH:mm";


    protected IAxisValueFormatter xAxisValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float x value is truncated to an index, so 3.7 reads entry 3. Out-of-range
            // values or a missing timeRange give an empty label.
            if (value >= xAxisValue.size() || value < 0 || TextUtils.isEmpty(timeRange)) {
                return "";
            }
            long date = TimeUtils.string2Millis(DateUtils.formatDataYYYYMMDDHHmmss(xAxisValue.get((int) value)), "yyyy/MM/dd HH:mm:ss");
            try {
                // Intraday ranges show day, month and time with the current year stripped. "D",
                // "W" and "M" show the full date. Other ranges use formatData5 on the raw string.
                // Any parse or format exception gives an empty label.
                switch (timeRange) {
                    case "1":
                    case "5":
                    case "10":
                    case "15":
                    case "20":
                    case "30":
                    case "60":
                    case "240":
                        return formatTime(date,TIME_FORMAT,true);
                    case "D":
                    case "W":
                    case "M":
                        return formatTime(date,"dd MMM yyyy",false);
                    default:
                        return DateUtils.formatData5(xAxisValue.get((int) value));
                }

            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    };

    protected IAxisValueFormatter yAxisValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            //去除最大值,最小值重合显示.
            if (rightAxis.mEntries[axis.getLabelCount() - 1] == value) {
                return "";
            }
            return StringUtils.getStringByDigits(value, digit);
        }
    };

    private boolean isCaculateYLables;

    //    MACD 计算EMA
    public double getEMA(int currentIdx, int N, double preEMA) {
        // The first candle seeds the EMA with its own close. After that the weight is 2/(N+1): for
        // N = 12, preEMA 10 and close 13, the result is 10 * 11 / 13 + 13 * 2 / 13 ≈ 10.46.
        if (currentIdx == 0) {
            return kChartList.get(currentIdx).getClosingQuotation();
        } else {
            double total = N + 1;
            return preEMA * (N - 1) / total + kChartList.get(currentIdx).getClosingQuotation() * 2.0 / total;
        }
    }

    //    MACD计算 dea
    public double getDEA(int currentIdx, int M, double diff, double preDEA) {
        // DEA starts at 0 on the first candle, then smooths diff the same way: for M = 9, preDEA
        // 0.5 and diff 1.0, the result is 0.5 * 8 / 10 + 1.0 * 2 / 10 = 0.6.
        if (currentIdx == 0) {
            return 0;
        } else {
            double total = M + 1;
            return preDEA * (M - 1) / total + diff * 2.0 / total;
        }
    }

    //    MACD柱形图计算
    public double getMACD(double diff, double dea) {
        // The histogram is twice the gap: diff 0.6 and dea 0.4 give 0.4.
        return 2 * (diff - dea);
    }

    public float getAverage(int startIdx, int endIdx) {
        // Both indices are inclusive, and the sum is kept in float. Closes 1, 2 and 3 over indices
        // 0 to 2 average to 2.
        if (kChartList != null) {
            float avg = 0;
            for (int i = startIdx; i <= endIdx; i++) {
                avg += kChartList.get(i).getClosingQuotation();
            }
            return avg / (endIdx - startIdx + 1);
        } else {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }

    }

    public float standardDiviation(int startIdx, int endIdx) {
        float Avg = getAverage(startIdx, endIdx);
        float SQRT_DI_SUM = 0;
        // Population deviation, dividing by the count: closes 1, 2 and 3 give sqrt((1 + 0 + 1) /
        // 3) ≈ 0.816.
        for (int i = startIdx; i <= endIdx; i++) {
            SQRT_DI_SUM += (kChartList.get(i).getClosingQuotation() - Avg) * (kChartList.get(i).getClosingQuotation() - Avg);
        }
        return (float) Math.sqrt(SQRT_DI_SUM / (endIdx - startIdx + 1));
    }


    public float getBollUp(int startIdx, int endIdx) {
        if (kChartList != null) {
            float Avg = getAverage(startIdx, endIdx);
            float up = 0.0f;
            float MD = 0.0f;
            float MD2 = 0.0f;
            // Upper band is the mean plus two population deviations: closes 1, 2 and 3 give 2 + 2
            // * 0.816 ≈ 3.63.
            for (int i = startIdx; i <= endIdx; i++) {
                MD2 += (kChartList.get(i).getClosingQuotation() - Avg) * (kChartList.get(i).getClosingQuotation() - Avg);
            }
            MD = (float) Math.sqrt(MD2 / (endIdx - startIdx + 1));
            up = Avg + 2 * MD;
            return up;
        } else {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }

    }

    public float getBollDown(int startIdx, int endIdx) {
        if (kChartList != null) {
            float Avg = getAverage(startIdx, endIdx);
            float down = 0.0f;
            float MD = 0.0f;
            float MD2 = 0.0f;
            // Lower band is the mean minus two deviations: the same closes give 2 − 1.633 ≈ 0.37.
            for (int i = startIdx; i <= endIdx; i++) {
                MD2 += (kChartList.get(i).getClosingQuotation() - Avg) * (kChartList.get(i).getClosingQuotation() - Avg);
            }
            MD = (float) Math.sqrt(MD2 / (endIdx - startIdx + 1));
            down = Avg - 2 * MD;
            return down;
        } else {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }
    }

    //    算出value，用来画k线,而且一定要连续
    public double getRSI(int index, int n) {
        // RSI is seeded at index n and then smoothed step by step, so it must be called for n,
        // n+1, n+2 in order. Each step reads the averages stored on the candle before it.
        if (kChartList == null) {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }

        double AG, AL;

        // Seed: simple averages of the gains and losses over the n changes between candles 0 and
        // n. They are stored on candle n for the next call.
        if (index == n) {
            double Gsum = 0, Lsum = 0;

            double previousClose = 0;
            for (int i = 0; i <= n; i++) {
                SymnbolKLineModel symnbolKLineModel = kChartList.get(i);
                if (i > 0) {
                    if (symnbolKLineModel.getClosingQuotation() - previousClose >= 0) {
                        Gsum += (symnbolKLineModel.getClosingQuotation() - previousClose);
                    } else {
                        Lsum += (previousClose - symnbolKLineModel.getClosingQuotation());
                    }
                }
                previousClose = symnbolKLineModel.getClosingQuotation();
            }
            AG = Gsum / n;
            AL = Lsum / n;

            kChartList.get(n).setAvagerGain(AG);
            kChartList.get(n).setAvagerLoss(AL);
        } else {
            double Difference = kChartList.get(index).getClosingQuotation() - kChartList.get(index - 1).getClosingQuotation();
            double prevAG = kChartList.get(index - 1).getAvagerGain();
            double prevAL = kChartList.get(index - 1).getAvagerLoss();
            double Gain, Loss;
            if (Difference > 0) {
                Gain = Difference;
                Loss = 0;
            } else {
                Gain = 0;
                Loss = Math.abs(Difference);
            }
            // Wilder smoothing: for n = 14, prevAG 0.5 and a gain of 1.2, the new AG is (0.5 * 13
            // + 1.2) / 14 = 0.55.
            AG = (prevAG * (n - 1) + Gain) / n;
            AL = (prevAL * (n - 1) + Loss) / n;

            kChartList.get(index).setAvagerGain(AG);
            kChartList.get(index).setAvagerLoss(AL);
        }
        // For AG 0.55 and AL 0.45, RS ≈ 1.222 and RSI = 100 − 100 / 2.222 ≈ 55.
        double RS = AG / AL;
        double RSI = 100 - (100 / (1 + RS));
        return RSI;
    }

    /**
     * 设置点击模式
     *
     * @param mode
     */
    public void setTouchMode(int mode) {
        // Forwards the mode to the chart's touch listener, which must be non-null.
        combinedChart.getOnTouchListener().setTouchMode(mode);
    }


    public void setMarkerLine(int color) {
        markerLineColor = color;
    }


    public DrawTextMarker addTextFreeMarker(String text) {
        // The text, touch mode and marker type are set before the marker is added, so
        // addFreeMarkerByTouchPoint creates a text marker. The cast below relies on that.
        mMarkerText = text;
        setTouchMode(8);
        setMarkerType(IFreeMarker.FreeMarkerType.Text);
        // Places the marker at the centre of the content area. With contentLeft 20 and
        // contentRight 620, x is 320.
        DrawTextMarker marker = (DrawTextMarker) combinedChart.
                addFreeMarkerByTouchPoint((combinedChart.getViewPortHandler().contentLeft() + combinedChart.getViewPortHandler().contentRight()) / 2
                        , (combinedChart.getViewPortHandler().contentTop() + combinedChart.getViewPortHandler().contentBottom()) / 2
                );
        marker.setId(graphId);
        // Only one marker stays editable: the previous one is switched off before the new one
        // becomes current.
        if (combinedChart.getCurrentEditMarker() != null) {
            combinedChart.getCurrentEditMarker().setEditEnable(false);
        }
        combinedChart.setCurrentEditMarker(marker);
        combinedChart.invalidate();
        // Restores touch mode 0 and then tells the listener about both mode changes, if a listener
        // is set.
        setTouchMode(0);
        if (combinedChart.getOnTouchListener().getTouchModeChangeListener() != null) {
            combinedChart.getOnTouchListener().getTouchModeChangeListener().touchModeChange(0, marker, true);
            combinedChart.getOnTouchListener().getTouchModeChangeListener().touchModeChange(9, marker, true);
        }
        return marker;
    }

    public boolean isCaculateYLables() {
        return isCaculateYLables;
    }

    public void setCaculateYLables(boolean caculateYLables) {
        // Lets registerKAndroidChart set the right-axis label count from the height.
        isCaculateYLables = caculateYLables;
    }

    private String formatTime(long time,String format,boolean removeYear) {
        int id = 0;
        if (kChartList.size()>0){
            id = kChartList.get(0).getTimezone();
        }
        // Formats with an English locale, so month names don't depend on the device language.
        String timeString = com.solvator.basiclib.expand.utils.TimeUtils.INSTANCE.formatDateWithLocale(time, format, Locale.ENGLISH);
        String now = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy");
        // With removeYear set, every occurrence of the current four-digit year is removed from the
        // text. Other years are left as they are.
        if (removeYear && timeString.contains(now)) {
            return timeString.replace(now,"");
        } else {
            return timeString;
        }
    }

    private void initScaleX(){
        // Only an unset span is loaded. A span already shared through the static field is kept.
        if (mScaleX < 1) {
            String temp = CacheSharePreference.getString(mContext, SCALEXSTRING);
            if (temp != null) {
                mScaleX = Float.valueOf(temp);
            } else {
                // With no cache and a width still 0, this gives 0. That stays below 1, so
                // resetDefaultMaxXCount works it out again once a width is known.
                mScaleX = DisplayUtils.px2dp(mContext, width) * DEFAULRCOUNT / UNTIWIDTH;
            }
        }
    }
}
