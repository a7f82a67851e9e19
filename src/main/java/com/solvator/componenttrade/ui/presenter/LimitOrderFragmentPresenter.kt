/*
 * Loads a broker account's pending orders and turns each into a head-plus-detail list item for the
 * order list view. It also cancels a pending order and modifies a pending order's stop loss and
 * take profit. The load request goes through an Rx chain. That chain extracts the response body,
 * reports total lots, overwrites each order's close price with the latest quote, and builds one
 * item per order. Finally it collects the items into a list for the view. `loadPendingOrders`
 * stores `orderType`, and `updateOrderPrices` stores `brokerTimeZone`. The item builders read both
 * values afterwards, so they reflect the most recent load.
 */
package com.solvator.componenttrade.ui.presenter

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants.OrdersOfFollowTrade.OrderField
import com.solvator.basiclib.constants.Constants.OrdersOfFollowTrade.TradeReply
import com.solvator.basiclib.constants.Constants.OrdersOfFollowTrade.TradeRequestType
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.PendingOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componenttrade.R
import io.reactivex.Observable
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Presenter bound to `View`. Every result is delivered through `mView`, and all subscriptions are
 * added to `mCompositeDisposable` so they share the presenter's lifetime.
 */
class LimitOrderFragmentPresenter @Inject constructor() : WPresenter<LimitOrderFragmentPresenter.View>() {
    /**
     * Updated from each load response and copied into every head item. It can also be set from
     * outside through `setBrokerTimeZone`.
     */
    private var brokerTimeZone = 0
    /**
     * List mode chosen by the caller. Value 1 enables the delete button and the `bound` flag, and
     * value 2 enables the detail rows.
     */
    private var orderType: Int? = null

    /**
     * 获取挂单的数据
     */
    fun loadPendingOrders(type: Int?) {
        // Without a login no request is sent and the view gets no callback at all, not even a
        // failure.
        if (!UserManager.isLogin()) return
        // Stored before the request so the item builders, which run later in the chain, see this
        // load's type.
        orderType = type
        val request = PendingOrderRequest().apply {
            orderBy = OrderField.Default.value
            pageIndex = 1
            // A single page of up to 1000 orders is requested, and there is no paging past it.
            pageSize = 1000
            orderField = OrderField.OpenTime.value
            cmd = OrderField.Default.value
            this.type = TradeRequestType.Pending.value
            brokerID = UserManager.getBrokerId2()
            this.account = UserManager.getAccount()
        }
        // Thread hops in the chain: the total-lots callback runs on main, and price updates and
        // item building run after a switch back to IO. `toList` emits once, after the last order,
        // and any error in any step ends in `onOrderListError`.
        HttpManager.getInstance().tradeApi.getPenddingOrders(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(),
            request
        )
            .map {
                // Unwraps the generic response body so the later steps work on
                // `OrderPositionResponse`.
                extractOrderPosition(it)
            }
            .observeOnMain()
            .map(::notifyTotalLots)
            .observeOnIo()
            .flatMap(::updateOrderPrices)
            .map(::toMultiItem)
            .subscribeIoObserveMain()
            .toList()
            .subscribe({
                onOrderListLoaded(it)
            }, {
                onOrderListError(it)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * 将API响应数据提取为OrderPositionResponse
     */
    private fun extractOrderPosition(response: Response<*>): OrderPositionResponse {
        // Unchecked cast: a body of another type throws here and flows to the error callback.
        return response.data as OrderPositionResponse
    }

    /**
     * 通知总手数
     */
    private fun notifyTotalLots(position: OrderPositionResponse): OrderPositionResponse {
        // Reports lots before the per-order work, so the view can show the total ahead of the
        // list.
        mView?.getLotsSuccess(position.totalLots)
        return position
    }

    /**
     * 更新订单中的价格数据
     */
    private fun updateOrderPrices(position: OrderPositionResponse): io.reactivex.Observable<OrderPositionResponse.TradePositionOrder> {
        // 保存brokerTimeZone供后续转换使用
        brokerTimeZone = position.brokerTimeZone
        val symbolSet = mutableSetOf<String>()
        position.items?.forEach { order ->
            val data = OnlineOrderDataManager.getInstance().getSymbolModel(order.symbol)
            // For cmd 2, 4 or 6 the ask quote replaces `closePrice`, and for any other cmd the bid
            // does. If no symbol model exists, the order's own close price is kept as a string.
            // Example: cmd 4 with a quote ask of "1.2345" sets both `ask` and `closePrice` to
            // 1.2345.
            if (order.cmd == 2 || order.cmd == 4 || order.cmd == 6) {
                order.ask = data?.ask ?: order.closePrice.toString()
                order.closePrice = DoubleUtil.parseDouble(order.ask)
            } else {
                order.bid = data?.bid ?: order.closePrice.toString()
                order.closePrice = DoubleUtil.parseDouble(order.bid)
            }
            symbolSet.add(order.symbol)
        }
        position.totalLots
        // Splits the orders into single emissions for per-item mapping. A null item list becomes
        // an empty stream, so `toList` then delivers an empty list and a size of 0.
        return Observable.fromIterable(position.items ?: arrayListOf())
    }

    /**
     * 将订单项转换为多类型项
     */
    private fun toMultiItem(orderItem: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        return createOrderItem(orderItem)
    }

    /**
     * Sends the list first and the count second, and both come from the same collected list.
     */
    private fun onOrderListLoaded(list: MutableList<MultiItemEntity>) {
        mView?.getLimitOrderListSuccess(list)
        mView?.returnOrderSize(list.size)
    }

    private fun onOrderListError(e: Throwable) {
        e.printStackTrace()
        mView?.getLimitOrderListFailed(e)
    }

    /**
     * Returns the zone from the most recent load, or 0 before any load or after setting it.
     */
    fun getBrokerTimeZone(): Int {
        return brokerTimeZone
    }

    /**
     * The head bean carries the detail bean, so the adapter gets both from one entity.
     */
    private fun createOrderItem(data: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        val bean = createHeadItem(data)
        bean.detailItem = createDetailItem(data)
        return bean
    }

    /**
     * Builds the expanded part of an order. The caller sets `orderType` first, because the rows
     * and flags depend on it.
     */
    private fun createDetailItem(orderItem: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        val bean = CustomOrderDetailItemBean(orderItem.tradeID.toString())
        bean.symbol = orderItem.symbol
        bean.openPrice = orderItem.openPrice
        // True only when `ex` exists and its `followStatus` is 0.
        bean.isSelfBy =
            orderItem.ex != null && orderItem.ex.followStatus == 0
        // Requires all three conditions: the view is not a trader, the list type is 1, and
        // `followStatus` is 1. A null `mView` makes `isTrader()` null, so this is false.
        bean.bound = mView?.isTrader() == false && orderType == 1
                && orderItem.ex != null && orderItem.ex.followStatus == 1

        // The list is attached before it is filled, so the bean sees every row added below. When
        // `orderType` is not 2, it stays empty.
        val dataSource = mutableListOf<Pair<CharSequence, CharSequence>>()
        bean.detailList = dataSource

        bean.standardSymbol = orderItem.ex?.standardSymbol

        // Both the trader and non-trader branches add the same six label/value rows in the same
        // order, and only when `orderType` is 2.
        if (mView?.isTrader() == true) {
            if (orderType == 2) {
                // `openTime` is read as seconds and multiplied to milliseconds for `DateTime`, so
                // 1000 becomes 1,000,000 ms, shown in the device's default zone.
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.delegate),
                        DateTime(orderItem.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
                    )
                )

                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.standard_symbol),
                        if (orderItem.ex == null || TextUtils.isEmpty(orderItem.ex.standardSymbol)) "--" else orderItem.ex?.standardSymbol
                            ?: ""
                    )
                )

                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.stop_win),
                        if (orderItem.tp == 0.0) "--" else StringUtils.getStringByDigits(
                            orderItem.tp.toString(), orderItem.digits
                        )
                    )
                )

                // A standard-lots value of 0.0 or a missing `ex` shows "--". Otherwise the value
                // is formatted with 3 as the scale argument.
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.trade_standard_lot),
                        if (orderItem.ex == null || orderItem.ex?.standardLots == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(
                            orderItem.ex?.standardLots ?: 0.0, 3
                        )
                    )
                )

                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.stop_lose),
                        if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(
                            orderItem.sl.toString(), orderItem.digits
                        )
                    )
                )

                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.order_number),
                        orderItem.tradeID.toString()
                    )
                )
            }

        } else {
            // Zero `tp` or `sl` values show "--" rather than a price, so a real price of exactly
            // 0.0 cannot be displayed.
            if (orderType == 2) {
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.delegate),
                        DateTime(orderItem.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
                    )
                )
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.standard_symbol),
                        if (orderItem.ex == null || TextUtils.isEmpty(orderItem.ex.standardSymbol)) "--" else orderItem.ex?.standardSymbol
                            ?: ""
                    )
                )
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.stop_win),
                        if (orderItem.tp == 0.0) "--" else StringUtils.getStringByDigits(
                            orderItem.tp.toString(), orderItem.digits
                        )
                    )
                )
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.trade_standard_lot),
                        if (orderItem.ex == null || orderItem.ex?.standardLots == 0.0) "--" else DoubleUtil.formatNormalWithRoundMode(
                            orderItem.ex?.standardLots ?: 0.0, 3
                        )
                    )
                )
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.stop_lose),
                        if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(
                            orderItem.sl.toString(), orderItem.digits
                        )
                    )
                )
                dataSource.add(
                    Pair(
                        ResUtils.getString2(R.string.order_number),
                        orderItem.tradeID.toString()
                    )
                )
            }
        }


        // Keeps the raw order on the bean so later actions can read fields that the rows do not
        // show.
        bean.tradePositionOrder = orderItem

        return bean
    }

    /**
     * Builds the collapsed row for one order. Prices are formatted to the order's `digits`, and
     * the side, label, colours and delete flag are derived from `cmd` and `orderType`.
     */
    private fun createHeadItem(data: OrderPositionResponse.TradePositionOrder): CustomOrderHeadItemBean {
        val bean = CustomOrderHeadItemBean(data.tradeID.toString())
        bean.cmd = data.cmd
        bean.digits = data.digits
        // With positive digits, `tp` and `sl` pass through a digit-limited string and are parsed
        // back to Double. With zero or negative digits, the raw values are kept.
        if (data.digits > 0) {
            bean.tp = DoubleUtil.parseDouble(
                StringUtils.getStringByDigits(
                    data.tp.toString(),
                    data.digits
                )
            )
            bean.sl =
                DoubleUtil.parseDouble(StringUtils.getStringByDigits(data.sl.toString(), data.digits))
            bean.ask = StringUtils.getStringByDigits(data.ask.toString(), data.digits)
            bean.bid = StringUtils.getStringByDigits(data.bid.toString(), data.digits)
        } else {
            bean.tp = data.tp
            bean.sl = data.sl
            bean.ask = data.ask.toString()
            bean.bid = data.bid.toString()

        }
        bean.title = data.symbol ?: ""
        bean.symbol = data.symbol

        if (data.digits > 0) {
            bean.openPrice =
                StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
            bean.closePrice =
                StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
        } else {
            bean.openPrice = data.openPrice.toString()
            bean.closePrice = data.closePrice.toString()
        }

        // Overwritten below, so this assignment never decides the final `isBuy`.
        bean.isBuy = data.cmd == TradeReply.Buy.value

        // Volume is formatted to 2 digits, set bold, and followed by " Lots".
        bean.number = SpanUtils().append(
            StringUtils.getStringByDigits(
                data.volume,
                2
            )
        ).setBold().append(" Lots").create()
        bean.originNumber = data.volume
        bean.volume = data.volume
        // The delete button is offered only in list type 1, and only when the account type is not
        // a follower type. A missing user or account list is treated as account type 0.
        bean.showDelete = if (orderType == 1) {
            val user = UserManager.getUserCopy()
            // Two null sources both fall back to 0: a null user and a null `accountList`.
            val accountType = if (user == null) 0 else user.accountList?.accountType ?: 0
            !AccountManager.isFollowerAccount(accountType)
        } else {
            false
        }

        // Final side test, the same cmd 2, 4 or 6 set that `updateOrderPrices` uses to pick ask
        // over bid.
        bean.isBuy = data.cmd == 2 || data.cmd == 4 || data.cmd == 6
        // Any cmd other than BuyLimit, BuyStop or SellLimit falls through to the sell-stop label.
        bean.buyText = when (data.cmd) {
            TradeReply.BuyLimit.value -> {
                ResUtils.getString2(R.string.buy_limit_string)
            }
            TradeReply.BuyStop.value -> {
                ResUtils.getString2(R.string.buy_stop_string)
            }
            TradeReply.SellLimit.value -> {
                ResUtils.getString2(R.string.sell_limit_string)
            }
            else -> {
                ResUtils.getString2(R.string.sell_stop_string)
            }
        }

        // Parses the formatted close price, so `originProfit` holds a price here and not a profit
        // amount.
        bean.originProfit = DoubleUtil.parseDouble(bean.closePrice?.toString())

        // Shows the current price with a fixed spacer and a down arrow image, whatever the
        // direction of the price move.
        bean.profit = SpanUtils()
            .append(bean.closePrice.toString())
            .appendSpace(ResUtils.getDimensionPixelOffset2(R.dimen.x10))
            .appendImage(ResUtils.getDrawable2(R.mipmap.ic_price_down_white))
            .create()
        bean.profitColor = ResUtils.getColor(R.color.color_333333)
        bean.range = SpanUtils().append(
            bean.openPrice.toString()
        ).setBold().create()

        // Buy rows get a grey text colour and the buy background, and sell rows get white text and
        // the sell background.
        bean.buyColor =
            if (bean.isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
        bean.buyBgRes = if (bean.isBuy == true) {
            R.drawable.shape_trader_order_buy_icon_new
        } else {
            R.drawable.shape_trader_order_sell_icon_new
        }
        bean.originCurrentPrice =
            DoubleUtil.parseDouble(bean.closePrice.toString())
        bean.originOpenPrice =
            DoubleUtil.parseDouble(bean.openPrice.toString())
        // Holds the zone stored by the `updateOrderPrices` call for this same load, because the
        // flatMap runs before this mapping.
        bean.BrokerTimeZone = brokerTimeZone
        bean.standardSymbol = data.ex?.standardSymbol ?: ""
        return bean
    }

    /**
     * 获取订单类型
     */
    fun getOrderType(): Int? = orderType

    fun setOrderType(type: Int?) {
        this.orderType = type
    }

    fun setBrokerTimeZone(timeZone: Int) {
        this.brokerTimeZone = timeZone
    }

    /**
     * 撤销挂单
     */
    fun cancelPendingOrder(request: TradeSingleOrderIdRequest) {
        // A tip dialog is shown for the request and dismissed automatically. Results are handled
        // by the two callbacks below.
        HttpManager.getInstance().tradeApi.cancelPending(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(), request
        )
            .withTipDialogAutoDismiss(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                onCancelPendingResponse(it)
            }, {
                onCancelPendingError(it)
            })
            .addToComposite(mCompositeDisposable)
    }

    private fun onCancelPendingResponse(response: Response<*>) {
        // Code 0 counts as success, and any other code forwards the server message to the view.
        if (response.code == 0) {
            mView?.cancelPendingSuccess(0, 214)
        } else {
            mView?.cancelPendingFailed(response.message)
        }
    }

    /**
     * Transport errors show a toast and do not call the view's failure callback.
     */
    private fun onCancelPendingError(e: Throwable) {
        e.printStackTrace()
        ToastUtils.show(ResUtils.getString2(R.string.online_transaction_delete_guadan_fail))
    }

    /**
     * 修改挂单止损 止盈
     * @param openPrice 开仓价
     * @param tradeID 订单ID
     * @param sl 止损
     * @param tp 止盈
     * */
    fun modifyPendingOrderSlTp(openPrice: Double, tradeID: Int, sl: Double, tp: Double) {
        // Sends the open price together with the new levels as `price`, so the modify request
        // keeps the pending price.
        val request = TradeOrderUpdateRequest().apply {
            this.tradeID = tradeID
            this.tp = tp
            this.sl = sl
            this.price = openPrice
        }
        HttpManager.getInstance().tradeApi.modifyPendingOrder(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(), request
        )
            .withTipDialogAutoDismiss(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                onModifySlTpResponse(
                    sl,
                    tp,
                    response
                )
            }, {
                onModifySlTpError(it)
            })
            .addToComposite(mCompositeDisposable)
    }

    /**
     * On code 0 the view receives the requested `sl` and `tp` values, not values read back from
     * the server.
     */
    private fun onModifySlTpResponse(sl: Double, tp: Double, response: Response<*>) {
        if (response.code == 0) {
            mView?.modifyPendingOrderSlTpSuccess(true, sl, tp)
        } else {
            mView?.modifyPendingOrderSlTpFailed(response.message)
        }
    }

    /**
     * Errors are reported through the success callback with false and zeroed levels, rather than
     * through `modifyPendingOrderSlTpFailed`.
     */
    private fun onModifySlTpError(e: Throwable) {
        e.printStackTrace()
        mView?.modifyPendingOrderSlTpSuccess(false, 0.0, 0.0)
    }

    /**
     * Callbacks the presenter uses to deliver results. `isTrader` is the only one the presenter
     * queries, and it affects the detail flags.
     */
    interface View : IView {
        fun getLimitOrderListSuccess(mutableList: MutableList<MultiItemEntity>)
        fun getLimitOrderListFailed(it: Throwable)
        fun getLotsSuccess(totalLots: Double)
        fun isTrader(): Boolean
        fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)
        fun modifyPendingOrderSlTpFailed(msg: String)
        fun returnOrderSize(total: Int)
        fun cancelPendingSuccess(code: Int, rcmd: Int)
        fun cancelPendingFailed(msg: String)
    }
}
