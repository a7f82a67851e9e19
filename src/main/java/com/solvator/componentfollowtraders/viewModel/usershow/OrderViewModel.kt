/*
 * Turns an OrderPositionResponse into a flat list of tree nodes for an expandable order list: an
 * optional summary header, then one header per order carrying its detail block as a child. create
 * drives the build, calling buildTotalHeader once and then buildHeaderModel and buildDetailModel
 * for each item. It passes the broker time zone along so every timestamp is rendered in that zone.
 * The page type chooses which rows and price text appear: type 1 leaves out the close time and
 * close price, while type 0 shows them. All text and colors are read through ResUtils, so
 * resources must be reachable when these builders run.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componentfollowtraders.R
import org.joda.time.DateTime
import kotlin.math.pow

/**
 * Holds the response-level flags next to the built node list; create is the builder here that
 * fills every field.
 */
class OrderViewModel {
    // 总计量
    var total: Int = 0

    // 经纪商所在时区
    var brokerTimeZone = 0

    // 用户是否跟随了该交易员
    var hasSubscribed: Boolean = false

    // 用户是否屏蔽了当前交易员，默认非屏蔽
    var hiding: Boolean = false

    // 属性节点
    var nodes: MutableList<BaseNode> = mutableListOf()

    /**
     * The builders keep no state of their own; each call makes fresh models from the arguments it
     * is given.
     */
    companion object {
        // 总计header Id
        const val TOTAL_ID = "-1"

        /**
         * 创建一个数据模型
         *
         * @param data 网络数据
         * @param type 页面类型，1 时不显示平仓时间与平仓价
         * @param showTotal 是否显示"总计"header
         */
        fun create(data: OrderPositionResponse, type: Int, currentNickName: String, currentAccountIndex: Int, showTotal: Boolean = true): OrderViewModel {
            // The same list instance is assigned to the model and then filled, so nodes added
            // below show up in the model's list.
            val nodes = mutableListOf<BaseNode>()
            return OrderViewModel().apply {
                total = data.total
                brokerTimeZone = data.brokerTimeZone
                hasSubscribed = data.isHasSubscribed
                hiding = data.isHiding
                this.nodes = nodes

                // 添加"总计"header
                if (showTotal)
                    // With showTotal false, the list starts directly with the first order header.
                    nodes.add(buildTotalHeader(data, type))

                // 添加具体数据的（header + detail）
                data.items?.forEach { orderItem ->
                    val header = buildHeaderModel(orderItem, type, data.brokerTimeZone)
                    // The detail is attached as a child of its header; if childNode is null, the
                    // safe call skips the add and the header has no detail under it.
                    header.childNode?.add(buildDetailModel(orderItem, type, data.brokerTimeZone, currentNickName, currentAccountIndex))
                    // Node order follows data.items; a null items list leaves only the total
                    // header, or an empty list when showTotal is false.
                    nodes.add(header)
                }
            }
        }

        /**
         * 构建订单详情模块
         */
        fun buildDetailModel(orderItem: OrderPositionResponse.TradePositionOrder, type: Int, timeZone: Int, currentNickName: String, currentAccountIndex: Int): OrderDetailModel {

            // The detail id is the tradeID string, the same value used as its header's id, so both
            // nodes for one order share an id.
            return OrderDetailModel(orderItem.tradeID.toString()).apply {
                symbol = orderItem.symbol
                openPrice = orderItem.openPrice
                brokerId = orderItem.getEx()?.traderBrokerID
                detailList = mutableListOf<OrderDetailItemModel>().apply {
                    // Rows are added in display order. Type 1 holds the same rows as type 0 except
                    // the close-time row, in a different sequence; any other type leaves
                    // detailList empty.
                    when (type) {
                        0 -> {
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.order_number), orderItem.tradeID.toString())) // 订单号
                            // A swap of exactly 0.0 is written as "0.00" directly instead of going
                            // through the comma formatter.
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.swap), if (orderItem.swap == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(orderItem.swap))) // 利息费
                            // openTime is multiplied by 1000 because DateTime(Long) takes
                            // milliseconds, so openTime is read as seconds and then rendered in
                            // the broker time zone.
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.kcsj), TimeUtils.formatUtcDate(DateTime(orderItem.openTime * 1000L).toDate(), timeZone, "dd MMM yyyy, HH:mm:ss"))) // 开仓时间
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.commission), if (orderItem.commission == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(orderItem.commission))) // 手续费
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.pcsj), TimeUtils.formatUtcDate(DateTime(orderItem.closeTime * 1000L).toDate(), timeZone, "dd MMM yyyy, HH:mm:ss"))) // 平仓时间
                            // A take-profit of zero or below shows "--"; otherwise the price is
                            // printed using the symbol's digits.
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.tp_upper_case), if (orderItem.tp <= 0) "--" else StringUtils.getStringByDigits(orderItem.tp.toString(), orderItem.digits))) // 止盈
                            // Without a trader name in the ex data, the open account falls back to
                            // the nickname and account index the caller supplied.
                            if (orderItem.getEx()?.traderName.isNullOrEmpty()) {
                                add(OrderDetailItemModel(ResUtils.getString2(R.string.kaicang), currentNickName, "#$currentAccountIndex")) // 开仓账号
                            } else {
                                add(OrderDetailItemModel(ResUtils.getString2(R.string.kaicang), orderItem.getEx()?.traderName.toString(), "#${orderItem.getEx()?.traderAccountIndex}")) // 开仓账号
                            }
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.sl_upper_case), if (orderItem.sl <= 0) "--" else StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits))) // 止损
                            // Shows standard lots, then the actual volume, each passed through
                            // format2Decimal; missing ex data counts as 0.0 standard lots.
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.trade_amount), "${DoubleUtil.format2Decimal(orderItem.getEx()?.standardLots ?: 0.0)}FLots/${DoubleUtil.format2Decimal(orderItem.volume)}Lots")) // 交易量   标准手  实际手数
                        }
                        1 -> {
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.order_number), orderItem.tradeID.toString())) // 订单号
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.swap), if (orderItem.swap == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(orderItem.swap))) // 利息费
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.kcsj), TimeUtils.formatUtcDate(DateTime(orderItem.openTime * 1000L).toDate(), timeZone, "dd MMM yyyy, HH:mm:ss"))) // 开仓时间
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.commission), if (orderItem.commission == 0.0) "0.00" else DoubleUtil.format2DecimalAndSetComma(orderItem.commission))) // 手续费
                            if (orderItem.getEx()?.traderName.isNullOrEmpty()) {
                                add(OrderDetailItemModel(ResUtils.getString2(R.string.kaicang), currentNickName, "#$currentAccountIndex")) // 开仓账号
                            } else {
                                add(OrderDetailItemModel(ResUtils.getString2(R.string.kaicang), orderItem.getEx()?.traderName.toString(), "#${orderItem.getEx()?.traderAccountIndex}")) // 开仓账号
                            }
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.tp_upper_case), if (orderItem.tp <= 0) "--" else StringUtils.getStringByDigits(orderItem.tp.toString(), orderItem.digits))) // 止盈
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.trade_amount), "${DoubleUtil.format2Decimal(orderItem.getEx()?.standardLots ?: 0.0)}FLots/${DoubleUtil.format2Decimal(orderItem.volume)}Lots")) // 交易量   标准手  实际手数
                            add(OrderDetailItemModel(ResUtils.getString2(R.string.sl_upper_case), if (orderItem.sl <= 0) "--" else StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits))) // 止损
                        }
                    }
                }
                // The raw order is kept on the detail model alongside the formatted rows.
                tradeOrder = orderItem
            }
        }


        /**
         * 构建订单表头
         * ----------------
         * 交易产品    盈亏
         * ----------------
         * 交易方向  手数   区间
         * ----------------
         */
        fun buildHeaderModel(data: OrderPositionResponse.TradePositionOrder, type: Int, timeZone: Int): OrderHeaderModel =
            OrderHeaderModel(data.tradeID.toString()).apply {
                // Balance and credit entries take the first branch, with no symbol, prices or
                // pips. The sign of profit picks a deposit or withdrawal title, and the open time
                // fills the number slot.
                when (data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value || data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value) {
                    true -> {
                        profit = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.profit, 12)).setBold().create()
                        // Color by sign: negative uses color_EB4E5C, positive uses color_1fbb95
                        // and exactly zero uses color_333333. The same rule is repeated for trades
                        // and for totals.
                        profitColor = when {
                            data.profit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                            data.profit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                            else -> ResUtils.getColor(R.color.color_333333)
                        }
                        // isBuy is null here rather than false, so this row carries no direction
                        // at all.
                        isBuy = null
                        showBuy = false
                        // A profit of exactly zero counts as a deposit.
                        title = if (data.profit >= 0) {
                            SpanUtils().append(ResUtils.getString2(R.string.deposit)).setBold().create()
                        } else {
                            SpanUtils().append(ResUtils.getString2(R.string.withdraw_money)).setBold().create()
                        }
                        number = TimeUtils.formatUtcDate(DateTime(data.openTime * 1000L).toDate(), timeZone, "dd MMM yyyy, HH:mm:ss")
                    }
                    false -> {
                        tradeOrder = data
                        symbol = data.symbol
                        // The standard symbol from ex data is preferred when it is non-empty;
                        // otherwise the raw symbol is used, and a null symbol gives an empty
                        // title.
                        title = SpanUtils().append(if (!data.getEx()?.standardSymbol.isNullOrEmpty()) {
                            data.getEx()?.standardSymbol ?: ""
                        } else {
                            data.symbol ?: ""
                        }).setBold().create()
                        // isBuy is true only when cmd equals the Buy constant; every other trade
                        // cmd renders with the sell label, color and background below.
                        isBuy = data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
                        profit = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.profit, 12)).setBold().create()
                        profitColor = when {
                            data.profit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                            data.profit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                            else -> ResUtils.getColor(R.color.color_333333)
                        }
                        // sellColor takes the same sign-based color as profit.
                        sellColor = profitColor
                        number = SpanUtils().append(DoubleUtil.format2Decimal(data.volume)).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333)).append(" Lots").setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                        // With zero or negative digits, the prices are printed with
                        // Double.toString instead of being formatted to a digit count.
                        if (data.digits > 0) {
                            openPrice = StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
                            closePrice = StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
                        } else {
                            openPrice = data.openPrice.toString()
                            closePrice = data.closePrice.toString()
                        }
                        // Type 1 shows only the open price; other types show "open - close".
                        range = if (type == 1)
                            SpanUtils().append(openPrice ?: "").setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                        else
                            SpanUtils().append(openPrice ?: "").setForegroundColor(ResUtils.getColor(R.color.color_333333)).append(" - ").append(closePrice ?: "").setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                        // The pip multiplier is 10^(digits-1), so digits 5 gives 10000 and digits
                        // 3 gives 100.
                        val point = 10.0.pow((data.digits - 1).toDouble())
                        // For cmd 0 the move is close minus open, and closePrice is written into
                        // the order's bid; otherwise it is open minus close, written into ask.
                        // Both assignments change the response object passed in. Example: digits
                        // 5, open 1.10000, close 1.10250, cmd 0 gives 0.0025 × 10000 = 25, which
                        // is rounded to two decimals before " pips" is appended.
                        val mul = if (data.cmd == 0) {
                            data.bid = data.closePrice.toString()
                            ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), point)
                        } else {
                            data.ask = data.closePrice.toString()
                            ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), point)
                        }
                        this.point = "${DoubleUtil.formatNormal(DoubleUtil.round2Decimal(mul), 2)} pips"
                        // isBuy is nullable, so it is compared with true explicitly.
                        buyColor = if (isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
                        // The same isBuy check drives the color, the label and the background
                        // drawable, so the three stay consistent.
                        buyText = ResUtils.getString2(if (isBuy == true) R.string.buy_upper_case else R.string.sell_upper_case)
                        buyBgRes = if (isBuy == true) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new
                    }
                }
            }


        /**
         * 构建 "总计"header
         * ----------------
         *
         *             总计
         * ----------------
         * 156.70Lots       0.00
         * ----------------
         */
        fun buildTotalHeader(data: OrderPositionResponse, type: Int): OrderHeaderModel =
                OrderHeaderModel(TOTAL_ID).apply {
                    // 实际手数
                    title = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.totalLots, 12)).setBold().create()
                    // In the summary header, the title holds the lot total and the number slot
                    // holds a fixed gray label instead of a value.
                    number = SpanUtils().append(ResUtils.getString2(R.string.followtraders_trade_amount_lots)).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                    // The summary row gets a blank direction badge: isBuy false, white color,
                    // empty text and background resource id 0.
                    isBuy = false
                    buyColor = Color.WHITE
                    buyText = ""
                    buyBgRes = 0
                    profit = SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(data.totalProfit, 12)).setBold().create()
                    profitColor = when {
                        data.totalProfit < 0 -> ResUtils.getColor(R.color.color_EB4E5C)
                        data.totalProfit > 0 -> ResUtils.getColor(R.color.color_1fbb95)
                        else -> ResUtils.getColor(R.color.color_333333)
                    }
                    // The point slot carries a caption chosen by type here, rather than a pip
                    // value.
                    point = if (type == 1)
                        ResUtils.getString2(R.string.followtraders_profit_position_title)
                    else
                        ResUtils.getString2(R.string.profit_usd)
                    sellColor = ResUtils.getColor(R.color.color_999999)
                    // Range is empty because the totals have no price span.
                    range = ""
                }
    }
}
