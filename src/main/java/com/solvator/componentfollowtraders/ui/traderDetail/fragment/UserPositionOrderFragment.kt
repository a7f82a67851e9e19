/*
 * Shows one user's open positions in a list and keeps that list current from socket and EventBus
 * events. initData copies the account identity from an activity-scoped UserViewModel, builds the
 * tab header and sets up the RecyclerView. loadData then asks OrderFragmentPresenter for
 * positions, and the results come back through notifyOrdersList or loadFailed. tryLazyLoad
 * reconnects the socket if needed and subscribes to this account's updates. Each signal handler
 * first checks that the event matches this broker and account, then either patches rows in the
 * adapter or asks the presenter for a full refresh.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketOnConnectEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserSignalEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.UserOrderAdapter
import com.solvator.componentfollowtraders.databinding.FragmentLayoutOrderBinding
import com.solvator.componentfollowtraders.databinding.LayoutOrderListHeaderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.OrderFragmentPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.OrderViewModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//用户持仓
class UserPositionOrderFragment : UserShowBaseFragment<OrderFragmentPresenter, FragmentLayoutOrderBinding>(), OrderFragmentPresenter.View {

    private var userId = 0
    private var accountIndex = 0
    private var brokerId = 0
    private var mt4Account = ""
    private var nickName = ""
    /**
     * Largest total reported so far; notifyOrdersList only raises it, so a smaller later total
     * never shrinks the count passed to responseCallback.
     */
    private var totalCount = 0
    /**
     * True while the list is dragging or settling; signal handlers skip in-place row updates while
     * it is set.
     */
    private var isScrolling = false
    private var viewModel: UserViewModel? = null
    private var headerBinding: LayoutOrderListHeaderBinding? = null
    private var isDisconnected = false
    /**
     * Backing list shared with orderAdapter; notifyOrdersList clears and refills it on every
     * update.
     */
    private val orderNodes = ArrayList<BaseNode>()
    private var orderAdapter = UserOrderAdapter(orderNodes)

    private var emptyView: View? = null

    private var orderRequest = UserOrderRequest()

    private var tabTitles = mutableListOf<String>()

    private var responseCallback: onResponseCallback? = null

    override fun showPosition(showPosition: Boolean) {

    }

    /**
     * Inflates the status layout detached from any parent, sets the no-position text and
     * empty-order image, and keeps it in emptyView.
     */
    private fun showEmptyView() {
        emptyView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
        emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString(R.string.no_position_order)
        emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
    }

    /**
     * Builds the two-tab header: index 0 is history and index 1 is positions. Only a tap on index
     * 0 does anything, and that hands control to the parent fragment.
     */
    private fun initHeader() {
        tabTitles.clear()
        tabTitles.add(ResUtils.getString(R.string.history))
        tabTitles.add(ResUtils.getString(R.string.position))
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activityInstance), R.layout.layout_order_list_header, null, false)
        headerBinding?.let {
            activityInstance.bindCompactLineTabs(
                it.indicator,
                tabTitles,
                15f,
                false,
                true,
                intArrayOf(ResUtils.getColor(com.solvator.basiclib.R.color.color_666666), ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ) { position ->
                if (position == 0) {
                    // Turns nested scrolling off before switching away; tryLazyLoad turns it back
                    // on when this list is shown again.
                    binding?.recyclerView?.isNestedScrollingEnabled = false
                    (this.parentFragment as? SwitchCallback)?.switch(position, true, "", "")
                }
            }
            // Marks index 1 (positions) as selected, because this fragment is the positions list.
            it.indicator.onPageSelected(1)
            it.downloadIcon.setVisibleOrGone(false)
            it.selectorIcon.setVisibleOrGone(false)
            it.selectorTimeText.setVisibleOrGone(false)
        }
    }


    private fun addScrollListener() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state other than IDLE (dragging or settling) counts as scrolling.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Redraws every row once scrolling stops, picking up signal updates that were
                    // skipped while isScrolling was true.
                    orderAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun loadPositionList() {
        //用户持仓列表
        presenter.loadPositions()
    }

    override fun backToTop() {
        super.backToTop()
        // Stops any running fling first; otherwise the fling would keep moving the list after the
        // jump to position 0.
        binding?.recyclerView?.stopScroll()
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun isTrader(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_order
    }

    override fun injectComponent(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun initData() {
        // Activity-scoped with a fixed key, so any fragment of the same activity that asks with
        // this key gets the same instance and the same account identity.
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        viewModel?.run {
            this@UserPositionOrderFragment.userId = this.uid
            this@UserPositionOrderFragment.accountIndex = this.accountIndex
            this@UserPositionOrderFragment.nickName = this.nickname
            this@UserPositionOrderFragment.brokerId = this.brokerId
            this@UserPositionOrderFragment.mt4Account = accountNo
        }
        // The header must exist before it is added to the adapter below; otherwise headerBinding
        // is still null and no header is added.
        initHeader()
        headerBinding?.let {
            orderAdapter.addHeaderView(it.root)
        }

        showEmptyView()

        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.run {
            // Turning off change animations stops rows from cross-fading each time a signal
            // updates them in place.
            supportsChangeAnimations = false
        }

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = orderAdapter

        orderAdapter.run {
            // Positions arrive as one list, so paging by scroll is off; loadData disables it again
            // before each load.
            setEnableLoadMore(false)
        }

        addScrollListener()

        // Default query: first page of 50 rows with isOrderAsc false. closeEndTime takes the
        // second element of TimeUtils.getTodayRange().
        orderRequest.run {
            page = 0
            pageSize = 50
            closeBeginTime = 1
            closeEndTime = TimeUtils.getTodayRange()[1]
            orderBy = 5
            orderType = 0
            isOrderAsc = false
        }
    }

    override fun loadData() {
        orderAdapter.setEnableLoadMore(false)
        loadPositionList()
    }

    override fun getNickName(): String {
        return nickName
    }

    override fun getBrokerId(): Int {
        return brokerId
    }

    override fun getMt4Account(): String {
        return mt4Account
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    @SuppressLint("SetTextI18n")
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        // -100 is shown as "UTC--". Otherwise the sign is added by hand: 8 gives "UTC+8", -5 gives
        // "UTC-5" and 0 gives "UTC+0".
        val timeZone = if (brokerTimeZone == -100) {
            "UTC--"
        } else {
            "UTC" + (if (brokerTimeZone >= 0) "+" else "-") + Math.abs(brokerTimeZone)
        }
        headerBinding?.selectorTimeText?.text = timeZone
    }

    override fun getTradedSymbols(symbols: List<String>, originModel: List<TradedSymbolsResponse>) {

    }

    override fun hasSubscribed(hasSubscribed: Boolean) {

    }

    override fun endLoadMore() {

    }

    interface onResponseCallback {
        fun onResponseCallback(total: Int)
    }

    override fun loadFailed() {
        // A failure is shown only when nothing is listed yet, so rows already on screen stay in
        // place.
        if (orderNodes.isEmpty()) {
            // Builds nodes from an empty OrderPositionResponse and reports total 0, so the
            // empty-state logic in notifyOrdersList decides what is visible.
            val orderViewModel = OrderViewModel.create(OrderPositionResponse(), 1, getNickName(), getAccountIndex())
            notifyOrdersList(orderViewModel.nodes, 0)
        }
    }

    override fun notifyOrdersList(mutableList: List<BaseNode>, total: Int) {
        // Keeps the maximum total. For example, totals of 3 and then 2 leave totalCount at 3.
        if (totalCount < total) {
            totalCount = total
        }

        // The empty view is hidden before the list is replaced; its real visibility is set again
        // once the new nodes are in.
        binding?.emptyView?.run {
            this.setVisibleOrGone(false)
        }

        responseCallback?.onResponseCallback(totalCount)

        endLoadMore()
        orderNodes.clear()
        orderNodes.addAll(mutableList)
        orderAdapter.setList(orderNodes)
        // Stops any running scroll so the new list does not keep moving from the old fling.
        binding?.recyclerView?.stopScroll()
        binding?.emptyView?.run {
            val totalSize = if (orderNodes.isNullOrEmpty()) 0 else orderNodes.size
            // Shows the empty view for one node or fewer, so a list holding a single node still
            // counts as empty.
            this.setVisibleOrGone(totalSize <= 1)
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        binding?.recyclerView?.isNestedScrollingEnabled = true
        // Reconnects only when the socket is down. Subscribing follows in either case, and
        // SocketOnConnectEvent subscribes again once the connection returns.
        if (!NewAppSocket.Manager.instance.isConnected) {
            NewAppSocket.Manager.instance.reconnectSocket()
        }
        subscribeSocket()
    }

    override fun getUserId(): Int {
        return userId
    }

    fun subscribeSocket() {
        // Needs a positive broker id and a non-blank account; otherwise nothing is subscribed. A
        // null observer also skips the call.
        if (brokerId > 0 && !mt4Account.isNullOrBlank()) {
            NewAppSocket.Manager.instance.observer?.subscribeAccount(brokerId, mt4Account)
        }
    }


    @Subscribe
    fun onEvent(event: UserSignalEventResponse) {
        // The broker id is checked first from the event's identity, then the account; both must
        // match this fragment.
        var isMe = false
        if (null != event.newSocketSignalResponse) {
            val identity = event.newSocketSignalResponse?.identity
            if (identity != null && brokerId == identity.brokerID) {
                //需要更新
                isMe = true
            }
        }

        if (isMe) {//需要更新
            //判断是不是我
            val tempAccount = event.newSocketSignalResponse?.identity?.account
            // Updates the adapter in place only after data has loaded, while the list is idle and
            // while the fragment is visible; otherwise the update is dropped until the next redraw
            // or refresh.
            if (mt4Account == tempAccount && dataLoaded && !isScrolling) {
                if (isVisibleToUser()) {
                    orderAdapter.updateFromSignal(event)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: SignalEventResponse) {
        //判断是否是当前用户
        if (brokerId == UserManager.getBrokerId2() && mt4Account == UserManager.getAccount() && dataLoaded && !isScrolling) {
            if (isVisibleToUser()) {
                orderAdapter.updateFromSignal(event)
            }
        }
    }


    @Subscribe
    fun onEvent(event: TradeSignalResponse) {//自己操作交易的刷新页面
        //判断是否是当前用户
        if (brokerId == UserManager.getBrokerId2() && mt4Account == UserManager.getAccount()) {
            // Open, close and update actions all trigger a full refresh from the presenter instead
            // of an in-place patch. Other actions are ignored.
            when (event.action) {
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value,
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value,
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value -> {
                    presenter.triggerPositionsRefresh()
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: UserTradeSignalResponse) {
        // The event carries its own broker id and account, so any viewed account can match, not
        // only the logged-in user's.
        if (brokerId == event.brokerId && mt4Account == event.mt4Account) {
            when (event.action) {
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Open.value,
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value,
                Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Update.value -> {
                    presenter.triggerPositionsRefresh()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnConnectEvent) {
        // Subscribes again after a reconnect, but only if data has loaded and the fragment is
        // visible.
        if (dataLoaded && isVisibleToUser()) {
            subscribeSocket()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        isDisconnected = true
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Takes no arguments; the account identity comes from the shared UserViewModel in
         * initData.
         */
        fun newInstance(): UserPositionOrderFragment {
            return UserPositionOrderFragment()
        }
    }
}
