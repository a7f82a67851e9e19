/*
 * Turns a swap history response into chart data with the same index alignment as the spread model.
 * Each item adds a timestamp to dateList, long and short Entry points at x equal to its position,
 * and the exact Doubles to SparseArrays keyed by that position. empty() converts a default
 * response, giving a visible chart with no points.
 */
package com.solvator.componentsocial.model.viewModel

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.SwapHistoryResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class SwapViewModel : BaseViewModel(), Serializable {

    companion object {
        fun convertToViewModel(model: SwapHistoryResponse): SwapViewModel {
            val returnModel = SwapViewModel()

            returnModel.apply {
                longSwapList.clear()
                shortSwapList.clear()
                longSwapListReal.clear()
                shortSwapListReal.clear()
                dateList.clear()
                chartVisible = true
            }

            model.let {
                returnModel.symbol = it.symbol
                it.items?.forEachIndexed { index, temp ->
                    var timestamp = System.currentTimeMillis().toLong()
                    // If time cannot be converted, the current time is used, so dateList keeps one
                    // entry per item.
                    try {
                        timestamp = temp.time.toLong() * 1000
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    returnModel.dateList.add(timestamp)
                    // Both points share x = index, so the long and short values of one item line
                    // up vertically on the chart.
                    val shortItem = Entry(index.toFloat(), temp.short.toFloat())
                    val longItem = Entry(index.toFloat(), temp.long.toFloat())
                    returnModel.longSwapList.add(longItem)
                    returnModel.shortSwapList.add(shortItem)
                    returnModel.longSwapListReal.put(index, temp.long)
                    returnModel.shortSwapListReal.put(index, temp.short)
                }
            }
            return returnModel
        }

        fun empty(): SwapViewModel {
            return convertToViewModel(SwapHistoryResponse())
        }

    }

    var symbol: String = ""
    var dateList: MutableList<Long> = mutableListOf()
    var longSwapList: MutableList<Entry> = mutableListOf()
    var shortSwapList: MutableList<Entry> = mutableListOf()
    /**
     * Keyed by the same index as the Entry x values, holding the values before the Float
     * narrowing.
     */
    var longSwapListReal: SparseArray<Double> = SparseArray()
    var shortSwapListReal: SparseArray<Double> = SparseArray()

}
