/*
 * Draws a bare line chart with no axes, labels, legend or touch, and fills the area under the line
 * down to the left axis minimum. setSymbolData turns a list of entries into one data set whose
 * segments step through a two-colour gradient, then redraws. setData only produces a list of
 * sample entries and does not touch the chart. Setup runs once through initBarChart in every
 * constructor, before any data arrives.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

/**
 * 通用的自带渐变色的折线图
 */
class CustomSymbolGatherLineChart : LineChart {

    constructor(context: Context) : super(context) {
        initBarChart()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBarChart()
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initBarChart()
    }

    private fun initBarChart() {
        description.setEnabled(false)
        setPinchZoom(false)
        axisRight.setEnabled(false)
        legend.setEnabled(false)
        isHighlightPerDragEnabled = true
        isHighlightPerTapEnabled = true
        animateX(3000)
        rendererXAxis.setAvoidLabelOverlap(true)

        setTouchEnabled(false)
        setDrawGridBackground(false)
        isDragEnabled = false
        setScaleEnabled(true)
        setBackgroundColor(ResUtils.getColor(R.color.transparent))
        // Fixed offsets of dimen x20 on the left and right and zero at the top and bottom replace
        // the automatic padding, so the line reaches the top and bottom edges of the view.
        setViewPortOffsets(
            context.resources.getDimension(R.dimen.x20),
            0f,
            context.resources.getDimension(R.dimen.x20),
            0f
        )


        val xAxis = xAxis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(false)

        val axisLeft = axisLeft
        axisRight.setEnabled(false)
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawLabels(false)

        legend.setForm(Legend.LegendForm.LINE)
    }

    /**
     * Returns count entries with x equal to the index and y drawn uniformly from [-5, range - 5);
     * for example, range 10 gives values between -5 and 5. A count of zero or less gives an empty
     * list.
     */
    fun setData(count: Int, range: Float): ArrayList<Entry> {
        val points = ArrayList<Entry>()
        for (i in 0 until count) {
            var value = (Math.random() * range).toFloat() - 5
            points.add(Entry(i.toFloat(), value))
        }
        return points
    }

    @Suppress("unused")
    fun setSymbolData(values: ArrayList<Entry>) {

        val set1: LineDataSet
        set1 = LineDataSet(values, "")
        val gradient = LinearGradientUtil(
            ResUtils.getColor(com.solvator.basiclib.R.color.color_5E371F),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_FF5418),
        )
        // One colour per entry: entry i gets the gradient colour at position i / size, rounded to
        // two decimals. With 3 entries the positions are 0, 0.33 and 0.67, so position 1 is never
        // used.
        val colors = IntArray(values.size)
        for (i in colors.indices) {
            colors[i] = gradient.getColor(
                DoubleUtil.format2Decimal((1f / (values.size) * i).toDouble()).toDouble().toFloat()
            )
        }
        set1.setColors(*colors)
        set1.setDrawIcons(false)
        set1.setDrawCircles(false)
        set1.lineWidth = 1f
        set1.setDrawCircleHole(false)
        set1.setDrawValues(false)

        set1.setDrawFilled(true)
        // The lower edge of the fill is the left axis minimum, so the shaded area reaches the
        // bottom of the axis range.
        set1.fillFormatter = IFillFormatter { dataSet, dataProvider -> axisLeft.getAxisMinimum() }

        // A gradient drawable is used when Utils.getSDKInt() is at least 18. Otherwise the fill falls back
        // to the flat colour color_833000.
        if (Utils.getSDKInt() >= 18) {
            set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_linear_char)
        } else {
            set1.fillColor = ResUtils.getColor(R.color.color_833000)
        }
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the data sets

        // create a data object with the data sets
        val data = LineData(dataSets)
        // Replacing the chart data and invalidating makes each call redraw with only this one set.
        this.data = data
        invalidate()
    }
}
