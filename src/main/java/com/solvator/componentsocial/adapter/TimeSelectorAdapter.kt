/*
 * Binds time-range options in a popup list. The selected option's title is orange and bold, and
 * its check image is shown.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class TimeSelectorAdapter(data: MutableList<TimeSelectorBean>) : AdapterWrap<TimeSelectorBean, BaseViewHolder>(
        R.layout.item_arrangement_pop, data) {

    /**
     * A callback interface that receives the affected TimeSelectorBean. The caller assigns it
     * through onCheckedChangeListener.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(item: TimeSelectorBean)
    }

    var onCheckedChangeListener: OnCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: TimeSelectorBean) {
        val tvItem = holder.getView<TextView>(R.id.tv_title)
        val ibSelect = holder.getView<ImageView>(R.id.item_account_normal_button)

        val visibility: Int
        if (item.isSelected) {
            tvItem.setText(SpanUtils().append(item.title).setForegroundColor(ResUtils.getColor(R.color.color_ff6200)).setBold().create())
            // VISIBLE here and INVISIBLE below keep the image's space in both cases, so titles
            // stay aligned between selected and unselected rows.
            visibility = View.VISIBLE
        } else {
            // The title is rebuilt without styling so that a reused view loses the orange bold
            // text.
            tvItem.setText(SpanUtils().append(item.title).create())
            visibility = View.INVISIBLE
        }

        ibSelect.setVisibility(visibility)
    }

}
