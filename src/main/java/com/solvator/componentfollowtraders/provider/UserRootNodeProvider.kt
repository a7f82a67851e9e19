/*
 * Binds the header row of an order list from an OrderHeaderModel: title, buy/sell badge, profit,
 * point, range and lots. A tap on a header expands or collapses it. Before another header opens,
 * onClick collapses the first expanded node it finds. When that removed node was above the tapped
 * row, the target index is corrected by one.
 */
package com.solvator.componentfollowtraders.provider

import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.OrderHeaderModel

/**
 * Type 1 marks header rows and pairs with UserChildNodeProvider's type 2.
 */
class UserRootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int // 设置item类型
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_order_header

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type are left unbound.
        val data = item as? OrderHeaderModel ?: return
        // The point text takes sellColor, and the badge takes its text, color and background from
        // the buy fields.
        helper.setText(R.id.item_order_title, data.title)
            .setText(R.id.item_order_buy_or_sell, data.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, data.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, data.buyBgRes)
            .setText(R.id.item_order_profit, data.profit)
            .setTextColor(R.id.item_order_profit, data.profitColor)
            .setText(R.id.item_order_point, data.point)
            .setTextColor(R.id.item_order_point, data.sellColor)
            .setText(R.id.item_order_range, data.range)
            .setText(R.id.item_order_lots, data.number)
        // The badge is hidden when buyText is null, empty or only whitespace.
        helper.setGone(R.id.item_order_buy_or_sell, !(data.buyText?.trim()?.isNotEmpty() == true))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val adapter = getAdapter() as BaseNodeAdapter
        // Scans the whole flat list for the first open expandable node.
        val topExpandNode = adapter.data.find { it is BaseExpandNode && it.isExpanded }
        if (topExpandNode != null) {
            val topPos = adapter.data.indexOf(topExpandNode)
            // Tapping the open header toggles it closed.
            if (position == topPos) {
                adapter.expandOrCollapse(position)
            } else {
                // Collapsing removes that node's child rows, shifting every later row up.
                adapter.collapse(adapter.data.indexOf(topExpandNode))
                // With a header open at 0 and its one child at 1, a tap at 3 becomes 2 once the
                // child row is gone.
                if (position > topPos) {
                    val targetPos = position - 1
                    // If the shifted index falls outside the list, nothing is expanded.
                    if (targetPos >= 0 && targetPos < adapter.data.size) {
                        adapter.expandOrCollapse(targetPos)
                    }
                } else {
                    // Rows above the collapsed node keep their index.
                    adapter.expandOrCollapse(position)
                }
            }
        } else {
            adapter.expandOrCollapse(position)
        }
        // Logged at error level after every tap.
        LogUtils.e("do nothing")
    }
}
