/*
 * Shows per-date income as a bar chart inside a ConstraintLayout, with a total-profit header and a
 * label for the saved history filter. The init block inflates the layout, then runs initView,
 * initChart and initListener in that order. Callers then push data through setData, which builds
 * sign-colored bars, a date formatter for the x axis, a marker with date and income, and a
 * tap-highlight gate, and then sizes the y axis. dateList, totalListReal and the bar entries are
 * all read by the bar's rounded x value, so they are expected to share positions from 0. Taps on a
 * value are forwarded to the ChartValueSelectedImpl set through setOnChartValueSelectedListener.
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
import com.solvator.basiclib.databinding.FollowtradersChartIncomeBinding
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils.formatDate
import com.solvator.basiclib.expand.utils.TimeUtils.formatDateWithLocale
import com.solvator.basiclib.expand.view.getExchangeColor
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.chart.markerView.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.popupwindow.signalpop.SignalFilterTools
import com.github.mikephil.charting.components.AxisBase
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class IncomeChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned at the start of init, before any other setup step reads it; reading it earlier
     * would throw because it is lateinit.
     */
    lateinit var mBinding: FollowtradersChartIncomeBinding
    private var mContext: Context? = null

    private var profitLineData: LineData? = null
    private var lineDataSet: LineDataSet? = null
    /**
     * Holds the bar data built by the latest setData call; barDataSet below caches its first data
     * set.
     */
    private var barData: BarData? = null
    private var barDataSet: BarDataSet? = null

    private var mChartValueSelectedImpl: ChartValueSelectedImpl? = null // 选中的Value回调
    private var checkBoxes: List<CheckBox>? = null // 选项checkBox列表

    init {
        // attachToRoot is true, so the inflated views become children of this wrapper and no
        // addView is needed.
        val binding = DataBindingUtil.inflate<FollowtradersChartIncomeBinding>(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_income,
            this,
            true,
        )
        mBinding = binding
        initView(context)

        initChart()
        initListener()
    }

    /**
     * Applies only the fixed styling; data-dependent axis bounds, label counts and formatters are
     * set later by setData and setMaxMin.
     */
    private fun initChart() {

        mBinding.barChart.description?.isEnabled = false

        // set an alternative background color
        mBinding.barChart.setBackgroundColor(Color.WHITE)
        mBinding.barChart.setDrawGridBackground(false)
        mBinding.barChart.setDrawBarShadow(false)
        mBinding.barChart.isHighlightFullBarEnabled = false
        val l = mBinding.barChart.legend
        l?.isEnabled = false
        mBinding.barChart.setScaleEnabled(false)     /////禁止图表缩放
        mBinding.barChart.setPinchZoom(false) //如果队X和Y轴的缩放不一样，该标记设置为false，如果要一起缩放设置为ture
        mBinding.barChart.setOverflowCoordinateLine(true)
        // Replaces the chart's default left-axis renderer with FMYAxisLeftRenderer, built from the
        // chart's own view port, axis and left transformer.
        mBinding.barChart.setRendererLeftYAxis(
            FMYAxisLeftRenderer(mBinding.barChart.viewPortHandler,
                mBinding.barChart.axisLeft,
                mBinding.barChart.getTransformer(YAxis.AxisDependency.LEFT))
        )
        val xAxis = mBinding.barChart.xAxis

        xAxis?.apply {
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            setPosition(XAxis.XAxisPosition.BOTTOM) //设置x轴的显示位置
            // Bars sit on integer x values, so a minimum of -0.5 plus spaceMax 0.5 leaves half a
            // unit beyond the first and last bar so neither is clipped.
            setAxisMinimum(-0.5f)
            setSpaceMax(0.5f)
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_bcbcbc)
            setDrawLastLabelInside(true)
            setDrawFirstLabelInside(true)
        }

        val leftAxis = mBinding.barChart.axisLeft
        leftAxis?.apply {
            setDrawGridLines(true)
            // Placeholder count; setMaxMin overwrites it with a forced count once data arrives.
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_bcbcbc)
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setZeroLineWidth(1f)
            setXOffset(11f)
            // Zero top and bottom space makes the axis end exactly at the max and min that
            // setMaxMin computes.
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            // Runs inside the left-axis apply block, so the right axis is only disabled when the
            // left axis is non-null.
            val rightAxis = mBinding.barChart.axisRight
            rightAxis?.isEnabled = false
        }
    }


    private fun initListener() {
        // The callback receives the wrapper itself rather than the entry; clearing a selection is
        // ignored.
        mBinding.barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@IncomeChartWrapper)
            }

            override fun onNothingSelected() {

            }
        })
    }


    private fun initView(context: Context) {
        this.mContext = context
        checkBoxes = ArrayList()
        // Seeds the header with "0.0" and zero, which takes the positive color until real totals
        // arrive.
        setTotalProfitView("0.0", 0.0)
        // The stored sort setting is parsed as an Int (a non-numeric value throws
        // NumberFormatException) and mapped to the label text by SignalFilterTools.
        mBinding.percentText.text =
            SignalFilterTools.getHistoryOfType(Integer.parseInt(
                SettingSharePrefernce.getSortBy(context,
                    SettingSharePrefernce.KEY_OF_HISTORY_ORDER_PROFIT)))
    }


    /**
     * Forces an exact x label count capped at maxLabelCount: for example, 10 dates with a cap of 3
     * give 3 labels, and 2 dates give 2.
     */
    private fun invalidateWithLabelCounts(list: Int, maxLabelCount: Int) {
        val xAxis = mBinding.barChart.xAxis
        if (list > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(list, true)
        }
    }

    /**
     * 点击柱状图时的marker
     */
    internal fun parseMarkerContent(date: List<Long>, index: Int, totalListReal: SparseArray<Double>):
            SpannableStringBuilder {
        // The first line is the date as day, short English month and year; the income line is
        // added only when totalListReal holds more items than index.
        val spanUtils = SpanUtils()
        spanUtils.appendLine(DateTime(date[index]).toString("dd MMM yyyy",
            Locale.US))
        if (totalListReal.size() > index) {
            // SparseArray lookup is by key, while the guard above compares against the item count,
            // so keys are expected to run 0..n-1.
            val income = totalListReal[index]
            spanUtils.append(ResUtils.getString2(R.string.shouyi))
            // The income uses two decimals with thousands separators plus " USD", bold, and
            // colored by its sign through getExchangeColor.
            spanUtils.append("  " + DoubleUtil.format2DecimalAndSetComma(income) + " USD").setBold().setForegroundColor(
                getExchangeColor(income))
        }
        return spanUtils.create()
    }


    /**
     * Builds one color per entry, in entry order: y of 0 or more gets the positive color and
     * negative y gets the negative color. Highlight fill colors are transparent, so a tapped bar
     * keeps its color while a dashed gray highlight line marks it.
     */
    private fun setBarData(yVals1: List<BarEntry>): BarData {
        val barColors: MutableList<Int> = ArrayList()
        val barTransparent: MutableList<Int> = ArrayList()
        val set1: BarDataSet

        set1 = BarDataSet(yVals1, null)
        yVals1.forEach {
            if (it.y >= 0) {
                barColors.add(ResUtils.getColor(R.color.color_1fbb95))
                barTransparent.add(ResUtils.getColor(R.color.transparent))
            } else {
                barColors.add(ResUtils.getColor(R.color.color_EB4E5C))
                barTransparent.add(ResUtils.getColor(R.color.transparent))
            }
        }

        set1.colors = barColors// 设置显示的柱状图颜色
        set1.setValueTextColor(Color.rgb(60, 220, 78)) // 设置柱状值文字颜色
        set1.valueTextSize = 10f // 设置柱状值文字大小
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setDrawValues(false) // 是否显示值
        set1.isHighlightEnabled = true //是否点击可以高亮
        set1.setHighLightColors(barTransparent)
        set1.setHighLightColor(ResUtils.getColor(R.color.color_cccccc))
        set1.enableDashedLine(10f, 6f, 0f)
        set1.setHighlightLineEnabled(true)
        set1.setHighlightLineWidth(1f)

        val data = BarData(set1)
        // Bar width depends on bar count: 1–2 bars use 0.1, 3–6 bars use 0.3, and 7 or more use
        // 0.41 of an x unit, so a few bars do not look oversized.
        if (yVals1.size <= 2) {
            data.setBarWidth(0.1f)
        } else if (yVals1.size < 7) {
            data.setBarWidth(0.3f)
        } else {
            data.setBarWidth(0.41f) //设置每个柱的宽度
        }
        return data
    }

    /**
     * Shows an empty chart with hidden labels and a fixed 0..100 axis so the grid still draws, and
     * reveals valueText. setData undoes the labels and visibility on the next non-empty call.
     */
    private fun setNoDataState() {
        val data = BarData()
        mBinding.barChart.xAxis?.setDrawLabels(false)

        mBinding.barChart.axisLeft?.setDrawLabels(false)
        mBinding.barChart.axisLeft?.setAxisMaximum(100f)
        mBinding.barChart.axisLeft?.setAxisMinimum(0f)
        mBinding.barChart.setData(data)
        mBinding.barChart.invalidate()
        mBinding.valueText.visibility = View.VISIBLE
    }


    /**
     * Reads the data already set on the chart, so it must run after the chart's data is assigned.
     * YAxisUtil returns a triple of max, min and label count, and the count is applied as forced.
     * With no data, both bounds start at 0.0.
     */
    private fun setMaxMin() {
        val data: BarData? = mBinding.barChart.data
        // bar
        val yMaxFriendChart: Double = if (data != null) data.yMax.toDouble() else 0.0
        val yMinFriendChart: Double = if (data != null) data.yMin.toDouble() else 0.0
        val yMaxMinLabelCount = YAxisUtil.setYMaxMin(yMaxFriendChart, yMinFriendChart)
        mBinding.barChart.axisLeft?.setAxisMaximum(yMaxMinLabelCount.first)
        mBinding.barChart.axisLeft?.setAxisMinimum(yMaxMinLabelCount.second)
        mBinding.barChart.axisLeft?.setLabelCount(yMaxMinLabelCount.third, true)
    }


    /**
     * Main entry point. Clears the old highlight, handles the empty case, then installs bars,
     * formatters, the marker and the highlight gate, and finally sizes the axes.
     */
    fun setData(
        dateList: List<Long>, totalListReal: SparseArray<Double>, subscriberList: List<BarEntry>,
    ) {
        // Clears any previous highlight so a marker left from older data does not stay on screen.
        mBinding.barChart.highlightValue(null)
        // The chart switches to the no-data state only when both lists are empty.
        if (subscriberList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        } else {
            mBinding.barChart.axisLeft?.setDrawLabels(true)
            mBinding.barChart.xAxis?.setDrawLabels(true)
        }

        mBinding.valueText.visibility = View.GONE
        // The chart itself receives barData below; this CombinedData is read only by the highlight
        // gate through data.barData.
        val data = CombinedData()

        barData = setBarData(subscriberList)
        data.setData(barData)
        if (profitLineData != null) {
            if (profitLineData!!.dataSets != null) {
                if (profitLineData!!.dataSets.size > 0) {
                    lineDataSet = profitLineData!!.dataSets[0] as LineDataSet
                }
            }
        }
        // Caches the first bar data set of the freshly built data.
        if (barData != null) {
            if (barData!!.dataSets != null) {
                if (barData!!.dataSets.size > 0) {
                    barDataSet = barData!!.dataSets[0] as BarDataSet
                }
            }
        }

        // 设置x轴的具体值，可以自定义
        mBinding.barChart.xAxis?.valueFormatter =
            IAxisValueFormatter { value: Float, axis: AxisBase? ->
                val i = value.roundToInt().absoluteValue
                // The value is rounded and made non-negative, then clamped to the last date. For
                // example, 4.2 with three dates reads dateList[2]. Labels in the current year have
                // the year text removed.
                if (i >= 0 && dateList.isNotEmpty()) {
                    val str = if (dateList.size > i) {
                        dateList[i]
                    } else {
                        dateList[dateList.size - 1]
                    }.formatDateWithLocale("dd MMM yyyy", Locale.ENGLISH)

                    // Takes the current year from the system clock as a four-digit string, which
                    // is then matched against the label.
                    val currentYear = com.blankj.utilcode.util.TimeUtils.getNowMills().formatDate("yyyy")
                    if (str.contains(currentYear)){
                        str.replace(currentYear, "")
                    }else{
                        str
                    }
                } else
                    ""
            }

        // A new marker is created on every setData call, replacing the previous one on the chart.
        val markerView = UserShowVerticalMarkerView(context)
        markerView.setChartView(mBinding.barChart)
        markerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mBinding.barChart.marker = markerView

        markerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                val x = e?.x
                // A null entry falls back to index 0; the index is clamped to the last date in the
                // same way as the axis formatter.
                val i = (x?.roundToInt() ?: 0).absoluteValue
                if (dateList.isNotEmpty() && i >= 0) {
                    val index = if (i >= dateList.size) dateList.size - 1 else i

                    return parseMarkerContent(dateList, index, totalListReal)
                } else {
                    return ""
                }
            }
        })
        // 未勾选时，值为0的柱不可高亮
        (mBinding.barChart.onTouchListener as BarLineChartNewTouchListener).setShowHighLightListener { i ->
            return@setShowHighLightListener data.barData.let {
                // When incomeCheckBox is unchecked, a tap is refused if any data set has y exactly
                // 0 at that index; when it is checked, every bar can be highlighted. The cast
                // above requires the chart's touch listener to be a BarLineChartNewTouchListener.
                if (!mBinding.incomeCheckBox.isChecked) {
                    for (bar in it.dataSets) {
                        if (bar.getEntryForIndex(i).y == 0f) {
                            return@setShowHighLightListener false
                        }
                    }
                }
                return@setShowHighLightListener true
            }
        }
        if (mBinding.barChart.xAxis != null) {
            mBinding.barChart.xAxis?.setDrawLabels(true)
        }
        if (mBinding.barChart.axisLeft != null) {
            // Y labels go through YAxisUtil's thousands formatting after converting the float to a
            // double.
            mBinding.barChart.axisLeft?.valueFormatter =
                IAxisValueFormatter { value: Float, _: AxisBase? ->
                    YAxisUtil.formatThousandWithValue(value.floatToDouble())
                }
        }

        // Must be set before setMaxMin, which reads the bounds from the chart's current data.
        mBinding.barChart.data = barData
        setMaxMin()
        //设置X轴的刻度数量，第二参数为true，将会画出明确数量，但是可能值不会均匀
        invalidateWithLabelCounts(dateList.size, 3)

        // Schedules the redraw for the next animation frame instead of drawing synchronously.
        mBinding.barChart.postInvalidateOnAnimation()
    }

    /**
     * Clearing the highlight hides the marker view.
     */
    fun setDismissMarkView() {
        mBinding.barChart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }


    /**
     * The color follows totalProfits (zero counts as positive), while the text comes from value,
     * so callers must keep the two consistent. The text is styled with sizes 17 and 12 by
     * StringUtils.
     */
    fun setTotalProfitView(
        value: String,
        totalProfits: Double,
    ) {
        mBinding.labelText.setTextColor(if (totalProfits >= 0) ResUtils.getColor(R.color.color_1fbb95) else ResUtils
            .getColor(
                R.color.color_EB4E5C))
        mBinding.labelText.text =
            StringUtils.getChangeAccountNetValueTextStyle(value, 17, 12, context, false, false)

    }

}
