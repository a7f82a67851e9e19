/*
 * Shows one trading symbol's live quote, K-line chart and account figures, and opens buy or sell
 * orders for it. initData reads the symbol, time-frame key and standard-symbol flag from the
 * arguments, asks TradePresenter for account data, binds the header and wires the chart. The chart
 * view calls back through a KChartPresenter object into TradePresenter.requestKLineData, and
 * results come back through a retry rule. EventBus handlers on the main thread drive the rest:
 * socket state toggles the failure banner, trade buttons and chart height; price pushes refresh
 * quotes and the chart; order data updates the account metrics. selectSymbol, key, retryCount and
 * lastClickedView are shared by these paths and decide what is loaded and drawn.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.FrontBackSwitchEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadAvatarWithSize
import com.solvator.basiclib.expand.view.setOhlcText
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.KTimeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.SymbolBasicInfomationXpop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.chart.kchart.KIndexChart
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentSymbolTradeBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.contract.OnSymbolFragmentClickListener
import com.solvator.componenttrade.ui.presenter.TradePresenter
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under an ARouter path; also acts as TradePresenter's view and as a click listener for
 * its host's fragment switching.
 */
@Route(path = "/trade/symbol/trade", name = "品种交易页面")
class SymbolTradeFragment : MFragment<TradePresenter, FragmentSymbolTradeBinding>(), TradePresenter.View, OnSymbolFragmentClickListener {
    /**
     * When true, the back button is hidden, the connect-fail banner is never shown, and
     * updateChartHeight shifts the root layout by the banner height while disconnected.
     */
    private var isStandardSymbol: Boolean = false
    /**
     * Inflated once in initPopupViews and shown as a custom top toast by showTopTip; it stays null
     * until then.
     */
    private var popView: View? = null

    private var tvContent: TextView? = null
    private var tvContent2: TextView? = null

    /**
     * Kept so that PriceEventResponse handling can push a fresh spread into the popup while it is
     * showing.
     */
    private var brokerSymbolsPopup: SymbolBasicInfomationXpop? = null
    /**
     * Counts consecutive short K-line responses; it is reset to 0 after a usable result or after
     * the sixth retry.
     */
    private var retryCount = 0


    /**
     * Shared by all nine time-frame views, and also called directly by applyKLineType, which may
     * pass a null view.
     */
    private val timeFrameListener = View.OnClickListener {
        onTimeFrameClick(it)
    }

    /**
     * Key into the symbol maps; set from the arguments in initData and overwritten by saved state
     * in onViewStateRestored.
     */
    private var selectSymbol: String? = ""

    private val dataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    /**
     * K-line time frame code, one of "1", "5", "15", "30", "60", "240", "D", "W" or "M"; a value
     * saved in KChartCacheSharePref overrides it in applyKLineType.
     */
    private var key = "15"

    /**
     * Picks symbolMap or mt4SymbolMap by UserManager.isFourthBroker and reads digits from there;
     * it falls back to 2 when selectSymbol is null or empty, the symbol is missing, or the entry
     * is not the expected subtype.
     */
    private val symbolDigits: Int
        get() {
            var digits = 2
            if (!TextUtils.isEmpty(selectSymbol)) {

                digits = if (UserManager.isFourthBroker) {
                    (dataManager.symbolMap[selectSymbol] as? Symbol)?.digits ?: 2
                } else {
                    (dataManager.mt4SymbolMap[selectSymbol] as? MT4Symbol)?.digits
                            ?: 2
                }

            }
            return digits
        }

    private var orderDataChange: OrderDataChange? = null


    /**
     * Uses the same map choice as symbolDigits, but shows a toast on each miss, so every caller
     * that reads it for a missing symbol (click handlers, applyKLineType, onTimeFrameClick,
     * onActivityResult) can raise that toast again.
     */
    private val currentSymbol: BaseSymbolModel?
        get() {
            val symbol: BaseSymbolModel? = if (UserManager.isFourthBroker) dataManager.symbolMap[selectSymbol] else dataManager.mt4SymbolMap[selectSymbol]
            if (symbol == null) {
                ToastUtils.show(ResUtils.getString2(R.string.trade_no_find_symbol_incurrentbroker))
                return null
            } else {
                return symbol
            }
        }

    /**
     * Delegates to the chart view's list, so it is null whenever the binding is null; the
     * presenter receives this list on each K-line request.
     */
    val kLineDatas: MutableList<SymnbolKLineModel>?
        get() = binding?.kChartWithToolsView?.kLineDatas

    companion object {

        /**
         * Sent by onSearchClick and matched in onActivityResult.
         */
        const val REQUEST_CODE_SELECT_SYMBOL = 10001

        private const val KEY_SELECT_SYMBOL = "selectSymbol"
        private const val KEY_IS_STANDARD_SYMBOL = "isStandardSymbol"
        private const val KEY_KLINE_TYPE = "key"
        /**
         * Shown as the server name in place of a real server when the account belongs to the demo
         * broker.
         */
        const val DEMO_ACCOUNT_NAME = "DEMOBROKER"

        /**
         * The keys written here are read back in initData; a null selectSymbol comes back as ""
         * because Bundle.getString with a default also returns the default for a stored null.
         */
        fun newInstance(selectSymbol: String?, key: String, isStandardSymbol: Boolean): SymbolTradeFragment {
            val args = Bundle()

            val fragment = SymbolTradeFragment()
            args.putString(KEY_SELECT_SYMBOL, selectSymbol)
            args.putString(KEY_KLINE_TYPE, key)
            args.putBoolean(KEY_IS_STANDARD_SYMBOL, isStandardSymbol)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_symbol_trade
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isEventBusEnabled() = true

    override fun loadData() {

    }


    /**
     * The arguments must be read first because loadSymbolInfo and initChartListeners read
     * selectSymbol and key. initPopupViews runs before any showTopTip call. If loadSymbolInfo
     * finishes the activity, the remaining steps still run on this call.
     */
    override fun initData() {
        arguments?.run {
            selectSymbol = getString(KEY_SELECT_SYMBOL, "")
            key = getString(KEY_KLINE_TYPE, "15")
            isStandardSymbol = getBoolean(KEY_IS_STANDARD_SYMBOL, false)
        }

        initPopupViews()
        presenter.requestAccountInfo()
        loadSymbolInfo()
        initChartListeners()
        initClickListeners()
    }


    /**
     * Sell passes 1 and buy passes 0 as the order side to openSymbolOrder; follower accounts get a
     * top tip instead of an order screen.
     */
    private fun initClickListeners() {
        binding?.backImage?.setOnClickListener { onBackClick(it) }

        binding?.fullScreenImage?.setOnClickListener { onSearchClick(it) }

        binding?.tvSell?.setOnClickWithInterval {
            if (AccountManager.isFollowerAccount()) {
                showTopTip(ResUtils.getString2(R.string.system_tip), ResUtils.getString2(R.string.system_content))
            } else {
                ActivityRouterHelper.openSymbolOrder(context, selectSymbol
                        ?: "", 1)
            }

        }


        //buy click
        binding?.tvBuy?.setOnClickWithInterval {
            if (AccountManager.isFollowerAccount()) {
                showTopTip(ResUtils.getString2(R.string.system_tip), ResUtils.getString2(R.string.system_content))
            } else {
                ActivityRouterHelper.openSymbolOrder(context, selectSymbol
                        ?: "", 0)
            }
        }

        binding?.ivStatusChoose?.setOnClickWithInterval {
            toggleAttention()
        }

        // Only acts on non-standard pages. An account list with showStatus 3 opens the broker's
        // app URL in a web view. Any other status first lays the chart out as if connected and
        // then asks the socket to reconnect.
        binding?.connectFailView?.setOnClickWithInterval {
            if (!isStandardSymbol) {
                val showFullLogin = UserManager.getUserCopy()?.accountList?.showStatus == 3

                if (showFullLogin) {
                    //进入正式券商开户引导页面
                    UserManager.getUserCopy()?.let {
                        val it = it.accountList
                        it?.let {
                            val activeUrl = UrlManager.getBrokerAppUrl(it.appID, it.brokerID)
                            WebviewUrlHelper.openUrl(context, 54602008, activeUrl, "",
                                    false, null)
                        }
                    }
                } else {
                    //重新连接
                    updateChartHeight(true)
                    NewAppSocket.Manager.instance.reconnectSocket()
                }

            }
        }

        // When the symbol is missing, currentSymbol shows its toast and no popup opens.
        binding?.tvSymbolName?.setOnClickWithInterval {
            currentSymbol?.let {
                showSymbolInfoPopup(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        (context as? Activity)?.finish()
    }

    /**
     * Opens the symbol chart screen for a result; onActivityResult reapplies the time frame when
     * the saved key changed there.
     */
    private fun onSearchClick(view: View) {
        ActivityRouterHelper.openSymbolChart(context, selectSymbol, REQUEST_CODE_SELECT_SYMBOL)
    }

    /**
     * Makes the failure placeholder transparent; it is only measured for its height in
     * updateChartHeight.
     */
    private fun initPopupViews() {
        binding?.placeholderFailview?.setBgColor(ResUtils.getColor(R.color.transparent))

        popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_from_top, null)
        tvContent = popView?.findViewById(R.id.tv_tip_title)
        tvContent2 = popView?.findViewById(R.id.tv_tip_subtitle)
    }

    /**
     * A missing symbol has already triggered currentSymbol's toast; the hosting activity is then
     * finished without binding the header.
     */
    private fun loadSymbolInfo() {
        val symbol = currentSymbol
        if (symbol == null) {
            (context as? Activity)?.finish()
            return
        }

        bindSymbolHeader(symbol)
        updateAccountInfo()
    }

    /**
     * 显示当前账户信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateAccountInfo() {
        // Nothing here runs, including the price refresh, when there is no user copy or account
        // list.
        UserManager.getUserCopy()?.accountList?.let { model ->
            if (AccountManager.isDemoBroker(model.brokerID)) {
                binding?.groupAccountIndex?.visibility = View.GONE
                binding?.tvMt4account?.text = ResUtils.getString2(R.string.demo_account)
                binding?.tvServerName?.text = DEMO_ACCOUNT_NAME
                binding?.ivAvatar?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.ic_mtaccount_demo))
            } else {
                binding?.groupAccountIndex?.visibility = View.VISIBLE
                // Prefixes the index with "#", so an accountIndex of 3 shows as "#3".
                binding?.tvAccountIndex?.text = "#" + model.accountIndex
                binding?.tvMt4account?.text = model.account
                binding?.tvServerName?.text = model.serverName
                binding?.ivAvatar?.loadAvatarWithSize(model.logo, context, R.mipmap.followme_v2_my_head_h,
                        ResUtils.getDimensionPixelOffset2(R.dimen.x8))
            }
            refreshPrices()
        }
    }

    /**
     * resetTimeFrameStyle
     */
    private fun resetTimeFrameStyle() {
        binding?.oneMinute?.let {
            setTextColorNormal(it)
        }
        binding?.fiveMinute?.let {
            setTextColorNormal(it)
        }
        binding?.fiftyMinute?.let {
            setTextColorNormal(it)
        }
        binding?.thirdtyMinute?.let {
            setTextColorNormal(it)
        }
        binding?.oneHour?.let {
            setTextColorNormal(it)
        }
        binding?.fourHour?.let {
            setTextColorNormal(it)
        }
        binding?.oneDay?.let {
            setTextColorNormal(it)
        }
        binding?.oneWeek?.let {
            setTextColorNormal(it)
        }
        binding?.oneMonth?.let {
            setTextColorNormal(it)
        }

    }

    /**
     * setTextColorNormal
     */
    private fun setTextColorNormal(tv: TextView) {
        tv.setTextColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * 更新分时图表高度
     */
    private fun updateChartHeight(isSocketConnected: Boolean = NewAppSocket.Manager.instance.isConnected) {
        // Measuring with UNSPECIFIED gives the banner's natural height even while it is hidden or
        // not yet laid out.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding?.placeholderFailview?.measure(measureSpec, measureSpec)
        val placeholderFailViewHeight = binding?.placeholderFailview?.measuredHeight

        if (isStandardSymbol) {

            // Top margin = y100 plus the banner height only when disconnected; for example, with
            // y100 = 100px and a 40px banner it is 140px disconnected and 100px connected. A null
            // measured height counts as 0.
            val layoutParams = binding?.rootLayout?.layoutParams as? FrameLayout.LayoutParams

            val topPadding = ResUtils.getDimensionPixelOffset2(R.dimen.y100)

            layoutParams?.setMargins(0, topPadding + if (isSocketConnected || placeholderFailViewHeight == null) 0 else placeholderFailViewHeight, 0, 0)
            binding?.rootLayout?.layoutParams = layoutParams
        }

        val params = binding?.chartParent?.layoutParams
        // The chart height is ScreenUtils.getAppScreenHeight() minus the y800 dimension. It is reduced further by
        // the fail banner's height only on a standard-symbol page while disconnected.
        val paddingBottom = ScreenUtils.getAppScreenHeight() - resources.getDimensionPixelOffset(R.dimen.y800) -
                if (!isSocketConnected && isStandardSymbol && placeholderFailViewHeight != null) placeholderFailViewHeight else 0
        // For example, with a 2000px screen, y800 = 800px and a 60px banner, the height is 1140px
        // on a disconnected standard page and 1200px otherwise. Nothing changes unless the parent
        // uses ConstraintLayout params.
        val chartParentLayoutParams = params as? ConstraintLayout.LayoutParams
        chartParentLayoutParams?.apply {
            width = ConstraintLayout.LayoutParams.MATCH_PARENT
            height = paddingBottom
            binding?.chartParent?.layoutParams = this
        }
    }


    /**
     * The change is bid minus baseOpen and the rate is change / baseOpen. For bid "1.2050",
     * baseOpen 1.2 and 4 digits, the change is 0.005, shown as "+0.0050" plus "(+" and the
     * formatted rate 0.0041666… followed by ")". An empty bid or a baseOpen of 0 or less gives a
     * zero change and the neutral color.
     */
    private fun getChangeString(bid: String, baseOpen: Double, digits: Int): CharSequence {
        var currentPrice = 0.0
        var rate = 0.0
        if (bid.isNotEmpty() && baseOpen > 0) {
            currentPrice = DoubleUtil.parseDouble(bid) - baseOpen
        }

        var displayText = "0.00%"

        if (baseOpen > 0) {
            rate = currentPrice / baseOpen
            val prefix = if (rate > 0) "+" else ""
            displayText = prefix + DoubleUtil.formatPercentage(rate)
        }

        val displayPrice = (if (currentPrice > 0) "+" else "") + StringUtils.getStringByDigits(currentPrice, digits) + "(" + displayText + ")"
        return SpanUtils().append(displayPrice)
                .setForegroundColor(getChangeColor(currentPrice))
                .create()
    }

    /**
     * 改变价格以及涨跌幅  只显示正常 报价实时显示
     */
    private fun refreshPrices(init: Boolean = true) {
        // getSymbolByName is used here instead of currentSymbol, so a missing symbol just skips
        // the refresh without a toast.
        val symbol = OnlineOrderDataManager.getInstance().getSymbolByName(selectSymbol)

        symbol?.apply {
            binding?.tvSell?.text =
                    SpanUtils().append(ResUtils.getString2(R.string.sell_upper_case))
                            .setBold().setFontSize(17, true).appendLine()
                            .append(if (bid.isEmpty()) "--" else bid).setFontSize(17, true)
                            .create()

            binding?.tvBuy?.text =
                    SpanUtils().append(ResUtils.getString2(R.string.buy_upper_case)).setBold()
                            .setFontSize(17, true).appendLine()
                            .append(if (ask.isEmpty()) "--" else ask).setFontSize(17, true)
                            .create()

            binding?.tvBidPrice?.text = SpanUtils().append(if (bid.isEmpty()) "--" else bid).append(" ")
                    .append(getChangeString(bid, baseOpen.toDouble(), digits))
                    .setFontSize(12, true)
                    .create()

            // Only the initial refresh applies isOpenEnable; price pushes pass false so they do
            // not override the enabled state set by the socket connect and disconnect handlers.
            if (init) {
                setTradeButtonsEnabled(isOpenEnable)
            }
        }
    }

    /**
     * @param enable 是否可以交易 true-可以 false-禁止交易
     */
    private fun setTradeButtonsEnabled(enable: Boolean) {
        // Disabled buttons are dimmed to 20% opacity as well as made unclickable.
        val alpha = if (enable) 1f else 0.2f
        binding?.tvSell?.alpha = alpha
        binding?.tvBuy?.alpha = alpha
        binding?.tvSell?.isEnabled = enable
        binding?.tvBuy?.isEnabled = enable
    }

    /**
     * 切换关注
     */
    private fun toggleAttention() {
        // A missing symbol returns after currentSymbol's toast.
        val symbol = currentSymbol
        symbol ?: return
        //关注品种至少一个
        if (dataManager.mt4OptionalList.size == 1 && symbol.isUserSelected) {
            CustomToastUtils.showCustomShortView(context, ResUtils.getString2(R.string.cancel_symbol_attention_hint))
            return
        }

        // Removal works for any symbol type, but only MT4Symbol instances are added, at the front
        // of the list.
        if (symbol.isUserSelected) {
            dataManager.mt4OptionalList.remove(symbol)
        } else {
            (symbol as? MT4Symbol)?.let { dataManager.mt4OptionalList.add(0, it) }
        }

        //将所有关注的品种 标记更新。
        (dataManager.mt4SymbolMap[symbol.symbolName] as? MT4Symbol)?.isUserSelected = (dataManager.mt4SymbolMap[symbol.symbolName] as? MT4Symbol)?.isUserSelected != true
        OnlineOrderDataManager.getInstance().saveOptionalList()
        updateAttentionIcon()
    }

    private fun updateAttentionIcon() {
        currentSymbol?.let { symbol ->
            binding?.ivStatusChoose?.setImageDrawable(if (symbol.isUserSelected) {
                ResUtils.getDrawable2(R.mipmap.ic_choose_symbol)
            } else {
                ResUtils.getDrawable2(R.mipmap.ic_unchoose_symbol)
            })
        }
    }


    /**
     * Formats with DoubleUtil's USD, two-decimal, comma-grouped style; a null view is ignored.
     */
    @SuppressLint("SetTextI18n")
    private fun setValueText(tv: TextView?, value: Double) {
        tv ?: return
        tv.text = DoubleUtil.addUSDUnitOf2DecimalAndSetComma(value)
    }

    /**
     * Trade buttons are disabled on every page, but the banner and its text only appear on
     * non-standard pages. showStatus 3 shows the account error tip; any other status shows
     * "failed" plus a bold "reconnect now" part.
     */
    private fun showConnectFailed() {
        //连接失败禁止交易
        setTradeButtonsEnabled(false)
        if (!isStandardSymbol) {
            binding?.connectFailView?.dismissConnecting()
            binding?.connectFailView?.visibility = View.VISIBLE
            val signMT4SetFail = UserManager.getUserCopy()?.accountList?.showStatus == 3
            if (signMT4SetFail) {
                binding?.connectFailView?.setCustomText(ResUtils.getString2(R.string.error_acount_error_tip))
            } else {
                val str = SpanUtils().append(ResUtils.getString2(com.solvator.basiclib.R.string.quote_connect_failed)).append("   ")
                        .append(ResUtils.getString2(com.solvator.basiclib.R.string.reconnect_now)).setBold().create()
                binding?.connectFailView?.setCustomText(str)
            }

        }
    }

    /**
     * The banner view is hidden while its connecting state is switched on; standard pages skip
     * both.
     */
    private fun showConnecting() {
        if (!isStandardSymbol) {
            binding?.connectFailView?.visibility = View.GONE
            binding?.connectFailView?.showConnecting()
        }
    }

    /**
     * Relies on initPopupViews having run; before that the text setters are skipped through null
     * views and popView is null.
     */
    private fun showTopTip(contentBuilder: CharSequence?, content2Builder: CharSequence?) {
        tvContent?.text = contentBuilder
        tvContent2?.text = content2Builder
        CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(popView)
    }

    /**
     * 显示品种信息弹窗。
     */
    private fun showSymbolInfoPopup(response: BaseSymbolModel) {
        // A new popup is built on every tap and stored in brokerSymbolsPopup, which price pushes
        // use to refresh the spread.
        brokerSymbolsPopup = SymbolBasicInfomationXpop(context)
        brokerSymbolsPopup?.apply {
            if (this.isShow()) {
                return
            }
        }

        XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .asCustom(brokerSymbolsPopup?.setBrokerSymbolsResponse(response)?.setSpread(StringUtils.getSpread(response)))
                .show()
    }

    /**
     * Enables both trade buttons without consulting the symbol's isOpenEnable flag.
     */
    private fun hideConnecting() {
        setTradeButtonsEnabled(true)
        if (!isStandardSymbol) {
            binding?.connectFailView?.dismissConnecting()
            binding?.connectFailView?.visibility = View.GONE
        }
    }

    /**
     * 更新分时图表位数
     */
    private fun updateChartDigits(symbol: BaseSymbolModel?) {
        // Only Symbol and MT4Symbol carry digits here; other subtypes or null leave the chart's
        // digits as they were, but the chart still gets selectSymbol.
        when (symbol) {
            is Symbol -> binding?.kChartWithToolsView?.setDigit(symbol.digits)
            is MT4Symbol -> binding?.kChartWithToolsView?.setDigit(symbol.digits)
        }
        binding?.kChartWithToolsView?.selectSymbol = selectSymbol
    }

    /**
     * 绑定品种头部内容
     */
    private fun bindSymbolHeader(symbol: BaseSymbolModel) {
        binding?.backImage?.visibility = if (isStandardSymbol) View.GONE else View.VISIBLE
        binding?.tvSymbolName?.text = selectSymbol
        // Passes the symbol's icon list and its name to the logo view.
        binding?.ivSymbolLogo?.setIcons(symbol.icons, selectSymbol, 3)
        binding?.ivSymbolLogo?.setCustomSize(ResUtils.getDimensionPixelOffset2(R.dimen.y104).toInt(), ResUtils.getDimensionPixelOffset2(R.dimen.y72).toInt(), ResUtils.getDimensionPixelOffset2(R.dimen.y30).toInt())
        updateChartDigits(symbol)
    }

    /**
     * 获取涨跌颜色
     */
    private fun getChangeColor(change: Double): Int {
        // Positive, negative and zero changes map to three colors; zero uses the same color as
        // setTextColorNormal.
        return when {
            change > 0 -> ResUtils.getColor(R.color.color_00b876)
            change < 0 -> ResUtils.getColor(R.color.color_f56262)
            else -> ResUtils.getColor(R.color.color_333333)
        }
    }

    /**
     * Remembers the last time-frame view so that a repeat tap does not reload data that is already
     * present.
     */
    private var lastClickedView: View? = null

    /**
     * The saved preference wins over the key from the arguments. An unrecognized key maps to a
     * null view; onTimeFrameClick then highlights nothing, keeps the key and still requests data
     * when the chart is empty.
     */
    private fun applyKLineType() {
        if (currentSymbol == null) {
            return
        }

        val sharePreKey = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!sharePreKey.isNullOrEmpty()) {
            key = sharePreKey
        }

        val targetView = when (key) {
            "1" -> binding?.oneMinute
            "5" -> binding?.fiveMinute
            "15" -> binding?.fiftyMinute
            "30" -> binding?.thirdtyMinute
            "60" -> binding?.oneHour
            "240" -> binding?.fourHour
            "D" -> binding?.oneDay
            "W" -> binding?.oneWeek
            "M" -> binding?.oneMonth
            else -> null
        }
        timeFrameListener.onClick(targetView)
    }

    /**
     * onTimeFrameClick
     */
    private fun onTimeFrameClick(l: View?) {
        if (currentSymbol == null) {
            return
        }

        // A repeat tap on the same frame reloads only when the chart has no data, for example
        // after a failed load.
        if (lastClickedView == l && binding?.kChartWithToolsView?.kLineDatas?.isNotEmpty() == true) {
            return
        }

        // Both null on the first applyKLineType call with an unknown key, which passes this check
        // because the data list is still empty.
        lastClickedView = l
        // Reset all TextViews to default gray color
        resetTimeFrameStyle()

        // Set the clicked TextView to orange color
        if (l is TextView) {
            l.setTextColor(ResUtils.getColor(R.color.color_ff6200))
        }

        // Handle the click event
        when (l) {
            // Each label maps back to the same code used in applyKLineType; a view that matches no
            // branch leaves key unchanged.
            binding?.oneMinute -> {
                key = "1"
            }
            binding?.fiveMinute -> {
                key = "5"
            }
            binding?.fiftyMinute -> {
                key = "15"
            }
            binding?.thirdtyMinute -> {
                key = "30"
            }
            binding?.oneHour -> {
                key = "60"
            }
            binding?.fourHour -> {
                key = "240"
            }
            binding?.oneDay -> {
                key = "D"
            }
            binding?.oneWeek -> {
                key = "W"
            }
            binding?.oneMonth -> {
                key = "M"
            }
        }
        binding?.kChartWithToolsView?.key = key

        // The list is cleared before the key is saved and the reload is requested with retry =
        // false.
        binding?.kChartWithToolsView?.kLineDatas?.clear()
        KChartCacheSharePref.saveSymbol(context, "key_of_kline_chart", key)

        binding?.kChartWithToolsView?.requestChartData(false)
    }

    /**
     * Margin level = netValue / usedMargin truncated to 4 decimals, times 100, truncated to 2
     * decimals. For 1234.5678 / 1000 the division gives 1.2345, which yields "123.45". A used
     * margin that formats to 0.00, or a conversion error such as NaN input, yields "0.00".
     */
    private fun calcMarginLevel(netValue: Double, usedMargin: Double): String {
        if (DoubleUtil.format2(usedMargin).parseToDouble() == 0.0) {
            return "0.00"
        }
        var b: BigDecimal
        var marginLevel = "0.00"
        try {
            b = BigDecimal(netValue.toString())
            val d = BigDecimal(usedMargin.toString())
            val result = b.divide(d, 4, BigDecimal.ROUND_DOWN).multiply(BigDecimal("100"))
            marginLevel = result.setScale(2, BigDecimal.ROUND_DOWN).toString()
        } catch (e: Exception) {
        }
        return marginLevel
    }

    /**
     * Performs the same injection as injectComponent, for callers outside the fragment's own
     * setup.
     */
    fun initActivityAndFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getSymbolKLineFailure(throwable: Throwable?) {
        binding?.kChartWithToolsView?.onLoadFailed(throwable)
    }

    override fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>) {
        binding?.kChartWithToolsView?.showChartData(it, false)
    }


    /**
     * Hands the socket observer an empty symbol list; tryLazyLoad hands it a list holding only
     * selectSymbol.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(ArrayList())
    }

    /**
     * Each lazy load re-lays out the chart for the current socket state and refreshes the
     * attention icon before resuming prices.
     */
    override fun tryLazyLoad() {
        super.tryLazyLoad()
        updateChartHeight(NewAppSocket.Manager.instance.isConnected)
        updateAttentionIcon()
        selectSymbol?.let { listOf(it) }?.let {
            NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(it)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only reapplies the frame when visible, when the symbol exists, and when the saved key
        // differs from the current one.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_SYMBOL) {
            if (isVisibleToUser() && currentSymbol != null) {
                val sharePreKey = KChartCacheSharePref.getKey("key_of_kline_chart")
                if (key != sharePreKey) {
                    applyKLineType()
                }
            }

        }
    }

    /**
     * 刷新K线图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        // Events for other symbols, or without a response, are dropped.
        event.response ?: return
        if (selectSymbol != event.response?.offersymb) {
            return
        }

        binding?.kChartWithToolsView?.refreshChart(event.response, symbolDigits)
    }


    /**
     * Lays the chart out as if the socket were connected, whatever its real state.
     */
    override fun onFragmentClickListener(currentItem: Int) {
        updateChartHeight(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SELECT_SYMBOL, selectSymbol)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Without saved state, selectSymbol keeps the value read from the arguments.
        savedInstanceState?.getString(KEY_SELECT_SYMBOL)?.let { selectSymbol = it }
    }

    @SuppressLint("SetTextI18n")
    override fun showOrderDataChange(orderDataChange: OrderDataChange?, isPush: Boolean) {
        // Each metric is written only when its flag is set. The margin level is recomputed on
        // every non-null snapshot. The broker time zone is set only on non-push calls, since the
        // OrderDataChange event handler always passes isPush = true.
        this.orderDataChange = orderDataChange

        orderDataChange?.run {
            if (isFloatProfitSet) {
                var color = ResUtils.getColor(R.color.color_EB4E5C)
                // The color test uses the two-decimal string from DoubleUtil.format2, not the raw
                // profit.
                if (DoubleUtil.format2(this.floatProfit).parseToDouble() >= 0.0) {
                    color = ResUtils.getColor(R.color.color_1fbb95)
                }
                binding?.pvFloatProfit?.text = DoubleUtil.addUSDUnitOf2DecimalAndSetComma(floatProfit)
                binding?.pvFloatProfit?.setTextColor(color)
            }
        }

        orderDataChange?.run {
            if (isNetValueSet) {
                setValueText(binding?.pvNetValue, netValue)
            }
        }

        orderDataChange?.run {
            if (isCanUseMarginSet) {
                setValueText(binding?.tvAvailableDeposit, canUseMargin)
            }
        }

        orderDataChange?.let {
            binding?.tvDepositRate?.text = calcMarginLevel(it.netValue, it.usedMargin) + "%"
        }

        if (!isPush) {
            //设置券商所在时区
            orderDataChange?.let {
                UserManager.setBrokerTimeZone(it.timeZone.parseToInt())
            }
        }
    }

    /**
     * Only open, high and low are passed on; close is accepted but not shown.
     */
    override fun upDataSymbolDayPriceDetail(
            open: Double?,
            high: Double?,
            low: Double?,
            close: Double?
    ) {
        binding?.currentSymbolPrice?.let {
            it.setOhlcText(
                    symbolDigits,
                    open, high, low,
            )
        }
    }




    /**
     * onSocketConnecting
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
        updateChartHeight(true)
    }

    /**
     * onSocketLoadDataSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        hideConnecting()
        updateChartHeight(true)
    }

    /**
     * onSocketDisconnect
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showConnectFailed()
        updateChartHeight(false)
    }

    /**
     * receiveOrderData
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(orderDataChange: OrderDataChange) {
        showOrderDataChange(orderDataChange, true)
    }

    /**
     * 应用再次回到前台，超过一定时间则重新加载K线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FrontBackSwitchEvent) {
        // The value from KTimeUtil.getBeforeStage("5") is multiplied by 60 000, treating it as
        // minutes in milliseconds; for a value of 10 the threshold is 600 000, and a longer
        // background gap clears and reloads the chart.
        val lastTapInterval = KTimeUtil.getBeforeStage("5") * 60 * 1000
        if (event.diffTime > lastTapInterval) {
            binding?.kChartWithToolsView?.kLineDatas?.clear()
            binding?.kChartWithToolsView?.requestChartData(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Events for other symbols are ignored. The chart is refreshed only while visible, but the
        // quote texts and the spread of an open popup are updated even when hidden.
        if (selectSymbol != response.offersymb) {
            return
        }

        if (isVisibleToUser()) {
            binding?.kChartWithToolsView?.refreshChart(response, symbolDigits)
        }
        refreshPrices(false)

        brokerSymbolsPopup?.apply {
            if (this.isShow()) {
                val spread = StringUtils.getSpread(currentSymbol)
                this.setSpread(spread)
            }
        }
    }

    /**
     * The time-frame listeners must be set before the posted applyKLineType call, which triggers
     * the first chart load through the presenter object set below.
     */
    private fun initChartListeners() {
        binding?.oneMinute?.setOnClickListener(timeFrameListener)
        binding?.fiveMinute?.setOnClickListener(timeFrameListener)
        binding?.fiftyMinute?.setOnClickListener(timeFrameListener)
        binding?.thirdtyMinute?.setOnClickListener(timeFrameListener)
        binding?.oneHour?.setOnClickListener(timeFrameListener)
        binding?.fourHour?.setOnClickListener(timeFrameListener)
        binding?.oneDay?.setOnClickListener(timeFrameListener)
        binding?.oneWeek?.setOnClickListener(timeFrameListener)
        binding?.oneMonth?.setOnClickListener(timeFrameListener)

        updateChartDigits(currentSymbol)
        binding?.kChartWithToolsView?.setPresenter(object : KChartWithToolView.KChartPresenter {
            override fun loadChartData(selectSymbol: String?, key: String?, retry: Boolean, it: MutableList<SymnbolKLineModel>) {
                // The presenter gets both the fragment's kLineDatas and the list the chart passed
                // in, plus the current retryCount.
                presenter.requestKLineData(selectSymbol, key, retry, kLineDatas, retryCount, it) { list ->
                    // 数据为空或少于15条时重试加载
                    when {
                        list.isEmpty() -> {
                            retryLoadChartData(selectSymbol, key, list)
                        }
                        list.size < 15 -> {
                            retryLoadChartData(selectSymbol, key, list)
                        }
                        else -> {
                            retryCount = 0
                            getSymbolKLineSuccess(list)
                        }
                    }
                }
            }

            /**
             * 最多重试6次，之后直接显示已有数据
             */
            private fun retryLoadChartData(selectSymbol: String?, key: String?, list: List<SymnbolKLineModel>) {
                // Responses with fewer than 15 entries are retried up to six times, so at most
                // seven requests are made: the first plus six retries. The seventh short result is
                // shown as is and the counter is reset.
                if (retryCount < 6) {
                    retryCount++
                    loadChartData(selectSymbol, key, true, (list as? MutableList<SymnbolKLineModel>)
                            ?: ArrayList())
                } else {
                    retryCount = 0
                    getSymbolKLineSuccess(list)
                }
            }
        })
        // Posting defers the first load until the chart view's queued work runs, after initData
        // returns.
        binding?.kChartWithToolsView?.post {
            binding?.kChartWithToolsView?.kIndexChartView?.setChartActionToolsViewVisiable(false)
            applyKLineType()
        }

        // Clears the OHLC text before any chart data arrives.
        upDataSymbolDayPriceDetail(null, null, null, null)

        // The callback hands values as high, open, low, close; they are reordered to match
        // upDataSymbolDayPriceDetail's parameters.
        binding?.kChartWithToolsView?.priceCallBack = KIndexChart.PriceCallBack { high, open, low, close, isMinOrDay ->
            upDataSymbolDayPriceDetail(open, high, low, close)
        }
    }
    
}
