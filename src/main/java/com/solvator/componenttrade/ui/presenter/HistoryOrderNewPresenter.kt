/*
 * Turns the server's paged closed-order history into tree nodes for a history list, and loads the
 * daily profit and volume series for bar charts. requestHistoryOrders asks for one page of 15
 * orders and builds a balance node for each deposit or credit row and an order node with detail
 * children for each trade. It then reports the broker time zone, page-one totals and the node list
 * to the View. The debounced entry point funnels bursts of calls through one long-lived emitter so
 * that only the last request within five seconds reaches requestHistoryOrders. Every Rx
 * subscription goes into mCompositeDisposable so it ends with the presenter.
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
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.DayAccountMoneyAndEquityResponse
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
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HistoryOrderNewPresenter @Inject constructor() : WPresenter<HistoryOrderNewPresenter.View>() {

    /**
     * Order count reported with the latest successful page; each success overwrites it, so it
     * holds the server total rather than a running sum.
     */
    private var total = 0;
    /**
     * Profit and lots totals from the latest successful page; the View is only told about them for
     * page 1.
     */
    private var totalProfit = 0.0
    private var totalLots = 0.0
    /**
     * Broker time-zone value from the latest response. Detail and balance nodes copy it when they
     * are built, so it must be set before nodes are created.
     */
    private var brokerTimeZone = 0;

    /**
     * Null until the first requestHistoryDebounced call; after that, every debounced call pushes
     * into this same emitter instead of building a new stream.
     */
    private var emitter: ObservableEmitter<Triple<Int, Long, Long>>? = null

    /**
     * Refresh flag of the latest requestHistoryDebounced call, read when the debounced request runs.
     */
    @Volatile
    private var debouncedFreshing = false

    /**
     * Callbacks are invoked through mView?, so a detached view simply drops results.
     */
    interface View : IView {
        fun getHistoryOrderSuccess(resultList: List<BaseNode>, total: Int)

        fun getHistoryOrderFailed(message: String?)

        fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)

        fun getTimeZoneSuccess(brokerTimeZone: Int)

        fun getProfitChartSuccess(
            totalProfits: Double,
            profitXList: java.util.ArrayList<Long>,
            profitYValueList: SparseArray<Double>,
            profitLists: java.util.ArrayList<BarEntry>
        )

        fun getVolumeChartSuccess(
            totalLots: Double,
            profitXList: java.util.ArrayList<Long>,
            volumeYValueList: SparseArray<Double>,
            volumeLists: java.util.ArrayList<BarEntry>
        )

        fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?)

        fun getChartDataFailed(type: Int)//0是收益，1是手数

        /**
         * Chooses which set of detail rows createChildNodes builds for each order.
         */
        fun isTrader(): Boolean
    }

    /**
     * 构建交易节点
     */
    private fun createOrderNode(data: OrderPositionResponse.TradePositionOrder): BaseNode {
        // The helper builds the top-level node and this method attaches the detail rows as its
        // children, so expanding an order shows them.
        val nodeModel = OrderModelCoverHelp.toHistoryFirstNodeModel(data)
        nodeModel.childList = createChildNodes(data)
        return nodeModel
    }

    /**
     * 出入金节点
     */
    private fun createBalanceNode(item: OrderPositionResponse.TradePositionOrder): BaseNode {
        val nodeModel = HistoryThirdNodeModel()
        nodeModel.openTime = item.openTime
        nodeModel.profit = item.profit
        nodeModel.cmd = item.cmd
        // Picks one of four labels from two tests. Credit rows are split from other rows, and the
        // sign of profit decides deposit or withdrawal. For example, cmd Credit with profit -200
        // gives credit_withdrawal. A profit of exactly 0 also falls into the withdrawal label.
        nodeModel.title = if (nodeModel.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value) {
            if (nodeModel.profit > 0) {
                ResUtils.getString2(R.string.credit_deposit)
            } else {
                ResUtils.getString2(R.string.credit_withdrawal)
            }
        } else {
            if (nodeModel.profit > 0) {
                ResUtils.getString2(R.string.deposit)
            } else {
                ResUtils.getString2(R.string.withdrawal)
            }
        }
        // The profit is comma-formatted first, and the two size values and flags are passed on to
        // the styling helper unchanged.
        nodeModel.profitUI = StringUtils.getChangeAccountNetValueTextStyle(
            DoubleUtil.setCommaDouble(item.profit),
            15,
            12,
            FollowMeApp.instance,
            true,
            false
        )
        // Copied now, so the node keeps the zone that was current when its page was parsed.
        nodeModel.brokerTimeZone = brokerTimeZone
        return nodeModel
    }

    /**
     * 构建网络请求排除交易平仓 出入金子节点数据
     */
    private fun createChildNodes(orderItem: OrderPositionResponse.TradePositionOrder): MutableList<BaseNode> {
        // The integer in each HistorySecondNodeModel is a slot number. Both branches fill slots 0
        // to 7 in the same order, so only slot 6 and the optional slots 8 and 9 differ.
        val orderDetailList: MutableList<BaseNode> = ArrayList()

        // With no attached view the result is false, so the non-trader rows are built.
        val isTrader = if (mView != null) (mView as View).isTrader() else false

        // Trader rows leave slot 6 blank; the non-trader branch uses slot 6 for the followed
        // signal.
        if (isTrader) {
            //订单号
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.order_number),
                    orderItem.tradeID.toString(),
                    0
                )
            )

            //库存费
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.inventory_fee),
                    if (orderItem.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(
                            orderItem.swap,
                            2
                        )
                    ),
                    1
                )
            )

            //开仓时间
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.kcsj), TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(
                            orderItem.openTime * 1000L
                        ),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 2
                )
            )

            //佣金
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.commission),
                    if (orderItem.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(
                            orderItem.commission,
                            2
                        )
                    ),
                    3
                )
            )

            //平仓时间
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.pcsj), TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(
                            orderItem.closeTime * 1000L
                        ),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 4
                )
            )

            //T/P
            orderDetailList.add(
                HistorySecondNodeModel(
                    "T/P", if (orderItem.tp == 0.0) {
                        "--"
                    } else {
                        // Take-profit is formatted to the order's own digits count; a zero value
                        // means none was set and shows "--".
                        StringUtils.getStringByDigits(orderItem.tp, orderItem.digits)
                    }, 5
                )
            )

            // Empty placeholder in slot 6 so the trader list has the same slot numbering as the
            // non-trader one.
            orderDetailList.add(
                HistorySecondNodeModel(
                    "", "", 6
                )
            )

            // Stop-loss is handled like take-profit, but its value is passed to the formatter as a
            // string.
            orderDetailList.add(
                HistorySecondNodeModel(
                    "S/L", if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(
                        orderItem.sl.toString(),
                        orderItem.digits
                    ), 7
                )
            )
        } else {
            //订单号
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.order_number),
                    orderItem.tradeID.toString(),
                    0
                )
            )

            //库存费
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.inventory_fee),
                    if (orderItem.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(
                            orderItem.swap,
                            2
                        )
                    ),
                    1
                )
            )

            //开仓时间
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.kcsj), TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(
                            orderItem.openTime * 1000L
                        ),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 2
                )
            )

            //佣金
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.commission),
                    if (orderItem.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(
                        StringUtils.getStringByDigits(
                            orderItem.commission,
                            2
                        )
                    ),
                    3
                )
            )

            //平仓时间
            orderDetailList.add(
                HistorySecondNodeModel(
                    ResUtils.getString2(R.string.pcsj), TimeUtils.formatDateInZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(
                            orderItem.closeTime * 1000L
                        ),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    ), 4
                )
            )

            //T/P
            orderDetailList.add(
                HistorySecondNodeModel(
                    "T/P", if (orderItem.tp == 0.0) {
                        "--"
                    } else {
                        StringUtils.getStringByDigits(orderItem.tp, orderItem.digits)
                    }, 5
                )
            )


            //跟单信号显示
            orderItem.ex?.run {
                // When the order has ex data, a blank trader name shows the
                // guide_trade_branch_title text as the signal. Otherwise it shows the trader name,
                // with " #" and an account index appended in some cases.
                if (TextUtils.isEmpty(traderName)) {
                    orderDetailList.add(
                        HistorySecondNodeModel(
                            ResUtils.getString2(R.string.signal),
                            ResUtils.getString2(R.string.guide_trade_branch_title), 6
                        )
                    )
                } else {
                    orderDetailList.add(
                        HistorySecondNodeModel(
                            ResUtils.getString2(R.string.signal),
                            if (orderItem.ex?.traderAccountIndex ?: 0 >= 1) "${orderItem.ex?.traderName} #${orderItem.ex?.traderAccountIndex}" else orderItem.ex?.traderName
                                ?: "", 6
                        )
                    )
                }
            } ?: apply {
                // Orders without ex data still get a blank slot 6, so S/L stays in slot 7.
                orderDetailList.add(HistorySecondNodeModel("", "", 6))
            }

            orderDetailList.add(
                HistorySecondNodeModel(
                    "S/L", if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(
                        orderItem.sl.toString(),
                        orderItem.digits
                    ), 7
                )
            )

            //跟单编号
            orderItem.ex?.run {
                // Follower ticket rows appear only for a positive traderTradeID. A blank slot 9 is
                // added with slot 8, so the row count stays even (8 or 10).
                if (this.traderTradeID > 0) {
                    orderDetailList.add(
                        HistorySecondNodeModel(
                            ResUtils.getString2(R.string.follower_ticket),
                            if (this.traderTradeID >= 0) this.traderTradeID.toString() else "",
                            8
                        )
                    )
                    orderDetailList.add(
                        HistorySecondNodeModel(
                            "", "", 9
                        )
                    )
                }
            }
        }

        // The caller stores this list as the order node's children.
        return orderDetailList
    }

    /**
     * 分页请求历史订单
     * @param isFreshing Boolean 是否为刷新，刷新时第一页不显示加载弹窗
     */
    fun requestHistoryOrders(
        pageIndex: Int, closeBeginTime: Long,
        closeEndTime: Long,
        isFreshing: Boolean = false,
    ) {

        // Returns silently when logged out: no request is made and no View callback fires, so the
        // view gets neither success nor failure.
        if (!UserManager.isLoggedIn()) {
            return
        }

        val request = HistoryOrderRequest()
        request.account = UserManager.getAccount()
        request.brokerID = UserManager.getBrokerId2()
        request.pageIndex = pageIndex
        // Fixed page size of 15. History rows are sorted by close time, newest first, and limited
        // to closes between closeBeginTime and closeEndTime.
        request.pageSize = 15
        request.closeBeginTime = closeBeginTime
        request.closeEndTime = closeEndTime
        request.orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
        request.orderField = Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
        request.type = Constants.OrdersOfFollowTrade.TradeRequestType.History.value

        val httpObservable = HttpManager.getInstance().tradeApi.getHistoryOrder(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(), request
        )

        // The auto-dismissing tip dialog is attached only for the first page of a non-refresh
        // load. Later pages and pull-to-refresh pass null and show no dialog.
        val subscribe = httpObservable
            .withTipDialogAutoDismiss(if (pageIndex == 1 && !isFreshing) mView else null)
            .subscribeIoObserveMain()
            .subscribe({ response: Response<OrderPositionResponse> ->
                if (response.isSuccess) {
                    val data = response.data
                    total = data.total
                    // Assigned before the items loop, because createBalanceNode and
                    // createChildNodes read this field while building nodes.
                    brokerTimeZone = data.brokerTimeZone
                    totalProfit = data.totalProfit
                    totalLots = data.totalLots
                    val resultList = ArrayList<BaseNode>()
                    // A null items list yields an empty result list, which is still delivered as a
                    // success along with total.
                    data.items?.forEach { order ->
                        if (order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value || order.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value) {
                            // Credit and Balance rows are money movements with no trade details,
                            // so they get a flat node with no children.
                            resultList.add(createBalanceNode(order))
                        } else {
                            resultList.add(createOrderNode(order))
                        }
                    }
                    // The time zone is sent before the node list, so the view has it by the time
                    // it receives the rows.
                    mView?.getTimeZoneSuccess(brokerTimeZone)
                    if (pageIndex == 1) {
                        mView?.getHistoryLotsAndProfitSuccess(totalLots, totalProfit)
                    }
                    mView?.getHistoryOrderSuccess(resultList, total)
                } else {
                    // The server's message is passed through as-is and may be null; network or
                    // parsing errors instead use the generic request_failed_tip text.
                    mView?.getHistoryOrderFailed(response.message)
                }
            }, { throwable: Throwable ->
                throwable.printStackTrace()
                mView?.getHistoryOrderFailed(ResUtils.getString2(R.string.request_failed_tip))
            })

        // Registered so the request is disposed with the presenter and no callback reaches a
        // destroyed view.
        addToComposite(subscribe, mCompositeDisposable)
    }

    /**
     * 请求日线图表数据
     * @param type 0表示收益，1表示交易量
     * @param time 查询日线的范围
     */
    fun requestDayChart(type: Int, userId: Int, accountIndex: Int, time: LongArray) {
        // Both the profit and the volume series are always built from one response, but only the
        // one chosen by type is delivered.
        val volumeYValueList = SparseArray<Double>()
        val volumeLists = java.util.ArrayList<BarEntry>()
        val profitXList = java.util.ArrayList<Long>()
        val profitYValueList = SparseArray<Double>()
        val profitLists = java.util.ArrayList<BarEntry>()

        // Missing bounds default to 0; for example, an empty array sends begin 0 and end 0, and a
        // one-element array sends only a begin time.
        val beginTime = if (time.isNotEmpty()) time[0] else 0L
        val endTime = if (time.size > 1) time[1] else 0L

        val disposable = HttpManager.getInstance().socialApi
            .getDayAccountMoneyAndEquityList(
                userId.toString(),
                accountIndex,
                beginTime,
                endTime
            )
            .compose(RxUtils.applySchedulers())
            .subscribe({ response: Response<DayAccountMoneyAndEquityResponse> ->
                if (response.isSuccess) {
                    var totalVolume = 0.0
                    var totalProfit = 0.0
                    // The list position becomes the x value of each bar, and profitXList keeps the
                    // matching timestamp at the same index. With money values 10 and -4, the
                    // profit bars are (0,10) and (1,-4) and totalProfit is 6.
                    response.data.moneyList?.forEachIndexed { index, itemBean ->

                        try {
                            //校验日期数据，空则记为0
                            profitXList.add(if (itemBean.date.isEmpty()) 0 else (itemBean.date.toLong() * 1000))
                        } catch (e: Exception) {
                            //出现数据异常的时候，认为数据为零时间戳
                            profitXList.add(0)
                            // A date that fails to parse still adds an entry, so profitXList stays
                            // the same length as the bar lists.
                            e.printStackTrace()
                        }

                        // Volume uses standardlots, summed into the volume total passed to
                        // getVolumeChartSuccess.
                        totalVolume += itemBean.standardlots
                        volumeYValueList.put(index, itemBean.standardlots)//交易量
                        volumeLists.add(BarEntry(index.toFloat(), itemBean.standardlots.toFloat()))

                        totalProfit += itemBean.money
                        profitYValueList.put(index, itemBean.money)//收益
                        profitLists.add(BarEntry(index.toFloat(), itemBean.money.toFloat()))

                    }

                    // A type other than 0 or 1 delivers nothing and reports no failure. A null
                    // moneyList still delivers zero totals and empty lists.
                    when (type) {
                        0 -> mView?.getProfitChartSuccess(
                            totalProfit,
                            profitXList,
                            profitYValueList,
                            profitLists
                        )
                        1 -> mView?.getVolumeChartSuccess(
                            totalVolume,
                            profitXList,
                            volumeYValueList,
                            volumeLists
                        )
                    }
                } else {
                    // Both a server-side failure and a thrown error report the same type back, so
                    // the view can reset the matching chart.
                    mView?.getChartDataFailed(type)
                }
            }, { t ->
                mView?.getChartDataFailed(type)
                t.printStackTrace()
            })

        addToComposite(disposable, mCompositeDisposable)
    }

    fun takeScreenShot(activity: Activity, fileFullPath: String?) {
        // The capture and save run inside map, so an exception from either one reaches the error
        // callback and is reported as false.
        val disposable = Observable.just(fileFullPath)
            .map {
                //截屏并保存到文件
                ImageUtils.save(
                    ScreenUtil.screenShot(activity),
                    fileFullPath,
                    Bitmap.CompressFormat.JPEG,
                    true
                )
            }.compose(RxUtils.applySchedulers())
            .subscribe({
                // it is the Boolean that ImageUtils.save returns, telling whether the JPEG file
                // was written.
                mView?.getScreenShotSuccess(it, fileFullPath)
            }, {
                // The path is returned on failure too, so the view can match the result to its
                // request.
                mView?.getScreenShotSuccess(false, fileFullPath)
            })

        // Disposal with the presenter stops a late result from reaching a destroyed view.
        addToComposite(disposable, mCompositeDisposable)
    }


    /**
     * The debounced stream is still stored in the composite, and its lifetime is the presenter's.
     */
    @SuppressLint("CheckResult")
    fun requestHistoryDebounced(
        pageIndex: Int,
        closeBeginTime: Long,
        closeEndTime: Long,
        isFreshing: Boolean = false,
    ) {
        // Stored in a volatile field because the debounced callback reads it later on the timer
        // thread; the flag from the most recent call wins.
        debouncedFreshing = isFreshing
        // Later calls only emit into the existing stream; they restart the five-second quiet
        // period and replace the pending values.
        if (emitter != null) {
            emitter?.onNext(Triple(pageIndex, closeBeginTime, closeEndTime))
        } else {
            // Observable.create runs its block at subscribe time, so the emitter field is set and
            // the first values emitted before this method returns.
            val subscribe = Observable.create { emitter: ObservableEmitter<Triple<Int, Long, Long>> ->
                this@HistoryOrderNewPresenter.emitter = emitter
                emitter.onNext(Triple(pageIndex, closeBeginTime, closeEndTime))
            }.debounce(5, TimeUnit.SECONDS)
                .subscribe({
                    // The end bound is widened by 5000 before the request is made; the other
                    // values pass through unchanged.
                    requestHistoryOrders(
                        it.first,
                        it.second,
                        5000 + it.third,
                        isFreshing = debouncedFreshing
                    )
                }) {
                    // The emitter is never completed, so this stream stays open until the
                    // composite is disposed.
                    it.printStackTrace()
                }
            addToComposite(subscribe, mCompositeDisposable)
        }
    }
}
