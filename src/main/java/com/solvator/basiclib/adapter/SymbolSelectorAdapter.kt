/*
 * Binds each TimeSelectorBean in the symbol filter list to a row showing its title and a checkbox.
 */
package com.solvator.basiclib.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.quickadapter.AdapterWrap

/**
 * Features :
 * 品种选择筛选
 */
class SymbolSelectorAdapter(data: List<TimeSelectorBean>) : AdapterWrap<TimeSelectorBean, BaseViewHolder>(
    R.layout.item_selection_symbol_pop, data) {
    override fun convert(holder: BaseViewHolder, item: TimeSelectorBean) {
        val title = holder.getView<TextView>(R.id.tv_title)
        val collection = holder.getView<CheckBox>(R.id.cb_check)

        title.text = item.title
        // The checkbox state is set from the bean on every bind, so a recycled row shows the
        // current bean's selection rather than the previous one's.
        collection.isChecked = item.isSelected
    }
}
