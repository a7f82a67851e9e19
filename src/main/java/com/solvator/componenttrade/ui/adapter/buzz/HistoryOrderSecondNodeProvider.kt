/*
 * Draws one title and value detail cell under an expanded order. It sets padding from the cell's
 * position so that cells fill two columns with matching outer margins.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R

class HistoryOrderSecondNodeProvider : BaseNodeProvider() {
    /**
     * Must equal HistoryOrderNodeAdapter.ITEM_TYPE_SECOND.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.trade_item_order_detail

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val viewModel = item as? HistorySecondNodeModel ?: return
        val viewGroup = helper.getView<ConstraintLayout>(R.id.detail_parent)
        // Even positions form the left column, with the wide x40 inset on the left. Odd positions
        // form the right column and mirror it. Only positions 0 and 1 get top padding, so only the
        // first row is offset from the order header. Example: position 3 gets left x10, top 0,
        // right x40 and bottom y20.
        if (viewModel.position % 2 == 0) {
            viewGroup.setPadding(
                ResUtils.getDimensionPixelOffset2(R.dimen.x40),
                if (viewModel.position == 0) ResUtils.getDimensionPixelOffset2(R.dimen.y20) else 0,
                ResUtils.getDimensionPixelOffset2(R.dimen.x10),
                ResUtils.getDimensionPixelOffset2(R.dimen.y20)
            )
        } else {
            viewGroup.setPadding(
                ResUtils.getDimensionPixelOffset2(R.dimen.x10),
                if (viewModel.position == 1) ResUtils.getDimensionPixelOffset2(R.dimen.y20) else 0,
                ResUtils.getDimensionPixelOffset2(R.dimen.x40),
                ResUtils.getDimensionPixelOffset2(R.dimen.y20)
            )
        }
        // The title and value are shown exactly as stored in the model, with no formatting here.
        helper.setText(R.id.item_order_title, viewModel.title)
            .setText(R.id.item_order_value, viewModel.value)
    }
}
