/*
 * Provides stateless helpers for the social trading screens, all placed in the companion object so
 * callers use them as ChartHelper.xxx. One group picks a K-line interval and a padded time window
 * from a trade's start and end time. Another turns order responses into SocialOrderModel rows,
 * each carrying one SocialOrderDetailModel child built by createDetailModel. A third sizes a view
 * off-screen to fixed dimension resources, draws it into a bitmap and saves it as a PNG;
 * measureView must run before captureView because the capture reads the view's laid-out size.
 * fillRecordChartBean turns trader and follower profit histories into chart entries and axis
 * labels.
 */
package com.solvator.componentsocial.widget.chart

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.callback.Pair4
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.SocialOrderDetailsModel
import com.solvator.basiclib.utils.ArithUtils
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.digits
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.RecordChartBean
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.widget.popupwindow.OrderDetailsBottomPopup
import com.github.mikephil.charting.data.Entry
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Chart图表相关工具类
 */
class ChartHelper {

    /**
     * Holds no state; each function works only on its arguments and on resources read through
     * ResUtils.
     */
    companion object {
        /**
         * 根据时间范围计算K线时间区间
         */
        fun calculateKlineRange(startTime: Long, endTime: Long): Pair4<String, Long, Long, Long> {
            // Integer division truncates, so 3659 apart gives 60, not 61. If both times are epoch
            // seconds, time is in minutes and each branch widens the range by three bars of its
            // interval on each side. For example, 5 minutes is 15*60 seconds and 240 minutes is
            // 1440*30 seconds.
            val time = (endTime - startTime) / 60
            return when {
                // The ranges 0..60, 61..300, 301..900, 901..1800, 1801..3600, 3601..14400 and
                // 14401..86400 leave no integer gaps. A negative span, where endTime is before
                // startTime, matches none of them and falls to "W". Example: start 0, end 1800
                // gives time 30, so the result is "1" with a range of -180..1980. The fourth value
                // is 0L in every branch.
                0 <= time && time < 61 -> Pair4(
                    "1",
                    startTime - 3 * 60,
                    endTime + 3 * 60,
                    0L
                )
                61 <= time && time <= 300 -> Pair4(
                    "5",
                    startTime - 15 * 60,
                    endTime + 15 * 60,
                    0L
                )
                time <= 900 && 301 <= time -> Pair4(
                    "15",
                    startTime - 45 * 60,
                    endTime + 45 * 60,
                    0L
                )
                time <= 1800 && 901 <= time -> Pair4(
                    "30",
                    startTime - 90 * 60,
                    endTime + 90 * 60,
                    0L
                )
                time <= 3600 && 1801 <= time -> Pair4(
                    "60",
                    startTime - 180 * 60,
                    endTime + 180 * 60,
                    0L
                )
                // The 240 interval pads by 43200 seconds, which is 720 minutes or three 240-minute
                // bars.
                time <= 14400 && 3601 <= time -> Pair4(
                    "240",
                    startTime - 1440 * 30,
                    endTime + 1440 * 30,
                    0L
                )
                // Spans longer than 86400 minutes reach the weekly branch, which pads by 1814400
                // seconds, or 21 days.
                time <= 86400 && 14401 <= time -> Pair4(
                    "D",
                    startTime - 1440 * 180,
                    endTime + 1440 * 180,
                    0L
                )
                else -> Pair4(
                    "W",
                    startTime - 1440 * 1260,
                    endTime + 1440 * 1260,
                    0L
                )
            }
        }

        /**
         * 将订单数据转换为SocialOrderModel列表
         */
        fun convertOrders(
            data: OrderPositionResponse,
            isTrader: Boolean,
            type: Int
        ): List<SocialOrderModel> {
            // Keeps the order of data.items, so an empty items list gives an empty result.
            val models = mutableListOf<SocialOrderModel>()
            data.items.forEach {
                // Every row gets the broker time zone from the response, not from the item itself.
                val model = createOrderModel(it, isTrader, type, data.brokerTimeZone)
                models.add(model)
            }
            return models
        }

        /**
         * 保存K线图片
         */
        fun saveKChartImage(act: Activity, view: View): String {
            // The fixed size comes from dimension resources, not from the view's on-screen size,
            // so the saved image has the same dimensions on any layout.
            val wide = ResUtils.getDimensionPixelOffset2(R.dimen.y880)
            val height = ResUtils.getDimensionPixelOffset2(R.dimen.y440)
            ImageUtils.view2Bitmap(view)
            val metrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(metrics)
            // Forces an exact measure and layout so captureView has a non-zero width and height to
            // build its bitmap from.
            measureView(view, wide, height)
            val bitmap = captureView(view)
            // The millisecond timestamp gives each save its own file name under
            // Config.SAVE_PIC_PATH.
            val fileName =
                Config.SAVE_PIC_PATH + "social_k_chart_" + System.currentTimeMillis() + ".png"
            // Quality 100 is passed, and the method then returns the path it built.
            FileUtil.saveImageToSDCard(bitmap, 100, fileName)
            return fileName
        }

        /**
         * 保存记录图表图片
         */
        fun saveRecordChartImage(act: Activity, view: View, isTwoChart: Boolean): String {
            // Same flow as saveKChartImage, but the height depends on how many charts the view
            // holds.
            val wide = ResUtils.getDimensionPixelOffset2(R.dimen.y880)
            // Two charts use the taller y500 dimension, and one chart uses y440.
            val height = ResUtils.getDimensionPixelOffset2(
                if (isTwoChart) R.dimen.y500 else R.dimen.y440
            )
            val metrics = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(metrics)
            measureView(view, wide, height)
            val bitmap = captureView(view)
            val fileName =
                Config.SAVE_PIC_PATH + "social_record_chart_" + System.currentTimeMillis() + ".png"
            FileUtil.saveImageToSDCard(bitmap, 100, fileName)
            return fileName
        }

        /**
         * 获取挂单数量文本
         */
        fun getPendingOrderText(pendingCount: String): String {
            // Parses the count as an Int for the localized format string.
            return try {
                // An empty string formats as 0.
                if (TextUtils.isEmpty(pendingCount)) {
                    String.format(ResUtils.getString2(R.string.social_pen_order_text), 0)
                } else {
                    String.format(ResUtils.getString2(R.string.social_pen_order_text), pendingCount.toInt())
                }
            } catch (e: Exception) {
                // A non-numeric count such as "abc" makes toInt throw. It is caught here and also
                // formats as 0, so the method always returns text.
                e.printStackTrace()
                String.format(ResUtils.getString2(R.string.social_pen_order_text), 0)
            }
        }

        /**
         * 显示订单详情弹窗
         */
        fun showOrderDetails(
            context: Context,
            orderId: Int,
            blogId: Int,
            sourceId: Int
        ) {
            // The popup is told which order to load before XPopup shows it.
            val popup = OrderDetailsBottomPopup(context)
            popup.loadOrderDetails(orderId, blogId, sourceId)
            // moveUpToKeyboard(false) keeps the bottom popup from shifting when a keyboard opens.
            XPopup.Builder(context)
                .moveUpToKeyboard(false)
                .asCustom(popup)
                .show()
        }

        /**
         * 将SocialOrderDetailsModel转换为SocialOrderDetailModel
         */
        fun toDetailModel(data: SocialOrderDetailsModel, digits: Int = -1): SocialOrderDetailModel {
            // Maps the server detail model field by field into the display model. Each row is a
            // pair of a localized title and a formatted value.
            val baseinfo = data.baseinfo
            val socialOrderModel = SocialOrderDetailModel(baseinfo.tradeID.toString())
            // A null price string is parsed as "0".
            socialOrderModel.openPrice = DoubleUtil.parseDouble(baseinfo.openPrice ?: "0")
            socialOrderModel.symbol = baseinfo.standardSymbol
            socialOrderModel.brokerSymbol = baseinfo.symbol
            socialOrderModel.brokerId = baseinfo.brokerID
            socialOrderModel.userId = baseinfo.userID
            socialOrderModel.accountIndex = baseinfo.accountIndex
            socialOrderModel.closePrice = DoubleUtil.parseDouble(baseinfo.closePrice ?: "0")
            // -1 is the default sentinel. It means the digit count is taken from the price
            // strings, as the larger of their digits() values.
            socialOrderModel.digits = if (digits == -1) {
                Math.max(baseinfo.openPrice.digits(), baseinfo.closePrice.digits())
            } else {
                digits
            }

            socialOrderModel.left1Title = ResUtils.getString2(R.string.kaicang)
            // A blank open time shows an empty string. Otherwise the value is read as seconds and
            // multiplied by 1000 for DateTime.
            socialOrderModel.left1Value = if (baseinfo.openTime.isNullOrBlank()) {
                ""
            } else {
                // A null baseinfo time zone falls back to 0 here.
                TimeUtils.formatUtcDate(
                    DateTime(baseinfo.openTime.parseToLong() * 1000).toDate(),
                    data.baseinfo?.timeZone ?: 0,
                    "yyyy/MM/dd HH:mm:ss"
                )
            }
            // Stores the parsed value as it is, without the *1000 used for display.
            // createDetailModel, by contrast, stores milliseconds.
            socialOrderModel.openTime = baseinfo.openTime.parseToLong()

            socialOrderModel.left2Title = ResUtils.getString2(R.string.stop_win)
            // An empty take-profit string shows "--". Any other value is formatted to the digit
            // count chosen above.
            socialOrderModel.left2Value =
                if (baseinfo.getTPStr() == "") "--" else StringUtils.getStringByDigits(baseinfo.getTPStr(), socialOrderModel.digits)

            socialOrderModel.left3Title = ResUtils.getString2(R.string.stop_lose)
            socialOrderModel.left3Value =
                if (baseinfo.getSLStr() == "") "--" else StringUtils.getStringByDigits(baseinfo.getSLStr(), socialOrderModel.digits)

            // -100 is treated as an unknown zone and shown as "UTC--". Otherwise 3 becomes
            // "UTC+3", -5 becomes "UTC-5", and 0 becomes "UTC+0".
            socialOrderModel.brokerTimeZone = if (baseinfo.timeZone == -100) {
                "UTC--"
            } else {
                "UTC${if (baseinfo.timeZone >= 0) "+" else "-"}${Math.abs(baseinfo.timeZone)}"
            }

            socialOrderModel.left4Title = ResUtils.getString2(R.string.broker_hands)
            // Shows "--" when format2Decimal gives null.
            socialOrderModel.left4Value = DoubleUtil.format2Decimal(baseinfo.brokerLots) ?: "--"

            socialOrderModel.right1Title = ResUtils.getString2(R.string.pingcang)
            socialOrderModel.right1Value = if (baseinfo.closeTime.isNullOrBlank()) {
                ""
            } else {
                TimeUtils.formatUtcDate(
                    DateTime(baseinfo.closeTime.parseToLong() * 1000).toDate(),
                    data.baseinfo.timeZone,
                    "yyyy/MM/dd HH:mm:ss"
                )
            }
            socialOrderModel.closeTime = baseinfo.closeTime.parseToLong()
            socialOrderModel.right2Title = ResUtils.getString2(R.string.swaps)
            // Exactly zero is shown as the literal "$0" instead of going through the comma
            // formatter. Commission and profit below follow the same rule.
            socialOrderModel.right2Value =
                if (baseinfo.swaps == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(baseinfo.swaps)
            socialOrderModel.right3Title = ResUtils.getString2(R.string.commission)
            socialOrderModel.right3Value =
                if (baseinfo.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(baseinfo.commission)
            socialOrderModel.right4Title = ResUtils.getString2(R.string.order_number)
            socialOrderModel.right4Value = baseinfo.tradeID.toString()

            socialOrderModel.totalProfit = if (baseinfo.profit == 0.0) {
                "$0"
            } else {
                DoubleUtil.addDollarUnitOf2DecimalAndSetComma(baseinfo.profit)
            }
            // Only a negative profit uses color_eb4654. Zero and positive values both use
            // color_1fbb95.
            socialOrderModel.totalProfitColor =
                ResUtils.getColor(if (baseinfo.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)
            // profitCF has no zero special case and always goes through the formatter.
            socialOrderModel.profitCF = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.profitCF)
            socialOrderModel.accountIndex = baseinfo.accountIndex
            socialOrderModel.nickName = baseinfo.nickName
            return socialOrderModel
        }

        /**
         * 填充RecordChartBean数据
         */
        fun fillRecordChartBean(
            recordChartBean: RecordChartBean,
            data: SocialAccHistoryTradeModel
        ): RecordChartBean {
            // Copies the summary values into the bean the caller passed in, then builds chart
            // series on the same bean and returns it.
            recordChartBean.moneyClose =
                if (data.moneyClose == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.moneyClose)
            recordChartBean.lots = DoubleUtil.format2Decimal(data.lots)
            recordChartBean.dealClose = data.dealClose
            recordChartBean.dealCloseCF = data.dealCloseCF
            recordChartBean.symbol = data.symbol
            recordChartBean.brokerSymbol = data.brokerSymbol
            recordChartBean.moneyCF =
                if (data.moneyCF == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.moneyCF)

            // 初始化X轴数据
            val moneyCloseList = ArrayList<Entry>()
            // Holds the axis labels, one per trader point, in the same order as the entries.
            val moneyCloseXValueList = ArrayList<String>()

            // 初始化历史
            val historyList = data.moneyCloseList
            // The trader series (moneyCloseList) drives the time axis. The follower series
            // (moneyCloseCFList) may have fewer points.
            val historyListCF = data.moneyCloseCFList

            // 跟随者历史数据，返回的数据可能和交易员的个数不对等，此处需要填充
            val followerRealList = ArrayList<SocialAccHistoryTradeModel.MoneyCloseCFListBean>()
            // Padding runs only when the follower list has points and is shorter than the trader
            // list. An empty follower list, or one at least as long, is used as it is.
            if (historyListCF.isNotEmpty() && historyListCF.size < historyList.size) {
                // Carries the last known follower value forward through the loop.
                var lastMoney = "0"
                historyList.forEachIndexed { index, moneyCloseListBean ->
                    // 当前时间点是否有历史收益，有的话设置收益，否则设置收益为上一次的数据（初始默认为0）
                    val contain = historyListCF.map { it }.firstOrNull {
                        moneyCloseListBean.time.toLong() == it.time.toLong()
                    }?.let {
                        // A match updates the carried value, so later points without a match
                        // repeat it.
                        lastMoney = it.value
                        true
                    } ?: false
                    SocialAccHistoryTradeModel.MoneyCloseCFListBean().apply {
                        // Example: trader times t1,t2,t3 with follower (t2,"5") give the follower
                        // list (t1,"0"),(t2,"5"),(t3,"5").
                        if (contain) {
                            time = moneyCloseListBean.time
                            value = lastMoney
                        } else if (index == 0) {
                            time = moneyCloseListBean.time
                            value = "0"
                        } else {
                            time = moneyCloseListBean.time
                            value = lastMoney
                        }
                    }.let {
                        // index always equals the current size here, so this inserts at the end.
                        // The padded list ends up the same length as the trader list.
                        followerRealList.add(index, it)
                    }
                }
                // After padding, both origin lists line up point for point by index.
                recordChartBean.traderOriginList = data.moneyCloseList
                recordChartBean.followerOriginList = followerRealList
            } else {
                // Without padding, the two origin lists may differ in length and in their times.
                recordChartBean.traderOriginList = data.moneyCloseList
                recordChartBean.followerOriginList = data.moneyCloseCFList
            }

            // 组装交易员收益数据
            recordChartBean.traderOriginList?.forEachIndexed { index, moneyCloseListBean ->
                moneyCloseXValueList.add(
                    if (index == 0 || index == data.moneyCloseList.size - 1) {
                        // Only the first and last points show month and day. The points in between
                        // show the day only. The last index is taken from data.moneyCloseList,
                        // which is the list being iterated.
                        DateUtils.numberDateFormat(moneyCloseListBean.time, "MM/dd")
                    } else {
                        DateUtils.numberDateFormat(moneyCloseListBean.time, "dd")
                    }
                )
                moneyCloseList.add(Entry().apply {
                    // x is the point's index, not its time, so points are evenly spaced whatever
                    // the gaps between their times.
                    x = index.toFloat()
                    // The value is parsed, formatted to two decimals and parsed again as a Float,
                    // so the chart sees values rounded to two places.
                    y = DoubleUtil.format2Decimal(DoubleUtil.parseDouble(moneyCloseListBean.value)).toFloat()
                })
            }
            recordChartBean.moneyCloseXValueList = moneyCloseXValueList
            recordChartBean.moneyCloseList = moneyCloseList

            // 组装跟随者收益数据
            val followerMoneyCloseList = ArrayList<Entry>()
            val followerMoneyCloseXValueList = ArrayList<String>()
            recordChartBean.followerOriginList?.forEachIndexed { index, moneyCloseListBean ->
                followerMoneyCloseXValueList.add(
                    if (index == 0 || index == (recordChartBean.followerOriginList?.size ?: 0) - 1) {
                        DateUtils.numberDateFormat(moneyCloseListBean.time, "MM/dd")
                    } else {
                        DateUtils.numberDateFormat(moneyCloseListBean.time, "dd")
                    }
                )
                followerMoneyCloseList.add(Entry().apply {
                    x = index.toFloat()
                    // Follower values are rounded to two decimals the same way as trader values.
                    y = DoubleUtil.format2Decimal(DoubleUtil.parseDouble(moneyCloseListBean.value)).toFloat()
                })
            }
            // The follower labels and entries are stored separately from the trader ones, so the
            // two series keep their own lengths.
            recordChartBean.moneyCloseCXValueFList = followerMoneyCloseXValueList
            recordChartBean.moneyCloseCFList = followerMoneyCloseList
            return recordChartBean
        }

        // 私有辅助方法
        private fun createOrderModel(
            data: OrderPositionResponse.TradePositionOrder,
            isTrader: Boolean,
            type: Int,
            brokerTimeZone: Int
        ): SocialOrderModel {
            // Each row holds exactly one child node: the detail model built for the same order.
            val order = SocialOrderModel(
                data.tradeID.toString(),
                mutableListOf<BaseNode>(createDetailModel(data, isTrader, type, brokerTimeZone))
            )
            // hide is set to false here, so showBuy below is always true.
            order.hide = false
            order.digits = data.digits
            order.isExpandEnable = false
            // Falls back to the broker symbol, or to "", when the standard symbol is blank or ex
            // is null.
            order.title = if (data.ex?.standardSymbol.isNullOrBlank()) {
                data.symbol ?: ""
            } else {
                data.ex?.standardSymbol
            }
            order.isBuy = data.cmd == Constants.OrdersOfFollowTrade.TradeReply.Buy.value
            order.profit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(data.profit)
            order.profitColor =
                ResUtils.getColor(if (data.profit < 0) R.color.color_dd5555 else R.color.color_00945F)
            order.number = "${data.volume} Lots"
            // A positive digit count pads or rounds the prices through getStringByDigits. Zero or
            // negative digits show the raw Double text.
            if (data.digits > 0) {
                order.openPrice = StringUtils.getStringByDigits(data.openPrice.toString(), data.digits)
                order.closePrice = StringUtils.getStringByDigits(data.closePrice.toString(), data.digits)
            } else {
                order.openPrice = data.openPrice.toString()
                order.closePrice = data.closePrice.toString()
            }
            // Builds a styled "open - close" string, with both prices colored color_333333.
            order.range = SpanUtils().append(order.openPrice ?: "")
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append(" - ")
                .append(order.closePrice ?: "")
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
            // Scales a price difference into the pips shown. With 5 digits the factor is 10^4, so
            // a difference of 0.00123 gives 12.3 pips. With 3 digits the factor is 100, so 0.123
            // gives 12.3.
            val intervalXp = Math.pow(10.0, (data.digits - 1).toDouble())
            val pointValue: Double
            // cmd 0 measures close minus open. Any other cmd measures open minus close, so a
            // favorable move is positive on both sides.
            if (data.cmd == 0) {
                // Writes the close price back into the caller's order object as bid, or as ask in
                // the other branch.
                data.bid = data.closePrice.toString()
                pointValue = ArithUtils.mul(ArithUtils.sub(data.closePrice, data.openPrice), intervalXp)
            } else {
                data.ask = data.closePrice.toString()
                pointValue = ArithUtils.mul(ArithUtils.sub(data.openPrice, data.closePrice), intervalXp)
            }
            // Rounds to two decimals before formatting and appends " pips".
            order.point = "${DoubleUtil.formatNormal(DoubleUtil.round2Decimal(pointValue), 2)} pips"
            order.showBuy = order.hide == false
            // Orders that are not buys get -1 as their color value.
            order.buyColor = if (order.isBuy == true) {
                ResUtils.getColor(R.color.color_576780)
            } else {
                -1
            }
            order.buyText = ResUtils.getString2(if (order.isBuy == true) R.string.buy_upper_case else R.string.sell_upper_case)
            order.buyBgRes = if (order.isBuy == true) {
                R.drawable.shape_trader_order_buy_icon_new
            } else {
                R.drawable.shape_trader_order_sell_icon_new
            }
            order.OrderId = data.getID()
            return order
        }

        /**
         * Fills the detail fields only when type is 0. For any other type, the model keeps only
         * the base fields set before the isTrader check. The trader and follower branches share
         * most rows and differ in rows 4 to 6.
         */
        private fun createDetailModel(
            orderItem: OrderPositionResponse.TradePositionOrder,
            isTrader: Boolean,
            type: Int,
            timeZone: Int
        ): SocialOrderDetailModel {
            val model = SocialOrderDetailModel(orderItem.tradeID.toString())
            model.openPrice = orderItem.openPrice
            model.symbol = orderItem.ex?.standardSymbol
            model.brokerSymbol = orderItem.symbol ?: ""
            model.brokerId = orderItem.ex?.traderBrokerID ?: 0
            model.digits = orderItem.digits
            if (isTrader) {
                if (type == 0) {
                    model.closePrice = orderItem.closePrice
                    model.left1Title = ResUtils.getString2(R.string.kaicang)
                    model.left1Value = TimeUtils.formatUtcDate(
                        DateTime(orderItem.openTime * 1000L).toDate(),
                        timeZone,
                        "dd MMM yyyy, HH:mm:ss"
                    )
                    // Unlike toDetailModel, this stores the open time in milliseconds.
                    model.openTime = orderItem.openTime * 1000L
                    model.left2Title = ResUtils.getString2(R.string.stop_win)
                    // A take-profit of zero or less shows "--".
                    model.left2Value =
                        if (orderItem.getTP() <= 0) "--" else StringUtils.getStringByDigits(
                            orderItem.getTP().toString(), orderItem.digits
                        )
                    model.left3Title = ResUtils.getString2(R.string.stop_lose)
                    model.left3Value =
                        if (orderItem.getSL() <= 0) "--" else StringUtils.getStringByDigits(
                            orderItem.getSL().toString(), orderItem.digits
                        )
                    model.left4Title = ResUtils.getString2(R.string.order_number)
                    model.left4Value = orderItem.tradeID.toString()
                    model.left5Title = ResUtils.getString2(R.string.trade_standard_lot)
                    // When ex is null, null == 0.0 is false, so this shows "0" from the fallback
                    // string instead of "--".
                    model.left5Value =
                        if (orderItem.ex?.standardLots == 0.0) "--" else BigDecimal(
                            orderItem.ex?.standardLots?.toString() ?: "0"
                        ).toString()
                    model.right1Title = ResUtils.getString2(R.string.pingcang)
                    model.right1Value = TimeUtils.formatUtcDate(
                        DateTime(orderItem.closeTime * 1000L).toDate(),
                        timeZone,
                        "dd MMM yyyy, HH:mm:ss"
                    )
                    model.closeTime = orderItem.closeTime * 1000L
                    model.right2Title = ResUtils.getString2(R.string.swaps)
                    model.right2Value =
                        if (orderItem.swap == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.swap)
                    model.right3Title = ResUtils.getString2(R.string.commission)
                    model.right3Value =
                        if (orderItem.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.commission)
                    model.right4Title = ResUtils.getString2(R.string.standard_symbol)
                    model.right4Value =
                        if (orderItem.ex?.standardSymbol.isNullOrBlank()) "--" else orderItem.ex?.standardSymbol
                            ?: ""
                    // Profit here has no "$0" special case, unlike swap and commission.
                    model.totalProfit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.profit)
                    model.totalProfitColor =
                        ResUtils.getColor(if (orderItem.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)
                }
            } else {
                if (type == 0) {
                    model.closePrice = orderItem.closePrice
                    model.left1Title = ResUtils.getString2(R.string.kaicang)
                    model.left1Value = TimeUtils.formatUtcDate(
                        DateTime(orderItem.openTime * 1000L).toDate(),
                        timeZone,
                        "dd MMM yyyy, HH:mm:ss"
                    )
                    model.openTime = orderItem.openTime * 1000L
                    model.left2Title = ResUtils.getString2(R.string.stop_win)
                    model.left2Value =
                        if (orderItem.getTP() <= 0) "--" else StringUtils.getStringByDigits(
                            orderItem.getTP().toString(), orderItem.digits
                        )
                    model.left3Title = ResUtils.getString2(R.string.stop_lose)
                    model.left3Value =
                        if (orderItem.getSL() <= 0) "--" else StringUtils.getStringByDigits(
                            orderItem.getSL().toString(), orderItem.digits
                        )

                    // followStatus 1 or 2 marks a followed order. Such an order moves the standard
                    // symbol into left4 and shows the ticket as the follower ticket in left6.
                    if (orderItem.ex?.followStatus == 1 || orderItem.ex?.followStatus == 2) {
                        model.left4Title = ResUtils.getString2(R.string.standard_symbol)
                        model.left4Value =
                            if (orderItem.ex?.standardSymbol.isNullOrBlank()) "--" else orderItem.ex?.standardSymbol
                                ?: ""
                        model.left6Title = ResUtils.getString2(R.string.follower_ticket)
                        model.left6Value = orderItem.tradeID.toString()
                    } else {
                        model.left4Title = ResUtils.getString2(R.string.order_number)
                        model.left4Value = orderItem.tradeID.toString()
                    }

                    model.left5Title = ResUtils.getString2(R.string.trade_standard_lot)
                    model.left5Value =
                        if (orderItem.ex?.standardLots == 0.0) "--" else BigDecimal(
                            orderItem.ex?.standardLots?.toString() ?: "0"
                        ).toString()
                    model.right1Title = ResUtils.getString2(R.string.pingcang)
                    model.right1Value = TimeUtils.formatUtcDate(
                        DateTime(orderItem.closeTime * 1000L).toDate(),
                        timeZone,
                        "dd MMM yyyy, HH:mm:ss"
                    )
                    model.closeTime = orderItem.closeTime * 1000L
                    model.right2Title = ResUtils.getString2(R.string.swaps)
                    model.right2Value =
                        if (orderItem.swap == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.swap)
                    model.right3Title = ResUtils.getString2(R.string.commission)
                    model.right3Value =
                        if (orderItem.commission == 0.0) "$0" else DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.commission)

                    if (orderItem.ex?.followStatus == 1 || orderItem.ex?.followStatus == 2) {
                        model.right4Title = ResUtils.getString2(R.string.close_type)
                        // Status 2 shows the manual-close text and status 1 shows the follow-close
                        // text.
                        model.right4Value = if (orderItem.ex?.followStatus == 2) {
                            ResUtils.getString2(R.string.trade_manual_close_order)
                        } else {
                            ResUtils.getString2(R.string.trade_follow_close_order)
                        }
                        model.right5Title = ResUtils.getString2(R.string.trader_ticket)
                        // Shows an empty string when there is no trader ticket.
                        model.right5Value = orderItem.ex?.traderTradeID?.toString() ?: ""
                        model.right6Title = ResUtils.getString2(R.string.trader)
                        // Elvis binds tighter than >=, so this reads as (index ?: 0) >= 1. An
                        // index of 2 shows "Name #2", and a null or 0 index shows just the trader
                        // name.
                        model.right6Value = if (orderItem.ex?.traderAccountIndex ?: 0 >= 1) {
                            "${orderItem.ex?.traderName} #${orderItem.ex?.traderAccountIndex}"
                        } else {
                            orderItem.ex?.traderName
                        }
                    } else {
                        // Non-followed orders show the standard symbol in right4 and leave right5
                        // and right6 unset.
                        model.right4Title = ResUtils.getString2(R.string.standard_symbol)
                        model.right4Value =
                            if (orderItem.ex?.standardSymbol.isNullOrBlank()) "--" else orderItem.ex?.standardSymbol
                                ?: ""
                    }

                    model.totalProfit = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(orderItem.profit)
                    model.totalProfitColor =
                        ResUtils.getColor(if (orderItem.profit < 0) R.color.color_eb4654 else R.color.color_1fbb95)
                }
            }
            return model
        }

        /**
         * Sizes a view that may not be attached or laid out, using EXACTLY specs so it takes
         * exactly width by height.
         */
        private fun measureView(v: View, width: Int, height: Int) {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            // Gives the view bounds before measure is called.
            v.layout(0, 0, width, height)
            v.measure(widthMeasureSpec, heightMeasureSpec)
            // With EXACTLY specs, the measured size equals the requested size, so captureView
            // reads width and height from these bounds.
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        }

        private fun captureView(v: View): Bitmap {
            val w = v.width
            val h = v.height
            // Bitmap.createBitmap throws when w or h is 0, which is why measureView must run
            // first.
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            // Fills the bitmap with white first, so transparent parts of the view come out white
            // in the saved PNG.
            c.drawColor(Color.WHITE)
            // Lays the view out again at the size the bitmap was built from, just before drawing.
            v.layout(0, 0, w, h)
            v.draw(c)
            return bmp
        }
    }

}
