/*
 * Binds order head nodes, as view type 1, from SubscribeOrderHeadItemBean and turns a tap on a
 * head into an accordion toggle. On a tap it looks for an expanded BaseExpandNode in the adapter
 * data, collapses it by index, and then expands the tapped node, shifting the tapped position when
 * the collapse removed rows above it.
 */
package com.solvator.componenttrade.ui.provider

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componenttrade.R

class OrderRootNodeProvider(
    var orderType: Int?
) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.trade_item_order_head

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as SubscribeOrderHeadItemBean
        // Binding is skipped when there is no adapter or its data is null.
        if (getAdapter()?.data == null) {
            return
        }
        helper.setText(R.id.item_order_title, entity.title)
            .setText(R.id.item_order_buy_or_sell, entity.buyText)
            .setTextColor(R.id.item_order_buy_or_sell, entity.buyColor)
            .setBackgroundResource(R.id.item_order_buy_or_sell, entity.buyBgRes)
            .setText(R.id.item_order_number, entity.number)
            .setText(R.id.item_order_cn_name, entity.chinese)
            .setText(R.id.item_order_range, entity.range)
            .setText(R.id.item_order_profit, entity.profit)
            .setTextColor(R.id.item_order_profit, entity.profitColor)
            .setText(R.id.item_order_point, entity.point)
            .setGone(R.id.item_order_buy_or_sell, entity.showBuy && entity.isBuy == null)
            .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(entity.chinese))
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // 只保留一个展开项：展开其他项前先收起当前已展开的项
        var expandNode = getAdapter()?.data?.find { it is BaseExpandNode && it.isExpanded }
        if (expandNode != null) {
            val indexOf = getAdapter()!!.data.indexOf(expandNode)
            // A tap on the already expanded node skips the collapse and goes to the else branch,
            // which toggles it closed.
            if (position != indexOf) {
                // Collapse works by index, so the index is looked up again in the current data.
                getAdapter()?.collapse(getAdapter()!!.data.indexOf(expandNode))
                // Example: expanded head at 2 with one child row at 3 and a tap at 5; collapsing
                // removes row 3, so the tapped head is now at 4, which position - 1 targets.
                if (position > indexOf) {
                    // 上方的项收起后，点击项的位置前移一位
                    //展开
                    if (position - 1 in 0 until getAdapter()!!.data.size) {
                        // The range check skips the toggle if the shifted index falls outside the
                        // data after the collapse.
                        getAdapter()!!.expandOrCollapse(position - 1)
                    }
                } else {
                    // A tap above the expanded node keeps its index, because the rows removed by
                    // the collapse lie below it.
                    getAdapter()!!.expandOrCollapse(position)
                }
            } else {
                //折叠
                getAdapter()!!.expandOrCollapse(position)
            }
        } else {
            // When nothing is expanded, the tapped node is simply toggled.
            getAdapter()!!.expandOrCollapse(position)
        }
        LogUtils.e("do nothing")
    }
}
