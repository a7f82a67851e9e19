/*
 * Describes one order's summary row as an expandable parent node in the adapter tree. Its children
 * come from childList, so nodes placed there show under the header only while it is expanded.
 * Texts, colors and the background resource are mutable display values that callers set before
 * binding.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.componentfollowtraders.R

class OrderHeaderModel(var orderId: String) : BaseExpandNode() {

    var title: CharSequence? = ""
    var symbol: String? = ""
    var isBuy: Boolean? = null
    var number: CharSequence? = ""
    var range: CharSequence? = ""
    var profit: CharSequence? = ""
    var profitColor: Int = Color.GREEN
    var sellColor: Int = Color.GREEN
    var buyColor: Int = Color.WHITE
    var showBuy: Boolean = true
    var buyBgRes = R.drawable.shape_trader_order_buy_icon_new
    var buyText: CharSequence? = ""
    var point: CharSequence? = ""
    var currentPrice: CharSequence? = ""
    var openPrice: CharSequence? = ""
    var closePrice: CharSequence? = ""
    var tradeOrder: OrderPositionResponse.TradePositionOrder? = null

    init {
        // Headers start collapsed, so their children stay hidden until the adapter expands the
        // node.
        isExpanded = false
    }

    var childList: MutableList<BaseNode> = mutableListOf()

    /**
     * Reads childList on every access, so the adapter sees both in-place changes to the list and a
     * newly assigned list.
     */
    override val childNode: MutableList<BaseNode>?
        get() = childList
}
