/*
 * Lets the user set stop-loss and take-profit prices for an order being opened, an open position
 * or a pending order, and returns the chosen prices to the caller as an activity result. bindData
 * reads the routed SlTpViewModel, fills the header for the page type, installs decimal filters and
 * pre-fills the inputs, then refreshResults writes the hint texts and the estimated profit.
 * initListeners then wires the switches and text watchers so they rerun the same hint, result and
 * confirm-button steps. The hint texts written by the tip methods are parsed back by
 * checkStopLossValid and checkTakeProfitValid, so the tip format ties those methods together.
 * EventBus price and signal events refresh the header and results, and onResume and onPause
 * subscribe to and clear the price socket for the symbol.
 */
package com.solvator.componenttrade.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.SlTpViewModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.data.viewmodel.symbol.Symbol
import com.solvator.basiclib.expand.calculation.checkPriceCondition
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.applyPriceTrend
import com.solvator.basiclib.expand.view.getPriceTrendDrawable
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.OnlineTradeUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.filter.DecimalDigitsInputFilter
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ActivityProfitAndLossBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.ui.presenter.SymbolChartPresenter
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import kotlin.math.pow
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 止盈止损设置页面
 *
 */
@Route(path = "/trade/profit_and_loss", name = "止盈止损页面")
class ProfitAndLossActivity : MActivity<SymbolChartPresenter, ActivityProfitAndLossBinding>(),
    View.OnClickListener {

    /**
     * Page types compared against bean.typeOfPage. A and B both show the open-order header, but A
     * gets its tips from updateSpreadTips and B from updateStopsLevelTips. Only A takes the live
     * price as openPrice.
     */
    companion object {
        //开仓
        const val TYPE_OPEN_ORDER_A = 0x1b
        const val TYPE_OPEN_ORDER_B = 0x1c
        //持仓详情
        const val TYPE_POSITION_DETAIL = 0x1d
        //挂单详情
        const val TYPE_PENDING_DETAIL = 0x1e
    }

    /**
     * Lazily fetched singleton, used only by getCurrentSymbolModel; the other methods call
     * OnlineOrderDataManager.getInstance() directly.
     */
    private val dataManager by lazy { OnlineOrderDataManager.getInstance() }

    /**
     * Entry price that updateResult uses for profit estimates. It starts from bean.openPrice and
     * is replaced by the pending price on the pending-detail page and by the live price on
     * TYPE_OPEN_ORDER_A.
     */
    private var openPrice = 0.0
    /**
     * Last non-empty value typed into either input. Both watchers share it, so it holds whichever
     * field changed most recently, and clearing a field leaves the previous value in place.
     */
    private var inputPrice = 0.0

    /**
     * Marked for ARouter Autowired injection; bindData closes the page at once if it is still
     * null, and every later step reads it through safe calls.
     */
    @Autowired
    @JvmField
    var bean: SlTpViewModel? = null

    /**
     * Top popup inflated once in bindData and reused by showTopToast; the title and subtitle views
     * below are looked up from it at the same time.
     */
    private var popupView: View? = null
    private var popupTitleView: TextView? = null
    private var popupSubtitleView: TextView? = null

    /**
     * Looks up bean.symbolName in the CFD map when UserManager.isFourthBroker is true, otherwise
     * in the MT4 map. When nothing is found it shows a toast and returns null, so every call on a
     * missing symbol toasts again, and the callers' type checks then match nothing and skip the
     * tip update.
     */
    private fun getCurrentSymbolModel(): BaseSymbolModel? {
        val isCfd = UserManager.isFourthBroker
        return (if (isCfd) {
            dataManager.getSymbolMap()[bean?.symbolName]
        } else {
            dataManager.getMt4SymbolMap()[bean?.symbolName]
        }).also {
            if (it == null) {
                ToastUtils.show(ResUtils.getString2(R.string.trade_no_find_symbol_incurrentbroker))
            }
        }
    }

    /**
     * Bold volume formatted to two digits by StringUtils.getStringByDigits, followed by a plain "
     * Lots" suffix, built as one spannable.
     */
    private fun buildLotsText(volume: Double): CharSequence {
        return SpanUtils()
            .append(StringUtils.getStringByDigits(volume, 2))
            .setBold()
            .append(" Lots").create()
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_profit_and_loss

    /**
     * bindData must run first. It sets switch states and pre-filled text before any listener is
     * attached, so those writes do not vibrate or trigger the watchers, and the switch states it
     * leaves decide which field gets the delayed keyboard.
     */
    override fun initData(){
        bindData()
        initListeners()
    }

    /**
     * Plays the closing animation after super.finish(). This covers the back button, a confirmed
     * result and the early exit when bean is null.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.not, R.anim.translate_alpha_push_out)
    }

    private fun initListeners() {
        mBinding?.tvTitleBack?.setOnClickListener(this)
        mBinding?.tvShowResult?.setOnClickListener(this)

        // Turning a switch on shows its input, refreshes the tips and focuses the field. Only the
        // tip method that matches the page type writes anything. Turning it off hides the
        // keyboard, clears the tip and empties the field; emptying fires the watcher, which resets
        // the result line to "--".
        mBinding?.svStopLoss?.setOnCheckedChangeListener { _, stopLossChecked ->
            setInputVisibility(stopLossChecked, mBinding?.svTakeProfit?.isChecked ?: false)
            // Haptic feedback on every toggle, including the toggle that hides the field.
            VibratorUtil.Vibrate(this, 20)

            if (stopLossChecked) {
                updateSpreadTips()
                updateStopsLevelTips()
                focusEditText(mBinding?.etStopLoss)
            } else {
                KeyboardUtils.hideSoftInput(this)
                mBinding?.tvStopLossTip?.text = ""
                mBinding?.etStopLoss?.setText("")
            }
            updateConfirmButton()
        }

        // Mirror of the stop-loss switch for take-profit. The other switch's current state is
        // passed through, so its field keeps its visibility.
        mBinding?.svTakeProfit?.setOnCheckedChangeListener { _, takeProfitChecked ->
            setInputVisibility(mBinding?.svStopLoss?.isChecked ?: false, takeProfitChecked)
            VibratorUtil.Vibrate(this, 20)

            if (takeProfitChecked) {
                updateSpreadTips()
                updateStopsLevelTips()
                focusEditText(mBinding?.etTakeProfit)
            } else {
                KeyboardUtils.hideSoftInput(this)
                mBinding?.tvTakeProfitTip?.text = ""
                mBinding?.etTakeProfit?.setText("")
            }
            updateConfirmButton()
        }

        // On each edit, non-empty text is passed through setEditTextSettingPriceRegex and parsed
        // into inputPrice. The confirm button and the stop-loss result (index 0) are recomputed
        // even when the field is empty; in that case setResultText shows "--" whatever
        // updateResult computed.
        mBinding?.etStopLoss?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    VibratorUtil.Vibrate(this@ProfitAndLossActivity, 20)
                    NumberTransKUtils
                        .setEditTextSettingPriceRegex(s, mBinding?.etStopLoss)
                    inputPrice = DoubleUtil.parseDouble(s.toString())
                }
                updateConfirmButton()
                updateResult(0, mBinding?.tvLossResultValue, mBinding?.etStopLoss, inputPrice)
            }
        })

        // Same flow as the stop-loss watcher, but it writes the take-profit result (index 1) into
        // tvProfitResultValue.
        mBinding?.etTakeProfit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    VibratorUtil.Vibrate(this@ProfitAndLossActivity, 20)
                    NumberTransKUtils
                        .setEditTextSettingPriceRegex(s, mBinding?.etTakeProfit)
                    inputPrice = DoubleUtil.parseDouble(s.toString())
                }
                updateConfirmButton()
                updateResult(1, mBinding?.tvProfitResultValue, mBinding?.etTakeProfit, inputPrice)
            }
        })

        // 页面初始化完成后，触发一次键盘弹出
        if (mBinding?.svStopLoss?.isChecked == true) {
            // Only one field gets the keyboard after the 1000 ms delay: stop-loss when it is
            // checked, otherwise take-profit, and neither when both switches are off.
            mBinding?.etStopLoss?.postDelayed({
                KeyboardUtils.showSoftInput(mBinding.etStopLoss)
            }, 1000L)
        } else if (mBinding?.svTakeProfit?.isChecked == true) {
            mBinding?.etTakeProfit?.postDelayed({
                KeyboardUtils.showSoftInput(mBinding.etTakeProfit)
            }, 1000L)
        }
    }

    /**
     * Does nothing when both switches are off. Tips are rewritten before the results because the
     * validity checks inside updateResult parse the tip text. Each side's result is then computed
     * from its own field text rather than the shared inputPrice.
     */
    private fun refreshResults() {
        val stopLossChecked = mBinding?.svStopLoss?.isChecked == true
        val takeProfitChecked = mBinding?.svTakeProfit?.isChecked == true
        if (!stopLossChecked && !takeProfitChecked) return

        updateSpreadTips()
        updateStopsLevelTips()
        updateConfirmButton()

        if (stopLossChecked) {
            updateResult(0, mBinding?.tvLossResultValue, mBinding?.etStopLoss,
                DoubleUtil.parseDouble(mBinding?.etStopLoss?.text?.toString()))
        }

        if (takeProfitChecked) {
            updateResult(1, mBinding?.tvProfitResultValue, mBinding?.etTakeProfit,
                DoubleUtil.parseDouble(mBinding?.etTakeProfit?.text?.toString()))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindData(){
        // Without a routed model nothing can be shown, so the page closes before any view or
        // listener is set up.
        if (bean == null) {
            finish()
            return
        }

        // Inflated without a parent; it is shown later only through
        // CustomToastUtils.showCustomShortView.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_pop_from_top, null)
        popupView = view
        popupTitleView = view?.findViewById(R.id.tv_tip_title)
        popupSubtitleView = popupView?.findViewById(R.id.tv_tip_subtitle)

        // 默认开仓价
        openPrice = bean?.openPrice ?: 0.0

        // 页面状态UI
        when (bean?.typeOfPage){

            // 单张持仓UI处理
            TYPE_POSITION_DETAIL -> {
                // Position detail uses the second header with live profit, pips and an
                // open-to-close range. updatePipsDisplay later replaces this range on matching
                // price events.
                setSectionVisibility(View.GONE, View.VISIBLE)

                bean?.innerBean?.let { innerBean ->
                    // 顶部 symbol
                    mBinding?.itemOrderTitle?.text = SpanUtils().append(innerBean.symbol).setBold().create()
                    // 顶部买/卖标签
                    mBinding?.itemOrderBuyOrSell?.let {
                        it.text = innerBean.buyText
                        it.setTextColor(innerBean.buyColor)
                        it.setBackgroundResource(innerBean.buyBgRes)
                    }
                    // 顶部Lots信息
                    mBinding?.itemOrderLots?.text = buildLotsText(DoubleUtil.parseDouble(innerBean.tradeVolume))
                    // 顶部币价格信息
                    mBinding?.groupHeadBuzz?.visibility = View.VISIBLE
                    mBinding?.tvLimitProfit?.visibility = View.GONE
                    // 顶部盈亏信息
                    mBinding?.itemOrderProfit?.text = StringUtils
                        .getChangeAccountNetValueTextStyle(StringUtils.getStringByDigits(innerBean.profit, 2), 15, 12,
                            this, false, false)
                    mBinding?.itemOrderProfit?.setTextColor(innerBean.profitColor)
                    // 顶部点差信息
                    mBinding?.itemOrderPoint?.text = innerBean.point
                    mBinding?.itemOrderPoint?.setTextColor(innerBean.pointColor)

                    // 顶部盈亏条件
                    mBinding?.itemOrderRange?.text = SpanUtils()
                        .append(StringUtils.getStringByDigits(DoubleUtil.parseDouble(innerBean.openPrice), innerBean.digits))
                        .append("-")
                        .append(StringUtils.getStringByDigits(innerBean.tradePositionOrder.closePrice.toString(), innerBean.digits))
                        .create()
                }
            }

            // 单张挂单UI处理
            TYPE_PENDING_DETAIL -> {
                setSectionVisibility(View.GONE, View.VISIBLE)

                bean?.innerBean?.let { innerBean ->
                    // 顶部 symbol
                    mBinding?.itemOrderTitle?.text = SpanUtils().append(innerBean.symbol).setBold().create()
                    // 顶部买/卖标签
                    mBinding?.itemOrderBuyOrSell?.let {
                        it.text = innerBean.buyText
                        it.setTextColor(innerBean.buyColor)
                        it.setBackgroundResource(innerBean.buyBgRes)
                    }
                    // 顶部Lots信息
                    mBinding?.itemOrderLots?.text = buildLotsText(DoubleUtil.parseDouble(innerBean.tradeVolume))
                    // 顶部挂单当前价格
                    mBinding?.groupHeadBuzz?.visibility = View.GONE
                    mBinding?.tvLimitProfit?.visibility = View.VISIBLE
                    mBinding?.tvLimitProfit?.text =
                        StringUtils.getStringByDigits(innerBean.originCurrentPrice, innerBean.digits)
                    val changeDrawable = OrderModelCoverHelp.getPriceArrowDrawable(innerBean.exChange)
                    mBinding?.tvLimitProfit?.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        changeDrawable, null)

                    // 挂单价格，作为计算盈亏的开仓价
                    val pendingPrice = if (innerBean.digits > 0) {
                        StringUtils.getStringByDigits(innerBean.closePrice, innerBean.digits)
                    } else {
                        innerBean.closePrice
                    }
                    mBinding?.itemOrderRange?.text = "@ $pendingPrice"
                    openPrice = DoubleUtil.parseDouble(pendingPrice)
                }
            }

            // 开仓页面
            TYPE_OPEN_ORDER_A, TYPE_OPEN_ORDER_B -> {
                // The open-order page uses the first header. updatePriceDisplay shows the current
                // quote and, for TYPE_OPEN_ORDER_A only, also sets openPrice from it.
                setSectionVisibility(View.VISIBLE, View.GONE)
                bean?.run {
                    mBinding?.tvSymbolName?.text = symbolName
                    updatePriceDisplay(symbolName, orderType)
                }
            }

            else -> {}
        }

        // Digits come from the symbol map and default to 2. They cap the decimals of both inputs,
        // and the filters are installed before the defaults are written below.
        val digits = getSymbolDigits()
        applyDecimalFilter(digits, mBinding?.etStopLoss)
        applyDecimalFilter(digits, mBinding?.etTakeProfit)

        // 止盈止损输入框默认可见性
        val isStopLossChecked = mBinding?.svStopLoss?.isChecked ?: false
        val isTakeProfitChecked = mBinding?.svTakeProfit?.isChecked ?: false
        // First pass uses the switch states from the layout, before bean has set them.
        setInputVisibility(isStopLossChecked, isTakeProfitChecked)

        // 显示默认的止盈止损和input，及check结果
        bean?.let {
            // A switch is turned on whenever the stored string is non-empty. The field is
            // pre-filled only when that value parses above 0, so a stored zero leaves the switch
            // on with an empty field.
            mBinding?.svStopLoss?.isChecked = it.stopLoss.isNotEmpty()
            mBinding?.svTakeProfit?.isChecked = it.takeProfit.isNotEmpty()

            if (DoubleUtil.parseDouble(it.stopLoss) > 0.0) {
                // The stored price is re-formatted to the symbol digits, and the cursor is placed
                // at the end so further typing appends.
                val defaultInput = StringUtils.getStringByDigits(DoubleUtil.parseDouble(it.stopLoss), digits)
                mBinding?.etStopLoss?.setText(defaultInput)
                mBinding?.etStopLoss?.setSelection(defaultInput.length)
            }

            if (DoubleUtil.parseDouble(it.takeProfit) > 0.0) {
                val defaultInput = StringUtils.getStringByDigits(DoubleUtil.parseDouble(it.takeProfit), digits)
                mBinding?.etTakeProfit?.setText(defaultInput)
                mBinding?.etTakeProfit?.setSelection(defaultInput.length)
            }

            val slChecked = mBinding?.svStopLoss?.isChecked ?: false
            val tpChecked = mBinding?.svTakeProfit?.isChecked ?: false
            // Visibility is applied again because the switch states may have just changed, and no
            // checked-change listener is attached yet to do it.
            setInputVisibility(slChecked, tpChecked)
        }

        // 显示默认的值
        refreshResults()
    }

    /**
     * 计算止盈止损后, MT4的盈亏金额
     *
     * @param isBuy 是否是买入，买卖的止盈止损计算时候，价格差的方向是不一样的
     * @param orderVolume 手数
     */
    private fun calcProfitMt4(isBuy: Boolean, originPrice: Double, closePrice: Double, orderVolume: Double): Double {
        // Returns 0 when the symbol is not in the MT4 map. The price move is close minus open for
        // buys and open minus close for sells, so a favourable move is positive either way.
        val symbol = OnlineOrderDataManager.getInstance()
            .getMt4SymbolMap()[bean?.symbolName] ?: return 0.0

        // 计算收盘的价格差
        val profitCells = if (isBuy) {
            ArithUtils.sub(closePrice, originPrice)
        } else {
            ArithUtils.sub(originPrice, closePrice)
        }

        // Value of one unit of price move: contractsize for profitMode 0 and 1, tickprice/ticksize
        // for 2, and 0 for any other mode, which makes the profit 0.
        val everyCellSum = when (symbol.profitMode) {
            0 -> symbol.contractsize
            1 -> symbol.contractsize
            2 -> symbol.tickprice / symbol.ticksize
            else -> 0.0
        }

        val exchangeRate = OnlineTradeUtil
            .getExchangeMT4(bean?.symbolName, symbol.currency, if (isBuy) "B" else "S")

        // Example: a buy from 1.1000 to 1.1050 has a 0.005 move; with volume 0.1, contractsize
        // 100000 and rate 1 the result is 0.005 × 0.1 × 100000 × 1 = 50. An infinite product is
        // reported as 0.
        val closeProfit = ArithUtils.mul(profitCells, orderVolume, everyCellSum, exchangeRate)
        return if (closeProfit.isInfinite()) 0.0 else closeProfit
    }

    /**
     * 给EditText设置限制小数位
     */
    private fun applyDecimalFilter(digits: Int, editText: EditText?) {
        try {
            // Assigns a one-element array, replacing any filters the field had. If this throws,
            // the error is logged and the field keeps its previous filters.
            editText?.filters = arrayOf<InputFilter>(
                DecimalDigitsInputFilter(digits)
            )
        } catch (e: Exception) {
            LogUtils.e("$e")
        }
    }

    /**
     * 根据两个 CheckBox 的选中状态，分别控制对应 EditText 的可见性
     */
    private fun setInputVisibility(stopLossChecked: Boolean, takeProfitChecked: Boolean) {
        // GONE rather than INVISIBLE, so a hidden input takes no layout space.
        mBinding?.etStopLoss?.visibility =
            if (stopLossChecked) View.VISIBLE else View.GONE
        mBinding?.etTakeProfit?.visibility =
            if (takeProfitChecked) View.VISIBLE else View.GONE
    }

    /**
     * 提示CFD的 止盈止损点差
     */
    private fun showSpreadTips(originPrice: Double, bid: Double, ask: Double, digits: Int) {
        // Bounds around the given entry price, widened by the current spread on the stop-loss side
        // only. Buy (orderType 0): stop-loss "<open−spread", take-profit ">open". Sell: stop-loss
        // ">open+spread", take-profit "<open". Example buy at 1.2000 with bid 1.1998 and ask
        // 1.2000: spread 0.0002, tips "<1.1998" and ">1.2000".
        val spread = ask - bid
        if (bean?.orderType == 0) {
            val leftThan = originPrice - spread
            val rightThan = originPrice
            setTipTexts("<${StringUtils.getStringByDigits(leftThan, digits)}", ">${StringUtils.getStringByDigits(rightThan, digits)}")
        } else {
            val leftThan = spread + originPrice
            val rightThan = originPrice
            setTipTexts(">${StringUtils.getStringByDigits(leftThan, digits)}", "<${StringUtils.getStringByDigits(rightThan, digits)}")
        }
    }

    /**
     * 提示CFD的 止盈止损点差
     */
    private fun showSpreadTipsForSwitch(bid: Double, ask: Double, digits: Int) {
        // Bounds taken straight from the live quotes, with no stop level. For buys, page A gives
        // "<bid" and ">ask" while other pages use bid for both. For sells, page A gives ">ask" and
        // "<bid" while other pages use ask for both.
        if (bean?.orderType == 0) {
            if (bean?.typeOfPage == TYPE_OPEN_ORDER_A){
                val leftThan = bid
                val rightThan = ask
                setTipTexts("<${StringUtils.getStringByDigits(leftThan, digits)}", ">${StringUtils.getStringByDigits(rightThan, digits)}")
            } else{
                val leftThan = bid
                val rightThan = bid
                setTipTexts("<${StringUtils.getStringByDigits(leftThan, digits)}", ">${StringUtils.getStringByDigits(rightThan, digits)}")
            }
        } else {
            if (bean?.typeOfPage == TYPE_OPEN_ORDER_A){
                val leftThan = ask
                val rightThan = bid
                setTipTexts(">${StringUtils.getStringByDigits(leftThan, digits)}", "<${StringUtils.getStringByDigits(rightThan, digits)}")
            } else{
                val leftThan = ask
                val rightThan = ask
                setTipTexts(">${StringUtils.getStringByDigits(leftThan, digits)}", "<${StringUtils.getStringByDigits(rightThan, digits)}")
            }
        }
    }

    /**
     * 开仓UI更新价格处理
     */
    private fun updatePriceDisplay(symbolName: String?, type: Int){
        // Type 1 shows the bid and any other type shows the ask, and the change value is taken
        // from the same side. The returned arrow is placed at the end of the text, and the text
        // color is set to color_333333 afterwards.
        val baseModel = OnlineOrderDataManager.getInstance().getSymbolModel(symbolName)

        val targetPrice = if (type == 1) baseModel.getBID() else baseModel.getASK()
        mBinding?.tvNowPrice?.text = targetPrice

        // 开仓页面以当前价作为开仓价
        if (bean?.typeOfPage == TYPE_OPEN_ORDER_A){
            // Only page A uses the live quote as the entry; page B keeps the openPrice set in
            // bindData.
            openPrice = DoubleUtil.parseDouble(targetPrice)
        }

        // 处理价格变动
        val trend = if (type == 1) baseModel.getBID_CHANGE() else baseModel.getASK_CHANGE()
        val arrowDrawable = mBinding?.tvNowPrice?.applyPriceTrend(null, trend)
        mBinding?.tvNowPrice?.setTextColor(ResUtils.getColor(R.color.color_333333))
        mBinding?.tvNowPrice?.setCompoundDrawablesWithIntrinsicBounds(null,null,
                arrowDrawable,null)
    }

    /**
     * 切换显示区间页面
     *  --- 页面A，开仓
     *  --- 页面B，持仓详情、挂单详情
     */
    private fun setSectionVisibility(firstVisibility: Int, secondVisibility: Int){
        // First section is the open-order header and second the detail header; callers always pass
        // one VISIBLE and one GONE.
        mBinding?.clHeaderOne?.visibility = firstVisibility
        mBinding?.clHeaderTwo?.visibility = secondVisibility
    }

    /**
     * 点差最小跳动
     */
    private fun showStopsLevelTips(stopsLevel: Int, digits: Int, openPrice: Double) {
        // The stop level in points is turned into a price distance around the entry. Example:
        // stopsLevel 30 and digits 5 give 0.0003, so a buy at 1.20000 gets "<1.19970" and
        // ">1.20030"; a sell reverses the signs and the offsets.
        val pointDelta = getStopsLevelPoints(stopsLevel, digits)
        if (bean?.orderType == 0) {
            val leftThan = openPrice - pointDelta
            val rightThan = openPrice + pointDelta
            setTipTexts("<${StringUtils.getStringByDigits(leftThan, digits)}", ">${StringUtils.getStringByDigits(rightThan, digits)}")
        } else {
            val leftThan = openPrice + pointDelta
            val rightThan = openPrice - pointDelta
            setTipTexts(">${StringUtils.getStringByDigits(leftThan, digits)}", "<${StringUtils.getStringByDigits(rightThan, digits)}")
        }
    }

    /**
     * 点差最小跳动(买卖价格)
     */
    private fun showStopsLevelTipsBidAsk(stopsLevel: Int, digits: Int, bid: Double, ask: Double) {
        // Same stop-level distance, but the band centres on the bid for buys and on the ask for
        // sells instead of an entry price.
        val pointDelta = getStopsLevelPoints(stopsLevel, digits)
        if (bean?.orderType == 0) {
            val leftThan = bid - pointDelta
            val rightThan = bid + pointDelta
            setTipTexts("<${StringUtils.getStringByDigits(leftThan, digits)}", ">${StringUtils.getStringByDigits(rightThan, digits)}")
        } else {
            val leftThan = ask + pointDelta
            val rightThan = ask - pointDelta
            setTipTexts(">${StringUtils.getStringByDigits(leftThan, digits)}", "<${StringUtils.getStringByDigits(rightThan, digits)}")
        }
    }

    /**
     * 确认按钮状态处理
     */
    private fun setConfirmEnabled(enabled: Boolean) {
        // Swaps the background drawable and the enabled flag together. A disabled button receives
        // no clicks, so onClick never runs while it is disabled.
        if (enabled){
            mBinding?.tvShowResult?.background = ResUtils.getDrawable2(R.drawable.selector_orange_corner_solid)
        } else{
            mBinding?.tvShowResult?.background = ResUtils.getDrawable2(R.drawable.shape_round_ff7241)
        }
        mBinding?.tvShowResult?.isEnabled = enabled
    }

    /**
     * 合并提示文本设置
     */
    private fun setTipTexts(stopLoss: String, takeProfit: String) {
        // Writes only the tips for checked sides. An unchecked side keeps the empty tip it got
        // when it was turned off.
        if (mBinding?.svStopLoss?.isChecked == true) {
            mBinding?.tvStopLossTip?.text = stopLoss
        }
        if (mBinding?.svTakeProfit?.isChecked == true) {
            mBinding?.tvTakeProfitTip?.text = takeProfit
        }
    }

    /**
     * 结果的通用更新方法
     */
    private fun setResultText(text: String, color: Int, textView: TextView?, editText: EditText?) {
        // An empty field always shows grey "--", ignoring the given text and color. The invalid
        // message therefore appears only once something has been typed.
        if (editText?.text.isNullOrEmpty()) {
            textView?.text = "--"
            textView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        } else {
            textView?.text = text
            textView?.setTextColor(color)
        }
    }

    /**
     * 显示顶部弹窗提示
     */
    private fun showTopToast(title: CharSequence, subtitle: CharSequence) {
        // Reuses the inflated popup views; every call just replaces the texts and shows the view
        // again at the top.
        popupTitleView?.text = title
        popupSubtitleView?.text = subtitle

        CustomToastUtils.setGravity(Gravity.TOP, 0, 0, R.style.TopDialogAnimation, true)
        CustomToastUtils.showCustomShortView(popupView)
    }

    /**
     * 自动聚焦到指定的 EditText 并弹出软键盘
     */
    private fun focusEditText(editText: EditText?) {
        // Focusability is enabled before requestFocus so the request can succeed, and then the
        // keyboard is opened.
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        KeyboardUtils.showSoftInput(this)
    }

    /**
     * 更新止盈止损价格提示（以当前买卖价为基准）
     */
    private fun updateSpreadTips() {
        // Runs only for TYPE_OPEN_ORDER_A and position detail. With isFourthBroker it uses the
        // live bid/ask band, otherwise the stop-level band around bid/ask. The Symbol and
        // MT4Symbol branches read the same fields, and a null model writes nothing.
        if (bean?.typeOfPage != TYPE_OPEN_ORDER_A && bean?.typeOfPage != TYPE_POSITION_DETAIL) {
            return
        }
        val baseSymbolModel = getCurrentSymbolModel()
        if (UserManager.isFourthBroker) {
            if (baseSymbolModel is Symbol) {
                showSpreadTipsForSwitch(
                    DoubleUtil.parseDouble(baseSymbolModel.getBid()),
                    DoubleUtil.parseDouble(baseSymbolModel.getAsk()),
                    baseSymbolModel.digits
                )
            } else if (baseSymbolModel is MT4Symbol) {
                showSpreadTipsForSwitch(
                    DoubleUtil.parseDouble(baseSymbolModel.getBid()),
                    DoubleUtil.parseDouble(baseSymbolModel.getAsk()),
                    baseSymbolModel.digits
                )
            }
        } else {
            if (baseSymbolModel is Symbol) {
                showStopsLevelTipsBidAsk(
                    baseSymbolModel.stops_level,
                    baseSymbolModel.digits,
                    baseSymbolModel.getBid().parseToDouble(),
                    baseSymbolModel.getAsk().parseToDouble()
                )
            } else if (baseSymbolModel is MT4Symbol) {
                showStopsLevelTipsBidAsk(
                    baseSymbolModel.stops_level,
                    baseSymbolModel.digits,
                    baseSymbolModel.getBid().parseToDouble(),
                    baseSymbolModel.getAsk().parseToDouble()
                )
            }
        }
    }

    private fun updateStopsLevelTips() {
        // Runs only for pending detail and TYPE_OPEN_ORDER_B. With isFourthBroker the bounds use
        // the spread, otherwise the stop level. Both are centred on bean.openPrice rather than the
        // openPrice field.
        if (bean?.typeOfPage != TYPE_PENDING_DETAIL && bean?.typeOfPage != TYPE_OPEN_ORDER_B) {
            return
        }

        val baseSymbolModel = getCurrentSymbolModel()
        if (UserManager.isFourthBroker) {
            if (baseSymbolModel is Symbol) {
                val originPrice = bean?.openPrice ?: 0.0
                showSpreadTips(
                    originPrice,
                    DoubleUtil.parseDouble(baseSymbolModel.getBid()),
                    DoubleUtil.parseDouble(baseSymbolModel.getAsk()),
                    baseSymbolModel.digits
                )
            } else if (baseSymbolModel is MT4Symbol) {
                val originPrice = bean?.openPrice ?: 0.0
                showSpreadTips(
                    originPrice,
                    DoubleUtil.parseDouble(baseSymbolModel.getBid()),
                    DoubleUtil.parseDouble(baseSymbolModel.getAsk()),
                    baseSymbolModel.digits
                )
            }
        } else {
            if (baseSymbolModel is Symbol) {
                showStopsLevelTips(
                    baseSymbolModel.stops_level,
                    baseSymbolModel.digits,
                    bean?.openPrice ?: 0.0
                )
            } else if (baseSymbolModel is MT4Symbol) {
                showStopsLevelTips(
                    baseSymbolModel.stops_level,
                    baseSymbolModel.digits,
                    bean?.openPrice ?: 0.0
                )
            }
        }
    }

    /**
     * 更新结果展示
     */
    private fun updateResult(index: Int, textView: TextView?, editText: EditText?, closePrice: Double) {
        // 确保价格和数量有效
        if (openPrice < 0 || closePrice < 0 || (bean?.volume ?: 0.0) <= 0) {
            // A negative entry or target price, or a volume that is missing or not above 0, gives
            // the red not-allowed text. A zero price passes this check and is rejected later by
            // the validity check.
            val text = ResUtils.getString2(R.string.not_allow_reset)
            setResultText(text, ResUtils.getColor(R.color.color_EB4E5C), textView, editText)
            return
        }

        // 只有值有效的时候才计算
        val isValidation = if (index == 0) checkStopLossValid() else checkTakeProfitValid()
        // Index 0 checks stop-loss and any other index take-profit, each against its tip. A valid
        // price gets a comma-formatted profit estimate coloured by its sign; an invalid one gets
        // the red not-allowed text.
        if (isValidation) {
            val originPrice = openPrice
            val isBuy = bean?.orderType == 0
            // Buy means orderType 0, and calcProfit picks the CFD or MT4 formula by broker.
            val pureProfit = calcProfit(isBuy, originPrice, closePrice, bean?.volume ?: 0.0)

            val formattedText = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(pureProfit),
                12,
                10,
                this,
                true,
                false
            ).toString()
            setResultText(formattedText, OrderModelCoverHelp.getProfitColor(pureProfit), textView, editText)
        } else {
            val text = ResUtils.getString2(R.string.not_allow_reset)
            setResultText(text, ResUtils.getColor(R.color.color_EB4E5C), textView, editText)
        }
    }

    /**
     * 验证确认按钮状态
     */
    private fun updateConfirmButton() {
        // Enabled when at least one field differs numerically from the value the page received.
        // Comparing parsed numbers means "1.10" and "1.1" count as unchanged. Validity is not
        // checked here; onClick does that.
        val toUpdateSlPrice = DoubleUtil.parseDouble(bean?.stopLoss)
        val tvStopLossPrice = DoubleUtil.parseDouble(mBinding?.etStopLoss?.text?.toString())
        val isSlSame = toUpdateSlPrice == tvStopLossPrice

        val toUpdateTpPrice = DoubleUtil.parseDouble(bean?.takeProfit)
        val tvTakeProfitPrice = DoubleUtil.parseDouble(mBinding?.etTakeProfit?.text?.toString())
        val isTpSame = toUpdateTpPrice == tvTakeProfitPrice

        val shouldEnable = !isSlSame || !isTpSame
        setConfirmEnabled(shouldEnable)
    }

    /**
     * 更新持仓盈亏点数及价格区间的显示
     */
    @SuppressLint("SetTextI18n")
    private fun updatePipsDisplay(commonOrderDetail: CommonOrderDetailModel?, response: PriceEventResponse, tradePositionOrder: OrderPositionResponse.TradePositionOrder) {
        // Updates only when the event symbol matches the position symbol. Pips are rounded to two
        // decimals, suffixed with " pips" and coloured by sign. The range runs from
        // originOpenPrice to the current price with its icon.
        if (commonOrderDetail != null && commonOrderDetail.symbol == response.offersymb){
            // PIPS计算
            val point = OnlineTradeUtil.getPoint(tradePositionOrder, response)
            mBinding?.itemOrderPoint?.text = "${DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2)} pips"
            mBinding?.itemOrderPoint?.setTextColor(OrderModelCoverHelp.getProfitColor(point))

            // 价格箭头
            val currentPrice = OnlineTradeUtil.getCurrentPriceWithIcon(this, tradePositionOrder, 1)
            mBinding?.itemOrderRange?.text = SpanUtils()
                .append(StringUtils.getStringByDigits(commonOrderDetail.originOpenPrice, commonOrderDetail.digits))
                .append("-")
                .append(currentPrice ?: "")
                .create()
        }
    }

    private fun calcProfit(isBuy: Boolean, originPrice: Double, closePrice: Double, orderVolume: Double): Double {
        // Chooses the CFD formula when UserManager.isFourthBroker is true and the MT4 formula
        // otherwise, passing the arguments through unchanged.
        return if(UserManager.isFourthBroker){
            calcProfitCfd(isBuy, originPrice, closePrice, orderVolume)
        } else{
            calcProfitMt4(isBuy, originPrice, closePrice, orderVolume)
        }
    }

    /**
     * 计算CFD的盈亏金额
     */
    private fun calcProfitCfd(isBuy: Boolean, originPrice: Double, closePrice: Double, orderVolume: Double): Double {
        // Returns 0 when the symbol is not in the CFD map. The direction rule is the same as in
        // calcProfitMt4.
        val symbol = OnlineOrderDataManager.getInstance()
            .getSymbolMap()[bean?.symbolName] ?: return 0.0

        val changePoint = if (isBuy){
            closePrice.minus(originPrice)
        } else {
            originPrice.minus(closePrice)
        }

        // every = 10^(digits−1), so with digits 5 a move of 0.001 becomes 0.001 × 10000 = 10.
        // Profit is then volume × 100 × that × pipCost; a 0.1-lot move of 0.001 gives 100 ×
        // pipCost. An infinite product is reported as 0.
        val every = 10.0.pow(symbol.digits - 1)
        val profit = ArithUtils.mul(orderVolume, 100.0, changePoint * every, symbol.pipCost)
        return if (profit.isInfinite()) 0.0 else profit
    }

    /**
     * 止损合法性校验
     */
    private fun checkStopLossValid(): Boolean {
        // Fails on empty or non-positive input and when the switch is off. The tip's first
        // character is the comparison and the rest is the bound; for example "<1.19970" splits
        // into "<" and 1.19970, which checkPriceCondition tests against the input. An empty tip
        // falls back to ">0".
        val stopLoss = parsePrice(mBinding?.etStopLoss?.text?.toString())
        if (stopLoss <= 0) return false
        if (mBinding?.svStopLoss?.isChecked != true) return false

        var tipText = mBinding?.tvStopLossTip?.text?.toString().orEmpty()
        if (TextUtils.isEmpty(tipText)){
            tipText = ">0"
        }

        val priceStr = tipText.substring(1)
        val price = priceStr.parseToDouble()

        val symbol = tipText.substring(0, 1)
        return checkPriceCondition(stopLoss, price, symbol)
    }

    /**
     * 止盈合法性校验
     */
    private fun checkTakeProfitValid(): Boolean {
        // Same parsing as the stop-loss check, but it reads the take-profit field, switch and tip.
        val takeProfit = parsePrice(mBinding?.etTakeProfit?.text?.toString())
        if (takeProfit <= 0) return false
        if (mBinding?.svTakeProfit?.isChecked != true) return false

        var tipText = mBinding?.tvTakeProfitTip?.text?.toString().orEmpty()
        if (TextUtils.isEmpty(tipText)){
            tipText = ">0"
        }

        val priceStr = tipText.substring(1)
        val price = priceStr.parseToDouble()

        val symbol = tipText.substring(0, 1)
        return checkPriceCondition(takeProfit, price, symbol)
    }

    /**
     * Null or empty text maps to 0.0 without calling parseDouble, so such input fails the
     * above-zero checks.
     */
    private fun parsePrice(text: String?): Double = if (text.isNullOrEmpty()) 0.0 else DoubleUtil.parseDouble(text)

    private fun getStopsLevelPoints(stopsLevel: Int, digits: Int): Double {
        // Point size is 10^(−digits), so stopsLevel 20 with digits 3 gives 0.020.
        val pointSize = 10.0.pow(-digits)
        return stopsLevel * pointSize
    }

    /**
     * Same map choice as getCurrentSymbolModel but without a toast. It falls back to 2 when the
     * name is empty or the symbol is absent.
     */
    private fun getSymbolDigits(): Int{
        val dataManager = OnlineOrderDataManager.getInstance()
        return if (TextUtils.isEmpty(bean?.symbolName)){
            2
        } else{
            if (UserManager.isFourthBroker){
                dataManager.getSymbolMap()[bean?.symbolName]?.digits ?: 2
            } else{
                dataManager.getMt4SymbolMap()[bean?.symbolName]?.digits ?: 2
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_title_back -> finish()
            R.id.tv_show_result -> {
                // Confirmation passes unless a result line shows the not-allowed text. "--" counts
                // as allowed, so an empty or switched-off side returns its empty text.
                val isStopLossPrice = mBinding?.tvLossResultValue?.text != ResUtils.getString2(R.string.not_allow_reset)
                val isTakeProfit = mBinding?.tvProfitResultValue?.text != ResUtils.getString2(R.string.not_allow_reset)

                if (isStopLossPrice && isTakeProfit) {
                    // Both extras always carry the raw field text under the keys "STOP LOSS" and
                    // "TAKE PROFIT", whether or not that side is switched on.
                    val intent = Intent().apply {
                        putExtra("STOP LOSS", mBinding?.etStopLoss?.text?.toString())
                        putExtra("TAKE PROFIT", mBinding?.etTakeProfit?.text?.toString())
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else{
                    // On failure the page stays open and the top popup shows the failure title
                    // with the not-allowed text as subtitle.
                    val setting = ResUtils.getString2(R.string.setting_fail)
                    val invaild = ResUtils.getString2(R.string.not_allow_reset)
                    showTopToast(setting, invaild)
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard after super.onDestroy().
        KeyboardUtils.hideSoftInput(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: PriceEventResponse) {
        // Quotes for other symbols are ignored. Each page type refreshes its own header, and then
        // refreshResults recomputes the tips and results against the new quote.
        if (bean?.symbolName != response.offersymb) return

        bean?.run {
            when (typeOfPage) {
                TYPE_OPEN_ORDER_A, TYPE_OPEN_ORDER_B -> updatePriceDisplay(symbolName, orderType)
                // When innerBean has no position order, an empty TradePositionOrder is passed
                // instead.
                TYPE_POSITION_DETAIL -> updatePipsDisplay(innerBean, response, innerBean?.tradePositionOrder ?: OrderPositionResponse.TradePositionOrder())
                TYPE_PENDING_DETAIL -> {
                    // 挂单当前价格
                    val baseModel = OnlineOrderDataManager.getInstance().getSymbolModel(symbolName)
                    // Buy is detected by the buy label inside buyText; buys show the ask and
                    // everything else the bid. The arrow always follows the bid change, whichever
                    // price is shown.
                    val isBuy = innerBean?.buyText?.contains(ResUtils.getString2(R.string.buy_upper_case)) == true
                    val priceValue = if (isBuy) baseModel.getASK() else baseModel.getBID()
                    mBinding?.tvLimitProfit?.text = priceValue

                    // 处理价格变动
                    val arrowDrawable = mBinding?.tvLimitProfit?.getPriceTrendDrawable(baseModel.getBID_CHANGE())
                    mBinding?.tvLimitProfit?.setCompoundDrawablesWithIntrinsicBounds(null,null,
                        arrowDrawable,null)
                }
            }
        }

        // 常规刷新
        refreshResults()

        // 刷新价格Text显示结果
        val isOpenPriceOrder = bean?.typeOfPage == TYPE_OPEN_ORDER_A || bean?.typeOfPage == TYPE_OPEN_ORDER_B
        // Open-order pages recompute the checked results after refreshResults has run, reading the
        // current field text.
        if (mBinding?.svStopLoss?.isChecked == true && isOpenPriceOrder) {
            updateResult(0, mBinding?.tvLossResultValue, mBinding?.etStopLoss,
                DoubleUtil.parseDouble(mBinding?.etStopLoss?.text?.toString())
            )
        }

        if (mBinding?.svTakeProfit?.isChecked == true && isOpenPriceOrder) {
            updateResult(1, mBinding?.tvProfitResultValue, mBinding?.etTakeProfit,
                DoubleUtil.parseDouble(mBinding?.etTakeProfit?.text?.toString())
            )
        }
    }

    override fun useEventBus() = true

    /**
     * Only the position-detail page reacts. It looks for the asset whose tradeID matches
     * innerBean's, shows its profit formatted to two digits with commas, and colours it by sign;
     * when nothing matches, the header is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(response: SignalEventResponse) {
        // 刷新顶部持仓页面的盈亏
        if (bean?.typeOfPage == TYPE_POSITION_DETAIL) {
            bean?.run {
                val targetList = response.newSocketSignalResponse?.asset?.positionAssets
                    ?.find { innerBean != null && it.tradeID == innerBean?.tradeID }

                targetList?.let { tar ->
                    mBinding?.itemOrderProfit?.text = StringUtils.getChangeAccountNetValueTextStyle(
                        DoubleUtil.setCommaDouble(DoubleUtil.parseDouble(StringUtils.getStringByDigits(tar.profit, 2))),
                        15,
                        12,
                        this@ProfitAndLossActivity,
                        false,
                        false
                    )
                    mBinding?.itemOrderProfit?.setTextColor(OrderModelCoverHelp.getProfitColor(tar.profit))
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()

        //清空行情订阅
        NewAppSocket.Manager.instance.observer?.let {
            // An empty list is sent on pause and the bean symbol on resume, so quotes for this
            // page are only requested while it is in the foreground.
            it.resumeOrderPriceSocket(ArrayList())
        }
    }

    override fun onResume() {
        super.onResume()

        bean?.let { model ->
            NewAppSocket.Manager.instance.observer?.let {
                it.resumeOrderPriceSocket(listOf(model.symbolName))
            }
        }
    }
}
