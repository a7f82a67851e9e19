/*
 * Lists broker symbols with name, spread and bid price. The price is colored by the sign of the
 * bid change, and rows are shaded in pairs by their position in the adapter data.
 */
package com.solvator.componentsocial.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap
import java.math.BigDecimal

class BrandHomeSymbolAdapter(layoutResId: Int)
    : AdapterWrap<BrokerSymbol, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BrokerSymbol) {
        // An empty or null symbol leaves all texts unbound, but the row background below is still
        // set.
        if (!TextUtils.isEmpty(item?.symbol)) {
            helper?.setText(R.id.symbol_name, item?.symbol)
            helper?.setText(R.id.spread, SpannableString(TextUtils.concat("Spread ", StringUtils.getSpread(item))))
            item?.let {
                if (!it.isGray) {
                    // A change of zero or less picks color_f56262. Gray symbols skip this step and
                    // keep the current text color.
                    val textColor = if (item.getBID_CHANGE() > 0) R.color.color_00b876 else R.color.color_f56262
                    helper?.setTextColor(R.id.price_ask, ResUtils.getColor(textColor))
                }
            }
            // A missing bid formats as "0", and missing digits default to 2.
            helper?.setText(R.id.price_ask, StringUtils.getStringByDigits(item?.getBID() ?: "0", item?.digits ?: 2))
        }

        // alternate the background every two items
        if (BigDecimal(data.indexOf(item)).divideToIntegralValue(BigDecimal(2)).toInt() % 2 == 0) {
            helper?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FAFBFC"))
        } else {
            helper?.setBackgroundColor(R.id.cl_root, Color.parseColor("#FFFFFF"))
        }
    }
}
