/*
 * Holds one per-symbol row of the one-click close list, meant for a multi-type adapter. Prices,
 * volume, margin, swap and profit hold the raw order data, and the CharSequence and colour fields
 * hold the formatted text for display. childList, isExpanded and checked let a row expand into
 * child rows and be selected. The colour fields call ResUtils when the object is built, so
 * resources must be reachable then.
 */
package com.solvator.componenttrade.model.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.componenttrade.R

/**
 * 一键平仓 品种数据bean
 */
class BuzzCutCategoryBean : MultiItemEntity {

    /**
     * Written by the caller to choose the adapter view type, which itemType returns as is.
     */
    var itemKind: Int = 0
    override val itemType: Int
        get() = itemKind

    //订单数
    var orderCount = 0


    //订单号
    var tradeNo: String? = ""

    //币种
    var symbolName = ""

    var multiplier = 1

    //成交量 ：实际手数
    var volume = 0.0


    //保证金
    var margin = 0.0

    //隔夜利息
    var swap: Double = 0.0

    //方向
    var sideLabel: String = ""

    //保留的小数位
    var decimals = 0

    //券商所在时区
    var brokerTimeZone = 0

    //成交价格
    var openPrice: Double = 0.0

    //平仓价格
    var closePrice: Double = 0.0
    var takeProfit: Double = 0.0
    var stopLoss: Double = 0.0
    /**
     * Quotes are kept as strings and default to "0", not to empty.
     */
    var askPrice = "0"
    var bidPrice = "0"

    //盈利
    var profitValue = 0.0

    //提示
    var tipText: CharSequence? = ""

    //备注
    var remark: String? = ""

    //更多
    var subText: CharSequence? = ""

    //购买价
    var priceText: CharSequence? = ""

    //盈利
    var profitText: CharSequence? = ""

    //盈利描述
    var profitSubText: CharSequence? = ""

    //盈利颜色
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)

    //手数
    var volumeText: CharSequence? = ""

    /**
     * Starts green like profitColor and textColor, until the builder code changes it.
     */
    var volumeColor = ResUtils.getColor(R.color.color_1fbb95)

    //手数文字
    var subtitle: CharSequence? = ""

    //状态描述
    var statusText: CharSequence? = ""

    //状态颜色
    var textColor = ResUtils.getColor(R.color.color_1fbb95)

    /**
     * Drives whether childList rows are shown under this row.
     */
    var isExpanded = false


    var childList: MutableList<BuzzCutChildBean> = ArrayList()

    var iconColor = ResUtils.getColor(R.color.white)

    var iconRes = R.drawable.shape_trader_order_buy_icon_new

    var checked: Boolean = false


    /**
     * Defaults to an empty order instance rather than null, so reads need no null check.
     */
    var primaryOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    /**
     * Order ids gathered for this symbol; it starts empty and the caller fills it.
     */
    var orderIds: ArrayList<Int> = ArrayList()
    //持仓量
    var quantity: Int = 0
    var orders :List<OrderPositionResponse.TradePositionOrder> = ArrayList()
}
