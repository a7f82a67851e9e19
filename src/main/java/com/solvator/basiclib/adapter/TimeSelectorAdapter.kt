/*
 * Renders a list of TimeSelectorBean options. The selected one gets an orange bold title and a
 * visible check icon, and every other row gets a plain title with the icon hidden.
 */
package com.solvator.basiclib.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.AdapterWrap

class TimeSelectorAdapter(data: List<TimeSelectorBean>)
    : AdapterWrap<TimeSelectorBean, BaseViewHolder>(R.layout.item_arrangement_pop, data) {

    /**
     * Callback slot that the owner of the adapter assigns. It is null until set.
     */
    var checkedChangeListener: OnCheckedChangeListener? = null

    override fun convert(holder: BaseViewHolder, item: TimeSelectorBean) {
        val title = holder.getView<TextView>(R.id.tv_title)
        val collection = holder.getView<ImageView>(R.id.item_account_normal_button)

        // Both branches set the text and the icon every time, so a recycled row never keeps
        // styling from the item it showed before.
        if (item.isSelected) {
            title.text = SpanUtils()
                .append(item.title)
                .setForegroundColor(ResUtils.getColor(R.color.color_ff6200))
                .setBold()
                .create()
            collection.visibility = View.VISIBLE
        } else {
            // A fresh, unstyled span is built here so the colour and bold from a previously
            // selected item don't carry over.
            title.text = SpanUtils()
                .append(item.title)
                .create()
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the selection changes.
            collection.visibility = View.INVISIBLE
        }
    }

    /**
     * [TimeSelectorAdapter]点击回调
     *
     */
    interface OnCheckedChangeListener {
        /**
         * Receives the TimeSelectorBean whose checked state changed.
         */
        fun onCheckedChanged(item: TimeSelectorBean)
    }
}
