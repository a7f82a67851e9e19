/*
 * Converts trade-screen order models from one shape to another for list adapters and detail
 * screens. Head items become grouped or single category rows or child rows, and child or category
 * beans become CommonOrderDetailModel for the detail view. Raw TradePositionOrder records become
 * history nodes. buildCategoryList parks head-item values in category fields with unrelated names,
 * and categoryToOrderDetailModel reads them back from those same fields, so the two must change
 * together. The object holds no state of its own and only reads the UserManager and
 * OnlineOrderDataManager singletons.
 */
package com.solvator.componenttrade.widget.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean
import com.solvator.basiclib.data.viewmodel.CommonOrderDetailModel
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.User
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse.TradePositionOrder
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.BuzzCutCategoryBean
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.pow

object OrderModelCoverHelp {

    /**
     * Copies only the display fields the detail-to-child path needs; number becomes the trade
     * volume text plus a " Lots" suffix, so "0.5" turns into "0.5 Lots".
     */
    @JvmStatic
    fun toBuzzCutChild(entityModel: CommonOrderDetailModel): BuzzCutChildBean {
        return BuzzCutChildBean().apply {
            this.buyText = entityModel.buyText
            this.symbol = entityModel.symbol
            this.number = entityModel.tradeVolume + " Lots"
            this.range = entityModel.range
            this.buyText = entityModel.buyText
            this.standardSymbol = entityModel.standardSymbol
        }
    }

    /**
     * Always returns a bean despite the nullable return type; a null findBean gives a bean with
     * every field left at its default. Profit is rendered as styled text with sizes 15 and 12, and
     * the profit and point colours follow the sign of the raw originProfit and originPoint rather
     * than the formatted strings. type is 1 here, while toBuzzCutChildList uses 4.
     */
    @JvmStatic
    fun headToBuzzCutChild(findBean: CustomOrderHeadItemBean?, context: Context): BuzzCutChildBean? {
        return BuzzCutChildBean().apply {
            findBean?.let {
                this.tradeID = it.orderId
                this.buyText = it.buyText
                this.buyColor = it.buyColor
                this.buyBgRes = it.buyBgRes
                this.title = it.title
                this.symbol = it.symbol
                this.range = it.range
                this.originProfit = it.originProfit
                this.profit = StringUtils.getChangeAccountNetValueTextStyle(
                    it.profit.toString(), 15, 12, context, false, false
                )
                this.profitColor = getProfitColor(it.originProfit)
                this.point = it.point
                this.pointColor = getProfitColor(it.originPoint)
                this.number = it.number
                this.numberColor = ResUtils.getColor(R.color.color_333333)
                this.type = 1
                // Substitutes an empty TradePositionOrder when the detail item is missing, so
                // later readers such as toOrderDetailModel can dereference it without null checks.
                this.tradePositionOrder = it.detailItem?.tradePositionOrder ?: TradePositionOrder()
                this.sl = it.sl
                this.tp = it.tp
                // A null volume becomes 0.0 so the child's volume is never null.
                this.volume = it.volume ?: 0.0
                this.openPrice = it.openPrice
                this.digits = it.digits
                this.originOpenPrice = it.originOpenPrice
                this.originCurrentPrice = it.originCurrentPrice
                this.ask = it.ask
                this.bid = it.bid
                this.standardSymbol = it.standardSymbol
            }
        }
    }

    /**
     * Builds one category row per entry of mutableList and casts every entry to
     * CustomOrderHeadItemBean, so any other item type throws. With type 0 each row totals all
     * orders in originList that share its symbol, and each row is followed by a spacer row. With
     * any other type each row shows one order and has no spacer.
     */
    @JvmStatic
    fun buildCategoryList(
        mutableList: MutableList<MultiItemEntity>,
        originList: MutableList<MultiItemEntity>,
        type: Int,
        context: Context
    ): MutableList<MultiItemEntity> {
        val itemList = mutableListOf<MultiItemEntity>()
        mutableList.forEachIndexed { index, item ->
            val findBean = item as CustomOrderHeadItemBean
            val categoryBean = BuzzCutCategoryBean()
            categoryBean.apply {
                // quantity keeps the position in the input list; in type 0 mode the row actually
                // lands at twice that index because of the spacers.
                quantity = index
                tradeNo = findBean.title
                remark = findBean.symbol
                priceText = findBean.range
                isExpanded = false
                childList = mutableListOf()
                // These assignments store head-item values in category fields named for other
                // things: sl in volume, tp in margin, originProfit in swap, originOpenPrice in
                // stopLoss, originCurrentPrice in takeProfit, originPoint in openPrice and
                // standardSymbol in sideLabel. categoryToOrderDetailModel reverses exactly this
                // mapping.
                volume = findBean.sl
                margin = findBean.tp
                swap = findBean.originProfit
                decimals = findBean.digits
                tipText = findBean.openPrice
                stopLoss = findBean.originOpenPrice
                takeProfit = findBean.originCurrentPrice
                openPrice = findBean.originPoint
                brokerTimeZone = findBean.BrokerTimeZone
                askPrice = findBean.ask
                bidPrice = findBean.bid
                sideLabel = findBean.standardSymbol
            }
            var originTotalProfit = 0.0
            var originTotalPoint = 0.0
            // The totals are recomputed over the whole of originList for each row. Two entries of
            // mutableList with the same symbol therefore get identical totals. Example: EURUSD
            // orders with profits 10 and -4, points 5 and -2 and volumes 0.1 and 0.2 give totals
            // 6, 3 and about 0.3, with count 2.
            if (type == 0) {
                // Sum up all orders of the same symbol into one category
                var count = 0
                val orderIds = arrayListOf<Int>()
                var totalVolume = 0.0
                val tradePositionOrders = mutableListOf<TradePositionOrder>()
                originList.forEach {
                    it as CustomOrderHeadItemBean
                    if (it.symbol == findBean.symbol) {
                        tradePositionOrders.add(it.detailItem?.tradePositionOrder ?: TradePositionOrder())
                        // orderIds and tradePositionOrders are filled in originList order, so
                        // index i of one matches index i of the other.
                        orderIds.add(it.orderId.parseToInt())
                        originTotalProfit += it.originProfit
                        originTotalPoint += it.originPoint
                        totalVolume += it.originNumber
                        count++
                    }
                }
                categoryBean.orders = tradePositionOrders
                categoryBean.orderIds = orderIds
                // Only a group holding exactly one order gets symbolName set to its id and
                // primaryOrder set to the row's own order; larger groups leave both at the bean
                // defaults.
                if (orderIds.size == 1) {
                    categoryBean.symbolName = orderIds[0].toString()
                    categoryBean.primaryOrder = findBean.detailItem?.tradePositionOrder ?: TradePositionOrder()
                }
                categoryBean.volumeText = StringUtils.getChangeAccountNetValueTextStyle(
                    DoubleUtil.setCommaDouble(originTotalProfit), 15, 12, context, false, false
                )
                categoryBean.volumeColor = getProfitColor(originTotalProfit)
                categoryBean.profitText = DoubleUtil.setCommaDouble(originTotalPoint) + " pips"
                categoryBean.profitColor = getProfitColor(originTotalPoint)
                categoryBean.subtitle = SpanUtils()
                    .append(StringUtils.getStringByDigits(totalVolume, 2))
                    .setBold().append(" Lots").create()
                // profitValue stores the absolute total volume, while textColor uses the signed
                // total, so a negative sum would show in the loss colour.
                categoryBean.profitValue = abs(totalVolume)
                categoryBean.textColor = getProfitColor(totalVolume)
                categoryBean.orderCount = count
                // itemKind 0 marks the aggregated row and 2 the empty spacer that follows it; the
                // adapter tells rows apart by this value.
                categoryBean.itemKind = 0
                itemList.add(categoryBean)
                val spaceCategoryBean = BuzzCutCategoryBean().apply {
                    itemKind = 2
                }
                itemList.add(spaceCategoryBean)
            } else {
                // Single-order mode reuses the head item's formatted strings directly instead of
                // totals. Text colour is a fixed grey and itemKind is 3.
                categoryBean.volumeText = StringUtils.getChangeAccountNetValueTextStyle(
                    findBean.profit.toString(), 15, 12, context, false, false
                )
                categoryBean.volumeColor = getProfitColor(findBean.originProfit)
                categoryBean.profitText = findBean.point
                categoryBean.profitColor = getProfitColor(findBean.originPoint)
                categoryBean.subtitle = findBean.number
                categoryBean.textColor = ResUtils.getColor(R.color.color_333333)
                categoryBean.itemKind = 3
                categoryBean.statusText = findBean.buyText
                categoryBean.iconColor = findBean.buyColor
                categoryBean.iconRes = findBean.buyBgRes
                categoryBean.primaryOrder = findBean.detailItem?.tradePositionOrder ?: TradePositionOrder()
                categoryBean.symbolName = findBean.orderId
                // A null volume falls back to 0.0, matching headToBuzzCutChild.
                categoryBean.profitValue = findBean.volume ?: 0.0
                itemList.add(categoryBean)
            }
        }
        return itemList
    }

    /**
     * The order's openTime is in seconds, so it is multiplied by 1000 before conversion to a Date.
     * The Date is then formatted with the device zone, UTC and the broker zone passed to
     * TimeUtils.formatDateInZone. The result is never null even though the return type allows it.
     */
    @JvmStatic
    fun toOrderDetailModel(bean: BuzzCutChildBean, isTrader: Boolean, type: Int): CommonOrderDetailModel? {
        return CommonOrderDetailModel().apply {
            this.buyText = bean.buyText?.toString() ?: ""
            this.buyColor = bean.buyColor
            this.buyBgRes = bean.buyBgRes
            this.symbol = bean.symbol ?: ""
            this.profit = bean.originProfit
            this.profitColor = bean.profitColor
            this.point = bean.point?.toString() ?: ""
            this.pointColor = bean.pointColor
            this.sl = bean.sl
            this.tp = bean.tp
            this.digits = bean.digits
            val model = bean.tradePositionOrder
            val openDate = com.blankj.utilcode.util.TimeUtils.millis2Date(model.openTime * 1000L)
            this.openTime = TimeUtils.formatDateInZone(
                openDate, TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC"),
                bean.BrokerTimeZone
            )
            // For type 101 the open price and range come from the raw order, with range showing
            // its close price. Any other type takes range from the child's display text and stores
            // the order's open price in closePrice.
            if (type == 101) {
                this.openPrice = model.openPrice.toString()
                this.range = model.closePrice.toString()
            } else {
                this.range = bean.range?.toString() ?: ""
                this.closePrice = model.openPrice.toString()
            }
            this.tradeVolume = model.volume.toString()
            // An exact zero, including -0.0 since it compares equal to 0.0, shows as "0.00". Any
            // other value uses Double.toString, so 1.5 shows as "1.5" without padding.
            this.swap = if (model.swap == 0.0) "0.00" else model.swap.toString()
            this.commission = if (model.commission == 0.0) "0.00" else model.commission.toString()
            this.orderNo = model.tradeID.toString()
            // The position label depends on the logged-in user and the order's trader info; see
            // getTraderLabel.
            this.openPositionType = getTraderLabel(model.ex)
            this.isTrader = isTrader
            this.tradeID = bean.tradePositionOrder.tradeID
            this.tradePositionOrder = bean.tradePositionOrder
            this.BrokerTimeZone = bean.BrokerTimeZone
            this.originPoint = bean.originPoint
            this.originProfit = bean.originProfit
            this.originOpenPrice = bean.originOpenPrice
            this.originCurrentPrice = bean.originCurrentPrice
            this.exChange = bean.exChange
            this.ask = bean.ask
            this.bid = bean.bid
            this.standardSymbol = bean.standardSymbol
        }
    }

    /**
     * Reverses the field mapping of buildCategoryList so a category row can open the same detail
     * screen as a child row. Order-level fields come from primaryOrder, which buildCategoryList
     * sets only for single-order groups and single-order mode.
     */
    @JvmStatic
    fun categoryToOrderDetailModel(bean: BuzzCutCategoryBean, isTrader: Boolean): CommonOrderDetailModel? {
        return CommonOrderDetailModel().apply {
            this.buyText = bean.statusText?.toString() ?: ""
            this.buyColor = bean.iconColor
            this.buyBgRes = bean.iconRes
            this.symbol = bean.remark ?: ""
            this.profit = bean.swap
            this.profitColor = bean.volumeColor
            this.range = bean.priceText?.toString() ?: ""
            this.point = bean.profitText?.toString() ?: ""
            this.pointColor = bean.profitColor
            this.sl = bean.volume
            this.tp = bean.margin
            this.digits = bean.decimals
            val model = bean.primaryOrder
            val openDate = com.blankj.utilcode.util.TimeUtils.millis2Date(model.openTime * 1000L)
            this.openTime = TimeUtils.formatDateInZone(
                openDate, TimeZone.getDefault(),
                TimeZone.getTimeZone("UTC"),
                bean.brokerTimeZone
            )
            this.openPrice = model.openPrice.toString()
            this.tradeVolume = model.volume.toString()
            this.swap = if (model.swap == 0.0) "0.00" else model.swap.toString()
            this.commission = if (model.commission == 0.0) "0.00" else model.commission.toString()
            this.orderNo = model.tradeID.toString()
            this.openPositionType = getTraderLabel(model.ex)
            this.isTrader = isTrader
            this.tradeID = bean.primaryOrder.tradeID
            this.tradePositionOrder = bean.primaryOrder
            this.BrokerTimeZone = bean.brokerTimeZone
            // originPoint is read from openPrice because buildCategoryList stored the row's
            // originPoint there.
            this.originPoint = bean.openPrice
            this.originProfit = bean.swap
            this.originOpenPrice = bean.stopLoss
            this.originCurrentPrice = bean.takeProfit
            // exChange is read from closePrice, a field that buildCategoryList does not assign.
            this.exChange = bean.closePrice
            this.ask = bean.askPrice
            this.bid = bean.bidPrice
            this.standardSymbol = bean.sideLabel
        }
    }

    /**
     * Builds a history node straight from a raw order. It uses the application instance as the
     * Context for the styled profit text, so it needs no caller context. Any cmd other than the
     * Buy reply value is shown as a sell, with white text and the sell badge.
     */
    @JvmStatic
    fun toHistoryFirstNodeModel(itemEntity: OrderPositionResponse.TradePositionOrder): HistoryFirstNodeModel {
        return HistoryFirstNodeModel().apply {
            this.symbolName = itemEntity.symbol
            this.digits = itemEntity.digits
            this.volume = itemEntity.volume
            this.openPrice = itemEntity.openPrice
            this.profit = itemEntity.profit
            this.profitUI = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(itemEntity.profit), 15, 12, FollowMeApp.instance, false, false
            )
            this.closePrice = itemEntity.closePrice
            // pips must be assigned before pipsColor, which reads this.pips on the line below.
            this.pips = calculatePips(itemEntity)
            this.profitColor = getProfitColor(itemEntity.profit)
            this.volumeColor = getProfitColor(itemEntity.volume)
            this.pipsColor = getProfitColor(this.pips)
            this.volume = itemEntity.volume
            this.buyText = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value)
                ResUtils.getString2(R.string.buy_upper_case)
            else ResUtils.getString2(R.string.sell_upper_case)
            this.buyTextColor = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value)
                ResUtils.getColor(R.color.color_576780)
            else Color.WHITE
            this.buyTextDrawable = if (itemEntity.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value)
                R.drawable.shape_trader_order_buy_icon_new
            else R.drawable.shape_trader_order_sell_icon_new
        }
    }

    /**
     * Produces one child bean with type 4 per head item in input order, with no grouping or spacer
     * rows. Every item must be a CustomOrderHeadItemBean or the cast throws. Unlike
     * headToBuzzCutChild, number and point are always grey; only profit is coloured by sign.
     */
    @JvmStatic
    fun toBuzzCutChildList(mutableList: MutableList<MultiItemEntity>): MutableList<MultiItemEntity> {
        val itemList = mutableListOf<MultiItemEntity>()
        mutableList.forEachIndexed { index, item ->
            val findBean = item as CustomOrderHeadItemBean
            val childBean = BuzzCutChildBean().apply {
                title = findBean.title
                symbol = findBean.symbol
                number = findBean.number
                numberColor = ResUtils.getColor(R.color.color_333333)
                range = findBean.range
                point = findBean.point
                pointColor = ResUtils.getColor(R.color.color_333333)
                originProfit = findBean.originProfit
                profit = findBean.profit
                profitColor = getProfitColor(findBean.originProfit)
                type = 4
                buyText = findBean.buyText
                buyColor = findBean.buyColor
                buyBgRes = findBean.buyBgRes
                tradePositionOrder = findBean.detailItem?.tradePositionOrder
                    ?: TradePositionOrder()
                sl = findBean.sl
                tp = findBean.tp
                openPrice = findBean.openPrice
                volume = findBean.volume ?: 0.0
                digits = findBean.digits
                originOpenPrice = findBean.originOpenPrice
                originCurrentPrice = findBean.originCurrentPrice
                originPoint = findBean.originPoint
                BrokerTimeZone = findBean.BrokerTimeZone
                ask = findBean.ask
                bid = findBean.bid
                standardSymbol = findBean.standardSymbol
            }
            itemList.add(childBean)
        }
        return itemList
    }

    /**
     * Looks up the symbol in the broker-specific map, symbolMap when UserManager.isFourthBroker is
     * set and mt4SymbolMap otherwise. A null or empty symbol, or one missing from the map, yields
     * 2 digits.
     */
    @JvmStatic
    fun getSymbolDigits(selectSymbol: String?): Int {
        val manager = OnlineOrderDataManager.getInstance()
        return if (!TextUtils.isEmpty(selectSymbol)) {
            if (UserManager.isFourthBroker) {
                manager.symbolMap[selectSymbol]?.digits ?: 2
            } else {
                manager.mt4SymbolMap[selectSymbol]?.digits ?: 2
            }
        } else {
            2
        }
    }

    /**
     * Positive change gives the up arrow and negative the down arrow. Zero falls to the grey icon,
     * as does NaN, because both comparisons are false for it.
     */
    @JvmStatic
    fun getPriceArrowDrawable(exchange: Double): Drawable {
        return when {
            exchange > 0 -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_up)
            exchange < 0 -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_down)
            else -> ResUtils.getDrawable2(com.solvator.basiclib.R.mipmap.ic_price_gray)
        }
    }

    // Price difference between open and close expressed in pips, sign depends on order direction
    private fun calculatePips(data: TradePositionOrder): Double {
        // One pip is taken as ten points, so the price difference is scaled by 10^(digits-1).
        // Example: digits 5, cmd 0, open 1.10000 and close 1.10250 gives 0.0025 × 10^4 = 25.0. cmd
        // 0 counts as buy; every other cmd uses open minus close, so the same prices on a sell
        // give -25.0.
        val power = 10.0.pow((data.digits.toDouble() - 1))
        return if (data.cmd == 0) {
            DoubleUtil.round2Decimal(
                ArithUtils.mul(
                    ArithUtils.sub(data.closePrice, data.openPrice),
                    power
                )
            )
        } else {
            DoubleUtil.round2Decimal(
                ArithUtils.mul(
                    ArithUtils.sub(data.openPrice, data.closePrice),
                    power
                )
            )
        }
    }

    /**
     * Returns an empty label when the current user copy has an account list whose userType is 1.
     * Otherwise a missing or empty trader name, including a null ex, gives the branch-title string
     * resource. Account index 0 shows the bare trader name, and any other index gives "<name>
     * #<index>", for example index 2 gives "<name> #2".
     */
    private fun getTraderLabel(ex: TradePositionOrder.ExBean?): String {
        val user: User? = UserManager.getUserCopy()
        val model: AccountListModel? = user?.accountList
        return if (user != null && model != null && model.userType == 1) {
            ""
        } else {
            if (TextUtils.isEmpty(ex?.traderName)) {
                ResUtils.getString2(R.string.guide_trade_branch_title)
            } else {
                if (ex?.traderAccountIndex == 0) {
                    ex.traderName ?: ""
                } else {
                    "${ex?.traderName} #${ex?.traderAccountIndex}"
                }
            }
        }
    }

    /**
     * Zero counts as a gain and gets the green colour; only values below zero get the red one. NaN
     * fails the >= test and is shown as red.
     */
    @JvmStatic
    fun getProfitColor(value: Double): Int {
        return ResUtils.getColor(
            if (value >= 0) R.color.color_1fbb95 else R.color.color_EB4E5C
        )
    }
}
