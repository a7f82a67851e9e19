/*
 * Binds each row model to the item layout: the title, the size in sp and the color come from the
 * model. A background and divider are then chosen by itemType so the rows form one rounded block.
 */
package com.solvator.basiclib.widget.popupwindow

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.quickadapter.AdapterWrap

class CustomBottomPopAdapter(list: List<CustomBottomPopViewModel>) :
        AdapterWrap<CustomBottomPopViewModel, BaseViewHolder>(R.layout.item_custom_bottom_top, list) {

    override fun convert(holder: BaseViewHolder, item: CustomBottomPopViewModel) {
        val textView: TextView = holder.getView(R.id.textview)
        val dividerLine: DividerLine = holder.getView(R.id.divider_line)

        textView.text = item.title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        textView.setTextColor(ResUtils.getColor(item.color))

        // For example, three rows get shape_pop_top, plain white and shape_pop_bottom, with the
        // divider shown on the first two only. A single ITEM_NORMAL row, or any unknown type, gets
        // shape_pop_normal and its divider visibility is left unchanged.
        when (item.itemType) {
            CustomBottomPopViewModel.ITEM_TOP -> {
                dividerLine.visibility = View.VISIBLE
                textView.background = ResUtils.getDrawable2(R.drawable.shape_pop_top)
            }
            CustomBottomPopViewModel.ITEM_MIDDLE -> {
                dividerLine.visibility = View.VISIBLE
                textView.setBackgroundColor(ResUtils.getColor(R.color.white))
            }
            CustomBottomPopViewModel.ITEM_BOTTOM -> {
                dividerLine.visibility = View.GONE
                textView.background = ResUtils.getDrawable2(R.drawable.shape_pop_bottom)
            }
            else -> {
                textView.background = ResUtils.getDrawable2(R.drawable.shape_pop_normal)
            }
        }
    }


}
