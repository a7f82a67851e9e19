/*
 * Binds each popup view model to a row of the fixed bottom popup list. Its title, text size and
 * colour are shown in that row's TextView.
 */
package com.solvator.basiclib.widget.popupwindow

import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.quickadapter.AdapterWrap

class CustomFixedBottomPopAdapter(list: MutableList<CustomBottomPopViewModel>) : AdapterWrap<CustomBottomPopViewModel, BaseViewHolder>(R.layout.item_fixed_custom_bottom_pop, list) {
    /**
     * textSize is applied in sp. item.color is passed through ResUtils.getColor before being set.
     */
    override fun convert(holder: BaseViewHolder, item: CustomBottomPopViewModel) {
        holder.getView<TextView>(R.id.textview).apply {
            text = item.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
            setTextColor(ResUtils.getColor(item.color))
        }
    }
}
