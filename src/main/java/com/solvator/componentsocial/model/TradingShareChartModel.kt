/*
 * Turns a performance response's accumulated net value series into chart data. Each point becomes
 * one chart entry with its index as x and its value as y, plus an entry in a parallel list of
 * point times and in an index-keyed value map. empty() gives a model whose three collections are
 * all empty.
 */
package com.solvator.componentsocial.model

import android.util.SparseArray
import com.solvator.basiclib.net.model.newmodel.response.TradingInfoResponse
import com.github.mikephil.charting.data.Entry
import org.joda.time.DateTime

class TradingShareChartModel {

    var list: MutableList<Entry> = mutableListOf()

    /**
     * 日期
     */
    var dateList: MutableList<Long> = mutableListOf()

    /**
     * 收益率
     */
    var listReal: SparseArray<Double> = SparseArray()

    companion object {

        fun convertToViewModel(data: TradingInfoResponse.Performance): TradingShareChartModel {
            val model = TradingShareChartModel()
            model.list.clear()
            model.listReal.clear()
            model.dateList.clear()

            // A null accNavGrs leaves all three collections empty, the same result as empty().
            data.accNavGrs?.forEachIndexed { index, bean ->

                val entry = Entry(index.toFloat(), bean.accNav.toFloat())

                var date = 0L
                // date is treated as seconds and scaled to milliseconds. If building the DateTime
                // throws, the point keeps 0, so the three collections stay aligned by index.
                try {
                    date = DateTime((bean.date * 1000)).millis
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                model.list.add(entry)
                model.listReal.put(index, bean.accNav)
                model.dateList.add(date)
            }
            return model
        }

        fun empty(): TradingShareChartModel {
            val model = TradingShareChartModel()
            model.list.clear()
            model.listReal.clear()
            model.dateList.clear()
            return model
        }
    }
}
