/*
 * Converts a user profit-chart response into cumulative-profit points plus formatted header and
 * statistics texts. fromResponse passes the overview values through the update methods and
 * prepends an epoch-dated starting point. It then maps each chart row to an entry indexed by
 * position, a timestamp and a value in valuesByIndex; these three stay in step index for index.
 * Afterwards it makes the last point show today's total profit, either by updating today's point
 * or by appending one. createEmpty fills the texts with zeros and marks the model disabled with no
 * points.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import java.io.Serializable
import org.joda.time.DateTime

/**
 * 收益图表模型：包含图表绘制所需数据以及顶部/信息区所需的格式化文本
 */
class ProfitChartModel : BaseViewModel(), Serializable {

    // 图表数据
    var chartEntries: MutableList<Entry> = mutableListOf()
    /**
     * Stores epoch milliseconds per chart index; a date that fails to parse is stored as 0.
     */
    var timestamps: MutableList<Long> = mutableListOf()
    var valuesByIndex: SparseArray<Double> = SparseArray()

    // 顶部文案
    var profitText: CharSequence = ""

    // 底部信息文案
    var ordersText: CharSequence = ""
    var winRateText: CharSequence = ""
    var avgProfitText: CharSequence = ""
    var avgLossText: CharSequence = ""
    var avgPossessionText: CharSequence = ""
    var closeProfit: Double = 0.0
    var totalProfit = 0.0
    var isHavePositionOrder = false
    companion object {
        fun fromResponse(data: UserShowProfitChartResponse): ProfitChartModel {
            val model = ProfitChartModel()

            model.closeProfit = data.overview?.profit ?: 0.0
            // Adds closed profit and position profit, each first formatted to two decimals and
            // parsed back, so the sum is built from the rounded figures rather than the raw
            // doubles.
            model.totalProfit = DoubleUtil.parseDouble(
                DoubleUtil.format2Decimal(
                    model.closeProfit
                )
            ) + DoubleUtil.parseDouble(
                DoubleUtil.format2Decimal(
                    data.overview?.possitionProfit ?: 0.0
                )
            )

            model.isHavePositionOrder = data.overview?.isHavePositionOrder ?: false

            // 顶部
            model.updateProfit(data.overview?.profit)
            // 底部信息
            model.updateOrders(data.overview?.orders)
            model.updateAvgProfitMoney(data.overview?.avgProfitMoney)
            model.updateAvgPossessionTime(data.overview?.avgPossessionTime)
            model.updateWinRate(data.overview?.rateProfit)
            model.updateAvgLossMoney(data.overview?.avgLossMoney)

            // 图表
            model.chartEntries.clear()
            model.valuesByIndex.clear()
            model.timestamps.clear()
            model.enabled = true

            val length = data.charts?.size ?: 0
            // Inserts a placeholder row dated 1970-01-01 at index 0 whenever there is history or
            // an open position, which shifts every real row up by one and modifies the response
            // list itself. If charts is null, the safe call adds nothing even when a position is
            // open.
            if (length > 0 || model.isHavePositionOrder) {
                val charts = UserShowProfitChartResponse.Charts()
                charts.date = "1970-01-01"
                data.charts?.add(0, charts)
            }



            // Entries use the row index as x, not the date, so points are evenly spaced whatever
            // the gaps between dates.
            data.charts?.forEachIndexed { index, entity ->
                val entry = Entry(index.toFloat(), entity.profit.toFloat())
                var date = 0L
                try {
                    date = DateTime(entity.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                model.chartEntries.add(entry)
                model.valuesByIndex.put(index, entity.profit)
                model.timestamps.add(date)
            }

            if (model.timestamps.isNotEmpty()) {
                // 最后一个时间点晚于当前时间时，不再追加当天的数据
                if (model.timestamps.last() > DateTime.now().millis) {
                    return model
                }

                // Compares calendar days in the default time zone. With the placeholder and two
                // rows from earlier days, size is 3, so today's total is appended at index 3. If
                // the last row is already today, its value is overwritten in both chartEntries and
                // valuesByIndex instead. With an open position and an empty non-null list, the
                // placeholder sits at 0 and today goes to 1.
                if (DateTime(model.timestamps.last()).toString("yyyy-MM-dd") != DateTime.now()
                        .toString("yyyy-MM-dd")
                ) {
                    val dataIndex = model.timestamps.size

                    val entry = Entry(dataIndex.toFloat(), model.totalProfit.toFloat())
                    model.chartEntries.add(entry)
                    model.valuesByIndex.put(dataIndex, model.totalProfit)
                    model.timestamps.add(DateTime.now().millis)
                } else {
                    val dataIndex = model.timestamps.size - 1
                    model.valuesByIndex.put(dataIndex, model.totalProfit)
                    model.chartEntries[dataIndex].y = model.totalProfit.toFloat()
                }
            }

            return model
        }

        /**
         * 创建空的/禁用的图表 Model
         */
        fun createEmpty(): ProfitChartModel {
            val model = ProfitChartModel()

            // 顶部与底部文案
            model.updateProfit(0.0)
            model.updateOrders(0)
            model.updateAvgProfitMoney(0.0)
            model.updateAvgPossessionTime(0.0)
            model.updateWinRate(0.0)
            model.updateAvgLossMoney(0.0)

            // 图表相关
            model.enabled = false
            model.chartEntries.clear()
            model.valuesByIndex.clear()
            model.timestamps.clear()
            return model
        }
    }

    /**
     * Takes minutes and returns plain text. The upper bounds are inclusive, so 60 minutes shows
     * 1.0 h and 1440 minutes shows 1.0 d. Anything under 1 minute shows seconds: 0.25 minutes
     * gives 15.0 s. The SpanUtils result is turned back into a string, so no styling survives.
     */
    private fun formatDuration(minutes: Double): String {
        val second = minutes * 60f
        if (second <= 0) {
            return "0.0"
        }
        if (second < 60) {
            return DoubleUtil.formatDecimal(second, 1) + " s"
        }

        val ss = SpanUtils()

        if (minutes < 60) {
            ss.append("${DoubleUtil.formatDecimal(minutes, 1)} m")
        } else if (minutes >= 1440) {
            ss.append("${DoubleUtil.formatDecimal(minutes * 1.0 / 1440, 1)} d")
        } else {
            ss.append("${DoubleUtil.formatDecimal(minutes * 1.0 / 60f, 1)} h")
        }
        return ss.create().toString()
    }

    // region 文案更新
    fun updateProfit(profit: Double?) {
        profitText = SpanUtils().appendTextEndSmall(
            ResUtils.getString2(R.string.followtraders_chart_close_profit2) + " (USD)",
            profit ?: 0.0,
            true
        ).create()
    }

    fun updateOrders(orders: Int?) {
        val v= orders ?: 0
        ordersText = SpanUtils().appendIntegerAmount(
            ResUtils.getString2(R.string.jybs),
            v
        ).create()
    }

    fun updateAvgProfitMoney(avgProfitMoney: Double?) {
        avgProfitText = SpanUtils().appendTextEndSmall(
            ResUtils.getString2(R.string.followtraders_avg_profit_money),
            avgProfitMoney ?: 0.0
        ).create()
    }

    fun updateAvgPossessionTime(avgPossessionTime: Double?) {
        // The label goes on its own line at size 12, in dp per the true flag. The typeface and
        // color setters apply only to the duration that follows, and the font asset is loaded
        // again on every call.
        avgPossessionText = SpanUtils()
            .appendLine(ResUtils.getString2(R.string.followtraders_ava_position_time))
            .setFontSize(12, true)
            .append(formatDuration(avgPossessionTime ?: 0.0))
            .setTypeface(
                Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets,
                    "fonts/dinot_medium_ttf.ttf"
                )
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .create()
    }

    fun updateWinRate(rateProfit: Double?) {
        winRateText = SpanUtils().appendAmount(
            ResUtils.getString2(R.string.followtraders_win_rate_title),
            rateProfit ?: 0.0
        ).create()
    }

    fun updateAvgLossMoney(avgLossMoney: Double?) {
        avgLossText = SpanUtils().appendTextEndSmall(
            ResUtils.getString2(R.string.followtraders_avg_loss_money),
            avgLossMoney ?: 0.0
        ).create()
    }
    // endregion
}
