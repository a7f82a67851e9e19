/*
 * Builds bar chart data for traded amounts per date. fromChartResponse turns each response item
 * into a bar at its index. It stores the amount in a SparseArray under that same index and the
 * date as epoch millis, so all three collections stay aligned by position. createEmpty returns an
 * instance with every collection empty.
 */
package com.solvator.componenttrade.model.viewmodel

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.BarEntry
import org.joda.time.format.DateTimeFormat
import java.io.Serializable

class TradeLotsModel : BaseViewModel(), Serializable {

    var barEntries = mutableListOf<BarEntry>()
    var dateList = mutableListOf<Long>()
    var amounts = SparseArray<Double>()

    companion object {
        fun fromChartResponse(data: TradeCountChartResponse): TradeLotsModel {
            return TradeLotsModel().apply {
                barEntries.clear()
                amounts.clear()
                dateList.clear()

                //设置可见性
                chartVisible = true

                for ((index, item) in data.items.withIndex()) {
                    val barEntry = BarEntry(index.toFloat(), item.amount.toFloat())
                    // If the date does not parse as yyyy-MM-dd, the current time is used, so the
                    // entry still keeps its position in dateList.
                    var millis = System.currentTimeMillis()
                    try {
                        millis = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(item.date).millis
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    barEntries.add(barEntry)
                    amounts.put(index, item.amount)
                    dateList.add(millis)
                }
            }
        }


        fun createEmpty(): TradeLotsModel {
            return TradeLotsModel()
        }
    }
}
