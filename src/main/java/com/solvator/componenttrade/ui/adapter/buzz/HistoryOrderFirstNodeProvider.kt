/*
 * Draws the top row of one closed order in the history tree and opens or closes its detail rows
 * when tapped. convert reads a HistoryFirstNodeModel and fills the symbol, price range, direction
 * badge, profit, pips and lots. onClick uses the model's isExpanded flag to choose between
 * collapsing the row and expanding it while the adapter closes the others.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R

class HistoryOrderFirstNodeProvider : BaseNodeProvider() {
    /**
     * Must equal HistoryOrderNodeAdapter.ITEM_TYPE_FIRST, or the adapter cannot route
     * HistoryFirstNodeModel rows to this provider.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_history_order_one

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A node of any other type returns early and leaves the recycled view holding its old
        // text.
        val viewModel = item as? HistoryFirstNodeModel ?: return
        // Both prices use the model's digits, so the two ends of the range have the same
        // precision.
        helper.getView<TextView>(R.id.item_order_range).text =
            StringUtils.getStringByDigits(viewModel.openPrice, viewModel.digits) + "-" + StringUtils.getStringByDigits(
                viewModel.closePrice,
                viewModel.digits
            )
        // Pips and lots are always shown with 2 digits and comma grouping, whatever the
        // instrument's price digits.
        helper.setText(R.id.item_order_title, SpanUtils().append(viewModel.symbolName).setBold().create())
            .setText(R.id.item_order_buy_or_sell, viewModel.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, viewModel.buyTextColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, viewModel.buyTextDrawable)
            .setText(R.id.item_order_profit, viewModel.profitUI)
            .setTextColor(R.id.item_order_profit, viewModel.profitColor)
            .setText(
                R.id.item_order_point,
                DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(viewModel.pips, 2)) + " pips"
            )
            .setTextColor(R.id.item_order_point, viewModel.pipsColor)
            .setText(
                R.id.item_order_lots,
                SpanUtils().append(
                    DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(viewModel.volume, 2)
                    )
                ).setBold()
                    .append(" Lots").create()
            )
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int
    ) {
        val model = (data as? HistoryFirstNodeModel) ?: return
        // isExpanded belongs to the node model, so the adapter's collapse and expand calls are
        // what change it.
        if (model.isExpanded) {
            getAdapter()?.collapse(position)
        } else {
            getAdapter()?.expandAndCollapseOther(position)
        }
    }
}
