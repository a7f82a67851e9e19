/*
 * Holds the display state for one row of a multi-type list adapter. It mixes raw numeric values
 * with preformatted text, colors and a drawable for that row. itemType simply returns type, which
 * defaults to TYPE_OF_SECOND, so the adapter chooses the row layout from that field.
 */
package com.solvator.basiclib.data.viewmodel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

class BuzzCutChildBean : MultiItemEntity {

    companion object {
        const val TYPE_OF_SECOND = 1
    }

    var tradeID = ""
    var type: Int = TYPE_OF_SECOND
    var volume = 0.0
    var digits = 0
    var originPoint = 0.0
    var originProfit = 0.0
    var originCurrentPrice = 0.0
    var originOpenPrice = 0.0
    var BrokerTimeZone = 0
    var title: String? = ""
    var symbol: String? = ""
    var number: CharSequence? = ""
    /**
     * Colors are resolved through ResUtils when each instance is created. Every new bean therefore
     * starts with the same color for number, point and profit until the caller overrides it.
     */
    var numberColor = ResUtils.getColor(R.color.color_1fbb95)
    var range: CharSequence? = ""
    var point: CharSequence? = ""
    var pointColor = ResUtils.getColor(R.color.color_1fbb95)
    var profit: CharSequence? = ""
    var profitColor = ResUtils.getColor(R.color.color_1fbb95)
    //按钮
    var buyText: CharSequence? = ""
    var buyColor = ResUtils.getColor(R.color.white)
    var buyBgRes = R.drawable.shape_trader_order_buy_icon_new
    var sl = 0.0
    var tp = 0.0
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    var openPrice: CharSequence? = ""
    var currentPrice: CharSequence? = ""
    var ask = "0"
    var bid = "0"
    var standardSymbol = ""
    var isOpenSlideLayout = false
    var exChange = 0.0

    override val itemType: Int
        get() = type
}
