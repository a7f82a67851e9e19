/*
 * Loads a trading account's closed-order history one page at a time, along with daily profit or
 * volume chart data and a screen capture, and reports each result through the callbacks of the
 * nested View. History pages are fetched by loadHistoryOrders, either directly or through the
 * five-second throttled stream that throttlePageRequest sets up on its first call. Each successful
 * history response first stores its totals and broker time zone in fields, and only then maps its
 * items into tree nodes, because the node builders read brokerTimeZone to format open and close
 * times. Balance and credit records become single HistoryThirdNodeModel rows, while every other
 * order becomes a first-level node whose child detail rows depend on View.isTrader(). Every
 * subscription is added to mCompositeDisposable, and a new history request disposes the previous
 * one first.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseArray
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp
import com.github.mikephil.charting.data.BarEntry
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter bound to AccountManagerHistoryOrderPresenter.View; the constructor takes no arguments,
 * so all of its state lives in the fields below and in the inherited mView and
 * mCompositeDisposable.
 */
class AccountManagerHistoryOrderPresenter @Inject constructor() :
    WPresenter<AccountManagerHistoryOrderPresenter.View>() {

    /**
     * Record count from the most recent successful history response; it is handed to
     * getHistoryOrderSuccess along with each page.
     */
    private var total = 0
    /**
     * Overwritten by every successful history response, but passed to the view only when page 1 is
     * loaded.
     */
    private var totalProfit = 0.0
    private var totalLots = 0.0
    /**
     * Broker time zone from the most recent history response, 0 until one arrives;
     * createBalanceNode and buildDetailNodes copy it into the nodes they build.
     */
    private var brokerTimeZone = 0


    /**
     * Holds the latest history request so that loadHistoryOrders can dispose it, which means only
     * the newest page response reaches the view.
     */
    var requestDisposable: Disposable? = null
    /**
     * Assigned inside Observable.create when the throttled stream is first subscribed, and kept
     * afterwards, so every later page request goes into that same stream.
     */
    private var pageEmitter: ObservableEmitter<Pair<Int, Int>>? = null

    // Later calls reuse the stored emitter, so page requests pass through one throttled stream
    @SuppressLint("CheckResult")
    fun throttlePageRequest(pageIndex: Int, type: Int) {
        // throttleFirst passes the first pair and then drops any pair that arrives within 5
        // seconds. For example, calls at 0 s, 2 s and 6 s load pages only for the 0 s and 6 s
        // calls.
        pageEmitter?.let { emitter ->
            emitter.onNext(pageIndex to type)
        } ?: run {
            // The create block runs as soon as subscribe is called below, so pageEmitter is set
            // and the first pair is emitted during this same call.
            Observable.create<Pair<Int, Int>> { emitter ->
                pageEmitter = emitter
                emitter.onNext(pageIndex to type)
            }
                .throttleFirst(5, TimeUnit.SECONDS)
                .subscribe(
                    { (page, type) ->
                        loadHistoryOrders(page, false, type)
                    },
                    { it.printStackTrace() }
                )
                .addToComposite(mCompositeDisposable)
        }
    }

    /**
     * time is expected to hold the start and end in seconds. On success, type 0 reports profit
     * bars and type 1 reports volume bars, and any other type produces no callback. These local
     * totals hide the fields of the same name and do not change them.
     */
    fun loadDayChartData(type: Int, userId: Int, accountIndex: Int, time: LongArray) {
        var totalLots = 0.0
        var totalProfits = 0.0
        val volumeValue = SparseArray<Double>()
        val volumeLists = ArrayList<BarEntry>()
        val profitXList = ArrayList<Long>()
        val profitYValueList = SparseArray<Double>()
        val profitLists = ArrayList<BarEntry>()
        // A missing bound becomes 0. For example, a one-element array sends its value as the start
        // and 0 as the end, and an empty array sends 0 for both.
        val requestStartTimeInSecond = if (time.isNotEmpty()) {
            time[0]
        } else 0L

        val requestEndTimeInSecond = if (time.size > 1) {
            time[1]
        } else 0L

        val subscribe = HttpManager.getInstance().socialApi
            .getDayAccountMoneyAndEquityList(
                userId.toString(),
                accountIndex,
                requestStartTimeInSecond,
                requestEndTimeInSecond
            )
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // A null moneyList leaves every list empty and both totals at 0, and the
                    // matching success callback is still made.
                    response.data.moneyList?.let {
                        it.forEachIndexed { index, dayAccountMoneyAndEquityModel ->
                            try {
                                // Converts a seconds string to milliseconds, so "86400" becomes
                                // 86400000. Both an empty string and a parse failure add 0, which
                                // keeps profitXList the same length as the bar lists.
                                val dateInSecond = if (dayAccountMoneyAndEquityModel.date.isEmpty()) {
                                    0L
                                } else dayAccountMoneyAndEquityModel.date.toLong() * 1000L
                                profitXList.add(dateInSecond)
                            } catch (e: Exception) {
                                profitXList.add(0L)
                                e.printStackTrace()
                            }

                            // Bars use the list index as their x value rather than the date, so
                            // the chart recovers each day's timestamp as profitXList[index]. The
                            // volume variant shares the same x list.
                            totalLots += dayAccountMoneyAndEquityModel.standardlots
                            volumeValue.put(index, dayAccountMoneyAndEquityModel.standardlots)
                            volumeLists.add(
                                BarEntry(
                                    index.toFloat(),
                                    dayAccountMoneyAndEquityModel.standardlots.toFloat()
                                )
                            )

                            totalProfits += dayAccountMoneyAndEquityModel.money
                            profitYValueList.put(index, dayAccountMoneyAndEquityModel.money)
                            profitLists.add(
                                BarEntry(
                                    index.toFloat(),
                                    dayAccountMoneyAndEquityModel.money.toFloat()
                                )
                            )
                        }
                    }

                    // Both chart variants receive the same profitXList of millisecond timestamps.
                    when (type) {
                        0 -> {
                            mView?.getProfitChartSuccess(
                                totalProfits,
                                profitXList,
                                profitYValueList,
                                profitLists
                            )
                        }
                        1 -> {
                            mView?.getVolumeChartSuccess(
                                totalLots,
                                profitXList,
                                volumeValue,
                                volumeLists
                            )
                        }
                    }
                } else {
                    // An unsuccessful response and a stream error both report failure for the
                    // requested type.
                    mView?.getChartDataFailed(type)
                }

            }, {
                mView?.getChartDataFailed(type)
                it.printStackTrace()
            })
        subscribe.addToComposite(mCompositeDisposable)
    }

    /**
     * ScreenUtil.screenShot runs inside map, so the capture happens on whatever thread
     * RxUtils.applySchedulers assigns to upstream work. ImageUtils.save returns whether the JPEG
     * was written, and its final true argument asks it to recycle the bitmap.
     */
    fun captureScreenShot(activity: Activity, fileFullPath: String?) {
        Observable.just(fileFullPath)
            .map {
                val bitmap = ScreenUtil.screenShot(activity)
                ImageUtils.save(bitmap, it, Bitmap.CompressFormat.JPEG, true)
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({
                mView?.getScreenShotSuccess(it, fileFullPath)
            }, {
                // Any error in the capture or the save is reported as an unsuccessful save for the
                // same path.
                mView?.getScreenShotSuccess(false, fileFullPath)
            })
            .addToComposite(mCompositeDisposable)

    }

    /**
     * type 0 requests buy and sell orders, type 1 requests balance records, and type 2 requests
     * buy and sell orders with filter set to 1. Any other type leaves orderType at the request's
     * default. Each page holds 15 records.
     */
    fun loadHistoryOrders(pageIndex: Int, isFreshing: Boolean = false, type: Int) {
        // Disposing the previous request ensures that a slow earlier page cannot overwrite the
        // results of a newer one.
        requestDisposable?.dispose()
        val request = UserOrderRequest()
        request.account = UserManager.getAccount()
        request.brokerID = UserManager.getBrokerId2()
        request.page = pageIndex
        request.pageSize = 15
        request.closeBeginTime = 0
        // The close-time window ends 5 seconds after now, in seconds. For example, a current time
        // of 1000000000 ms gives 1000005.
        request.closeEndTime = System.currentTimeMillis() / 1000 + 5
        request.orderBy = 5
        if (type == 0) {
            request.orderType = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value
        } else if (type == 1) {
            request.orderType = Constants.OrdersOfFollowTrade.TradeRequestCmd.Balance.value
        } else if (type == 2) {
            request.orderType = Constants.OrdersOfFollowTrade.TradeRequestCmd.BuyAndSell.value
            request.filter=1
        }

        requestDisposable = HttpManager.getInstance().tradeApi
            .getHistoryOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    val data = it.data
                    // These fields are written before the items are mapped so that the node
                    // builders see this response's brokerTimeZone.
                    total = data.total
                    brokerTimeZone = data.brokerTimeZone
                    totalProfit = data.totalProfit
                    totalLots = data.totalLots
                    val orders = ArrayList<BaseNode>()
                    // Null items produce an empty page. Credit and balance commands become balance
                    // nodes, and every other command becomes an order node with detail children.
                    data.items?.forEach { order ->
                        orders.add(
                            if (order.cmd != Constants.OrdersOfFollowTrade.TradeReply.Credit.value && order.cmd != Constants.OrdersOfFollowTrade.TradeReply.Balance.value) {
                                createOrderNode(order)
                            } else {
                                createBalanceNode(order)
                            }
                        )
                    }
                    // Callbacks arrive in a fixed order: the time zone first, then the totals
                    // (page 1 only), then the page of nodes together with total.
                    mView?.getTimeZoneSuccess(brokerTimeZone)
                    if (pageIndex == 1) {
                        mView?.getHistoryLotsAndProfitSuccess(totalLots, totalProfit)
                    }
                    mView?.getHistoryOrderSuccess(orders, total)
                } else {
                    mView?.getHistoryOrderFailed(it.message)
                }
            }) {
                it.printStackTrace()
                // Transport errors show a generic localized message, whereas a failed response
                // passes along the server's message.
                mView?.getHistoryOrderFailed(ResUtils.getString(R.string.request_failed_tip))
            }.addToComposite(mCompositeDisposable)
    }

    /**
     * The title depends on the command and the sign of profit, and a profit of exactly 0 counts as
     * a withdrawal. For example, a credit record with profit -50 gets the credit_withdrawal title.
     * profitUI is the comma-formatted amount styled with sizes 15 and 12.
     */
    private fun createBalanceNode(order: OrderPositionResponse.TradePositionOrder): BaseNode {
        val historyThirdNodeModel = HistoryThirdNodeModel()
        historyThirdNodeModel.openTime = order.openTime
        historyThirdNodeModel.profit = order.profit
        historyThirdNodeModel.cmd = order.cmd
        historyThirdNodeModel.title = if (historyThirdNodeModel.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value) {
            if (order.profit > 0) {
                ResUtils.getString(R.string.credit_deposit)
            } else ResUtils.getString(R.string.credit_withdrawal)
        } else {
            if (order.profit > 0) {
                ResUtils.getString(R.string.deposit)
            } else {
                ResUtils.getString(R.string.withdrawal)
            }
        }
        historyThirdNodeModel.profitUI =
            StringUtils.getChangeAccountNetValueTextStyle(DoubleUtil.setCommaDouble(order.profit), 15, 12, FollowMeApp.instance, true, false)
        historyThirdNodeModel.brokerTimeZone = brokerTimeZone
        return historyThirdNodeModel
    }

    /**
     * The helper converts the order into a first-level node, and the detail rows are attached as
     * its children so that the tree adapter can expand them.
     */
    private fun createOrderNode(data: OrderPositionResponse.TradePositionOrder): BaseNode {
        val historyFirstNodeModel = OrderModelCoverHelp.toHistoryFirstNodeModel(data)
        historyFirstNodeModel.childList = buildDetailNodes(data)
        return historyFirstNodeModel
    }

    /**
     * The last argument of each HistorySecondNodeModel is the row's position. The trader branch
     * always builds rows 0 to 7, with row 6 empty. The other branch puts signal information in row
     * 6 and adds rows 8 and 9 only for a positive traderTradeID. A null mView takes the non-trader
     * branch.
     */
    private fun buildDetailNodes(orderItem: OrderPositionResponse.TradePositionOrder): MutableList<BaseNode> {
        val list: MutableList<BaseNode> = ArrayList()
        if (mView?.isTrader() == true) {
            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.order_number),
                    orderItem.tradeID.toString(),
                    0
                )
            )
            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.inventory_fee),
                    if (orderItem.swap == 0.0) {
                        "0.00"
                    } else {
                        // A non-zero swap is first cut to 2 decimals and then given comma
                        // grouping, while a zero swap is shown as the literal "0.00".
                        DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(orderItem.swap, 2))
                    },
                    1
                )
            )

            // Open time is stored in seconds and converted to milliseconds for the Date. It is
            // then formatted with the device zone, UTC and brokerTimeZone, so it depends on
            // brokerTimeZone already being set from the response.
            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.kcsj),
                    TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.openTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ),
                    2
                )
            )

            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.commission),
                    if (orderItem.commission != 0.0) {
                        DoubleUtil.setCommaDouble(
                            StringUtils.getStringByDigits(
                                orderItem.commission,
                                2
                            )
                        )
                    } else {
                        "0.00"
                    },
                    3
                )
            )

            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.pcsj),
                    TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.closeTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ),
                    4
                )
            )

            // A zero T/P means none was set and is shown as "--". Otherwise it is formatted with
            // the order's own price digits.
            list.add(
                HistorySecondNodeModel(
                    "T/P",
                    if (orderItem.tp == 0.0) {
                        "--"
                    } else StringUtils.getStringByDigits(
                        orderItem.tp,
                        orderItem.digits
                    ),
                    5
                )
            )
            // Empty placeholder that keeps S/L in position 7 of the grid.
            list.add(HistorySecondNodeModel("", "", 6))
            // Unlike T/P, this uses the String overload of getStringByDigits, passing
            // sl.toString().
            list.add(
                HistorySecondNodeModel(
                    "S/L",
                    if (orderItem.sl == 0.0) {
                        "--"
                    } else StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits),
                    7
                )
            )
        } else {
            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.order_number),
                    orderItem.tradeID.toString(),
                    0
                )
            )
            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.inventory_fee),
                    if (orderItem.swap == 0.0) {
                        "0.00"
                    } else {
                        DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(orderItem.swap, 2))
                    },
                    1
                )
            )

            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.kcsj),
                    TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.openTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ),
                    2
                )
            )

            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.commission),
                    if (orderItem.commission != 0.0) {
                        DoubleUtil.setCommaDouble(
                            StringUtils.getStringByDigits(
                                orderItem.commission,
                                2
                            )
                        )
                    } else {
                        "0.00"
                    },
                    3
                )
            )

            list.add(
                HistorySecondNodeModel(
                    ResUtils.getString(R.string.pcsj),
                    TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.closeTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ),
                    4
                )
            )

            list.add(
                HistorySecondNodeModel(
                    "T/P",
                    if (orderItem.tp == 0.0) {
                        "--"
                    } else {
                        StringUtils.getStringByDigits(orderItem.tp, orderItem.digits)
                    },
                    5
                )
            )
            // Every branch below sets this to true, so a zero S/L is shown as "--" here just as it
            // is in the trader branch.
            var isSignalItem = false
            // An order without ex gets an empty placeholder in position 6 instead of signal
            // information.
            if (orderItem.ex == null) {
                isSignalItem = true
                list.add(HistorySecondNodeModel("", "", 6))
            } else {
                // TextUtils.isEmpty treats both a null and an empty traderName as missing, and in
                // that case a fixed branch title is shown as the signal.
                if (TextUtils.isEmpty(orderItem.ex?.traderName)) {
                    list.add(
                        HistorySecondNodeModel(
                            ResUtils.getString(R.string.signal),
                            ResUtils.getString(R.string.guide_trade_branch_title),
                            6
                        )
                    )
                    isSignalItem = true
                } else {
                    isSignalItem = true
                    // The account index is appended only when it is 1 or more. For example,
                    // "Alpha" with index 2 gives "Alpha #2", and with index 0 it gives just
                    // "Alpha".
                    val name: String =
                        if ((orderItem.ex?.traderAccountIndex ?: 0) >= 1) {
                            orderItem.ex?.traderName + " #" + orderItem.ex?.traderAccountIndex
                        } else orderItem.ex?.traderName ?: ""
                    list.add(
                        HistorySecondNodeModel(
                            ResUtils.getString(R.string.signal),
                            name,
                            6
                        )
                    )
                }
            }

            list.add(
                HistorySecondNodeModel(
                    "S/L",
                    if (orderItem.sl == 0.0 && isSignalItem) {
                        "--"
                    } else {
                        StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits)
                    },
                    7
                )
            )

            // The follower-ticket row and its empty partner in position 9 are added only when the
            // order carries a positive traderTradeID.
            if (orderItem.ex != null && (orderItem.ex?.traderTradeID ?: 0) > 0) {
                list.add(
                    HistorySecondNodeModel(
                        ResUtils.getString(R.string.follower_ticket),
                        (if ((orderItem.ex?.traderTradeID ?: 0) >= 0) orderItem.ex?.traderTradeID ?: 0 else "").toString(),
                        8
                    )
                )
                list.add(HistorySecondNodeModel("", "", 9))
            }
        }
        return list
    }

    /**
     * Callbacks the presenter uses to report its results. isTrader() is queried while the detail
     * rows are built and selects which layout they follow.
     */
    interface View : IView {
        fun isTrader(): Boolean
        fun getChartDataFailed(type: Int)
        fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?)
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)
        fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int)
        fun getHistoryOrderFailed(message: String?)
        fun getVolumeChartSuccess(
            totalLots: Double,
            profitXList: ArrayList<Long>,
            volumeYValueList: SparseArray<Double>,
            volumeLists: ArrayList<BarEntry>
        )

        fun getProfitChartSuccess(
            totalProfits: Double,
            profitXList: ArrayList<Long>,
            profitYValueList: SparseArray<Double>,
            profitLists: ArrayList<BarEntry>
        )
    }

}
