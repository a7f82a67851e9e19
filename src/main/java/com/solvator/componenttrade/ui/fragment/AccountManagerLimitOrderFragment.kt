/*
 * Shows the account manager's pending (limit) orders in a RecyclerView and lets the user open an
 * order's detail, cancel an order or change its stop loss and take profit. Every load goes through
 * loadData, which asks the presenter for pending orders of the current orderType. The presenter
 * answers through the View callbacks, which refill the shared mOrders list, show top-of-screen
 * result pop-ups and report counts to the parent fragment. EventBus events, activity results and
 * callbacks from other screens all trigger a reload, sometimes after a delay. recentTakeOrder
 * holds the order that a cancel or SL/TP change refers to, and it is cleared once the matching
 * success pop-up has been shown.
 */
package com.solvator.componenttrade.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.event.OrderRefreshEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.MT4ResultEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentLimitOrderAccountManagerBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.manager.DialogContentViewManager
import com.solvator.componenttrade.ui.adapter.BuzzCutFragmentAdapterAccountManager
import com.solvator.componenttrade.ui.presenter.LimitOrderFragmentPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, as the adapter's row click listener and as a Boolean callback
 * whose value is ignored and which only reloads.
 */
class AccountManagerLimitOrderFragment : MFragment<LimitOrderFragmentPresenter, FragmentLimitOrderAccountManagerBinding>(),
    LimitOrderFragmentPresenter.View, BuzzCutFragmentAdapterAccountManager.OnSlidLayoutClickListener,
    com.solvator.basiclib.callback.CallBack<Boolean> {

    companion object {

        /**
         * Request code for the stop loss / take profit screen; onActivityResult turns its
         * RESULT_OK data into a presenter call.
         */
        const val REQUEST_MODIFY_ORDER = 22
        /**
         * Request code for the order detail screen; a RESULT_OK result for it only reloads the
         * list.
         */
        const val REQUEST_ORDER_DETAIL = 38

        fun newInstance(): AccountManagerLimitOrderFragment {
            return AccountManagerLimitOrderFragment()
        }

        /**
         * Stores all four values under string keys, but initUserInfo reads back only "orderType";
         * the other three come from the logged-in user.
         */
        fun newInstance(firstOrderType: Int, userId: Int, userType: Int, accountIndex: Int): AccountManagerLimitOrderFragment {
            val fragment = AccountManagerLimitOrderFragment()
            val args = Bundle()
            args.putInt("orderType", firstOrderType)
            args.putInt("userId", userId)
            args.putInt("userType", userType)
            args.putInt("accountIndex", accountIndex)
            fragment.arguments = args
            return fragment
        }
    }

    interface CallBack {
        fun onCallBack(type: Int, count: Int)
    }

    private var userId = 0
    private var userType = 0
    private var orderType = 2
    private var accountIndex = 0
    private var empty: View? = null
    private var headerView: View? = null
    private var tvCloseTradeVolume: TextView? = null
    private var udvPopWindow: View? = null
    private var tvTipTitle: TextView? = null
    private var errSahre = false
    private var tvTipSubtitle: TextView? = null
    private var recentTakeOrder: BuzzCutChildBean? = null

    /**
     * The adapter is built on this same list instance, so it must be changed in place
     * (clear/addAll) and never reassigned.
     */
    private val mOrders = arrayListOf<MultiItemEntity>()
    private val adapter = BuzzCutFragmentAdapterAccountManager(mOrders)
    private val symbols = arrayListOf<String>()

    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending delayed load before a
     * new one is posted.
     */
    private val runnable = Runnable { loadData() }

    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_limit_order_account_manager
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initData() {
        // The order type comes from the arguments (2 without them). If there is no user copy,
        // userId, userType and accountIndex stay 0.
        initUserInfo()
        // The empty view is built before the list so the failure and empty paths can set it. The
        // adapter and header are in place before the first load.
        initEmptyView()
        initRecyclerView()
        loadData()
    }

    override fun onVisible() {
        super.onVisible()
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: MT4ResultEventResponse) {
        // Follower accounts ignore trade results.
        if (isSamAccount()) {
            return
        }
        val code = response.code
        // && binds tighter than ||. Code 0 reloads unless rcmd is 222, and codes 214–217 reload
        // whatever rcmd is. For example, code 0 with rcmd 222 does nothing, while code 215 with
        // rcmd 222 reloads.
        if (code == 0 && response.rcmd != 222 || code == 217 || code == 214 || code == 215 || code == 216) {
            // Removing the pending runnable first means a burst of results leads to one load, 1000
            // ms after the last one.
            binding?.recyclerView?.removeCallbacks(runnable)
            binding?.recyclerView?.postDelayed(runnable, 1000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        loadData()
    }

    private fun showCancelPendingDialog(order: OrderPositionResponse.TradePositionOrder, bean: BuzzCutChildBean) {
        val view = DialogContentViewManager.createConfirmDialogView(context, bean)
        CustomPromptDialog.Builder(context)
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_FF3B30))
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                val request = TradeSingleOrderIdRequest()
                request.tradeID = order.tradeID
                presenter.cancelPendingOrder(request)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setNegativeButtonTextColor(ResUtils.getColor(R.color.color_007AFF))
            .setContentView(view).create().show()
    }

    private fun collectSymbols(position: Int) {
        // Positions at or past the end are ignored, rows that are not BuzzCutChildBean add
        // nothing, and a null symbol is added as "".
        if (position >= mOrders.size) {
            return
        }
        if (mOrders[position] is BuzzCutChildBean) {
            symbols.add((mOrders[position] as BuzzCutChildBean).symbol ?: "")
        }
    }

    private fun initEmptyView() {
        empty = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null,
            false)
    }

    private fun initUserInfo() {
        val user = UserManager.getUserCopy()
        // The user fields stay the current user's, as the UserStatusChangeEvent handler keeps them.
        setOrderType(arguments?.getInt("orderType", orderType) ?: orderType)
        if (user != null) {
            updateUserInfo(orderType, user.id, user.accountList.userType, user.accountList.accountIndex)
        }
        // A single top pop-up view is inflated once here, and showPopUpDialog reuses it by
        // replacing its two texts before each show.
        udvPopWindow = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
        tvTipTitle = udvPopWindow?.findViewById(R.id.tv_tip_title)
        tvTipSubtitle = udvPopWindow?.findViewById(R.id.tv_tip_subtitle)
    }

    override fun getLimitOrderListSuccess(orders: MutableList<MultiItemEntity>) {
        // The presenter's entities are converted to child rows before they replace the list.
        notifyOrdersList(OrderModelCoverHelp.toBuzzCutChildList(orders))
    }

    override fun getLimitOrderListFailed(msg: Throwable) {
        // On failure the old rows stay, the refresh spinner stops and the error layout becomes the
        // empty view. It is only visible when the list has no rows.
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter.loadMoreModule.loadMoreFail()
        empty?.let { adapter.setEmptyView(it) }
    }

    private fun notifyOrdersList(orders: MutableList<MultiItemEntity>) {
        // Load-more is closed first, then the list is refilled in place. Load-more is then turned
        // off, so the list always shows a single page.
        adapter.loadMoreModule.loadMoreComplete()
        mOrders.clear()
        mOrders.addAll(orders)
        adapter.notifyDataSetChanged()
        adapter.loadMoreModule.isEnableLoadMore = false
        binding?.recyclerView?.stopScroll()
        if (mOrders.isEmpty()) {
            empty?.let { adapter.setEmptyView(it) }
        }
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.setMotionEventSplittingEnabled(false)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        // Pull-to-refresh starts disabled, so the listener below runs only if the layout is
        // enabled elsewhere.
        binding?.swipeRefreshLayout?.isEnabled = false
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            loadData()
            binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        }

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activityInstance)
        headerView = LayoutInflater.from(context).inflate(R.layout.header_of_limit_order, binding?.recyclerView, false)
        val tvSubTitle = headerView?.findViewById<TextView>(R.id.tv_sub_title)
        tvSubTitle?.text = ResUtils.getString(R.string.pending_price)
        tvCloseTradeVolume = headerView?.findViewById(R.id.tv_close_trade_volume)
        headerView?.findViewById<View>(R.id.tv_close_earnings)?.setVisibleOrGone(false)
        headerView?.let {
            // Keeps the header, which holds the volume summary, visible even while the empty view
            // is shown.
            adapter.headerWithEmptyEnable = true
            adapter.addHeaderView(it)
        }
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.run {
            // With change animations off, notifyDataSetChanged redraws changed rows without a
            // cross-fade.
            supportsChangeAnimations = false
        }
        adapter.listener = this
        // Fills the header's volume text with 0 until the presenter reports real lots.
        getLotsSuccess(0.0)
    }

    /**
     * 更新需要用到的数据
     */
    private fun updateUserInfo(orderType: Int, userId: Int, userType: Int, accountIndex: Int) {
        // Called from initUserInfo with the orderType field itself, so only the user, type and
        // account values really change.
        setOrderType(orderType)
        setUserId(userId)
        setUserType(userType)
        setAccountIndex(accountIndex)
    }

    private fun setOrderType(orderType: Int) {
        this.orderType = orderType
    }

    private fun setUserId(userId: Int) {
        this.userId = userId
    }

    private fun setUserType(userType: Int) {
        this.userType = userType
    }

    private fun setAccountIndex(accountIndex: Int) {
        this.accountIndex = accountIndex
    }

    /**
     * 加载挂单交易列表
     */
    override fun loadData() {
        // Only orderType is sent; userId, userType and accountIndex are not part of this request.
        presenter.loadPendingOrders(orderType)
    }

    private fun showPopUpDialog(status: Boolean, title: CharSequence, subTitle: CharSequence) {
        // The sound follows status: the success sound when true, the failure sound when false.
        ActivityTools.playSound(context, if (status) R.raw.do_success else R.raw.do_failed)
        tvTipTitle?.text = title
        tvTipSubtitle?.text = subTitle
        CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(udvPopWindow)
    }

    override fun cancelPendingSuccess(code: Int, rcmd: Int) {
        // Nothing happens, not even a reload, when no order is remembered. The subtitle joins
        // direction, volume, symbol and range with two spaces, and a null part becomes "".
        // toString drops any span styling.
        recentTakeOrder?.let {
            val subTitle = SpanUtils()
                .append(it.buyText ?: "")
                .append("  ")
                .append(it.number ?: "")
                .append("  ")
                .append(it.symbol ?: "")
                .append("  ")
                .append(it.range ?: "")
                .create().toString()
            val title = ResUtils.getString(R.string.already_delete)
            // 成功框
            showPopUpDialog(true, title, subTitle)
            loadData()
            recentTakeOrder = null
        }
    }

    override fun cancelPendingFailed(msg: String) {
        // 失败框
        val title = ResUtils.getString(R.string.delete_fail)
        // The message is passed through valueOrUnknownError before it is shown.
        val sub = OnlineOrderPopupWindow.valueOrUnknownError(msg)
        showPopUpDialog(false, title, sub)
    }

    override fun modifyPendingOrderSlTpSuccess(status: Boolean, stopLoss: Double, takeProfit: Double) {
        val letfTitle: CharSequence
        val letfSubTitle: CharSequence
        if (status) {
            val letfTitleContext = SpanUtils()
            val tilte = recentTakeOrder?.let { it.symbol ?: "" }
            letfTitle = ResUtils.getString(R.string.set_success)

            letfTitleContext.append(tilte ?: "")
            // Stop loss and take profit are added only when above 0 and are formatted with the
            // order's digits (2 without an order). For example, stopLoss 1.5 and takeProfit 0 add
            // only the SL part after the symbol.
            letfTitleContext.append(
                if (stopLoss > 0) {
                    "  " + ResUtils.getString(R.string.sl_upper_case) + " " + StringUtils.getStringByDigits(stopLoss.toString(), recentTakeOrder?.digits
                        ?: 2)
                } else {
                    ""
                })
            letfTitleContext.append(
                if (takeProfit > 0) {
                    "  " + ResUtils.getString(R.string.tp_upper_case) + " " + StringUtils.getStringByDigits(takeProfit.toString(), recentTakeOrder?.digits
                        ?: 2)
                } else {
                    ""
                })
            letfSubTitle = letfTitleContext.create().toString()
        } else {
            letfTitle = ResUtils.getString(R.string.setting_fail)
            letfSubTitle = ResUtils.getString(R.string.net_enable_retry)
        }
        // The subtitle can be empty when status is true, no order is remembered and both values
        // are 0 or less. Then there is no pop-up, no reload, and recentTakeOrder is kept.
        if (letfTitle.isEmpty() || letfSubTitle.isEmpty()) {
            return
        }
        showPopUpDialog(status, letfTitle, letfSubTitle)
        recentTakeOrder = null
        loadData()
    }

    override fun modifyPendingOrderSlTpFailed(msg: String) {
        val title = ResUtils.getString(R.string.setting_fail)
        val sub = OnlineOrderPopupWindow.valueOrUnknownError(msg)
        showPopUpDialog(false, title, sub)
    }

    override fun isTrader(): Boolean {
        // userType 1 counts as trader, and this flag is passed into the detail model when a row is
        // opened.
        return userType == 1
    }

    /*接口实现*/
    override fun onParentClickListener(view: View, position: Int) {
        when (view.id) {
            R.id.cl_parent_second -> { // 点击订单进入详情
                // The clicked position is used directly as an index into mOrders, and the row is
                // cast to BuzzCutChildBean. The value 102 is given both to the model and to the
                // router.
                ActivityRouterHelper.openBuzzOrderDetail(context, OrderModelCoverHelp.toOrderDetailModel((mOrders[position] as BuzzCutChildBean), isTrader(), 102), 102, REQUEST_ORDER_DETAIL)
            }
        }
    }

    override fun onSlideChildClickListener(view: View, position: Int) {
    }

    override fun getLotsSuccess(lots: Double) {
        // The lots are shown with comma grouping at sizes 15/12, and the close-volume label
        // follows on a new line.
        tvCloseTradeVolume?.text = SpanUtils()
            .append(StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(lots),
                15, 12,
                context, false, false))
            .setFontSize(15, true).setBold()
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).appendLine()
            .append(ResUtils.getString(R.string.close_trade_volume))
            .create()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun isAutoLoadDisabled(): Boolean {
        return false
    }

    override fun onLazyLoad() {
    }

    override fun onRefreshProfit(totalProfit: String, symbolName: String, type: Int, tradeID: String, profitColor: Int) {
    }

    override fun onRefreshRange(range: CharSequence, symbolName: String, tradeID: String) {
    }

    override fun onShowSamAccountPop() {
        showPopUpDialog(false, ResUtils.getString(R.string.system_tip), ResUtils.getString(R.string.system_content))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderRefreshEvent) {
        // Each event posts its own load 500 ms later; unlike the trade-result handler, earlier
        // posts are not cancelled.
        binding?.recyclerView?.postDelayed({ loadData() }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // The flag is set even when the user is logged out, but the user fields are refreshed only
        // while logged in.
        pendingResumeLoad = true
        if (UserManager.isLogin()) {
            UserManager.getUserCopy()?.run {
                setUserId(id)
                setUserType(accountList.userType)
                setAccountIndex(accountList.accountIndex)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TradeSignalResponse) {
        when (event.action) {
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Pending.value,
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Cancel.value,
            Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Modify.value -> {
                // Follow-trade pending, cancel and modify signals reload only when orderType is 2;
                // other actions are ignored.
                if (orderType == 2) {
                    loadData()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MODIFY_ORDER && resultCode == Activity.RESULT_OK) {
            // Both values are read as strings defaulting to "" and are parsed with DoubleUtil
            // before being sent.
            val stopLoss = data?.extras?.getString("STOP LOSS", "")
            val takeProfit = data?.extras?.getString("TAKE PROFIT", "")
            if (recentTakeOrder != null && recentTakeOrder != null) {
                // The open price and trade id come from the remembered order, so the SL/TP change
                // applies to the order chosen before the screen was opened.
                presenter.modifyPendingOrderSlTp(
                    DoubleUtil.parseDouble(recentTakeOrder!!.openPrice.toString()),
                    recentTakeOrder!!.tradePositionOrder!!.tradeID,
                    DoubleUtil.parseDouble(stopLoss),
                    DoubleUtil.parseDouble(takeProfit))
            }
        } else if (requestCode == REQUEST_ORDER_DETAIL && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * 当前用户是否是跟单账号
     */
    private fun isSamAccount(): Boolean {
        // With no user copy this returns false, so trade results still trigger reloads.
        val user = UserManager.getUserCopy() ?: return false
        return AccountManager.isFollowerAccount(user.accountList.accountType)
    }

    override fun onCallBack(orderType: Boolean?) {
        // The Boolean argument is ignored; each callback reloads and attaches the one-shot layout
        // listener.
        loadData()
        binding?.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    // 布局完成一次后即移除自身
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself on its first layout pass, so every attach lasts for one
            // layout only.
            binding?.recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * 数量返回
     */
    override fun returnOrderSize(meetOrder: Int) {
        (parentFragment as? AccountManagerOrderFragment)?.updateCount(orderType, meetOrder)
    }
}
