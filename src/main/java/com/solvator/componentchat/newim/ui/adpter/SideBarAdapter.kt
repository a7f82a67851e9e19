/*
 * Binds one index letter per side-bar row and highlights the selected entry with an oval
 * background.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.SideBarDataModel
import com.solvator.quickadapter.AdapterWrap

class SideBarAdapter(
    var dataList: MutableList<SideBarDataModel>
) : AdapterWrap<SideBarDataModel, BaseViewHolder>(R.layout.chat_item_side_bar, dataList) {
    override fun convert(holder: BaseViewHolder?, item: SideBarDataModel?) {
        holder?.setText(R.id.tv_index, item?.letter)
        // A null item counts as unselected, because null == true is false.
        holder?.getView<TextView>(R.id.tv_index)?.isSelected = item?.isSelected == true
        if (item?.isSelected == true) {
            holder?.getView<TextView>(R.id.tv_index)
                ?.setBackground(ResUtils.getDrawable(R.drawable.shape_oval_ff7241_28))
        } else {

            // The background is cleared to null so that a recycled row that was selected loses its
            // highlight.
            holder?.getView<TextView>(R.id.tv_index)?.setBackground(null)
        }
    }
}
