/*
 * Tree node for one history row, holding profit, open time, broker time zone, display texts and
 * command.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants

class HistoryThirdNodeModel:BaseNode() {

    var profit = 0.0
    var openTime = 0
    var brokerTimeZone = 0
    var title = "" as CharSequence
    var profitUI = "" as CharSequence
    var cmd = Constants.OrdersOfFollowTrade.TradeReply.Balance.value

    /**
     * Returns null, so this node never has children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null


}
