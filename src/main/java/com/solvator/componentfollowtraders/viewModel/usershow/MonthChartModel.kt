/*
 * Converts a MonthChartResponse into bar-chart data: one BarEntry per chart item, with its index
 * as x. Parallel dates and amounts use that same index, so position i in each describes one bar. A
 * date that cannot be converted falls back to the time of parsing, which keeps every bar in place.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import android.util.SparseArray

import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse
import com.github.mikephil.charting.data.BarEntry

import java.io.Serializable

import org.joda.time.DateTime

class MonthChartModel : BaseViewModel(), Serializable {

    var barEntries = mutableListOf<BarEntry>()

    var dates = mutableListOf<Long>()

    /**
     * Amounts keyed by bar index, kept as Double, while the BarEntry y values are narrowed to
     * Float.
     */
    var amounts = SparseArray<Double>()

    companion object {
        fun fromData(data: MonthChartResponse): MonthChartModel {
            return MonthChartModel().apply {
                barEntries.clear()
                amounts.clear()
                dates.clear()

                enabled = true

                // Example: the first item (index 0) with amount 80.5 yields BarEntry(0f, 80.5f),
                // amounts key 0 mapped to 80.5, and dates[0].
                data.charts.forEachIndexed { index, chartsDetail ->
                    val amount = BarEntry(index.toFloat(), chartsDetail.amount.toFloat())
                    var times = System.currentTimeMillis()
                    try {
                        times = DateTime(chartsDetail.date).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    barEntries.add(amount)
                    amounts.put(index, chartsDetail.amount)
                    dates.add(times)
                }
            }
        }

        fun empty(): MonthChartModel {
            // Skips fromData, so the collections are empty and enabled is not set here.
            return MonthChartModel()
        }
    }
}
