/*
 * Stacks three candle charts into one view: a main price chart, a second indicator chart and an
 * RSI chart, all fed the same candle list. Data, zoom, drag and format calls fan out to all three,
 * and gesture and highlight listeners keep their scrolling and crosshair in step. Live quotes
 * either update the last candle in place or, when the main chart reports a new candle is due,
 * fetch the missing candles over the network first, blocking further quotes until the request
 * ends. The class also runs the drawing tools: markers drawn on any chart, a stack of undo
 * entries, delete and delete-all actions, a show/hide flag stored per symbol and time range, and a
 * dialog for text markers.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.FirstFlagSharePreference;
import com.solvator.basiclib.data.viewmodel.MoveModel;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.event.ChangeScreenStatus;
import com.solvator.basiclib.manager.ChartDIYHelper;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.KTimeUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.chart.kchart.listener.ChartLinkageListener;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * Each chart gets a graph id in initView (1 main, 2 second, 3 RSI); undo entries and marker ids
 * use these numbers to find the chart a marker belongs to.
 */
public class KIndexChart extends RelativeLayout {
    /**
     * Main chart, graph id 1. It owns the candle list (kChartList), the current symbol and time
     * range, and the new-candle check that the other two charts rely on through this class.
     */
    private KLineChartMaAndBoll kLineChart;
    /**
     * Second indicator chart, graph id 2; setType shows or hides it for the MACD type.
     */
    private KLineChartMacdAndRsi kLineChartMR;
    /**
     * RSI chart, graph id 3; initView fixes its line type to RSI and setType shows or hides it.
     */
    private KLineChartMacdAndRsi kLineChartRsi;
    /**
     * Set by initData; together with timeRange it forms the preference key for the drawing
     * visibility flag.
     */
    private String symbol;



    /**
     * Deletes the marker being edited; shown while a marker is in edit mode and hidden after a
     * delete, an empty click or closing the tools.
     */
    private ImageView chartDIYDeleteImage;
    private ImageView chartDIYDeleteImageAll;
    private ImageView chartDIYVisiableImage;
    /**
     * Whether drawn markers are painted; read from and written to preferences under the key symbol
     * + timeRange.
     */
    private boolean isChartDIYVisiable = false;//是否显示
    private String timeRange;
    /**
     * True while a new-candle request is in flight; refresh and refreshForDemo drop every quote
     * until it is reset by the success callback or the error handler.
     */
    private boolean isLoadData = false;

    /**
     * Each linkage listener wraps one chart's gestures and passes them on to the other two charts;
     * setOnChartGestureListener adds an outside listener to all three.
     */
    private ChartLinkageListener maChartLinkageListener;
    private ChartLinkageListener mrChartLinkageListener;
    private ChartLinkageListener rsiChartLinkageListener;

    /**
     * Undo history of drawing actions; each entry is pushed by addMoveHandle and popped by the
     * helper's cancellation callback, and it is cleared on delete-all and when the drawing tools
     * close.
     */
    public Stack<MoveModel> mMoveStack = new Stack<MoveModel>();
    /**
     * Holds only the three-second highlight timer, so clearing it cancels a pending un-highlight.
     */
    private CompositeDisposable mCompositeDisposable = null;
    /**
     * True while the user has a candle other than the last one selected; live updates then stop
     * sending prices to priceCallBack so the selected candle's values stay on screen.
     */
    private boolean onValueSelected = false;
    private Context mContext;

    /**
     * Receives high, open, low and close; null means nobody listens and every call site checks for
     * it.
     */
    private PriceCallBack priceCallBack = null;


    /**
     * Built once with the dialog and reused for both adding and editing text markers.
     */
    private EditText mDialogEditText;//可修改可添加
    private CustomPromptDialog mDrawTextDialog;
    /**
     * Chooses what the dialog's confirm button does: true edits mUpdateMarker's text, false
     * creates a new text marker on the main chart.
     */
    private boolean isUpdateMarker;//true:为修改  false:为添加
    private DrawTextMarker mUpdateMarker;//修改的marker




    public KIndexChart(Context context) {
        this(context, null);
    }

    public KIndexChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the layout is inflated without a parent and then added filling
     * this view, and initView must run before any other method because every field used later is
     * bound there.
     */
    public KIndexChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        View rootView = LayoutInflater.from(context).inflate(R.layout.k_index_chart_layout, null);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        initView(rootView);
        initParamters();
    }

    private void initParamters() {
    }


    /**
     * Returns the main chart's own list object, not a copy made here, so changes through it change
     * the chart data.
     */
    public List<SymnbolKLineModel> getKLineDatas() {
        return kLineChart.kChartList;
    }

    /**
     * Reads the target index from the main chart only; the setter below writes it to all three so
     * they stay aligned.
     */
    public int toWitchXIndex() {
        return kLineChart.toXIndex;
    }

    public void toWitchXIndex(int xIndex) {
        kLineChart.toWitchXIndex(xIndex);
        kLineChartMR.toWitchXIndex(xIndex);
        kLineChartRsi.toWitchXIndex(xIndex);
    }

    /**
     * 加入一批数据
     */
    public void addAll(List<SymnbolKLineModel> data, int position) {
        // The same list and insert position go to each chart, so all three keep identical x
        // indices for linked scrolling and highlighting.
        kLineChart.addAll(data, position);
        kLineChartMR.addAll(data, position);
        kLineChartRsi.addAll(data, position);
    }

    /**
     * Clears all three charts; the undo stack and markers held in this class are not touched.
     */
    public void clear() {
        kLineChart.clear();
        kLineChartMR.clear();
        kLineChartRsi.clear();
    }

    public void upDataCHartDIYVisiable() {
        // Both parts of the key are concatenated as strings, so before initData sets them the key
        // is the text "null" twice, and a missing key gives the preference helper's default.
        isChartDIYVisiable = FirstFlagSharePreference.getBoolean(mContext, symbol + timeRange);
        setChartDIYVisiable();
    }

    /**
     * The MACD and RSI branches of setType later turn this off again on the main chart only.
     */
    public void registerKAndroidChart(boolean registerKAndroidChart) {
        kLineChart.registerKAndroidChart(registerKAndroidChart);
        kLineChartMR.registerKAndroidChart(registerKAndroidChart);
        kLineChartRsi.registerKAndroidChart(registerKAndroidChart);
    }

    /**
     * 该方法用于获取K线第一个可以显示数据的index，当缩放等操作的时候这个值会有变化
     *
     * @return firstVisibleIndex
     */
    public float getLowestVisibleXIndex() {
        return kLineChart.getLowestVisibleXIndex();
    }

    /**
     * 保存设置的最小x轴单位
     */
    public void saveXVisiable() {
        // The main chart decides the granularity and returns it; applying it to the two sub charts
        // keeps one x step for all three.
        float granularity = kLineChart.saveXVisiable();
        kLineChart.setGranularity(granularity);
        kLineChartMR.setGranularity(granularity);
        kLineChartRsi.setGranularity(granularity);
    }

    /**
     * isShowMAs must have at least five entries whenever the KMA or KMAANDBOLL branch runs, read
     * in order MA5, MA10, MA14, MA20, MA60; the other branches never index it. isShowMACD is
     * reused as the general on/off switch for each type.
     */
    public void setType(KBaseChart.KLineType type, boolean isShowMACD, boolean[] isShowMAs) {
        if (type == KBaseChart.KLineType.KMA) {
            // If the switch and all five MA flags are false, the main chart falls back to type
            // NONE; one true flag, for example only MA20, sets all five flags and keeps KMA.
            if (isShowMACD || isShowMAs[0] || isShowMAs[1] || isShowMAs[2] || isShowMAs[3] || isShowMAs[4]) {
                kLineChart.setShowMA5(isShowMAs[0]);
                kLineChart.setShowMA10(isShowMAs[1]);
                kLineChart.setShowMA14(isShowMAs[2]);
                kLineChart.setShowMA20(isShowMAs[3]);
                kLineChart.setShowMA60(isShowMAs[4]);
                kLineChart.setLineType(type);
            } else
                kLineChart.setLineType(KBaseChart.KLineType.NONE);
        } else if (type == KBaseChart.KLineType.KBOLL) {
            // KBOLL has no sub-options, so the switch alone decides between BOLL and NONE.
            if (isShowMACD) {
                kLineChart.setLineType(KBaseChart.KLineType.KBOLL);
            } else {
                kLineChart.setLineType(KBaseChart.KLineType.NONE);
            }
        } else if (type == KBaseChart.KLineType.KMAANDBOLL) {
            // Unlike KMA, this combined type is applied even when every flag is false.
            kLineChart.setShowMA5(isShowMAs[0]);
            kLineChart.setShowMA10(isShowMAs[1]);
            kLineChart.setShowMA14(isShowMAs[2]);
            kLineChart.setShowMA20(isShowMAs[3]);
            kLineChart.setShowMA60(isShowMAs[4]);
            kLineChart.setLineType(type);
        } else if (type == KBaseChart.KLineType.MACD) {
            // The MACD and RSI types only toggle their sub chart's visibility; the main chart's
            // line type stays as it was.
            if (isShowMACD) {
                kLineChartMR.setVisibility(VISIBLE);
            } else {
                kLineChartMR.setVisibility(GONE);
            }
            kLineChart.registerKAndroidChart(false);
        } else if (type == KBaseChart.KLineType.RSI) {
            if (isShowMACD) {
                kLineChartRsi.setVisibility(VISIBLE);
            } else {
                kLineChartRsi.setVisibility(GONE);
            }
            kLineChart.registerKAndroidChart(false);
        }else {//none
            // Any other type, NONE included, clears the main chart's indicator.
            kLineChart.setLineType(KBaseChart.KLineType.NONE);
        }

        // Only the lowest visible chart should draw x labels. With the second chart and RSI both
        // visible, the main and second charts hide labels and both get 4 dp top padding; RSI's
        // label setting is not changed here.
        if (kLineChartMR.getVisibility() == View.VISIBLE) {//显示MACD显示第一指标时，将主指标X轴隐藏
            kLineChart.xAxis.setDrawLabels(false);
            if (kLineChartRsi.getVisibility() == VISIBLE) {
                kLineChartMR.xAxis.setDrawLabels(false);
                kLineChartMR.setTopTextPadding(0, DisplayUtils.dp2px(mContext, 4), 0, 0);
                kLineChartRsi.setTopTextPadding(0, DisplayUtils.dp2px(mContext, 4), 0, 0);
            } else {
                kLineChartMR.xAxis.setDrawLabels(true);
                kLineChartMR.setTopTextPadding(0, DisplayUtils.dp2px(mContext, 4), 0, 0);
            }
        } else {
            // With only RSI visible under the main chart, RSI draws the labels and gets a larger
            // 10 dp top padding; with neither sub chart visible the main chart draws them.
            if (kLineChartRsi.getVisibility() == View.VISIBLE) {
                kLineChart.xAxis.setDrawLabels(false);
                kLineChartRsi.xAxis.setDrawLabels(true);
                kLineChartRsi.setTopTextPadding(0, DisplayUtils.dp2px(mContext, 10), 0, 0);
            } else {
                kLineChart.xAxis.setDrawLabels(true);
            }
        }
    }

    /**
     * 停止Scroll
     */
    public void stopDrag() {
        kLineChart.stopDrag();
        kLineChartMR.stopDrag();
        kLineChartRsi.stopDrag();
    }

    /**
     * 开始Scroll
     */
    public void startDrag() {
        kLineChart.startDrag();
        kLineChartMR.startDrag();
        kLineChartRsi.startDrag();
    }

    /**
     * 停止滑动时停顿效果
     */
    public void stopDeceleration() {
        kLineChart.stopDeceleration();
        kLineChartMR.stopDeceleration();
        kLineChartRsi.stopDeceleration();
    }

    /**
     * Only the main chart draws open and close prices; the sub charts are not told.
     */
    public void setClosePrice(double closePrice) {
        kLineChart.setClosePrice(closePrice);
    }

    public void setOpenPrice(double closePrice) {
        kLineChart.setOpenPrice(closePrice);
    }

    /**
     * symbol and timeRange must be stored before upDataCHartDIYVisiable, which builds its
     * preference key from them.
     */
    public void initData(List<SymnbolKLineModel> data, String symbol, String timeRange) {
        this.symbol = symbol;
        this.timeRange = timeRange;
        // A new data set starts with no marker selected, so the single-delete button is hidden.
        chartDIYDeleteImage.setVisibility(GONE);

        kLineChart.initData(data, symbol, timeRange);
        kLineChartMR.initData(data, symbol, timeRange);
        kLineChartRsi.initData(data, symbol, timeRange);

        upDataCHartDIYVisiable();

    }

    public void moveToEnd() {
        kLineChart.moveToEnd();
        kLineChartMR.moveToEnd();
        kLineChartRsi.moveToEnd();
    }

    /**
     * The three initRx calls share one try block, so a failure in one skips the rest but still
     * lets the color reload and the visibility update below run.
     */
    public void onResume() {
        try {
            kLineChart.initRx();
            kLineChartMR.initRx();
            kLineChartRsi.initRx();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Colors are reloaded before the marker line color is read, so a color picked elsewhere is
        // applied when the view resumes.
        ChartDIYHelper.getFromContext(mContext).reloadColor(mContext);
        kLineChart.setMarkerLine(
                mContext.getResources().getColor(ChartDIYHelper.getFromContext(mContext).getCircleColor().backgroundColorRes));

        //更新图标显示状态
        upDataCHartDIYVisiable();
    }


    /**
     * 添加状态
     */
    private void addMoveHandle(IFreeMarker marker, MoveModel.MoveType moveType, int graphId) {
        // Records one marker's state for undo under graph id 1, 2 or 3.
        MoveModel moveModel = new MoveModel();
        moveModel.setGraphId(graphId);
        moveModel.getFreeMarker().add(marker);

        moveModel.setEditEnable(marker.isEditEnable());
        moveModel.setLeftLabel(marker.getLeftXLabel());
        moveModel.setRightLabel(marker.getRightXLabel());
        // The points are copied into new objects, so later in-place edits to the marker's points
        // do not change this saved state.
        moveModel.setLeftPoint(new MPPointF(marker.getLeftPoint().x, marker.getLeftPoint().y));
        moveModel.setRightPoint(new MPPointF(marker.getRightPoint().x, marker.getRightPoint().y));

        moveModel.setType(moveType);
        mMoveStack.push(moveModel);
    }

    /**
     * Records several markers in one entry with no graph id; the CLEAR branch of restoreMovehandle
     * routes each marker by its own getId instead.
     */
    private void addMoveHandle(List<IFreeMarker> markers, MoveModel.MoveType moveType) {
        MoveModel moveModel = new MoveModel();
        moveModel.getFreeMarker().addAll(markers);
        moveModel.setType(moveType);
        mMoveStack.push(moveModel);
    }

    /**
     * Reverses one undo entry: ADD removes the marker, MOVE puts back the saved points, labels and
     * edit flag, DELETE re-adds the marker, and CLEAR re-adds every marker in the entry.
     */
    private void restoreMovehandle(MoveModel moveModel) {
        // An entry with no markers is dropped without touching the charts or the delete button.
        if (moveModel.getFreeMarker().size() <= 0) {
            return;
        }

        // Entries from the single-marker overload hold exactly one marker, so only element 0 is
        // used outside the CLEAR branch.
        IFreeMarker freeMarker = (IFreeMarker) moveModel.getFreeMarker().get(0);
        List<IFreeMarker> markers = kLineChart.combinedChart.getOtherMarkers();
        List<IFreeMarker> chartrs = kLineChartMR.combinedChart.getOtherMarkers();
        List<IFreeMarker> chartRsis = kLineChartRsi.combinedChart.getOtherMarkers();

        // Graph id picks the chart; an id other than 1, 2 or 3 changes nothing but still reaches
        // the delete-button check at the end.
        if (moveModel.getType() == MoveModel.MoveType.ADD) {
            if (moveModel.getGraphId() == 1) {
                markers.remove(freeMarker);
                kLineChart.combinedChart.invalidate();
            } else if (moveModel.getGraphId() == 2) {
                chartrs.remove(freeMarker);
                kLineChartMR.combinedChart.invalidate();
            } else if (moveModel.getGraphId() == 3) {
                chartRsis.remove(freeMarker);
                kLineChartRsi.combinedChart.invalidate();
            }
        } else if(moveModel.getType() == MoveModel.MoveType.MOVE){
            freeMarker.setEditEnable(moveModel.isEditEnable());
            freeMarker.getLeftPoint().x = moveModel.getLeftPoint().x;
            freeMarker.getLeftPoint().y = moveModel.getLeftPoint().y;
            freeMarker.getRightPoint().x = moveModel.getRightPoint().x;
            freeMarker.getRightPoint().y = moveModel.getRightPoint().y;
            freeMarker.setRightXLabel(moveModel.getRightLabel());
            freeMarker.setLeftXLabel(moveModel.getLeftLabel());

            // If the restored marker was being edited, every other marker on its chart is made
            // non-editable, then its own flag is set again in case the bulk call reached it, and
            // it becomes the chart's current edit marker.
            if (moveModel.getGraphId() == 1) {
                if (freeMarker.isEditEnable()) {
                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    freeMarker.setEditEnable(true);
                    kLineChart.combinedChart.setCurrentEditMarker(freeMarker);
                }
                kLineChart.combinedChart.invalidate();
            } else if (moveModel.getGraphId() == 2) {
                if (freeMarker.isEditEnable()) {
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    freeMarker.setEditEnable(true);
                    kLineChartMR.combinedChart.setCurrentEditMarker(freeMarker);
                }
                kLineChartMR.combinedChart.invalidate();
            } else if (moveModel.getGraphId() == 3) {
                if (freeMarker.isEditEnable()) {
                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    freeMarker.setEditEnable(true);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(freeMarker);
                }
                kLineChartRsi.combinedChart.invalidate();
            }
        }else if(moveModel.getType() == MoveModel.MoveType.DELETE){
            if (moveModel.getGraphId() == 1) {
                markers.add(freeMarker);
                if (freeMarker.isEditEnable()) {
                    kLineChart.combinedChart.setCurrentEditMarker(freeMarker);
                }
            } else if (moveModel.getGraphId() == 2) {
                chartrs.add(freeMarker);
                if (freeMarker.isEditEnable()) {
                    kLineChartMR.combinedChart.setCurrentEditMarker(freeMarker);
                }
            } else if (moveModel.getGraphId() == 3) {
                chartRsis.add(freeMarker);
                if (freeMarker.isEditEnable()) {
                    kLineChartRsi.combinedChart.setCurrentEditMarker(freeMarker);
                }
            }
            // Only an editable marker takes over edit mode: markers on all three charts are made
            // non-editable first, then this one is set editable again.
            if (freeMarker.isEditEnable()) {
                kLineChart.combinedChart.setOtherMarkersEditable(false);
                kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                freeMarker.setEditEnable(true);
            }

                kLineChart.combinedChart.invalidate();
                kLineChartMR.combinedChart.invalidate();
                kLineChartRsi.combinedChart.invalidate();
        }else if(moveModel.getType() == MoveModel.MoveType.CLEAR) {
            for (IFreeMarker marker : moveModel.getFreeMarker()) {
                // CLEAR entries carry markers from several charts, so each marker's own id picks
                // its chart.
                if (marker.getId() == 1) {
                    markers.add(marker);
                } else if (marker.getId() == 2) {
                    chartrs.add(marker);
                } else if (marker.getId() == 3) {
                    chartRsis.add(marker);
                }
                // Showing the button here can still be undone by the final check below if no chart
                // ends with an editable current marker.
                if (marker.isEditEnable()) {
                    chartDIYDeleteImage.setVisibility(View.VISIBLE);
                }
            }
            kLineChart.combinedChart.invalidate();
            kLineChartMR.combinedChart.invalidate();
            kLineChartRsi.combinedChart.invalidate();
        }

                // Runs after every entry type: if any chart's current edit marker is still
                // editable the delete button stays, otherwise all three current markers are
                // cleared and the button is hidden.
                if ((kLineChart.combinedChart.getCurrentEditMarker() != null &&
                        kLineChart.combinedChart.getCurrentEditMarker().isEditEnable()) ||
                        (kLineChartMR.combinedChart.getCurrentEditMarker() != null &&
                                kLineChartMR.combinedChart.getCurrentEditMarker().isEditEnable()) ||
                        (kLineChartRsi.combinedChart.getCurrentEditMarker() != null &&
                                kLineChartRsi.combinedChart.getCurrentEditMarker().isEditEnable())
                ) {
                    chartDIYDeleteImage.setVisibility(View.VISIBLE);
                } else {
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    chartDIYDeleteImage.setVisibility(View.GONE);
                }

    }

    /**
     * Only moves the delete button, and only when it sits in a FrameLayout; other layout params
     * leave it where it is.
     */
    public void onChangeScreenStatus(ChangeScreenStatus status) {
        if (chartDIYDeleteImage.getLayoutParams()instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) chartDIYDeleteImage.getLayoutParams();
            if (layoutParams == null) return;
            // Status 1 lifts the button to a 55 dp bottom margin; any other status uses 30 dp. Top
            // 40 dp and right 73 dp are the same in both.
            if (status.getStatus() == 1) {
                int marginBottom = DisplayUtils.dip2px(getContext(), 55);
                layoutParams.setMargins(0, DisplayUtils.dip2px(getContext(), 40), DisplayUtils.dip2px(getContext(), 73), marginBottom);
                chartDIYDeleteImage.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(0, DisplayUtils.dip2px(getContext(), 40), DisplayUtils.dip2px(getContext(), 73), DisplayUtils.dip2px(getContext(), 30));
                chartDIYDeleteImage.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Demo模式刷新数据
     */
    public synchronized void refreshForDemo(PriceEventResponse response, int digit) {
        // Quotes for any symbol but the main chart's current one are ignored.
        if (!response.getOffersymb().equals(kLineChart.currentSymbol)) return;

        // Candles that arrive during a fetch would be merged into a list whose last two entries
        // are taken out, so they are dropped until the fetch ends.
        if (isLoadData) { //数据加载中不做刷新操作
            return;
        }

        // Touch mode 9 is the mode the touch listeners below treat as marker drawing or moving;
        // quotes are skipped then so the chart does not redraw under the user's finger.
        if (kLineChart.combinedChart.getOnTouchListener().getTouchMode() == 9) {
            return;
        }

        // A fetch needs at least two candles. With exactly two nothing is taken out and the
        // request starts at the last candle; with three or more the last two are taken out and
        // refetched.
        if (kLineChart.ifShouldDrawNew(response) && kLineChart.kChartList.size() > 1) {

            // Identical to refresh except that getKLineDataForDemo sends -1 for user and account.
            getKLineDataForDemo(lutimeSeconds(response), symnbolKLineModels -> {

                // The fetched candles go into kChartList in the order received, before the
                // reversal below, so the charts get the reversed order while the shared list keeps
                // the original.
                kLineChart.kChartList.addAll(symnbolKLineModels);

                // After the reversal element 0 is the last candle received; with three received,
                // c1 c2 c3, the charts get c3 c2 c1 and the price callback reads c3.
                if (symnbolKLineModels.size() > 1) {
                    Collections.reverse(symnbolKLineModels);
                }

                //调用刷新ui
                kLineChart.refresh(response, digit, symnbolKLineModels);
                kLineChartMR.refresh(response, digit, symnbolKLineModels);
                kLineChartRsi.refresh(response, digit, symnbolKLineModels);

                if (priceCallBack != null && !onValueSelected) {
                    // The newest candle's close is overwritten with the live bid before it is
                    // reported, changing that model object in place.
                    SymnbolKLineModel model = symnbolKLineModels.get(0);
                    model.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                    priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), false);
                }

                // Clearing the flag here, after the charts are updated, lets the next quote
                // through.
                isLoadData = false;
            });

        } else {
            // No new candle is due, so each chart updates its last candle from the quote.
            kLineChart.refresh(response, digit, null);
            kLineChartMR.refresh(response, digit, null);
            kLineChartRsi.refresh(response, digit, null);

            // Reports the last candle with its close replaced by the bid; skipped for an empty
            // list or while the user holds a selection.
            if (priceCallBack != null && !onValueSelected && kLineChart.kChartList.size() > 0) {
                SymnbolKLineModel model = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                model.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), false);
            }
        }


    }

    /**
     * 刷新数据
     */
    public synchronized void refresh(PriceEventResponse response, int digit) {

        // Same flow as refreshForDemo, but the fetch goes out with the signed-in user's id and
        // account index.
        if (!response.getOffersymb().equals(kLineChart.currentSymbol)) return;

        if (isLoadData) { //数据加载中不做刷新操作
            return;
        }

        if (kLineChart.combinedChart.getOnTouchListener().getTouchMode() == 9) {
            return;
        }

        if (kLineChart.ifShouldDrawNew(response) && kLineChart.kChartList.size() > 1) {
            // The quote's update time in whole seconds is the end of the requested range.
            getKLineData(lutimeSeconds(response), symnbolKLineModels -> {

                kLineChart.kChartList.addAll(symnbolKLineModels);

                if (symnbolKLineModels.size() > 1) {
                    Collections.reverse(symnbolKLineModels);
                }

                //调用刷新ui
                kLineChart.refresh(response, digit, symnbolKLineModels);
                kLineChartMR.refresh(response, digit, symnbolKLineModels);
                kLineChartRsi.refresh(response, digit, symnbolKLineModels);

                if (priceCallBack != null && !onValueSelected) {
                    SymnbolKLineModel model = symnbolKLineModels.get(0);
                    model.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                    priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), false);
                }

                isLoadData = false;
            });

        } else {
            kLineChart.refresh(response, digit, null);
            kLineChartMR.refresh(response, digit, null);
            kLineChartRsi.refresh(response, digit, null);

            if (priceCallBack != null && !onValueSelected && kLineChart.kChartList.size() > 0) {
                SymnbolKLineModel model = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                model.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), false);
            }
        }


    }

    /**
     * Fetches candles between the last kept candle and timer, then hands them to consumer on the
     * scheduler chosen by RxUtils.applySchedulers; consumer must reset isLoadData itself, as the
     * refresh lambdas do.
     */
    private void getKLineData(long timer, Consumer<List<SymnbolKLineModel>> consumer) {

        // Calling before initData fills the list fails here with a runtime exception.
        if (kLineChart.kChartList == null) {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }

        // Set before any list change, so quotes arriving during the request return early in
        // refresh.
        isLoadData = true;

        int size = kLineChart.kChartList.size();
        final List<SymnbolKLineModel> removed = new ArrayList<>();
        // With 100 candles, index 99 then the new last index 98 are removed; inserting each at 0
        // leaves removed holding 98 then 99, so an append on failure puts them back in the
        // original order.
        if (size > 2) {
            removed.add(0, kLineChart.kChartList.remove(size - 1));
            removed.add(0, kLineChart.kChartList.remove(size - 2));
        }

        // The start time is the timeRang of the last candle still in the list, parsed as a long;
        // with 100 candles that is candle 97.
        long utime = Long.parseLong(kLineChart.kChartList.get(kLineChart.kChartList.size() - 1).getTimeRang());
        // The interval string comes from KTimeUtil.getBeforeStage applied to the main chart's time
        // range.
        KlineRequest klineRequest = new KlineRequest(kLineChart.currentSymbol, "" + KTimeUtil.getBeforeStage(kLineChart.timeRange),
                utime, timer);
        // The converter is also given kChartList, the list as it stands after the removal above.
        HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(UserManager.getUserId(),
                UserManager.getAccountIndex2(),
                klineRequest)
                .map(response ->
                        TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, kLineChart.kChartList))
                .compose(RxUtils.applySchedulers())
                .subscribe(consumer, new Consumer<Throwable>() {
                    // On failure the candles removed above are put back and the loading flag is
                    // reset.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        kLineChart.kChartList.addAll(removed);
                        isLoadData = false;
                    }
                });

    }

    /**
     * Same fetch as getKLineData, with -1 for user and account; failure restores the removed
     * candles and clears isLoadData the same way.
     */
    private void getKLineDataForDemo(long timer, Consumer<List<SymnbolKLineModel>> consumer) {

        if (kLineChart.kChartList == null) {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }

        isLoadData = true;

        int size = kLineChart.kChartList.size();
        final List<SymnbolKLineModel> removed = new ArrayList<>();
        if (size > 2) {
            removed.add(0, kLineChart.kChartList.remove(size - 1));
            removed.add(0, kLineChart.kChartList.remove(size - 2));
        }

        long utime = Long.parseLong(kLineChart.kChartList.get(kLineChart.kChartList.size() - 1).getTimeRang());
        KlineRequest klineRequest = new KlineRequest(kLineChart.currentSymbol, "" + KTimeUtil.getBeforeStage(kLineChart.timeRange),
                utime, timer);
        HttpManager.getInstance().getTradeApi().getTradingViewDetailHistory(-1,
                -1, klineRequest)
                .map(response ->
                        TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, kLineChart.kChartList))
                .compose(RxUtils.applySchedulers())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        kLineChart.kChartList.addAll(removed);
                        isLoadData = false;
                    }
                });
    }

    private void initView(View rootView) {
        // Created first so the highlight listener below always has a container for its timer.
        mCompositeDisposable = new CompositeDisposable();
        kLineChart = rootView.findViewById(R.id.k_chart);
        kLineChartMR = rootView.findViewById(R.id.k_chartMR);
        kLineChartRsi = rootView.findViewById(R.id.k_chartRsi);
        // Only the RSI chart gets a fixed line type here; the other two take theirs from setType.
        kLineChartRsi.setLineType(KBaseChart.KLineType.RSI);

        // These ids must match the graph ids that addMoveHandle records and that restoreMovehandle
        // and the delete button use to find a chart.
        kLineChart.setGraphId(1);
        kLineChartMR.setGraphId(2);
        kLineChartRsi.setGraphId(3);


        // Each chart's gestures are mirrored to the other two, so dragging or zooming any one of
        // them moves all three.
        maChartLinkageListener = new ChartLinkageListener(kLineChart.getChart(),
                new Chart[]{kLineChartMR.getChart(), kLineChartRsi.getChart()});
        kLineChart.setOnChartGestureListener(maChartLinkageListener);
        mrChartLinkageListener = new ChartLinkageListener(kLineChartMR.getChart(),
                new Chart[]{kLineChart.getChart(), kLineChartRsi.getChart()});
        kLineChartMR.setOnChartGestureListener(mrChartLinkageListener);
        rsiChartLinkageListener = new ChartLinkageListener(kLineChartRsi.getChart(),
                new Chart[]{kLineChart.getChart(), kLineChartMR.getChart()});
        kLineChartRsi.setOnChartGestureListener(rsiChartLinkageListener);

        // Only the main chart's selection reports prices and starts the auto-clear timer;
        // selections on the sub charts just mirror the highlight.
        kLineChart.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight h) {
                try {
                    // The highlight is cloned so the sub charts get their own copy with the
                    // horizontal line turned off, without changing the main chart's object.
                    Highlight highlight = (Highlight) h.clone();
                    highlight.setDrawHorizontalLine(false);

                    kLineChartMR.combinedChart.highlightValues(new Highlight[]{highlight});
                    kLineChartRsi.combinedChart.highlightValues(new Highlight[]{highlight});

                    // The x value is cut to an int index; a selection at x 12.0 reads candle 12.
                    int selectIndex = (int) (entry != null ? entry.getX() : highlight.getX());

                    // The list is made distinct before indexing, and the index is checked again
                    // because that step can make the list shorter.
                    if (selectIndex < kLineChart.kChartList.size()) {

                        HistoryResponseHelper.INSTANCE.distinctByKLineData(kLineChart.kChartList);

                        if (selectIndex < kLineChart.kChartList.size()) {
                            SymnbolKLineModel model = kLineChart.kChartList.get(selectIndex);
                            // Selecting the last candle keeps live prices flowing to the callback;
                            // any earlier candle pauses them until the selection clears.
                            onValueSelected = selectIndex != kLineChart.kChartList.size() - 1;
                            if (priceCallBack != null) {
                                priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), true);
                            }
                        }
                    }

                    // Clearing first cancels an earlier timer, so only the latest selection's
                    // three-second countdown runs.
                    if (mCompositeDisposable != null) mCompositeDisposable.clear();

                    // 3秒后取消高亮
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.add(Observable.timer(3L, TimeUnit.SECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new Consumer<Long>() {
                                         @Override
                                         public void accept(Long aLong) throws Exception {
                                             // After three seconds the main highlight is removed
                                             // and onNothingSelected resets the sub charts and the
                                             // flag and reports the last candle.
                                             kLineChart.combinedChart.highlightValue(null);
                                             onNothingSelected();
                                         }
                                     },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                throwable.printStackTrace();
                                            }
                                        }));
                    }


                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                // Resets the pause on live prices and reports the last candle, but only when the
                // list has more than one candle.
                kLineChartMR.combinedChart.highlightValues(null);
                kLineChartRsi.combinedChart.highlightValues(null);
                onValueSelected = false;

                if (priceCallBack != null && kLineChart.kChartList.size() > 1) {
                    SymnbolKLineModel model = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                    priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation(), true);
                }
            }
        });

        // Selecting on the RSI chart mirrors the highlight to the other two without a price
        // callback or timer.
        kLineChartRsi.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    Highlight highlight = (Highlight) h.clone();
                    highlight.setDrawHorizontalLine(false);
                    kLineChartMR.combinedChart.highlightValues(new Highlight[]{highlight});
                    kLineChart.combinedChart.highlightValues(new Highlight[]{highlight});
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                kLineChartMR.combinedChart.highlightValues(null);
                kLineChart.combinedChart.highlightValues(null);
            }
        });

        // Same mirroring for the second chart.
        kLineChartMR.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    Highlight highlight = (Highlight) h.clone();
                    highlight.setDrawHorizontalLine(false);
                    kLineChart.combinedChart.highlightValues(new Highlight[]{highlight});
                    kLineChartRsi.combinedChart.highlightValues(new Highlight[]{highlight});
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                kLineChart.combinedChart.highlightValues(null);
                kLineChartRsi.combinedChart.highlightValues(null);
            }
        });

        // Handles the main chart's touch modes; the RSI and second-chart handlers below do the
        // same with their own graph id and the other two charts.
        kLineChart.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker freeMarker, boolean isCurrent) {
                // Mode 0 reported by the chart in use puts the other two charts back to mode 0 as
                // well.
                if (mode == 0 && isCurrent) {//当前模式为0
                    kLineChartMR.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChartRsi.combinedChart.getOnTouchListener().setTouchMode(mode);
                    // The first time the drawing tools are used, markers are made visible and the
                    // flag is saved for this symbol and time range.
                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol + timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();

                    }
                } else if (mode == 9) {//进入DIY模式
                    // A marker being worked on in this chart clears edit state on the other two
                    // charts, so only one chart has a current edit marker.
                    chartDIYDeleteImage.setVisibility(View.VISIBLE);
                    //子图
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();

                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();

                    // isCurrent true records the marker as newly added, false as moved; the
                    // recorded state is the one at this moment, which a later undo restores.
                    addMoveHandle(freeMarker, isCurrent ? MoveModel.MoveType.ADD : MoveModel.MoveType.MOVE, 1);
                }
            }

            @Override
            public void clickEmpty(float x, float y) {
                // A tap on empty space ends editing on all three charts, so no marker is current
                // and the delete button goes.
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

            @Override
            public void clickToEnediable(int id, IFreeMarker freeMarker, boolean draw) {
                // draw decides whether the delete button shows for the tapped marker.
                chartDIYDeleteImage.setVisibility(draw ? VISIBLE : GONE);
            }
        });

        // Same handling for the RSI chart, recording undo entries with graph id 3.
        kLineChartRsi.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker freeMarker, boolean isCurrent) {
                if (mode == 0 && isCurrent) {//当前模式为0
                    kLineChartMR.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChart.combinedChart.getOnTouchListener().setTouchMode(mode);
                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol + timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();

                    }
                } else if (mode == 9) {//进入DIY模式
                    chartDIYDeleteImage.setVisibility(View.VISIBLE);
                    //子图
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();

                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();

                    addMoveHandle(freeMarker, isCurrent ? MoveModel.MoveType.ADD : MoveModel.MoveType.MOVE, 3);
                }
            }

            @Override
            public void clickEmpty(float x, float y) {
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

            @Override
            public void clickToEnediable(int id, IFreeMarker freeMarker, boolean draw) {
                chartDIYDeleteImage.setVisibility(draw ? VISIBLE : GONE);
            }
        });

        // Same handling for the second chart, recording undo entries with graph id 2.
        kLineChartMR.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker freeMarker, boolean isCurrent) {
                if (mode == 0 && isCurrent) {//当前模式为0
                    kLineChart.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChartRsi.combinedChart.getOnTouchListener().setTouchMode(mode);
                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol + timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();

                    }
                } else if (mode == 9) {//进入DIY模式
                    chartDIYDeleteImage.setVisibility(View.VISIBLE);
                    //子图
                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();

                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();

                    addMoveHandle(freeMarker, isCurrent ? MoveModel.MoveType.ADD : MoveModel.MoveType.MOVE, 2);
                }
            }

            @Override
            public void clickEmpty(float x, float y) {
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

            @Override
            public void clickToEnediable(int id, IFreeMarker freeMarker, boolean draw) {
                chartDIYDeleteImage.setVisibility(draw ? VISIBLE : GONE);
            }
        });


        //chartDIY
        chartDIYVisiableImage = rootView.findViewById(R.id.chart_diy_visiable);
        chartDIYDeleteImageAll = rootView.findViewById(R.id.chart_diy_delete_all);
        chartDIYDeleteImage = rootView.findViewById(R.id.chart_diy_delete);
        // Charts are checked in the order main, second, RSI, and only the first one with a current
        // edit marker loses it, recorded as a DELETE for undo.
        chartDIYDeleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择了需要删除的图形
                if (kLineChart.combinedChart.getCurrentEditMarker() != null) {
                    IFreeMarker freeMarker = kLineChart.combinedChart.getCurrentEditMarker();
                    kLineChart.combinedChart.getOtherMarkers().remove(freeMarker);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();
                    addMoveHandle(freeMarker, MoveModel.MoveType.DELETE, 1);
                } else if (kLineChartMR.combinedChart.getCurrentEditMarker() != null) {
                    IFreeMarker freeMarker = kLineChartMR.combinedChart.getCurrentEditMarker();
                    kLineChartMR.combinedChart.getOtherMarkers().remove(freeMarker);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();
                    addMoveHandle(freeMarker, MoveModel.MoveType.DELETE, 2);
                } else if (kLineChartRsi.combinedChart.getCurrentEditMarker() != null) {
                    IFreeMarker freeMarker = kLineChartRsi.combinedChart.getCurrentEditMarker();
                    kLineChartRsi.combinedChart.getOtherMarkers().remove(freeMarker);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();
                    addMoveHandle(freeMarker, MoveModel.MoveType.DELETE, 3);
                }else {
                    // No chart has a current edit marker, so a short message is shown and nothing
                    // is removed.
                    ToastUtils.showTop("no select");
                }
                 // The button hides after every click, whether or not a marker was removed.
                 chartDIYDeleteImage.setVisibility(GONE);

            }
        });
        // The confirmation is offered only when at least one chart holds markers.
        chartDIYDeleteImageAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kLineChart.combinedChart.getOtherMarkers().size() > 0 ||
                        kLineChartMR.combinedChart.getOtherMarkers().size() > 0 ||
                        kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                    new CustomPromptDialog.Builder(mContext)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.chart_diy_delete_all)
                            .setTitleDividerLineVisiable(false)
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // This click does not remove markers itself; it only notifies
                                    // the helper for this context.
                                    ChartDIYHelper.getFromContext(getContext()).notifyDeleteAll();
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }

            }
        });

        chartDIYVisiableImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current flag; onChartDIYVisiable below flips the stored flag rather
                // than using its argument.
                ChartDIYHelper.getFromContext(getContext()).notifyVisibilityChanged(isChartDIYVisiable);
            }
        });

        // The helper is looked up by context and checked for null here before the listener is
        // added.
        ChartDIYHelper chartDIYHelper = ChartDIYHelper.getFromContext(mContext);
        if (chartDIYHelper != null) {
            chartDIYHelper.addListener(new ChartDIYHelper.SimpleOnChartDIYItemClickListener() {

                @Override
                public void onCancellation() {
                    super.onCancellation();
                    // An empty stack makes undo do nothing.
                    if (mMoveStack.size() > 0) {
                        MoveModel moveModel = mMoveStack.pop();
                        restoreMovehandle(moveModel);
                    }
                }

                @Override
                public void onChangeColor(ChartDIYHelper.CircleColor circleColor) {
                    super.onChangeColor(circleColor);
                    // The new color is applied to the main chart's marker line only.
                    kLineChart.setMarkerLine(mContext.getResources().getColor(circleColor.backgroundColorRes));
                }

                @Override
                public void onChartDIYDeleteALL() {
                    super.onChartDIYDeleteALL();
                    // With markers on any chart, every chart's marker list is emptied and redrawn.
                    if (kLineChart.combinedChart.getOtherMarkers().size() > 0 ||
                            kLineChartMR.combinedChart.getOtherMarkers().size() > 0 ||
                            kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                        List<IFreeMarker> list = new ArrayList<>();
                        if (kLineChart.combinedChart.getOtherMarkers().size() > 0) {
                            list.addAll(kLineChart.combinedChart.getOtherMarkers());
                            kLineChart.combinedChart.getOtherMarkers().clear();
                            kLineChart.combinedChart.invalidate();
                        }
                        if (kLineChartMR.combinedChart.getOtherMarkers().size() > 0) {
                            list.addAll(kLineChartMR.combinedChart.getOtherMarkers());
                            kLineChartMR.combinedChart.getOtherMarkers().clear();
                            kLineChartMR.combinedChart.invalidate();
                        }
                        if (kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                            list.addAll(kLineChartRsi.combinedChart.getOtherMarkers());
                            kLineChartRsi.combinedChart.getOtherMarkers().clear();
                            kLineChartRsi.combinedChart.invalidate();
                        }
                       // The undo history is cleared as well, so a delete-all cannot be undone
                       // through the stack, and the emptied lists are saved right away.
                       mMoveStack.clear();
                        kLineChart.saveFreeMark();
                        kLineChartMR.saveFreeMark();
                        kLineChartRsi.saveFreeMark();
                        chartDIYDeleteImage.setVisibility(GONE);
                    }
                }

                @Override
                public void onChartDIYVisiable(boolean visible) {
                    // Toggles the shown state, repaints and then stores it under the symbol plus
                    // time range key.
                    isChartDIYVisiable = !isChartDIYVisiable;
                    setChartDIYVisiable();
                    FirstFlagSharePreference.putBoolean(mContext, symbol + timeRange, isChartDIYVisiable);

                }

                @Override
                public void onDrawLine(ChartDIYHelper.LineRes lineRes) {
                    super.onDrawLine(lineRes);
                    // All three charts enter mode 8 with the same marker type, so a line can be
                    // started on any of them; a LineRes other than the three listed keeps the
                    // previous type.
                    kLineChart.setTouchMode(8);
                    kLineChartMR.setTouchMode(8);
                    kLineChartRsi.setTouchMode(8);
                    if (lineRes == ChartDIYHelper.LineRes.VERTICAL_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                    } else if (lineRes == ChartDIYHelper.LineRes.HORIZONTAL_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                    } else if (lineRes == ChartDIYHelper.LineRes.OBLIQUE_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                    }
                }

                @Override
                public void onDrawText() {
                    super.onDrawText();
                    // Resetting both fields makes the dialog's confirm button add a new text
                    // marker instead of editing one.
                    isUpdateMarker = false;
                    mUpdateMarker = null;
                    showTextDialog("");
                }

                @Override
                public void onDismissChartDIRTools() {
                    // Closing the tools brings the icons back, ends all editing, drops the undo
                    // history and saves each chart's markers.
                    chartDIYDeleteImageAll.setVisibility(VISIBLE);
                    chartDIYVisiableImage.setVisibility(VISIBLE);
                    chartDIYDeleteImage.setVisibility(GONE);
                    mMoveStack.clear();
                    setAllMarkerToEnediable();
                    kLineChart.saveFreeMark();
                    kLineChartMR.saveFreeMark();
                    kLineChartRsi.saveFreeMark();
                }

                @Override
                public void onShowChartDIRTools() {
                    // While the tools are open the visibility and delete-all icons are hidden;
                    // onDismissChartDIRTools shows them again.
                    chartDIYDeleteImageAll.setVisibility(GONE);
                    chartDIYVisiableImage.setVisibility(GONE);
                }
            });
        }

        // Cleanup runs only when the context is a LifecycleOwner; onDestroy is private and this
        // observer is its only caller.
        if (mContext != null && mContext instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) mContext;
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDestroy();
                    }
                }
            });
        }
    }

    private void onDestroy() {
        // Cancels a pending un-highlight before the charts are torn down.
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        kLineChart.onDestroy();
        kLineChartMR.onDestroy();
        kLineChartRsi.onDestroy();
        // The helper instance is released by the context's class.
        ChartDIYHelper.getFromContext(mContext).destroyInstance(mContext.getClass());
    }

    //将所有标记置为不可编辑
    private void setAllMarkerToEnediable() {
        // Each chart's markers are made non-editable and its current edit marker cleared, then it
        // is redrawn.
        kLineChart.combinedChart.setOtherMarkersEditable(false);
        kLineChart.combinedChart.setCurrentEditMarker(null);
        kLineChart.combinedChart.invalidate();

        kLineChartMR.combinedChart.setOtherMarkersEditable(false);
        kLineChartMR.combinedChart.setCurrentEditMarker(null);
        kLineChartMR.combinedChart.invalidate();

        kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
        kLineChartRsi.combinedChart.setCurrentEditMarker(null);
        kLineChartRsi.combinedChart.invalidate();
    }

    /**
     * The icon is updated first, then all three charts get the same draw flag and are redrawn.
     */
    private void setChartDIYVisiable() {
        updataChartDIYVisiableState();
        kLineChart.combinedChart.setIsDrawOther(isChartDIYVisiable);
        kLineChartMR.combinedChart.setIsDrawOther(isChartDIYVisiable);
        kLineChartRsi.combinedChart.setIsDrawOther(isChartDIYVisiable);

        kLineChart.combinedChart.invalidate();
        kLineChartMR.combinedChart.invalidate();
        kLineChartRsi.combinedChart.invalidate();
    }

    // 更新DIY图标显示状态
    void updataChartDIYVisiableState() {
        // The icon shows the state of isChartDIYVisiable; callers update the flag first.
        chartDIYVisiableImage.setImageResource(isChartDIYVisiable ?
                R.mipmap.chart_diy_show : R.mipmap.chart_diy_hiding);
    }


    /**
     * Returns the main chart, the one that holds the candle list and symbol.
     */
    public KLineChartMaAndBoll getkLineChart() {
        return kLineChart;
    }


    /**
     * selected is true for prices from a user selection or its clearing, false for prices from
     * live quote updates.
     */
    public interface PriceCallBack {
        void price(double h, double o, double l, double c, boolean selected);
    }

    public PriceCallBack getPriceCallBack() {
        return priceCallBack;
    }

    public void setPriceCallBack(PriceCallBack priceCallBack) {
        this.priceCallBack = priceCallBack;
    }

    public void setOutOpenClosePrice(boolean isOutOpenClosePrice) {
        kLineChart.setOutOpenClosePrice(isOutOpenClosePrice);
    }

    /**
     * Passed to all three charts so their x ranges stay comparable.
     */
    public void setFixedXVisible(boolean visible) {
        kLineChart.setisFixedXVisible(visible);
        kLineChartRsi.setisFixedXVisible(visible);
        kLineChartMR.setisFixedXVisible(visible);
    }

    public void setKLineType(KBaseChart.KLineType kLineType) {
        kLineChart.setKLineType(kLineType);
    }

    /**
     * Each linkage listener forwards to the same outside listener, so it hears gestures from all
     * three charts.
     */
    public void setOnChartGestureListener(OnChartGestureListener onChartGestureListener) {
        maChartLinkageListener.setOnChartGestureListener(onChartGestureListener);
        mrChartLinkageListener.setOnChartGestureListener(onChartGestureListener);
        rsiChartLinkageListener.setOnChartGestureListener(onChartGestureListener);
    }

    public void setDrawChartCompleteListener(KBaseChart.DrawChartCompleteListener drawChartCompleteListener) {
        kLineChart.setDrawChartCompleteListener(drawChartCompleteListener);
    }

    public void setNextPageListener(KBaseChart.NextPageListener nextPageListener) {
        kLineChart.setNextPageListener(nextPageListener);
    }

    /**
     * Price digits go to all three charts, so every axis formats the same way.
     */
    public void setDigit(int digit) {
        kLineChart.setDigit(digit);
        kLineChartMR.setDigit(digit);
        kLineChartRsi.setDigit(digit);
    }
    /**
     * 隐藏 dif chartDIYDeleteImageAll chartDIYVisiableImage　
     */
    public void setIconVisGone() {
        chartDIYVisiableImage.setVisibility(GONE);
        chartDIYDeleteImageAll.setVisibility(GONE);
    }

    public void setChartActionToolsViewVisiable(boolean isActionViewVisiable) {
        // Does nothing if called before initView has bound the icons.
        if (chartDIYVisiableImage == null || chartDIYDeleteImageAll == null) return;
        if (isActionViewVisiable) {
            chartDIYVisiableImage.setVisibility(VISIBLE);
            chartDIYDeleteImageAll.setVisibility(VISIBLE);
        } else {
            chartDIYVisiableImage.setVisibility(GONE);
            chartDIYDeleteImageAll.setVisibility(GONE);
        }
    }

    /**
     * Input is limited to 20 characters in two lines; the large bottom padding leaves room under
     * the text.
     */
    private EditText buildEditText() {
        EditText editText = new EditText(mContext);
        editText.setBackground(null);
        editText.setTextSize(15);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setHint(R.string.hint);
        editText.setLines(2);
        editText.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        editText.setPadding(DisplayUtils.dp2px(mContext, 16), DisplayUtils.dp2px(mContext, 18), 0, DisplayUtils.dp2px(mContext, 60));
        return editText;
    }

    /**
     * The dialog is built once and kept, so its buttons read isUpdateMarker and mUpdateMarker at
     * the time of the click.
     */
    private void buildEidtTextDialog() {
        mDialogEditText = buildEditText();
        mDrawTextDialog = new CustomPromptDialog.Builder(mContext)
                .setStyle(R.style.OptionDialogStyle)
                .setPadding(DisplayUtils.dp2px(mContext, 50), 0, DisplayUtils.dp2px(mContext, 50), 0)
                .setTitleDividerLineVisiable(false)
                .setContentView(mDialogEditText)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Empty text does nothing but close the dialog.
                    if (!TextUtils.isEmpty(mDialogEditText.getText().toString())) {
                        // In edit mode the flag is reset first; if no marker is set the text is
                        // dropped.
                        if (isUpdateMarker) {
                            isUpdateMarker = false;
                            if (mUpdateMarker != null) {
                                mUpdateMarker.setStringText(mDialogEditText.getText().toString());
                                kLineChart.combinedChart.invalidate();
                                mUpdateMarker = null;
                            }
                        } else {
                            // New text markers always go on the main chart.
                            DrawTextMarker textMarker = kLineChart.addTextFreeMarker(mDialogEditText.getText().toString());
                            textMarker.setOnClickTextListener(new DrawTextMarker.OnClickTextListener() {
                                @Override
                                public void onClickDelete(DrawTextMarker marker) {
                                    // Deleting a text marker through its own control is recorded
                                    // as graph id 1, matching the chart it was added to.
                                    addMoveHandle(marker, MoveModel.MoveType.DELETE,1);
                                }

                                @Override
                                public void onClickText(String s) {
                                    // Tapping the text reopens the dialog in edit mode with the
                                    // current text.
                                    isUpdateMarker = true;
                                    mUpdateMarker = textMarker;
                                    showTextDialog(s);
                                }
                            });
                        }
                    }
                    // The dialog closes after every confirm, valid text or not.
                    mDrawTextDialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    mDrawTextDialog.dismiss();
                    // Cancel resets the mode flag but leaves mUpdateMarker as it was; the next
                    // edit or add sets it again.
                    isUpdateMarker = false;
                })
                .create();
    }

    private void showTextDialog(String text) {
        // Built on first use, so mDialogEditText is bound before the text is set.
        if (mDrawTextDialog == null) buildEidtTextDialog();

        mDialogEditText.setText(text);
        // The cursor goes to the end of the text; for an empty string that is position 0.
        mDialogEditText.setSelection(text.length());
        mDrawTextDialog.show();

        // The keyboard is toggled 200 ms after show(), not in the same call.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /** The quote's update time in seconds (lutime is a nullable Double in the model; null gives 0). */
    private static long lutimeSeconds(PriceEventResponse response) {
        Double lutime = response.getLutime();
        // longValue drops any fraction, so 1700000000.9 gives 1700000000.
        return lutime == null ? 0L : lutime.longValue();
    }
}
