/*
 * Shows a broker's symbols in a list with live quotes, plus three charts for average spread, swap
 * and quote quality. showBrokerSymbols stores the trade quote setting and the list's symbol names,
 * fills the adapter and the charts' symbol choices, and asks the presenter for the first chart
 * data using the first configured symbol. After that, a time or symbol change in a chart reloads
 * that chart through the presenter, and each result callback hands its data to the matching chart.
 * Until showBrokerSymbols has run, tradeQuoteSetting is null, so chart reloads, the socket
 * subscription in tryLazyLoad and the unsubscription in onUserInvisible all do nothing.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandQuoteSymbolAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandQuoteBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.viewModel.QuoteViewModel
import com.solvator.componentsocial.model.viewModel.SpreadViewModel
import com.solvator.componentsocial.model.viewModel.SwapViewModel
import com.solvator.componentsocial.mvp.presenter.BrandQuotePresenter
import com.solvator.componentsocial.widget.chart.QuoteChartWrapper
import com.solvator.componentsocial.widget.chart.SpreadChartWrapper
import com.solvator.componentsocial.widget.chart.SwapChartWrapper
import com.solvator.componentsocial.widget.popupwindow.BrandQuotePop

class BrandQuoteFragment :
    BrandBaseFragment<BrandQuotePresenter, SocialFragmentBrandQuoteBinding>(),
    BrandQuotePresenter.View {

    private var symbolAdapter: BrandQuoteSymbolAdapter? = null
    private var brandQuotePop: BrandQuotePop? = null
    /**
     * Set only by showBrokerSymbols and may stay null; every presenter request and socket call in
     * this class is skipped while it is null.
     */
    private var tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean? = null
    /**
     * Holds the names of the symbols shown in the list, not the chart symbols, and is used for the
     * live quote subscription; it is cleared and refilled on every showBrokerSymbols call.
     */
    private val symbolNames = mutableListOf<String>()

    override fun getLayoutId() = R.layout.social_fragment_brand_quote

    override fun initData() {
        // 初始化品牌品质列表
        binding?.rvSymbol?.layoutManager = LinearLayoutManager(context)
        symbolAdapter =
            BrandQuoteSymbolAdapter(R.layout.social_item_brand_quote_symbol)
        binding?.rvSymbol?.adapter = symbolAdapter
        // Each click creates a new BrandQuotePop and replaces the field, even when the clicked
        // item is not a BrokerSymbol and no popup is shown.
        symbolAdapter?.setOnItemClickListener { adapter, view, position ->
            brandQuotePop = BrandQuotePop(context)
            val item = adapter.data[position] as? BrokerSymbol
            item?.let {
                XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(brandQuotePop?.setBrokerSymbol(it))
                    .show()
            }
        }

        // 设置品质图表选择监听
        setupChartListeners()
    }

    private fun setupChartListeners() {
        // 平均点差图表监听
        binding?.spreadChart?.setOnCheckedChangeListener(object :
            SpreadChartWrapper.OnCheckedChangeListener {
            // Requests spread data from start 0 to the current time in epoch seconds; when the
            // chosen time value is 43200 the last argument is 24, otherwise it is 100.
            override fun onCheckedChanged(time: Int, symbol: String) {
                tradeQuoteSetting?.let { setting ->
                    presenter.loadSymbolSpread(
                        setting.mT4Account ?: "",
                        setting.brokerId?:0,
                        0,
                        symbol,
                        time,
                        System.currentTimeMillis() / 1000,
                        if (time == 43200) 24 else 100
                    )
                }
            }
        })

        // 过夜利息图表监听
        binding?.swapChart?.setOnCheckedChangeListener(object :
            SwapChartWrapper.OnCheckedChangeListener {
            // The chosen time value is turned into a start and end through getTimeRange, and both
            // ends are passed to the swap request.
            override fun onCheckedChanged(time: Int, symbol: String) {
                tradeQuoteSetting?.let { setting ->
                    presenter.loadSymbolSwap(
                        setting.mT4Account ?: "",
                        setting.brokerId?:0,
                        getTimeRange(time)[0],
                        getTimeRange(time)[1],
                        symbol
                    )
                }
            }
        })

        // 操作质量图表监听
        binding?.quoteChart?.setOnCheckedChangeListener(object :
            QuoteChartWrapper.OnCheckedChangeListener {
            // Works like the swap listener, but reloads the quote quality chart.
            override fun onCheckedChanged(time: Int, symbol: String) {
                tradeQuoteSetting?.let { setting ->
                    presenter.loadQuotesQuality(
                        setting.mT4Account ?: "",
                        setting.brokerId?:0,
                        getTimeRange(time)[0],
                        getTimeRange(time)[1],
                        symbol
                    )
                }
            }
        })
    }

    /**
     * 获取时间范围
     */
    fun getTimeRange(selectTimeType: Int): LongArray {
        // Maps 0 to week-to-now, 1 to month-to-now, 2 to the last 90 days and 3 to the last 365
        // days; any other value also gives the 90-day range, so getTimeRange(7) equals
        // getTimeRange(2).
        return when (selectTimeType) {
            0 -> longArrayOf(
                TimeUtils.getWeekToNowRange()[0],
                TimeUtils.getWeekToNowRange()[1]
            )
            1 -> longArrayOf(
                TimeUtils.getMonthToNowRange()[0],
                TimeUtils.getMonthToNowRange()[1]
            )
            2 -> longArrayOf(
                TimeUtils.getLastDaysRange(90)[0],
                TimeUtils.getLastDaysRange(90)[1]
            )
            3 -> longArrayOf(
                TimeUtils.getLastDaysRange(365)[0],
                TimeUtils.getLastDaysRange(365)[1]
            )
            else -> longArrayOf(
                TimeUtils.getLastDaysRange(90)[0],
                TimeUtils.getLastDaysRange(90)[1]
            )
        }
    }

    /**
     * 刷新交易品种实时报价
     */
    fun refreshSymbolList() {
        // getLocalVisibleRect writes the list's visible part into rect and returns whether any of
        // it is on screen; with no binding the result is false and nothing is redrawn.
        val rect = Rect()
        binding?.nestedScrollView?.getHitRect(rect)
        val isVisibleOnScreen = binding?.rvSymbol?.getLocalVisibleRect(rect) ?: false

        if (!isVisibleOnScreen) {
            return
        }

        // Rebinds every row so changed quotes show; this is skipped while the list is scrolled out
        // of view.
        symbolAdapter?.notifyDataSetChanged()
    }

    /**
     * 不可见时调用
     */
    override fun onUserInvisible() {
        // Skipped when no setting has been received, so no unsubscribe is sent before the first
        // subscribe could have happened.
        super.onUserInvisible()
        // 反注册实时报价更新
        tradeQuoteSetting?.let { setting ->
            NewAppSocket.Manager.instance.observer
                ?.subscribeSymbols(
                    ArrayList(),
                    setting.brokerId,
                    setting.mT4Account
                )
        }
    }

    /**
     * 显示交易品种列表并加载图表数据，response 为空时隐藏列表
     */
    fun showBrokerSymbols(
        response: BrokerSymbolsResponse?,
        tradeQuoteSettingBean: BrokerBrandTopModel.TradeQuoteSettingBean?,
        symbols: MutableList<BrokerSymbol>
    ) {
        // Stored first so the chart listeners and tryLazyLoad use the newest broker and account
        // from now on.
        tradeQuoteSetting = tradeQuoteSettingBean
        symbolNames.clear()
        symbols.forEach { model ->
            symbolNames.add(model.symbolName)
        }

        // A null response hides the title, list and broker name, but the charts below are still
        // filled from the setting.
        if (response != null) {
            symbolAdapter?.setNewInstance(symbols)

            // 检查是否有交易品种配置
            if (!tradeQuoteSettingBean?.symbolItems.isNullOrEmpty()) {
                binding?.tvBrokerName?.text = String.format(
                    ResUtils.getString(R.string.social_broker_brand_symbol_serve_name),
                    response.mT4ServerName
                )
            }
        } else {
            binding?.clQuoteTitle?.visibility = View.GONE
            binding?.rvSymbol?.visibility = View.GONE
            binding?.tvBrokerName?.visibility = View.GONE
        }

        // This local list shadows the field. It is built from the setting's symbol items, with a
        // null symbol becoming an empty string, and it feeds only the charts.
        tradeQuoteSettingBean?.let { setting ->
            val symbolNames = mutableListOf<String>()
            setting.symbolItems?.forEach { item ->
                symbolNames.add(item.symbol ?: "")
            }
            // 刷新交易品种列表
            binding?.spreadChart?.setSymbols(symbolNames)
            binding?.swapChart?.setSymbols(symbolNames)
            binding?.quoteChart?.setSymbols(symbolNames)

            // 加载图表数据，默认使用第一个品种
            if (symbolNames.isNotEmpty()) {
                presenter.loadSymbolSpread(
                    setting.mT4Account ?: "",
                    setting.brokerId,
                    0,
                    symbolNames[0],
                    5,
                    System.currentTimeMillis() / 1000,
                    100
                )

                presenter.loadSymbolSwap(
                    setting.mT4Account ?: "",
                    setting.brokerId,
                    TimeUtils.getMonthToNowRange()[0],
                    TimeUtils.getMonthToNowRange()[1],
                    symbolNames[0]
                )

                presenter.loadQuotesQuality(
                    setting.mT4Account ?: "",
                    setting.brokerId,
                    getTimeRange(2)[0],
                    getTimeRange(2)[1],
                    symbolNames[0]
                )
            }
        }
    }

    override fun loadData() {
    }

    override fun tryLazyLoad() {
        // Calls super first, then subscribes to live quotes for the list's symbols; nothing is
        // sent if showBrokerSymbols has not run yet or the list is empty.
        super.tryLazyLoad()
        // 注册已获取到的实时报价通道
        tradeQuoteSetting?.let { setting ->
            if (symbolNames.isNotEmpty()) {
                NewAppSocket.Manager.instance.observer
                    ?.subscribeSymbols(
                        symbolNames,
                        setting.brokerId,
                        setting.mT4Account
                    )
            }
        }
    }

    /**
     * 获取交易品质结果
     */
    override fun onQuotesQualityResult(quoteViewModel: QuoteViewModel) {
        // Each result replaces the chart's data; the order in which the three requests come back
        // does not matter, because each callback touches only its own chart.
        binding?.quoteChart?.setData(quoteViewModel)
    }

    /**
     * 获取点差结果
     */
    override fun onSpreadListResult(spreadViewModel: SpreadViewModel) {
        binding?.spreadChart?.setData(spreadViewModel)
    }

    /**
     * 获取过夜费结果
     */
    override fun onSwapListResult(swapViewModel: SwapViewModel) {
        binding?.swapChart?.setData(swapViewModel)
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadContent() {

    }

    override fun refreshContent() {

    }

    override fun isEventBusEnabled(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here keeps findCachedView from returning views that belonged to the
        // destroyed layout.
        clearViewCache()
    }

    override fun backToTop() {

    }

    /**
     * Maps a view id to a view found in the current layout; it is filled lazily by findCachedView.
     */
    val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() {
        viewCache.clear()
    }


    /**
     * Returns the cached view if present, otherwise looks the id up under the fragment's root view
     * and caches only a view that was found; it returns null when there is no root view or no view
     * with that id, and such misses are not cached.
     */
    override fun findCachedView(id: Int): View? {
        val view = viewCache[id]
        if (view != null) return view
        this.view?.findViewById<View>(id)?.let {
            viewCache[id] = it
            return it
        }
        return null
    }
}
