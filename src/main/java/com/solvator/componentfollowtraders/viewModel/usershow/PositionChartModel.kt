/*
 * Converts a TradeCloseOpenResponse into bar-chart data. For each chart point, its index becomes
 * the x value of one open and one close BarEntry, the raw prices go into SparseArrays keyed by
 * that index, and a timestamp is appended. All five collections are filled in one loop, so
 * position i in each refers to the same point.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse
import com.github.mikephil.charting.data.BarEntry
import java.io.Serializable
import org.joda.time.DateTime

/**
 * @Des 交易开平仓图表model
 */
class PositionChartModel : BaseViewModel(), Serializable {

    companion object {
        fun fromResponse(data: TradeCloseOpenResponse): PositionChartModel {

            return PositionChartModel().apply {
                // These clears run on a freshly built instance, whose collections already start
                // empty.
                openEntries.clear()
                closeEntries.clear()
                openPrices.clear()
                closePrices.clear()
                timestamps.clear()
                // enabled is set only here, so models from createEmpty keep the BaseViewModel
                // default.
                enabled = true

                data.charts.forEachIndexed { index, chartItem ->

                    val openEntry = BarEntry(index.toFloat(), chartItem.open.toFloat())
                    val closeEntry = BarEntry(index.toFloat(), chartItem.close.toFloat())

                    // A date DateTime cannot parse falls back to the current time, so the
                    // timestamps list still gets one entry per point and stays aligned with the
                    // entries.
                    var timeMillis = System.currentTimeMillis()
                    try {
                        timeMillis = DateTime(chartItem.date).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    openEntries.add(openEntry)
                    closeEntries.add(closeEntry)
                    openPrices.put(index, chartItem.open)
                    closePrices.put(index, chartItem.close)
                    timestamps.add(timeMillis)
                }
            }
        }

        fun createEmpty() = PositionChartModel()
    }

    var openEntries: MutableList<BarEntry> = mutableListOf()
    var closeEntries: MutableList<BarEntry> = mutableListOf()
    var timestamps: MutableList<Long> = mutableListOf()

    /**
     * The SparseArrays keep the exact Double prices, while the BarEntry y values hold them as
     * Float.
     */
    val openPrices = SparseArray<Double>()
    val closePrices = SparseArray<Double>()

}
