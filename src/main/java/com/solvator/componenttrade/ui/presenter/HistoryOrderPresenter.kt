/*
 * Pages closed-order history for the logged-in account from the trade API and turns each returned
 * order into an entity for an expandable list. Balance and credit records become flat three-item
 * beans. Every other order becomes a head bean with a single detail child. Each successful
 * response overwrites the stored totals and broker time zone before its items are built, because
 * the builders read brokerTimeZone. Results, failures and screenshot outcomes go back through the
 * nested View callbacks, and every subscription is added to mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.CustomOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderHeadItemBean
import com.solvator.basiclib.data.viewmodel.CustomOrderThreeItemBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindRequest
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.HistoryOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.componenttrade.R
import com.github.mikephil.charting.data.BarEntry
import io.reactivex.Observable
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.TimeZone
import javax.inject.Inject
import kotlin.Pair
import kotlin.math.pow

/**
 * 历史订单
 */
class HistoryOrderPresenter @Inject constructor() : WPresenter<HistoryOrderPresenter.View>() {

    /**
     * 记录历史总盈亏和交易量
     */
    private var totalProfit = 0.0
    /**
     * Both totals are replaced by each successful page, not summed across pages. Only a page-1
     * response passes them to the view.
     */
    private var totalLots = 0.0

    /**
     * 总记录数
     */
    private var total: Int = 0

    /**
     * 服务器时区
     */
    private var brokerTimeZone: Int = 0

    /**
     * 加载历史订单列表
     */
    fun loadHistoryOrders(
        pageIndex: Int,
        closeBeginTime: Long,
        closeEndTime: Long,
        isFreshing: Boolean = false
    ) {
        /**
         * 是否登录
         */
        if (!UserManager.isLogin()) {
            // When logged out, nothing is requested and no view callback fires, so the view gets
            // neither success nor failure.
            return
        }

        val historyOrderRequest = HistoryOrderRequest()
        historyOrderRequest.account = UserManager.getAccount()
        historyOrderRequest.brokerID = UserManager.getBrokerId2()
        // Paging starts at 1: page 1 is the only page that shows the loading view and reports
        // totals.
        historyOrderRequest.pageIndex = pageIndex
        // 每页 15 条记录
        historyOrderRequest.pageSize = 15
        historyOrderRequest.closeBeginTime = closeBeginTime
        historyOrderRequest.closeEndTime = closeEndTime
        // Descending order on the close-time field means the most recently closed orders come
        // first within the closeBeginTime..closeEndTime window.
        historyOrderRequest.orderBy = Constants.OrdersOfFollowTrade.OrderBy.DESC.value
        historyOrderRequest.orderField =
            Constants.OrdersOfFollowTrade.OrderField.CloseTime.value
        historyOrderRequest.type =
            Constants.OrdersOfFollowTrade.TradeRequestType.History.value
        // This only builds the Observable. No request is sent until the subscribe call at the end
        // of the method.
        val historyOrder = HttpManager.getInstance().tradeApi
            .getHistoryOrder(
                UserManager.getUserId(), UserManager
                    .getAccountIndex2(), historyOrderRequest
            )

        /**
         * 如果是 首页加载 显示 loading
         */
        val show = if (pageIndex == 1 && !isFreshing) mView else null

        // The cast below assumes a successful response carries an OrderPositionResponse. If this
        // lambda throws, RxJava's lambda observer routes the exception to the error handler.
        val success = { it: Response<*> ->
            if (it.isSuccess) {
                val data = it.data as OrderPositionResponse
                // total is the server-side record count, not the size of this page, and is passed
                // on so the view can decide whether more pages exist.
                this.total = data.total
                // This must be set before the loop, because buildThreeItemBean and
                // buildDetailItemBean copy or use it for every item on this page.
                this.brokerTimeZone = data.brokerTimeZone
                totalProfit = data.totalProfit
                totalLots = data.totalLots
                val list = arrayListOf<MultiItemEntity>()
                // A null items list still produces an empty list that is delivered with total.
                data.items?.forEach {
                    // This writes onto the response object itself. Every cmd other than Buy,
                    // including Balance and Credit, fills ask instead of bid.
                    if (it.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value) {
                        // 买入时 closePrice 为卖方价格
                        it.bid = StringUtils.getStringByDigits(it.closePrice, it.digits)
                    } else {
                        // 卖出时 closePrice 为买方价格
                        it.ask = StringUtils.getStringByDigits(it.closePrice, it.digits)
                    }
                    if (it.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value || it.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value) {
                        val threeItemBean = buildThreeItemBean(it)
                        list.add(threeItemBean)
                    } else {
                        val headItemBean = buildHeadItemForOrder(it)
                        list.add(headItemBean)
                    }
                }
                // Later pages carry the same totals, so only the first page updates the summary. A
                // pull-to-refresh of page 1 also reports them.
                if (pageIndex == 1) {
                    mView?.getHistoryLotsAndProfitSuccess(totalLots, totalProfit)
                }
                mView?.getHistoryOrderSuccess(list, total)
            } else {
                // This is a server-side failure: the server's message is shown as is, and it may
                // be null.
                mView?.getHistoryOrderFailed(it.message)
            }
        }

        // Network, parsing and thrown-in-success errors all end here with a generic string
        // resource instead of the exception text.
        val error = { it: Throwable ->
            it.printStackTrace()
            mView?.getHistoryOrderFailed(ResUtils.getString2(R.string.request_failed_tip))
        }

        // show is the view only for a non-refresh page 1, so the loading indicator appears only
        // then. Adding the result to mCompositeDisposable lets the presenter dispose the pending
        // request.
        historyOrder.subscribeIoObserveMain(show).bindRequest().subscribe(success, error).addTo(mCompositeDisposable)
    }

    /**
     * 入金、出金等非交易记录
     */
    private fun buildThreeItemBean(data: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        // Only open time, profit, cmd and the time zone from the current response are copied.
        // Prices, volume and symbol are not needed for deposit-style rows.
        val threeItemBean = CustomOrderThreeItemBean()
        threeItemBean.openTime = data.openTime
        threeItemBean.profit = data.profit
        threeItemBean.cmd = data.cmd
        threeItemBean.brokerTimeZone = brokerTimeZone
        return threeItemBean
    }

    /**
     * Each trade becomes a head row with exactly one child, its detail bean, which the list shows
     * when the head is expanded.
     */
    private fun buildHeadItemForOrder(data: OrderPositionResponse.TradePositionOrder): MultiItemEntity {
        val headItemBean = buildHeadItemBean(data)
        headItemBean.addSubItem(buildDetailItemBean(data))
        return headItemBean
    }

    private fun buildDetailItemBean(orderItem: OrderPositionResponse.TradePositionOrder): CustomOrderDetailItemBean {
        // The id string is the tradeID, the same key used for the matching head bean.
        val item = CustomOrderDetailItemBean(orderItem.tradeID.toString())

        item.symbol = orderItem.symbol
        item.openPrice = orderItem.openPrice
        // This is true only when ex exists and followStatus is 0. A null ex compares null == 0,
        // which gives false.
        item.selfBy = orderItem.ex?.followStatus == 0
        val detailList = mutableListOf<Pair<String, String>>()
        item.detailList = detailList

        // A null view makes this false, so the non-trader layout is built.
        if (mView?.isTrader() == true) {
            item.closePrice = orderItem.closePrice
            // Times arrive in seconds and are multiplied by 1000 for milliseconds. These fields
            // use the device's default zone, unlike the detail rows below, which pass
            // brokerTimeZone.
            item.openTime = DateTime(orderItem.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
            item.closeTime = DateTime(orderItem.closeTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
            detailList.add(Pair(ResUtils.getString2(R.string.order_number), orderItem.tradeID.toString()))
            // An exact zero is shown as "0.00" without going through comma formatting. Commission
            // below follows the same rule.
            detailList.add(Pair(ResUtils.getString2(com.solvator.basiclib.R.string.inventory_fee), if (orderItem.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(orderItem.swap)))
            // The open time is formatted by TimeUtils.formatByTimeZone from the device zone, UTC
            // and the broker offset taken from the latest response.
            detailList.add(
                Pair(
                    ResUtils.getString2(R.string.kcsj),
                    TimeUtils.formatByTimeZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.openTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    )
                )
            )
            detailList.add(Pair(ResUtils.getString2(R.string.commission), if (orderItem.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(orderItem.commission)))
            detailList.add(
                Pair(
                    ResUtils.getString2(R.string.pcsj), TimeUtils.formatByTimeZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.closeTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    )
                )
            )
            // A zero take-profit means none is set and is shown as "--". Otherwise the value is
            // cut to the symbol's digits. SL follows the same rule.
            detailList.add(Pair(ResUtils.getString2(R.string.tp_upper_case), if (orderItem.tp == 0.0) "--" else StringUtils.getStringByDigits(orderItem.tp.toString(), orderItem.digits)))
            // The empty pair is a filler that gives the trader list 8 entries, with SL last,
            // matching the non-trader list.
            detailList.add(Pair("", ""))
            detailList.add(Pair(ResUtils.getString2(R.string.sl_upper_case), if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits)))
        } else {
            // This branch matches the trader branch except that the seventh entry is the trader
            // row, or a filler when ex is null.
            item.closePrice = orderItem.closePrice
            item.openTime = DateTime(orderItem.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
            item.closeTime = DateTime(orderItem.closeTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")
            detailList.add(Pair(ResUtils.getString2(R.string.order_number), orderItem.tradeID.toString()))
            detailList.add(Pair(ResUtils.getString2(com.solvator.basiclib.R.string.inventory_fee), if (orderItem.swap == 0.0) "0.00" else DoubleUtil.setCommaDouble(orderItem.swap)))
            detailList.add(
                Pair(
                    ResUtils.getString2(R.string.kcsj),
                    TimeUtils.formatByTimeZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.openTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    )
                )
            )
            detailList.add(Pair(ResUtils.getString2(R.string.commission), if (orderItem.commission == 0.0) "0.00" else DoubleUtil.setCommaDouble(orderItem.commission)))
            detailList.add(
                Pair(
                    ResUtils.getString2(R.string.pcsj), TimeUtils.formatByTimeZone(
                        com.blankj.utilcode.util.TimeUtils.millis2Date(orderItem.closeTime * 1000L),
                        TimeZone.getDefault(),
                        TimeZone.getTimeZone("UTC"),
                        brokerTimeZone
                    )
                )
            )
            detailList.add(Pair(ResUtils.getString2(R.string.tp_upper_case), if (orderItem.tp == 0.0) "--" else StringUtils.getStringByDigits(orderItem.tp.toString(), orderItem.digits)))
            // With ex present, the seventh entry names the followed trader. An empty name falls
            // back to the guide title string.
            orderItem.ex?.let {
                if (TextUtils.isEmpty(it.traderName)) {
                    detailList.add(Pair(ResUtils.getString2(R.string.trader), ResUtils.getString2(R.string.guide_trade_branch_title)))
                } else {
                    detailList.add(
                        Pair(
                            ResUtils.getString2(R.string.trader),
                            if (orderItem.ex.traderAccountIndex >= 1) orderItem.ex.traderName + " #" + orderItem.ex.traderAccountIndex else orderItem.ex.traderName
                        )
                    )
                }
            }
            // Without ex, no trader row was added, so this blank keeps the count at 8 and SL in
            // the last slot.
            if (orderItem.ex == null) {
                detailList.add(Pair("", ""))
            }
            detailList.add(Pair(ResUtils.getString2(R.string.sl_upper_case), if (orderItem.sl == 0.0) "--" else StringUtils.getStringByDigits(orderItem.sl.toString(), orderItem.digits)))
        }
        // The raw order is kept on the detail bean, alongside the strings derived from it.
        item.tradePositionOrder = orderItem
        return item
    }

    private fun buildHeadItemBean(data: OrderPositionResponse.TradePositionOrder): CustomOrderHeadItemBean {
        val headItemBean = CustomOrderHeadItemBean(data.tradeID.toString())

        headItemBean.cmd = data.cmd
        // Balance and credit heads cannot expand and show no buy/sell badge. They display a signed
        // amount and a deposit or withdrawal title instead.
        if (data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Balance.value || data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Credit.value) {

            headItemBean.expandEnable = false

            // 显示盈亏
            headItemBean.profit = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(data.profit),
                15,
                12,
                mView?.activityInstance,
                false, false
            )
            // The profit is rounded to two decimals through a format-then-parse round trip and
            // stored as a number.
            headItemBean.originProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(data.profit))
            headItemBean.profitColor =
                ResUtils.getColor(if (data.profit < 0.0) R.color.color_dd5555 else R.color.color_00945F)
            headItemBean.isBuy = null

            headItemBean.showBuy = false

            headItemBean.chinese = DateTime(data.openTime * 1000L).toString("yyyy/MM/dd HH:mm:ss")

            // Zero counts as non-negative, so a 0.0 record gets the rj title, not cj.
            if (data.profit >= 0.0) {
                headItemBean.title = ResUtils.getString2(R.string.rj)
            } else {
                headItemBean.title = ResUtils.getString2(R.string.cj)
            }

        } else {

            headItemBean.expandEnable = true

            headItemBean.title = data.symbol ?: ""

            headItemBean.symbol = data.symbol

            // With digits of 0 or less, the raw Double text is used, so an open price of 1 shows
            // as "1.0".
            if (data.digits > 0) {
                headItemBean.openPrice = StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
                headItemBean.closePrice = StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
            } else {
                headItemBean.openPrice = data.openPrice.toString()
                headItemBean.closePrice = data.closePrice.toString()
            }

            headItemBean.isBuy = data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value

            headItemBean.selfBy = data.ex?.followStatus == 0
            headItemBean.ticket = data.tradeID
            // The volume is shown in bold with two decimals, followed by " Lots". originNumber and
            // volume below keep the unformatted value.
            headItemBean.number = SpanUtils().append(DoubleUtil.format2Decimal(data.volume)).setBold().append(" Lots").create()
            // 原始手数
            headItemBean.originNumber = data.volume
            headItemBean.chinese = ""
            // 手数
            headItemBean.volume = data.volume
            // The range is built from the already formatted prices, so it follows the digits rule
            // above.
            headItemBean.range = SpanUtils().append(headItemBean.openPrice.toString()).append(" - ")
                .append(headItemBean.closePrice.toString()).create()

            // 显示盈亏
            headItemBean.profit = StringUtils.getChangeAccountNetValueTextStyle(
                DoubleUtil.setCommaDouble(data.profit),
                15,
                12,
                mView?.activityInstance,
                false, false
            )
            // Trade rows use a different red and green pair from the balance/credit branch.
            headItemBean.profitColor =
                ResUtils.getColor(if (data.profit < 0.0) R.color.color_EB4E5C else R.color.color_1fbb95)

            // factor is 10^(digits-1). With 5 digits it is 10000, so a 0.00123 price move gives
            // 12.3 pips. With 3 digits it is 100, so 0.123 also gives 12.3. With 0 digits it is
            // 0.1.
            val factor = 10.0.pow((data.digits - 1).toDouble())

            // 买单按平仓价减开仓价计算点数，卖单相反
            val point = if (data.cmd == 0) {
                ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), factor)
            } else {
                ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), factor)
            }
            // The label is rounded to two decimals with " pips" appended. originPoint keeps the
            // unrounded value.
            headItemBean.point = DoubleUtil.formatNormal(DoubleUtil.round2Decimal(point), 2) + " pips"
            headItemBean.originPoint = point

            // isBuy is a nullable Boolean, so only an explicit true selects the buy text, color
            // and background.
            headItemBean.buyText = if (headItemBean.isBuy == true)
                ResUtils.getString2(R.string.buy_upper_case)
            else
                ResUtils.getString2(R.string.sell_upper_case)

            headItemBean.showBuy = true

            headItemBean.buyColor = if (headItemBean.isBuy == true)
                ResUtils.getColor(R.color.color_576780) else Color.WHITE

            headItemBean.buyBgRes = if (headItemBean.isBuy == true)
                R.drawable.shape_trader_order_buy_icon_new else
                R.drawable.shape_trader_order_sell_icon_new

        }

        return headItemBean
    }

    /**
     * 保存截图
     */
    @SuppressLint("CheckResult", "Recycle")
    fun captureScreenShot(activity: Activity, fileFullPath: String?) {
        // The screenshot is taken when the chain runs, not at call time. Its thread depends on
        // RxUtils.applySchedulers.
        Observable.just<String>(fileFullPath)
            .map {
                // ImageUtils.save returns whether the JPEG was written, and its final true
                // argument recycles the bitmap afterwards.
                return@map (ImageUtils.save(
                    ScreenUtil.screenShot(activity),
                    fileFullPath,
                    Bitmap.CompressFormat.JPEG,
                    true
                ))
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({
                mView?.getScreenShotSuccess(it, fileFullPath)
            }, {
                // A thrown error is reported through the same callback as a plain failure: false
                // together with the requested path.
                mView?.getScreenShotSuccess(false, fileFullPath)
            }).addTo(mCompositeDisposable)
    }

    interface View : IView {

        /**
         * total is the server's full record count across all pages, and resultList holds only the
         * current page.
         */
        fun getHistoryOrderSuccess(resultList: List<MultiItemEntity>, total: Int)

        fun getHistoryOrderFailed(message: String?)

        fun getProfitChartSuccess(
            totalProfits: Double, profitXList: ArrayList<Long>,
            profitYValueList: SparseArray<Double>, profitLists: ArrayList<BarEntry>
        )

        fun getVolumeChartSuccess(
            totalLots: Double, profitXList: ArrayList<Long>,
            volumeYValueList: SparseArray<Double>, volumeLists: ArrayList<BarEntry>
        )

        fun getChartDataFailed(type: Int)

        /**
         * This is called only after a successful first-page load, with the totals from that
         * response.
         */
        fun getHistoryLotsAndProfitSuccess(totalLots: Double, totalProfit: Double)

        /**
         * 是否是交易员账号
         */
        fun isTrader(): Boolean

        /**
         * 保存截图
         */
        fun getScreenShotSuccess(isSuccess: Boolean, fileFullPath: String?)

    }
}
