/*
 * Shows the pending orders of one order type in a swipe-to-refresh RecyclerView, loading them
 * through the presenter and redrawing when a success or failure callback comes back. Live quote
 * subscriptions cover only the symbols of rows on screen; they are rebuilt when scrolling stops,
 * after a pull-to-refresh layout and on socket connect, and emptied while the fragment is hidden.
 * EventBus events on the main thread trigger reloads and push price ticks into the adapter. Cancel
 * and stop-loss/take-profit edits go through the presenter, and their outcomes appear in a top
 * toast with a sound. The success callbacks read currentBean for the popup text and clear it
 * afterwards.
 */
package com.solvator.componenttrade.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.TradeOrderOpenEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentLimitOrderBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.manager.DialogContentViewManager
import com.solvator.componenttrade.ui.adapter.BuzzCutFragmentAdapter
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LimitOrderFragment : MFragment<LimitOrderFragmentPresenter, FragmentLimitOrderBinding>(), LimitOrderFragmentPresenter.View, BuzzCutFragmentAdapter.OnSlidLayoutClickListener {

    private var userId = 0

    /**
     * A value of 1 marks a trader; isTrader reads it, and the order detail model built on a row
     * click uses that result.
     */
    private var userType  = 0

    companion object {
        /**
         * An OK result for this code carries "STOP LOSS" and "TAKE PROFIT" extras, which
         * onActivityResult sends to the presenter.
         */
        const val REQUEST_EDIT_SLTP = 22

        /**
         * Passed when opening order detail; an OK result for it reloads the list.
         */
        const val REQUEST_MODIFY_ORDER = 38

        fun newInstance(): LimitOrderFragment {
            return LimitOrderFragment()
        }

        /**
         * initData reads orderType back from these arguments; the user fields are set from
         * UserManager in initTipView whenever a user is loaded.
         */
        fun newInstanceWithArgs(orderType: Int, userId: Int, userType: Int, accountIndex: Int): LimitOrderFragment {
            return LimitOrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("orderType", orderType)
                    putInt("userId", userId)
                    putInt("userType", userType)
                    putInt("accountIndex", accountIndex)
                }
            }
        }

        /**
         * Reloads the list, then adds a one-shot layout listener so subscriptions are rebuilt once
         * the new rows are laid out; the listener removes itself on its first callback.
         */
        private fun onRefreshLayout(fragment: LimitOrderFragment) {
            fragment.requestOrderList()
            fragment.binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(fragment.globalLayoutListener)
        }

        private fun onOrderRefreshDelayed(fragment: LimitOrderFragment) {
            fragment.requestOrderList()
        }

        private fun onRetryRefresh(fragment: LimitOrderFragment) {
            fragment.requestOrderList()
        }

        /**
         * The dialog is dismissed before the request is sent; the result comes back through
         * cancelPendingSuccess or cancelPendingFailed.
         */
        private fun onCancelPendingConfirm(
            order: OrderPositionResponse.TradePositionOrder,
            fragment: LimitOrderFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            dialog.dismiss()
            val request = TradeSingleOrderIdRequest().apply {
                tradeID = order.tradeID
            }
            fragment.presenter.cancelPendingOrder(request)
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private var accountIndex = 0

    private var isScrolling = false

    /**
     * Defaults to 2. Trade-signal reloads fire only for 2, and the user guide can show only for 1
     * or 2.
     */
    private var orderType = 2

    /**
     * The adapter is built on this same list instance, so it is changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private val orderList = arrayListOf<MultiItemEntity>()

    private val orderAdapter: BuzzCutFragmentAdapter = BuzzCutFragmentAdapter(orderList)

    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    override fun getLayoutId() = R.layout.fragment_limit_order

    override fun isEventBusEnabled() = true

    private var emptyView: View? = null

    private var tipView: View? = null

    private var tvTipTitle: TextView? = null

    private var tvTipSubtitle: TextView? = null

    override fun isAutoLoadDisabled() = false

    /**
     * Rebuilds the quote subscription for the visible rows whenever the lazy-load check runs.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        subscribeVisibleSymbols()
    }

    override fun loadData() {

    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Drop all quote subscriptions while hidden
        NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(ArrayList())
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }
    private var currentBean: BuzzCutChildBean? = null

    private fun initEmptyView() {
        emptyView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
    }

    override fun initData() {
        // The argument is read before initTipView, because setUserInfo passes the current
        // orderType back in and so keeps this value.
        arguments?.let { setOrderType(it.getInt("orderType", orderType)) }
        initTipView()
        initEmptyView()
        // The adapter and layout manager are attached before the first request, so the response
        // has a list to render into.
        setupRecyclerView()
        requestOrderList()
    }

    private fun initTipView() {
        UserManager.getUserCopy()?.let {
            setUserInfo(orderType, it.id, it.accountList.userType, it.accountList.accountIndex)
        }
        // Inflated once and reused by every showResultPopup call, which only swaps its two texts.
        tipView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
        tvTipTitle = tipView?.findViewById(R.id.tv_tip_title)
        tvTipSubtitle = tipView?.findViewById(R.id.tv_tip_subtitle)
    }

    override fun isTrader() = userType == 1

    /**
     * The content view is built from bean. The red positive button cancels the order, and the blue
     * negative button only dismisses.
     */
    private fun showCancelPendingDialog(order: OrderPositionResponse.TradePositionOrder, bean: BuzzCutChildBean) {
        val view = DialogContentViewManager.createConfirmDialogView(context, bean)
        CustomPromptDialog.Builder(context)
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_FF3B30))
            .setPositiveButton(R.string.confirm) { dialog, which -> onCancelPendingConfirm(order, this, dialog, which) }
            .setNegativeButton(R.string.cancel) { dialog, which -> dismissDialog(dialog, which) }
            .setNegativeButtonTextColor(ResUtils.getColor(R.color.color_007AFF))
            .setContentView(view).create().show()
    }

    private fun setupRecyclerView() {
        // With splitting off, a multi-touch gesture is not split across several rows at once.
        binding?.recyclerView?.setMotionEventSplittingEnabled(false)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        binding?.swipeRefreshLayout?.setOnRefreshListener { onRefreshLayout(this) }
        
        binding?.recyclerView?.adapter = orderAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activityInstance)
        
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // isScrolling stays true in both dragging and settling states, which blocks price
                // refreshes until the list is idle.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeVisibleSymbols()
                }
            }
        })

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Row and slide clicks from the adapter come back to onParentClickListener and
        // onSlideChildClickListener here.
        orderAdapter.slideClickListener = this
    }

    /**
     * False when no user is loaded.
     */
    private fun isTradeAccountType() =
        UserManager.getUserCopy()?.let { AccountManager.isFollowerAccount(it.accountList.accountType) } == true

    private fun setOrderType(type: Int) {
        orderType = type
    }

    private fun setUserInfo(orderType: Int, userId: Int, userType: Int, accountIndex: Int) {
        setOrderType(orderType)
        this.userId = userId
        this.userType = userType
        this.accountIndex = accountIndex
    }

    /**
     * Every reload goes through this method; the result arrives in getLimitOrderListSuccess or
     * getLimitOrderListFailed.
     */
    private fun requestOrderList() {
        presenter.loadPendingOrders(orderType)
    }

    /**
     * If no row is laid out (first position -1), or no visible row has a symbol entry, the
     * previous subscription is left as it was. Example: visible rows 3 to 6 holding symbols A, B,
     * A, C subscribe to [A, B, C], in order of first appearance.
     */
    private fun subscribeVisibleSymbols() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible <= -1) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        visibleSymbols.clear()

        // The upper bound is lastVisible + 1 because until excludes it, so the last visible row is
        // included.
        for (i in firstVisible until (lastVisible + 1)) {
            collectSymbolAt(i)
        }

        if (visibleSymbols.isNotEmpty()) {
            // HashSet.add returns false for a repeat, so duplicates are dropped while the
            // first-seen order is kept.
            val seen = HashSet<String>()
            val deduplicated = mutableListOf<String>()
            for (symbol in visibleSymbols) {
                if (seen.add(symbol)) deduplicated.add(symbol)
            }
            NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(deduplicated.toMutableList())
        }
    }

    /**
     * A reused buffer that is cleared at the start of each subscription pass.
     */
    private val visibleSymbols: MutableList<String> = mutableListOf()

    /**
     * A single shared instance, so removeCallbacks can cancel a post that is still pending before
     * a new one is queued.
     */
    private val refreshRunnable = Runnable { onRetryRefresh(this) }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes this run once for each pull-to-refresh.
            binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            subscribeVisibleSymbols()
        }
    }
    /**
     * Positions at or beyond orderList.size are skipped, and only BuzzCutChildBean rows add a
     * symbol; a null symbol is added as an empty string.
     */
    private fun collectSymbolAt(position: Int) {
        if (position < orderList.size) {
            val item = orderList[position]
            if (item is BuzzCutChildBean) {
                visibleSymbols.add(item.symbol ?: "")
            }
        }
    }

    /**
     * The raw items are turned into BuzzCutChildBean rows before being shown.
     */
    override fun getLimitOrderListSuccess(mutableList: MutableList<MultiItemEntity>) {
        notifyOrdersList(OrderModelCoverHelp.toBuzzCutChildList(mutableList))
    }

    /**
     * The refresh and load-more indicators are ended first, then the list is swapped in place and
     * redrawn. Load-more is then turned off, and any fling over the old rows is stopped.
     */
    private fun notifyOrdersList(mutableList: List<MultiItemEntity>) {
        orderAdapter.loadMoreModule.loadMoreComplete()
        binding?.swipeRefreshLayout?.isEnabled = true
        binding?.swipeRefreshLayout?.isRefreshing = false
        orderList.clear()
        orderList.addAll(mutableList)
        orderAdapter.notifyDataSetChanged()
        orderAdapter.loadMoreModule.isEnableLoadMore = false
        binding?.recyclerView?.stopScroll()
        // The empty view is attached only when no orders came back.
        if (orderList.isEmpty()) {
            emptyView?.let { orderAdapter.setEmptyView(it) }
        }
        updateUserGuide()
    }

    private fun updateUserGuide() {
        // Example: orderType 1 with rows and no "trade_order_user_guide" flag shows the guide.
        // Once TradeOrderOpenEvent stores the flag, it stays hidden.
        val showGuide = orderList.isNotEmpty() && (orderType == 1 || orderType == 2) && !SPUtils.getInstance("guide").getBoolean("trade_order_user_guide", false)
        binding?.tvUserGuide?.visibility = if (showGuide) View.VISIBLE else View.GONE
    }

    override fun getLotsSuccess(totalLots: Double) {

    }

    /**
     * Passes the total to the parent's badge for this orderType; nothing happens when the parent
     * is not an OrderFragment.
     */
    override fun returnOrderSize(total: Int) {
        (parentFragment as? OrderFragment)?.setBadgeCount(
            orderType, total
        )
    }
    /**
     * orderList keeps its old rows on failure; only the indicators, the load-more state and the
     * empty view change.
     */
    override fun getLimitOrderListFailed(it: Throwable) {
        binding?.swipeRefreshLayout?.isEnabled = true
        binding?.swipeRefreshLayout?.isRefreshing = false
        orderAdapter.loadMoreModule.loadMoreFail()
        emptyView?.let { orderAdapter.setEmptyView(it) }
        updateUserGuide()
    }

    /**
     * The sound follows success. The shared tipView gets its new texts and is shown as a short
     * custom toast pinned to the top.
     */
    private fun showResultPopup(success: Boolean, title: CharSequence, subtitle: CharSequence) {
        ActivityTools.playSound(
            context,
            if (success) R.raw.do_success else R.raw.do_failed
        )
        tvTipTitle?.text = title
        tvTipSubtitle?.text = subtitle
        CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(tipView)
    }

    /**
     * Without a currentBean it returns with no popup and no reload. The subtitle joins buyText,
     * number, symbol and range with two spaces, and a missing field becomes empty.
     */
    override fun cancelPendingSuccess(code: Int, rcmd: Int) {
        val bean = currentBean ?: return
        val title = SpanUtils()
            .append(bean.buyText ?: "")
            .append("  ")
            .append(bean.number ?: "")
            .append("  ")
            .append(bean.symbol ?: "")
            .append("  ")
            .append(bean.range ?: "")
            .create()
        showResultPopup(
            true,
            ResUtils.getString(R.string.already_delete),
            title.toString()
        )
        // Reloads before currentBean is cleared, so the cancelled order drops out of the list.
        requestOrderList()
        currentBean = null
    }

    /**
     * Only a tap on cl_parent_second opens the detail. The row at position is cast to
     * BuzzCutChildBean, and 102 goes to both the model and the route.
     */
    override fun onParentClickListener(view: View, position: Int) {
        if (view.id == R.id.cl_parent_second) {
            val data = OrderModelCoverHelp.toOrderDetailModel(
                orderList[position] as BuzzCutChildBean,
                isTrader(),
                102
            )
            ActivityRouterHelper.openBuzzOrderDetail(context, data, 102, REQUEST_MODIFY_ORDER)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefreshProfit(totalProfit: String, symbolName: String, type: Int, tradeID: String, profitColor: Int) {
    }

    override fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String) {
    }

    /**
     * The presenter's message becomes the subtitle, passed through valueOrUnknownError.
     */
    override fun cancelPendingFailed(msg: String) {
        showResultPopup(
            false,
            ResUtils.getString(R.string.delete_fail),
            OnlineOrderPopupWindow.valueOrUnknownError(msg)
        )
    }

    override fun modifyPendingOrderSlTpFailed(msg: String) {
        showResultPopup(
            false,
            ResUtils.getString(R.string.setting_fail),
            OnlineOrderPopupWindow.valueOrUnknownError(msg)
        )
    }

    override fun onSlideChildClickListener(view: View, position: Int) {
    }

    override fun onShowSamAccountPop() {
        showResultPopup(
            false,
            ResUtils.getString(R.string.system_tip),
            ResUtils.getString(R.string.system_content)
        )
    }

    /**
     * The stop-loss and take-profit values are sent only when currentBean is set. openPrice is
     * turned into text and parsed back to a Double, and a missing extra reaches
     * DoubleUtil.parseDouble as null or empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_SLTP && resultCode == Activity.RESULT_OK) {
            val stopLoss = data?.extras?.getString("STOP LOSS", "")
            val takeProfit = data?.extras?.getString("TAKE PROFIT", "")
            currentBean?.let {
            presenter.modifyPendingOrderSlTp(
                DoubleUtil.parseDouble(it.openPrice.toString()),
                it.tradePositionOrder.tradeID,
                DoubleUtil.parseDouble(stopLoss),
                DoubleUtil.parseDouble(takeProfit)
            )
            }
        } else if (requestCode == REQUEST_MODIFY_ORDER && resultCode == Activity.RESULT_OK) {
            requestOrderList()
        }
    }

    /**
     * A stop loss or take profit of 0 or below is left out of the subtitle. Prices are formatted
     * with currentBean's digits, or 2 without one. On failure a generic retry text is shown.
     */
    override fun modifyPendingOrderSlTpSuccess(success: Boolean, stopLoss: Double, takeProfit: Double) {
        var tip = ""
        var result = ""
        if (success) {
            val symbolName = currentBean?.symbol ?: ""
            tip = ResUtils.getString(R.string.set_success)
            result = SpanUtils().append(symbolName)
                .append(if (stopLoss > 0.0) "  ${ResUtils.getString(R.string.sl_upper_case)} ${StringUtils.getStringByDigits(stopLoss.toString(), currentBean?.digits ?: 2)}" else "")
                .append(if (takeProfit > 0.0) "  ${ResUtils.getString(R.string.tp_upper_case)} ${StringUtils.getStringByDigits(takeProfit.toString(), currentBean?.digits ?: 2)}" else "")
                .create()
                .toString()
        } else {
            tip = ResUtils.getString(R.string.setting_fail)
            result = ResUtils.getString(R.string.net_enable_retry)
        }
        // When the popup is shown, currentBean is cleared and the list reloaded.
        if (tip.isNotEmpty() && result.isNotEmpty()) {
            showResultPopup(success, tip, result)
            currentBean = null
            requestOrderList()
        }
    }

    fun interface CallBack {
        fun onCallBack(type: Int, count: Int)
    }

    /**
     * Only the list with orderType 2 reacts, and only to pending, cancel and modify actions; other
     * actions and other lists ignore the signal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        val action = event.action
        if (orderType == 2 && (action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Pending.value
                || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Cancel.value
                || action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Modify.value)) {
            requestOrderList()
        }
    }

    /**
     * Follower accounts are skipped. A reload is queued for code 0 (unless rcmd is 222) and for
     * codes 214 to 217. Each event cancels the pending post, so a burst within a second gives one
     * reload a second after the last event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MT4ResultEventResponse) {
        if (!isTradeAccountType()) {
            val code = event.code
            if ((code == 0 && event.rcmd != 222) || code == 217 || code == 214 || code == 215 || code == 216) {
                binding?.recyclerView?.apply {
                    removeCallbacks(refreshRunnable)
                    postDelayed(refreshRunnable, 1000L)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        // Not debounced: each event posts its own reload 500 ms later.
        binding?.recyclerView?.postDelayed({ onOrderRefreshDelayed(this) }, 500L)
    }

    override fun loadOnResume() {
        super.loadOnResume()
        requestOrderList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        // Ticks are dropped before the first load, while scrolling and while hidden, so rows can
        // show stale prices until the next tick after those conditions clear.
        if (dataLoaded && !isScrolling && isVisibleToUser) {
            orderAdapter.refreshPrices(event, orderType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeOrderOpenEvent) {
        // The first order-open event while the guide is visible hides it and stores the flag, so
        // updateUserGuide keeps it hidden from then on.
        val guide = binding?.tvUserGuide
        if (guide?.visibility == View.VISIBLE) {
            guide.visibility = View.GONE
            SPUtils.getInstance("guide").put("trade_order_user_guide", true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // The resume flag is set for every status change; the user fields are refreshed only when
        // logged in, and keep their old values otherwise.
        pendingResumeLoad = true
        if (UserManager.isLoggedIn()) {
            UserManager.getUserCopy()?.let {
                userId = it.id
                userType = it.accountList.userType
                accountIndex = it.accountList.accountIndex
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // Socket data loading reloads the list from the presenter.
        requestOrderList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // A fresh socket connection has no quote subscriptions for this list, so the visible
        // symbols are sent again.
        subscribeVisibleSymbols()
    }
}
