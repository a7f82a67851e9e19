/*
 * Binds symbol quote rows showing the name, the description, the bid price on a colored badge, and
 * the change with its percent. convert computes the change from bid and baseOpen, builds each text
 * with SpanUtils, picks colors by sign, and dims the whole row while the list's first model is
 * refreshing. The bid badge follows the model's own getBID_CHANGE, while the change text follows
 * the change worked out here, so the two come from different values and can differ in sign.
 */
package com.solvator.componenttrade.ui.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.imageview.CustomSymbolImageView
import com.solvator.componenttrade.R
import com.solvator.quickadapter.AdapterWrap

/**
 * 品种列表的适配器
 */
class OtherSymbolFragmentAdapter(list: MutableList<BaseSymbolModel>) :
    AdapterWrap<BaseSymbolModel, BaseViewHolder>(R.layout.item_attention_symbol_normal, list) {

    /**
     * Holds the same list object that was passed to the adapter, so the refresh check in convert
     * sees that list's current first model.
     */
    var symbols: MutableList<BaseSymbolModel> = list

    /**
     * Maps sign to color: above zero gives color_1fbb95, below zero gives color_EB4E5C, and
     * exactly zero gives color_333333.
     */
    @ColorRes
    private fun getChangeColorRes(bidChange: Double): Int {
        return when {
            bidChange > 0 -> {
                R.color.color_1fbb95
            }

            bidChange < 0 -> {
                R.color.color_EB4E5C
            }

            else -> {
                R.color.color_333333
            }
        }
    }

    /**
     * Sets the bid text color on bidSp as a side effect and returns the badge drawable. A nonzero
     * change gives white text on a colored shape; a zero change gives color_333333 text on
     * shape_f5f5f5_2.
     */
    private fun applyChangeBackground(bidSp: SpanUtils, bidChange: Double): Drawable {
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

    override fun convert(holder: BaseViewHolder, item: BaseSymbolModel) {
        val clRoot: ConstraintLayout = holder.getView(R.id.cl_item_trade_main_new_list)

        val bidChange: Double = item.getBID_CHANGE()
        val symbolName = SpanUtils().append(item.symbolName)
        val symbolDesc = SpanUtils().append(item.description)
        val bidSp = SpanUtils().append(StringUtils.getStringByDigits(item.bid, item.digits.toInt()))
        // Change is bid minus baseOpen, or 0.0 when the bid is empty or baseOpen is not above
        // zero. Example: bid 1.1050 and baseOpen 1.1000 give 0.0050, and the rate then divides
        // 0.0050 by 1.1000, about 0.0045, before formatting.
        val change: Double = if (item.bid.isNotEmpty() && item.baseOpen.toDouble() > 0) {
            DoubleUtil.parseDouble(item.bid) - item.baseOpen.toDouble()
        } else {
            0.0
        }

        val rate: String = if (item.baseOpen.toDouble() > 0) {
            val priceRate: Double = change / item.baseOpen.toDouble()
            (if (priceRate > 0) "+" else "") + DoubleUtil.formatPercentage(priceRate)
        } else {
            "0.00%"
        }
        // Shows the change formatted by item.digits, with the rate in brackets; the '+' is added
        // here only for positive values.
        val priceRate =
            (if (change > 0) "+" else "") + StringUtils.getStringByDigits(
                change,
                item.digits.toInt()
            ) + "(" + rate + ")"
        val priceRateSP = SpanUtils().append(priceRate)
        if (item.isGray) {
            symbolName.setForegroundColor(ResUtils.getColor(R.color.color_333333))
            symbolDesc.setForegroundColor(ResUtils.getColor(R.color.color_666666))
            bidSp.setForegroundColor(ResUtils.getColor(R.color.color_333333))
            priceRateSP.setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        // Only the first model's isRefreshing flag is checked, so one flag dims every row. The
        // else branch resets alpha to 1 because views are recycled and would otherwise stay half
        // transparent.
        if (symbols.isNotEmpty() && symbols[0].isRefreshing) {
            symbolName.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
            symbolDesc.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
            priceRateSP.setForegroundColor(ResUtils.getColor(R.color.color_cccccc))
            clRoot.alpha = 0.5f
        } else {
            symbolName.setForegroundColor(ResUtils.getColor(R.color.color_333333))
            symbolDesc.setForegroundColor(ResUtils.getColor(R.color.color_666666))
            priceRateSP.setForegroundColor(ResUtils.getColor(getChangeColorRes(change)))
            clRoot.alpha = 1f
        }

        holder.setText(R.id.tv_trade_main_symbol_name, symbolName.create())
        holder.setText(R.id.tv_trade_main_symbol_spread, symbolDesc.create())

        val tvPrice: TextView = holder.getView(R.id.tv_bid_price)

        // Assigned before setText so that the bid color chosen by applyChangeBackground is part of
        // the span created next.
        tvPrice.background = applyChangeBackground(bidSp, bidChange)
        holder.setText(R.id.tv_bid_price, bidSp.create())
        // 涨跌率
        holder.setText(R.id.tv_price_rate, priceRateSP.create())
        val imgOne: CustomSymbolImageView = holder.getView(R.id.iv_symbol_logo_one)
        imgOne.setIcons(item.icons, item.symbolName)

    }
}
