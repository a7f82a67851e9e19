/*
 * Describes one order as a collapsible parent row in a node-based list, with its detail rows given
 * as child nodes. The fields hold the text, colors, drawable and flags the row shows, plus the raw
 * position record in orderItem. Each instance starts collapsed, and its children are the very list
 * passed to the constructor.
 */
package com.solvator.componentsocial.model.viewModel

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.componentsocial.R

class SocialOrderModel(var orderId: String, var child: MutableList<BaseNode>) : BaseExpandNode() {

    companion object {
        /**
         * Declared var in the companion, so one value is shared by every instance.
         */
        var TYPE_HEAD_ITEM = 1
        var TYPE_DETAIL_ITEM = 2
    }

    init {
        // Set in init so every new order row starts collapsed and hides its children.
        isExpanded = false
    }

    var title: String? = ""
    var symbol: String? = ""
    var number: CharSequence? = ""
    var ticket: Int? = 0
    var chinese: String? = ""
    var range: CharSequence? = ""
    var profit: CharSequence? = ""
    var profitColor=Color.GREEN
    var buyColor=Color.WHITE
    var isBuy: Boolean? = null
    var showBuy: Boolean= true
    var buyBgRes=R.drawable.shape_trader_order_buy_icon_new
    var buyText: CharSequence? = ""
    var point: CharSequence? = ""
    var currentPrice: CharSequence? = ""
    var openPrice: CharSequence? = ""
    var closePrice: CharSequence? = ""
    var volume: Double? = null
    var bound: Boolean? = false
    var isSelfBy: Boolean? = false
    var CMD: String? = ""
    var hide: Boolean? = false
    var digits: Int = 2
    var showDelete: Boolean? = false
    var showBoundImage: Boolean? = false
    /**
     * Separate from isExpanded, which holds the current open or closed state.
     */
    var isExpandEnable = true
    var isSelected: Boolean? = false
    // Own getter name keeps it apart from the getter of orderId
    @get:JvmName("getOrderId_2")
    var OrderId: Int? = 0
    var orderItem = OrderPositionResponse.TradePositionOrder()

    /**
     * Returns the constructor's list itself, so adding to or removing from child changes this
     * node's children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = child


}
