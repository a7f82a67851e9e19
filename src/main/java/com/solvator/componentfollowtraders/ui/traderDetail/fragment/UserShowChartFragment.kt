/*
 * Shows a trader's chart tab. initData copies the ids from an activity-scoped UserViewModel and
 * wires each chart's period selector to a presenter load. loadData then blanks every chart and
 * requests all datasets. The presenter answers through the View callbacks, each of which pushes
 * its model into one chart widget. Live socket signals arrive over EventBus, are filtered by
 * broker and account and are posted to the profit chart and overview. The account subscription is
 * made from tryLazyLoad or from the connect event, and found views are cached until the view is
 * destroyed.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserChartBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowChartPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componenttrade.model.viewmodel.TradeLotsModel
import com.solvator.componenttrade.widget.TradeLotsChartWrapper
import com.solvator.componentfollowtraders.widget.chart.usershow.MarketChartWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserShowChartFragment : UserShowBaseFragment<UserShowChartPresenter, FragmentUserChartBinding>(), UserShowChartPresenter.View {

    /**
     * Copied from the shared view model in initData and stays 0 until then.
     */
    private var userId = 0

    private var accountIndex = 0

    /**
     * Together with account, gates subscribeSocket and decides which signal events this tab
     * accepts.
     */
    private var brokerId = 0

    /**
     * 全局共享数据源
     */
    private var viewModel: UserViewModel? = null

    private var account = ""

    /**
     * Each selector change reloads only its own chart, passing the chosen period type to the
     * presenter. All calls are null-safe, so a missing binding skips the wiring silently.
     */
    private fun setupChartListeners() {
        binding?.chartProfit?.setSetOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter?.loadTotalProfit(item.type)
            }
        })
        binding?.chartEquityBalance?.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter?.loadBalanceEquity(item.type)
            }
        })
        binding?.chartTradeLots?.setSetOnCheckedChangeListener(object : TradeLotsChartWrapper.OnCheckedChangeListener {
            override fun onTimeCheckedChanged(time: Int, symbols: String) {
                presenter?.loadTradingLots(time, symbols)
            }
        })
        binding?.chartWeeklyProfit?.setSetOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter?.loadTradeCloseOpen(item.type)
            }
        })
        // The market chart has two channels. A period change reloads the pie and rebuilds the list
        // from a fresh request holding only the time. A list change already carries its own
        // request and reloads only the list.
        binding?.chartMarket?.setOnCheckedChangeListener = object : MarketChartWrapper.OnCheckedChangeListener {
            override fun onChartCheckedChanged(item: TimeSelectorBean) {
                presenter?.loadPieLots(item.type)
                val request = ProfitLotsRequest()
                request.time(item.type)
                presenter?.loadMarketList(request)
            }

            override fun onListCheckedChanged(equest: ProfitLotsRequest) {
                presenter?.loadMarketList(equest)
            }
        }
        binding?.chartPositionTime?.setSetOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter?.loadPositionTime(item.type)
            }
        })

        // One shared listener gives a 10 ms vibration when a value is picked. The market,
        // position-time and trade-lots charts are not given it.
        val selectedListener
                = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                VibratorUtil.Vibrate(activityInstance, 10)
            }
        }
        binding?.chartProfit?.setMChartValueSelectedImpl(selectedListener)
        binding?.chartMonthly?.mChartValueSelectedImpl = selectedListener
        binding?.chartEquityBalance?.mChartValueSelectedImpl = selectedListener
        binding?.chartWeeklyProfit?.mChartValueSelectedImpl = selectedListener
    }

    /**
     * Subscribes only with a positive broker id and a non-blank account. Before initData, brokerId
     * is 0, so nothing is subscribed.
     */
    private fun subscribeSocket() {

        if (brokerId > 0 && account.isNotBlank()) {
            NewAppSocket.Manager.instance.observer?.subscribeAccount(brokerId, account)
        }
    }

    /**
     * ScrollView aborts an unfinished fling on ACTION_DOWN. The synthetic down at (left + 5, 0)
     * stops any fling before scrollTo(0, 0), so the jump to the top is not carried on by leftover
     * momentum.
     */
    override fun backToTop() {
        super.backToTop()
        binding?.scrollView?.run {
            val uptimeMillis = SystemClock.uptimeMillis()
            val eventTime = SystemClock.uptimeMillis()
            val x = ((binding?.scrollView?.left ?: 0) + 5).toFloat()
            val y = 0f
            val metaState = 0
            val motionEvent = MotionEvent.obtain(
                uptimeMillis, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState
            )
            dispatchTouchEvent(motionEvent)
            // Returns the event to MotionEvent's pool, so it must not be used after this line.
            motionEvent.recycle()
        }
        binding?.scrollView?.scrollTo(0, 0)
        binding?.scrollView?.stopNestedScroll()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getTabContent(): String {
        // Falls back to an empty string when the view model is not set, and the formatted text
        // then has blanks in place of the values.
        val index = viewModel?.accountIndex ?: ""
        return ResUtils.getFormattedString(
            R.string.share_user_account_content_chart,
            viewModel?.nickname ?: "",
            index,
            viewModel?.serverName ?: ""
        )
    }

    override fun getTabTitle(): String {
        val index = viewModel?.accountIndex ?: ""
        // Without a view model, the score is formatted as 0.0 to one decimal place.
        val rating = DoubleUtil.formatDecimal(viewModel?.score ?: 0.0, 1)
        return ResUtils.getFormattedString(
            R.string.share_user_account_title_chart,
            viewModel?.nickname ?: "",
            index,
            rating
        )
    }

    override fun getAccountIndex() = accountIndex

    /**
     * Presenter callback. When the binding is already gone, the result is dropped.
     */
    override fun getBalanceEquityChart(model: BalanceEquityModel) {
        binding?.chartEquityBalance?.setData(model)
    }

    /**
     * Hands over the request that produced this list together with the list data.
     */
    override fun getMarketList(model: MarketListModel, request: ProfitLotsRequest) {
        binding?.chartMarket?.updateListData(model, request)
    }

    override fun getMonthChart(model: MonthChartModel) {
        binding?.chartMonthly?.setData(model)
    }

    override fun getOverview(model: UserOverviewModel) {
        binding?.overview?.setData(model)
    }

    override fun getPieLots(model: MarketChartModel) {
        binding?.chartMarket?.setData(model)
    }

    override fun getPositionTime(model: PositionTimeModel) {
        binding?.chartPositionTime?.setData(model)
    }

    override fun getProfitChart(model: ProfitChartModel) {
        binding?.chartProfit?.setData(model)
    }

    override fun getTab() = "charts"

    override fun getTradeCloseOpen(model: PositionChartModel) {
        binding?.chartWeeklyProfit?.setData(model)
    }

    override fun getTradingLotsChart(model: TradeLotsModel) {
        binding?.chartTradeLots?.setData(model)
    }

    override fun getTradingLotsSymbols(symbols: List<String>) {
        binding?.chartTradeLots?.setSymbols(symbols)
    }

    override fun getUserId() = userId

    /**
     * Compares the stored ids with UserManager's current ones and unsubscribes the stored account
     * when either differs. It does not change brokerId or account, and it does not subscribe
     * again.
     */
    fun refreshSubscription() {
        val currentBrokerId = UserManager.getBrokerId2()
        val currentAccount = UserManager.getAccount()
        if (brokerId != currentBrokerId || account != currentAccount) {
            NewAppSocket.Manager.instance.observer?.unsubscribeAccount(brokerId, account)
        }
    }

    /**
     * 页面打开数据加载
     */
    override fun loadData() {
        // The default period falls back to 180 when the view model or its defaultTime is null. The
        // same fallback is used for every load below.
        binding?.chartEquityBalance?.setDefaultTime(viewModel?.defaultTime ?: 180)
        binding?.chartTradeLots?.setDefaultTime(viewModel?.defaultTime ?: 180)
        binding?.chartWeeklyProfit?.setDefaultTime(viewModel?.defaultTime ?: 180)
        binding?.chartMarket?.setDefaultTime(viewModel?.defaultTime ?: 180)
        binding?.chartPositionTime?.setDefaultTime(viewModel?.defaultTime ?: 180)

        // Every chart is reset before the requests go out, so data from an earlier load is not
        // shown while they run. The overview gets an empty model instead of a no-data state.
        binding?.chartProfit?.setNoDataState()
        binding?.chartMonthly?.setNoDataState()
        binding?.chartEquityBalance?.setNoDataState()
        binding?.chartTradeLots?.setNoDataState()
        binding?.chartWeeklyProfit?.setNoDataState()
        binding?.chartMarket?.setNoDataState()
        binding?.overview?.setData(UserOverviewModel.createEmpty())
        binding?.chartPositionTime?.setNoDataState()

        // Total profit and monthly data are requested without a period argument.
        presenter?.loadTotalProfit()
        presenter?.loadMonthChart()
        presenter?.loadBalanceEquity(viewModel?.defaultTime ?: 180)
        // Lots are requested with the period only. The symbol list comes separately through
        // getTradingLotsSymbols.
        presenter?.loadTradingLots(viewModel?.defaultTime ?: 180)
        presenter?.loadTradeSymbols()
        presenter?.loadTradeCloseOpen(viewModel?.defaultTime ?: 180)
        presenter?.loadPieLots(viewModel?.defaultTime ?: 180)
        // Built the same way as a market period change, with only the time set.
        presenter?.loadMarketList(ProfitLotsRequest().time(viewModel?.defaultTime ?: 180))
        presenter?.loadPositionTime(viewModel?.defaultTime ?: 180)
        presenter?.loadOverview()
    }

    /**
     * Reconnecting only when disconnected, and then the account subscription follows from the
     * SocketOnConnectEvent handler. An already connected socket is subscribed here.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        val instance = NewAppSocket.Manager.instance
        if (!instance.isConnected) {
            instance.reconnectSocket()
        } else {
            subscribeSocket()
        }
    }

    companion object {

        /**
         * Takes no arguments, because every id comes from the shared view model.
         */
        fun newInstance(): UserShowChartFragment = UserShowChartFragment()
    }

    /**
     * Default ThreadMode is POSTING, so this may run on the poster's thread. The update is posted
     * to the chart view so it reaches the UI thread. The ids come from UserManager, and updates
     * happen only after data is loaded and while the tab is visible.
     */
    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        val brokerId = UserManager.getBrokerId2()
        val account = UserManager.getAccount()
        if (this.brokerId == brokerId && this.account == account && dataLoaded && isVisibleToUser) {
            binding?.chartProfit?.post {
                binding?.chartProfit?.updateWithSignal(event)

                binding?.overview?.updateProfitText(event)
            }
        }
    }

    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        // Takes the ids from the event itself. A missing identity gives a null bId, which never
        // equals the Int brokerId, so such events return here.
        val bId = event.newSocketSignalResponse?.identity?.brokerID
        if (bId != brokerId) return
        val newSocketSignalResponse = event.newSocketSignalResponse
        val account = newSocketSignalResponse?.identity?.account
        if (this.account == account && dataLoaded && isVisibleToUser) {
            binding?.chartProfit?.post {
                binding?.chartProfit?.updateWithSignal(event)

                binding?.overview?.updateProfitText(event)
            }
        }
    }

    /**
     * Delivered on the main thread. After a reconnect started by tryLazyLoad, this subscribes the
     * account, but only once data is loaded and the tab is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {

        if (dataLoaded && isVisibleToUser) {
            subscribeSocket()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_chart

    // The @Subscribe handlers above need this fragment registered on the event bus
    override fun isEventBusEnabled(): Boolean = true

    override fun initData() {

        // The same key in the same activity returns the same instance.
        viewModel = ViewModelProviders.of(requireActivity())
            .get("user_show_view_model", UserViewModel::class.java)

        // The values are copied once. Later changes in the view model do not reach these fields.
        viewModel?.run {

            this@UserShowChartFragment.userId = uid

            this@UserShowChartFragment.accountIndex = this.accountIndex

            this@UserShowChartFragment.brokerId = this.brokerId

            this@UserShowChartFragment.account = this.accountNo
        }

        // Runs after the ids are copied.
        setupChartListeners()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Maps a resource id to the view found for it in the current view hierarchy.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or looks it up in the current view. Only non-null results are
     * cached. With no view, a miss returns null.
     */
    override fun findCachedView(resId: Int): View? {
        return viewCache[resId] ?: view?.findViewById<View>(resId)?.also {
            viewCache[resId] = it
        }
    }

    /**
     * Clearing here means views from the destroyed hierarchy are never returned once a new view is
     * created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
