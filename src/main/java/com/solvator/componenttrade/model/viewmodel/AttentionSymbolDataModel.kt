/*
 * Turns a BaseSymbolModel quote into ready-to-draw text, colours and drawables for a watch-list
 * row. The companion factory builds spans for the name, description and bid, then works out the
 * move from the base open price, both as a value and as a percentage. It picks colours from the
 * sign of that move, and picks the bid badge from the symbol's own bid change. isDarkMode's setter
 * and the light/dark branch in fromSymbol write the same colour and alpha fields, so whichever
 * runs last decides them.
 */
package com.solvator.componenttrade.model.viewmodel

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R

/**
 * Display model for one watched symbol; the factory methods fill every field, and a bare
 * constructor leaves all of them at their defaults.
 */
class AttentionSymbolDataModel {

    var symbolName: String? = null
    var brokeIdSymbolName: String? = null
    var labelId: Int = 0
    var icons: List<String>? = null

    /**
     * Prebuilt spans and colours, so the view only has to assign them.
     */
    var symbolNameSpan: CharSequence? = null
    var description: CharSequence? = null
    var bidText: CharSequence? = null
    var bidBackground: Drawable? = null
    var changeText: CharSequence? = null
    /**
     * 1F for normal rows, 0.5F for the greyed dark-mode look; it stays 0F until fromSymbol or the
     * isDarkMode setter assigns it.
     */
    var alpha: Float = 0F
    var symbolNameColor: Int = 0
    var descriptionColor: Int = 0
    var changeColor: Int = 0

    /**
     * Only a true value rewrites the colours and alpha; setting it false leaves the fields as they
     * were.
     */
    var isDarkMode: Boolean = false
        set(value) {
            field = value
            if (value) {
                symbolNameColor = ResUtils.getColor(R.color.color_cccccc)
                descriptionColor = ResUtils.getColor(R.color.color_cccccc)
                changeColor = ResUtils.getColor(R.color.color_cccccc)
                alpha = 0.5F
            }
        }

    /**
     * Sign decides the colour: above zero gives green 1fbb95, below zero gives red EB4E5C, and
     * exactly zero gives neutral 333333.
     */
    private fun pickChangeColorRes(bidChange: Double): Int {
        return when {
            bidChange > 0 -> R.color.color_1fbb95
            bidChange < 0 -> R.color.color_EB4E5C
            else -> R.color.color_333333
        }
    }

    /**
     * This calls G on bidSp with a text colour as well as returning the background, so it must run
     * before bidSp.create() builds bidText.
     */
    private fun pickChangeBackground(bidSp: SpanUtils, bidChange: Double): Drawable {
        // Same three-way sign split as pickChangeColorRes: white text on a green or red badge for
        // a move, dark text on a light grey badge at zero.
        return when {
            bidChange > 0 -> {
                bidSp.setForegroundColor(ResUtils.getColor(R.color.white))
                ResUtils.getDrawable2(R.drawable.shape_1fbb95_2)
            }
            bidChange < 0 -> {
                bidSp.setForegroundColor(ResUtils.getColor(R.color.white))
                ResUtils.getDrawable2(R.drawable.shape_eb4e5c_2)
            }
            else -> {
                bidSp.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                ResUtils.getDrawable2(R.drawable.shape_f5f5f5_2)
            }
        }
    }

    companion object {
        fun fromSymbol(item: BaseSymbolModel): AttentionSymbolDataModel {
            val model = AttentionSymbolDataModel()
             val bidChange = item.getBID_CHANGE()

            // Each part gets its own SpanUtils builder so later colour calls touch only that part.
            val symbolNameSpan = SpanUtils().append(item.getSymbolName())
            val description = SpanUtils().append(item.getDescription())
            val bidSp = SpanUtils().append(StringUtils.getStringByDigits(item.getBID(), item.getDigits()))

            //根据最新bid和原始bid计算
            val change = if(item.getBID().isNotEmpty() && item.getBaseOpen().toDouble() > 0){
                DoubleUtil.parseDouble(item.getBID()).minus(item.getBaseOpen().toDouble())
            }else{
                0.0
            }
            //百分比
            val changePercent = if(item.getBaseOpen().toDouble() > 0){
                change.div(item.getBaseOpen().toDouble()).let { percentNum->
                    (if(percentNum > 0) "+" else "").plus(DoubleUtil.formatPercentage(percentNum))
                }
            }else{
                "0.00%"
            }
            // A "+" is added only for a positive change; a zero change gets no sign.
            val changeValue = (if(change > 0) "+" else "").plus(StringUtils.getStringByDigits(change,item.getDigits()))
            // Combined as value then bracketed percent, for example "+0.00500(+…)".
            val tempChange = "$changeValue($changePercent)"
            val tempChangeSp =  SpanUtils().append(tempChange)
                // Gray symbols force neutral text on the change span, whatever the sign.
                if(item.isGray){
                    tempChangeSp.setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }

            // On a freshly built model this reads the default false, so the light branch runs.
            if(model.isDarkMode){
                model.symbolNameColor = ResUtils.getColor(R.color.color_cccccc)
                model.descriptionColor = ResUtils.getColor(R.color.color_cccccc)
                model.changeColor = ResUtils.getColor(R.color.color_cccccc)
                model.alpha = 0.5F
            }else{
                model.symbolNameColor = ResUtils.getColor(R.color.color_333333)
                model.descriptionColor = ResUtils.getColor(R.color.color_666666)
                // The text colour follows the locally computed change, while the bid badge below
                // follows getBID_CHANGE(), so the two can disagree.
                model.changeColor = ResUtils.getColor(model.pickChangeColorRes(change))
                model.alpha = 1F
            }

            model.symbolNameSpan = symbolNameSpan.create()
            model.description = description.create()
            model.bidBackground = model.pickChangeBackground(bidSp,bidChange)
            model.bidText = bidSp.create()
            model.changeText = tempChangeSp.create()
            model.symbolName = item.getSymbolName()
            model.brokeIdSymbolName = item.getBrokeIdSymbolName()
            model.labelId = item.getLabelID()
            model.icons = item.getIcons().toList()

            return model
        }

        /**
         * Keeps input order, with one model per item; the ArrayList is sized to the input up
         * front.
         */
        fun fromSymbols(items: List<BaseSymbolModel>): List<AttentionSymbolDataModel> {
            return ArrayList<AttentionSymbolDataModel>(items.size).apply {
                items.forEach {
                    this.add(fromSymbol(it))
                }
            }
        }
    }
}
