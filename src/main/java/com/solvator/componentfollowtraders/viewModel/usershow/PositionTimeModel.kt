/*
 * Turns a position-holding-time response into chart data. fromResponse sorts the duration buckets
 * and splits them into profit and loss entry lists, building one color and one label per bucket.
 * It also builds a title from the average, profit and loss holding times. Both formatters pick one
 * unit (s, m, h or d) and show one decimal: formatSeconds takes seconds and is used for bucket
 * labels, while formatMinutes takes minutes and is used for the title. createEmpty runs the same
 * path over a response with no buckets.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

/**
 * 持仓时间分析 ViewModel
 */
class PositionTimeModel : BaseViewModel(), Serializable {

    /**
     * Holds buckets whose profit is zero or more; x is the bucket duration in seconds, y is the
     * profit, and the entry data carries the formatted duration label.
     */
    var positiveEntries: MutableList<Entry> = mutableListOf()
    var negativeEntries: MutableList<Entry> = mutableListOf()
    var labels: MutableList<String> = mutableListOf()
    /**
     * Holds one color per bucket in sorted bucket order across both series, not per series, so its
     * indices line up with labels rather than with either entry list.
     */
    var colors = mutableListOf<Int>()
    var title: CharSequence = ""

    companion object {
        private const val MINUTES_PER_HOUR = 60

        /**
         * 将持仓时间数值(单位: 秒)格式化为可读文本
         * 规则：
         * - <60s: 按秒展示，保留一位小数
         * - 超过1天: 按天展示，保留一位小数
         * - 否则超过1小时按小时展示，其余按分钟展示，均保留一位小数
         */
        fun formatSeconds(value: Double): String {
            try {
                if (value <= 0) return "0.0"

                if (value < MINUTES_PER_HOUR) {
                    return "${DoubleUtil.formatDecimal(value, 1)}s"
                }

                val valueMinutes = value / MINUTES_PER_HOUR

                // 优先按天显示
                val days = valueMinutes / (24 * MINUTES_PER_HOUR)

                // The thresholds are strict, so 86400 s gives days = 1.0, fails this test and
                // shows 24.0h; likewise 3600 s gives hours = 1.0 and shows 60.0m.
                if (days > 1) {
                    return "${DoubleUtil.formatDecimal(days, 1)}d"
                } else {
                    val hours = valueMinutes / MINUTES_PER_HOUR
                    if (hours > 1) {
                        return "${DoubleUtil.formatDecimal(hours, 1)}h"
                    } else {
                       return "${DoubleUtil.formatDecimal(valueMinutes, 1)}m"
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception while formatting yields an empty label instead of propagating.
                return ""
            }
        }

        // 将持仓时间数值(单位: 分钟)格式化为可读文本
        private fun formatMinutes(minutes: Double): String {
            // Uses the same unit choice as formatSeconds, but the input is minutes and a space
            // precedes the unit; for example, 0.5 minutes is 30 seconds and shows 30.0 s, while
            // zero or less returns "0.0" with no unit.
            val valueSeconds = minutes * MINUTES_PER_HOUR.toDouble()
            if (valueSeconds <= 0) return "0.0"
            if (valueSeconds < MINUTES_PER_HOUR) {
                return "${DoubleUtil.formatDecimal(valueSeconds, 1)} s"
            }

            val days = minutes / 1440
            if (days > 1.0) {
                return "${DoubleUtil.formatDecimal(days, 1)} d"
            }

            val hours = minutes / MINUTES_PER_HOUR
            if (hours > 1) {
                return "${DoubleUtil.formatDecimal(hours, 1)} h"
            }
            return "${DoubleUtil.formatDecimal(minutes, 1)} m"
        }

        /**
         * 从服务端响应构建 PositionTimeModel
         */
        fun fromResponse(data: PositionTimeResponse): PositionTimeModel {
            val model = PositionTimeModel()
            model.positiveEntries.clear()
            model.negativeEntries.clear()
            model.colors.clear()
            model.labels.clear()
            model.enabled = true

            // SpanUtils applies a setter to the most recently appended segment, so the color
            // reaches only the "average (profit / loss)" durations and not the title label or the
            // space.
            model.title = SpanUtils()
                .append(ResUtils.getString2(R.string.followtraders_trade_position_time_title))
                .append(" ")
                .append(
                    formatMinutes(data.position.average) +
                            " (${formatMinutes(data.position.profit)} / ${formatMinutes(data.position.loss)})"
                )
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()

            val chartsBeans = data.charts
            if (chartsBeans.size > 1) {
                // Sorts the response's own list in place by ascending duration, so the caller's
                // data is reordered too.
                chartsBeans.sortBy { it.duration }
            }

            chartsBeans.forEachIndexed { index, positionChartBean ->
                val entry = Entry(
                    positionChartBean.duration.toFloat(),
                    positionChartBean.profit.toFloat(),
                    formatSeconds(positionChartBean.duration)
                )

                // A profit of exactly zero counts as positive.
                if (positionChartBean.profit >= 0) {
                    model.positiveEntries.add(entry)
                    model.colors.add(ResUtils.getColor(R.color.color_1fbb95))
                } else {
                    model.negativeEntries.add(entry)
                    model.colors.add(ResUtils.getColor(R.color.color_EB4E5C))
                }
                model.labels.add(formatSeconds(positionChartBean.duration))
            }
            return model
        }

        /**
         * 创建空的持仓时间 Model
         */
        fun createEmpty(): PositionTimeModel {
            val response = PositionTimeResponse()
            response.charts = mutableListOf()
            response.position = PositionTimeResponse.PositionBean()
            return fromResponse(response)
        }
    }

}
