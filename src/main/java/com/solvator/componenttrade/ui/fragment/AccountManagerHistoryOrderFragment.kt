/*
 * Shows the account's closed history orders in a two-column grid, with a header that sums up
 * closed volume and earnings. initData builds the views and calls refreshData, which resets
 * pageIndex to 1 and asks the presenter for orders. The presenter replies through
 * getHistoryOrderSuccess or getHistoryOrderFailed, which fill the adapter, set the load-more state
 * and move pageIndex on. The code treats 15 as the page size, and after every third page automatic
 * loading pauses behind a tap-to-load footer. orderType is sent with every request; changing it,
 * or receiving a close-trade event, starts again from page 1.
 */
package com.solvator.componenttrade.ui.fragment

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.solvator.basiclib.callback.CallBack
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissDelayed
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentHistoryOrderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.buzz.HistoryOrderNodeAdapter
import com.solvator.componenttrade.ui.contract.OnOrderClickListener
import com.solvator.componenttrade.ui.presenter.AccountManagerHistoryOrderPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * Acts as the presenter's view and also as the listener for refresh, footer taps, order-type
 * clicks, generic callbacks and adapter load-more.
 */
class AccountManagerHistoryOrderFragment : MFragment<AccountManagerHistoryOrderPresenter, FragmentHistoryOrderBinding>(),
    AccountManagerHistoryOrderPresenter.View,
    SwipeRefreshLayout.OnRefreshListener,
    CustomFooterView.OnLoadMoreClickListener,
    OnOrderClickListener, CallBack<Boolean>, OnLoadMoreListener {

    companion object {

        fun newInstance(): AccountManagerHistoryOrderFragment {
            return AccountManagerHistoryOrderFragment()
        }
    }

    private var orderAdapter: HistoryOrderNodeAdapter? = null

    /**
     * Tap-to-load footer that replaces automatic loading when pageIndex is a multiple of 3 and
     * more orders remain.
     */
    private var loadMoreFooter: CustomFooterView? = null

    private val isFirstLoad = true

    /**
     * Empty-state footer, shown only while orderNodes is empty.
     */
    private var errorStatusView: View? = null

    /**
     * Every node loaded so far; it decides whether the empty state is shown and is cleared when
     * page 1 arrives.
     */
    private val orderNodes = mutableListOf<BaseNode>()

    private var headerView: View? = null

    private var closeTradeVolumeView: TextView? = null
    private var titleView: TextView? = null
    private var subTitleView: TextView? = null

    private var closeEarningsView: TextView? = null
    /**
     * Filter sent with each request; value 1 also switches the header to the position-profit
     * labels.
     */
    private var orderType: Int = 0

    /**
     * Reads the saved setting under key, parses it to an int and maps it to a history time range
     * through SignalFilterTools.
     */
    private fun getTimeRangeByKey(key: String): LongArray {
        val timeType =
            SignalFilterTools.getTimeByTypeOfHistory(
                parseToInt(
                    SettingSharePrefernce.getSortBy(
                        context,
                        key
                    )
                )
            )
        return timeType
    }

    private fun getTimeRangeBySortKey(key: String): LongArray {
        val timeType =
            SignalFilterTools.getTimeByTypeOfHistory(parseToInt(SettingSharePrefernce.getSortBy(context, key)))

        return timeType
    }


    /**
     * The adapter must exist before the header is added and the load-more module is set up, so
     * these steps run in this order.
     */
    private fun initViews() {

        loadMoreFooter = CustomFooterView(context)
        loadMoreFooter?.setOnLoadMoreClickListener(this)
        // With splitting off, a touch goes to only one child at a time, so two grid cells can't be
        // pressed together.
        binding?.recyclerView?.setMotionEventSplittingEnabled(false)

        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        // The pull gesture is off, so reloads come from code paths such as refreshData rather than
        // from pulling.
        binding?.swipeRefreshLayout?.isEnabled = false
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        orderAdapter = HistoryOrderNodeAdapter()
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.adapter = orderAdapter

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Inflated against the RecyclerView but not attached, so the root's layout params are
        // applied before the adapter adds it as a header.
        headerView = LayoutInflater.from(context)
            .inflate(R.layout.header_of_limit_order, binding?.recyclerView, false)

        titleView = headerView?.findViewById(R.id.tv_title)
        subTitleView = headerView?.findViewById(R.id.tv_sub_title)
        subTitleView?.text = ResUtils.getString2(R.string.close_earnings)

        closeTradeVolumeView = headerView?.findViewById(R.id.tv_close_trade_volume)
        closeEarningsView = headerView?.findViewById(R.id.tv_close_earnings)
        headerView?.let { orderAdapter?.addHeaderView(it) }
        // Shows zeros until the presenter reports the real totals.
        updateSummaryText(0.0, 0.0)
        initLoadMoreModule()
        errorStatusView = LayoutInflater.from(context).inflate(com.solvator.componenttrade.R.layout.layout_status_error, null)
    }

    /**
     * Both result callbacks call this first, to clear the refresh spinner and the adapter's
     * loading state before setting new state.
     */
    private fun finishLoading() {
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        orderAdapter?.loadMoreModule?.loadMoreComplete()
    }

    /**
     * 1-based number of the next page to request; it moves on only after a successful load.
     */
    private var pageIndex: Int = 1
    private fun getAllHistoryOrder() {
        // Used for load-more requests; unlike refreshData, it passes false for the refreshing
        // flag.
        presenter.loadHistoryOrders(pageIndex, false, orderType)
    }

    override fun initData() {
        initViews()
        refreshData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_history_order

    /**
    @function 通过依赖注入提供所需对象
     */
    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getChartDataFailed(type: Int) {
    }

    override fun loadData() {
    }


    override fun getProfitChartSuccess(
        totalProfits: Double,
        profitXList: ArrayList<Long>,
        profitYValueList: SparseArray<Double>,
        profitLists: ArrayList<BarEntry>,
    ) {
    }

    override fun getVolumeChartSuccess(
        totalLots: Double,
        profitXList: ArrayList<Long>,
        volumeYValueList: SparseArray<Double>,
        volumeLists: ArrayList<BarEntry>,
    ) {
    }

    /**
     * Fills the header summary from the totals the presenter computed.
     */
    override fun getHistoryLotsAndProfitSuccess(totalLots:Double,totalProfit:Double) {
        updateSummaryText(totalLots, totalProfit)
    }

    override fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?) {

    }

    /**
     * Example: if page 4 fails, pageIndex is still 4 and (4 - 1) % 3 == 0, so this was a request
     * from the tap footer and the footer is reset. Any other page shows the adapter's failed state
     * so the user can retry. The empty state is added only when nothing is loaded and no footer is
     * present, so it is never stacked twice.
     */
    override fun getHistoryOrderFailed(message: String?) {
        showErrorTip(message)
        finishLoading()
        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            loadMoreFooter?.stopLoadMoreEnd()
        } else {
            orderAdapter?.loadMoreModule?.isEnableLoadMore = true
            orderAdapter?.loadMoreModule?.loadMoreFail()
        }

        if (orderNodes.isEmpty() && orderAdapter?.footerLayoutCount == 0){
            errorStatusView?.let { orderAdapter?.addFooterView(it) }
        }
    }

    private fun showErrorTip(message: String?) {
        message?.let { createFmTipDialog(context, it, FmQMUITipDialog.Builder.TYPE_ERROR).dismissDelayed() }
    }

    /**
     * Page 1 replaces the list; later pages are appended. All branches below read pageIndex as the
     * page just received, because the increment comes last.
     */
    override fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int) {
        finishLoading()
        if (pageIndex == 1) {
            orderNodes.clear()
            orderAdapter?.setList(resultList)
        } else {
            orderAdapter?.addData(resultList)
        }

        if (resultList.isEmpty()) {
            // An empty first page turns load-more off; an empty later page removes the tap footer
            // and marks the end of the list.
            if (pageIndex == 1) {
                orderAdapter?.loadMoreModule?.isEnableLoadMore = false
            } else {
                orderAdapter?.loadMoreModule?.isEnableLoadMore = true
                removeLoadMoreFooter()
                orderAdapter?.loadMoreModule?.loadMoreEnd()
            }
        } else {
            orderNodes.addAll(resultList)
            removeLoadMoreFooter()
            // Example with total 100: on page 3, 100 > 3 * 15, so auto loading stops and the tap
            // footer appears. With total 40, 40 > 45 is false and load-more stays on, but a short
            // page is then caught by the check below.
            orderAdapter?.loadMoreModule?.isEnableLoadMore = pageIndex % 3 != 0
            if (pageIndex % 3 == 0) {
                if (total > pageIndex * 15) {
                    loadMoreFooter?.let {
                        orderAdapter?.addFooterView(it)
                    }
                } else {
                    orderAdapter?.loadMoreModule?.isEnableLoadMore = true
                }
            } else {
                loadMoreFooter?.stopLoadMoreEnd()
            }
        }

        // Fewer than 15 results means this was the last page, which overrides the choices above.
        if (resultList.size < 15) {
            orderAdapter?.loadMoreModule?.isEnableLoadMore = false
        }
        // The empty-state footer is removed first so it is shown at most once, and only when
        // orderNodes is empty.
        errorStatusView?.let { orderAdapter?.removeFooterView(it) }
        if (orderNodes.isEmpty()) {
            errorStatusView?.let { orderAdapter?.addFooterView(it) }
        }
        pageIndex++

    }

    /**
     * Auto-load fires near the end of the list, but not when the loaded items don't fill the
     * screen.
     */
    private fun initLoadMoreModule() {
        orderAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        orderAdapter?.loadMoreModule?.isAutoLoadMore = true
        orderAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
    }

    override fun onLoadMore() {
        getAllHistoryOrder()
    }

    /**
     * Sends the current isRefreshing state so the presenter can tell a pull refresh from a
     * programmatic reload.
     */
    private fun refreshData() {
        pageIndex = 1
        val isSwipeRefreshLayoutActivated = binding?.swipeRefreshLayout?.isRefreshing ?: false
        presenter.loadHistoryOrders(pageIndex, isSwipeRefreshLayoutActivated, orderType)
    }

    private fun removeLoadMoreFooter() {
        loadMoreFooter?.let {
            orderAdapter?.removeFooterView(it)
        }
    }

    /**
     * Example: brokerTimeZone -3 gives "UTC-3" and 0 gives "UTC+0". The text is passed on only
     * when the parent is an AccountManagerOrderFragment.
     */
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        var newTimeZoneText: String = ""
        if (brokerTimeZone >= 0) {
            newTimeZoneText = "UTC+$brokerTimeZone"
        } else {
            newTimeZoneText = "UTC-" + Math.abs(brokerTimeZone)
        }

        val fragment = this.parentFragment as? AccountManagerOrderFragment
        fragment?.setZoneText(newTimeZoneText)
    }

    /**
     * Each header cell shows a comma-formatted number styled by StringUtils, then a label on the
     * next line. Volume uses a fixed colour; the earnings colour comes from OrderModelCoverHelp
     * based on the value.
     */
    private fun updateSummaryText(closeVolume: Double, closeEarnings: Double) {
        closeTradeVolumeView?.text = SpanUtils()
            .append(
                StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(closeVolume),
                    15,
                    12,
                    context,
                    false,
                    false
                )
            )
            .setFontSize(15, true).setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
            .append(ResUtils.getString2(R.string.close_trade_volume)).create()


        closeEarningsView?.text = SpanUtils()
            .append(
                StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(
                        closeEarnings
                    ),
                    15,
                    12,
                    context,
                    false,
                    false
                )
            )
            .setBold()
            .setForegroundColor(
                OrderModelCoverHelp.getProfitColor(
                    closeEarnings
                )
            ).appendLine()
            .append(ResUtils.getString2(R.string.close_earnings)).create()
    }

    /**
     * The Boolean is ignored; any callback reloads from page 1.
     */
    override fun onCallBack(t: Boolean?) {
        refreshData()
    }

    /**
     * True only when the copied user's account has userType 1; a null user or account list gives
     * false.
     */
    override fun isTrader(): Boolean {
        return UserManager.getUserCopy()?.accountList?.userType == 1
    }

    /**
     * 更新信号事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {

        if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
            pageIndex = 1
            presenter.throttlePageRequest(pageIndex, orderType)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Type 1 hides the volume and earnings cells and relabels the header. Any other type restores
     * them. Both cases then reload from page 1 with the new filter.
     */
    override fun onHistoryOrderClick(orderType: Int) {
        this.orderType = orderType
        if (this.orderType == 1) {
            closeTradeVolumeView?.setVisibleOrGone(false)
            closeEarningsView?.setVisibleOrGone(false)
            titleView?.text = ResUtils.getString2(R.string.type)
            subTitleView?.text = ResUtils.getString2(R.string.position_profit)
        } else {
            closeTradeVolumeView?.setVisibleOrGone(true)
            closeEarningsView?.setVisibleOrGone(true)
            titleView?.text = ResUtils.getString2(R.string.symbol)
            subTitleView?.text = ResUtils.getString2(R.string.close_earnings)
        }
        refreshData()
    }

    override fun onRefresh() {
        refreshData()
    }

    override fun onBuzzCutOrderClick(orderSortType: Int) {
    }

    /**
     * A footer tap loads the page after the last one that succeeded.
     */
    override fun onLoadMoreClickListener(v: View) {
        getAllHistoryOrder()

        LogUtils.e("rrrrrrrrrrrrrrr===" + binding?.recyclerView?.measuredHeight + " ==== " + binding?.recyclerView?.height)
    }

}
