/*
 * Binds broker-choice rows in three layouts and reports checkbox toggles in type-2 rows to an
 * external listener. The checked state is stored in item.isSelected, so rebinding a recycled row
 * restores the right state.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ChooseBrokerBean
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * There are three row types. Types 1 and 3 show only item.title in their own text view. Type 2
 * also has a checkbox whose changes are written back to the item and reported.
 */
class ChooseBrokerAdapter(data: MutableList<ChooseBrokerBean>) :
    MultiAdapterWrap<ChooseBrokerBean, BaseViewHolder>(data) {

    /**
     * Called after item.isSelected has already been updated, so the listener sees the new state on
     * the item.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: ChooseBrokerBean, isChecked: Boolean)
    }

    /**
     * If no listener is set, toggles still update the item; they are just not reported.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    private fun notifyCheckedChange(
        item: ChooseBrokerBean,
        adapter: ChooseBrokerAdapter,
        button: CompoundButton,
        checked: Boolean
    ) {
        // The item is updated before the listener runs.
        item.isSelected = checked

        adapter.checkedChangeListener?.onCheckedChanged(item, checked)
    }

    override fun convert(helper: BaseViewHolder?, item: ChooseBrokerBean) {
        // When helper is null, itemViewType is null, so no branch matches and nothing is bound.
        val itemViewType = helper?.itemViewType
        when {
            itemViewType == 1 -> {
                helper?.setText(
                    R.id.tv_title,
                    item.title
                )
            }

            itemViewType == 3 -> {
                helper?.setText(
                    R.id.tv_choose_broker_name,
                    item.title
                )
            }

            itemViewType == 2 -> {
                helper?.getView<TextView>(R.id.tv_title)
                    ?.text = item.title
                helper?.getView<CheckBox>(
                    R.id.cb_time_limit
                )?.apply {
                    // The old listener is removed first, because setting isChecked on a recycled
                    // checkbox would otherwise fire the previous item's callback. That callback
                    // would then overwrite the previous item's isSelected.
                    setOnCheckedChangeListener(null)
                    isChecked = item.isSelected
                    // The lambda captures the item bound now, so each later toggle updates the
                    // item this row shows.
                    setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
                        notifyCheckedChange(item, this@ChooseBrokerAdapter, button, checked)
                    }
                }
            }
        }
    }

    init {
        addItemType(1, R.layout.item_choose_broker_one)
        addItemType(2, R.layout.item_good_at_greed_pop)
        addItemType(3, R.layout.item_choose_broker_three)
    }
}
