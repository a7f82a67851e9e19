/*
 * Shows a K-line chart with a row of period buttons and an open/high/low label, but never fetches
 * bars itself: the chart's presenter hands each request to the external loader function and
 * receives the bars back through a callback. Call bindSymbol first to store the symbol, wire the
 * period buttons, presenter, price callback and fullscreen button, then refresh to reselect the
 * saved period and start a load. A period click updates period, the chart key and the saved
 * preference, clears the old bars and requests fresh data. period, selectedView and retryCount are
 * shared by these paths.
 */
package com.solvator.componenttrade.widget.symbol

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOhlcText
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.SymbolDemoKlineWrapperBinding
import com.solvator.componenttrade.widget.kchart.KChartWithToolView

/**
 * 带有K线图以及相关UI控件的复合控件, 封装了(获取K线图数据, K线图周期状态管理, K线大图页面跳转)
 */
class DemoKlineWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to the router when the fullscreen chart page is opened.
     */
    companion object {
        // 跳转K线图大图页面的请求码
        private const val requestCode = 10001
    }

    // 数据不足时的当前重试次数
    private var retryCount = 0

    // 图表周期
    private var period = "15"

    /**
     * 加载函数, 通过回调返回新的K线数据
     * @param selectSymbol: 品种
     * @param key: 周期
     * @param loadMore: 是否是加载更多
     * @param currentChartData: 当前图表数据
     * @param retryCount: 当前重试次数
     * @param chartData: 传入的图表数据
     * @param onLoaded: 加载完成时的回调
     */
    var loader: ((String?, String?, Boolean, List<SymnbolKLineModel>?, Int, List<SymnbolKLineModel>, (List<SymnbolKLineModel>) -> Unit) -> Unit)? =
        null

    /**
     * 当前外汇对
     */
    var currentSymbol: BaseSymbolModel? = null

    /**
     * 图表绑定
     */
    private val mBindingLazy = lazy { DataBindingUtil.bind<SymbolDemoKlineWrapperBinding>(getChildAt(0))!! }
    /**
     * Binds child 0, which exists because init inflates the layout with attachToRoot set to true.
     */
    private val mBinding: SymbolDemoKlineWrapperBinding
        get() = mBindingLazy.value

    init {
        // Attaching the layout here makes it child 0 of this view, which is the child mBindingLazy
        // binds to.
        LayoutInflater.from(context).inflate(R.layout.symbol_demo_kline_wrapper, this, true)
    }

    // 周期点击回调
    private val clickListener = View.OnClickListener {
        // Passes the wrapper's own context, which onPeriodClicked uses to save the chosen period.
        onPeriodClicked(context, it)
    }

    // 记录当前选中的周期控件, 重复点击且已有数据时不再加载
    private var selectedView: View? = null

    /**
     * 如果之前曾选择过某个周期, 使用相应的周期
     */
    private fun restoreSavedPeriod() {
        // Does nothing until bindSymbol has set currentSymbol; a non-empty saved key overrides the
        // default "15".
        currentSymbol?.let {
            val key = KChartCacheSharePref.getKey("key_of_kline_chart")
            if (!TextUtils.isEmpty(key)) {
                period = key
            }

            // A saved key outside these nine values gives null, so onPeriodClicked keeps the
            // current period and highlights no button.
            val view = when (period) {
                "1" -> mBinding.tv1Minute
                "5" -> mBinding.tv5Minute
                "15" -> mBinding.tv15Minute
                "30" -> mBinding.tv30Minute
                "60" -> mBinding.tv1Hour
                "240" -> mBinding.tv4Hour
                "D" -> mBinding.tv1Day
                "W" -> mBinding.tv1Week
                "M" -> mBinding.tv1Month
                else -> null
            }

            // Reuses the click path directly; if this button is already selected and the chart has
            // bars, nothing is reloaded.
            clickListener.onClick(view)
        }
    }

    private fun getSymbolDigits():Int{
        // Falls back to 2 decimal places when no symbol is bound.
        return currentSymbol?.digits ?: 2
    }

    /**
     * 初始化k线图表以及点击事件
     */
    private fun initChart() {
        mBinding.kChartWithToolsView.setLineType(KBaseChart.KLineType.POLYLINE)
        mBinding.tv1Minute.setOnClickListener(clickListener)
        mBinding.tv5Minute.setOnClickListener(clickListener)
        mBinding.tv15Minute.setOnClickListener(clickListener)
        mBinding.tv30Minute.setOnClickListener(clickListener)
        mBinding.tv1Hour.setOnClickListener(clickListener)
        mBinding.tv4Hour.setOnClickListener(clickListener)
        mBinding.tv1Day.setOnClickListener(clickListener)
        mBinding.tv1Week.setOnClickListener(clickListener)
        mBinding.tv1Month.setOnClickListener(clickListener)
        // Sets the symbol's digits and name on the chart before the presenter is attached.
        applySymbol(currentSymbol)

        mBinding.kChartWithToolsView.setPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(
                selectSymbol: String?,
                key: String?,
                isLoadMore: Boolean,
                lines: MutableList<SymnbolKLineModel>
            ) {
                // The loader receives the chart's current bars and the retry count, and must call
                // the trailing callback with the bars to show.
                loader?.invoke(
                    selectSymbol,
                    key,
                    isLoadMore,
                    getKLineDatas(),
                    retryCount,
                    lines
                ) { lineDatas ->
                    if (lineDatas.isEmpty() || lineDatas.size < 15) {
                        // Any result under 15 bars, including an empty one, counts as too little
                        // data and is retried.
                        loadChartWithRetry(selectSymbol, key, lineDatas)
                    } else {
                        // A full result resets the counter, so the next short result gets a fresh
                        // set of retries.
                        retryCount = 0
                        setKLineData(lineDatas)
                    }
                }
            }

            private fun loadChartWithRetry(
                selectSymbol: String?,
                key: String?,
                lineDatas: List<SymnbolKLineModel>
            ) {
                // Worked count: retryCount goes 0→1…5→6 over six retries; a seventh short result
                // reaches the else branch and is displayed as it is.
                if (retryCount < 6) {
                    retryCount += 1
                    // Retries as load-more with the short result as lines; if that list is not
                    // mutable, an empty ArrayList is sent instead.
                    loadChartData(selectSymbol, key, true, (lineDatas as? MutableList<SymnbolKLineModel>) ?: ArrayList())
                } else {
                    retryCount = 0
                    setKLineData(lineDatas)
                }
            }
        })
        // Runs on a later pass of the message queue, so the index chart's tool bar is hidden after
        // the current work finishes.
        mBinding.kChartWithToolsView.post {
            mBinding.kChartWithToolsView.kIndexChartView?.setChartActionToolsViewVisiable(false)
        }

        // Fills the label with empty values until the chart reports a price.
        updatePriceLabel(null, null, null, null)

        mBinding.kChartWithToolsView.priceCallBack = object : KIndexChart.PriceCallBack {
            override fun price(
                high: Double,
                open: Double,
                low: Double,
                close: Double,
                isEnd: Boolean
            ) {
                // The label shows only open, high and low; all four values and isEnd go on to
                // priceCallBack if one is set.
                updatePriceLabel(open, high, low, close)
                priceCallBack?.price(high, open, low, close, isEnd)
            }

        }
    }

    /**
     * @return: K线图当前的数据
     */
    fun getKLineDatas() = mBinding.kChartWithToolsView.kLineDatas

    /**
     * 将数据设置到图表中
     */
    fun setKLineData(lineDatas: List<SymnbolKLineModel>) {
        mBinding.kChartWithToolsView.showChartData(lineDatas)
    }

    /**
     * 外部调用, 绑定数据
     */
    fun bindSymbol(currentSymbol: BaseSymbolModel) {
        // Each call stores the new symbol and rewires every listener and the presenter; retryCount
        // and period are not reset.
        this.currentSymbol = currentSymbol
        initChart()
        initListener()
    }

    /**
     * 全屏按钮点击跳转K线大图页面(防抖)
     */
    private fun initListener() {
        // Opens the page only when the context is an Activity and a symbol is bound, identifying
        // it by brokeIdSymbolName.
        mBinding.ivFullscreen.setOnClickWithIntervalIfLogin {
            val activity = context as? Activity
            activity?.let { hostActivity ->
                currentSymbol?.let {
                    ActivityRouterHelper.openSymbolChartDemoDefault(
                        hostActivity,
                        it.brokeIdSymbolName,
                        requestCode
                    )
                }
            }

        }
    }

    /**
     * 展示错误
     */
    fun showChartError(throwable: Throwable?) {
        mBinding.kChartWithToolsView.onLoadFailed(throwable)
    }

    /**
     * 周期点击事件
     */
    private fun onPeriodClicked(context: Context, view: View?) {
        currentSymbol?.let {
            // Clicking the selected button again reloads only when the chart has no bars.
            if (view == selectedView && !mBinding.kChartWithToolsView.kLineDatas.isNullOrEmpty()) {
                return
            }

            selectedView = view

            // Resets all nine buttons to the normal colour first, so only the clicked one ends up
            // highlighted.
            resetPeriodColors()

            if (view is TextView) {
                view.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            }

            // An unmatched or null view keeps the previous period.
            period = when (view) {
                mBinding.tv1Minute -> "1"
                mBinding.tv5Minute -> "5"
                mBinding.tv15Minute -> "15"
                mBinding.tv30Minute -> "30"
                mBinding.tv1Hour -> "60"
                mBinding.tv4Hour -> "240"
                mBinding.tv1Day -> "D"
                mBinding.tv1Week -> "W"
                mBinding.tv1Month -> "M"
                else -> period
            }

            // The chart uses this key when it next asks the presenter for data.
            mBinding.kChartWithToolsView.key = period

            // Drops the previous period's bars so the new request starts empty rather than
            // appending.
            mBinding.kChartWithToolsView.kLineDatas?.clear()

            // Saved under the same key that restoreSavedPeriod reads back.
            KChartCacheSharePref.saveSymbol(context, "key_of_kline_chart", period)

            mBinding.kChartWithToolsView.requestChartData(false)
        }
    }

    /**
     * 将周期文本设置为常规色
     */
    private fun resetPeriodColors() {
        setNormalTextColor(mBinding.tv1Minute)
        setNormalTextColor(mBinding.tv5Minute)
        setNormalTextColor(mBinding.tv15Minute)
        setNormalTextColor(mBinding.tv30Minute)
        setNormalTextColor(mBinding.tv1Hour)
        setNormalTextColor(mBinding.tv4Hour)
        setNormalTextColor(mBinding.tv1Day)
        setNormalTextColor(mBinding.tv1Week)
        setNormalTextColor(mBinding.tv1Month)
    }

    /**
     * 将周期文本设置为常规色
     */
    private fun setNormalTextColor(periodTextView: TextView) {
        periodTextView.setTextColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * 将外汇对的小数位和名称设置到图表
     */
    private fun applySymbol(symbol: BaseSymbolModel?) {
        symbol?.let {
            mBinding.kChartWithToolsView.setDigit(it.digits)
            mBinding.kChartWithToolsView.selectSymbol = it.symbolName
        }
    }

    /**
     * 更新当前外汇对的开盘, 最高, 最低价格显示
     */
    private fun updatePriceLabel(
        open: Double?,
        high: Double?,
        low: Double?,
        close: Double?
    ) {
        // close is ignored; digits come from the bound symbol or the fallback of 2.
        mBinding.currentSymbolPrice.setOhlcText(getSymbolDigits(), open, high, low)
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Has no effect before bindSymbol because restoreSavedPeriod needs currentSymbol.
        restoreSavedPeriod()
    }

    /**
     * 清空图表数据并重新请求
     */
    fun clearChart(){
        // Reloads the current period without touching the selected button or the saved preference.
        mBinding.kChartWithToolsView.kLineDatas?.clear()
        mBinding.kChartWithToolsView.requestChartData(false)
    }

    /**
     * Receives every price the chart reports, after the label has been updated.
     */
    var priceCallBack: KIndexChart.PriceCallBack? = null

    fun updatePrice(priceEventResponse:PriceEventResponse,digit:Int){
        // Passes the price event and digit count straight to the chart, which refreshes the bars
        // shown.
        mBinding.kChartWithToolsView.refreshChartForDemo(priceEventResponse,digit)
    }

}
