/*
 * Serves as the top-level expandable node of the history list, holding formatted and raw trade
 * values for display. Its children are exposed through childNode and are shown when the node is
 * expanded.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils

/**
 * Description: 历史页第一级
 */
class HistoryFirstNodeModel : BaseExpandNode() {
    var symbolName :String = ""
    var buyText :String = ""
    /**
     * Colors are resolved through ResUtils each time an instance is built.
     */
    var buyTextColor :Int = ResUtils.getColor(R.color.color_576780)
    var buyTextDrawable :Int = R.drawable.shape_trader_order_buy_icon_new
    /**
     * Defaults to 2 until a caller sets it.
     */
    var digits :Int = 2
    var openPrice :Double = 0.0
    var closePrice :Double = 0.0
    var profitUI : CharSequence = ""
    var profit :Double = 0.0
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    var volume :Double = 0.0
    var volumeColor = ResUtils.getColor(R.color.color_1fbb95)
    var pips :Double = 0.0
    var pipsColor = ResUtils.getColor(R.color.color_1fbb95)

    /**
     * childNode returns this same list, so adding nodes to it changes the node's children.
     */
    var childList: MutableList<BaseNode> = ArrayList()

    /**
     * Every node starts collapsed.
     */
    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode>? get() {
        return childList
    }
}
