/*
 * Shows a user's closed (history) orders as a paged list in a RecyclerView, under a header with
 * History/Position tabs, a symbol filter, a close-time range picker and an export icon. initData
 * reads account details from the activity's shared UserViewModel, builds the header, footer and
 * adapter, and fills the single orderRequest that every later call reuses. Filter changes edit
 * orderRequest in place and call requestOrderPage, which bumps currentPage and asks the presenter
 * for that page. The presenter answers through notifyOrdersList or loadFailed, which add to
 * orderList and roll back currentPage when a page is empty or fails.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.bindCompactLineTabs
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.UserTradeSignalResponse
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.SymbolSelectorPop
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.PopupAnimation
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.titlebar.CustomFooterView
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
import org.joda.time.DateTime
import kotlin.math.abs

/**
 * Acts as the presenter's view, as the click listener of the manual load-more footer and as the
 * target that receives the position-visibility flag.
 */
@Suppress("DEPRECATION")
class UserHistoryOrderFragment :
    UserShowBaseFragment<OrderFragmentPresenter, FragmentLayoutOrderBinding>(),
    OrderFragmentPresenter.View, CustomFooterView.OnLoadMoreClickListener, UserShowOrderFragment.ShowPositionOrderCallback {
    /**
     * Last type picked in the symbol popup (0, 1 or 2). It is passed back to the popup to restore
     * the choice, and notifyOrdersList uses it for the empty-view threshold.
     */
    private var orderType: Int = 0
    /**
     * Largest total reported so far. It is only raised, never lowered, so a narrower filter does
     * not shrink the number passed to responseCallback.
     */
    private var totalCount = 0
    private var emptyView: View? = null
    private var footerView: CustomFooterView? = null
    /**
     * When set, receives totalCount after every list update.
     */
    private var responseCallback: onResponseCallback? = null

    interface onResponseCallback {
        fun onResponseCallback(total: Int)
    }

    companion object {
        /**
         * Request code for the bind-email screen opened from the export flow. onActivityResult
         * clicks the export icon again when a result carries this code.
         */
        const val REQUEST_CODE = 100

        fun newInstance(): UserHistoryOrderFragment {
            return UserHistoryOrderFragment()
        }
    }

    private var userId = 0
    private var accountIndex = 0
    private var brokerId = 0
    /**
     * Page number of the last request. requestOrderPage pre-increments it and loadData resets it
     * to 0, so a fresh load asks for page 1. It steps back when a page fails or comes back empty.
     */
    private var currentPage = 0
    private var isTrader: Boolean = false

    /**
     * Stays null until the position callback arrives. The tab click treats null as false.
     */
    private var showPosition: Boolean? = null
    private var hasSubscribed: Boolean = false
    /**
     * Nodes from every page loaded so far. Page 1 replaces the contents and later pages append to
     * them. The adapter is built on this list and setList is called with it again after each
     * change.
     */
    private val orderList = ArrayList<BaseNode>()
    private var orderAdapter = UserOrderAdapter(orderList)
    private var headerBinding: LayoutOrderListHeaderBinding? = null
    private var mt4Account: String = ""
    private var nickName: String = ""
    /**
     * Symbols picked in the popup. They are passed back so the popup opens with the same boxes
     * checked, and they are cleared on every new choice.
     */
    private val selectedSymbols = mutableSetOf<TimeSelectorBean>()
    /**
     * A single request object reused for every page, for the export and for the refreshes after
     * trade events, so its time range, type and symbols carry over between calls.
     */
    private var orderRequest = UserOrderRequest()
    private var headerTitles: MutableList<String> = arrayListOf()
    /**
     * Filled once in initListener. initData then reads its selected entry to set the first time
     * range.
     */
    private val timeSelectorList: MutableList<TimeSelectorBean> = arrayListOf()

    private var viewModel: UserViewModel? = null

    /**
     * Inflates a status layout and sets the no-history text and the empty-order image on it.
     */
    private fun initEmptyView() {
        emptyView = LayoutInflater.from(activityInstance).inflate(R.layout.layout_status_error, null, false)
        emptyView?.findViewById<TextView>(R.id.layout_status_text)?.text = ResUtils.getString2(R.string.no_history_order)
        emptyView?.findViewById<ImageView>(R.id.layout_status_image)?.setImageResource(R.mipmap.ic_order_empty_d)
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * stopScroll runs first so a fling in progress does not move the list away from the top again.
     */
    override fun backToTop() {
        super.backToTop()
        binding?.recyclerView?.stopScroll()
        binding?.recyclerView?.scrollToPosition(0)
    }

    override fun endLoadMore() {
        orderAdapter.loadMoreComplete()
    }

    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getBrokerId(): Int {
        return brokerId
    }

    override fun getMt4Account(): String {
        return mt4Account
    }

    override fun getNickName(): String {
        return nickName.orEmpty()
    }

    /**
     * Formats the broker offset with an explicit sign: 8 gives "UTC+8" and -5 gives "UTC-5",
     * because abs stops the sign from appearing twice. A value of -100 shows "UTC--".
     */
    @SuppressLint("SetTextI18n")
    override fun getTimeZoneSuccess(brokerTimeZone: Int) {
        val text =
            if (brokerTimeZone != -100) "UTC${if (brokerTimeZone >= 0) "+" else "-"}${abs(brokerTimeZone)}" else "UTC--"
        headerBinding?.selectorTimeText?.text = text
    }

    /**
     * Builds the popup choices from the standard symbol names. Each call replaces the icon's click
     * listener, so the popup always uses the newest symbol lists.
     */
    override fun getTradedSymbols(stdSymbols: List<String>, originModel: List<TradedSymbolsResponse>) {
        val symbolBeans = mutableListOf<TimeSelectorBean>()
        // Duplicates and blanks are dropped, so ["EURUSD", "EURUSD", ""] gives one bean.
        stdSymbols.distinct().filter { it.isNotBlank() }.forEach {
            symbolBeans.add(TimeSelectorBean(it, true, 0))
        }

        headerBinding?.selectorIcon?.setOnClickListenerWithIfLogin {

            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom).hasStatusBarShadow(true)
                .asCustom(
                    SymbolSelectorPop(context, 1).setTitle(ResUtils.getString2(R.string.order_selction))
                        .setList(symbolBeans, selectedSymbols).setOrderType(orderType)
                        .setOnCheckedChangeListener(object : SymbolSelectorPop.OnCheckedChangeListener {
                            // Type 0 sets orderType 3 and type 1 sets orderType 4, both with no
                            // symbol filter. Type 2 keeps orderType 3 and limits the request to
                            // the chosen symbols. Any other type only clears the symbols.
                            override fun onSymbols(type: Int, item: Set<TimeSelectorBean>) {
                                orderType = type

                                selectedSymbols.clear()
                                orderRequest.symbols.clear()

                                when (type) {
                                    0 -> {
                                        orderRequest.orderType = 3
                                    }

                                    1 -> {
                                        orderRequest.orderType = 4
                                    }

                                    2 -> {
                                        selectedSymbols.addAll(item)
                                        val symbols = mutableSetOf<String>()
                                        // Maps each chosen standard name to the broker's own
                                        // symbol names. If "XAUUSD" is chosen and a traded entry
                                        // has standardSymbol "XAUUSD" and symbol "GOLD", then
                                        // "GOLD" is sent. An entry with a blank standardSymbol
                                        // matches on its own symbol. The set removes repeats.
                                        selectedSymbols.forEach {
                                            // 如果所选择的symbol属于标准symbol名称
                                            originModel.forEach { tradedSymbol ->
                                                if (tradedSymbol.standardSymbol == it.title) {
                                                    symbols.add(tradedSymbol.symbol)
                                                } else if (tradedSymbol.symbol == it.title && tradedSymbol.standardSymbol.isNullOrBlank()) {
                                                    symbols.add(tradedSymbol.symbol)
                                                }
                                            }
                                        }
                                        orderRequest.orderType = 3
                                        orderRequest.symbols.addAll(symbols)
                                    }
                                }

                                // Reloads from page 1 under the new filter.
                                loadData()
                            }
                        })
                ).show()
        }
    }

    override fun getUserId(): Int {
        return userId
    }

    /**
     * The export icon shows only when the user is subscribed, logged in and viewing a trader
     * account other than their own.
     */
    override fun hasSubscribed(hasSubscribed: Boolean) {
        this.hasSubscribed = hasSubscribed
        headerBinding?.downloadIcon?.setVisibleOrGone(
            hasSubscribed && UserManager.isLoggedIn() && isTrader && UserManager.getUserId() != userId
        )
    }

    override fun isTrader(): Boolean {
        return isTrader
    }

    override fun loadData() {
        currentPage = 0
        requestOrderPage()
    }

    /**
     * Rolls currentPage back so a retry asks for the same page again. If page 4 fails, 4-1 is a
     * multiple of 3, so the request came from the manual footer after page 3: the page goes back
     * to 3 and the footer shows its stopped state. If page 5 fails, the page goes back to 4 and
     * the adapter shows its retry state. If page 1 fails, the list is rebuilt from an empty
     * response with total 0 and load-more is turned off.
     */
    override fun loadFailed() {
        endLoadMore()
        val tempCurrentPage = currentPage
        if (tempCurrentPage > 1 && (tempCurrentPage - 1) % 3 == 0) {
            currentPage = tempCurrentPage - 1
            footerView?.stopLoadMoreEnd()
        } else if (tempCurrentPage > 1) {
            currentPage = tempCurrentPage - 1
            orderAdapter.setEnableLoadMore(true)
            orderAdapter.loadMoreFail()
        }
        if (tempCurrentPage == 1) {
            notifyOrdersList(OrderViewModel.create(
                OrderPositionResponse(),
                0,
                getNickName(),
                getAccountIndex()
            ).nodes, 0)
            orderAdapter.setEnableLoadMore(false)
        }
    }

    @Suppress("DEPRECATION")
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Turns nested scrolling back on when the fragment loads lazily. The tab click may have
        // turned it off.
        binding?.recyclerView?.isNestedScrollingEnabled = true
    }

    /**
     * Page 1 replaces orderList and later pages append to it. The empty view is hidden first and
     * then shown again at the end based on the final list size.
     */
    override fun notifyOrdersList(mutableList: List<BaseNode>, total: Int) {
        if (totalCount < total) {
            totalCount = total
        }
        binding?.emptyView?.setVisibleOrGone(false)

        responseCallback?.onResponseCallback(totalCount)

        endLoadMore()
        if (currentPage == 1) orderList.clear()
        orderList.addAll(mutableList)
        orderAdapter.setList(orderList)

        // An empty page means there is no more data. The page number steps back so a later load
        // asks for the same page again. For example, if page 2 comes back empty, currentPage
        // returns to 1 and load-more is ended.
        if (mutableList.isEmpty()) {
            currentPage--

            if (currentPage == 1) {
                orderAdapter.setEnableLoadMore(false)
            } else {
                orderAdapter.setEnableLoadMore(true)
                removeFooterView()
            }


            orderAdapter.loadMoreEnd()
            orderAdapter.setEnableLoadMore(false)
        } else {
            // The footer is removed first so it can be added again below and never appears twice.
            removeFooterView()
            // Automatic load-more pauses after every third page. On pages 3, 6, 9… the footer is
            // added for a manual load only if total exceeds currentPage * pageSize (page 3 with
            // pageSize 50 and total 160: 160 > 150). Otherwise automatic loading stays on.
            orderAdapter.setEnableLoadMore(currentPage % 3 != 0)
            if (currentPage % 3 == 0) {
                if (total > currentPage * orderRequest.pageSize) {
                    orderAdapter.addFooterView(footerView!!)
                } else {
                    orderAdapter.setEnableLoadMore(true)
                }
            } else {
                footerView?.stopLoadMoreEnd()
            }
        }

        binding?.recyclerView?.stopScroll()

        // For every orderType except 1, a list holding a single node still shows the empty view.
        // For type 1, only an empty list does.
        if (orderType != 1) {
            binding?.emptyView?.setVisibleOrGone(orderList.size <= 1)
        } else {
            binding?.emptyView?.setVisibleOrGone(orderList.size < 1)
        }
    }

    /**
     * Tab 0 is History and tab 1 is Position. Tapping Position while logged in hands over to the
     * parent SwitchCallback with the current position flag and the texts. Nested scrolling is
     * turned off while that flag is true. Tapping it while logged out opens the login screen.
     */
    private fun initHeader() {
        headerTitles?.clear()
        headerTitles?.add(ResUtils.getString2(R.string.history))
        headerTitles?.add(ResUtils.getString2(R.string.position))

        headerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activityInstance),
            R.layout.layout_order_list_header,
            null,
            false
        )

        // Both text helpers check accountType at click time: 1 picks the trader text and any other
        // value picks the follower text.
        fun buildHidingTipText() = if (viewModel?.accountType == 1) {
            ResUtils.getString2(R.string.followtraders_position_order_hiding_tip_trader)
        } else {
            ResUtils.getString2(R.string.followtraders_position_order_hiding_tip_follower)
        }

        fun buildHidingText() = if (viewModel?.accountType == 1) {
            ResUtils.getString2(R.string.followtraders_position_order_hiding_trader)
        } else {
            ResUtils.getString2(R.string.followtraders_position_order_hiding_follower)
        }

        headerBinding?.let {
            activityInstance.bindCompactLineTabs(
                it.indicator, headerTitles, 15f,
                false, true,
                intArrayOf(
                    ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                    ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
                ),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ) { index ->
                if (index == 1) {
                    if (UserManager.isLoggedIn()) {
                        binding?.recyclerView?.isNestedScrollingEnabled = !(showPositionOrder() ?: false)
                        (parentFragment as? SwitchCallback)?.switch(
                            index, showPositionOrder(), buildHidingText(), buildHidingTipText()
                        )
                    } else {
                        ActivityRouterHelper.openLastLoginThrottled(activityInstance)
                    }
                }
            }
            // Highlights the History tab at start.
            it.indicator.onPageSelected(0)
            it.selectorIcon.setVisibleOrGone(true)
            it.selectorTimeText.setVisibleOrGone(true)
        }
    }

    private fun initListener() {

        // Automatic load-more asks for the next page without resetting currentPage.
        orderAdapter.setEnableLoadMore(true)
        orderAdapter.setOnLoadMoreListener {
            requestOrderPage()
        }

        headerBinding?.let {
            it.downloadIcon?.setOnClickWithInterval {

                // Export needs a bound email. If one is bound, confirming sends the current
                // orderRequest, filters included. If not, the bind screen opens, and on return
                // onActivityResult repeats this click.
                val email = UserManager.getUserCopy()?.accountEmail.orEmpty()

                if (email.isNotEmpty()) {
                    XPopup.Builder(activityInstance).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(
                        ConfirmPopupView(activityInstance).setTitleContent(
                            ResUtils.getString2(R.string.followtraders_order_export),
                            ResUtils.getFormattedString(R.string.followtraders_order_export_tip, StringUtils.hideEmail(email))
                        ).setOnClickListener(OnCancelListener { popup ->
                            presenter.exportOrders2(orderRequest)
                            popup?.dismiss()
                        })
                    ).show()
                } else {
                    XPopup.Builder(activityInstance).dismissOnBackPressed(true).dismissOnTouchOutside(true).asCustom(
                        ConfirmPopupView(activityInstance).setTitleContent(
                            R.string.followtraders_order_export, R.string.followtraders_order_export_bind_email_tip
                        ).setConfirmText(R.string.followtraders_order_export_bind_email).setOnClickListener(OnCancelListener { popup ->
                            ActivityRouterHelper.openBindPhoneOrEmail(
                                true, activityInstance, REQUEST_CODE
                            )
                            popup?.dismiss()
                        })
                    ).show()
                }
            }
        }

        // Each type is a number of days, and -1 means all time.
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))

        // Falls back to 180 when the view model gives null. An entry is marked only if the value
        // equals one of the types, so another value leaves none selected and initData then uses
        // 180.
        val type = viewModel?.getArrowRotation() ?: 180
        timeSelectorList.firstOrNull { it.type == type }?.let {
            it.isSelected = true
            headerBinding?.selectorTimeText?.text = it.title
        }

        headerBinding?.selectorTimeText?.setOnClickListenerWithIfLogin {
            XPopup.Builder(context).asCustom(
                TimeSelectorPop(context).setList(timeSelectorList)
                    .setTitle(ResUtils.getString2(R.string.time_chooser))
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            headerBinding?.selectorTimeText?.text = item.title
                            // Times are in epoch seconds. "All" runs from second 1 until now, so
                            // DateTime millis are divided by 1000.
                            if (item.type == -1) {
                                orderRequest.closeBeginTime = 1
                                orderRequest.closeEndTime = DateTime.now().millis / 1000
                            } else {
                                val timeRange = TimeUtils.getLastDaysRange(item.type)
                                orderRequest.closeBeginTime = timeRange[0]
                                orderRequest.closeEndTime = timeRange[1]
                            }
                            // Resetting to 0 makes the next request page 1, so notifyOrdersList
                            // replaces the old list.
                            currentPage = 0
                            requestOrderPage()
                        }
                    })
            ).show()
        }
    }

    /**
     * Refreshes the traded symbols before each page request. The page number is pre-incremented,
     * so when currentPage is 2 the request asks for page 3.
     */
    private fun requestOrderPage() {
        presenter.loadTradedSymbols()
        orderRequest.page = (++currentPage)
        presenter.loadHistoryOrders(orderRequest)
    }

    /**
     * Depends on footerView, which initData sets. The !! throws if it is still null.
     */
    private fun removeFooterView() {
        orderAdapter.removeFooterView(footerView!!)
    }

    /**
     * The view model is keyed and scoped to the activity, so its account fields are shared with
     * other fragments in the same activity. initListener has to run before the time range is read,
     * because it fills timeSelectorList.
     */
    override fun initData() {
        viewModel = ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        viewModel?.apply {
            this@UserHistoryOrderFragment.userId = viewModel?.uid ?: 0
            this@UserHistoryOrderFragment.accountIndex = viewModel?.accountIndex ?: 0
            this@UserHistoryOrderFragment.nickName = viewModel?.nickname.orEmpty()
            this@UserHistoryOrderFragment.brokerId = viewModel?.brokerId ?: 0
            mt4Account = viewModel?.accountNo.orEmpty()
            val accountType = viewModel?.accountType
            isTrader = accountType == 1
        }

        initHeader()

        headerBinding?.let {
            orderAdapter.addHeaderView(it.root)
        }

        initEmptyView()

        footerView = CustomFooterView(activityInstance)
        footerView!!.setOnLoadMoreClickListener(this)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding?.recyclerView?.layoutManager = linearLayoutManager
        (binding?.recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.recyclerView?.adapter = orderAdapter

        initListener()

        val timeRange = timeSelectorList.find { it.isSelected }?.type ?: 180
        if (timeRange == -1) {
            orderRequest.closeBeginTime = 1
            orderRequest.closeEndTime = DateTime.now().millis / 1000
        } else {
            val dateRange = TimeUtils.getLastDaysRange(timeRange)
            orderRequest.closeBeginTime = dateRange[0]
            orderRequest.closeEndTime = dateRange[1]
        }
        // pageSize 50 also sets the footer threshold in notifyOrdersList. orderType 3 matches type
        // 0 in the symbol popup, results come in descending order, and no symbols are filtered at
        // the start.
        orderRequest.page = 0
        orderRequest.pageSize = 50
        orderRequest.orderBy = 5
        orderRequest.orderType = 3
        orderRequest.isOrderAsc = false
        orderRequest.symbols = ArrayList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_layout_order
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onEvent(event: TradeSignalResponse) {
        // Reacts only when this screen shows the logged-in user's own broker and account. A close
        // action reloads with the current request without changing currentPage.
        if (brokerId == UserManager.getBrokerId2() && mt4Account == UserManager.getAccount()) {
            //关闭了跟单
            if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
                presenter.requestHistoryOrders(orderRequest)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserTradeSignalResponse) {
        // Matches when either the broker or the account number matches, and it runs on the main
        // thread.
        if (brokerId == event.brokerId || mt4Account == event.mt4Account) {
            //关闭了跟单
            if (event.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
                presenter.requestHistoryOrders(orderRequest)
            }
        }
    }

    /**
     * A tap on the manual footer loads the next page, which resumes after every third page.
     */
    override fun onLoadMoreClickListener(v: View) {
        requestOrderPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // While the empty view is showing, the export icon is left as it is.
        if (binding?.emptyView?.visibility == View.VISIBLE) {
            return
        }
        headerBinding?.downloadIcon?.setVisibleOrGone(
            hasSubscribed && UserManager.isLoggedIn() && isTrader && UserManager.getUserId() != userId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opens the export dialog again after returning from the bind screen, so the user can
        // continue the export.
        if (requestCode == REQUEST_CODE) {
            headerBinding?.downloadIcon?.callOnClick()
        }
    }

    override fun showPosition(showPosition: Boolean) {
        // Stores the flag that the tab click reads through showPositionOrder.
        this.showPosition = showPosition
    }

    override fun showPositionOrder(): Boolean? {
        return showPosition
    }
}
