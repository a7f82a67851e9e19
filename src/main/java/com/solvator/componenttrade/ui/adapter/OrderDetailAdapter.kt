/*
 * Binds each pair in the list to a two-column row, using first as the title text and second as the
 * value text.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componenttrade.R
import com.solvator.quickadapter.AdapterWrap
import kotlin.Pair

class OrderDetailAdapter(data: MutableList<Pair<CharSequence,CharSequence>>) :
    AdapterWrap<Pair<CharSequence,CharSequence>, BaseViewHolder>(R.layout.subscribe_item_order_detail, data) {
    /**
     * With a null item both texts are set to null; with a null holder the row is skipped.
     */
    override fun convert(helper: BaseViewHolder?, item: Pair<CharSequence,CharSequence>?) {
        helper?.setText(R.id.item_order_title,item?.first)
            ?.setText(R.id.item_order_value,item?.second)

    }

}
