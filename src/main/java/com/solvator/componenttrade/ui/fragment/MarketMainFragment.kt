/*
 * Runs the trading screen: a header with the current account, floating profit, equity, available
 * margin and margin level, above a two-tab pager holding the market list and the order page.
 * initData fills the header with zeros, builds the pages and starts the socket connection. From
 * then on EventBus events and presenter callbacks drive the screen: connecting, loaded, disconnect
 * and symbol-error events show or hide connectFailView, and OrderDataChange events update the
 * header figures. The account popup sends a switch to the presenter, whose changeSuccess or
 * changeFailed callback updates the header and the popup's controls. The cached orderDataChange
 * and the symbolsError flag carry state between these callbacks.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.FeedPagerAdapter
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.event.SymbolsErrorEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.MainViewModel
import com.solvator.basiclib.net.model.oldmodel.mt4.TradeSignalResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.NotificationMessageAdapter
import com.solvator.basiclib.widget.indicator.NotificationMessageNavigator
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.viewpager.FmDrawerLayout
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentMarketBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.presenter.OrderNewPresenter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

/**
 *
 * 下单界面
 */
class MarketMainFragment : MFragment<OrderNewPresenter, FragmentMarketBinding>(),
    OrderNewPresenter.View, FinalChangeAccountPop.OnCheckedChangeListener,
    FmDrawerLayout.DrawerConsumer {

    private var marketChildFragment: MarketChildFragment? = null
    private var orderFragment: OrderFragment? = null
    /**
     * Pager order is fixed: index 0 is the market page and index 1 is the order page. drawerAble
     * and onActivityResult rely on this list, and it stays null until initPages runs.
     */
    private var fragments: List<Fragment>? = null

    /**
     * Draws the two tabs and also shows or clears the "connecting" mark on the trade tab.
     */
    private var navigator: NotificationMessageNavigator? = null

    /**
     * Last OrderDataChange shown, possibly null; setOpenProfit re-renders the header from it.
     */
    private var orderDataChange: OrderDataChange? = null

    private var mainViewModel: MainViewModel? = null

    /**
     * Becomes true only after initPages finds a user copy and builds the pages; it can be reset
     * through setPagesInitialized.
     */
    private var pagesReady = false  // page是否初始化完成

    /**
     * A new popup is created each time showChangeAccountPop opens one, so this holds the latest
     * one; list updates reach it only while it is showing.
     */
    private var changeAccountPop: FinalChangeAccountPop? = null

    /**
     * Set by a failing SymbolsErrorEvent so the next socket-loaded event keeps the failure view up
     * once instead of hiding it.
     */
    private var symbolsError = false

    /**
     * Order must match the fragments list, because tab index N selects pager page N.
     */
    private val titles = listOf(
        ResUtils.getString2(R.string.market),
        ResUtils.getString2(R.string.order)
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_market
    }

    /**
     * The pages and socket must exist before the click listeners, which can call reconnectSocket
     * and openDrawer.
     */
    override fun initData() {
        initViewModelAndSocket()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding?.apply {
            // With showStatus 3 (account error) a tap opens the broker's web page instead of
            // reconnecting. If the user copy or its accountList is null, the comparison is false
            // and the tap reconnects.
            connectFailView?.setOnClickWithInterval {
                val isAccountError = UserManager.getUserCopy()?.accountList?.showStatus == 3
                if (isAccountError) {
                    UserManager.getUserCopy()?.accountList?.let {
                        WebviewUrlHelper.openUrl(
                            context, 54602008,
                            UrlManager.getBrokerAppUrl(it.appID, it.brokerID), "", false, null
                        )

                    }
                } else {
                    FMLoggerWrap.logSocket(
                        UserManager.getAccount(), "点击重新连接，开始连接Socket"
                    )
                    NewAppSocket.Manager.instance.reconnectSocket()
                }
            }
            tvAccount?.setOnClickWithInterval {
                showChangeAccountPop()
            }
            // Opens the drawer only if the hosting activity implements DrawerController; otherwise
            // the tap does nothing.
            clMenu?.setOnClickWithInterval {
                (activityInstance as? FmDrawerLayout.DrawerController)?.openDrawer()
            }
        }
    }

    private fun initViewModelAndSocket() {
        mainViewModel = FollowMeApp.getAppViewModel(MainViewModel::class.java)
        // The menu tip's visibility follows the LiveData boolean, observed with this fragment as
        // lifecycle owner.
        mainViewModel?.ensureLoadingState()?.observe(this) {
            binding?.ivMenuTip?.setVisibleOrGone(it)
        }
        initPages() // 加载fragment
        // Placeholder until real data arrives: equity "0.00", and updateNetValues also zeroes
        // available margin and margin level.
        updateNetValues("0.00")
        FMLoggerWrap.logSocket(
            UserManager.getAccount(), "首次进入行情列表，开始连接Socket"
        )
        // The first connect attempt; its progress comes back as ShowSocketConnectingProgressEvent,
        // SocketLoadDataSucccessEvent or SocketOnDisconnectEvent.
        NewAppSocket.Manager.instance.reconnectSocket()
    }

    /**
     * Returns early when there is no user copy, leaving pagesReady false, fragments null and the
     * pager without an adapter. Otherwise the header shows the stored account with floating profit
     * reset.
     */
    private fun initPages() {
        UserManager.getUserCopy()?.apply {
            accountList.apply {
                updateAccountInfo(this.brokerID, this.accountIndex, this.account, true)
            }
        } ?: return

        pagesReady = true

        marketChildFragment = MarketChildFragment.newInstance()
        orderFragment = OrderFragment.newInstance()
        // Both values were assigned just above, so the non-null assertions hold here.
        fragments = mutableListOf(marketChildFragment!!, orderFragment!!)
        //tab页
        navigator = NotificationMessageNavigator(context)
        navigator?.apply {
            isAdjustMode = true
            // A tab click moves the pager to the same index.
            adapter = NotificationMessageAdapter(titles) { index ->
                binding?.viewpager?.currentItem = index
            }
        }

        // 设置tab页indicator
        binding?.indicator?.navigator = navigator
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(binding?.indicator, binding?.viewpager)

        // vp
        binding?.viewpager?.offscreenPageLimit = fragments?.size ?: 0
        binding?.viewpager?.adapter = FeedPagerAdapter(childFragmentManager, fragments?.toMutableList(), titles.toMutableList())
    }

    override fun loadData() {

    }

    /**
     * 更新账号显示
     * isResetFloatProfit 时浮动盈亏重置为 0.00
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountInfo(brokerID: Int, accountId: Int, account: String?, isResetFloatProfit: Boolean) {
        // Called with true on first build and after account switches, so an old account's profit
        // is not shown. setAccountList passes false to keep the live value.
        if (isResetFloatProfit) {
            binding?.tvFloatingProfit?.text = StringUtils.getChangeAccountNetValueTextStyle(
                "0.00",
                20,
                14,
                context,
                true,
                false
            )
        }

        // Demo brokers show a fixed label. Any other account reads as "#index", spacing, a
        // vertical divider image, spacing, then the login: accountId 3 and account "12345" give
        // "#3 | 12345". A null account leaves the login part empty.
        if (AccountManager.isDemoBroker(brokerID)) {
            binding?.tvAccount?.text = ResUtils.getString2(R.string.demo_account)
        } else {
            binding?.tvAccount?.text = SpanUtils()
                .append("#$accountId")
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                .appendImage(R.drawable.shape_divider_vertical, 2)
                .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
                .append(account ?: "")
                .create()
        }
    }

    /**
     * Only equity takes the argument; available margin and margin level are always reset to "0.00"
     * and "0.00%" until an OrderDataChange supplies them.
     */
    @SuppressLint("SetTextI18n")
    private fun updateNetValues(value: String) {
        // 设置净值
        setValueWithTitle(
            binding?.tvEquity,
            value,
            ResUtils.getString2(R.string.trade_main_account_net_worth)
        )

        // 设置可用保证金
        setValueWithTitle(
            binding?.tvMarginAvailable,
            "0.00",
            ResUtils.getString2(R.string.kybzj)
        )

        // 设置保证金比例
        setValueWithTitle(
            binding?.tvMarginLevel,
            "0.00%",
            ResUtils.getString2(R.string.trade_main_pop_deposit_rate)
        )
    }

    private fun updateAccountSummary(accountListModel: AccountListModel) {
        // Equity comes from the account list model, and the call below also clears floating
        // profit.
        updateNetValues(DoubleUtil.addUSDUnitOf2DecimalAndSetComma(accountListModel.equity))
        updateAccountInfo(
            accountListModel.brokerID,
            accountListModel.accountIndex,
            accountListModel.account,
            true
        )
    }

    private fun formatMarginRate(netValue: Double, usedMargin: Double): String {
        // A used margin that formats to zero returns "0.00" before any division, so no
        // divide-by-zero reaches BigDecimal.
        if (DoubleUtil.format2(usedMargin).parseToDouble() == 0.0) return "0.00"
        return try {
            // Builds BigDecimals from the doubles' decimal strings. The ratio is truncated to 4
            // places, times 100, then truncated to 2: net 1000, used 300 gives 3.3333, 333.3300,
            // "333.33". A NaN or infinite value makes the BigDecimal constructor throw, and the
            // catch turns that into "0.00".
            BigDecimal(netValue.toString())
                .divide(BigDecimal(usedMargin.toString()), 4, BigDecimal.ROUND_DOWN)
                .multiply(BigDecimal("100"))
                .setScale(2, BigDecimal.ROUND_DOWN)
                .toString()
        } catch (e: Exception) {
            "0.00"
        }
    }

    private fun resetRefreshState(
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // Both switch outcomes end here: the spinner stops and hides, and the checkbox comes back.
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = View.GONE
        checkBox?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun setValueWithTitle(
        textView: TextView?,
        value: String,
        title: String
    ) {
        // Two lines: the value at size 13, bold and dark, above the title at size 10 in a lighter
        // color.
        textView?.text = SpanUtils()
            .append(value)
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .setFontSize(13, true)
            .setBold()
            .append("\n")
            .append(title)
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
            .setFontSize(10, true)
            .create()
    }

    override fun setOpenProfit(openProfit: Double) {
        this.openProfit = openProfit
        // Re-renders from the cached event; if none has arrived yet, showOrderDataChange(null)
        // changes nothing.
        showOrderDataChange(orderDataChange)
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {
        // Cached before the checks, so even a null event replaces the previous one.
        this.orderDataChange = orderDataChange
        // Each is...Set flag gates its own field, so a partial event leaves the other header
        // values as they were. The background is red when the profit, after DoubleUtil.format2, is
        // below 0, and green otherwise.
        if (orderDataChange?.isFloatProfitSet == true) { //浮动盈亏
            binding?.clHeadProfit?.setBackgroundColor(if (DoubleUtil.format2(orderDataChange.floatProfit).parseToDouble() < 0)
                ResUtils.getColor(R.color.color_EB4E5C) else ResUtils.getColor(
                R.color.color_1fbb95
            ))
            binding?.tvFloatingProfit?.text = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(orderDataChange.floatProfit), 20, 14,
                context,
                true,
                false
            )
        }
        if (orderDataChange?.isNetValueSet == true) {
            setValueWithTitle(
                binding?.tvEquity,
                DoubleUtil.addUSDUnitOf2DecimalAndSetComma(orderDataChange.netValue),
                ResUtils.getString2(R.string.trade_main_account_net_worth)
            )
        }
        if (orderDataChange?.isCanUseMarginSet == true) {
            setValueWithTitle(
                binding?.tvMarginAvailable,
                DoubleUtil.addUSDUnitOf2DecimalAndSetComma(orderDataChange.canUseMargin),
                ResUtils.getString2(R.string.kybzj)
            )
        }
        // Margin level is recomputed for every non-null event, whatever its flags, from the
        // event's netValue and usedMargin.
        if (orderDataChange != null) {
            val marginRate = formatMarginRate(orderDataChange.netValue,
                orderDataChange.usedMargin)
            setValueWithTitle(binding?.tvMarginLevel,
                "$marginRate%",
                ResUtils.getString2(R.string.trade_main_pop_deposit_rate)
            )
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * 延迟账号变更
     */
    @Subscribe(priority = 105, threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Priority 105 makes this handler run before lower-priority subscribers of the same event.
        // If no stored account matches the current index, the header is left as is.
        if (event.isChangeAccount) {//更新当前连接的账户信息
            AccountManager.accounts
                .find { it.accountIndex == UserManager.getAccountIndex2() }
                ?.let {
                    updateAccountSummary(it)
                }
        }
        //如果不是当前选中页面
        //子页面重置
        if (event.isChangeAccount && !isVisibleToUser()) {
            // Resets the market pages when the switch happens while this screen is hidden.
            // Switches made from this screen's popup reset them in changeSuccess.
            marketChildFragment?.resetPages()
        }
    }

    override fun showAccountPopAccountList(list: List<AccountListModel>) {
        // The list is pushed only while the popup is showing, then user info is refreshed.
        changeAccountPop?.apply {
            if (isShow) {
                setOriginList(list, true)
                UserInfoManager.getInstance().refresh()
            }
        }
    }

    /**
     * 账号信息列表拉取回来
     */
    override fun setAccountList(list: List<AccountListModel>) {
        // Matches on the current account index; with no match neither the header nor the
        // connection view changes.
        val findOne = list.find { it.accountIndex ==  UserManager.getAccountIndex2()}
        findOne?.let {
            updateAccountInfo(it.brokerID, it.accountIndex, it.account, false)
            //校验账号数据逻辑
            handleAccountStatus(it)
        }
    }

    fun handleAccountStatus(accountListModel: AccountListModel) {
        // Any status other than 1 shows the failure view. With status 1 and the failure view up,
        // the socket reconnects.
        if (accountListModel.showStatus != 1) {
            showConnectFailure()
        } else {
            if (binding?.connectFailView?.visibility == View.VISIBLE) { //socket断连
                NewAppSocket.Manager.instance.reconnectSocket()
            } else { //排除其他情况
                if (accountListModel.showStatus == 1 && NewAppSocket.Manager.instance.isConnected) {
                    // 如果是显示加载那么取消
                    if (binding?.connectFailView?.visibility == View.VISIBLE) {
                        binding?.connectFailView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun isPagesInitialized(): Boolean {
        return pagesReady
    }

    fun setPagesInitialized(isInit: Boolean) {
        pagesReady = isInit
    }

    /**
     * Reconnects whenever the failure view is visible, including when it shows the account-error
     * text.
     */
    override fun onVisible() {
        super.onVisible()
        // 已断连时页面重新可见则自动重连
        if (binding?.connectFailView?.visibility == View.VISIBLE) {
            FMLoggerWrap.logSocket(
                UserManager.getAccount(), "已经断连了，当页面重新可见时，自动重连Socket"
            )
            NewAppSocket.Manager.instance.reconnectSocket()
        }
    }

    /**
     * 切换用户
     */
    override fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?,
                               accountListModel: AccountListModel) {
        // The summary update clears floating profit. After that the spinner is restored and the
        // popup closes, and only then do the tip and the market page reset follow.
        updateAccountSummary(accountListModel)
        resetRefreshState(ivRefreshing, checkBox)
        changeAccountPop?.dismiss()
        showTipDialog(createTipDialog(context, ResUtils.getString2(R.string.trade_change_account_success), QMUITipDialog.Builder.ICON_TYPE_SUCCESS))
        marketChildFragment?.resetPages()
    }

    override fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?) {
        // Unchecks the box first so the popup stops showing the failed account as selected, then
        // restores the spinner state.
        checkBox?.isChecked = false
        resetRefreshState(ivRefreshing, checkBox)
        showTipDialog(createTipDialog(context, ResUtils.getString2(R.string.trade_change_account_failed), QMUITipDialog.Builder.ICON_TYPE_FAIL))
    }

    private var openProfit: Double?  = 0.0

    /**
     * 订单数据改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderDataChange: OrderDataChange) {
        showOrderDataChange(orderDataChange)
        // Also passes the new net value to the popup, if one has been created.
        changeAccountPop?.notifyItemNetValue(orderDataChange.netValue, true)
    }

    /**
     * 平仓后刷新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(signalResponse: TradeSignalResponse) {
        // Only close actions trigger a refresh; other trade actions are ignored here.
        if (signalResponse.action == Constants.OrdersOfFollowTrade.TradeAction.TradeAction_Close.value) {
            presenter.refreshAccountInfo()
        }
    }

    /**
     * Socket 数据加载成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // After a symbol error, the first load success leaves the failure view up and clears the
        // flag. The next one hides it. Account info is refreshed either way.
        if (!symbolsError) {
            hideConnectFailView()
        } else {
            symbolsError = false
        }
        presenter.refreshAccountInfo()
    }

    /**
     * socket 开始连接
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(showSocketConnectingProgressEvent: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    private fun showConnectFailure() {
        navigator?.apply {
            // Clears the connecting mark for the current page (0 if the pager is missing) before
            // the failure view appears.
            dismissConnectingOfTrade(binding?.viewpager?.currentItem ?: 0)
        }
        binding?.connectFailView?.visibility = View.VISIBLE
        //账户接口中的 showStatus == 3
        val isAccountError = UserManager.getUserCopy()?.accountList?.showStatus == 3
        // The account-error text replaces the retry prompt, and a tap on the view then opens the
        // broker page instead of reconnecting.
        if (isAccountError) {
            binding?.connectFailView?.setCustomText(ResUtils.getString2(R.string.error_acount_error_tip))
        }
        else {
            //连接失败 点击立即重试
            binding?.connectFailView?.setCustomText(
                SpanUtils()
                    .append(ResUtils.getString2(com.solvator.basiclib.R.string.quote_connect_failed))
                    .append("   ")
                    .append(ResUtils.getString2(com.solvator.basiclib.R.string.reconnect_now))
                    .setBold()
                    .create()
            )
        }
    }

    /**
     * 子页面切换账户/品种加载时显示或隐藏 tab 上的连接中状态
     */
    fun showLoading(isShow: Boolean) {
        // Called by the pages while they switch account or load symbols; hiding targets the
        // current page index.
        if (isShow) {
            navigator?.showConnectingOfTrade()
        } else {
            navigator?.dismissConnectingOfTrade(binding?.viewpager?.currentItem ?: 0)
        }
    }

    private fun showConnecting() {
        // Hides the failure view at once; the tab's connecting mark is shown only when this screen
        // is visible.
        binding?.connectFailView?.visibility = View.GONE
        if (isVisibleToUser()) {
            navigator?.showConnectingOfTrade()
        }
    }

    /**
     * 断连
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(socketOnDisconnectEvent: SocketOnDisconnectEvent) {
        showConnectFailure()
    }

    /**
     * 获取商品信息 错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(symbolsErrorEvent: SymbolsErrorEvent) {
        // Code 0 means success and is ignored; any other code marks the symbol error and shows the
        // failure view.
        if (symbolsErrorEvent.code != 0) { //code!=0 失败
            symbolsError = true
            showConnectFailure()
        }
    }

    private fun hideConnectFailView() {
        navigator?.apply {
            dismissConnectingOfTrade(binding?.viewpager?.currentItem ?: 0)
        }
        // Hides first, then shows the view again with the account-error text when showStatus is 3,
        // so an account error stays on screen after a successful load.
        binding?.connectFailView?.visibility = View.GONE
        //账户接口中的 showStatus == 3
        val isAccountError = UserManager.getUserCopy()?.accountList?.showStatus == 3
        if (isAccountError) {
            binding?.connectFailView?.visibility = View.VISIBLE
            binding?.connectFailView?.setCustomText(ResUtils.getString2(R.string.error_acount_error_tip))
        }
    }

    override fun onDestroy() {
        // Sends an empty symbol list for the current broker and account to the socket observer; if
        // there is no observer the call is skipped.
        NewAppSocket.Manager.instance.observer?.subscribeSymbolPosition(UserManager.getBrokerId2(),
            UserManager.getAccount(), listOf())
        hideConnectFailView()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to both pages; before initPages sets fragments, nothing is
        // forwarded.
        fragments?.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCheckedChanged(
        item: ChangeAccountModel,
        isChecked: Boolean,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?
    ) {
        // Switches on every check change, whatever isChecked is. changeSuccess and changeFailed
        // take the same spinner and checkbox so they can restore them.
        presenter.switchAccount(item.accountModel, ivRefreshing, checkBox)
    }

    override fun onDismiss(item: ChangeAccountModel?) {

    }

    /**
     * The drawer opens only on page 0, and only if that page is a DrawerConsumer that allows it;
     * with no pages built it stays closed.
     */
    override fun drawerAble(): Boolean {
        //仅在第一页且其子页面允许时可打开抽屉
        return (binding?.viewpager?.currentItem == 0
            && !fragments.isNullOrEmpty()
            && (fragments?.get(0) as? FmDrawerLayout.DrawerConsumer)?.drawerAble() == true)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads the account list once; setAccountList then updates the header and checks the
        // account status.
        presenter.getAccountList()
    }

    override fun onViewInflated() {
        super.onViewInflated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 点击切换账户
     */
    private fun showChangeAccountPop() {
        // Stops a second popup from opening while one is up. Otherwise a fresh popup starts from
        // AccountManager.accounts, and its onShow callback asks the presenter for a newer list.
        if (changeAccountPop?.isShow == true) {
            return
        }
        changeAccountPop = FinalChangeAccountPop(context)
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow() {
                    presenter.getAccountList()
                }
            })
            .asCustom(
                changeAccountPop
                    ?.isAddFooterOfCreateAccountView(true)
                    ?.isDropDemoAccount(false)
                    ?.setOriginList(AccountManager.accounts)
                    ?.setOnCheckedChangeListener(this)
            )
            .show()
    }

}
