/*
 * Shows a paged, pull-to-refresh, two-column list of closed orders, with a header that sums closed
 * volume and closed earnings. Each request sends the presenter a close-time range built from the
 * saved setting under "key_of_history_order". Results come back through getHistoryOrderSuccess,
 * getHistoryOrderFailed and getHistoryLotsAndProfitSuccess. pageIndex is the shared state:
 * refreshes and close-trade events reset it to 1, and each successful page advances it. The
 * response handlers use it to switch between automatic load-more and a manual footer button.
 * initListViews must run before any response arrives, because the handlers work on the adapter,
 * footer and empty view it creates.
 */
package com.solvator.componenttrade.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.solvator.basiclib.widget.titlebar.CustomFooterView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentHistoryOrderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.adapter.buzz.HistoryOrderNodeAdapter
import com.solvator.componenttrade.ui.contract.OnOrderClickListener
import com.solvator.componenttrade.ui.presenter.HistoryOrderNewPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view and as the listener for swipe refresh, the footer button, order
 * clicks and adapter load-more; every load path ends in refreshOrders or loadMoreOrders.
 */
class HistoryOrderFragment : MFragment<HistoryOrderNewPresenter, FragmentHistoryOrderBinding>(),
    HistoryOrderNewPresenter.View, SwipeRefreshLayout.OnRefreshListener,
    CustomFooterView.OnLoadMoreClickListener, OnOrderClickListener, OnLoadMoreListener {

    companion object {
        fun newInstance() = HistoryOrderFragment()
    }

    /**
     * Null until initListViews runs; every later use goes through safe calls, so earlier calls do
     * nothing.
     */
    private var nodeAdapter: HistoryOrderNodeAdapter? = null

    /**
     * 平仓交易量
     */
    private var closeVolumeView: TextView? = null

    /**
     * Manual load-more footer, added after every third page when more items remain and removed on
     * each non-empty page.
     */
    private var footerView: CustomFooterView? = null
    private var headerView: View? = null
    /**
     * Status layout shown as an adapter footer while no order rows are loaded.
     */
    private var emptyView: View? = null

    /**
     * 平仓总收益
     */
    private var closeEarningsView: TextView? = null
    private var refreshEnabled = true
    /**
     * Rows loaded since the last page-1 response; used only to decide whether emptyView is shown.
     */
    private var orderNodes: MutableList<BaseNode> = mutableListOf()

    /**
     * One-based index of the next page to request. It stays unchanged on failure, so a retry asks
     * for the same page; after pages 1, 2 and 3 succeed it is 4.
     */
    private var pageIndex: Int = 1
    override fun getLayoutId(): Int = R.layout.fragment_history_order


    /**
     * Views are built before the first request so the response finds the adapter ready.
     */
    override fun initData() {
        initListViews()
        refreshOrders()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Reads the saved sort value for key, parses it to an int and maps it through
     * SignalFilterTools to a time pair; callers use element 0 as the close begin time.
     */
    private fun getTimeRangeByKey(key: String): LongArray =
        SignalFilterTools.getTimeByTypeOfHistory(
            parseToInt(
                SettingSharePrefernce.getSortBy(
                    context,
                    key
                )
            )
        )


    /**
     * Same lookup as getTimeRangeByKey; callers use element 1 as the close end time.
     */
    private fun getSortTimeRangeByKey(key: String): LongArray =
        SignalFilterTools.getTimeByTypeOfHistory(
            parseToInt(
                SettingSharePrefernce.getSortBy(
                    context,
                    key
                )
            )
        )
    private fun initListViews() {
        footerView = CustomFooterView(context)
        footerView!!.setOnLoadMoreClickListener(this)

        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.isEnabled = this.refreshEnabled
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)

        this.nodeAdapter = HistoryOrderNodeAdapter()
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, 2)
        binding?.recyclerView?.adapter = this.nodeAdapter

        val itemAnimator = binding?.recyclerView?.itemAnimator
        // Turning off change animations stops the cross-fade when an item is updated in place.
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }


        // Inflated without a parent and attached as the adapter header, so it scrolls with the
        // list.
        headerView = LayoutInflater.from(context)
            .inflate(R.layout.header_of_histry_fragment, null)

        closeVolumeView = headerView?.findViewById(R.id.tv_close_trade_volume)
        closeEarningsView = headerView?.findViewById(R.id.tv_close_earnings)

        headerView?.let { this.nodeAdapter?.addHeaderView(it) }
        // Shows zero totals until the presenter delivers real ones.
        updateSummary(0.0, 0.0)

        setupLoadMore()

        // Only inflated here; the response handlers attach or remove it.
        emptyView =
            LayoutInflater.from(context).inflate(R.layout.layout_status_error, null)
    }


    /**
     * Auto load fires onLoadMore at the list end, even when the first page does not fill the
     * screen.
     */
    private fun setupLoadMore() {
        nodeAdapter?.loadMoreModule?.setOnLoadMoreListener(this)
        nodeAdapter?.loadMoreModule?.isAutoLoadMore = true
        nodeAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        // Only close actions are handled; any other action is ignored. Unlike a refresh, it uses
        // the presenter's debounced request.
        when (event.action) {
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value -> {
                pageIndex = 1
                presenter.requestHistoryDebounced(
                    pageIndex = pageIndex,
                    closeBeginTime = getTimeRangeByKey("key_of_history_order")[0],
                    closeEndTime = getSortTimeRangeByKey("key_of_history_order")[1],
                    isFreshing = this.binding?.swipeRefreshLayout?.isRefreshing == true
                )
            }
        }
    }

    /**
     * Uses pageIndex as the last success left it and passes no refresh flag.
     */
    private fun loadMoreOrders() {
        presenter.requestHistoryOrders(
            pageIndex = pageIndex,
            closeBeginTime = getTimeRangeByKey("key_of_history_order")[0],
            closeEndTime = getSortTimeRangeByKey("key_of_history_order")[1]
        )
    }

    /**
     * isFreshing is true only when a swipe gesture started the reload; it is false from initData
     * or an order click.
     */
    private fun refreshOrders() {
        pageIndex = 1
        presenter.requestHistoryOrders(
            pageIndex = pageIndex,
            closeBeginTime = getTimeRangeByKey("key_of_history_order")[0],
            closeEndTime = getSortTimeRangeByKey("key_of_history_order")[1],
            isFreshing = this.binding?.swipeRefreshLayout?.isRefreshing == true
        )
    }

    /**
     * Left empty; the first load happens in initData.
     */
    override fun loadData() {

    }

    private fun removeFooterView() {
        footerView?.let { nodeAdapter?.removeFooterView(it) }
    }

    /**
     * Builds each header text as two lines: the comma-formatted value, bold at 15, then its label.
     * Earnings take a colour from getProfitColor; volume always uses one fixed colour.
     */
    private fun updateSummary(closeVolume: Double, closeEarnings: Double) {
        this.closeVolumeView?.text = SpanUtils()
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

        this.closeEarningsView?.text = SpanUtils()
            .append(
                StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(closeEarnings),
                    15,
                    12,
                    context,
                    false,
                    false
                )
            )
            .setFontSize(15, true).setBold()
            .setForegroundColor(OrderModelCoverHelp.getProfitColor(closeEarnings)).appendLine()
            .append(ResUtils.getString2(R.string.close_earnings)).create()
    }

    /**
     * Called first in both response handlers, so neither the swipe indicator nor load-more stays
     * in its loading state.
     */
    private fun finishRefreshAndLoadMore() {
        if (binding?.swipeRefreshLayout?.isRefreshing == true) {
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
        this.nodeAdapter?.loadMoreModule?.loadMoreComplete()
    }

    override fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double) {
        updateSummary(totalLots, totalProfit)
    }

    /**
     * Page 1 replaces the list and later pages append. An empty page 1 turns load-more off, and an
     * empty later page marks the end.
     */
    override fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int) {
        finishRefreshAndLoadMore()
        if (pageIndex == 1) {
            orderNodes.clear()
            nodeAdapter?.setList(resultList)
        } else {
            nodeAdapter?.addData(resultList)
        }

        if (resultList.isEmpty()) {
            if (pageIndex == 1) {
                this.nodeAdapter?.loadMoreModule?.isEnableLoadMore = false
            } else {
                this.nodeAdapter?.loadMoreModule?.isEnableLoadMore = true
                removeFooterView()
                this.nodeAdapter?.loadMoreModule?.loadMoreEnd(false)
            }
        } else {
            orderNodes.addAll(resultList)
            removeFooterView()
            // every third page stops auto loading; the footer button loads further pages (15 items each)
            this.nodeAdapter?.loadMoreModule?.isEnableLoadMore = pageIndex % 3 != 0
            if (pageIndex % 3 == 0) {
                // Example: with pageIndex 3, a total of 40 is at most 45, so auto load-more is
                // turned back on. A total of 100 adds the footer button instead.
                if (total <= pageIndex * 15) {
                    this.nodeAdapter?.loadMoreModule?.isEnableLoadMore = true
                } else {
                    footerView?.let {
                        nodeAdapter?.addFooterView(it)
                    }
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }

        // Removed every time and added again only when there are no rows, so it is never attached
        // twice.
        emptyView?.let { nodeAdapter?.removeFooterView(it) }

        if (orderNodes.isEmpty()) {
            emptyView?.let { nodeAdapter?.addFooterView(it) }
        }

        // Advanced last, so the checks above see the number of the page just received.
        pageIndex++
    }

    /**
     * pageIndex is not advanced here. Pages 4, 7 and so on are requested from the footer button,
     * so that button's loading stops; for any other page load-more shows a failure that can be
     * retried.
     */
    override fun getHistoryOrderFailed(message: String?) {
        showErrorTip(message)
        finishRefreshAndLoadMore()

        if (pageIndex > 1 && (pageIndex - 1) % 3 == 0) {
            footerView?.stopLoadMoreEnd()
        } else {
            this.nodeAdapter?.loadMoreModule?.isEnableLoadMore = true
            this.nodeAdapter?.loadMoreModule?.loadMoreFail()
        }

        // The empty view is added only when nothing is loaded and no footer is attached.
        if (orderNodes.isEmpty() && nodeAdapter != null && nodeAdapter!!.footerLayoutCount == 0) {
            emptyView?.let { nodeAdapter?.addFooterView(it) }
        }
    }

    /**
     * A null message shows no dialog.
     */
    private fun showErrorTip(message: String?) {
        if (message != null) {
            showTipDialog(
                createTipDialog(
                    context,
                    message,
                    QMUITipDialog.Builder.ICON_TYPE_FAIL
                )
            )
        }
    }

    /**
     * True only when userType is 1; a missing user or account list gives false.
     */
    override fun isTrader(): Boolean {
        val userCopy = UserManager.getUserCopy()
        return userCopy?.accountList?.userType == 1
    }

    override fun isEventBusEnabled() = true

    override fun onLoadMoreClickListener(v: View) {
        loadMoreOrders()
    }

    /**
     * Any order click reloads from page 1, and orderSortType is ignored.
     */
    override fun onHistoryOrderClick(orderSortType: Int) {
        refreshOrders()
    }

    override fun onRefresh() {
        refreshOrders()
    }

    /**
     * Does nothing in this list.
     */
    override fun onBuzzCutOrderClick(orderSortType: Int) {

    }

    override fun onLoadMore() {
        loadMoreOrders()
    }

    /**
     * The chart, time zone and screenshot callbacks from the presenter view do nothing here.
     */
    override fun getChartDataFailed(type: Int) {

    }

    override fun getProfitChartSuccess(
        totalProfits: Double,
        profitXList: java.util.ArrayList<Long>,
        profitYValueList: android.util.SparseArray<Double>,
        profitLists: java.util.ArrayList<BarEntry>
    ) {

    }

    override fun getVolumeChartSuccess(
        totalLots: Double,
        profitXList: java.util.ArrayList<Long>,
        volumeYValueList: android.util.SparseArray<Double>,
        volumeLists: java.util.ArrayList<BarEntry>
    ) {

    }

    override fun getTimeZoneSuccess(brokerTimeZone: Int) {

    }

    override fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
