/*
 * Binds title/value pairs into a simple list, setting the value's text colour from each item's
 * color field.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SpecificationDetailBean
import com.solvator.quickadapter.AdapterWrap

class QuoteChangeAdapter(var list: ArrayList<SpecificationDetailBean>) : AdapterWrap<SpecificationDetailBean, BaseViewHolder>(R.layout.item_trade_quote_change, list) {
    override fun convert(helper: BaseViewHolder, item: SpecificationDetailBean) {
        // The color field is passed straight to setTextColor, so it must be a resolved colour int
        // and not a resource id.
        helper.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvValue, item.value)
            .setTextColor(R.id.tvValue, item.color)
    }

}
