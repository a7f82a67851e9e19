/*
 * A bottom popup that fetches one social trade order by id and shows it. It fills an account,
 * symbol and time-zone header, a grid of title/value rows, and a candlestick chart of the period
 * the order was held. loadOrderDetails is the entry point: the response is converted by
 * ChartHelper.toDetailModel and handed to setData, which binds the rows, then the chart, then the
 * listeners. View references stay null until onCreate looks them up, and every use is null-safe,
 * so binding before that silently does nothing. Chart requests go through a presenter installed on
 * KChartView, and the newest subscription is kept in chartDisposable. Loaded candles are cached on
 * the order model, so rebinding a model that already holds data redraws without a request.
 */
package com.solvator.componentsocial.widget.popupwindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest
import com.solvator.basiclib.net.model.newmodel.response.SocialOrderDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.ArrowView
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.KChartView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

@SuppressLint("ViewConstructor")
class OrderDetailsBottomPopup(context: Context): BottomPopupView(context) {

    /**
     * Supplies the getKLineData Observable that the chart presenter subscribes to.
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()
    private var noDataView: TextView? = null
    /**
     * -1 marks an order with no linked post: initListener hides the read-all entry for it.
     * loadOrderDetails overwrites this before any binding.
     */
    private var blogId = -1
    private var sourceId = 0
    /**
     * bindChart only draws when this is 0; any other value, including null, makes it return before
     * touching the chart.
     */
    private var chartType: Int? = 0

    override fun getImplLayoutId(): Int {
        return R.layout.pic_chart_details_bottom_popup
    }

    private var chartView: KChartView? = null
    private var arrowView: ArrowView? = null
    private var readAllView: TextView? = null

    private var accountView: TextView? = null
    private var symbolView: TextView? = null
    private var utcView: TextView? = null
    private var ticketTitle: TextView? = null
    private var ticketValue: PriceTextView? = null
    private var stopLoseTitle: TextView? = null
    private var stopLoseValue: PriceTextView? = null
    private var stopWinTitle: TextView? = null
    private var stopWinValue: PriceTextView? = null
    private var left4Title: TextView? = null
    private var left4Value: PriceTextView? = null
    private var left5Title: TextView? = null
    private var left5Value: PriceTextView? = null
    private var left6Title: TextView? = null
    private var left6Value: PriceTextView? = null
    private var right1Title: TextView? = null
    private var right1Value: PriceTextView? = null
    private var right2Title: TextView? = null
    private var right2Value: PriceTextView? = null
    private var right3Title: TextView? = null
    private var right3Value: PriceTextView? = null
    private var right4Title: TextView? = null
    private var right4Value: PriceTextView? = null
    private var right5Title: TextView? = null
    private var right5Value: PriceTextView? = null
    private var right6Title: TextView? = null
    private var right6Value: PriceTextView? = null

    /**
     * Visibility depends only on the title: a null or empty title hides both views, even when a
     * value is present. For example, title "" with value "1.2" gives both GONE. The text is
     * assigned in either case.
     */
    private fun bindItem(titleTv: TextView?, valueTv: PriceTextView?, title: CharSequence?, value: CharSequence?) {
        titleTv?.text = title
        valueTv?.text = value
        if(!TextUtils.isEmpty(title)){
            titleTv?.visibility = View.VISIBLE
            valueTv?.visibility = View.VISIBLE
        }else{
            titleTv?.visibility = View.GONE
            valueTv?.visibility = View.GONE
        }
    }

    /**
     * The model's left1 to left3 pairs go to the ticket, stop-lose and stop-win views; the other
     * nine pairs go to the views at the same side and position.
     */
    private fun bindOrderItems(bean: SocialOrderDetailModel) {
        bindItem(ticketTitle, ticketValue, bean.left1Title, bean.left1Value)
        bindItem(stopLoseTitle, stopLoseValue, bean.left2Title, bean.left2Value)
        bindItem(stopWinTitle, stopWinValue, bean.left3Title, bean.left3Value)

        bindItem(left4Title, left4Value, bean.left4Title, bean.left4Value)
        bindItem(left5Title, left5Value, bean.left5Title, bean.left5Value)
        bindItem(left6Title, left6Value, bean.left6Title, bean.left6Value)

        bindItem(right1Title, right1Value, bean.right1Title, bean.right1Value)
        bindItem(right2Title, right2Value, bean.right2Title, bean.right2Value)
        bindItem(right3Title, right3Value, bean.right3Title, bean.right3Value)
        bindItem(right4Title, right4Value, bean.right4Title, bean.right4Value)
        bindItem(right5Title, right5Value, bean.right5Title, bean.right5Value)
        bindItem(right6Title, right6Value, bean.right6Title, bean.right6Value)
    }

    /**
     * Must run before setData, since every field below is filled only here.
     */
    override fun onCreate() {
        super.onCreate()
        arrowView = findViewById(com.solvator.basiclib.R.id.arrowView)
        readAllView = findViewById(R.id.tvReadAll)
        accountView = findViewById(R.id.tvAccount)
        symbolView = findViewById(R.id.tvSymbol)
        utcView = findViewById(R.id.tv_utc)
        ticketTitle = findViewById(R.id.item_order_ticket)
        ticketValue = findViewById(R.id.item_order_ticket_value)
        stopLoseTitle = findViewById(R.id.item_order_stop_lose)
        stopLoseValue = findViewById(R.id.item_order_stop_lose_value)
        stopWinTitle = findViewById(R.id.item_order_stop_win)
        stopWinValue = findViewById(R.id.item_order_stop_win_value)
        left4Title = findViewById(R.id.item_order_left_4_title)
        left4Value = findViewById(R.id.item_order_left_4_value)
        left5Title = findViewById(R.id.item_order_left_5_title)
        left5Value = findViewById(R.id.item_order_left_5_value)
        left6Title = findViewById(R.id.item_order_left_6_title)
        left6Value = findViewById(R.id.item_order_left_6_value)

        right1Title = findViewById(R.id.item_order_right_1_title)
        right1Value = findViewById(R.id.item_order_right_1_value)
        right2Title = findViewById(R.id.item_order_right_2_title)
        right2Value = findViewById(R.id.item_order_right_2_value)
        right3Title = findViewById(R.id.item_order_right_3_title)
        right3Value = findViewById(R.id.item_order_right_3_value)
        right4Title = findViewById(R.id.item_order_right_4_title)
        right4Value = findViewById(R.id.item_order_right_4_value)
        right5Title = findViewById(R.id.item_order_right_5_title)
        right5Value = findViewById(R.id.item_order_right_5_value)
        right6Title = findViewById(R.id.item_order_right_6_title)
        right6Value = findViewById(R.id.item_order_right_6_value)

        chartView = findViewById(R.id.kChartWithToolsView)
        chartView?.hideIcons()
        chartView?.visibility = View.VISIBLE
        noDataView = findViewById(R.id.chart_no_data)
    }

    /**
     * Reached from setData on success and from the error branch of loadOrderDetails, so closing
     * and read-all work even when the detail request fails. Each call replaces the previous click
     * listeners.
     */
    private fun initListener() {
        readAllView?.visibility = if(blogId == -1)View.GONE else View.VISIBLE
        arrowView?.setOnClickListener {
            this@OrderDetailsBottomPopup.dismiss()
        }
        readAllView?.apply {
            setOnClickWithInterval {
                // The cast throws ClassCastException if the popup was built with a context that is
                // not an Activity.
                ActivityRouterHelper.openDetailWeb(this@OrderDetailsBottomPopup.context as Activity, BlogDetailModel(
                    blogId,
                    sourceId,
                    "index/recommend",
                    false,
                    "",
                    false,
                    false,
                    null
                ), 0)
            }
        }
    }

    private fun setData(bean: SocialOrderDetailModel) {
        // Nullable parts are concatenated as the text "null". For example, nickName "trader" with
        // accountIndex 3 gives "trader #3".
        accountView?.text = (bean.nickName.toString() + " #" + bean.accountIndex)
        // A null or blank symbol falls back to brokerSymbol, then to an empty string.
        symbolView?.text =(bean.symbol.takeIf { !it.isNullOrBlank() } ?: bean.brokerSymbol ?: "")
        utcView?.text = bean.brokerTimeZone
        bindOrderItems(bean)
        bindChart(bean)
        initListener()
    }

    var chartDisposable: Disposable? = null

    @SuppressLint("SimpleDateFormat")
    private fun bindChart(f: SocialOrderDetailModel){
        if(chartType != 0){
            return
        }
        chartView?.visibility = View.VISIBLE
        // Missing open or close times become 0 before the range is computed.
        val openTime = f.openTime ?: 0L
        val closeTime = f.closeTime ?: 0L
        // Cancels any request still running for a previously bound order, so its callback cannot
        // draw into this chart.
        chartDisposable?.dispose()
        // The tag records which model the chart currently shows. Both request callbacks compare
        // against it and ignore results for a model that is no longer bound.
        chartView?.tag = f
        chartView?.clearData()
        chartView?.getKIndexChartView()?.setChartActionToolsViewVisiable(false)
        // r1 becomes the chart key; r2 and r3 are forwarded as the third and fourth arguments of
        // getKLineData in the presenter.
        val range = ChartHelper.calculateKlineRange(openTime, closeTime)
        chartView?.key = range.r1
        chartView?.setOutOpenClosePrice(true)
        chartView?.setOpenPrice(f.openPrice)
        chartView?.setClosePrice(f.closePrice)
        chartView?.setFixedXVisible(true)
        chartView?.isDragLoadMore = false
        // Null user or account ids are sent as 0.
        val userId = f.userId ?: 0
        val accountIndex = f.accountIndex ?: 0
        // The chart calls this presenter to fetch data, for example from loadData at the end of
        // this method. Each fetch replaces chartDisposable with the new subscription.
        chartView?.setPresenter(object : KChartView.KChartPresenter{
            @SuppressLint("CheckResult")
            override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {
                // A null brokerSymbol is sent as the text "null" through the string template. The
                // chart's current kLineDatas are passed along with the request.
                chartDisposable =  tradeBusiness?.getKLineData(
                    "${f.brokerSymbol}",
                    key,
                    range.r2,
                    range.r3,
                    userId,
                    accountIndex,
                    chartView?.getKIndexChartView()?.kLineDatas)
                    ?.subscribe ({ bean ->
                        f.kChartNotEmpty = (bean.isNotEmpty())
                        f.kChartData = bean
                        val kChartView = chartView
                        // the chart may have been rebound to another order meanwhile
                        if (kChartView?.tag != f)return@subscribe
                        // Clears old candles and applies the order's digits before loading the new
                        // list.
                        kChartView?.clearData()
                        kChartView?.setDigit(f.digits)
                        kChartView?.onDataLoaded(bean)
                        f.toSwitchIndex = kChartView?.getCurrentXIndex()
                        // The no-data label tracks an empty response: 0 candles shows it, any
                        // candles hide it.
                        noDataView?.visibility = if(bean.isEmpty()) View.VISIBLE else View.GONE
                    }, { e ->
                        e.printStackTrace()
                        val kChartView = chartView
                        // Error path: the same stale-model guard applies, and the no-data label is
                        // always shown.
                        if (kChartView?.tag != f) return@subscribe
                        kChartView?.onLoadError(e)
                        noDataView?.visibility = View.VISIBLE
                    })
            }
        })
        val kChartData = f.kChartData
        // Cache replay needs both the flag and a non-empty list. Here the digits come from the
        // first cached candle rather than from f.digits. Otherwise loadData(false) triggers the
        // presenter above.
        if (f.kChartNotEmpty == true && !kChartData.isNullOrEmpty()){
            chartView?.setDigit(kChartData[0].digits)
            chartView?.onDataLoaded(kChartData)
        }else{
            chartView?.loadData(false)
        }
    }

    /**
     * Disposing here stops a pending chart callback from touching views after the popup leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chartDisposable?.dispose()
    }

    override fun onScroll(fraction: Float) {
        // Passes true only when fraction is exactly 1F; any partial scroll passes false.
        arrowView?.startArrowAnimation(fraction == 1F)
    }

    /**
     * Builds a cold Observable: on subscription it requests the trading-view history for the given
     * user, account and time window. The response is then checked for a zero code and converted
     * into candles together with the caller's kLineData. Nothing runs until a subscriber attaches.
     */
    fun loadKlineData(
        symbol: String?,
        key: String?,
        requestStartTime: Long,
        requestEndTime: Long,
        userId: Int,
        accountIndex: Int,
        kLineData: List<SymnbolKLineModel>?
    ): Observable<List<SymnbolKLineModel>>? {
        return Observable.just("").map {
            KTimeUtil.getStartTime(key, 0, 1)
        }.flatMap { lastTimes ->
            HttpManager.getInstance().tradeApi.getTradingViewDetailHistory(
                userId,
                accountIndex,
                KlineRequest(
                    symbol,
                    "" + KTimeUtil.getBeforeStage(key),
                    requestStartTime,
                    requestEndTime
                )
            )
        }.map {
            // A non-zero code becomes an error whose message is "code--message". For example, code
            // 5 with message "x" gives "5--x", which reaches the subscriber's error callback.
            if (it.code != 0) {
                throw RuntimeException("${it.code}--${it.message}")
            }
            return@map it
        }
            .map {
                TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(it, kLineData)
            }
            .compose(RxUtils.applySchedulers())
    }

    @SuppressLint("CheckResult")
    fun loadOrderDetails(orderId: Int, blogId: Int, sourceId: Int) {
        this.blogId = blogId
        this.sourceId = sourceId
        HttpManager.getInstance().socialApi.getOrderDetails(orderId).subscribeIoObserveMain().subscribe({
            if (it != null) {
                val detailModel: SocialOrderDetailsModel = it.data
                setData(ChartHelper.toDetailModel(detailModel))
            }
        }, {
            it.printStackTrace()
            initListener()
        })
    }
}
