/*
 * Shows one row per unbind-snapshot entry, with the nickname and end date in month/day/year
 * format.
 */
package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.UnbindSnaplistResponse
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class MultipleBindingPopAdapter(dataList: List<UnbindSnaplistResponse.ListBean>) :
    AdapterWrap<UnbindSnaplistResponse.ListBean, BaseViewHolder>(R.layout.item_multiple_binding, dataList) {
    override fun convert(helper: BaseViewHolder, item: UnbindSnaplistResponse.ListBean) {
        helper.setText(R.id.tv_title, item.nickName)
        // endTime is converted with toLong() and multiplied by 1000, so it is treated as seconds
        // and converted to milliseconds.
        helper.setText(R.id.tv_subtitle, TimeUtils.formatDate(item.tr.endTime.toLong() * 1000, "MM/dd/yyyy"))
    }
}
