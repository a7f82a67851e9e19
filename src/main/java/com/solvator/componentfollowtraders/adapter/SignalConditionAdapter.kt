/*
 * Binds each SecondEntity's name into a row of item_choose_reason labels, and changes the label's
 * margins by position so that the first and last items get wider outer spacing.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.objectbox.SecondEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class SignalConditionAdapter(var dataList: List<SecondEntity>) :
        AdapterWrap<SecondEntity, BaseViewHolder>(R.layout.item_choose_reason, dataList) {

    override fun convert(helper: BaseViewHolder, item: SecondEntity) {
        val tv = helper.getView<TextView>(R.id.tv_broker)
        // The cast requires tv_broker to be the row's root view, because only RecyclerView
        // children carry RecyclerView.LayoutParams. Every branch reassigns both margins because
        // recycled views keep their old values.
        val layoutParams = tv.layoutParams as RecyclerView.LayoutParams
        // Position 0 is tested first, so a one-item list gets the x40 start margin and no end
        // margin.
        when {
            helper.layoutPosition == 0 -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x40)
                layoutParams.marginEnd = 0
            }
            helper.layoutPosition == dataList.size - 1 -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x10)
                layoutParams.marginEnd = ResUtils.getDimensionPixelOffset2(R.dimen.x40)
            }
            else -> {
                layoutParams.marginStart = ResUtils.getDimensionPixelOffset2(R.dimen.x10)
                layoutParams.marginEnd = 0
            }
        }
        tv.text = item.name
    }
}
