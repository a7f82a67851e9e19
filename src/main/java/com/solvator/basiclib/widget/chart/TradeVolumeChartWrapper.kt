/*
 * Wraps a bar chart that shows trade volume per date, along with a total-lots label, a sort-type
 * label and a no-data message, all inflated from a data-binding layout. The constructor inflates
 * the layout first, then sets up the labels, styles the chart and hooks value selection. Callers
 * pass data to setData. It either switches to the empty state, or it builds the bar set, installs
 * a date formatter and a marker that look up the same date list and volume array by bar index, and
 * then fixes the Y range and the X label count. Each selection is forwarded to an optional
 * callback that the caller registers.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.databinding.FollowtradersChartTradeVolumeBinding
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale

class TradeVolumeChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init before any other setup runs; every method reaches the chart and the text
     * views through it.
     */
    lateinit var mBinding: FollowtradersChartTradeVolumeBinding
    private var barData: BarData? = null
    private var lineDataSet: LineDataSet? = null
    private var barDataSet: BarDataSet? = null
    /**
     * When it is non-null and holds at least one data set, setData takes its first set as
     * lineDataSet.
     */
    private var profitLineData: LineData? = null
    private var checkBoxes: List<CheckBox>? = null
    private var mContext: Context? = null
    private var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    /**
     * The order matters: the binding must be inflated before initView, initChart and initListener
     * read views through it.
     */
    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_trade_volume, this, true)
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Styles the chart once: no scaling or pinch zoom, no legend or description, a custom left Y
     * renderer, an X axis at the bottom without grid lines, a left axis with a light grid and zero
     * line, and the right axis hidden.
     */
    private fun initChart() {

        val chart = mBinding.chart
        chart.description?.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.setDrawBarShadow(false)
        chart.isHighlightFullBarEnabled = false
        chart.legend?.isEnabled = false

        chart.isScaleEnabled = false
        chart.setPinchZoom(false)

        // 设置超出坐标线
        chart.setOverflowCoordinateLine(true)
        // Swaps in FMYAxisLeftRenderer, built from the chart's own viewport handler, left axis and
        // left transformer.
        chart.setRendererLeftYAxis(FMYAxisLeftRenderer(chart.viewPortHandler, chart.axisLeft, chart.getTransformer(YAxis.AxisDependency.LEFT)))
        // X轴设置显示位置在底部
        val xAxis = mBinding.chart.xAxis
        // Turns 10sp into pixels and then into dp, since setTextSize takes a dp value.
        xAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))) //设置字体
        xAxis?.setDrawGridLines(false)
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        // Bars sit at integer x from 0 to n-1, so the range starts at -0.5 and gets 0.5 extra past
        // the maximum; for example, 3 bars span -0.5 to 2.5, with half a slot of padding on each
        // side.
        xAxis?.axisMinimum = -0.5f
        xAxis?.setSpaceMax(0.5f)
        xAxis?.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
        xAxis?.setAxisLineWidth(1f)
        xAxis?.setDrawAxisLine(false)
        xAxis?.textColor = ResUtils.getColor(R.color.color_bcbcbc)
        xAxis?.setDrawLastLabelInside(true)
        xAxis?.setDrawFirstLabelInside(true)

        //设置左侧Y轴
        val leftAxis = mBinding.chart.axisLeft
        leftAxis?.setDrawGridLines(true)
        leftAxis?.setLabelCount(5)
        leftAxis?.setDrawAxisLine(false)
        leftAxis?.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
        leftAxis?.textColor = ResUtils.getColor(R.color.color_bcbcbc)
        leftAxis?.setGridLineWidth(1f)
        leftAxis?.setDrawZeroLine(true)
        leftAxis?.setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7))
        leftAxis?.setZeroLineWidth(1f)
        leftAxis?.setXOffset(11f)
        // With no extra space at top or bottom, the axis bounds come exactly from setMaxMin.
        leftAxis?.setSpaceTop(0f)
        leftAxis?.setSpaceBottom(0f)
        leftAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        val rightAxis = mBinding.chart.axisRight
        rightAxis?.isEnabled = false
    }

    /**
     * Passes this wrapper, not the entry, to the registered callback on each selection;
     * deselection is ignored.
     */
    private fun initListener() {
        mBinding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeVolumeChartWrapper)
            }

            override fun onNothingSelected() {}
        })
    }

    private fun initView(context: Context?) {
        mContext = context

        checkBoxes = ArrayList()

        // Shows 0.0 until a caller sets the real total.
        setTotalLots("0.0")

        // The sort type is stored as a string under this preference key, parsed to an int and
        // mapped to display text by SignalFilterTools.
        mBinding.tvTypeOfTradeVolume.text =
                SignalFilterTools.getHistoryOfType(SettingSharePrefernce.getSortBy(context,
                        "key_of_history_order_trade_volume").parseToInt())
    }


    /**
     * Caps the forced X label count: 10 dates with a maximum of 3 give 3 labels, and 2 dates give
     * 2. Forcing spreads the labels evenly over the axis range rather than placing them on each
     * bar.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {

        val xAxis = mBinding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * 单独设置MarkView对应的内容
     */
    internal fun parseMarkerContent(dateList: List<Long>, index: Int, totalListReal: SparseArray<Double>): SpannableStringBuilder {
        // Builds the marker text: a first line with the date at index in dd MMM yyyy (US locale),
        // then the volume caption followed by a bold, comma-grouped value with the Flots suffix.
        // The caller must keep index inside dateList.
        val utils = SpanUtils()
        utils.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
        val highIndex = index
        // size() counts entries, while the lookup below is by key, so the check matches only when
        // the keys run 0 to n-1 like the bar indices.
        if (totalListReal.size() > highIndex) {
            val value = totalListReal[highIndex]
            utils.append(ResUtils.getString2(R.string.trade_volume))
            utils.append("  " + DoubleUtil.format2DecimalAndSetComma(value) + " Flots").setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return utils.create()
    }

    /**
     * 获取柱状图的滴点
     */
    private fun setBarData(yVals1: List<BarEntry>): BarData {
        // Each entry gets the same orange bar color and a transparent highlight color, so both
        // lists match the entry count.
        val colors = ArrayList<Int>()
        val colorsHighlight = ArrayList<Int>()
        val set1: BarDataSet
        set1 = BarDataSet(yVals1, null)
        for (i in yVals1) {
            // 颜色
            colors.add(ResUtils.getColor(R.color.color_FF7241))
            colorsHighlight.add(ResUtils.getColor(R.color.transparent))
        }

        set1.colors = colors
        set1.valueTextColor = Color.rgb(60, 220, 78)
        set1.valueTextSize = 10f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true
        set1.setHighLightColors(colorsHighlight) //柱状图高亮的颜色
        set1.setHighLightColor(ResUtils.getColor(R.color.color_cccccc)) // 柱状图长亮状态文字颜色

        // Dashes for the highlight line are 10 long with gaps of 6.
        set1.enableDashedLine(10f, 6f, 0f) // 这里是十字预览线

        // 是否显示高亮线
        set1.setHighlightLineEnabled(true)
        set1.setHighlightLineWidth(1f) //点击出现的线的粗细

        // Bar width is in X units, with one unit per bar: 1 or 2 entries get 0.1, 3 to 6 get 0.3,
        // and 7 or more get 0.41.
        val barData = BarData(set1)

        //数据越少柱状图越大
        if (yVals1.size <= 2) {
            barData.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            barData.barWidth = 0.3f
        } else {
            barData.barWidth  = 0.41f
        }

        return barData
    }


    /**
     * Reads the current chart data's Y max and min, using 0 when there is no data, and lets
     * YAxisUtil derive the axis maximum and label count. The minimum is always pinned at 0.
     */
    private fun setMaxMin() {
        val chartData = mBinding.chart.data

        val yAxis = mBinding.chart.axisLeft
        val ret = YAxisUtil.setYMaxMin(chartData?.yMax?.toDouble() ?: 0.0, chartData?.yMin?.toDouble() ?: 0.0)

        yAxis?.axisMaximum = ret.first
        yAxis?.axisMinimum = 0f
        yAxis?.setLabelCount(ret.third, true)
    }

    /**
     * 当无数据时候展示
     */
    private fun setNoDataState() {
        // An empty data set on a fixed 0 to 100 axis with labels hidden draws a bare grid behind
        // the no-data message; setData turns the labels back on.
        val barData = BarData()

        mBinding.chart.axisLeft?.setDrawLabels(false)
        mBinding.chart.xAxis?.setDrawLabels(false)
        mBinding.chart.axisLeft?.axisMaximum = 100f
        mBinding.chart.axisLeft?.axisMinimum = 0f
        mBinding.chart.data = barData

        mBinding.chart.invalidate()
        mBinding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Each entry's x in subscriberList is used as an index into dateList and as a key into
     * totalListReal, so all three must line up.
     */
    fun setData(dateList: List<Long>, totalListReal: SparseArray<Double>, subscriberList: List<BarEntry>) {
        // 清除上一次选中的数据
        mBinding.chart.highlightValue(null)

        // 处理无数据的场景
        if (subscriberList.isEmpty()) {
            // Returning early leaves the formatters and marker from any earlier call in place.
            setNoDataState()
            return
        }
        for (entry in subscriberList) {
        }

        // 重新打开
        mBinding.chart.axisLeft?.setDrawLabels(true)
        mBinding.chart.xAxis?.setDrawLabels(true)
        mBinding.tvNoData.visibility = View.GONE
        // barData and barDataSet are rebuilt on every non-empty call.
        barData = setBarData(subscriberList)
        val combinedData = CombinedData()

        combinedData.setData(barData)
        if (profitLineData != null) {
            if (profitLineData?.dataSets != null && profitLineData?.dataSets?.size!! > 0) {
                lineDataSet = profitLineData?.dataSets!![0] as LineDataSet
            }
        }
        if (barData != null) {
            if (barData?.dataSets != null && barData?.dataSets?.size!! > 0) {
                barDataSet = barData?.dataSets!![0] as BarDataSet
            }
        }

        // 设置信息
        mBinding.chart.xAxis?.setValueFormatter { value, _ ->
            var index: Int = abs(value.roundToInt())
            // Rounds x to the nearest integer and takes its absolute value, so 1.4 becomes 1; an
            // index past the end falls back to the last date. An empty date list yields an empty
            // label.
            if (index >= 0 && dateList.isNotEmpty()) {

                var dateL: Long = 0
                if (dateList.size > index) {
                    dateL = dateList[index]

                } else {
                    dateL = dateList[dateList.size - 1]
                }
                val originDate = TimeUtils.formatDateWithLocale(dateL, "dd MMM yyyy", Locale.ENGLISH)

                // Gets the current year from the device clock; when the formatted date contains
                // it, the year is removed, leaving the day and month.
                var nowDate = TimeUtils.formatDate(com.blankj.utilcode.util.TimeUtils.getNowMills(), "yyyy")

                if (originDate.contains(nowDate)) {
                    originDate.replace(nowDate, "")
                } else {
                    originDate
                }
            } else {
                ""
            }

        }

        // The marker needs chartView to measure the chart's bounds when it positions itself.
        val markerView = com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView(context)
        markerView.chartView = mBinding.chart // For bounds control

        markerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mBinding.chart.marker = markerView

        markerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): CharSequence {
                // Uses the same rounding and clamping as the X labels, so the marker text matches
                // the date of the highlighted bar.
                val indexReal: Int = abs(e?.x?.roundToInt() ?: 0)

                if (dateList.isEmpty() || indexReal < 0) {
                    return ""
                }

                var highIndex = indexReal

                if (indexReal >= dateList.size) {
                    highIndex = dateList.size - 1
                }
                return parseMarkerContent(dateList, highIndex, totalListReal)
            }
        })

        mBinding.chart.xAxis?.setDrawLabels(true)
        // 左侧y轴
        mBinding.chart.axisLeft?.setValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }


        // Only the bar data is set on the chart.
        mBinding.chart.setData(barData)

        // Has to run after setData, because it reads the chart's data.
        setMaxMin()
        // Shows at most 3 X labels, whatever the number of dates.
        invalidateWithLabelCounts(dateList.size, 3)

        // Redraws on the next animation frame.
        mBinding.chart.postInvalidateOnAnimation()
    }

    fun setDismissMarkView() {
        // Clearing the highlight also hides the marker.
        mBinding.chart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    fun setTotalLots(value: String) {
        // The 17 and 12 arguments are passed to StringUtils with the raw value string.
        mBinding.tvTotalLots.text = StringUtils.getChangeAccountNetValueTextStyle(value, 17, 12, context, false, false).toString()
    }

}
