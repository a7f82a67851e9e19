/*
 * Builds pie-chart slices and per-slice label texts from a MarketLotsResponse. fromData sorts
 * charts by total in descending order and sums all totals. It then gives each of the first nine
 * items its own slice and label, and folds every later item into a single "others" slice. Each
 * label pairs a symbol, or the others caption, with its lots amount and its share of the grand
 * total. empty() returns a bare instance without running fromData.
 */
package com.solvator.componentfollowtraders.viewModel.usershow

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.data.PieEntry

import java.io.Serializable

class MarketChartModel : BaseViewModel(), Serializable {

    /**
     * Slices in display order: up to nine largest items, then the others slice if there is one.
     */
    var pieEntries = mutableListOf<PieEntry>()

    /**
     * key = 品种 ， value = 富文本 Lots (%)
     */
    val contents = mutableMapOf<String, CharSequence>()

    companion object {
        fun fromData(data: MarketLotsResponse): MarketChartModel {
            return MarketChartModel().apply {
                pieEntries.clear()
                contents.clear()

                enabled = true

                // Sorts the response's own list in place, largest total first, so that indices 0
                // to 8 are the nine biggest items.
                if (data.charts.size > 1) {
                    data.charts.sortWith { o1, o2 ->
                        o2.total.compareTo(o1.total)
                    }
                }

                // The grand total over every item, including those folded into others, so all
                // percentages share one denominator.
                var lotsTotal = 0.0

                data.charts.forEach {
                    lotsTotal += it.total
                }


                var others = 0.0

                // Sums items from the tenth onward. With nine or fewer items this stays 0.0.
                data.charts.forEachIndexed { index, chart ->

                    if (index >= 9) {
                        others += chart.total
                    }
                }

                data.charts.forEachIndexed { index, chart ->

                    if (index < 9) {
                        pieEntries.add(PieEntry(chart.total.toFloat(), chart.symbol))

                        // Example: total 25 with lotsTotal 200 passes 0.125 to formatPercentage. A
                        // zero grand total skips the division and uses a fixed zero text.
                        val percent =
                            if (lotsTotal != 0.0) DoubleUtil.formatPercentage(chart.total / lotsTotal) else "0.00%"

                        val content =
                            DoubleUtil.format3DecimalAndSetComma(chart.total) + " Flots (" + percent + ")"
                        // The first line is the symbol in grey; the bold dark-coloured second line
                        // is the amount and percentage.
                        val symbolContent = SpanUtils()
                            .appendLine(chart.symbol.toString())
                            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                            .append(content)
                            .setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .create()

                        contents[chart.symbol] = symbolContent
                    }
                }

                // Adds the others slice only when a tenth item exists. With exactly nine items, no
                // others slice is added.
                if (data.charts.size > 9) {
                    pieEntries.add(
                        PieEntry(
                            others.toFloat(),
                            ResUtils.getString2(R.string.others)
                        )
                    )
                    val percent =
                        if (lotsTotal != 0.0) DoubleUtil.formatPercentage(others / lotsTotal) else "0.00%"
                    val content =
                        DoubleUtil.format3DecimalAndSetComma(others) + " Flots (" + percent + ")"
                    val symbolContent =
                        SpanUtils()
                            .appendLine(ResUtils.getString2(R.string.others))
                            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                            .append(content)
                            .setBold()
                            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                            .create()

                    // Keyed by the localized others caption, the same text used as that slice's
                    // label.
                    contents[ResUtils.getString2(R.string.others)] = symbolContent
                }
            }
        }

        fun empty(): MarketChartModel {
            return MarketChartModel()
        }
    }
}
