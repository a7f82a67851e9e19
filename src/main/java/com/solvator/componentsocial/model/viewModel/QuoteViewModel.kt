/*
 * Builds the data for the quote quality screen from a `QuotesQualityResponse`. Three numbers
 * become two-line styled texts: a bold value in an asset font, then a smaller label. Each tick is
 * added at the same index to five collections: a timestamp list, float bar and line entries for
 * the chart, and sparse arrays of the raw doubles. `empty()` runs the same conversion on a
 * default-constructed response.
 */
package com.solvator.componentsocial.model.viewModel

import android.graphics.Typeface
import android.util.SparseArray
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.QuotesQualityResponse
import com.solvator.basiclib.net.model.newmodel.viewmodel.BaseViewModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.R
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import java.io.Serializable

class QuoteViewModel : BaseViewModel(), Serializable {

    var symbol = ""
    /**
     * Position i holds the time in milliseconds of the entries whose x value is i.
     */
    var dateList = mutableListOf<Long>()
    var volumeList = mutableListOf<BarEntry>()
    var avgList = mutableListOf<Entry>()

    var frequency : CharSequence = ""
    var reconnections : CharSequence = ""
    var reconnectionCost : CharSequence = ""

    //交易次数
    var volumeListReal = SparseArray<Double>()

    //均点差
    var avgListReal = SparseArray<Double>()


    companion object{
        // Because it goes through `convertToViewModel`, the texts and `chartVisible` are set just
        // as for real data.
        fun empty(): QuoteViewModel {
            return convertToViewModel(QuotesQualityResponse())
        }

        fun convertToViewModel(model: QuotesQualityResponse) : QuoteViewModel{
            val viewModel = QuoteViewModel()
            viewModel.volumeList.clear()
            viewModel.avgList.clear()
            viewModel.volumeListReal.clear()
            viewModel.avgListReal.clear()
            viewModel.dateList.clear()
            // `chartVisible` comes from `BaseViewModel` and is set to true for every converted
            // result.
            viewModel.chartVisible = true

            viewModel.symbol = model.symbol

            // The value is followed by a line break and a label drawn at 10sp. The typeface is
            // loaded from assets again for each of the three texts.
            viewModel.frequency = SpanUtils()
                .append(DoubleUtil.format2Decimal(model.frequency))
                .setBold()
                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .appendLine()
                .append(ResUtils.getString2(R.string.social_brand_quote_frequency))
                .setFontSize(10, true)
                .create()

            // Unlike the other two texts, this value is formatted with `setCommaDouble`.
            viewModel.reconnections = SpanUtils()
                .append(DoubleUtil.setCommaDouble(model.reconnections))
                .setBold()
                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .appendLine()
                .append(ResUtils.getString2(R.string.social_brand_quote_reconnections))
                .setFontSize(10, true)
                .create()

            viewModel.reconnectionCost = SpanUtils()
                .append(DoubleUtil.format2Decimal(model.reconnectionCost))
                .setBold()
                .setTypeface(Typeface.createFromAsset(FollowMeApp.instance.applicationContext.assets,"fonts/dinot_medium_ttf.ttf"))
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .appendLine()
                .append(ResUtils.getString2(R.string.social_brand_quote_reconnectionCost))
                .setFontSize(10, true)
                .create()

            // Null `ticks` leaves every list and sparse array empty.
            model.ticks?.forEachIndexed { index, bean ->
                var time = System.currentTimeMillis()
                try {
                    // Seconds are turned into milliseconds, for example 60 becomes 60000.
                    time = bean.time.toLong()*1000
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                viewModel.dateList.add(time)

                val avg = bean.average.toFloat()
                // The x axis uses the tick index, not the time, and the chart reads times from
                // `dateList` by that index.
                val entry = Entry(index.toFloat(), avg)

                val volume = BarEntry(index.toFloat(), bean.volume.toFloat())

                viewModel.volumeList.add(volume)
                viewModel.avgList.add(entry)
                // The raw doubles are stored beside the float chart values and share the same
                // index key, which lets the original values be looked up from an entry's x value.
                viewModel.avgListReal.put(index,bean.average.toDouble())
                viewModel.volumeListReal.put(index,bean.volume.toDouble())
            }

            return viewModel
        }
    }
}
