/*
 * A ConstraintLayout that shows a symbol's statistics: a grid of percentage changes of the current
 * bid against weekly, monthly, three-month and six-month opens, a buy/sell sentiment bar, and a
 * low/high price range with a marker placed at the close. bind() must run first. It stores the
 * symbol and loader, measures the bar, starts the range load, fills the grid and attaches the
 * chart click. updatePriceRange is ignored until the loader callback sets initialized.
 * updateSentimentRate and populateSpecifications can be called again later to refresh their parts.
 */
package com.solvator.componenttrade.widget.symbol

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.model.newmodel.response.SymbolRateResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.popupwindow.NormalWebBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.SymbolDetailStatisticsBinding
import com.solvator.componenttrade.model.viewmodel.SpecificationDetailBean
import com.solvator.componenttrade.ui.adapter.QuoteChangeAdapter
import java.math.BigDecimal
import java.math.RoundingMode

class DemoStatisticsWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this view makes the inflated root child 0, which the lazy binding below
        // binds to.
        LayoutInflater.from(context).inflate(R.layout.symbol_detail_statistics, this, true)
    }

    /**
     * Receives the symbol name and a callback. Only the first model passed to that callback is
     * used.
     */
    var loader: ((symbolId: String?, cb: (List<SymnbolKLineModel>) -> Unit) -> Unit)? =
        null

    /**
     * Stays false until the loader callback runs, so price updates arriving before the range is
     * loaded are dropped.
     */
    private var initialized = false

    private val symbolDigits: Int
        get() = currentSymbol?.digits ?: 2

    private val specificationList: ArrayList<SpecificationDetailBean> = arrayListOf()

    /**
     * The adapter shares this list instance, so populateSpecifications refills it in place and
     * then notifies the adapter.
     */
    private val adapter = QuoteChangeAdapter(specificationList)

    private val binding: SymbolDetailStatisticsBinding by lazy {
        DataBindingUtil.bind(
            getChildAt(0)
        )!!
    }

    var currentSymbol: BaseSymbolModel? = null

    private var indicatorPosition: Int = 0

    private var barWidth: Int = 0

    /**
     * lowPrice and highPrice are the displayed range. rangeSeeded tells whether they have been set
     * since the last load.
     */
    private var lowPrice: Double = 0.0
    private var highPrice: Double = 0.0
    private var rangeSeeded = false

    private var webBottomPop: NormalWebBottomPop? = null

    /**
     * Percent change of bid from inValue, rounded to two digits. Example: bid 1.1050, inValue
     * 1.1000 gives 0.4545, which rounds to 0.45 and is shown green as "+0.45%". A rounded value
     * between -0.01 and 0.01 is neutral with no sign. A zero inValue skips the division and shows
     * a neutral "0.00%".
     */
    private fun createDetailBean(
        title: String, bid: String, inValue: Double
    ): SpecificationDetailBean {
        val color: Int
        val value: String
        if (inValue == 0.0) {
            color = ResUtils.getColor(R.color.color_333333)
            value = "0.00%"
        } else {
            val ret =
                DoubleUtil.roundWith2Digit((bid.parseToDouble() - inValue) / inValue * 100)
            when {
                ret.parseToDouble() >= 0.01 -> {
                    color = ResUtils.getColor(R.color.color_00af92)
                    value = "+${ret}%"
                }
                ret.parseToDouble() <= -0.01 -> {
                    color = ResUtils.getColor(R.color.color_EB4E5C)
                    value = "$ret%"
                }
                else -> {
                    color = ResUtils.getColor(R.color.color_333333)
                    value = "$ret%"
                }
            }

        }
        return SpecificationDetailBean(title, value, color)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        populateSpecifications()
    }

    /**
     * Both flags are reset so stale updates are dropped until the callback arrives. The callback
     * passes isNoInit true, so the range is reseeded from the first model. With a null loader the
     * range is never shown. With an empty list, initialized becomes true but rangeSeeded stays
     * false, so the next updatePriceRange seeds from its own low and high.
     */
    private fun loadKLineRange() {
        initialized = false
        rangeSeeded = false
        loader?.invoke(currentSymbol?.symbolName) { models ->
            initialized = true
            models.firstOrNull()
                ?.let {
                    updatePriceRange(
                        it.minimum,
                        it.highest,
                        it.closingQuotation,
                        true
                    )
                }
        }
    }

    private fun initListener() {
        binding.thirdLabel.setOnClickWithInterval {
            // Slashes are stripped from the name before the chart URL is built. Nothing happens if
            // the name is null or the context is not a FragmentActivity.
            currentSymbol?.brokeIdSymbolName?.replace("/", "")?.let {
                val url = UrlManager.getSymbolChartUrl(it, true)
                val activity = context as? FragmentActivity
                if (activity != null) {
                    // The popup is created once and reused on later clicks.
                    if (webBottomPop == null) {
                        webBottomPop = NormalWebBottomPop(
                            activity,
                            url,
                            activity.supportFragmentManager
                        )
                    }
                    XPopup.Builder(activity).asCustom(webBottomPop).show()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSentimentIndexView(sellRate: Double) {
        val width =
            DisplayUtils.getDisplayWidth(context) - ResUtils.getDimensionPixelOffset2(R.dimen.x60)
        val firstSpacerWidth = (width * sellRate).toInt()
        val firstSpacerLayoutParams = binding.firstSpacer.layoutParams
        val secondSpacerLayoutParams = binding.secondSpacer.layoutParams
        if (sellRate == 0.0) {
            binding.secondSpacer.background =
                ResUtils.getDrawable2(R.drawable.shape_00b876_left_right)
            binding.firstSpacer.setVisibleOrGone(false)
        } else if (sellRate == 1.0) {
            binding.firstSpacer.background =
                ResUtils.getDrawable2(R.drawable.shape_f56262_left_right)
            binding.secondSpacer.setVisibleOrGone(false)
        }
        firstSpacerLayoutParams?.width = firstSpacerWidth
        secondSpacerLayoutParams?.width = (width - firstSpacerWidth)
        binding.firstSpacer.requestLayout()
        binding.secondSpacer.requestLayout()
        binding.fourthPriceValue.text =
            DoubleUtil.roundWith2Digit(ArithUtils.mul(sellRate, 100.0)) + "%"
        binding.firstPriceValue.text =
            DoubleUtil.roundWith2Digit(ArithUtils.mul(ArithUtils.sub(1.0, sellRate), 100.0)) + "%"
    }

    fun updateSentimentRate(data: SymbolRateResponse) {
        val total: Int = data.buyOrders + data.sellOrders
        if (total > 0) {
            // The sell share is truncated to four decimals. Example: 1 sell and 2 buy give 0.3333.
            // A total of zero hides the group instead of dividing.
            val rate = BigDecimal.valueOf(data.sellOrders.toLong())
                .divide(
                    BigDecimal.valueOf(total.toLong()), 4, RoundingMode.DOWN
                )
            binding.group.setVisibleOrGone(true)
            setSentimentIndexView(rate.toDouble())
        } else {
            binding.group.setVisibleOrGone(false)
        }
    }

    fun bind(
        currentSymbol: BaseSymbolModel,
        loader: (symbolId: String?, cb: (List<SymnbolKLineModel>) -> Unit) -> Unit
    ) {
        this.currentSymbol = currentSymbol
        this.loader = loader
        // barWidth is the screen width minus an x30 margin on each side. The marker starts at the
        // middle of the bar.
        indicatorPosition =
            (ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x30) * 2) / 2
        barWidth =
            ScreenUtils.getScreenWidth() - ResUtils.getDimensionPixelOffset2(R.dimen.x30) * 2
        loadKLineRange()
        setupRecyclerView()
        initListener()
    }

    fun populateSpecifications() {
        // Only MT4Symbol carries the opening prices; any other type leaves the grid unchanged.
        val tick = currentSymbol as? MT4Symbol ?: return
        specificationList.clear()
        specificationList.add(
            createDetailBean(
                ResUtils.getString2(R.string.trade_one_week), tick.getBid(), tick.openWeekly
            )
        )
        specificationList.add(
            createDetailBean(
                ResUtils.getString2(R.string.trade_one_month), tick.getBid(), tick.openMonthly
            )
        )
        specificationList.add(
            createDetailBean(
                ResUtils.getString2(R.string.trade_three_month), tick.getBid(), tick.open3Month
            )
        )
        specificationList.add(
            createDetailBean(
                ResUtils.getString2(R.string.trade_six_month), tick.getBid(), tick.open6Month
            )
        )
        adapter.notifyDataSetChanged()
    }

    fun setShowMore(showMore: Boolean) {
        binding.thirdLabel.setVisibleOrGone(showMore)
    }

    fun updatePriceRange(low: Double?, high: Double?, close: Double?, isNoInit: Boolean = false) {
        // A null value is ignored, and so is high equal to low, since that would make the range
        // zero wide.
        if (!initialized) return
        if (low == null || high == null || close == null) return
        if (high == low) return
        // The first call (normally from the k-line loader) sets the range. Later calls only widen
        // it when close falls outside, so the range never shrinks between loads.
        if (isNoInit || !rangeSeeded) {
            lowPrice = low
            highPrice = high
            rangeSeeded = true
        } else {
            if (close < lowPrice) {
                lowPrice = close
            }
            if (close > highPrice) {
                highPrice = close
            }
        }
        val digits = symbolDigits
        binding.thirdPriceValue.text = StringUtils.getStringByDigits(
            lowPrice,
            digits
        )

        binding.secondPriceValue.text = StringUtils.getStringByDigits(
            highPrice,
            digits
        )

        // Offset of the marker along the bar, proportional to where close lies between low and high
        val position = when {
            highPrice == close -> barWidth
            close <= lowPrice || close >= highPrice -> 0
            else -> ArithUtils.div(
                ArithUtils.sub(close, lowPrice),
                ArithUtils.sub(highPrice, lowPrice), if (digits == 0) 2 else digits
            ).times(barWidth).toInt()
        }
        indicatorPosition = position
        val layoutParams = binding.icon.layoutParams as RelativeLayout.LayoutParams
        // The x30 margin is added because the bar starts that far from the edge. Half the icon
        // width is subtracted to center the icon on the point, but measuredWidth is 0 before the
        // icon's first measure.
        val tempPosition = position + ResUtils.getDimensionPixelOffset2(R.dimen.x30)
        layoutParams.leftMargin = tempPosition - binding.icon.measuredWidth / 2
        binding.icon.layoutParams = layoutParams
    }

}
