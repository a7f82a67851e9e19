/*
 * Lets the user place a pending order for one symbol and side, chosen by orderModelName and
 * orderModelType (0 is buy and 1 is sell). Edits to the volume and price fields, socket price
 * events and connection events all lead to refreshButtonState. That method enables the confirm
 * button and labels it by comparing the entered price with the shown current price, plus or minus
 * the symbol's stops distance. Confirming reads the fields, checks the volume, saves it for next
 * time and hands the order to the presenter. The presenter's success or error callback shows a top
 * popup and, on success, closes the activity. Stop loss and take profit come back from a separate
 * editor through onActivityResult, and initData must run first because it inflates the popup and
 * attaches the listeners.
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
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.databinding.LayoutLimitTransactionBinding
import com.solvator.basiclib.event.SocketLoadDataSucccessEvent
import com.solvator.basiclib.event.SocketOnDisconnectEvent
import com.solvator.basiclib.expand.calculation.checkVolume
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.applyPriceTrend
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setOnSingleClickListener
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

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 市场交易限价成交fragment
 */
@Route(name = "限价成交Fragment", path = "/trade/fragment/limit_transaction")
class LimitTransactionFragment : MFragment<MarketTransactionPresenter, LayoutLimitTransactionBinding>(),
    MarketTransactionPresenter.View {

    companion object {
        /**
         * Builds the fragment with arguments under "symbolName" and "type", the same keys the
         * generated autowired injector copies into orderModelName and orderModelType.
         */
        fun createInstance(symbolName: String, type: Int): LimitTransactionFragment {
            val fragment = LimitTransactionFragment()
            val args = Bundle()
            args.putString("symbolName", symbolName)
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Request code for the stop loss and take profit editor; onActivityResult matches on it to
         * read the returned values.
         */
        const val REQUEST_SL_TP = 35
    }

    /**
     * Symbol key used to look up the symbol model, to filter price events and to build the
     * saved-volume preference key; when empty, tryLazyLoad subscribes to no prices.
     */
    @Autowired(name = "symbolName")
    @JvmField
    var orderModelName: String = ""

    /**
     * Order side: 0 is buy and 1 is sell. It picks BID or ASK, the label texts and the confirm
     * background.
     */
    @Autowired(name = "type")
    @JvmField
    var orderModelType = 1

    private var titleTv: TextView? = null
    private var subTitleTv: TextView? = null
    private var popupView: View? = null
    /**
     * Side word shown on the confirm button; it starts as the sell text and initData resets it
     * from orderModelType.
     */
    private var orderText: String = ResUtils.getString(R.string.sell_upper_case)
    /**
     * Confirm background, reapplied on each refreshButtonState; initData replaces it with the
     * drawable for the current side.
     */
    private var tvConfirmBg: Drawable = ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)
    private val orderModelDataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }
    /**
     * Puts the default volume into the volume field with two decimals and moves the cursor to the
     * end. It runs in initData before the listeners are attached, so the text watcher does not
     * fire for it.
     */
    private fun fillLastLot(symbol: BaseSymbolModel?) {
        val text = DoubleUtil.formatDecimal(getLastLot(symbol), 2)
        binding?.etTradingVolume?.setText(text)
        binding?.etTradingVolume?.setSelection(text.toString().length)
    }

    /**
     * 检查是否可以下单
     */
    private fun checkCanConfirmOrder() {
        // For MAM traders the product list is reloaded first, and submitOrder runs only from that
        // callback.
        presenter.loadProducts { submitOrder() }
    }

    /**
     * Returns true when checkVolume reports an error for the entered volume; callers treat true as
     * a reason to block the order.
     */
    private fun canCalculateProfit(): Boolean {
        val string = binding?.etTradingVolume?.text?.toString()
        val volume = DoubleUtil.parseDouble(string)
        val error = checkVolume(getSymbolModel(), volume)
        return !TextUtils.isEmpty(error)
    }

    /**
     * Chooses the button label by comparing pendingPrice with currentPrice ± stops distance.
     * Example: digits 5 and stops level 30 give 0.0003, so at 1.10000 a price of 1.09950 (≤
     * 1.09970) is a buy limit or sell stop, and 1.10050 (≥ 1.10030) is a buy stop or sell limit.
     * Any type other than 0 counts as sell here.
     */
    @SuppressLint("SetTextI18n")
    private fun getOrderLabel(pendingPrice: Double, currentPrice: Double): String {
        val symbolModel = getSymbolModel()
        val orderLabel: String
        if (symbolModel is Symbol) {
            val stopsDistance =
                getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
            if (pendingPrice <= currentPrice - stopsDistance) {
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0)
                        R.string.buy_limit_string
                    else
                        R.string.sell_stop_string
                )
            } else if (pendingPrice >= currentPrice + stopsDistance) {
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0)
                        R.string.buy_stop_string
                    else
                        R.string.sell_limit_string
                )
            } else {
                // A price inside the band is neither limit nor stop, so confirm is disabled here
                // even if refreshButtonState just enabled it.
                binding?.tvConfirm?.alpha = 0.2F
                binding?.tvConfirm?.isEnabled = false
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0)
                        R.string.buy_upper_case
                    else
                        R.string.sell_upper_case
                )
            }
        } else if (symbolModel is MT4Symbol) {
            val stopsDistance =
                getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
            if (pendingPrice <= currentPrice - stopsDistance) {
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0) R.string.buy_limit_string else R.string.sell_stop_string
                )
            } else if (pendingPrice >= currentPrice + stopsDistance) {
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0) R.string.buy_stop_string else R.string.sell_limit_string
                )
            } else {
                binding?.tvConfirm?.alpha = 0.2F
                binding?.tvConfirm?.isEnabled = false
                orderLabel = ResUtils.getString(
                    if (orderModelType == 0)
                        R.string.buy_upper_case
                    else
                        R.string.sell_upper_case
                )
            }
        } else {
            // A null or other symbol model has no stops level to compare against, so confirm stays
            // disabled.
            binding?.tvConfirm?.alpha = 0.2F
            binding?.tvConfirm?.isEnabled = false
            orderLabel = ResUtils.getString(
                if (orderModelType == 0) R.string.buy_upper_case else R.string.sell_upper_case
            )
        }
        return orderLabel
    }

    /**
     * 获取键盘输入框表示的数字并根据品种的小数位数截取好并返回
     */
    private fun parseToDigitDouble(values: String, digits: Int): Double {
        // Empty text gives 0.0, so an empty stop loss or take profit field is sent as 0. Otherwise
        // the text is parsed, written with `digits` decimals by StringUtils.getStringByDigits and
        // parsed again.
        return if (values.isEmpty()) {
            0.0
        } else parseToDouble(
            StringUtils.getStringByDigits(DoubleUtil.parseDouble(values), digits)
        )

    }

    /**
     * 获取默认的交易手数
     */
    private fun getLastLot(symbol: BaseSymbolModel?): Double {
        // The default lot is the larger of minNum and stepNum; for example, minNum 0.01 and
        // stepNum 0.1 give 0.1. Unknown symbol types use 0.01.
        val lastLotNum: Double = when (symbol) {
            is Symbol -> {
                val symbolLocal = symbol as Symbol
                Math.max(symbolLocal.minNum, symbolLocal.stepNum)
            }
            is MT4Symbol -> {
                val mt4Symbol = symbol as MT4Symbol
                Math.max(mt4Symbol.minNum, mt4Symbol.stepNum)
            }
            else -> 0.01
        }
        // Reads the last volume that submitOrder saved under "FM_SYMBOL_VOLUME_" plus the symbol
        // name. When nothing is saved the default string is returned, so it parses back to
        // lastLotNum.
        val historyLot = DoubleUtil.parseDouble(
            SPUtils.getInstance().getString("FM_SYMBOL_VOLUME_" + orderModelName, lastLotNum.toString())
        )
        // The result never goes below the default: a saved 0.05 against a default of 0.1 returns
        // 0.1, and a saved 0.5 returns 0.5.
        return if (historyLot < lastLotNum) lastLotNum else historyLot
    }

    /**
     * 获取品种交易数据属性
     */
    private fun getStopsDistance(symbolStopsLevel: Int, symbolDigits: Int): Double {
        // Converts a stops level in points to a price distance: 30 points at 5 digits is 30 × 10⁻⁵
        // = 0.0003, and a zero level gives 0.0.
        return symbolStopsLevel * Math.pow(10.0, -symbolDigits.toDouble())
    }

    /**
     * 获取品种数据
     */
    private fun getSymbolModel(): BaseSymbolModel? {
        // Fourth-broker accounts read a separate symbol map; the key is orderModelName in both
        // cases.
        val symbolMap = if (UserManager.isFourthBroker) {
            orderModelDataManager.getFourthBrokerSymbolMap()
        } else {
            orderModelDataManager.getSymbolMap()
        }
        val baseSymbolModel = symbolMap[orderModelName] as BaseSymbolModel?
        if (baseSymbolModel == null) {
            // Shows a toast each time the lookup misses; callers must handle the null result.
            ToastUtils.show(ResUtils.getString(R.string.trade_no_find_symbol_incurrentbroker))
        }
        return baseSymbolModel
    }

    private fun initListeners() {
        // Turning the switch on shows groupOfMeta4, and turning it off sets it to GONE so it takes
        // no layout space.
        binding?.switchTransctionMethod?.setOnCheckedChangeListener { buttonView, isChecked ->
            VibratorUtil.Vibrate(context, 20)
            if (isChecked) {
                binding?.groupOfMeta4?.visibility = View.VISIBLE
            } else {
                binding?.groupOfMeta4?.visibility = View.GONE
            }
        }
        binding?.etTradingVolume?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Also fires on programmatic changes, and every change re-evaluates the confirm
            // button.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                VibratorUtil.Vibrate(context, 20)
                if (s.isNotEmpty()) {
                    NumberTransKUtils.editTextRegex(s, binding?.etTradingVolume)
                }
                refreshButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding?.etSettingPrice?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                VibratorUtil.Vibrate(context, 20)
                if (s.isNotEmpty()) {
                    NumberTransKUtils.setEditTextSettingPriceRegex(s, binding?.etSettingPrice)
                }
                refreshButtonState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding?.tvConfirm?.setOnSingleClickListener {
            // Only common-broker accounts can submit; for other accounts the button does nothing.
            if (!UserManager.isCommonBroker()) {
                return@setOnSingleClickListener
            }
            KeyboardUtils.hideSoftInput(context)
            // The first order needs the trade agreement. Acceptance sets "have_traded" in
            // onActivityResult, and the user must tap confirm again because this click returns.
            if (!SPUtils.getInstance().getBoolean("have_traded")) {
                TradeAgreementActivity.start(context, TradeAgreementActivity.REQUEST_CODE)
                return@setOnSingleClickListener
            }
            if (UserManager.isMam && UserManager.isTrader()) {
                checkCanConfirmOrder()
            } else {
                submitOrder()
            }
        }
        // Both the stop loss and the take profit value open the same editor, which returns both
        // values.
        binding?.tvStopLossValue?.setOnClickWithInterval {
            openSlTpEditor()
        }
        binding?.tvTakeProfitValue?.setOnClickWithInterval {
            openSlTpEditor()
        }
        binding?.tvGoMetatrade?.setOnClickWithInterval {
            UpdateManager.openUrl(context, "https://www.metatrader4.com/zh/mobile-trading")
        }
    }

    /**
     * Volume is cut to 2 decimals, while stop loss, take profit and pending price use the symbol's
     * digits (2 if the symbol is missing). The presenter's outcome arrives in orderSuccess or
     * orderError.
     */
    private fun submitOrder() {
        val symbolModel = getSymbolModel()
        val volume = parseToDigitDouble(
            binding?.etTradingVolume?.text.toString(), 2
        )
        val stop = parseToDigitDouble(
            binding?.tvStopLossValue?.text.toString(), symbolModel?.getDigits() ?: 2
        )
        val profit = parseToDigitDouble(
            binding?.tvTakeProfitValue?.text.toString(), symbolModel?.getDigits() ?: 2
        )
        val pendingPrice = parseToDigitDouble(
            binding?.etSettingPrice?.text.toString(), symbolModel?.getDigits() ?: 2
        )
        val canCalculateProfit = canCalculateProfit()
        // Stops here when checkVolume reports an error, so nothing is saved or sent.
        if (canCalculateProfit) return
        // Saved only after the volume check passes; getLastLot reads it back as the next default.
        SPUtils.getInstance().put("FM_SYMBOL_VOLUME_" + orderModelName, volume.toString())
        val name = symbolModel?.getSymbolName() ?: ""
        // Digits default to 5 here, not the 2 used for parsing above.
        OnlineOrderPopupWindow.setPendingOrderItem(name, symbolModel?.getChineseName(), volume,
            orderModelType == 0, symbolModel?.getDigits() ?: 5)

        presenter.placePendingOrder(
            symbolModel,
            orderModelType == 0,
            pendingPrice,
            volume,
            stop,
            profit
        )
    }

    // 限价更新
    @SuppressLint("SetTextI18n")
    private fun refreshButtonState() {
        binding?.tvConfirm?.background = tvConfirmBg
        val tradingVolume = binding?.etTradingVolume?.text.toString()
        val settingPrice = binding?.etSettingPrice?.text.toString()
        // Both fields must be non-empty and positive, and the volume must pass checkVolume, before
        // confirm is enabled; getOrderLabel below can still disable it.
        if (tradingVolume.isEmpty() || settingPrice.isEmpty() || DoubleUtil.parseDouble(tradingVolume) <= 0 || DoubleUtil.parseDouble(settingPrice) <= 0) {
            binding?.tvConfirm?.alpha = 0.2F
            binding?.tvConfirm?.isEnabled = false
        } else {
            if (canCalculateProfit()) {
                binding?.tvConfirm?.alpha = 0.2F
                binding?.tvConfirm?.isEnabled = false
            } else {
                binding?.tvConfirm?.alpha = 1F
                binding?.tvConfirm?.isEnabled = true
            }
        }
        // With no pending price the label is just the side and the raw volume text. With a price,
        // the current quote must already be shown, otherwise the label keeps its previous text.
        if (settingPrice.isEmpty()) {
            orderText = if (orderModelType == 1) {
                ResUtils.getString(R.string.sell_upper_case)
            } else {
                ResUtils.getString(R.string.buy_upper_case)
            }
            binding?.tvConfirm?.text = "$orderText $tradingVolume"
        } else {
            val nowPriceText = binding?.tvNowPrice?.text?.toString()
            if (nowPriceText.isNullOrBlank()) {
                return
            }
            val pendingPrice = DoubleUtil.parseDouble(binding?.etSettingPrice?.text?.toString())
            val currentPrice = DoubleUtil.parseDouble(binding?.tvNowPrice?.text.toString())
            orderText = getOrderLabel(pendingPrice, currentPrice)
            // Volume is formatted to two decimals here, so "0.1" shows as "0.10".
            binding?.tvConfirm?.text = "$orderText ${DoubleUtil.formatDecimal(DoubleUtil.parseDouble(tradingVolume), 2)}"
        }
    }

    /**
     * Only the disconnect event uses this; the other paths set alpha and isEnabled inline.
     */
    private fun setButtonEnabled(enable: Boolean) {
        if (enable) {
            binding?.tvConfirm?.alpha = 1F
        } else {
            binding?.tvConfirm?.alpha = 0.2F
        }
        binding?.tvConfirm?.isEnabled = enable
    }

    // 刷新现价
    private fun refreshQuote() {
        // Reads from getBaseSymbolModelFromName, a different lookup from getSymbolModel, and uses
        // the result as non-null.
        val symbolModel = OnlineOrderDataManager.getInstance().getBaseSymbolModelFromName(orderModelName)
        // Sell shows BID and buy shows ASK. The trend arrow below takes BID_CHANGE for sell and
        // ASK_CHANGE for buy.
        binding?.tvNowPrice?.text = if (orderModelType == 1) {
            symbolModel.getBID()
        } else {
            symbolModel.getASK()
        }
        val nowPrice =
            if (orderModelType == 1) {
                symbolModel.getBID_CHANGE()
            } else {
                symbolModel.getASK_CHANGE()
            }
        val drawableLeft = binding?.tvNowPrice?.applyPriceTrend(null, nowPrice)
        // The trend drawable goes into the right-hand compound slot.
        binding?.tvNowPrice?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null)
    }

    /**
     * 更新当前设定价格提示
     */
    private fun updatePriceHint() {
        // The hint shows the stops distance. It uses the symbol's digits when positive, no
        // decimals when zero, and "0" when the symbol is missing or of another type.
        val symbolModel = getSymbolModel()
        var distance = "0"
        if (symbolModel is Symbol) {
            val stopsDistance =
                getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
            distance = StringUtils.getStringByDigits(
                stopsDistance,
                if (stopsDistance > 0) symbolModel.getDigits() else 0
            )
        } else if (symbolModel is MT4Symbol) {
            val stopsDistance =
                getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
            distance = StringUtils.getStringByDigits(
                stopsDistance,
                if (stopsDistance > 0) symbolModel.getDigits() else 0
            )
        }
        binding?.etSettingPrice?.hint = String.format(ResUtils.getString(R.string.now_price_add_sub_n), distance)
    }

    /**
     * 强制走这个的弹窗展示
     */
    private fun showResultPopup(status: Boolean, title: CharSequence?, subTitle: CharSequence?) {
        // Plays the success or failure sound, fills the popup views inflated in initData and shows
        // them as a top toast.
        ActivityTools.playSound(
            context,
            if (status) R.raw.do_success else R.raw.do_failed
        )

        titleTv?.text = title
        subTitleTv?.text = subTitle
        CustomToastUtils.setGravity(
            Gravity.TOP, 0, 0,
            R.style.TopDialogAnimation, true
        )
        CustomToastUtils.showCustomShortView(popupView)
        // orderSuccess sets this flag and orderError clears it; when it is set, the host activity
        // finishes 500 ms after the popup appears.
        if (handleOrderSuccessCloseSelf) {
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.applySchedulers())
                .subscribe {
                    context.finish()
                }
        }
    }

    // 下单成功后是否关闭页面
    private var handleOrderSuccessCloseSelf = false

    // 打开止盈止损编辑器
    private fun openSlTpEditor() {
        // The editor opens only once a pending price is entered; otherwise a tip shows the stops
        // distance, computed as in updatePriceHint.
        if (binding?.etSettingPrice?.text.toString().isEmpty()) {
            // 未填写挂单价格，弹框提示用户
            val symbolModel = getSymbolModel()
            var distance = "0"
            if (symbolModel is Symbol) {
                val stopsDistance =
                    getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
                distance = StringUtils.getStringByDigits(
                    stopsDistance,
                    if (stopsDistance > 0) symbolModel.getDigits() else 0
                )
            } else if (symbolModel is MT4Symbol) {
                val stopsDistance =
                    getStopsDistance(symbolModel.getStops_level(), symbolModel.getDigits())
                distance = StringUtils.getStringByDigits(
                    stopsDistance,
                    if (stopsDistance > 0) symbolModel.getDigits() else 0
                )
            }
            showResultPopup(
                false, ResUtils.getString(R.string.system_tip), String.format(
                    ResUtils.getString(
                        R.string.guandan_tip
                    ), distance
                )
            )
            return
        }
        // Passes the current inputs to the editor, with the entered pending price as openPrice;
        // results come back through onActivityResult under REQUEST_SL_TP.
        val viewModel = SlTpViewModel()
        viewModel.openPrice = DoubleUtil.parseDouble(binding?.etSettingPrice?.text.toString())
        viewModel.symbolName = orderModelName
        viewModel.stopLoss = binding?.tvStopLossValue?.text.toString()
        viewModel.takeProfit = binding?.tvTakeProfitValue?.text.toString()
        viewModel.volume = DoubleUtil.parseDouble(binding?.etTradingVolume?.text.toString())
        viewModel.orderType = orderModelType
        viewModel.typeOfPage = 28
        viewModel.innerBean = null
        ActivityRouterHelper.openProfitAndLoss(context, REQUEST_SL_TP, viewModel)
    }

    /**
     * The order of steps matters. The side label and background are set and the popup is inflated,
     * then the quote is shown before refreshButtonState reads tvNowPrice. The default lot is
     * filled next, and listeners come last so the initial setText does not trigger the watchers.
     */
    override fun initData() {
        val resultStr = SpanUtils()
            .append(ResUtils.getString(com.solvator.basiclib.R.string.meta_trade_subtitle))
            .append(" MT4")
            .setForegroundColor(ResUtils.getColor(R.color.color_FF7241))
            .create()
        binding?.tvGoMetatrade?.text = resultStr
        orderText = if (orderModelType == 1) {
            ResUtils.getString(R.string.sell_upper_case)
        } else {
            ResUtils.getString(R.string.buy_upper_case)
        }
        tvConfirmBg = if (orderModelType == 1) {
            ResUtils.getDrawable(R.drawable.seletor_eb4e5c_25)
        } else {
            ResUtils.getDrawable(R.drawable.seletor_1fbb95_25)
        }
        popupView = LayoutInflater.from(context)
            .inflate(R.layout.layout_pop_from_top, null)
        titleTv = popupView?.findViewById(R.id.tv_tip_title)
        subTitleTv = popupView?.findViewById(R.id.tv_tip_subtitle)
        refreshQuote()
        val symbolModel: BaseSymbolModel =
            OnlineOrderDataManager.getInstance().getBaseSymbolModelFromName(orderModelName)
        fillLastLot(symbolModel)
        refreshButtonState()
        updatePriceHint()
        initListeners()
    }


    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun loadData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Ignores price events for other symbols.
        if (orderModelName != response.offersymb) return
        refreshQuote()
        refreshButtonState()
    }

    override fun orderError(content: String) {
        // Keeps the page open after a failed order.
        handleOrderSuccessCloseSelf = false
        showResultPopup(
            false, ResUtils.getString(R.string.open_position_failed), content
        )
    }

    override fun orderSuccess(response: OrderPositionResponse.TradePositionOrder?) {
        handleOrderSuccessCloseSelf = true
        // The label compares the order's open and close prices with the current symbol's stops
        // band; as in refreshButtonState, this call can disable confirm. A null response sets the
        // close flag but shows nothing.
        response?.let { order ->
            val title = SpanUtils()
                .append(ResUtils.getString(R.string.open_upper_case))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .setFontSize(15, true)
                .setBold()
                .create()
            // Prices are rounded to the order's digits before they are compared.
            val openPrice = DoubleUtil.parseDouble(
                StringUtils.getStringByDigits(order.openPrice, order.digits)
            )
            val closePrice = DoubleUtil.parseDouble(
                StringUtils.getStringByDigits(order.closePrice, order.digits)
            )
            val subTitle = SpanUtils()
                .append(getOrderLabel(openPrice, closePrice))
                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                .append("  ")
                .append("${DoubleUtil.setCommaDouble(order.volume)} Lots")
                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                .append("  ")
                .append(order.symbol)
                .append("  ")
                .append("@${StringUtils.getStringByDigits(order.openPrice, order.digits)}")
                .setForegroundColor(ResUtils.getColor(R.color.color_666666))
                .create()
            showResultPopup(true, title, subTitle)
        }
    }

    override fun enableFastOpenSuccess() {

    }

    override fun enableFastOpenFailed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketLoadDataSucccessEvent) {
        // The button state is set from the current input, with the same checks as any refresh.
        refreshButtonState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SocketOnDisconnectEvent) {
        // The button stays disabled until a load-success event calls refreshButtonState again.
        setButtonEnabled(false)
    }

    override fun getLayoutId() = R.layout.layout_limit_transaction

    override fun onUserInvisible() {
        super.onUserInvisible()
        // Passes an empty list to the price socket when the page is hidden.
        NewAppSocket.Manager.instance.observer?.let {
            it.resumeOrderPriceSocket(arrayListOf())
        }
    }

    override fun tryLazyLoad() {
        super.tryLazyLoad()
        // Subscribes to this symbol's prices when the page is shown, and only when a symbol name
        // was given.
        if (orderModelName.isNotEmpty()) {
            NewAppSocket.Manager.instance.observer?.let {
                it.resumeOrderPriceSocket(arrayListOf(orderModelName))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Missing, empty or non-positive values clear the field; positive ones are written with
        // the symbol's digits from OrderModelCoverHelp.
        if (requestCode == REQUEST_SL_TP && resultCode == Activity.RESULT_OK) {
            val stopLoss = DoubleUtil.parseDouble(
                data?.extras?.getString("STOP LOSS", "")
            )
            val takeProfit = DoubleUtil.parseDouble(
                data?.extras?.getString("TAKE PROFIT", "")
            )
            if (stopLoss > 0.0) {
                binding?.tvStopLossValue?.text = StringUtils.getStringByDigits(
                    stopLoss,
                    OrderModelCoverHelp.getSymbolDigits(orderModelName)
                )
            } else {
                binding?.tvStopLossValue?.text = ""
            }
            if (takeProfit > 0.0) {
                binding?.tvTakeProfitValue?.text = StringUtils.getStringByDigits(
                    takeProfit,
                    OrderModelCoverHelp.getSymbolDigits(orderModelName)
                )
            } else {
                binding?.tvTakeProfitValue?.text = ""
            }
        } else if (requestCode == TradeAgreementActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Records acceptance of the agreement so the next confirm tap goes straight to
            // submission.
            SPUtils.getInstance().put("have_traded", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view tree, so they are dropped.
        clearViewCache()
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks up each id once and caches hits; misses are not cached, so a later call tries again.
     */
    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById(id)
            if (view != null) viewCache[id] = view
        }
        return view
    }
}
