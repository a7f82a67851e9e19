/*
 * Shows the detail screen for one order handed in by the router: an open position or a pending
 * order, picked by typeOfPage, with a candlestick chart, stop-loss and take-profit labels, and a
 * close or delete action. initData binds the order fields and wires the buttons. The presenter's
 * showOrderDataChange callback then starts the chart, which restores the saved period and asks the
 * presenter for bars through InitChartPresenter. EventBus price and signal events keep the current
 * price, pips, profit and chart live, and onResume and onPause subscribe and unsubscribe the
 * socket price feed for the order's symbol. User actions go to the presenter, whose callbacks show
 * a top toast through showResultTip, set RESULT_OK and, after a close or delete, finish the screen
 * half a second later.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.KChartCacheSharePref
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.ResetChartEvent
import com.solvator.basiclib.event.ShowSocketConnectingProgressEvent
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.getPriceTrendDrawable
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.NewSocketSignalResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.OnlineTradeUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.popupwindow.QuickClosePositionPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityBuzzDetailBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.manager.DialogContentViewManager
import com.solvator.componenttrade.ui.presenter.BuzzLimitOrderDetailPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.solvator.componenttrade.widget.kchart.KChartWithToolView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    name = "寸头品种详情页面",
    path = "/trade/buzz_order_detail",
)
class BuzzLimitOrderDetailActivity :
    MActivity<BuzzLimitOrderDetailPresenter, ActivityBuzzDetailBinding>(),
    BuzzLimitOrderDetailPresenter.View,
    View.OnClickListener {

    /**
     * The order being shown. It is read under the extra key "bean". Many handlers return early
     * when it is null. The signal handler mutates it in place, writing ask, bid, exChange,
     * originPoint, originCurrentPrice and originProfit, so later reads see the live values.
     */
    @Autowired(name = "bean")
    @JvmField
    var orderModel: CommonOrderDetailModel? = null

    /**
     * Only TYPE_OPEN_ORDER selects the open-position layout and handlers. Any other value,
     * including TYPE_PENDING_ORDER, is treated as a pending order throughout.
     */
    @Autowired
    @JvmField
    var typeOfPage: Int = TYPE_OPEN_ORDER

    /**
     * Inflated once in initData and reused by every showResultTip call. Before initData runs, the
     * title and subtitle views are null, so the text assignments are skipped.
     */
    private var tipView: View? = null
    private var tipTitleView: TextView? = null
    private var tipSubtitleView: TextView? = null
    /**
     * Set true by the close and cancel success callbacks and reset to false by their failure
     * callbacks. While it is true, every showResultTip call finishes the activity after 500 ms.
     */
    private var shouldFinishOnSuccess = false
    /**
     * Stored before a cancel request so cancelPendingSuccess can describe the deleted order, then
     * cleared there. If it is null when success arrives, nothing is shown.
     */
    private var pendingCutChildBean: BuzzCutChildBean? = null

    /** 1 for an open position, 2 for a pending order */
    private var orderType = 1

    /**
     * Shared order data source, resolved on first use. Later symbol lookups read its symbol maps.
     */
    private val dataManager: OnlineOrderDataManager by lazy { OnlineOrderDataManager.getInstance() }

    /**
     * Returns the price precision passed to the chart refresh. It falls back to 2 when the order
     * has no symbol.
     */
    private fun getSymbolDigits(): Int {
        val manager = OnlineOrderDataManager.getInstance()
        val orderModel = this.orderModel
        return when {
            TextUtils.isEmpty(orderModel?.symbol) -> 2
            // The fourth broker keeps symbols in getSymbolMap() and every other broker uses
            // getMt4SymbolMap(). getCurrentSymbolModel picks the map the same way. A missing symbol
            // falls back to 2 digits.
            UserManager.isFourthBroker -> manager.getSymbolMap()[orderModel?.symbol]?.digits
                ?: 2

            else -> manager.getMt4SymbolMap()[orderModel?.symbol]?.digits ?: 2
        }
    }

    /**
     * Looks the order's symbol up in the broker-specific map. When the symbol is missing, each
     * call shows a toast and calls finish(), and still returns null, so callers must stop on null.
     */
    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        val currentModel: BaseSymbolModel? = if (UserManager.isFourthBroker) {
            dataManager.getSymbolMap()[orderModel?.symbol]
        } else {
            dataManager.getMt4SymbolMap()[orderModel?.symbol]
        }
        if (currentModel == null) {
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
            finish()
        }
        return currentModel
    }

    /**
     * Counts the extra load-more rounds InitChartPresenter has made for the current request. It is
     * passed to the presenter and reset to 0 whenever bars are handed to the chart.
     */
    private var chartLoadCount = 0

    /**
     * Builds a bold volume formatted to 2 digits followed by the plain suffix " Lots". It is used
     * for the header and for the close-success toast.
     */
    private fun formatVolume(volume: Double): CharSequence {
        return SpanUtils()
            .append(StringUtils.getStringByDigits(volume, 2))
            .setBold()
            .append(" Lots")
            .create()
    }

    /**
     * Points all nine period buttons at the shared periodClickListener, sets the chart's digits
     * and symbol, and installs the loader. The first data load is deferred with post so it runs
     * after the chart view has been laid out. This runs each time the presenter reports order
     * data.
     */
    private fun initChart() {
        mBinding?.oneMinute?.setOnClickListener(periodClickListener)
        mBinding?.fiveMinute?.setOnClickListener(periodClickListener)
        mBinding?.fiftyMinute?.setOnClickListener(periodClickListener)
        mBinding?.thirdtyMinute?.setOnClickListener(periodClickListener)
        mBinding?.oneHour?.setOnClickListener(periodClickListener)
        mBinding?.fourHour?.setOnClickListener(periodClickListener)
        mBinding?.oneDay?.setOnClickListener(periodClickListener)
        mBinding?.oneWeek?.setOnClickListener(periodClickListener)
        mBinding?.oneMonth?.setOnClickListener(periodClickListener)

        updateChartSymbol(getCurrentSymbolModel())

        mBinding?.kChartWithToolsView?.setPresenter(InitChartPresenter())
        mBinding?.kChartWithToolsView?.post { setupChartOnLayout() }
    }

    /**
     * Returns every period label to the default colour, so only the button clicked next is
     * highlighted.
     */
    private fun resetPeriodTextColors() {
        setPeriodTextColorDefault(mBinding?.oneMinute)
        setPeriodTextColorDefault(mBinding?.fiveMinute)
        setPeriodTextColorDefault(mBinding?.fiftyMinute)
        setPeriodTextColorDefault(mBinding?.thirdtyMinute)
        setPeriodTextColorDefault(mBinding?.oneHour)
        setPeriodTextColorDefault(mBinding?.fourHour)
        setPeriodTextColorDefault(mBinding?.oneDay)
        setPeriodTextColorDefault(mBinding?.oneWeek)
        setPeriodTextColorDefault(mBinding?.oneMonth)
    }

    /**
     * Applies the default, unselected period colour to one label.
     */
    private fun setPeriodTextColorDefault(view: TextView?) {
        view?.setTextColor(ResUtils.getColor(R.color.color_333333))
    }

    /**
     * Joins the open and current prices with "-", both at the symbol's digits. For example, open
     * 1.2345 and current 1.2350 at 4 digits give "1.2345-1.2350".
     */
    private fun formatPriceRange(openPrice: Double, currentPrice: Double, digits: Int): CharSequence {
        return "${StringUtils.getStringByDigits(openPrice, digits)}-${
            StringUtils.getStringByDigits(
                currentPrice,
                digits
            )
        }"
    }

    /**
     * Used only after a successful close. The toast title is the closed label. The subtitle joins
     * buy text, lot text and symbol with two spaces, using empty text for nulls.
     */
    private fun showCloseSuccess(
        profit: CharSequence?,
        profitColor: Int,
        buyText: CharSequence?,
        number: CharSequence?,
        symbol: String?,
        range: CharSequence?,
    ) {
        val tipContent = SpanUtils()
            .append(ResUtils.getString(R.string.closed_upper_case))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
            .create()
        val msg = SpanUtils()
            .append(buyText ?: "")
            .append("  ")
            .append(number ?: "")
            .append("  ")
            .append(symbol ?: "")
            .create()
            .toString()
        // Because closeChildOrderSuccess has already set shouldFinishOnSuccess, this tip also
        // schedules the screen to finish.
        showResultTip(true, tipContent, msg)
    }

    /**
     * A value of zero or less means the level is not set and shows as blank. openSlTpEditor later
     * reads these label texts back as the current levels, so a blank label means none.
     */
    private fun updatePriceLabels(sl: Double, tp: Double) {
        if (sl > 0) {
            mBinding?.tvStopLossValue?.text = StringUtils.getStringByDigits(
                sl,
                OrderModelCoverHelp.getSymbolDigits(orderModel?.symbol)
            )
        } else {
            mBinding?.tvStopLossValue?.text = ""
        }
        if (tp > 0) {
            mBinding?.tvTakeProfitValue?.text = StringUtils.getStringByDigits(
                tp,
                OrderModelCoverHelp.getSymbolDigits(orderModel?.symbol)
            )
        } else {
            mBinding?.tvTakeProfitValue?.text = ""
        }
    }

    /**
     * Fills the header and detail rows from orderModel. Its typeOfPage branch also sets orderType
     * to 1 for open positions or 2 for pending orders, which the signal handler and calcExChange
     * rely on.
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderData() {
        val orderModel = this.orderModel ?: return
        mBinding?.apply {
            itemOrderTitle.text = SpanUtils().append(orderModel.symbol).setBold().create()
            itemOrderBuyOrSell.text = orderModel.buyText
            itemOrderBuyOrSell.setTextColor(orderModel.buyColor)
            itemOrderBuyOrSell.setBackgroundResource(orderModel.buyBgRes)
            itemOrderLots.text = formatVolume(DoubleUtil.parseDouble(orderModel.tradeVolume))
            updatePriceLabels(orderModel.sl, orderModel.tp)
            tvOpenTimeValue.text = orderModel.openTime
            tvTypeValue.text = orderModel.buyText
            tvTicketNumberValue.text = orderModel.orderNo
            tvTradeVolumeValue.text = StringUtils.getStringByDigits(orderModel.tradeVolume, 2)
            tvOpenOrder.text = ResUtils.getString(R.string.open_upper_case)

            // Open position: shows the close button, the swap and commission rows, live profit and
            // pips, and an "open-current" price range.
            if (typeOfPage == TYPE_OPEN_ORDER) {
                orderType = 1
                tvCloseOrder.text = ResUtils.getString(R.string.close_upper_case)

                groupSettingPrice.visibility = View.GONE
                groupBuzzVisibility.visibility = View.VISIBLE
                groupHeadBuzz.visibility = View.VISIBLE

                tvLimitProfit.visibility = View.GONE
                tvOpenTime.text = ResUtils.getString(R.string.kcsj)
                tvOpenPriceValue.text =
                    StringUtils.getStringByDigits(orderModel.originOpenPrice, orderModel.digits)
                // Swap and commission are formatted to 2 digits, comma-grouped by DoubleUtil, and
                // suffixed with USD.
                tvInventoryCostValue.text =
                    "${DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(orderModel.swap, 2))} USD"
                tvCommissionValue.text =
                    "${DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(orderModel.commission, 2))} USD"

                // Trader orders never show the open-position type row. For others, the row appears
                // only when the type text is non-empty.
                if (orderModel.isTrader) {
                    groupOpenPositionType.visibility = View.GONE
                } else if (orderModel.openPositionType.isNotEmpty()) {
                    groupOpenPositionType.visibility = View.VISIBLE
                    tvOpenValue.text = orderModel.openPositionType
                } else {
                    groupOpenPositionType.visibility = View.GONE
                }

                itemOrderProfit.text = StringUtils.getChangeAccountNetValueTextStyle(
                    StringUtils.getStringByDigits(orderModel.originProfit, 2),
                    15,
                    12,
                    this@BuzzLimitOrderDetailActivity,
                    false,
                    false,
                )
                itemOrderProfit.setTextColor(orderModel.profitColor)
                itemOrderPoint.text = "${StringUtils.getStringByDigits(orderModel.originPoint, 2)} pips"
                itemOrderPoint.setTextColor(orderModel.pointColor)
                // The range is open price, "-", current price, a spacer, and an arrow image chosen
                // from exChange.
                itemOrderRange.text = SpanUtils()
                    .append(StringUtils.getStringByDigits(orderModel.originOpenPrice, orderModel.digits))
                    .append("-")
                    .append(StringUtils.getStringByDigits(orderModel.originCurrentPrice, orderModel.digits))
                    .appendSpace(ResUtils.getDimensionPixelOffset(com.solvator.basiclib.R.dimen.x10))
                    .appendImage(OrderModelCoverHelp.getPriceArrowDrawable(orderModel.exChange), 2)
                    .create()
            } else {
                // Pending order: the close button becomes delete, the set-price row replaces the
                // swap rows, and the current price with its arrow goes in tvLimitProfit.
                orderType = 2
                tvCloseOrder.text = ResUtils.getString(R.string.delete_upper_case)

                groupSettingPrice.visibility = View.VISIBLE
                groupBuzzVisibility.visibility = View.GONE
                tvOpenTime.text = ResUtils.getString(R.string.wtsj)
                groupHeadBuzz.visibility = View.GONE

                tvLimitProfit.visibility = View.VISIBLE
                tvLimitProfit.text = SpanUtils()
                    .append(StringUtils.getStringByDigits(orderModel.originCurrentPrice, orderModel.digits))
                    .appendSpace(ResUtils.getDimensionPixelOffset(com.solvator.basiclib.R.dimen.x10))
                    .appendImage(OrderModelCoverHelp.getPriceArrowDrawable(orderModel.exChange), 2)
                    .create()

                // A pending order with zero or negative digits falls back to 2 decimals for its
                // set price.
                val openPrice = if (orderModel.digits > 0) {
                    StringUtils.getStringByDigits(orderModel.originOpenPrice, orderModel.digits)
                } else {
                    StringUtils.getStringByDigits(orderModel.originOpenPrice, 2)
                }
                tvSetPricevalue.text = openPrice
                // The header shows the pending order's trigger price prefixed with "@ ".
                itemOrderRange.text = "@ $openPrice"
            }
        }
    }

    /**
     * Recreated in onClick before each showQuickClosePop call. It is kept on the activity so the
     * signal and price handlers can push live profit and prices into the open popup.
     */
    var quickClosePop: QuickClosePositionPop? = null

    /**
     * Fills the popup with a snapshot of the order and shows it; it can be closed by tapping
     * outside. Confirming dismisses it and sends the close. If the checkbox is ticked, it also
     * calls enableFastClose3; the presenter's disableFastCloseSuccess then turns the
     * quick-position setting on.
     */
    private fun showQuickClosePop(entityModel: CommonOrderDetailModel) {
        val builder = XPopup.Builder(this)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)

        val pop = quickClosePop
            ?.setProfitValue(StringUtils.getStringByDigits(entityModel.originProfit, 2))
            ?.setProfitColor(entityModel.profitColor)
            ?.setTypeValue(entityModel.buyText)
            ?.setSymbolName(entityModel.symbol)
            ?.setTradeVolume(entityModel.tradeVolume)
            ?.setOpenNowPrice(formatPriceRange(entityModel.originOpenPrice, entityModel.originCurrentPrice, entityModel.digits))
            ?.setType(0)
            ?.setTradeID(entityModel.tradeID.toString())
            ?.setOnItemChildClickListener_2(object : QuickClosePositionPop.OnItemChildClickListener {
                override fun onCheckedChanged() {
                    VibratorUtil.Vibrate(this@BuzzLimitOrderDetailActivity, 20L)
                }

                override fun onConfirmClickListener(buttonView: CompoundButton?) {
                    quickClosePop?.dismiss()
                    // The order number is parsed as the trade id. An empty order number gives 0,
                    // which closeOrderIfValid rejects without sending anything.
                    closeOrderIfValid(
                        if (entityModel.orderNo.isNotEmpty()) parseToInt(entityModel.orderNo) else 0,
                        DoubleUtil.parseDouble(entityModel.tradeVolume),
                    )
                    if (buttonView?.isChecked == true) {
                        mPresenter.enableFastClose3()
                    }
                }
            })

        builder.asCustom(pop).show()
    }

    /**
     * Swaps the connecting banner for the failed banner. Tapping the failed banner starts a
     * reconnect, wired in initData.
     */
    private fun showReconnectButton() {
        mBinding?.llTradeMainConnectingRoot?.visibility = View.GONE
        mBinding?.llTradeMainConnectFailedRoot?.visibility = View.VISIBLE
    }

    private var rotateAnimation: Animation? = null

    /**
     * Shows the connecting banner and starts the spinner. The label appends "Demo" when the
     * current broker is supported, and otherwise the user's broker name, or nothing if it is
     * missing.
     */
    private fun showConnecting() {
        mBinding?.llTradeMainConnectingRoot?.visibility = View.VISIBLE
        mBinding?.llTradeMainConnectFailedRoot?.visibility = View.GONE

        if (UserManager.isCurrentBrokerSupported()) {
            mBinding?.tvTradeMainConnectingBroker?.text =
                TextUtils.concat(ResUtils.getString(R.string.trade_main_connecting), " ", "Demo")
        } else {
            mBinding?.tvTradeMainConnectingBroker?.text =
                TextUtils.concat(
                    ResUtils.getString(R.string.trade_main_connecting),
                    " ",
                    UserManager.getUserCopy()?.accountList?.brokerName ?: "",
                )
        }

        // The animation is loaded once and reused until hideConnecting cancels it and drops the
        // reference.
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate)
        }
        rotateAnimation?.interpolator = LinearInterpolator()
        mBinding?.ivTradeMainConnecting?.startAnimation(rotateAnimation)
    }

    /**
     * Runs after layout through post. It hides the chart's action tools, then loads bars for the
     * saved period.
     */
    private fun setupChartOnLayout() {
        mBinding?.kChartWithToolsView?.kIndexChartView?.setChartActionToolsViewVisiable(false)
        loadKlineForKey()
    }

    /**
     * Shows a top toast built from the shared tip view. Follower accounts get no sound; others
     * hear the success or failure sound according to isSuccess.
     */
    private fun showResultTip(
        isSuccess: Boolean,
        title: CharSequence,
        subtitle: CharSequence,
    ) {
        if (!AccountManager.isFollowerAccount()) {
            ActivityTools.playSound(
                this,
                if (isSuccess) R.raw.do_success else R.raw.do_failed
            )
        }

        tipTitleView?.text = title
        tipSubtitleView?.text = subtitle

        CustomToastUtils.setGravity(
            Gravity.TOP,
            0,
            0,
            R.style.TopDialogAnimation,
            true
        )
        CustomToastUtils.showCustomShortView(tipView)

        // Closing or deleting ends the screen. The 500 ms delay lets the toast appear first, and
        // RESULT_OK tells the caller to refresh.
        if (shouldFinishOnSuccess) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers())
                .subscribe {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
        }
    }

    /**
     * Hides both banners and stops the spinner. onDestroy also calls it so the animation is not
     * left running.
     */
    private fun hideConnecting() {
        mBinding?.llTradeMainConnectingRoot?.visibility = View.GONE
        mBinding?.llTradeMainConnectFailedRoot?.visibility = View.GONE
        rotateAnimation?.cancel()
        mBinding?.ivTradeMainConnecting?.clearAnimation()
        rotateAnimation = null
    }

    /**
     * Opens the SL/TP editor, whose result comes back to onActivityResult under requestCode. Open
     * positions pass their open price; pending orders pass an empty open price and use
     * settingPrice instead. The current levels are read from the on-screen labels.
     */
    private fun openSlTpEditor(
        requestCode: Int,
        symbol: String?,
        buyText: CharSequence?,
        openPrice: String,
        settingPrice: String,
        volume: Double,
    ) {
        val slTpViewModel = SlTpViewModel().also {
            it.openPrice = if (openPrice.isEmpty()) {
                DoubleUtil.parseDouble(settingPrice)
            } else {
                DoubleUtil.parseDouble(openPrice)
            }
            it.symbolName = symbol ?: ""
            it.stopLoss = mBinding?.tvStopLossValue?.text.toString()
            it.takeProfit = mBinding?.tvTakeProfitValue?.text.toString()
            it.volume = volume
            // Buy orders map to 0 and sell orders to 1. For example, text containing the buy
            // string gives 1, and 1 xor 1 is 0; otherwise 0 xor 1 is 1.
            it.orderType = (buyText?.contains(ResUtils.getString(R.string.buy_upper_case)) == true)
                .let { isBuy -> if (isBuy) 1 else 0 }
                .xor(1)
            // Tells the editor which order kind it is editing: 29 for an open position, 30 for a
            // pending order.
            it.typeOfPage = if (typeOfPage == TYPE_OPEN_ORDER) 29 else 30
            it.innerBean = orderModel
        }
        ActivityRouterHelper.openProfitAndLoss(this, requestCode, slTpViewModel)
    }

    /**
     * Only Symbol and MT4Symbol models carry digits. For any other value, including null, the
     * chart keeps its current digits, but the selected symbol is still set.
     */
    private fun updateChartSymbol(symbol: BaseSymbolModel?) {
        when (symbol) {
            is Symbol -> mBinding?.kChartWithToolsView?.setDigit(symbol.digits)
            is MT4Symbol -> mBinding?.kChartWithToolsView?.setDigit(symbol.digits)
        }
        mBinding?.kChartWithToolsView?.selectSymbol = orderModel?.symbol
    }

    /**
     * Called from the signal handler for open positions. It gets pips from ask, bid and the open
     * price, colours them by sign, stores the point and current price back into bean, rebuilds the
     * range line and updates the quick-close popup.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshPointAndPrice(bean: CommonOrderDetailModel, isBuy: Boolean, orderType: Int) {
        val point = OnlineTradeUtils.getPoint(
            bean.ask,
            bean.bid,
            isBuy,
            bean.digits,
            DoubleUtil.parseDouble(bean.openPrice)
        )
        mBinding?.itemOrderPoint?.text = "${DoubleUtil.format2Decimal(point)} pips"
        mBinding?.itemOrderPoint?.setTextColor(OrderModelCoverHelp.getProfitColor(point))

        val currentPriceSpan = OnlineTradeUtils.getCurrentPriceWithIcon(
            this,
            bean.ask,
            bean.bid,
            bean.exChange,
            isBuy,
            bean.digits,
            orderType,
        )

        // These writes keep the model current, so a quick-close popup opened later starts from the
        // latest point and price.
        bean.originPoint = point
        val currentPrice = OnlineTradeUtils.getCurrentPrice(
            bean.ask,
            bean.bid,
            isBuy,
            bean.digits,
            orderType
        )
        bean.originCurrentPrice = DoubleUtil.parseDouble(currentPrice)

        mBinding?.itemOrderRange?.text = SpanUtils()
            .append(StringUtils.getStringByDigits(bean.originOpenPrice, bean.digits))
            .append("-")
            .append(currentPriceSpan ?: "")
            .create()

        // The popup receives the raw openPrice string rather than the digit-formatted open price
        // used in the range line.
        quickClosePop?.notifyOpenPrice("${bean.openPrice}-$currentPrice", bean.symbol)
    }

    /**
     * Asks for confirmation before deleting a pending order. The bean is stored before the request
     * so cancelPendingSuccess can build its toast from it.
     */
    private fun showCancelDialog(tradeID: Int, bean: BuzzCutChildBean) {
        val confirm = DialogContentViewManager.createConfirmDialogView(this, bean)
        CustomPromptDialog.Builder(this)
            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_FF3B30))
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                val request = TradeSingleOrderIdRequest().also { it.tradeID = tradeID }
                pendingCutChildBean = bean
                mPresenter.cancelPending2(request)
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setNegativeButtonTextColor(ResUtils.getColor(R.color.color_007AFF))
            .setContentView(confirm)
            .create()
            .show()
    }

    /**
     * The period button last applied. It is compared by the click listener to skip reloading the
     * same period.
     */
    var lastCheckedTimeView: View? = null
    /**
     * The current period key, which defaults to "15". It is overwritten by the saved key in
     * loadKlineForKey and by each period tap.
     */
    var klineKey = "15"

    /**
     * Handles both real period taps and the programmatic call from loadKlineForKey, which may pass
     * null. A null or unmapped view keeps the current klineKey and still reloads. Tapping the
     * four-hour button sets "240", clears the old bars, saves the key and requests fresh data.
     */
    private val periodClickListener = View.OnClickListener { view ->
        getCurrentSymbolModel() ?: return@OnClickListener
        // Re-selecting the current period does nothing while its data is loaded
        if (lastCheckedTimeView == view &&
            mBinding?.kChartWithToolsView?.kLineDatas?.isNotEmpty() == true
        ) {
            return@OnClickListener
        }

        lastCheckedTimeView = view
        resetPeriodTextColors()
        if (view is TextView) {
            view.setTextColor(ResUtils.getColor(R.color.color_ff6200))
        }

        klineKey = when (view) {
            mBinding?.oneMinute -> "1"
            mBinding?.fiveMinute -> "5"
            mBinding?.fiftyMinute -> "15"
            mBinding?.thirdtyMinute -> "30"
            mBinding?.oneHour -> "60"
            mBinding?.fourHour -> "240"
            mBinding?.oneDay -> "D"
            mBinding?.oneWeek -> "W"
            mBinding?.oneMonth -> "M"
            else -> klineKey
        }

        // The old bars are cleared before the request, so the chart never mixes candles from two
        // periods.
        mBinding?.kChartWithToolsView?.key = klineKey
        mBinding?.kChartWithToolsView?.kLineDatas?.clear()
        // Saved under this key and read back by loadKlineForKey, so the chosen period is restored
        // the next time the chart starts.
        KChartCacheSharePref.saveSymbol(this, "key_of_kline_chart", klineKey)
        mBinding?.kChartWithToolsView?.requestChartData(false)
    }

    /**
     * Runs once the chart has been laid out. At that point lastCheckedTimeView is still null, so
     * the repeat guard in the listener cannot skip this first load.
     */
    private fun loadKlineForKey() {
        getCurrentSymbolModel() ?: return
        val cachedKey = KChartCacheSharePref.getKey("key_of_kline_chart")
        if (!TextUtils.isEmpty(cachedKey)) {
            klineKey = cachedKey
        }
        val targetView = when (klineKey) {
            "1" -> mBinding?.oneMinute
            "5" -> mBinding?.fiveMinute
            "15" -> mBinding?.fiftyMinute
            "30" -> mBinding?.thirdtyMinute
            "60" -> mBinding?.oneHour
            "240" -> mBinding?.fourHour
            "D" -> mBinding?.oneDay
            "W" -> mBinding?.oneWeek
            "M" -> mBinding?.oneMonth
            else -> null
        }
        periodClickListener.onClick(targetView)
    }

    /**
     * Refuses a zero or negative trade id or volume without any message. Otherwise the presenter
     * sends the close and answers through closeChildOrderSuccess or closeChildOrderFailed.
     */
    private fun closeOrderIfValid(tradeID: Int, volume: Double) {
        if (tradeID <= 0 || volume <= 0.0) return
        mPresenter.closeOrder3(tradeID, volume)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buzz_detail
    }

    /**
     * Hands the presenter the bars already on the chart, which it receives for load-more requests.
     */
    fun getKLineDatas(): List<SymnbolKLineModel>? {
        return mBinding?.kChartWithToolsView?.kLineDatas
    }

    /**
     * Draws the bars the loader settled on.
     */
    override fun getSymbolKLineSuccess(lines: List<SymnbolKLineModel>) {
        mBinding?.kChartWithToolsView?.showChartData(lines, false)
    }

    /**
     * Lets the chart show its own load-failure state.
     */
    override fun getSymbolKLineFailure(throwable: Throwable?) {
        mBinding?.kChartWithToolsView?.onLoadFailed(throwable)
    }

    /**
     * Runs after the view is bound. It asks the presenter for account info, fills the order
     * fields, prepares the reusable tip view and wires back, open and close. If the socket is
     * already down, the reconnect banner shows at once.
     */
    override fun initData() {
        mPresenter.loadAccountInfo()
        bindOrderData()
        tipView = LayoutInflater.from(this).inflate(R.layout.layout_pop_from_top, null)
        tipTitleView = tipView?.findViewById(R.id.tv_tip_title)
        tipSubtitleView = tipView?.findViewById(R.id.tv_tip_subtitle)
        mBinding?.apply {
            tvTitleBack.setOnClickListener(this@BuzzLimitOrderDetailActivity)
            tvOpenOrder.setOnClickListener(this@BuzzLimitOrderDetailActivity)
            tvCloseOrder.setOnClickListener(this@BuzzLimitOrderDetailActivity)
        }

        if (!NewAppSocket.Manager.instance.isConnected) {
            showReconnectButton()
        }

        // Tapping the failed banner shows the spinner and asks the socket to reconnect. Later
        // socket events hide or re-show the banners.
        mBinding?.llTradeMainConnectFailedRoot?.setOnClickListener {
            showConnecting()
            NewAppSocket.Manager.instance.reconnectSocket()
        }
    }

    /**
     * Dispatches taps by view id. The stop-loss and take-profit ids are handled here alongside the
     * three buttons wired in initData.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title_back -> finish()

            R.id.tv_open_order -> {
                val orderModel = orderModel ?: return
                // Looks for a known symbol whose broker symbol name equals the order's standard
                // symbol. If one is found, it opens that symbol's detail tab; otherwise it opens
                // the trade screen. Both use the "15" period.
                val currentModel = dataManager.mt4Symbols.values.find {
                    orderModel.standardSymbol == it.brokeIdSymbolName
                }
                if (currentModel != null) {
                    ActivityRouterHelper.openSymbolDetailWithTab(
                        currentModel.brokeIdSymbolName,
                        orderModel.symbol,
                        "15", 1
                    )
                } else {
                    ActivityRouterHelper.openSymbolTrade(this, orderModel.symbol, "15")
                }
            }

            R.id.tv_take_profit_value,
            R.id.tv_stop_loss_value,
            -> {
                // Follower accounts may not edit levels. They get a system tip instead, and the
                // tip does not finish the screen unless a close or delete has already succeeded.
                if (AccountManager.isFollowerAccount()) {
                    val title = ResUtils.getString(R.string.system_tip)
                    val content = ResUtils.getString(R.string.system_content)
                    showResultTip(false, title, content)
                    return
                }

                val orderModel = orderModel ?: return
                if (typeOfPage == TYPE_OPEN_ORDER) {
                    openSlTpEditor(
                        21,
                        orderModel.symbol,
                        orderModel.buyText,
                        orderModel.openPrice,
                        "",
                        DoubleUtil.parseDouble(orderModel.tradeVolume)
                    )
                } else {
                    // The bean is stored here as well, and the editor is opened with request code
                    // 22 and the pending order's close price as its set price.
                    pendingCutChildBean = OrderModelCoverHelp.toBuzzCutChild(orderModel)
                    openSlTpEditor(
                        22,
                        orderModel.symbol,
                        orderModel.buyText,
                        "",
                        orderModel.closePrice,
                        DoubleUtil.parseDouble(orderModel.tradeVolume)
                    )
                }
            }

            // The button closes an open position or deletes a pending order. It is blocked for
            // follower accounts in the same way as level editing.
            R.id.tv_close_order -> {
                if (AccountManager.isFollowerAccount()) {
                    val title = ResUtils.getString(R.string.system_tip)
                    val content = ResUtils.getString(R.string.system_content)
                    showResultTip(false, title, content)
                    return
                }

                val orderModel = orderModel ?: return
                if (typeOfPage == TYPE_OPEN_ORDER) {
                    // With the quick-position setting on, the position closes at once with no
                    // popup.
                    if (SettingSharePrefernce.isQuickPosition(this)) {
                        closeOrderIfValid(
                            if (orderModel.orderNo.isNotEmpty()) parseToInt(orderModel.orderNo) else 0,
                            DoubleUtil.parseDouble(orderModel.tradeVolume),
                        )
                        return
                    }

                    quickClosePop = QuickClosePositionPop(this)
                    showQuickClosePop(orderModel)
                    return
                }

                // Any non-open page type goes to the delete confirmation.
                showCancelDialog(orderModel.tradeID, OrderModelCoverHelp.toBuzzCutChild(orderModel))
            }
        }
    }

    /**
     * Subscribes the socket price feed to this order's symbol only while the screen is visible.
     */
    override fun onResume() {
        super.onResume()
        orderModel?.let {
            NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(listOf<String>(it.symbol))
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing an empty list stops the symbol subscription while paused.
        NewAppSocket.Manager.instance.observer?.resumeOrderPriceSocket(ArrayList())
    }

    /**
     * Price ticks drive the pending-order view only. Buy orders show the ask and sell orders the
     * bid, with a trend arrow from the bid change, and the tick also updates the chart's latest
     * bar. The symbol lookup happens before the page-type and symbol checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PriceEventResponse) {
        val orderModel = orderModel ?: return
        val symbol = OnlineOrderDataManager.getInstance().getSymbolModel(orderModel.symbol)

        if (typeOfPage == TYPE_OPEN_ORDER) return
        if (orderModel.symbol != event.offersymb) return

        mBinding!!.tvLimitProfit.text = when {
            orderModel.buyText.contains(ResUtils.getString(R.string.buy_upper_case)) -> symbol.getASK()
            else -> symbol.getBID()
        }

        mBinding!!.tvLimitProfit.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            mBinding!!.tvLimitProfit.getPriceTrendDrawable(symbol.getBID_CHANGE()),
            null
        )

        mBinding!!.kChartWithToolsView.refreshChart(event, getSymbolDigits())
    }

    /**
     * Chart reset events apply on both page types, but only for the order's own symbol. An event
     * without a response is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ResetChartEvent) {
        event.response ?: return

        if (orderModel?.symbol != event.response.offersymb) return

        mBinding?.kChartWithToolsView?.refreshChart(event.response, getSymbolDigits())
    }

    /**
     * Signal events drive the open-position view only. They look up the position asset whose
     * tradeID matches this order; if none matches, the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignalEventResponse) {
        if (typeOfPage != TYPE_OPEN_ORDER) return

        val orderModel = orderModel ?: return

        val positionBean = event.newSocketSignalResponse?.asset?.positionAssets?.find {
            it.tradeID == orderModel.tradeID
        } ?: return

        // exChange must be computed before ask and bid are overwritten, because it compares the
        // new quote with the stored values.
        positionBean.quote?.let {
            orderModel.exChange = calcExChange(
                orderModel,
                positionBean,
                orderType
            )
            orderModel.ask = StringUtils.getStringByDigits(it.ask, orderModel.digits)
            orderModel.bid = StringUtils.getStringByDigits(it.bid, orderModel.digits)

            refreshPointAndPrice(
                orderModel,
                orderModel.buyText.contains(ResUtils.getString(R.string.buy_upper_case)),
                orderType
            )

            // The quote is repackaged as a price event so the chart can use the same refresh path
            // as plain price ticks.
            val newPriceEventResponse = PriceEventResponse().apply {
                ask = it.ask.toString()
                bid = it.bid.toString()
                offersymb = it.symbol
                lutime = it.time.toDouble()
            }
            mBinding!!.kChartWithToolsView.refreshChart(
                newPriceEventResponse,
                getSymbolDigits()
            )
        }

        // Profit is updated on every matching signal, even when the quote is missing. The value is
        // also stored on the model so the quick-close popup shows it when opened.
        val profitText = StringUtils.getStringByDigits(positionBean.profit, 2)
        mBinding!!.itemOrderProfit.text = StringUtils.getChangeAccountNetValueTextStyle(
            profitText,
            15,
            12,
            this,
            false,
            false,
        )

        val targetColor = OrderModelCoverHelp.getProfitColor(positionBean.profit)
        orderModel.originProfit = positionBean.profit
        mBinding?.itemOrderProfit?.setTextColor(targetColor)

        quickClosePop?.notifyProfit(
            profitText,
            orderModel.symbol,
            targetColor,
        )
    }

    /**
     * Gives the price change that sets the arrow direction, writes it into orderSymbol and returns
     * it. Buy orders compare ask when orderType is 2 and bid otherwise; sell orders are the
     * reverse. For example, a buy position with stored bid "1.1000" and a new bid of 1.1005 gives
     * 0.0005.
     */
    fun calcExChange(
        orderSymbol: CommonOrderDetailModel,
        assetsBean: NewSocketSignalResponse.AssetBean.PositionAssetsBean,
        orderType: Int,
    ): Double {
        if (orderSymbol.buyText.contains(ResUtils.getString(R.string.buy_upper_case))) {
            if (orderType == 2) {
                orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
            } else {
                orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
            }
        } else {
            if (orderType == 2) {
                orderSymbol.exChange = assetsBean.quote.bid - DoubleUtil.parseDouble(orderSymbol.bid)
            } else {
                orderSymbol.exChange = assetsBean.quote.ask - DoubleUtil.parseDouble(orderSymbol.ask)
            }
        }

        return orderSymbol.exChange
    }

    /**
     * A socket drop shows the reconnect banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        showReconnectButton()
    }

    /**
     * Once socket data has loaded again, both banners and the spinner are removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        hideConnecting()
    }

    /**
     * Shows the spinner whenever a reconnect is reported in progress, whatever started it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowSocketConnectingProgressEvent) {
        showConnecting()
    }

    /**
     * The spinner is stopped before the base class tears the view down.
     */
    override fun onDestroy() {
        hideConnecting()
        super.onDestroy()
    }

    /**
     * The presenter's order data callback. It applies the broker time zone when data is present,
     * then starts the chart, even for a null change.
     */
    override fun showOrderDataChange(orderDataChange: OrderDataChange?) {
        if (orderDataChange != null) {
            UserManager.setBrokerTimeZone(orderDataChange.timeZone.parseToInt())
        }

        initChart()
    }

    /**
     * Chart loader that retries through the presenter when too few bars come back.
     */
    inner class InitChartPresenter : KChartWithToolView.KChartPresenter {
        override fun loadChartData(
            selectSymbol: String?,
            key: String?,
            isLoadMore: Boolean,
            lastTimeList: MutableList<SymnbolKLineModel>,
        ) {
            mPresenter.loadKLineData(
                selectSymbol,
                key,
                isLoadMore,
                getKLineDatas(),
                chartLoadCount,
                lastTimeList,
            ) { lines ->
                when {
                    // Too few bars: load more, at most 6 times
                    lines.isEmpty() || lines.size < 15 -> {
                        // The counter spans the whole retry chain. For example, if a first call
                        // returns 10 bars, the counter becomes 1 and the loader asks again with
                        // isLoadMore true, passing those 10 bars on. On the seventh short result,
                        // whatever arrived is shown and the counter resets.
                        when (chartLoadCount < 6) {
                            true -> {
                                chartLoadCount++
                                loadChartData(
                                    selectSymbol,
                                    key,
                                    true,
                                    lines as? MutableList<SymnbolKLineModel> ?: ArrayList()
                                )
                            }

                            false -> {
                                chartLoadCount = 0
                                getSymbolKLineSuccess(lines)
                            }
                        }
                    }

                    else -> {
                        chartLoadCount = 0
                        getSymbolKLineSuccess(lines)
                    }
                }
            }
        }
    }

    /**
     * Answers an SL/TP change on an open position. On success, only levels above zero appear in
     * the toast and on the labels. When success is false, a network-failure tip is shown instead.
     * RESULT_OK is set in every case, even with no order model.
     */
    override fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double) {
        orderModel?.let { orderModel ->
            if (success) {
                val title = ResUtils.getString(R.string.set_success)
                val content = SpanUtils()
                    .append(orderModel.symbol)
                    .append(if (sl > 0) "  ${ResUtils.getString(R.string.sl_upper_case)} ${StringUtils.getStringByDigits(sl, orderModel.digits)}" else "")
                    .append(if (tp > 0) "  ${ResUtils.getString(R.string.tp_upper_case)} ${StringUtils.getStringByDigits(tp, orderModel.digits)}" else "")
                    .create()
                    .toString()
                updatePriceLabels(sl, tp)
                showResultTip(true, title, content)
            } else {
                val title = ResUtils.getString(R.string.setting_fail)
                val content = ResUtils.getString(R.string.network_not_connect)
                showResultTip(false, title, content)
            }
        }
        setResult(Activity.RESULT_OK)
    }

    /**
     * The server's message is shown through valueOrUnknownError.
     */
    override fun setBuzzCutOrderSlTpFailed(msg: String) {
        val title = ResUtils.getString(R.string.setting_fail)
        val content = OnlineOrderPopupWindow.valueOrUnknownError(msg)
        showResultTip(false, title, content)
    }

    /**
     * Answers an SL/TP change on a pending order. The toast text matches
     * setBuzzCutOrderSlTpSuccess, but RESULT_OK is set only when both the title and the content
     * are non-empty.
     */
    override fun modifyPendingOrderSlTpSuccess(
        success: Boolean,
        sl: Double,
        tp: Double
    ) {
        val orderModel = orderModel ?: return

        var tipContent: CharSequence = ""
        var tipTitle: CharSequence = ""

        if (success) {
            val title = orderModel.symbol
            tipTitle = ResUtils.getString(R.string.set_success)
            tipContent = SpanUtils()
                .append(title)
                .append(if (sl > 0) "  ${ResUtils.getString(R.string.sl_upper_case)} ${StringUtils.getStringByDigits(sl, orderModel.digits)}" else "")
                .append(if (tp > 0) "  ${ResUtils.getString(R.string.tp_upper_case)} ${StringUtils.getStringByDigits(tp, orderModel.digits)}" else "")
                .create()
                .toString()

            updatePriceLabels(sl, tp)
            showResultTip(true, tipTitle, tipContent)
        } else {
            tipTitle = ResUtils.getString(R.string.setting_fail)
            tipContent = ResUtils.getString(R.string.network_not_connect)

            showResultTip(false, tipTitle, tipContent)
        }

        if (tipTitle.isNotEmpty() && tipContent.isNotEmpty()) {
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Shows the failure message for a pending-order SL/TP change.
     */
    override fun modifyPendingOrderSlTpFailed(msg: String) {
        val title = ResUtils.getString(R.string.setting_fail)
        val content = OnlineOrderPopupWindow.valueOrUnknownError(msg)
        showResultTip(false, title, content)
    }

    /**
     * The flag is set before the null check, so even without an order model the next tip would
     * finish the screen. The profit text is built from the stored order, not from the server's
     * reply.
     */
    override fun closeChildOrderSuccess(code: Int, rcmd: Int) {
        shouldFinishOnSuccess = true
        val orderModel = orderModel ?: return
        val profit = StringUtils.getChangeAccountNetValueTextStyle(
            orderModel.profit.toString(),
            15,
            12,
            this,
            false,
            false,
        )
        showCloseSuccess(
            profit,
            orderModel.profitColor,
            orderModel.buyText,
            formatVolume(DoubleUtil.parseDouble(orderModel.tradeVolume)).toString(),
            orderModel.symbol,
            orderModel.range,
        )
    }

    /**
     * Resetting the flag keeps the screen open after a failed close.
     */
    override fun closeChildOrderFailed(msg: String) {
        shouldFinishOnSuccess = false
        val title = ResUtils.getString(R.string.online_transaction_close_fail)
        val content = OnlineOrderPopupWindow.valueOrUnknownError(msg)
        showResultTip(false, title, content)
    }

    /**
     * Uses the bean stored by showCancelDialog to describe the deleted order, then finishes the
     * screen through the tip and clears the bean.
     */
    override fun cancelPendingSuccess(code: Int, rcmd: Int) {
        pendingCutChildBean?.let {
            val cutBean = it
            val content = SpanUtils()
                .append(cutBean.buyText ?: "")
                .append("  ")
                .append(cutBean.symbol ?: "")
                .append("  ")
                .append(cutBean.number ?: "")
                .append("  ")
                .append(cutBean.range ?: "")
                .create()
                .toString()

            val title = ResUtils.getString(R.string.already_delete)
            shouldFinishOnSuccess = true
            showResultTip(true, title, content)
            setResult(Activity.RESULT_OK)
            pendingCutChildBean = null
        }
    }

    /**
     * Resetting the flag keeps the screen open after a failed delete.
     */
    override fun cancelPendingFailed(msg: String) {
        shouldFinishOnSuccess = false
        val title = ResUtils.getString(R.string.delete_fail)
        val content = OnlineOrderPopupWindow.valueOrUnknownError(msg)

        showResultTip(false, title, content)
    }

    /**
     * Turns the quick-position setting on. From then on, close taps on an open position skip the
     * popup and close at once.
     */
    override fun disableFastCloseSuccess() {
        SettingSharePrefernce.setQuickPosition(this, true)
    }

    /**
     * Receives the SL/TP editor result. Only RESULT_OK with code 21 or 22 is acted on. The new
     * levels arrive as strings under "STOP LOSS" and "TAKE PROFIT" and are parsed with DoubleUtil.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            val newStopLoss = data?.extras?.getString("STOP LOSS", "")
            val newTakeProfit = data?.extras?.getString("TAKE PROFIT", "")
            orderModel?.let {
                mPresenter.updateOrderSlTp(
                    it.tradeID,
                    DoubleUtil.parseDouble(newStopLoss),
                    DoubleUtil.parseDouble(newTakeProfit),
                )
            }
        } else if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
            val newStopLoss = data?.extras?.getString("STOP LOSS", "")
            val newTakeProfit = data?.extras?.getString("TAKE PROFIT", "")
            orderModel?.let {
                // A pending order is modified with its close price rounded to the symbol's digits,
                // and with the trade id from its tradePositionOrder rather than the top-level
                // tradeID.
                mPresenter.modifyPendingOrder2(
                    DoubleUtil.parseDouble(
                        StringUtils.getStringByDigits(
                            it.closePrice,
                            it.digits,
                        )
                    ),
                    it.tradePositionOrder.tradeID,
                    DoubleUtil.parseDouble(newStopLoss),
                    DoubleUtil.parseDouble(newTakeProfit),
                )
            }
        }
    }

    /**
     * Values for typeOfPage. Only TYPE_OPEN_ORDER is compared anywhere in this class.
     */
    companion object {
        const val TYPE_OPEN_ORDER = 101
        const val TYPE_PENDING_ORDER = 102
    }
}
