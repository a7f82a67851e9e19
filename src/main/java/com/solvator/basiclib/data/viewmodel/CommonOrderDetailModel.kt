/*
 * Holds one order's details for display, mixing preformatted strings with raw numbers and resolved
 * color and drawable ids. Callers fill the public fields directly, and the class has no behavior
 * of its own. Its color defaults are looked up through ResUtils each time an instance is
 * constructed.
 */
package com.solvator.basiclib.data.viewmodel

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse

class CommonOrderDetailModel {
    var isTrader: Boolean = false

    var buyText = ""//买程文字
    var buyColor: Int = ResUtils.getColor(R.color.white)//买单颜色
    var buyBgRes: Int = R.drawable.shape_trader_order_buy_icon_new//买单icon背景
    var symbol = ""//品种
    var profit = 0.0//盈利
    var profitColor: Int = ResUtils.getColor(R.color.color_1fbb95)//盈利颜色
    var range = ""//范围
    var point: String = "" //点数
    var pointColor: Int = ResUtils.getColor(R.color.color_1fbb95)//点数颜色
    var openTime = ""//开单时间
    var openPrice = ""//开仓价格
    var closePrice = ""//平仓价格
    var sl = 0.0//止损
    var tp = 0.0//止盈
    var tradeVolume = "0.00"//手数
    var swap = "" //库存
    var commission = "" //佣金
    var orderNo = ""//订单号
    var digits: Int = 0//精度
    var exChange = 0.0
    var openPositionType = "" //开单方式
    /**
     * The origin fields keep unformatted doubles beside the string fields, so values can be
     * recalculated or compared without parsing text.
     */
    var originPoint = 0.0
    var originCurrentPrice = 0.0
    var originOpenPrice = 0.0
    var originProfit = 0.0
    var BrokerTimeZone: Int = 0
    /**
     * Starts as a fresh default object so callers never see null here.
     */
    var tradePositionOrder: OrderPositionResponse.TradePositionOrder = OrderPositionResponse.TradePositionOrder()
    var tradeID: Int = 0

    var ask: String = "0"
    var bid: String = "0"
    var standardSymbol: String = ""
}
