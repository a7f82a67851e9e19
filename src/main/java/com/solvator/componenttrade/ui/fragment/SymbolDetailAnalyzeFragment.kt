/*
 * Shows a trading symbol's analysis: trend readings, the sell/buy position split with average
 * prices and a price-distribution chart, and a weekly comparison of two currency indexes. loadData
 * and pull-to-refresh both go through requestAnalyzeData. It blanks the fields in resetViews,
 * starts a looping spin on the refresh icon, and asks the presenter for data keyed by the symbol's
 * brokeIdSymbolName. The presenter answers through setAnalyzeData or setAnalyzeDataError, and both
 * first call stopRefreshAnimation, which hides the spinner and re-enables the swipe gesture.
 * initViews runs from onCreateView; until then every view field is null and each safe call on it
 * does nothing.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.contract.SymbolDetailAnalyzeContract
import com.solvator.componenttrade.ui.presenter.SymbolDetailAnalyzePresenter
import com.solvator.componenttrade.widget.PositionView
import com.solvator.componenttrade.widget.PriceDistributionView

/**
 * View side of the analyze contract. symbolModel is set from outside; while it is null, an empty
 * symbol name is requested, prices use 2 decimals, and the index block is hidden during loading.
 */
class SymbolDetailAnalyzeFragment : BaseFragment<SymbolDetailAnalyzeContract.Presenter>(),
    SymbolDetailAnalyzeContract.View {

    // symbol信息
    var symbolModel: BaseSymbolModel? = null

    // 刷新
    private var refreshLayout: SwipeRefreshLayout? = null

    // 刷新图标
    private var refreshIcon: ImageView? = null

    /**
     * Created lazily when the spinner starts and set back to null when it stops; the end listener
     * restarts it only while this field is non-null.
     */
    private var rotateAnimation: RotateAnimation? = null

    // h1文本
    private var h1Text: TextView? = null

    // m15文本
    private var m15Text: TextView? = null

    // atr文本
    private var atrText: TextView? = null

    // 持仓比例
    private var positionView: PositionView? = null

    // 卖出比例
    private var positionSaleText: TextView? = null

    // 买入比例
    private var positionBuyText: TextView? = null

    // 买入均价
    private var averageBuyPrice: PriceTextView? = null

    // 卖出均价
    private var averageSalePrice: PriceTextView? = null

    // 价格分布
    private var priceDistribution: PriceDistributionView? = null

    // 左上比例
    private var indexLeftTop: TextView? = null

    // 左下比例
    private var indexLeftBottom: TextView? = null

    // 右上比例
    private var indexRightTop: TextView? = null

    // 右下比例
    private var indexRightBottom: TextView? = null

    // 时间
    private var indexTimeStart: TextView? = null

    // 时间
    private var indexTimeEnd: TextView? = null

    // 货币index
    private var indexTop: TextView? = null

    // 货币index
    private var indexBottom: TextView? = null

    // 价格分布
    private var distributeRoot: ConstraintLayout? = null

    // 指数分布
    private var indexRoot: ConstraintLayout? = null

    override fun createPresenter(): SymbolDetailAnalyzeContract.Presenter {
        // The presenter gets this fragment as its view, so its results come back through
        // setAnalyzeData or setAnalyzeDataError.
        return SymbolDetailAnalyzePresenter(this)
    }

    override fun loadData() {
        requestAnalyzeData()
    }

    /**
     * 开始刷新动画
     */
    private fun startRefreshAnimation() {
        refreshIcon?.visibility = View.VISIBLE
        if (rotateAnimation == null) {
            // One full turn, 0 to 359 degrees, around the icon's centre, since both pivots are 0.5
            // relative to the icon's own size.
            rotateAnimation = RotateAnimation(
                0.0f, 359.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        rotateAnimation?.fillAfter = true
        // With the linear interpolator, each turn takes 1500 ms at constant speed.
        rotateAnimation?.duration = 1500
        rotateAnimation?.interpolator = LinearInterpolator()
        refreshIcon?.startAnimation(rotateAnimation)
        // The listener restarts the same animation each time it ends, so the icon keeps spinning
        // until stopRefreshAnimation runs. Setting the listener on each start replaces the
        // previous one rather than adding another.
        rotateAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                if (rotateAnimation != null) {
                    refreshIcon?.startAnimation(rotateAnimation)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    /**
     * 重置界面
     */
    private fun resetViews() {
        startRefreshAnimation()
        // Trend and index texts use the long-dash placeholder, position and price texts use "--",
        // and the four percentage labels are hidden instead of cleared.
        h1Text?.text = "——"
        m15Text?.text = "——"
        atrText?.text = "——"
        positionSaleText?.text = "--"
        positionBuyText?.text = "--"
        averageBuyPrice?.text = "--"
        averageSalePrice?.text = "--"
        indexLeftTop?.visibility = View.INVISIBLE
        indexTimeStart?.text = "——"
        indexLeftBottom?.visibility = View.INVISIBLE
        indexRightTop?.visibility = View.INVISIBLE
        indexTimeEnd?.text = "——"
        indexRightBottom?.visibility = View.INVISIBLE
        indexTop?.text = "——"
        // Passing all nulls removes the trend arrow that setAnalyzeData may have attached on an
        // earlier load.
        indexTop?.setCompoundDrawables(null, null, null, null)
        indexBottom?.text = "——"
        indexBottom?.setCompoundDrawables(null, null, null, null)
        // While loading, the index block shows only for Ins_Type 1. Once data arrives,
        // setAnalyzeData decides again from whether currencyIndex is present.
        if (symbolModel?.Ins_Type == 1) {
            indexRoot?.visibility = View.VISIBLE
        } else {
            indexRoot?.visibility = View.GONE
        }
    }

    /**
     * 停止刷新动画
     */
    private fun stopRefreshAnimation() {
        // Re-enabling undoes the swipe listener, which disables the layout so the user cannot pull
        // again while a request is running.
        refreshLayout?.isRefreshing = false
        refreshLayout?.isEnabled = true
        refreshIcon?.visibility = View.GONE
        rotateAnimation?.cancel()
        refreshIcon?.clearAnimation()
        // Dropping the reference stops the end listener from restarting the spin, and makes the
        // next start build a new animation.
        rotateAnimation = null
    }

    fun requestAnalyzeData() {
        resetViews()
        // The request key falls back to an empty string when symbolModel or its name is null.
        presenter.getAnalyzeData(symbolModel?.brokeIdSymbolName ?: "")
    }

    private fun initViews(view: View) {
        refreshLayout = view.findViewById(R.id.sl_symbol_analyze)
        refreshIcon = view.findViewById(R.id.iv_symbol_analyze_mood_title_refreshing)
        h1Text = view.findViewById(R.id.tv_symbol_analyze_h1)
        m15Text = view.findViewById(R.id.tv_symbol_analyze_m15)
        atrText = view.findViewById(R.id.tv_symbol_analyze_atr)

        positionView = view.findViewById(R.id.view_symbol_analyze_position_price)
        positionSaleText = view.findViewById(R.id.pv_symbol_analyze_position_price_sale)
        positionBuyText = view.findViewById(R.id.pv_symbol_analyze_position_price_buy)
        averageBuyPrice = view.findViewById(R.id.pv_symbol_analyze_average_buy)
        averageSalePrice = view.findViewById(R.id.pv_symbol_analyze_average_sale)
        priceDistribution = view.findViewById(R.id.view_symbol_analyze_price_distribute)

        indexLeftTop = view.findViewById(R.id.tv_symbol_analyze_index_left_top)
        indexTimeStart = view.findViewById(R.id.tv_symbol_analyze_index_time_start)
        indexLeftBottom = view.findViewById(R.id.tv_symbol_analyze_index_left_bottom)
        indexRightTop = view.findViewById(R.id.tv_symbol_analyze_index_right_top)
        indexTimeEnd = view.findViewById(R.id.tv_symbol_analyze_index_time_end)
        indexRightBottom = view.findViewById(R.id.tv_symbol_analyze_index_right_bottom)

        indexTop = view.findViewById(R.id.tv_symbol_analyze_index_top)
        indexBottom = view.findViewById(R.id.tv_symbol_analyze_index_bottom)

        distributeRoot = view.findViewById(R.id.cl_symbol_analyze_distribute_root)
        indexRoot = view.findViewById(R.id.cl_symbol_analyze_index_root)

        refreshLayout?.setColorSchemeResources(R.color.main_color_orange)
        // Disabling refresh here blocks repeated pulls; it is switched back on only when a result
        // or error reaches stopRefreshAnimation.
        refreshLayout?.setOnRefreshListener {
            refreshLayout?.isEnabled = false
            requestAnalyzeData()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.trade_fragment_symbol_detail_analyze, container, false)

        initViews(view)

        return view
    }

    override fun onDestroy() {
        // Stopping here cancels the animation and clears its reference, so the end listener does
        // not keep restarting it after the fragment is gone.
        stopRefreshAnimation()
        super.onDestroy()
    }

    override fun setAnalyzeData(data: SymbolAnalyzeBean) {
        // Stopped before the fields are filled, so the spinner and the disabled swipe end even if
        // some blocks below are absent.
        stopRefreshAnimation()

        // 走势分析
        data.indicatorAnal?.let { indica ->
            h1Text?.text = when (indica.ma_H1) {
                // ma_H1 code 1 maps to the down text and 2 to the up text. Any other value,
                // including 0, leaves the label empty.
                1 -> {
                    ResUtils.getString2(R.string.trade_mA_H1_down)
                }
                2 -> {
                    ResUtils.getString2(R.string.trade_mA_H1_up)
                }
                else -> {
                    ""
                }
            }
            // rsI_M15 codes: 1 is mid, 2 is up, 3 is down. Any other value gives an empty label.
            m15Text?.text = when (indica.rsI_M15) {
                1 -> {
                    ResUtils.getString2(R.string.trade_RSI_M15_mid)
                }
                2 -> {
                    ResUtils.getString2(R.string.trade_RSI_M15_up)
                }
                3 -> {
                    ResUtils.getString2(R.string.trade_RSI_M15_down)
                }
                else -> {
                    ""
                }
            }
            // atr uses the same three codes as RSI: 1 is mid, 2 is up, 3 is down.
            atrText?.text = when (indica.atr) {
                1 -> {
                    ResUtils.getString2(R.string.trade_ATR_mid)
                }
                2 -> {
                    ResUtils.getString2(R.string.trade_ATR_up)
                }
                3 -> {
                    ResUtils.getString2(R.string.trade_ATR_down)
                }
                else -> {
                    ""
                }
            }
        }

        // 持仓详细
        data.holdPositionProfile?.let { holdPositionProfile ->
            if (holdPositionProfile.sellOrderRate == 0.0 && holdPositionProfile.buyOrderRate == 0.0) {
                // A profile whose sell and buy rates are both exactly 0.0 is treated as having no
                // position data, and the whole block is hidden.
                distributeRoot?.visibility = View.GONE
            } else {
                // The bar's two parts are sellOrderRate and its complement, so buyOrderRate is not
                // used for the split. For example, sellOrderRate 0.35 gives parts 0.35 and 0.65.
                distributeRoot?.visibility = View.VISIBLE

                // 百分比
                positionView?.let { pv ->
                    pv.updateRatios(holdPositionProfile.sellOrderRate.toFloat(), (1 - holdPositionProfile.sellOrderRate).toFloat())
                }

                // Average prices use the symbol's digits, or 2 decimals when symbolModel or its
                // digits are null.
                averageSalePrice?.text = DoubleUtil.formatDecimal(holdPositionProfile.priceSellAvg, symbolModel?.digits ?: 2)
                averageBuyPrice?.text = DoubleUtil.formatDecimal(holdPositionProfile.priceBuyAvg, symbolModel?.digits ?: 2)

                // The sell percentage is scaled by 100 and formatted with no decimals. The buy
                // label is 100 minus that parsed number, so a sell text of 35 gives a buy text of
                // 65.
                val percent = DoubleUtil.formatDecimal(holdPositionProfile.sellOrderRate * 100, 0)
                positionSaleText?.text = TextUtils.concat(percent, "%")
                positionBuyText?.text = TextUtils.concat((100 - percent.parseToInt()).toString(), "%")

                // Null ranges from the profile become empty lists, so setData always gets non-null
                // lists along with priceMaxCount and the digits.
                val sellRange = arrayListOf<Double>()
                val buyRange = arrayListOf<Double>()

                if (holdPositionProfile.openSellRange != null) {
                    sellRange.addAll(holdPositionProfile.openSellRange)
                }

                if (holdPositionProfile.openBuyRange != null) {
                    buyRange.addAll(holdPositionProfile.openBuyRange)
                }
                // 价格分布
                priceDistribution?.setData(sellRange, buyRange, holdPositionProfile.priceMaxCount, symbolModel?.digits ?: 2)
            }
        }

        // 指数分布
        data.currencyIndex?.let { currencyIndex ->
            indexRoot?.visibility = View.VISIBLE

            // The arrow compares this week's rate with last week's: higher shows up, lower shows
            // down, and equal shows flat.
            indexTop?.text = currencyIndex.moneyA
            // 线上线下，还是平
            if (currencyIndex.moneyAWeekRate > currencyIndex.moneyALastWeekRate) {
                // The WithIntrinsicBounds variant sizes the icon from the drawable itself.
                // resetViews needs no bounds because it only passes nulls.
                indexTop?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_up), null)
            } else if (currencyIndex.moneyAWeekRate < currencyIndex.moneyALastWeekRate) {
                indexTop?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_down), null)
            } else {
                indexTop?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_flat), null)
            }

            indexBottom?.text = currencyIndex.moneyB
            if (currencyIndex.moneyBWeekRate > currencyIndex.moneyBLastWeekRate) {
                indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_up), null)
            } else if (currencyIndex.moneyBWeekRate < currencyIndex.moneyBLastWeekRate) {
                indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_down), null)
            } else {
                indexBottom?.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.trade_icon_symbol_trade_analyze_flat), null)
            }

            // 左侧只有上周有
            indexLeftTop?.visibility = View.VISIBLE
            // The left column holds last week's rates, scaled by 100 with no decimals, so 0.42 is
            // shown as 42%.
            indexLeftTop?.text = TextUtils.concat(DoubleUtil.formatDecimal(currencyIndex.moneyALastWeekRate * 100, 0), "%")
            indexLeftBottom?.visibility = View.VISIBLE
            indexLeftBottom?.text = TextUtils.concat(DoubleUtil.formatDecimal(currencyIndex.moneyBLastWeekRate * 100, 0), "%")

            // 右侧是此周
            indexRightTop?.visibility = View.VISIBLE
            // The right column holds this week's rates, formatted the same way as the left column.
            indexRightTop?.text = TextUtils.concat(DoubleUtil.formatDecimal(currencyIndex.moneyAWeekRate * 100, 0), "%")
            indexRightBottom?.visibility = View.VISIBLE
            indexRightBottom?.text = TextUtils.concat(DoubleUtil.formatDecimal(currencyIndex.moneyBWeekRate * 100, 0), "%")

            // startTime and endTime are multiplied by 1000, turning seconds into milliseconds
            // before formatting as month, day, hour and minute.
            indexTimeStart?.text = DateUtils.formatDataMMddHHmm(currencyIndex.startTime * 1000)
            indexTimeEnd?.text = DateUtils.formatDataMMddHHmm(currencyIndex.endTime * 1000)
        }
        // Without index data the block is hidden, whatever resetViews set from Ins_Type.
        if (data.currencyIndex == null) {
            indexRoot?.visibility = View.GONE
        }
    }

    override fun setAnalyzeDataError(message: String) {
        // The chart and position bar are cleared, while the text fields keep the placeholders set
        // by resetViews. The message is then shown as a toast.
        stopRefreshAnimation()
        priceDistribution?.clearData()
        positionView?.reset()
        ToastUtils.show(message)
    }
}
