/*
 * Turns a daily trade-count chart response into bar-chart data with one bar per item, in item
 * order. The item's position is the bar's x and its amount is the bar's y, and the same position
 * keys the stored amount and the parsed date, so the three collections line up by index.
 * createEmpty gives a model with no entries.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray

import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.github.mikephil.charting.data.BarEntry

import java.io.Serializable

import org.joda.time.format.DateTimeFormat

class TradeLotsModel : BaseViewModel(), Serializable {

    /**
     * Bars follow item order, so items with amounts 2.0 and 5.0 give bars (0, 2) and (1, 5).
     */
    var barEntries: MutableList<BarEntry> = ArrayList()
    /**
     * Epoch milliseconds, one per item, at the same index as its bar.
     */
    var timestamps: MutableList<Long> = ArrayList()
    /**
     * Keyed by the bar's x index and keeps the Double amount, while the bar's y holds it as a
     * Float.
     */
    var amounts = SparseArray<Double>()

    companion object {
        /**
         * 构建 TradeLotsModel 对象
         * @param data TradeCountChartResponse
         * @return TradeLotsModel
         */
        fun fromResponse(data: TradeCountChartResponse): TradeLotsModel {
            val model = TradeLotsModel()
            model.barEntries.clear()
            model.amounts.clear()
            model.timestamps.clear()
            // createEmpty does not set this, so an empty model keeps BaseViewModel's default.
            model.enabled = true
            data.items.forEachIndexed { index, bean ->
                val barEntry = BarEntry(index.toFloat(), bean.amount.toFloat())
                // Falls back to the current time when the date cannot be parsed, so each item
                // still adds exactly one timestamp and the lists stay the same length.
                var timeStamp: Long = System.currentTimeMillis()
                try {
                    // Joda parses a date-only pattern as the start of that day in the default time
                    // zone.
                    val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                    val dateTime = formatter.parseDateTime(bean.date)
                    timeStamp = dateTime.millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                model.barEntries.add(barEntry)
                model.amounts.put(index, bean.amount)
                model.timestamps.add(timeStamp)
            }
            return model
        }

        /**
         * 构建一个空对象（无数据）
         * @return TradeLotsModel
         */
        fun createEmpty(): TradeLotsModel {
            return TradeLotsModel()
        }
    }
}
