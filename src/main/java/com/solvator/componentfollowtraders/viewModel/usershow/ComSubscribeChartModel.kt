/*
 * Builds the trader-versus-follower profit comparison chart from a ComparisionProfitResponse.
 * buildSubscribeModel first patches the history of strategy changes in place. It then walks the
 * chart points, giving each its list index as x and storing the trader and follower values in
 * SparseArrays under that index. Each point also gets a strategy label, looked up by date in the
 * patched history. The history pass must come first because the labels read the filled-in
 * strategytype and followsize. createEmptySubscribeModel runs the same builder on empty lists, so
 * an empty model ends in the same state as a built one.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.ComparisionProfitResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime
import java.io.Serializable

class ComSubscribeChartModel : BaseViewModel(), Serializable {

    var timestamps: MutableList<Long> = mutableListOf()

    var traderEntries: MutableList<Entry> = mutableListOf()

    var followerEntries: MutableList<Entry> = mutableListOf()

    var traderValues: SparseArray<Double> = SparseArray()
    var followerValues: SparseArray<Double> = SparseArray()
    /**
     * Holds one label per chart index, or an empty CharSequence when no strategy applies.
     */
    var strategyLabels: SparseArray<CharSequence> = SparseArray()

    companion object {
        fun buildSubscribeModel(model: ComparisionProfitResponse): ComSubscribeChartModel {
            val subscribeModel = ComSubscribeChartModel()
            val historyList = model.history
            if (historyList != null) {
                // Entries without a strategy inherit the previous entry's strategy and follow size.
                var historyIndex = 0
                // The pass moves forward and writes into the same list, so a run of zero types
                // takes the last non-zero type before it: [1, 0, 0] becomes [1, 1, 1]. A zero at
                // index 0 stays 0, and followsize is copied only for entries whose type was 0. The
                // response's own history items are changed.
                while (historyIndex < historyList.size) {
                    val currentItem = historyList[historyIndex]
                    if (currentItem.strategytype == 0 && historyIndex > 0) {
                        currentItem.strategytype = historyList[historyIndex - 1].strategytype
                        if (currentItem.followsize <= 0 && historyIndex > 0) {
                            currentItem.followsize = historyList[historyIndex - 1].followsize
                        }
                    }
                    historyIndex += 1
                }
            }

            subscribeModel.timestamps.clear()
            subscribeModel.traderEntries.clear()
            subscribeModel.followerEntries.clear()
            subscribeModel.traderValues.clear()
            subscribeModel.followerValues.clear()
            subscribeModel.strategyLabels.clear()
            subscribeModel.enabled = true

            var index = 0
            // A null charts list leaves every series empty, but the history is still patched.
            model.charts?.forEach { chart ->
                val currentIndex = index++
                val x = currentIndex.toFloat()
                val traderEntry = Entry(x, chart.trader.toFloat())
                val followerEntry = Entry(x, chart.follower.toFloat())
                // A date that fails to parse falls back to the current time, which keeps
                // timestamps the same length as the entry lists.
                val timestamp = try {
                    DateTime(chart.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                    System.currentTimeMillis()
                }
                subscribeModel.timestamps.add(timestamp)
                subscribeModel.traderEntries.add(traderEntry)
                subscribeModel.followerEntries.add(followerEntry)
                subscribeModel.traderValues.put(currentIndex, chart.trader)
                subscribeModel.followerValues.put(currentIndex, chart.follower)
                subscribeModel.strategyLabels.put(
                    currentIndex,
                    buildStrategyLabel(model.history, chart)
                )
            }

            return subscribeModel
        }

        fun createEmptySubscribeModel(): ComSubscribeChartModel {
            val emptyResponse = ComparisionProfitResponse()
            emptyResponse.charts = mutableListOf()
            emptyResponse.history = mutableListOf()
            return buildSubscribeModel(emptyResponse)
        }

        // Describes the latest strategy that was in effect at the chart point's date.
        private fun buildStrategyLabel(
            history: List<ComparisionProfitResponse.HistoryBean>?,
            chart: ComparisionProfitResponse.ChartsBean
        ): CharSequence {
            // Takes the last entry in list order whose date is not after the point's date, so it
            // is the latest strategy only if history is in ascending date order. For example,
            // entries on day 1 and day 10 give a point on day 5 the day-1 entry. Entries whose
            // dates fail to parse are skipped, and both dates are parsed again for every pair.
            val matchedStrategy = history?.lastOrNull {
                try {
                    DateTime(it.date).millis <= DateTime(chart.date).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            if (matchedStrategy == null) {
                return ""
            }

            // Types 1 and 2 need a positive followsize, otherwise they give an empty label; type 3
            // ignores followsize. Type 0 and any other type give an empty label. In types 1 and 2,
            // bold and dark grey apply only to the number span.
            return when (matchedStrategy.strategytype) {
                // fixed lots
                1 -> {
                    if ((matchedStrategy.followsize ?: 0.0) > 0) {
                        SpanUtils().append(ResUtils.getString2(R.string.followtraders_by_fixed))
                            .append(" ${DoubleUtil.format2Decimal(matchedStrategy.followsize)} ").setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .append(ResUtils.getString2(R.string.standard_hand)).create()
                    } else {
                        ""
                    }
                }

                // proportional multiple
                2 -> {
                    if ((matchedStrategy.followsize ?: 0.0) > 0) {
                        SpanUtils().append(ResUtils.getString2(R.string.followtraders_by_prorate))
                            .append(" ${DoubleUtil.format2Decimal(matchedStrategy.followsize)} ").setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .append(ResUtils.getString2(R.string.multiple)).create()
                    } else {
                        ""
                    }
                }

                // smart ratio
                3 -> {
                    SpanUtils().append(ResUtils.getString2(R.string.user_smart_ratio)).setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333)).create()
                }

                else -> ""
            }
        }
    }
}
