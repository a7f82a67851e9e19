/*
 * Shows the discussion page for one trading symbol, named by a string passed in the fragment
 * arguments. initData looks up that symbol in OnlineOrderDataManager, binds it to the header,
 * chart and statistics views, adds a social blog child fragment and wires the click handlers.
 * loadData then asks the presenter for rate, brand, topic and hot-symbol data, and the results
 * come back through the View callbacks below. Live demo prices arrive as EventBus events and
 * refresh the chart, spread and statistics only while the page is visible. The socket is
 * disconnected when the page is hidden and rechecked on lazy load or reconnect.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.bridge.ServiceBridgeManager
import com.solvator.basiclib.data.viewmodel.FindTeamViewModel
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.event.DemoPriceEventResponse
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolBrandResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolRateResponse
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentSymbolDemoBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.SymbolDiscussPresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 品种讨论页面
 */
@Route(name = "品种讨论页面", path = "/trade/symbol/discuss")
class SymbolFragment : MFragment<SymbolDiscussPresenter, FragmentSymbolDemoBinding>(), SymbolDiscussPresenter.View {

    companion object {
        private const val STANDARD_NAME_KEY = "standardName"
        /**
         * A null name is stored as null, and initData's getString default turns it into an empty
         * string.
         */
        fun newInstance(standardName: String?): SymbolFragment {
            val fragment = SymbolFragment()
            val bundle = Bundle()
            bundle.putString(STANDARD_NAME_KEY, standardName)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface CallBack {
        fun onCallBack(visible: Boolean)
    }

    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }
    private var symbolModel: BaseSymbolModel? = null
    private var standardName: String? = ""
    /**
     * Searches the symbol map again on every read, so it follows changes to the map, and falls
     * back to 2 digits when no symbol matches.
     */
    private val digits: Int
        get() {
            val decimal = findSymbolModel()
            return decimal?.digits ?: 2
        }

    /**
     * Linear scan that returns the first symbol whose brokeIdSymbolName equals standardName, or
     * null if the map holds no match.
     */
    private fun findSymbolModel(): BaseSymbolModel? {
        val symbols = dataManager.getSymbolMap().values
        val symbolModel = symbols.firstOrNull {
            it.brokeIdSymbolName == standardName
        }
        return symbolModel
    }

    override fun initData() {
        // With no arguments, standardName stays empty and symbolModel stays null, so initChart and
        // initStatistics bind nothing.
        arguments?.let {
            standardName = it.getString(STANDARD_NAME_KEY, "")
            symbolModel = findSymbolModel()
        }
        binding?.symbolWrapper?.symbol = symbolModel
        initChart()
        initStatistics()
        ServiceBridgeManager.socialBridge?.getSymbolBlogSocialFragment(standardName ?: "") { view, adapter ->
        }?.apply {
            // The blog fragment is placed in fl_container, and commitAllowingStateLoss lets the
            // transaction go through even after the state has been saved.
            this@SymbolFragment.childFragmentManager.beginTransaction().add(R.id.fl_container, this).commitAllowingStateLoss()
        }
        initListeners()
    }

    private fun initListeners() {
        binding?.let {
            it.btnSendBlog.setOnClickWithIfLogin {
                // Looks the symbol up again at click time rather than using the cached
                // symbolModel, so the click does nothing if the symbol is not in the map.
                if (findSymbolModel() != null) {
                    ActivityRouterHelper.openSendBlogWithLabels(LabelsSelectViewModel(standardName, "2", standardName, null, true, false))
                }
            }
            // isAttention is the current follow state: true sends cancel and false sends follow,
            // and the UI flips only later in attentionSymbolResult.
            it.symbolWrapper.onclick = { isAttention: Boolean ->
                if (isAttention) {
                    presenter.cancelAttention(standardName)
                } else {
                    presenter.attentionSymbol2(standardName)
                }
            }
        }
    }

    private fun initStatistics() {
        symbolModel?.let {
            // The statistics layout gets a loader closure that forwards its K-line requests to the
            // presenter and passes the lines back through its callback.
            binding?.layoutStatistics?.bind(it) { symbol, callBack ->
                presenter.loadKLineData(symbol) { lines ->
                    callBack(lines)
                }
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun attentionSymbolResult() {
        // Flips the follow state on any result, whichever of the two requests produced it.
        binding?.symbolWrapper?.toggleFollow()
    }

    override fun getHotSymbolsSuccess(items: List<String>) {
        // Matches by equality or substring, so a hot entry such as "XAUUSDm" counts for a name
        // "XAUUSD".
        binding?.layoutStatistics?.setShowMore(items.any { it == standardName || it.contains(standardName ?: "") })
    }

    override fun getSymbolImGroupSuccess(it: List<FindTeamViewModel>) {
        binding?.layoutImGroup?.setData(it)
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
       binding?.klineWrapper?.showChartError(throwable)
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        binding?.klineWrapper?.setKLineData(it)
    }

    override fun getSymbolPositionListFailed(message: String?) {
    }

    override fun getSymbolPositionListSuccess(items: List<NewPositionTraderResponse.ItemsBean>, total: Int) {
    }

    override fun getSymbolRateSuccess(data: SymbolRateResponse) {
        binding?.apply {
            layoutStatistics.updateSentimentRate(data)
        }
    }

    override fun getSymbolTopicSuccess(data: SymbolTopicResponse) {
        binding?.symbolWrapper?.updateTopic(data)
        // The IM group request needs the topic id, so the group list loads only after the topic
        // result arrives.
        presenter.loadImGroups(data.id.toString())
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Stops live price traffic while the page is not shown, and tryLazyLoad or the reconnect
        // event brings it back.
        NewAppSocket.Manager.instance.disconnectSocket()
    }

    override fun getHotSymbolsFailed() {
    }

    override fun loadData() {
        // Refreshes the chart first, then starts four independent presenter requests whose results
        // arrive through separate callbacks.
        binding?.klineWrapper?.refresh()
        presenter.loadSymbolRate(standardName)
        presenter.loadSymbolBrand()
        presenter.loadSymbolTopic(standardName)
        presenter.loadHotSymbols()
    }

    private fun initChart() {
        symbolModel?.let {
            binding?.klineWrapper?.bindSymbol(it)
        }
        // The chart asks for pages of demo K-line data through this closure and gets the lines
        // back in callBack.
        binding?.klineWrapper?.loader = { symbol, timePeriod, isLatest, lines, limit, times, callBack ->
            presenter.loadDemoKLineData(symbol, timePeriod, isLatest, lines, limit, times, callBack)
        }
        binding?.klineWrapper?.priceCallBack = KIndexChart.PriceCallBack { open, close, high, low, updatePrice ->
            if (!updatePrice) {
                binding?.layoutStatistics?.updatePriceRange(
                    high, open,
                    low
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_symbol_demo
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(demoResponse: DemoPriceEventResponse) {
        // Drops events for other symbols by comparing against symbolName, not the
        // brokeIdSymbolName used in the lookup.
        if (symbolModel?.symbolName != demoResponse.offersymb) return
        if (isVisibleToUser()) {
            // Copies the demo fields into a PriceEventResponse, the type the chart's updatePrice
            // takes.
            val response = PriceEventResponse()
            response.offersymb = demoResponse.offersymb//symbolname
            response.pconcur = demoResponse.pconcur
            response.bid = demoResponse.bid//bidprice
            response.ask = demoResponse.ask//askprice
            response.lutime = demoResponse.lutime
            response.pointsize = demoResponse.pointsize
            binding?.klineWrapper?.updatePrice(response, digits)
            binding?.symbolWrapper?.setSpread(StringUtils.getSpread(symbolModel))
            val offersymb = demoResponse.offersymb
            if (offersymb == symbolModel?.symbolName) {
                binding?.symbolWrapper?.setSellAndBuyTextView(response.bid.parseToDouble())
            }
            // Runs after each visible tick so that specifications computed from the symbol stay
            // current.
            binding?.layoutStatistics?.populateSpecifications()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // The helper's result is multiplied by 60 000 to convert minutes to milliseconds, and the
        // chart is cleared when the app has been in the background longer than that.
        if (event.diffTime > KTimeUtil.getBeforeStage("5") * 60 * 1000) {
            binding?.klineWrapper?.clearChart()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // Rechecks the socket only after the first data load and while the page is shown, so
        // hidden or unloaded pages stay quiet on reconnect.
        if (dataLoaded && isVisibleToUser()) {
            NewAppSocket.Manager.instance.recheckSocket()
        }
    }

    override fun symbolBrandSuccess(response: SymbolBrandResponse) {
        binding?.demoBrandActivityWrapper?.setData(response)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache keeps views from the destroyed hierarchy from being returned for the
        // next view.
        clearViewCache()
    }

    /**
     * Maps a view id to the View found for it and lives until onDestroyView clears it.
     */
    private val viewCache =  mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(resId: Int): View? {
        // Returns the cached view if there is one; otherwise it searches the current root, caches
        // only a non-null result, and returns null when there is no view yet.
        return viewCache[resId] ?: run {
            view?.findViewById<View>(resId)?.also {
                viewCache[resId] = it
            }
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Rechecks only an already connected socket and does not open a new connection here.
        if (NewAppSocket.Manager.instance.isConnected) {
            NewAppSocket.Manager.instance.recheckSocket()
        }
    }
}
