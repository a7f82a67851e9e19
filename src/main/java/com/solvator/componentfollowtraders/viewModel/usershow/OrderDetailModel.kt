/*
 * Carries the full detail of one order as a leaf node in a node-based RecyclerView adapter tree.
 * Every field starts as a mutable default, and callers fill it in after construction.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

class OrderDetailModel(var orderId: String) : BaseNode() {
    var tradeOrder = OrderPositionResponse.TradePositionOrder()
    var symbol: CharSequence? = ""
    var kChartData: MutableList<SymnbolKLineModel>? = mutableListOf()
    var kChartNotEmpty: Boolean? = false
    var openPrice: Double = 0.0
    var closePrice: Double = 0.0
    var bound: Boolean? = false
    var isSelfBy: Boolean? = false
    var showUnBoundTip: Boolean? = false
    var openTime: CharSequence? = ""
    var closeTime: CharSequence? = ""
    var brokerId: Int? = null
    /**
     * Stays null until assigned, so readers must handle null as well as an empty list.
     */
    var detailList: MutableList<OrderDetailItemModel>? = null

    /**
     * Returning null marks this node as a leaf, so the adapter never looks for children under it.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
