/*
 * Holds the display data for one order's detail row in a node-based list: symbol and digits,
 * K-line chart data, up to six left and six right title/value pairs, profit text and color, open
 * and close times and prices, and the account, user and broker ids. Every field is mutable and
 * starts at an empty or placeholder value, so whatever builds the row must fill it in.
 */
package com.solvator.componentsocial.model.viewModel

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem

class SocialOrderDetailModel(var orderId: String) : BaseNode() {
    var symbol: CharSequence? = ""
    var kChartData: List<SymnbolKLineModel>? = ArrayList()
    /**
     * Kept as its own flag; nothing here derives it from kChartData, so the two must be set
     * together.
     */
    var kChartNotEmpty: Boolean? = false
    var toSwitchIndex: Int? = -1
    var digits: Int = 2
    var bound: Boolean? = false
    var isSelfBy: Boolean? = false
    var showUnBoundTip: Boolean? = false
    var openTime: Long? = 0
    var closeTime: Long? = 0
    var brokerTimeZone: String? = "UTC--"
    var left1Title: CharSequence? = ""
    var left1Value: CharSequence? = ""
    var left2Title: CharSequence? = ""
    var left2Value: CharSequence? = ""
    var left3Title: CharSequence? = ""
    var left3Value: CharSequence? = ""
    var left4Title: CharSequence? = ""
    var left4Value: CharSequence? = ""
    var left5Title: CharSequence? = ""
    var left5Value: CharSequence? = ""
    var left6Title: CharSequence? = ""
    var left6Value: CharSequence? = ""
    var right1Title: CharSequence? = ""
    var right1Value: CharSequence? = ""
    var right2Title: CharSequence? = ""
    var right2Value: CharSequence? = ""
    var right3Title: CharSequence? = ""
    var right3Value: CharSequence? = ""
    var right4Title: CharSequence? = ""
    /**
     * Unlike the other title and value fields this one is non-null, so it can be emptied with ""
     * but never set to null.
     */
    var right4Value: CharSequence = ""
    var right5Title: CharSequence? = ""
    var right5Value: CharSequence? = ""
    var right6Title: CharSequence? = ""
    var right6Value: CharSequence? = ""
    var orderItem = TraderOrderItem()
    var totalProfit: CharSequence? = ""
    /**
     * Holds an ARGB color int, green until set.
     */
    var totalProfitColor=Color.GREEN
    var profitCF: CharSequence? = ""
    var accountIndex: Int? = -1
    var userId: Int? = -1
    var nickName: CharSequence? = ""
    var brokerId: Int? = null
    var brokerSymbol: String? = ""
    var openPrice=0.0
    var closePrice=0.0
    /**
     * Always null, so this node is a leaf and has no rows under it in the tree.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
