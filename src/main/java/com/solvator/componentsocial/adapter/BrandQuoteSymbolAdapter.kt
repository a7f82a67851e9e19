/*
 * Shows one row per broker symbol with quote, fee, spread and long/short swaps. Quote and spread
 * are colored by the bid change, and row backgrounds alternate by index in the adapter data.
 */
package com.solvator.componentsocial.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class BrandQuoteSymbolAdapter(layoutResId: Int)
    : AdapterWrap<BrokerSymbol, BaseViewHolder>(layoutResId) {

    /**
     * Formats the magnitude and prepends the minus sign itself. For example, -1.5 becomes "-"
     * followed by format2Decimal(1.5).
     */
    private fun formatSwap(swap: Double): String {
        return if (swap >= 0) {
            DoubleUtil.format2Decimal(swap)
        } else {
            "-" + DoubleUtil.format2Decimal(-swap)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BrokerSymbol) {
        helper?.setText(R.id.symbol_name, item?.symbolName)
        // A missing bid passes an empty string, and missing digits default to 2.
        helper?.setText(R.id.quote, StringUtils.getStringByDigits(item?.getBID() ?: "", item?.digits ?: 2))
        helper?.setText(R.id.fee, item?.fee)
        helper?.setText(R.id.spread, StringUtils.getSpread(item))
        // Swaps show as "long/short", and a null side counts as 0.0.
        helper?.setText(R.id.swaps, "${formatSwap(item?.swapLong ?: 0.0)}/${formatSwap(item?.swapShort ?: 0.0)}")

        item?.let {
            if (!it.isGray) {
                // A positive change uses color_00b876, and zero or negative uses color_f56262, for
                // both quote and spread. Gray symbols skip recoloring.
                val textColor = if (item.getBID_CHANGE() > 0) R.color.color_00b876 else R.color.color_f56262
                helper?.setTextColor(R.id.quote, ResUtils.getColor(textColor))
                helper?.setTextColor(R.id.spread, ResUtils.getColor(textColor))
            }
        }

        // Even indices are white and odd ones #FAFBFC, the opposite order from
        // BrandHomeSymbolAdapter's paired shading. An item not found in data gets index -1, and
        // since -1 % 2 is -1 it takes #FAFBFC.
        if (data.indexOf(item) % 2 == 0) {
            helper?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FFFFFF"))
        } else {
            helper?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FAFBFC"))
        }
    }
}
