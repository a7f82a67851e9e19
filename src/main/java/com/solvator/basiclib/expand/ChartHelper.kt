/*
 * Extension helpers for MPAndroidChart charts. Label formatters turn an index into an English date
 * string taken from a list of epoch-millisecond timestamps. Two builders turn entry lists into
 * styled BarData and LineData. Two axis routines size the left Y axis with one shared algorithm:
 * round the extremes to integers, snap the minimum to a step chosen by the range, pick an interval
 * aiming at five ticks, then step past the maximum to fix the axis top and the label count.
 * configureLeftAxisFromData reads the chart's current data, so that data must be set before
 * calling it.
 */
package com.solvator.basiclib.expand

import android.content.Context
import android.graphics.Color

import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import org.joda.time.DateTime

import java.util.ArrayList
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * 展示折原日期的格式 eg 23 May
 */
fun BarLineChartBase<*>.formatDayLabel(index: Int, dateList: List<Long>): String {

    // Any failure, such as an index outside dateList, is caught and logged and yields an empty
    // label instead of throwing. DateTime reads the value as epoch millis in the default time
    // zone.
    return try {
        DateTime(dateList[index]).toString("dd MMM", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

}

/**
 * 展示折原日期的格式 eg May
 */
fun BarLineChartBase<*>.formatMonthLabel(index: Int, dateList: List<Long>): String {
    return try {
        DateTime(dateList[index]).toString("MMM", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 展示折原日期的格式 eg May 2020
 */
fun BarLineChartBase<*>.formatMonthYearLabel(index: Int, dateList: List<Long>): String {
    return try {
        DateTime(dateList[index]).toString("MMM yyyy", Locale.US)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 生成柱状图
 */
fun Context.createBarData(currentDayList: List<BarEntry>): BarData {
    // Colors are added one per entry in entry order, so bar i takes color i. Negative values get
    // color_f0737e, zero and positive values get color_2f4655, and every per-bar highlight color
    // is transparent.
    val currentDayColors = ArrayList<Int>()
    val currentDayHighLightColors = ArrayList<Int>()
    val secondSet = BarDataSet(currentDayList, "")
    currentDayList.forEach {
        if (it.y < 0) {
            currentDayColors.add(ResUtils.getColor(R.color.color_f0737e))
            currentDayHighLightColors.add(ResUtils.getColor(R.color.transparent))
        } else {
            currentDayColors.add(ResUtils.getColor(R.color.color_2f4655))
            currentDayHighLightColors.add(ResUtils.getColor(R.color.transparent))
        }

    }


    secondSet.colors = currentDayColors
    secondSet.valueTextColor = Color.rgb(60, 220, 78)
    secondSet.valueTextSize = 10f
    secondSet.axisDependency = YAxis.AxisDependency.LEFT
    secondSet.setDrawValues(false)
    secondSet.isHighlightEnabled = true
    secondSet.highLightColors = currentDayHighLightColors
    secondSet.highLightColor = ResUtils.getColor(R.color.color_7E8DA0)
    secondSet.isHighlightLineEnabled = false // 去除单击时柱状图顶部到X轴的虚线
    secondSet.highlightLineWidth = 2f


    val data = BarData(secondSet)
    // Bars get narrower as data gets sparser: 1 or 2 entries give 0.1, 3 to 6 give 0.3, and 7 or
    // more give 0.41. An empty list also takes the first branch.
    if (currentDayList.size <= 2) {
        data.barWidth = 0.1f
    } else if (currentDayList.size < 7) {
        data.barWidth = 0.3f
    } else {
        data.barWidth = 0.41f
    }
    return data
}

/**
 * 生成折线图
 */
fun Context.createLineData(
    titles: Array<String>, colors: IntArray,
    isHighlightEnabled: Boolean,
    vararg array: List<Entry?>
): LineData {
    val ll: MutableList<ILineDataSet> = ArrayList<ILineDataSet>()
    // Each title gets one dataset. colors needs at least titles.size values, or colors[i] throws.
    // If fewer entry lists than titles are passed, the extra titles get empty datasets.
    for (i in titles.indices) {
        val tempList = if (array.size > i) {
            array[i]
        } else {
            ArrayList<Entry>()
        }

        val line = LineDataSet(tempList, titles[i])
        line.axisDependency = YAxis.AxisDependency.LEFT

        line.setColors(colors[i])
        line.lineWidth = 2f

        // 设置点
        line.circleRadius = 3f
        line.fillAlpha = 65
        line.fillColor = colors[i]
        // 设置线条为曲线
        line.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        line.setDrawValues(false)
        line.autoLabelColor = true //折线值颜色是否和折线一样

        line.setDrawPosition(Highlight.DrawPosition.ALL)

        line.enableDashedHighlightLine(10f, 6f, 0f)
        // A single point has no segment to draw, so circles are turned on only for one-entry sets.
        if (tempList.size == 1) {
            line.setDrawCircles(true)
        } else {
            line.setDrawCircles(false)
        }
        line.setDrawCircleHole(false)

        line.isHighlightCircleEnabled = true // 折线图选中着色
        line.setCircleColors(colors[i])//设置折线点的颜色数组
        // This overrides the earlier 3f radius. Because the hole is re-enabled two lines down,
        // points end up at radius 4 with a white hole of radius 2.
        line.circleRadius = 4f
        line.circleHoleRadius = 2f//设置圆孔的半径，设置0则隐藏圆孔
        line.setDrawCircleHole(true)//是否绘制圆孔
        line.circleColorHole = Color.WHITE

        line.highLightColor = ResUtils.getColor(R.color.color_cccccc)
        // 拖动点击x轴时，x轴虚线的颜色
        line.setDrawHighlightIndicators(false)
        line.setDrawHorizontalHighlightIndicator(false) // 点击时是否显示指示线条
        // This runs after the blanket disable two lines up, so only the vertical indicator is
        // drawn on highlight.
        line.setDrawVerticalHighlightIndicator(true)
        line.highlightLineWidth = 1f

        line.isHighlightEnabled = isHighlightEnabled
        ll.add(line)
    }
    val data = LineData(ll)

    data.setValueTextSize(9f)
    return (data)
}

/**
 * 根据数据的最大值和最小值配置左侧Y轴刻度
 * from0是否从零开始
 */
fun BarLineChartBase<*>.configureLeftAxis(data: ChartData<*>, from0: Boolean? = false){
    // Example: yMin 3.2 and yMax 47.6 round to 3 and 48. The range of 45 exceeds 25, so the
    // minimum snaps to 0. The interval is ceil(48/4) = 12. Stepping 0, 12, 24, 36, 48, 60 gives an
    // axis from 0 to 60 with 6 labels.
    val min = data.yMin.toDouble()
    val max = data.yMax.toDouble()

    var axisMaximum = ceil(max)
    var axisMinimum = floor(min)
    // 当最大值和最小值相同时,最小值取最大值减1
    if (axisMaximum == axisMinimum){
        axisMinimum = axisMaximum-1
    }
    // from0 overrides the minimum after the equal-extremes widening. With all-negative data the
    // range then turns negative, which is why abs is applied below.
    if (from0 == true){
        axisMinimum = 0.0
    }
    val range = axisMaximum - axisMinimum //范围

    // The minimum snaps down to a multiple of a power of ten sized to the range: a range of 3000
    // with minimum 1234 gives 1000. Ranges of 25 or less keep the integer minimum.
    when {
        abs(range) > 25000 -> {
            axisMinimum = floor(axisMinimum / 10000) * 10000
        }
        abs(range) > 2500 -> {
            axisMinimum = floor(axisMinimum / 1000) * 1000
        }
        abs(range) > 250 -> {
            axisMinimum = floor(axisMinimum / 100) * 100
        }
        abs(range) > 25 -> {
            axisMinimum = floor(axisMinimum / 10) * 10
        }
        else -> {
        }
    }
    val ref = 5//刻度数量

    var interval = abs(ceil((axisMaximum - axisMinimum) / (ref - 1)))

    // A zero range, as with from0 and a maximum of 0, would give interval 0, and the stepping loop
    // would never advance. The floor of 1 prevents that.
    if (interval < 1) interval = 1.0

    // 余数过半时把间隔向上取整到整十、整百、整千或整万
    if (abs(interval % 10) >= 5.0 && axisMaximum > 10) {
        // Only the first matching branch applies, checked from tens upward. Interval 17 with a
        // maximum above 10 becomes 20. Interval 260 with a maximum above 100 passes the tens test
        // (remainder 0) and becomes 300.
        val ovr: Double = interval % 10
        interval = (interval + (10 - ovr))
    } else if (abs(interval % 100) >= 50.0 && axisMaximum > 100) {
        val ovr: Double = interval % 100
        interval = (interval + (100 - ovr))
    } else if (abs(interval % 1000) >= 500.0 && axisMaximum > 1000) {
        val ovr: Double = interval % 1000
        interval = (interval + (1000 - ovr))
    } else if (abs(interval % 10000) >= 5000.0 && axisMaximum > 10000) {
        val ovr: Double = interval % 10000
        interval = (interval + (10000 - ovr))
    }

    var i = 0
    var f: Float
    var entryCount = 0
    f = axisMinimum.toFloat()

    // The loop stops at the first tick above axisMaximum, so a tick landing exactly on the maximum
    // still adds one more step. If the start already exceeds axisMaximum, as with from0 and
    // all-negative data, no step runs and the axis collapses to its minimum with one label.
    while (f <= axisMaximum) {
        // 将 -0 归一为 0
        if (f == 0f) {
            f = 0f
        }
        f += interval.toFloat()
        entryCount = i + 1
        i++
    }

    // entryCount counts steps, so the label count is steps plus one: one label per tick from the
    // minimum to f.
    axisLeft?.setLabelCount(entryCount+1)
    axisLeft?.axisMaximum = f
    axisLeft?.axisMinimum = axisMinimum.toFloat()
}
/**
 * 配置Y轴刻度
 * from0是否从零开始
 *
 */
fun BarLineChartBase<*>.configureLeftAxisFromData(from0: Boolean? = false){
    // With no data both extremes default to 0.0, which ends as an axis from -1 to 1 with 3 labels.
    // min holds yMax and max holds yMin, so axisMaximum is still the ceiling of yMax.
    val data = this.data as BarLineScatterCandleBubbleData<*>?
    val min = data?.yMax?.toDouble() ?:0.0
    val max = data?.yMin?.toDouble() ?:0.0

    val axisMaximum = ceil(min)
    var axisMinimum = floor(max)
    // 当最大值和最小值相同时,最小值取最大值减1
    if (axisMaximum == axisMinimum){
        axisMinimum = axisMaximum-1
    }
    var axisMininumTemp = axisMinimum
    // Here from0 changes only this working copy. axisMinimum keeps the floored value and is not
    // read again, so from here on the steps match configureLeftAxis.
    if (from0 == true){
        axisMininumTemp = 0.0
    }
    val range = axisMaximum - axisMininumTemp //范围

    when {
        abs(range) > 25000 -> {
            axisMininumTemp = floor(axisMininumTemp / 10000) * 10000
        }
        abs(range) > 2500 -> {
            axisMininumTemp = floor(axisMininumTemp / 1000) * 1000
        }
        abs(range) > 250 -> {
            axisMininumTemp = floor(axisMininumTemp / 100) * 100
        }
        abs(range) > 25 -> {
            axisMininumTemp = floor(axisMininumTemp / 10) * 10
        }
        else -> {
        }
    }
    val ref = 5//刻度数量

    var interval = abs(ceil((axisMaximum - axisMininumTemp) / (ref - 1)))

    if (interval < 1) interval = 1.0

    // 余数过半时把间隔向上取整到整十、整百、整千或整万
    if (abs(interval % 10) >= 5.0 && axisMaximum > 10) {
        val ovr: Double = interval % 10
        interval = (interval + (10 - ovr))
    } else if (abs(interval % 100) >= 50.0 && axisMaximum > 100) {
        val ovr: Double = interval % 100
        interval = (interval + (100 - ovr))
    } else if (abs(interval % 1000) >= 500.0 && axisMaximum > 1000) {
        val ovr: Double = interval % 1000
        interval = (interval + (1000 - ovr))
    } else if (abs(interval % 10000) >= 5000.0 && axisMaximum > 10000) {
        val ovr: Double = interval % 10000
        interval = (interval + (10000 - ovr))
    }

    var i = 0
    var f: Float
    var entryCount = 0
    f = axisMininumTemp.toFloat()

    while (f <= axisMaximum) {
        // 将 -0 归一为 0
        if (f == 0f) {
            f = 0f
        }
        f += interval.toFloat()
        entryCount = i + 1
        i++
    }

    axisLeft?.setLabelCount(entryCount+1)
    axisLeft?.axisMaximum = f
    axisLeft?.axisMinimum = axisMininumTemp.toFloat()
}
