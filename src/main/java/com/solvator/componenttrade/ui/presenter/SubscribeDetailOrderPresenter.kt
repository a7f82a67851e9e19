/*
 * Loads a page of orders for a trading account and turns each order into a two-level list node for
 * the view. loadOrders picks the sort field, order status and page size from the requested type.
 * It asks the view whether it is a trader to decide which account's ids go into the request and
 * which into the accountIndex query entry, then subscribes to UserBusiness. On success,
 * buildNodeList pairs a head item from buildHeadItem with one detail child from buildDetailItem,
 * and the view gets the nodes with a total; on error the view's loadFailed runs. Both builders
 * read orderType, which loadOrders sets before each request.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.constants.Constants.OrdersOfUserAccount.OrderStatus
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.TraderOrderItem
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import javax.inject.Inject
import kotlin.Pair
import kotlin.jvm.JvmField

/**
 * Every view call goes through mView?, so while no view is attached the ids and indexes come out
 * null and brokerId falls to 0.
 */
class SubscribeDetailOrderPresenter @Inject constructor() : WPresenter<SubscribeDetailOrderPresenter.View>() {

    /**
     * While this is null, loadOrders still builds its query but sends no request.
     */
    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    /**
     * Type of the latest loadOrders call: 0 closed, 1 open, anything else all. The builders read
     * it when a response arrives, so they follow the latest request rather than the one that
     * produced the response.
     */
    var orderType: Int? = null

    /**
     * Overwritten on every loadOrders call: the view's broker id for a trader, otherwise the
     * view's own broker id, and 0 when the view returns none.
     */
    var brokerId = 0


    @SuppressLint("CheckResult")
    fun loadOrders(type: Int?, pageIndex: Int = 1) {
        orderType = type

        var sortEnum: Constants.OrdersOfUserAccount.PageField
        var orderStatus: OrderStatus
        var pageSize: Int
        // Type 0 asks for closed orders by close time, 15 per page. Type 1 asks for open orders by
        // open time with a page size of 10000, so they arrive on one page unless there are more.
        // Any other type, including null, asks for every status by close time.
        when (type) {
            0 -> {
                sortEnum = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME
                orderStatus = OrderStatus.CLOSE
                pageSize = 15
            }
            1 -> {
                sortEnum = Constants.OrdersOfUserAccount.PageField.OPEN_TIME
                orderStatus = OrderStatus.OPEN
                pageSize = 10000
            }
            else -> {
                sortEnum = Constants.OrdersOfUserAccount.PageField.CLOSE_TIME
                orderStatus = OrderStatus.ALL
                pageSize = 15
            }
        }

        val pageMaps = hashMapOf<String, String>()
        pageMaps["pageField"] = sortEnum.value
        // The key of this entry comes from the status's kind, so the query key itself changes with
        // the chosen status.
        pageMaps[orderStatus.kind] = orderStatus.value

        var userId: Int? = mView?.getUserId()
        var accountIndex: Int? = mView?.getAccountIndex()

        brokerId = mView?.getBrokerId() ?: 0

        // Trader case: the request carries the viewed user's id, account index and broker, while
        // the accountIndex entry names the signed-in user as "userId_accountIndex", e.g. user 42
        // with account 2 gives "42_2".
        pageMaps["accountIndex"] = "${UserManager.getUserId()}_${mView?.getMyAccountIndex()}"

        // Non-trader case swaps the roles: the request uses the signed-in user's id, own account
        // index and own broker, and the accountIndex entry names the viewed account instead.
        if (mView?.isTrader() != true){
            brokerId = mView?.getMyBrokerId() ?: 0
            userId = UserManager.getUserId()
            accountIndex = mView?.getMyAccountIndex()
            pageMaps["accountIndex"] = "${mView?.getUserId()}_${mView?.getAccountIndex()}"
        }

        // For a trader the broker argument re-reads the view's broker id and falls back to 3 when
        // it is null, while the field above falls back to 0. The disposable joins
        // mCompositeDisposable, so the presenter owns the subscription.
        userBusiness?.getOrdersOfUserAccount(
            if (mView?.isTrader() != true) brokerId else mView?.getBrokerId() ?: 3,
            mView?.activityInstance,
            userId.toString(),
            accountIndex.toString(),
            pageSize,
            pageIndex,
            pageMaps
        )?.compose(RxUtils.applySchedulers())?.subscribe(
            {
                onOrdersLoaded(it)
            },
            {
                onOrdersLoadError(it)
            }
        )?.addToComposite(mCompositeDisposable)
    }

    /**
     * Only r1 (the order list) and r3 (passed on as the total) of the page result are used;
     * nothing is built if the view is detached.
     */
    private fun onOrdersLoaded(orderPage: Pair4<List<TraderOrderItem>, Int, Int, Int>) {
        mView?.apply {
            val orders = orderPage.r1
            notifyOrdersList(buildNodeList(orders), orderPage.r3)
        }
    }

    /**
     * Prints the trace, then lets the view show its failure state.
     */
    private fun onOrdersLoadError(e: Throwable) {
        e.printStackTrace()
        mView?.loadFailed()
    }

    /**
     * Keeps the server's order and gives each head exactly one detail child; if a head's childNode
     * is null the detail is dropped. An empty list yields an empty node list.
     */
    private fun buildNodeList(data: List<TraderOrderItem>): MutableList<BaseNode> {
        val result = mutableListOf<BaseNode>()
        data.forEachIndexed { _, item ->
            val headItem = buildHeadItem(item)
            headItem.childNode?.add(buildDetailItem(item))
            result.add(headItem)
        }
        return result
    }

    /**
     * Checks isInMoney, then isOutMoney, then treats the item as a trade, so an item with both
     * flags takes the first branch. The first two give fixed, non-expandable rows with a string
     * title, open time and profit and no buy/sell badge. Trades are expandable and show symbol,
     * lots, price range, pips and side.
     */
    private fun buildHeadItem(data: TraderOrderItem): SubscribeOrderHeadItemBean {
        val headItem = SubscribeOrderHeadItemBean(data.ticket.toString())
        if (data.isInMoney) {
            headItem.isExpandEnable = false
            headItem.title = ResUtils.getString(R.string.rj)
            headItem.chinese = data.OPEN_TIME
            headItem.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.PROFIT)
            // A negative profit gets color_dd5555; zero and positive profits get color_00945F.
            val colorRes = if (data.PROFIT < 0) R.color.color_dd5555 else R.color.color_00945F
            headItem.profitColor = ResUtils.getColor(colorRes)
            headItem.isBuy = null
            headItem.showBuy = false
        } else if (data.isOutMoney) {
            headItem.isExpandEnable = false
            headItem.title = ResUtils.getString(R.string.cj)
            headItem.chinese = data.OPEN_TIME
            headItem.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.PROFIT)
            val colorRes = if (data.PROFIT < 0) R.color.color_dd5555 else R.color.color_00945F
            headItem.profitColor = ResUtils.getColor(colorRes)
            headItem.isBuy = null
            headItem.showBuy = false
        } else {
            headItem.isExpandEnable = true
            headItem.title = data.SYMBOL ?: ""
            headItem.isBuy = data.isBuy
            headItem.number = SpanUtils()
                .append(DoubleUtil.formatNormalWithRoundMode(data.volume, 3))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append(" Lots")
                .create()

            headItem.chinese = ""
            // Open orders (type 1) show only the open price; every other type shows "open - close"
            // with the close price in color_333333.
            if (orderType == 1) {
                headItem.range = SpanUtils()
                    .append(data.OPEN_PRICE) //开仓价
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            } else {
                headItem.range = SpanUtils()
                    .append(data.OPEN_PRICE) //开仓价
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .append(" - ")
                    .append(data.CLOSE_PRICE) //平仓价
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
            headItem.showBuy = true
            headItem.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.PROFIT)
            val colorRes = if (data.PROFIT < 0) R.color.color_dd5555 else R.color.color_00945F
            headItem.profitColor = ResUtils.getColor(colorRes)
            // POINT is rounded to 2 decimals, then formatted with 2 digits and " Pip(s)" appended.
            headItem.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(data.POINT), 2) + " " + "Pip(s)"
            // buyColor and buyBgRes follow headItem.isBuy while buyText reads data.isBuy; they
            // agree because isBuy was copied from data above.
            headItem.buyColor = if (headItem.isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
            headItem.buyText = if (data.isBuy) "Buy" else "Sell"
            val buyIconRes = if (headItem.isBuy == true) R.drawable.shape_trader_order_buy_icon_new else R.drawable.shape_trader_order_sell_icon_new
            headItem.buyBgRes = buyIconRes
        }

        return headItem
    }

    /**
     * Builds label/value pairs whose insertion order is the display order. Closed orders (type 0)
     * also carry the close price and both times; open orders (type 1) carry only the open time.
     * Any other type leaves the list empty but still sets symbol, broker, open price and the
     * order.
     */
    private fun buildDetailItem(orderItem: TraderOrderItem): SubscribeOrderDetailItemBean {
        val detailItem = SubscribeOrderDetailItemBean(orderItem.ticket.toString())
        detailItem.symbol = orderItem.SYMBOL
        detailItem.brokerId = orderItem.brokerID
        // A null open price is parsed as "0".
        detailItem.openPrice = DoubleUtil.parseDouble(orderItem.OPEN_PRICE ?: "0")//开仓价
        val subDetailList = mutableListOf<Pair<CharSequence, CharSequence>>()
        // detailList holds the same list object the branches below fill, so assigning it before
        // adding is enough.
        detailItem.detailList = subDetailList
        when (orderType) {
            0 -> {
                detailItem.closePrice = DoubleUtil.parseDouble(orderItem.CLOSE_PRICE ?: "0")
                detailItem.openTime = orderItem.OPEN_TIME
                detailItem.closeTime = orderItem.CLOSE_TIME
                subDetailList.add(Pair(ResUtils.getString(R.string.kaicang), orderItem.OPEN_TIME))
                subDetailList.add(Pair(ResUtils.getString(R.string.pingcang), orderItem.CLOSE_TIME))
                // Empty take-profit or stop-loss text shows "--"; swaps and commission of exactly
                // 0.0 show "$0" instead of the formatted amount.
                subDetailList.add(Pair(ResUtils.getString(R.string.stop_win), if (orderItem.getTPStr() == "") "--" else orderItem.getTPStr()))
                subDetailList.add(Pair(ResUtils.getString(R.string.swaps), if (orderItem.swaps == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.swaps)))
                subDetailList.add(Pair(ResUtils.getString(R.string.stop_lose), if (orderItem.getSLStr() == "") "--" else orderItem.getSLStr()))
                subDetailList.add(Pair(ResUtils.getString(R.string.commission), if (orderItem.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.commission)))
                val standardSend = if (TextUtils.isEmpty(orderItem.StandardSymbol)) "--" else orderItem.StandardSymbol
                subDetailList.add(Pair(ResUtils.getString(R.string.standard_symbol), standardSend))

                // The manual-or-follow close type row appears only for orders whose isSelfBuy is
                // false.
                if (!orderItem.isSelfBuy) {
                    subDetailList.add(
                            Pair(
                                    ResUtils.getString(R.string.close_type), if (orderItem.isSelfClose) ResUtils.getString(R.string.trade_manual_close_order)
                            else ResUtils.getString(R.string.trade_follow_close_order)
                            )
                    )
                }
                val standardLot = if (orderItem.standardLots == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(orderItem.standardLots, 3)
                subDetailList.add(Pair(ResUtils.getString(R.string.trade_standard_lot), standardLot))

                // Orders with isSelfBuy false list the master ticket (empty when null), their own
                // ticket and the trader name; others list only the order number. An account index
                // below 1 shows the nickname alone, otherwise e.g. "Nick #2".
                if (!orderItem.isSelfBuy) {
                    val masterTicket = orderItem.masterOrderID ?: ""
                    subDetailList.add(Pair(ResUtils.getString(R.string.trader_ticket), masterTicket))
                    subDetailList.add(Pair(ResUtils.getString(R.string.follower_ticket), orderItem.TICKET.toString()))
                    val authorName = if (orderItem.getACCOUNTINDEX() < 1) orderItem.NICKNAME else "${orderItem.NICKNAME} #${orderItem.getACCOUNTINDEX()}"
                    subDetailList.add(Pair(ResUtils.getString(R.string.trader), authorName))
                } else {
                    subDetailList.add(Pair(ResUtils.getString(R.string.order_number), orderItem.TICKET.toString()))
                }
            }
            1 -> {
                detailItem.openTime = orderItem.OPEN_TIME
                subDetailList.add(Pair(ResUtils.getString(R.string.kaicang), orderItem.OPEN_TIME))
                // Same rows as closed orders minus close time and close type, with swaps before
                // take-profit and commission before stop-loss.
                subDetailList.add(Pair(ResUtils.getString(R.string.swaps), if (orderItem.swaps == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.swaps)))
                subDetailList.add(Pair(ResUtils.getString(R.string.stop_win), if (orderItem.getTPStr() == "") "--" else orderItem.getTPStr()))
                subDetailList.add(Pair(ResUtils.getString(R.string.commission), if (orderItem.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.commission)))
                subDetailList.add(Pair(ResUtils.getString(R.string.stop_lose), if (orderItem.getSLStr() == "") "--" else orderItem.getSLStr()))

                val standardSend = if (TextUtils.isEmpty(orderItem.StandardSymbol)) "--" else orderItem.StandardSymbol
                subDetailList.add(Pair(ResUtils.getString(R.string.standard_symbol), standardSend))
                val standardLot = if (orderItem.standardLots == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(orderItem.standardLots, 3)
                subDetailList.add(Pair(ResUtils.getString(R.string.trade_standard_lot), standardLot))

                if (!orderItem.isSelfBuy) {
                    val masterTicket = orderItem.masterOrderID ?: ""
                    subDetailList.add(Pair(ResUtils.getString(R.string.trader_ticket), masterTicket))
                    subDetailList.add(Pair(ResUtils.getString(R.string.follower_ticket), orderItem.TICKET.toString()))
                    val authorName = if (orderItem.getACCOUNTINDEX() < 1) orderItem.NICKNAME else "${orderItem.NICKNAME} #${orderItem.getACCOUNTINDEX()}"
                    subDetailList.add(Pair(ResUtils.getString(R.string.trader), authorName))
                } else {
                    subDetailList.add(Pair(ResUtils.getString(R.string.order_number), orderItem.TICKET.toString()))
                }
            }
            else -> {

            }
        }
        // Attaches the whole source order to the detail item alongside the copied fields.
        detailItem.let {
            it.orderItem = orderItem
        }

        return detailItem
    }

    /**
     * True only when the latest loadOrders call asked for type 1.
     */
    private fun isOpenOrderType() = orderType == 1

    /**
     * The get* ids describe the account being viewed and the getMy* ids the view's own account;
     * isTrader decides which set goes into the request and which into the accountIndex entry.
     */
    interface View : IView {

        fun loadFailed()

        fun endLoadMore()

        /**
         * Receives the built nodes and the r3 value of the page result as total.
         */
        fun notifyOrdersList(mutableList: MutableList<BaseNode>, total: Int)

        fun getBrokerId(): Int?
        fun getUserId(): Int?
        fun getAccountIndex(): Int?

        fun getMyBrokerId(): Int?


        fun getMyAccountIndex(): Int?


        fun isTrader(): Boolean


    }
}
