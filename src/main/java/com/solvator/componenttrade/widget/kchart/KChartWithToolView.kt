/*
 * Wraps a K-line chart from a data-binding layout in a FrameLayout and pages its bars through an
 * external KChartPresenter. A load starts with requestChartData, which shows the progress bar and
 * stops dragging. It ends with showChartData or onLoadFailed, which hide the bar and turn dragging
 * back on. Dragging right at the left edge of the chart starts a load-more request by itself.
 * Received pages are kept in chartDataList, each new page put in front, and on the first page the
 * last bar is updated with the current bid. After each shown page, a delayed task posts price
 * responses keyed by the last bar's timeRang, and detaching the view cancels it.
 */
package com.solvator.componenttrade.widget.kchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.TradeViewKChartBinding
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class KChartWithToolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Symbol key used to look up entries in the OnlineOrderDataManager maps and passed to the
     * presenter and to initData; when UserManager.isFourthBroker is true and this is null,
     * updateRealPrice returns at once.
     */
    var selectSymbol:String? = null

    private var binding: TradeViewKChartBinding? = null

    var mPresenter: KChartPresenter? = null

    private var refreshing = false
    /**
     * Every bar received since the last fresh request, with each later page inserted at index 0,
     * so older pages come first; whether it is empty tells showChartData if a page is the first.
     */
    private val chartDataList = ArrayList<SymnbolKLineModel>()

    /**
     * Passed unchanged as the key argument to the presenter and to initData.
     */
    var key = "15"
    var loadMore: Boolean? = false
    /**
     * A null value counts as enabled in onChartTranslate.
     */
    var dragLoadMore: Boolean? = true//是否需要右滑自动加载更多

    /**
     * 初始化 kchart 监听
     */
    private fun initChartListeners() {
        val layoutInflater = LayoutInflater.from(context)

        //数据绑定
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.trade_view_k_chart, this, true)

        //绘制完K线后开启拖动
        binding?.kIndexChart?.setDrawChartCompleteListener(drawChartCompleteListener)

        //手势监听
        binding?.kIndexChart?.setOnChartGestureListener(onChartGestureListener)

        //加载下一页
        binding?.kIndexChart?.setNextPageListener(nextPageListener)

    }

    private val drawChartCompleteListener : KBaseChart.DrawChartCompleteListener = KBaseChart.DrawChartCompleteListener { startChartDrag() }

    /**
     * K 线的手势监听
     */
    private val onChartGestureListener: OnChartGestureListener =
        object : OnChartGestureListener {
            override fun onChartGestureStart(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                LogUtils.i("ChartGesture start " + me.x)
            }

            override fun onChartGestureEnd(
                me: MotionEvent,
                lastPerformedGesture: ChartTouchListener.ChartGesture
            ) {
                LogUtils.i("ChartGesture end = " + me.x)
            }

            override fun onChartLongPressed(me: MotionEvent) {
                LogUtils.i("ChartGesture onChartLongPressed")
            }

            override fun onChartDoubleTapped(me: MotionEvent) {
                LogUtils.i("ChartGesture onChartDoubleTapped")
            }

            override fun onChartSingleTapped(me: MotionEvent) {
                LogUtils.i("ChartGesture onChartSingleTapped")
            }

            override fun onChartFling(
                me1: MotionEvent,
                me2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ) {
                LogUtils.i("ChartGesture onChartFling")
            }

            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
                LogUtils.i("ChartGesture onChartScale")
                // Stores the chart's visible x range after each pinch through the chart's
                // saveXVisiable.
                binding?.kIndexChart?.saveXVisiable()
            }

            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
                LogUtils.i("ChartGesture onChartTranslate dX$dX")
                //右滑
                //加载更多
                val isLoading = binding?.loadProgress?.visibility == View.VISIBLE

                //最左侧
                if ((dragLoadMore ?: true) && binding?.kIndexChart?.getLowestVisibleXIndex()!! <= 0 && dX > 0 && !isLoading) {
                    // Stopping drag and deceleration before the request keeps the chart from
                    // scrolling on while the page loads.
                    binding?.kIndexChart?.stopDrag()
                    binding?.kIndexChart?.stopDeceleration()
                    requestChartData(true)
                }
            }

            override fun onChartStopDeceleration() {
                LogUtils.i("ChartGesture onChartStopDeceleration")
            }
        }

    private val nextPageListener: KBaseChart.NextPageListener =
        object : KBaseChart.NextPageListener {
            override fun isHaveNext(): Boolean {
                // This view always reports that there is no next page.
                return false
            }

            override fun getNextPage() {
                // Marks a load as in progress in the same way requestChartData does.
                binding?.loadProgress?.visibility = VISIBLE
                isRefreshing = true
            }
        }

    /**
     * Kotlin runs initializers in textual order, so the three listener properties above are
     * already set when this passes them to the chart; placing this block above them would hand the
     * chart unset listeners.
     */
    init {
        initChartListeners()
    }


    val kIndexChartView get() = binding?.kIndexChart
    val kLineDatas get() = binding?.kIndexChart?.kLineDatas

    /**
     * 请求图表数据失败
     *
     * @param throwable
     */
    fun onLoadFailed(throwable: Throwable?) {
        // Undoes the loading state set by requestChartData: dragging back on, progress hidden,
        // refreshing cleared; the throwable is not read.
        binding?.kIndexChart?.startDrag()
        binding?.loadProgress?.visibility = GONE
        isRefreshing = false
    }

    /**
     * 展示图表数据
     *
     * @param list
     * @param isDemo
     */
    fun showChartData(list: List<SymnbolKLineModel>, isDemo: Boolean= true) {
        if (list.isNotEmpty()) {
            // True only for the first page after requestChartData(false) or clearChartData,
            // because both empty the list.
            val isNewList = chartDataList.isEmpty()
            //添加到总的数据列表
            chartDataList.addAll(0, list)
            if (isNewList) {
                //第一次初始化数据
                binding?.kIndexChart?.toWitchXIndex(chartDataList.size - 1)
                // isDemo picks the price source for the newest bar and defaults to the demo one.
                if (isDemo) {
                    updateDemoPrice()
                } else {
                    updateRealPrice()
                }
                binding?.kIndexChart?.initData(list, selectSymbol, key)

            } else {
                //加载刷新数据
                //移动到顶部
                binding?.kIndexChart?.toWitchXIndex(list.size)
                binding?.kIndexChart?.addAll(list, 0)
            }
        }

        //隐藏进度条
        binding?.loadProgress?.visibility = GONE
        isRefreshing = false

        //开启手势
        binding?.kIndexChart?.startDrag()

        // Posted half a second after every call, even when list is empty; onDetachedFromWindow
        // removes any pending post.
        postDelayed(priceRefreshTask, 500)

    }

    /**
     * Declared after init, which works because only showChartData and onDetachedFromWindow read
     * it, once construction has finished.
     */
    private val priceRefreshTask = Runnable { this.postPriceResponses() }


    /**
     * 刷新实时线
     *
     * @param priceResponse
     */
    fun refreshChart(priceResponse: PriceEventResponse, digit: Int) {
        binding?.kIndexChart?.refresh(priceResponse, digit)
    }

    /**
     * 刷新模拟账户的实时线
     *
     * @param priceResponse
     */
    fun refreshChartForDemo(priceResponse: PriceEventResponse, digit: Int) {
        binding?.kIndexChart?.refreshForDemo(priceResponse, digit)
    }


    fun setLineType(type: KBaseChart.KLineType) {
        binding?.kIndexChart?.setKLineType(type)
    }

    /**
     * Reads and writes go straight to the chart, so this view keeps no copy of the callback.
     */
    var priceCallBack: KIndexChart.PriceCallBack?
        get() = binding?.kIndexChart?.priceCallBack
        set(priceCallBack) {
            binding?.kIndexChart?.setPriceCallBack(priceCallBack)
        }

    fun setOpenPrice(openPrice: Double) {
        binding?.kIndexChart?.setOpenPrice(openPrice)
    }

    fun setClosePrice(closePrice: Double) {
        binding?.kIndexChart?.setClosePrice(closePrice)
    }

    fun setOutOpenClosePrice(outline: Boolean) {
        binding?.kIndexChart?.setOutOpenClosePrice(outline)
    }

    fun setDigit(digit: Int) {
        binding?.kIndexChart?.setDigit(digit)
    }

    fun setFixedXVisible(fixedXVisible: Boolean) {
        binding?.kIndexChart?.setFixedXVisible(fixedXVisible)
    }

    /**
     * Backed by refreshing; set true when a load starts and false when it is shown or fails.
     */
    var isRefreshing: Boolean
        get() = refreshing
        set(isRefreshing) {
            refreshing = isRefreshing
        }

    fun setPresenter(presenter: KChartPresenter?) {
        mPresenter = presenter
    }

    fun requestChartData(loadMore: Boolean) {
        // Only stored; the presenter receives the argument directly.
        this.loadMore = loadMore
        if (!loadMore) {
            // A fresh request drops all stored bars so that showChartData treats the next page as
            // the first.
            chartDataList.clear()
        }
        binding?.loadProgress?.visibility = View.VISIBLE
        isRefreshing = true
        //停止拖动
        binding?.kIndexChart?.stopDrag()
        // Passes the chart's current bars, or a new empty list when the binding or its data is
        // null; with no presenter set, the progress bar stays until showChartData or onLoadFailed
        // is called.
        mPresenter?.loadChartData(
            selectSymbol,
            key, loadMore, kLineDatas ?: ArrayList()
        )
    }

    interface KChartPresenter {
        fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean, it: MutableList<SymnbolKLineModel> = ArrayList())
    }


    fun getCurrentXIndex(): Int {
        // Returns -1 when the binding is null.
        return binding?.kIndexChart?.toWitchXIndex() ?: -1
    }


    private fun updateDemoPrice(){
        // Only symbols present in the demo MT4 map are handled; for any other symbol the last bar
        // stays unchanged.
        if (OnlineOrderDataManager.getInstance()?.demoMt4Symbols != null && OnlineOrderDataManager.getInstance().demoMt4Symbols.containsKey( selectSymbol)) {
            val symbolC: MT4Symbol = OnlineOrderDataManager.getInstance().demoMt4Symbols[selectSymbol] ?: return
            // Uses the observer's cached demo price for the symbol's name if there is one, and
            // otherwise a response built from the symbol's own bid.
            val priceEventResponse =
                    (if (NewAppSocket.Manager.instance.observer != null && NewAppSocket.Manager.instance.observer!!.demoPriceResponses[symbolC.symbol] != null
                    ) NewAppSocket.Manager.instance.observer!!.demoPriceResponses[symbolC.symbol] as DemoPriceEventResponse else DemoPriceEventResponse().apply {
                        bid=symbolC.getBid()
                        offersymb=symbolC.symbol
                    })

            //刷新最后k线
            updateLastKLine(priceEventResponse?.bid);
        }
    }

    /**
     * 更新实时数据
     */
    private fun updateRealPrice() {

        // The flag picks the symbol map and the price key: symbols with offersymb here, mt4Symbols
        // with symbol below.
        if (UserManager.isFourthBroker) {
            if (selectSymbol == null) {
                return
            }
            if (OnlineOrderDataManager.getInstance()?.symbols != null && OnlineOrderDataManager.getInstance().symbols.containsKey(
                    selectSymbol
                )
            ) {
                val symbolC: Symbol = OnlineOrderDataManager.getInstance().symbols[selectSymbol] ?: return
                // Uses the cached socket price first, and otherwise ask and bid copied from the
                // symbol.
                val p =
                        (if (NewAppSocket.Manager.instance.observer != null && NewAppSocket.Manager.instance.observer!!.priceResponses[symbolC.offersymb] != null
                        ) NewAppSocket.Manager.instance.observer!!.priceResponses[symbolC.offersymb] as PriceEventResponse else PriceEventResponse().apply {
                            ask=symbolC.getAsk()
                            bid=symbolC.getBid()
                        })
                //刷新最后k线
                updateLastKLine(p?.bid);
            }
        } else {

            if (OnlineOrderDataManager.getInstance()?.mt4Symbols != null && OnlineOrderDataManager.getInstance().mt4Symbols.containsKey(
                    selectSymbol
                )
            ) {
                val symbolC: MT4Symbol = OnlineOrderDataManager.getInstance().mt4Symbols[selectSymbol] ?: return
                val priceEventResponse =
                        (if (NewAppSocket.Manager.instance.observer != null && NewAppSocket.Manager.instance.observer!!.priceResponses[symbolC.symbol] != null
                        ) NewAppSocket.Manager.instance.observer!!.priceResponses[symbolC.symbol] as PriceEventResponse else PriceEventResponse().apply {
                            ask=symbolC.getAsk()
                            bid=symbolC.getBid()
                        })
                //刷新最后k线
                updateLastKLine(priceEventResponse?.bid);
            }
        }

    }

    private fun updateLastKLine(bid:String?){


        //更新k线,根据实时报价bid

        val doubleValue = DoubleUtil.parseDouble(bid);


        // Nothing changes when no bars are held or the parsed bid is 0 or negative.
        if (chartDataList.size > 0 && doubleValue > 0) {

            //最后k线
            val lastKLine = chartDataList[chartDataList.size - 1];

            // The newest bar takes the bid as its close, and its range widens to include it; for
            // example, minimum 1.10, highest 1.12 and bid 1.13 give close 1.13, highest 1.13 and
            // minimum 1.10.
            lastKLine.closingQuotation = doubleValue;

            //bid 小于最小，替换成最小
            if (lastKLine.minimum > doubleValue) {
                lastKLine.minimum = doubleValue
            }
            //bid 大于最大，替换成最大
            if (lastKLine.highest < doubleValue) {
                lastKLine.highest = doubleValue
            }
        }
    }


    /**
     * 清空图表数据
     */
    fun clearChartData(){
        // Clearing both the local list and the chart makes the next showChartData start over as a
        // first page.
        chartDataList.clear()
        binding?.kIndexChart?.clear()
    }

    /**
     * 移动到指定位置并开启拖动
     */
    fun scrollToXIndex(currentXIndex: Int) {
        binding?.kIndexChart?.toWitchXIndex(currentXIndex)
        binding?.kIndexChart?.startDrag()
    }

    /**
     * 更新图表自定义标志位的展示
     */
    fun updateDiyVisibility(){
        binding?.kIndexChart?.upDataCHartDIYVisiable()
    }

    /**
     * 设置K线类型
     */

    fun applyChartType(kLineType: KBaseChart.KLineType, drawK: Boolean, showMALines: BooleanArray?){
        binding?.kIndexChart?.setType(kLineType, drawK, showMALines)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending price post so that it does not run after the view leaves the window.
        removeCallbacks(priceRefreshTask)
    }

    /**
     * These extension functions can read private members because the companion is nested in the
     * class.
     */
    companion object {

        /**
         * 实时价格更新
         */
        private fun KChartWithToolView.postPriceResponses() {
            try {
                // Needs at least two bars; the last bar's timeRang, parsed to a double, goes with
                // selectSymbol to both the real and the demo post.
                if (chartDataList.size > 1) {
                    PriceEventResponse.postPriceResponse(
                        selectSymbol,
                        parseToDouble(chartDataList[chartDataList.size - 1].timeRang)
                    )

                    PriceEventResponse.postPriceDemoResponse(
                        selectSymbol,
                        parseToDouble(chartDataList[chartDataList.size - 1].timeRang)
                    )
                }
            } catch (e: NumberFormatException) {
                // A timeRang that does not parse fails before the first post, so neither response
                // is sent and only the trace is printed.
                e.printStackTrace()
            }
        }

        /**
         * 开始手势拖动
         */
        private fun KChartWithToolView.startChartDrag() {
            // Target of drawChartCompleteListener, which turns dragging on each time the chart
            // finishes drawing.
            binding?.kIndexChart?.startDrag()

        }

    }
}
