/*
 * Drives a market-order screen for one symbol and side. It shows the live quote and spread, holds
 * the lot size the user types, and sends an open-position order through the presenter. initData
 * fills the quote, restores the last lot saved for the symbol and wires the listeners. After that,
 * price pushes arriving over EventBus call refreshPrices, and each edit of the volume field reruns
 * the volume check that gates the confirm button. Confirming passes a first-trade agreement
 * screen, then submits either at once or through a confirmation popup, and the presenter answers
 * through orderSuccess or orderError, which show a top toast and, after success, close the host
 * after a delay.
 */
package com.solvator.componenttrade.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.databinding.LayoutMarketTransactionBinding
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.calculation.checkVolume
import com.solvator.basiclib.expand.calculation.formatSpread
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.applyPriceTrend
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.update.UpdateManager
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.popupwindow.QuickOpenPositionPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment
import com.solvator.componenttrade.ui.activity.TradeAgreementActivity
import com.solvator.componenttrade.ui.presenter.MarketTransactionPresenter
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/trade/fragment/market_transaction", name = "市价成交Fragment")
class MarketTransactionFragment :
    MFragment<MarketTransactionPresenter, LayoutMarketTransactionBinding>(),
    MarketTransactionPresenter.View,
    TextWatcher {

    companion object {

        /**
         * Request code for the stop-loss/take-profit editor; onActivityResult matches on it to
         * copy the returned levels into the two fields.
         */
        const val REQUEST_CODE_SL_TP = 34
        const val MT4_MOBILE_TRADING_URL = "https://www.metatrader4.com/zh/mobile-trading"

        fun newInstance(symbolName: String, type: Int): MarketTransactionFragment {
            return MarketTransactionFragment().apply {
                val args = Bundle()
                args.putString("symbolName", symbolName)
                args.putInt("type", type)
                this.arguments = args
            }
        }
    }

    /**
     * A new popup is stored here each time the confirmation popup is shown; while it is non-null,
     * refreshPrices pushes every new open price into it.
     */
    private var mQuickOpenPositionPop: QuickOpenPositionPop? = null
    /**
     * Set by orderSuccess and cleared by orderError; showOrderResult reads it to decide whether to
     * close the host after the toast.
     */
    private var hasSubmitSuccess = false
    /**
     * Top toast layout, inflated once in initData and reused for every order result; title and
     * subTitle point into it and stay null until initData runs.
     */
    private var mToastView: View? = null
    private var title: TextView? = null
    private var subTitle: TextView? = null

    @JvmField
    @Autowired
    var symbolName = ""

    /**
     * 类型  1  sell 0 buy
     */
    @JvmField
    @Autowired
    var type = 1

    /**
     * Label and background default to the sell side; initData replaces both from type, so they
     * match a buy order only after initData.
     */
    private var orderType: String = ResUtils.getString(R.string.sell_upper_case)
    private var btnBg: Drawable = ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)
    private val mOnlineOrderDataManager: OnlineOrderDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    override fun initData() {
        // 底部 Meta Trade
        binding?.tvGoMetatrade?.text = SpanUtils().append(ResUtils.getString(com.solvator.basiclib.R.string.meta_trade_subtitle))
            .append(" MT4").setForegroundColor(ResUtils.getColor2(R.color.color_FF7241)).create()
        orderType = if (type == 1) ResUtils.getString(R.string.sell_upper_case) else ResUtils.getString(R.string.buy_upper_case)
        btnBg = if (type == 1) ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25) else ResUtils.getDrawable(R.drawable.seletor_1fbb95_25)
        mToastView = LayoutInflater.from(context)
            .inflate(R.layout.layout_pop_from_top, null)
        title = mToastView?.findViewById(R.id.tv_tip_title)
        subTitle = mToastView?.findViewById(R.id.tv_tip_subtitle)
        refreshPrices()
        val symbolModel: BaseSymbolModel = OnlineOrderDataManager.getInstance().getBaseSymbolModelFromName(symbolName)
        setDefaultVolume(symbolModel)
        // These run before initListeners attaches the text watcher, so setting the restored lot
        // does not vibrate or go through onTextChanged; the button is refreshed explicitly
        // instead.
        updateConfirmButton()
        initListeners()
    }

    /**
     * Reads the last lot saved by confirmOrder for this symbol, floored at the larger of the
     * symbol's minimum and step, or at 0.01 for other model types. Example: minNum 0.01 and
     * stepNum 0.1 give a floor of 0.1, so a saved 0.05 returns 0.1 while a saved 0.5 returns 0.5.
     * With nothing saved, the floor itself is parsed back.
     */
    private fun getLastLot(symbolModel: BaseSymbolModel): Double {
        val minDefault = when (symbolModel) {
            is Symbol -> max(symbolModel.minNum, symbolModel.stepNum)
            is MT4Symbol -> max(symbolModel.minNum, symbolModel.stepNum)
            else -> 0.01
        }
        val lastLot = DoubleUtil.parseDouble(SPUtils.getInstance().getString("FM_SYMBOL_VOLUME_$symbolName", minDefault.toString()))
        return if (lastLot < minDefault) {
            minDefault
        } else lastLot
    }

    /**
     * Looks the symbol up in the broker-specific map of the shared data manager. When it is absent
     * this shows a toast and returns null, and because hasOrderError calls it, an unknown symbol
     * toasts on every volume edit and button refresh.
     */
    private fun getCurrentSymbol(): BaseSymbolModel? {
        val symbolModel =
            if (UserManager.isFourthBroker) getOnlineOrderDataManager().getFourthBrokerSymbolMap()[symbolName] else getOnlineOrderDataManager().getSymbolMap()[symbolName]

        if (symbolModel == null) {
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        }
        return symbolModel
    }

    private fun initListeners() {
        // The switch only vibrates and toggles the visibility of the extra group; it does not
        // change the order that is sent.
        binding?.switchTransactionMethod?.setOnCheckedChangeListener { _, isChecked ->
            VibratorUtil.Vibrate(context, 20)
            binding?.groupOfMeta4?.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding?.etTradingVolumn?.addTextChangedListener(this)
        // Confirm does nothing unless the user is at a common broker. For a trader on a MAM
        // account the product list is reloaded first, and confirmOrder runs from its callback.
        binding?.tvConfirm?.setOnClickWithInterval {
            if (UserManager.isCommonBroker()) {
                KeyboardUtils.hideSoftInput(context)
                if (UserManager.isMam && UserManager.isTrader()) {
                    checkCanConfirmOrder()
                } else {
                    confirmOrder()
                }
            }
        }
        binding?.tvStopLossValue?.setOnClickWithInterval {
            clickDoSettingStopLossOrTakeProfit()
        }
        binding?.tvTakeProfitValue?.setOnClickWithInterval {
            clickDoSettingStopLossOrTakeProfit()
        }
        binding?.tvGoMetatrade?.setOnClickWithInterval {
            UpdateManager.openUrl(context, MT4_MOBILE_TRADING_URL)
        }
    }

    /**
     * Opens the stop-loss/take-profit editor seeded with the shown price, the current field texts
     * and the parsed volume; the result comes back to onActivityResult under REQUEST_CODE_SL_TP.
     */
    private fun clickDoSettingStopLossOrTakeProfit() {
        val model = SlTpViewModel()
        model.openPrice = DoubleUtil.parseDouble(binding?.tvNowPrice?.text.toString())
        model.symbolName = symbolName
        model.stopLoss = binding?.tvStopLossValue?.text.toString()
        model.takeProfit = binding?.tvTakeProfitValue?.text.toString()
        model.volume = DoubleUtil.parseDouble(binding?.etTradingVolumn?.text.toString())
        model.orderType = type
        model.typeOfPage = 27
        model.innerBean = null
        ActivityRouterHelper.openProfitAndLoss(
            context,
            REQUEST_CODE_SL_TP,
            model
        )
    }

    /**
     * Enables confirm only when the volume text is non-empty, parses above zero and checkVolume
     * reports no message; otherwise the button is dimmed to 0.2 alpha and disabled. The label
     * always shows the side followed by the volume formatted to two decimals.
     */
    @SuppressLint("SetTextI18n")
    private fun updateConfirmButton() {
        binding?.tvConfirm?.apply {
            background = btnBg
            val amount = binding?.etTradingVolumn?.text.toString()
            val amount_value = DoubleUtil.parseDouble(amount)
            if (amount.isNotEmpty() && amount_value > 0) {
                if (hasOrderError()) {
                    alpha = 0.2f
                    isEnabled = false
                } else {
                    alpha = 1f
                    isEnabled = true
                }
            } else {
                alpha = 0.2f
                isEnabled = false
            }
            binding?.tvConfirm?.text = "$orderType ${DoubleUtil.formatDecimal(amount_value, 2)}"
        }
    }

    /**
     * Used by the socket events. It sets enabled and alpha directly without the volume check, so a
     * later updateConfirmButton can override the result.
     */
    private fun setConfirmEnabled(isEnabled: Boolean) {
        binding?.tvConfirm?.apply {
            alpha = if (isEnabled) 1f else 0.2f
            this.isEnabled = isEnabled
        }
    }

    /**
     * Reads the current quote from the data manager on every call; it is called from initData and
     * for each matching price push.
     */
    private fun refreshPrices() {
        val bean = OnlineOrderDataManager.getInstance().getBaseSymbolModelFromName(symbolName)
        // Sell shows the bid and buy shows the ask. The trend arrow uses the change field of the
        // same side.
        binding?.tvNowPrice?.text = if (type == 1) bean.bid else bean.ask
        val large = if (type == 1) bean.getBID_CHANGE() else bean.getASK_CHANGE()
        binding?.tvNowPrice?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            binding?.tvNowPrice?.applyPriceTrend(null, large),
            null
        )
        // 价差Value
        updateProfit(symbolName)
        // 更新 一键开仓 价格
        if (mQuickOpenPositionPop != null) {
            mQuickOpenPositionPop?.notifyOpenPrice(if (type == 1) bean.bid else bean.ask)
        }
    }

    /**
     * 显示提示
     */
    private fun showOrderResult(isSuccess: Boolean, mTitle: CharSequence, mSubTitle: CharSequence) {
        // Plays a success or failure sound, then fills and shows the shared toast view; before
        // initData the title and subtitle views are null and their texts are skipped.
        ActivityTools.playSound(context, if (isSuccess) R.raw.do_success else R.raw.do_failed)
        title?.text = mTitle
        subTitle?.text = mSubTitle
        CustomToastUtils.setGravity(
            Gravity.TOP,
            0,
            0,
            R.style.TopDialogAnimation,
            true
        )
        CustomToastUtils.showCustomShortView(mToastView)

        // 下单成功后延迟关闭页面
        if (hasSubmitSuccess) {
            // Runs only after a successful order: it waits 500 ms and then finishes the host on
            // the main thread.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers<Long>())
                .subscribe {
                    context?.finish()
                }
        }
    }

    private fun confirmOrder() {
        val currentSymbol = getCurrentSymbol()
        // Volume is fixed to two decimals, while the stop-loss and take-profit levels use the
        // symbol's digits, with 2 as the fallback when the symbol is not found; empty fields
        // become 0.0.
        val mVolume = roundToDigits(binding?.etTradingVolumn?.text.toString(), 2)
        val mStopLoss = roundToDigits(binding?.tvStopLossValue?.text.toString(), currentSymbol?.digits ?: 2)
        val mTakeProfit = roundToDigits(binding?.tvTakeProfitValue?.text.toString(), currentSymbol?.digits ?: 2)

        // When the volume check fails, nothing is saved and no order is sent.
        if (hasOrderError()) {
            return
        }

        // 记住最后一次下单数量
        SPUtils.getInstance().put("FM_SYMBOL_VOLUME_$symbolName", mVolume.toString())

        // 第一次操作要做一次协议处理
        if (!SPUtils.getInstance().getBoolean("have_traded")) {
            // The first order is diverted to the agreement screen and not sent. Once that screen
            // returns RESULT_OK, onActivityResult sets have_traded, and the user must tap confirm
            // again.
            TradeAgreementActivity.start(context, TradeAgreementActivity.REQUEST_CODE)
            return
        }

        // 已开启快速下单则直接下单，否则弹框确认
        if (SettingSharePrefernce.isQuickTakeOrder(context)) {
            // The pending-order item is set before submitTrade in both paths, with buy meaning
            // type 0 and 5 digits used when the symbol is missing.
            OnlineOrderPopupWindow.setPendingOrderItem(
                currentSymbol?.symbolName ?: "",
                currentSymbol?.chineseName,
                mVolume,
                type == 0,
                currentSymbol?.digits ?: 5
            )
            submitTrade(this, currentSymbol, mVolume, mStopLoss, mTakeProfit)
        } else {
            // A new popup is built on each confirm. It shows the side, symbol, volume and the
            // price currently on screen, and only its confirm callback sends the order.
            mQuickOpenPositionPop = QuickOpenPositionPop(context)
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .asCustom(
                    mQuickOpenPositionPop
                        ?.setTypeValue(type)
                        ?.setSymbolName(symbolName)
                        ?.setTradeVolume(mVolume.toString())?.setOpenPrice(binding?.tvNowPrice?.text.toString())
                        ?.setOnItemChildClickListener_2(object :
                            QuickOpenPositionPop.OnItemChildClickListener {
                            override fun onConfirmClickListener(buttonView: CompoundButton?) {
                                mQuickOpenPositionPop?.dismiss()
                                OnlineOrderPopupWindow.setPendingOrderItem(
                                    symbolName, currentSymbol?.chineseName,
                                    mVolume, type == 0, currentSymbol?.digits ?: 5
                                )
                                submitTrade(this@MarketTransactionFragment, currentSymbol, mVolume, mStopLoss, mTakeProfit)
                                // 如果checkState='true':记住不在提醒。  请求enableFastOpen()接口
                                if (buttonView?.isChecked == true) {
                                    // A ticked popup checkbox asks the presenter to enable fast
                                    // open; enableFastOpenSuccess then stores the quick-order
                                    // setting, so later confirms skip the popup.
                                    presenter.enableFastOpen2()
                                }
                            }

                            override fun onCheckedChanged() {
                                VibratorUtil.Vibrate(context, 20)
                            }
                        })
                ).show()
        }
    }

    /**
     * Takes the fragment explicitly so the popup's anonymous listener can call it; the buy flag is
     * derived from type being 0.
     */
    private fun submitTrade(
        fragment: MarketTransactionFragment,
        currentSymbol: BaseSymbolModel?,
        mVolume: Double,
        mStopLoss: Double,
        mTakeProfit: Double
    ) {
        fragment.presenter.placeOpenOrder(
            currentSymbol,
            fragment.type == 0,
            mVolume,
            mStopLoss,
            mTakeProfit
        )
    }

    private fun checkCanConfirmOrder() {
        presenter.loadProducts {
            confirmOrder()
        }
    }

    /**
     * Returns true when checkVolume gives a non-empty message for the parsed field volume against
     * the current symbol, which may be null.
     */
    private fun hasOrderError(): Boolean {
        val volume = DoubleUtil.parseDouble(binding?.etTradingVolumn?.text.toString())
        val result = checkVolume(getCurrentSymbol(), volume)
        return !TextUtils.isEmpty(result)
    }

    private fun getOnlineOrderDataManager(): OnlineOrderDataManager {
        return mOnlineOrderDataManager
    }

    /**
     * Returns 0.0 for empty text; otherwise it parses the text, formats it to the given digits and
     * parses it back, so any input leaves with at most that many decimals.
     */
    private fun roundToDigits(values: String, digits: Int): Double {
        return if (values.isEmpty()) 0.0 else parseToDouble(StringUtils.getStringByDigits(DoubleUtil.parseDouble(values), digits))
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_market_transaction
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun loadData() {
    }

    /**
     * Hiding the page resets the order-price subscription to an empty list. tryLazyLoad restores
     * it with this symbol when the page loads, and skips that when no symbol was given.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        NewAppSocket.Manager.instance.observer?.apply {
            resumeOrderPriceSocket(
                ArrayList()
            )
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        if (symbolName.isNotEmpty()) {
            NewAppSocket.Manager.instance.observer?.apply {
                resumeOrderPriceSocket(
                    arrayListOf(symbolName)
                )
            }
        }
    }

    /**
     * 修改止盈 + 止损  回调函数
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A zero, negative or unparsable level clears its field, while positive levels are
        // formatted to the symbol's digits; confirmOrder later reads these texts back.
        if (requestCode == REQUEST_CODE_SL_TP && resultCode == Activity.RESULT_OK) {
            val mStopLossStr: String? = data?.extras?.getString("STOP LOSS", "")
            val mStopLoss = DoubleUtil.parseDouble(mStopLossStr)
            val mTakeProfitStr: String? = data?.extras?.getString("TAKE PROFIT", "")
            val mTakeProfit = DoubleUtil.parseDouble(mTakeProfitStr)
            if (mStopLoss > 0) {
                binding?.tvStopLossValue?.text = StringUtils.getStringByDigits(mStopLoss, OrderModelCoverHelp.getSymbolDigits(symbolName))
            } else {
                binding?.tvStopLossValue?.text = ""
            }
            if (mTakeProfit > 0) {
                binding?.tvTakeProfitValue?.text = StringUtils.getStringByDigits(mTakeProfit, OrderModelCoverHelp.getSymbolDigits(symbolName))
            } else {
                binding?.tvTakeProfitValue?.text = ""
            }
        } else if (requestCode == TradeAgreementActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Marks the agreement as accepted, so confirmOrder stops diverting to it.
            SPUtils.getInstance().put("have_traded", true)
        }
    }

    /**
     * 接收到行情推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Pushes for other symbols are ignored. Delivery is on the main thread, so views can be
        // updated directly.
        if (symbolName != response.offersymb) {
            return
        }
        refreshPrices()
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    @SuppressLint("SetTextI18n")
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        VibratorUtil.Vibrate(context, 20)
        // Non-empty input goes through editTextRegex on the volume field, and empty input dims
        // confirm; updateConfirmButton then recomputes the state in both cases.
        if (!s.isEmpty()) {
            NumberTransKUtils.editTextRegex(s, binding?.etTradingVolumn)
        } else {
            binding?.tvConfirm?.alpha = 0.2f
            binding?.tvConfirm?.isEnabled = false
        }
        updateConfirmButton()
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun enableFastOpenSuccess() {
        // Persists quick ordering, so confirmOrder submits without the popup from now on.
        SettingSharePrefernce.setQuickTakeOrder(context, true)
    }

    override fun enableFastOpenFailed() {
    }

    /**
     * The success flag is set even when bean is null, but then no toast is shown and the host
     * stays open. Otherwise the title reads open, and the subtitle shows the side, comma-formatted
     * lots, symbol and open price at the order's digits.
     */
    override fun orderSuccess(bean: OrderPositionResponse.TradePositionOrder?) {
        hasSubmitSuccess = true
        if (bean != null) {
            val s = SpanUtils()
                .append(ResUtils.getString(R.string.open_upper_case)).setForegroundColor(ResUtils.getColor2(R.color.color_333333)).setFontSize(15, true)
                .setBold().create()
            val secondString = SpanUtils()
                .append(
                    if (bean.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value)
                        ResUtils.getString(R.string.buy_upper_case) else ResUtils.getString(R.string.sell_upper_case)
                )
                .setForegroundColor(ResUtils.getColor2(R.color.color_666666))
                .append("  ")
                .append("${DoubleUtil.setCommaDouble(bean.volume)} Lots")
                .setForegroundColor(ResUtils.getColor2(R.color.color_666666))
                .append("  ")
                .append(bean.symbol)
                .append("  ")
                .append("@${StringUtils.getStringByDigits(bean.openPrice, bean.digits)}")
                .setForegroundColor(ResUtils.getColor2(R.color.color_666666))
                .create()

            showOrderResult(true, s, secondString)
        }
    }

    override fun orderError(content: String) {
        // Cleared so that showOrderResult shows the failure without closing the page.
        hasSubmitSuccess = false
        val title = ResUtils.getString(R.string.open_position_failed)
        showOrderResult(false, title, content)
    }

    /**
     * Only writes the formatted spread of the given symbol; nothing here computes profit.
     */
    private fun updateProfit(selectSymbol: String) {
        val product = OnlineOrderDataManager.getInstance().getBaseSymbolModelFromName(selectSymbol)
        binding?.tvSpreadValue?.text = formatSpread(product)
    }

    /**
     * 设置默认手数
     */
    private fun setDefaultVolume(symbolModel: BaseSymbolModel) {
        // The restored lot is shown to two decimals, with the cursor placed after its last
        // character.
        val lot = DoubleUtil.formatDecimal(getLastLot(symbolModel), 2)
        binding?.etTradingVolumn?.setText(lot)
        binding?.etTradingVolumn?.setSelection(lot.length)
    }

    /**
     * Confirm is enabled when the socket finishes loading data and disabled on disconnect; both
     * handlers bypass the volume check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        setConfirmEnabled(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        setConfirmEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
