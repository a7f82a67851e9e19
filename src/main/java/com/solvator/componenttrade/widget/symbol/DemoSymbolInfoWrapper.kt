/*
 * Displays a symbol's name, description, logo, bid price and its change from the base open price,
 * with the change colored by sign. Setting symbol redraws the price row and re-attaches the follow
 * button's click handler. updateTopic supplies the follow state; until it is called, both the
 * button click and toggleFollow do nothing, because topicResponse is null. toggleFollow flips that
 * state, updates the shared attention list in OnlineOrderDataManager and redraws the button.
 */
package com.solvator.componenttrade.widget.symbol

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.net.model.newmodel.response.SymbolTopicResponse
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.basiclib.widget.popupwindow.SymbolBasicInfomationXpop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.SymbolDetailInfoBinding

class DemoSymbolInfoWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {


    var symbol: BaseSymbolModel? = null
        set(value) {
            field = value
            val bid = value?.getBID()
            // A null bid is passed on as NaN, which is shown as a placeholder.
            setSellAndBuyTextView(if (bid != null) bid.parseToDouble() else Double.NaN)
            // The handler reads topicResponse when clicked, not when attached, so the order of
            // setting symbol and calling updateTopic does not matter.
            initListener()
        }


    private var topicResponse: SymbolTopicResponse? = null

    /**
     * Receives the follow state from before any toggle; the caller decides whether to call
     * toggleFollow.
     */
    var onclick: ((follow:Boolean)->Unit) = {}
    private var basicInfoPopup: SymbolBasicInfomationXpop? = null

    /**
     * The first child exists only after init has inflated the layout into this view, so the lazy
     * bind must not run before init.
     */
    private val binding: SymbolDetailInfoBinding by lazy {
        DataBindingUtil.bind(getChildAt(0))!!
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.symbol_detail_info, this, true)
    }

    /**
     * Chooses one of three colors for rising, falling or unchanged values; exactly zero takes the
     * unchanged color.
     */
    private fun getChangeColor(value: Double): Int {
        return when {
            value > 0 -> ResUtils.getColor(R.color.color_00b876)
            value < 0 -> ResUtils.getColor(R.color.color_f56262)
            else -> ResUtils.getColor(R.color.color_333333)
        }
    }

    /**
     * For example, price "1.2050" with basePrice 1.2 and digits 4 gives diff 0.0050 and a ratio of
     * 0.005, so the text is "+0.0050(+" plus the formatted percentage and ")". An empty price with
     * a positive base gives a diff of 0.0, so the percentage is the formatted 0.0 ratio.
     */
    private fun buildDiffText(price: String, basePrice: Double, digits: Int): CharSequence {
        val diff: Double = if (price.isNotEmpty() && basePrice > 0) {
            //价格-开盘价
            DoubleUtil.parseDouble(price) - basePrice
        } else {
            0.0
        }
        val percentage: String
        if (basePrice > 0) {
            val percentageTemp: Double = diff / basePrice
            val prefix = if (percentageTemp > 0) "+" else ""
            percentage = prefix + DoubleUtil.formatPercentage(percentageTemp)
        } else {
            // A base of zero or less would make the division meaningless, so a fixed zero is shown
            // and the diff is 0.0.
            percentage = "0.00%"
        }
        // Only positive values get an explicit "+"; negative values carry their own minus sign
        // from the formatting.
        val content = (if (diff > 0) "+" else ("")) + StringUtils.getStringByDigits(diff, digits) + "(" + percentage + ")"
        //末尾显示涨跌幅百分比
        return SpanUtils()
                .append(content)
                .setForegroundColor(getChangeColor(diff))
                .create()
    }

    private fun showSymbolInfo(brokerSymbolsResponse: BaseSymbolModel) {
        val context: Context = getContext()
        // The popup is kept in a field so that setSpread can update it while it is open.
        basicInfoPopup = SymbolBasicInfomationXpop(context)
        if (basicInfoPopup!!.isShow) {
            return
        }
        val symbolBasicInformationPopView = XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .asCustom(basicInfoPopup
                        ?.setBrokerSymbolsResponse(brokerSymbolsResponse)
                        ?.setSpread(StringUtils.getSpread(brokerSymbolsResponse)))
        symbolBasicInformationPopView.show()
    }

    private fun initListener() {
        binding.attentionButton.setOnClickWithInterval {
            topicResponse?.let {
                onclick(it.isIsFollowed)
            }
        }
    }

    /**
     * 关注切换
     */
    fun toggleFollow() {

        topicResponse?.let {
            it.isIsFollowed = !it.isIsFollowed
            if (it.isIsFollowed) {
                CustomToastUtils.showCustomShortView(context, ResUtils.getString2(R.string.trade_symbol_detail_follow_hint))
                OnlineOrderDataManager.getInstance().addAttention(symbol?.getBrokeIdSymbolName())

                // After following, a list with at most one entry disables the button.
                if (OnlineOrderDataManager.getInstance().attentionList.size <= 1) binding.attentionButton.isEnabled = false

            } else {
                // Removes every entry with this symbol's name, not just the first, and then
                // notifies listeners of the change.
                OnlineOrderDataManager.getInstance().attentionList.removeAll { it.brokeIdSymbolName == symbol?.getBrokeIdSymbolName() }
                OnlineOrderDataManager.getInstance().notifyOptionalChanged()
            }
            binding.attentionButton.setRelation(AttentionButton.wrapRelation(it.isIsFollowed, false))
        }

    }

    fun updateTopic(data: SymbolTopicResponse) {
        topicResponse = data

        // Uses the same rule as toggleFollow: a followed symbol whose attention list holds at most
        // one entry gets a disabled button.
        if (data.isIsFollowed && OnlineOrderDataManager.getInstance().attentionList.size <= 1) binding.attentionButton.isEnabled = false

        binding.attentionButton.setRelation(AttentionButton.wrapRelation(data.isIsFollowed, false))
    }

    fun setSellAndBuyTextView(bid: Double) {
        symbol?.let {
            // A NaN bid becomes an empty price, which makes the diff 0.0 and selects the unchanged
            // color.
            val diff: CharSequence = buildDiffText(if (bid.isNaN()) "" else bid.toString(), it.getBaseOpen().toDouble(), it.getDigits())
            binding.apply {
                symbolNameText.text = it.getSymbolName()
                // SpanUtils applies setFontSize to the span appended last, so only the diff text
                // is sized to 14 dp.
                bidPriceText.text = SpanUtils()
                        .append(if (bid.isNaN()) "--"
                        else StringUtils.getStringByDigits(bid, it.getDigits()))
                        .append(" ")
                        .append(diff) //填写diff
                        .setFontSize(14,true)
                        .create()
                brokerNameText.text = it.getDescription()
                symbolLogo.setIcons(it.getIcons(), it.getBrokeIdSymbolName(), 3)
                symbolLogo.setCustomSize(ResUtils.getDimensionPixelOffset2(R.dimen.y104), ResUtils.getDimensionPixelOffset2(R.dimen.y72), ResUtils.getDimensionPixelOffset2(R.dimen.y30))
            }
        }

    }

    fun setSpread(spread: String?) {
        // Updates the popup only while it is showing; otherwise the value is dropped.
        if (basicInfoPopup?.isShow == true){
            basicInfoPopup?.run {
                setSpread(spread)
            }
        }
    }

}
