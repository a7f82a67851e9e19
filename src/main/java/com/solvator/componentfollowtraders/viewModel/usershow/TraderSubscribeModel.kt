/*
 * Builds the chart data and the styled summary text for a trader's subscription statistics, where
 * the type string picks both the chart form and the summary layout. fromResponse fills per-index
 * collections from the response's chart items: bars for the profit type, line points for any other
 * type, plus amounts and timestamps. It then stores the summary built by buildSummary. createEmpty
 * routes an empty chart list through the same path, so an empty model still carries a summary for
 * the response's amount.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.graphics.Typeface
import android.util.SparseArray

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.TraderSubscribeResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

import java.io.Serializable

import kotlin.math.abs

import org.joda.time.DateTime

class TraderSubscribeModel : BaseViewModel(), Serializable {

    companion object {
        /**
         * Type keys read by fromResponse and buildSummary; any other string gives an empty summary
         * and fills line entries.
         */
        const val TYPE_PROFIT = "profit"
        const val TYPE_QUANTITY = "quantity"
        const val TYPE_MONEY = "money"

        /**
         * 构建 TraderSubscribeModel 对象
         * @param model TraderSubscribeResponse
         * @return TraderSubscribeModel
         */
        fun fromResponse(
            model: TraderSubscribeResponse,
            type: String
        ): TraderSubscribeModel {
            val subscribeModel = TraderSubscribeModel()
            subscribeModel.entries.clear()
            subscribeModel.amounts.clear()
            subscribeModel.timestamps.clear()
            // Marks the model usable even when there are no chart items, which includes the model
            // from createEmpty.
            subscribeModel.enabled = true
            // 富文本摘要展示
            subscribeModel.displayText = subscribeModel.buildSummary(model, type)
            // A null charts list skips the loop, leaving every collection empty while the summary
            // is still set.
            model.charts?.forEachIndexed { index, bean ->
                if ("profit" == type) {
                    val barEntry = BarEntry(index.toFloat(), bean.amount.toFloat())
                    subscribeModel.barEntries.add(barEntry)
                } else {
                    val entry = Entry(index.toFloat(), bean.amount.toFloat())
                    subscribeModel.entries.add(entry)
                }
                // Falls back to the current time when Joda cannot convert the date, so every item
                // still adds one timestamp and timestamps stays index-aligned with amounts and the
                // chart entries.
                var timeStamp: Long = System.currentTimeMillis()
                try {
                    timeStamp = DateTime(bean.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Keyed by the same index used as the entry's x, holding the Double amount that
                // the Float y only approximates.
                subscribeModel.amounts.put(index, bean.amount)
                subscribeModel.timestamps.add(timeStamp)
            }

            return subscribeModel
        }

        /**
         * 构建一个空对象（无数据）
         * @return TraderSubscribeModel
         */
        fun createEmpty(type: String): TraderSubscribeModel {
            // An empty but non-null chart list makes fromResponse add no entries, yet it still
            // sets enabled and the summary.
            val response = TraderSubscribeResponse()
            response.charts = ArrayList()
            return fromResponse(response, type)
        }
    }

    /**
     * Epoch milliseconds, one per chart item, in item order.
     */
    var timestamps: MutableList<Long> = ArrayList()
    var entries: MutableList<Entry> = ArrayList()
    var barEntries: MutableList<BarEntry> = ArrayList()
    var amounts = SparseArray<Double>()
    /**
     * Replaced by buildSummary in fromResponse; this default only remains on a model built with
     * the constructor directly.
     */
    var displayText: CharSequence = "0.0"

    /**
     * Each branch builds two lines with SpanUtils, where each style call applies to the text
     * appended just before it. The first line is a bold value; the second is a 12sp grey caption
     * from a string resource.
     */
    private fun buildSummary(
        response: TraderSubscribeResponse,
        currentType: String
    ): CharSequence {
        // An unrecognised type falls to the last branch and yields an empty string.
        return when (currentType) {
            TYPE_QUANTITY -> {
                // toInt truncates toward zero, so an amount of 12.9 shows as 12 and -3.7 as -3.
                val count = response.getAmount().toInt()
                SpanUtils().append(DoubleUtil.setCommaDouble(count)).setBold().appendLine().append(
                    ResUtils.getString2(R.string.statistics_of_subscriptions)
                ).setFontSize(12, true).setForegroundColor(
                    ResUtils.getColor(R.color.color_999999)
                ).create()
            }
            TYPE_PROFIT -> {
                val sum = response.getAmount()
                // The sign picks the colour of the value line: green above zero, red below, dark
                // grey at exactly zero.
                when {
                    sum > 0 -> {
                        SpanUtils().append(
                            DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                sum, 12
                            )
                        ).setBold().setTypeface(
                            Typeface.createFromAsset(
                                FollowMeApp.instance.applicationContext.assets,
                                "fonts/dinot_medium_ttf.ttf"
                            )
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_1fbb95)
                        ).appendLine().append(
                            ResUtils.getString2(R.string.statistics_of_profit_by_following)
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_999999)
                        ).setFontSize(12, true).create()
                    }
                    sum < 0 -> {
                        // For a negative sum the minus sign is appended as its own span and the
                        // magnitude is formatted from abs(sum). For example, -12.5 becomes "-"
                        // followed by the formatted 12.5, both bold, red and in the asset font.
                        SpanUtils().append("-").setBold().setTypeface(
                            Typeface.createFromAsset(
                                FollowMeApp.instance.applicationContext.assets,
                                "fonts/dinot_medium_ttf.ttf"
                            )
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_eb4654)
                        ).append(
                            DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                abs(sum), 12
                            )
                        ).setBold().setTypeface(
                            Typeface.createFromAsset(
                                FollowMeApp.instance.applicationContext.assets,
                                "fonts/dinot_medium_ttf.ttf"
                            )
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_eb4654)
                        ).appendLine()
                            .append(ResUtils.getString2(R.string.statistics_of_profit_by_following)).setForegroundColor(
                                ResUtils.getColor(R.color.color_999999)
                            ).setFontSize(12, true).create()
                    }
                    else -> {
                        SpanUtils().append(
                            DoubleUtil.format2DecimalAndSetCommaEndSmall(
                                sum, 12
                            )
                        ).setBold().setTypeface(
                            Typeface.createFromAsset(
                                FollowMeApp.instance.applicationContext.assets,
                                "fonts/dinot_medium_ttf.ttf"
                            )
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_333333)
                        ).appendLine().append(
                            ResUtils.getString2(R.string.statistics_of_profit_by_following)
                        ).setForegroundColor(
                            ResUtils.getColor(R.color.color_999999)
                        ).setFontSize(12, true).create()
                    }
                }
            }
            TYPE_MONEY -> {
                val sum = response.getAmount()
                // Unlike the profit branch, the value line sets no foreground colour of its own;
                // only the caption is greyed.
                SpanUtils().append(DoubleUtil.format2DecimalAndSetCommaEndSmall(sum, 12)).setBold().setTypeface(
                    Typeface.createFromAsset(
                    FollowMeApp.instance.applicationContext.assets, "fonts/dinot_medium_ttf.ttf"
                )
                ).appendLine().append(ResUtils.getString2(R.string.statistics_of_amount_following))
                    .setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
            }
            else -> {
                ""
            }
        }
    }
}
