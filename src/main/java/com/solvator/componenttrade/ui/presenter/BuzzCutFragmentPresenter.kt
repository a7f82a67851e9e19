/*
 * Loads the logged-in account's open positions and turns each one into a list row for the view; it
 * also edits stop-loss and take-profit, closes single or batched orders, and turns a fast-close
 * setting on. Each request runs as an RxJava chain that is added to the presenter's composite
 * disposable, and results go back through the nested View callbacks. Loading sets the shared
 * brokerTimeZone field before any row is built, and buildItem copies that value into each row.
 * debounceLoad keeps a single emitter so that repeated reload requests are throttled into calls to
 * loadPositions.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.kotlin.withTipDialogView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.newmodel.request.BatchCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BuzzCutFragmentPresenter @Inject constructor(
    private val gson: Gson
) : WPresenter<BuzzCutFragmentPresenter.View>() {

    /**
     * Updated on each position load before the rows are built, then passed to every row and to
     * getTimeZoneSuccess.
     */
    private var brokerTimeZone = 0

    /**
     * Set once, by the first debounceLoad call, and never cleared, so later calls only push values
     * into this one stream.
     */
    private var emitter: ObservableEmitter<String>? = null

    /**
     * Returns without a request or a callback when no user is logged in.
     */
    fun loadPositions() {
        if (!UserManager.isLoggedIn()) return
        val req = TradeOrderPositionRequest().apply {
            // One page of up to 10000 orders is meant to bring back every open position in a
            // single call.
            pageIndex = 1
            orderField = Constants.OrdersOfFollowTrade.OrderField.OpenTime.value
            orderFilter = Constants.OrdersOfFollowTrade.OrderFilter.ALL.value
            cmd = Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value
            orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
            this.pageSize = 10000
            brokerID = UserManager.getBrokerId2()
            account = UserManager.getAccount()
            type = Constants.OrdersOfFollowTrade.TradeRequestType.Current.value
        }
        val disposable: Disposable = HttpManager.getInstance().tradeApi
            .getPositions(UserManager.getUserId(), UserManager.getAccountIndex2(), req)
            .map { t ->
                if (t.code == 0) {
                    // Any nonzero code is logged and rethrown as FmException, so it skips the rest
                    // of the chain and reaches the error handler with its code.
                    t.data
                } else {
                    FMLoggerWrap.logSocket(UserManager.getAccount(),
                        "getBuzzCutOrderList失败code==" + t.code + "==" + t.message)
                    throw FmException(t.code, t.message)
                }
            }
            .observeOnMain()
            .map { t ->
                mView?.getLotsAndProfitSuccess(t.totalLots, t.totalProfit)
                // This hop to the main thread lets the view show the total lots and profit before
                // the rows are built, and the next hop moves back to IO.
                return@map t
            }
            .observeOnIo()
            .flatMap { t ->
                brokerTimeZone = t.brokerTimeZone
                // Collected while iterating, but the set is not read later in this chain.
                val symbols = mutableSetOf<String>()
                t.items?.forEach {
                    // Fills only the side of the quote that matches the order direction, using
                    // closePrice rounded to the order's digits, before buildItem formats the
                    // prices again.
                    if (it.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) {
                        it.bid = StringUtils.getStringByDigits(it.closePrice, it.digits)
                    } else {
                        it.ask = StringUtils.getStringByDigits(it.closePrice, it.digits)
                    }
                    symbols.add(it.symbol)
                }
                // A null item list becomes an empty stream, so toList still emits, and the view
                // gets an empty list and a size of 0.
                Observable.fromIterable(t.items ?: mutableListOf())
            }
            .map {
                return@map buildItem(it)
            }
            .compose(RxUtils.applySchedulers())
            .toList()
            .subscribe(
                {
                    // The time zone is reported first, then the rows, then the row count.
                    mView?.getTimeZoneSuccess(brokerTimeZone)

                    mView?.getBuzzCutOrderListSuccess(it)

                    mView?.returnOrderSize(it.size)
                },
                {
                    mView?.loadFailed()
                    it.printStackTrace()
                    // Stays -1 unless the error is an FmException, which carries the server code
                    // from the first map.
                    var code = -1
                    if (it is FmException) code = it.code
                    FMLoggerWrap.logSocket(UserManager.getAccount(),
                        "getAccountInfo失败code==" + code + "==" + it.message + "==req==" + gson.toJson(req))

                    FMLoggerWrap.flush()
                })

        addToComposite(disposable, mCompositeDisposable)
    }

    fun updateSlTp(tradeID: Int, sl: Double, tp: Double) {
        val request = TradeOrderUpdateRequest().apply {
            this.tradeID = tradeID
            this.tp = tp
            this.sl = sl
        }
        val disposable: Disposable = HttpManager.getInstance().tradeApi
            .updateOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                {
                    if (it.code == 0) {
                        mView?.setBuzzCutOrderSlTpSuccess(true, sl, tp)
                    } else {
                        mView?.setBuzzCutOrderSlTpFailed(it.message)
                    }
                },
                {
                    it.printStackTrace()
                    mView?.setBuzzCutOrderSlTpSuccess(false, 0.0, 0.0)
                })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Builds one head row from a position and attaches a detail item that keeps the raw order.
     */
    private fun buildItem(data: OrderPositionResponse.TradePositionOrder): MultiItemEntity {

        return CustomOrderHeadItemBean(data.tradeID.toString()).apply {
            digits = data.digits
            cmd = data.cmd
            // With positive digits, tp and sl are rounded by formatting to that many digits and
            // parsing back, and prices are kept as formatted strings; otherwise the raw values are
            // used.
            if (digits > 0) {
                tp = DoubleUtil.parseDouble(StringUtils.getStringByDigits(data.tp.toString(), data.digits))
                sl = DoubleUtil.parseDouble(StringUtils.getStringByDigits(data.sl.toString(), data.digits))
            } else {
                tp = data.tp
                sl = data.sl
            }
            title = data.symbol ?: ""
            symbol = data.symbol
            if (digits > 0) {
                openPrice = StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
                closePrice =
                    StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
                ask = StringUtils.getStringByDigits(data.ask.toString(), data.digits)
                bid = StringUtils.getStringByDigits(data.bid.toString(), data.digits)
            } else {
                openPrice = data.openPrice.toString()
                closePrice = data.closePrice.toString()
                ask = data.ask.toString()
                bid = data.bid.toString()
            }

            isBuy = data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value

            // Shows the volume with two decimals in bold and a " Lots" suffix; for example, a
            // volume of 0.5 shows as "0.50 Lots".
            number = SpanUtils()
                .append(StringUtils.getStringByDigits(data.volume, 2))
                .setBold()
                .append(" Lots")
                .create()
            originNumber = data.volume
            volume = data.volume

            originOpenPrice = data.openPrice
            originCurrentPrice = data.closePrice
            brokerTimeZone = this@BuzzCutFragmentPresenter.brokerTimeZone
            // Uses the strings already formatted above, so both ends of the range carry the same
            // number of digits.
            range = SpanUtils()
                .append(openPrice.toString())
                .append("-")
                .append(closePrice.toString())
                .create()
            profit = SpanUtils().append(DoubleUtil.setCommaDouble(data.profit)).setBold().create()
            originProfit = data.profit

            // price difference expressed in pips
            val pow = Math.pow(10.0, (data.digits - 1).toDouble())
            // For cmd 0 the gain is close minus open, and for any other cmd it is open minus
            // close. For example, with digits 5, pow is 10^4; close 1.10250 and open 1.10000 give
            // 0.0025 × 10000 = 25, shown as "25.00 pips".
            val mul =
                if (data.cmd == 0) ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), pow)
                else ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), pow)

            point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(mul), 2) + " pips"
            originPoint = mul

            // One color is used for negative profit and another for zero or positive profit.
            this.profitColor =
                ResUtils.getColor(if (data.profit < 0) R.color.color_dd5555 else R.color.color_00945F)

            // Both the label and its styling depend on isBuy, which was derived from cmd above.
            buyText = ResUtils.getString2(if (isBuy == true) R.string.buy_upper_case else R.string.sell_upper_case)
            buyColor = if (isBuy == true) ResUtils.getColor(R.color.color_576780) else Color.WHITE
            buyBgRes = if (isBuy == true) R.drawable.shape_trader_order_buy_icon_new
            else R.drawable.shape_trader_order_sell_icon_new
            standardSymbol = data.ex?.standardSymbol ?: ""
            this.detailItem = buildDetailItem(data)

        }

    }

    /**
     * Keeps the whole order in tradePositionOrder so the detail view can read fields that the head
     * row does not copy.
     */
    private fun buildDetailItem(orderItem: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        return CustomOrderDetailItemBean(orderItem.tradeID.toString()).apply {
            this.symbol = orderItem.symbol
            this.openPrice = orderItem.openPrice
            this.tradePositionOrder = orderItem
            standardSymbol = orderItem.ex?.standardSymbol ?: ""
        }
    }

    /**
     * On the first call this method only creates the stream and stores its emitter, so it does not
     * load anything. On each later call it emits a value, and throttleLast then calls
     * loadPositions at most once per 3-second window, using the last value in that window. The
     * type argument is not read.
     */
    @SuppressLint("CheckResult")
    fun debounceLoad(type: Int) {
        if (emitter != null) {
            emitter?.onNext("")
            return
        }

        val disposable = Observable.create<String> {
            emitter = it
        }
            // rate-limits reloads requested through the emitter
            .throttleLast(3, TimeUnit.SECONDS)
            .subscribe({ loadPositions() }, { it.printStackTrace() })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Gives callers the injected Gson instance.
     */
    fun getMGson(): Gson {
        return gson
    }

    /**
     * The view is notified only when the call succeeds and the returned data reports isEnable;
     * errors are only printed.
     */
    fun enableFastClose2() {
        val disposable = HttpManager.getInstance().socialApi.enableFastClose()
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.isSuccess) {
                    val data = it.data as FastOpenCloseOrderResponse
                    if (data.isEnable) mView?.disableFastCloseSuccess()
                }
            }, {
                it.printStackTrace()
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Sends the volume to close for one order, which may be less than the order's full volume. On
     * success the view gets the order returned by the server; a server error gives its message,
     * and a thrown error gives an empty message.
     */
    fun closeOrder2(tradeID: Int, wantToCloseVolume: Double) {
        val request = TradeOrderCloseRequest().apply {
            this.tradeID = tradeID
            this.volume = wantToCloseVolume
        }
        val disposable = HttpManager.getInstance().tradeApi
            .closeOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    mView?.closeChildOrderSuccess(it.data as OrderPositionResponse.TradePositionOrder)
                } else {
                    mView?.closeChildOrderFailed(it.message)
                }
            }, {
                mView?.closeChildOrderFailed("")
                it.printStackTrace()
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Closes all the listed orders in one request and passes the number requested, not a count
     * from the response, on success. Failures use the same callbacks as closeOrder2.
     */
    fun batchCloseOrders(tradeIDs: MutableList<Int>) {

        val request = BatchCloseRequest().apply {
            this.tradeIDs = tradeIDs
        }

        val disposable = HttpManager.getInstance().tradeApi
            .batchCloseOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            .withTipDialogView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) {
                    mView?.batchCloseOrderSuccess(it.data as OrderPositionResponse, tradeIDs.size)
                } else {
                    mView?.closeChildOrderFailed(it.message)
                }
            }, {
                mView?.closeChildOrderFailed("")
                it.printStackTrace()
            })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Callbacks the presenter calls from its chains; the calls are null-safe through mView, so
     * nothing happens if no view is attached.
     */
    interface View : IView {
        fun isTrader(): Boolean

        fun returnOrderSize(total: Int)

        fun setBuzzCutOrderSlTpFailed(msg: String)

        fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)

        fun loadFailed()

        fun getTimeZoneSuccess(brokerTimeZone: Int)

        fun getLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)

        fun disableFastCloseSuccess()

        fun closeChildOrderSuccess(data: OrderPositionResponse.TradePositionOrder)

        fun batchCloseOrderSuccess(data: OrderPositionResponse, totalSize: Int)

        fun closeChildOrderFailed(msg: String)

        fun getBuzzCutOrderListSuccess(mutableList: MutableList<MultiItemEntity>)
    }
}
