/*
 * Lists choices in a bottom sheet, showing each item's title and a check icon when the item is
 * selected.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TraderBottomSheetViewModel
import com.solvator.quickadapter.AdapterWrap

/**
 * 底部弹窗列表选择适配器
 */
class TraderBottomSheetDialogAdapter(data: MutableList<TraderBottomSheetViewModel>) :
        AdapterWrap<TraderBottomSheetViewModel, BaseViewHolder>(R.layout.item_trader_bottom_sheet_dialog, data) {

    /**
     * The drawable is cleared when the item is unselected, because a recycled row would otherwise
     * keep the check icon of an earlier item.
     */
    private fun refreshButton(button: ImageView, isUse: Boolean) {
        if (isUse) {
            button.setImageResource(R.mipmap.icon_gou_fill)
        } else {
            button.setImageDrawable(null)
        }
    }

    /**
     * The row reflects item.isSelect only when it is bound, so a changed flag appears only after
     * the row is rebound.
     */
    override fun convert(helper: BaseViewHolder, item: TraderBottomSheetViewModel) {
        helper.setText(R.id.item_trader_dialog_title, item.title)
        refreshButton(helper.getView(R.id.item_trader_dialog_normal_button), item.isSelect)
    }
}
