/*
 * Turns a spread history response into chart data. Each item's position becomes the x value, and
 * its average, max and min become three Entry series plus three SparseArrays that keep the
 * original Double values under the same index. dateList gets one timestamp per item at that
 * position, so all seven collections stay aligned by index. empty() runs the same conversion on a
 * default response.
 */
package com.solvator.componentsocial.model.viewModel

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.SpreadHistoryResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class SpreadViewModel : BaseViewModel(), Serializable {

    companion object {

        fun convertToViewModel(model: SpreadHistoryResponse): SpreadViewModel {
            val returnModel = SpreadViewModel()

            returnModel.apply {
                svgSpreadList.clear()
                maxSpreadList.clear()
                minSpreadList.clear()
                svgSpreadListReal.clear()
                maxSpreadListReal.clear()
                minSpreadListReal.clear()
                dateList.clear()
                // chartVisible is set to true even when items is null, so empty() yields a visible
                // chart with no points.
                chartVisible = true
            }

            model.let {
                returnModel.symbol = it.symbol
                it.items?.forEachIndexed { index, temp ->
                    var timestamp = System.currentTimeMillis().toLong()
                    // If time cannot be converted, the exception is printed and the current time
                    // is used instead, so dateList still gets exactly one entry per item.
                    try {
                        // time is multiplied by 1000, so 60 becomes 60000.
                        timestamp = temp.time.toLong() * 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    returnModel.dateList.add(timestamp)
                    // The index is the x value, so the fourth item plots at x = 3.0; its values
                    // are narrowed to Float for the chart.
                    val spreadItem = Entry(index.toFloat(), temp.average.toFloat())
                    val maxItem = Entry(index.toFloat(), temp.max.toFloat())
                    val minItem = Entry(index.toFloat(), temp.min.toFloat())
                    returnModel.svgSpreadList.add(spreadItem)
                    returnModel.maxSpreadList.add(maxItem)
                    returnModel.minSpreadList.add(minItem)
                    // The Real arrays store the unnarrowed Double under the same index as the
                    // Entry x value, so a chart x can be mapped back to the exact value.
                    returnModel.svgSpreadListReal.put(index, temp.average)
                    returnModel.maxSpreadListReal.put(index, temp.max)
                    returnModel.minSpreadListReal.put(index, temp.min)
                }
            }

            return returnModel
        }

        fun empty(): SpreadViewModel {
            return convertToViewModel(SpreadHistoryResponse())
        }

    }

    var symbol: String = ""
    var dateList: MutableList<Long> = mutableListOf()
    var svgSpreadList: MutableList<Entry> = mutableListOf()
    var maxSpreadList: MutableList<Entry> = mutableListOf()
    var minSpreadList: MutableList<Entry> = mutableListOf()
    /**
     * selfProfit and followProfit are not filled by convertToViewModel and stay empty unless set
     * elsewhere.
     */
    var selfProfit: CharSequence = ""
    var followProfit: CharSequence = ""
    var svgSpreadListReal: SparseArray<Double> = SparseArray()
    var maxSpreadListReal: SparseArray<Double> = SparseArray()
    var minSpreadListReal: SparseArray<Double> = SparseArray()
}
