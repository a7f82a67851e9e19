/*
 * Shows a trader's and a follower's profit as two lines on one chart, with a tap marker that lists
 * the date, both amounts and a follow type. The init block inflates the data-bound layout and
 * styles the chart once. setData turns traderColor and followerColor into the line colors and
 * passes the model's lists to bindChartData. bindChartData either switches to the no-data state or
 * builds the lines, installs the axis and marker formatters, fixes the Y range and the X label
 * count, and then assigns the data. The marker treats each highlighted X value as a position in
 * the timestamp list and as a key into the value SparseArrays.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.FMLineChart
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The empty onCheckedChanged body means the check boxes in the layout do not toggle the lines
 * here.
 */
class TradeLineChartSubscribeWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the first data set, the trader line, from the most recent bindChartData call.
     */
    private var lineDataSet: LineDataSet? = null

    /**
     * Last chart data built by bindChartData. setMaxMin reads its Y extremes, so it must be
     * assigned before setMaxMin runs.
     */
    private var lineData: LineData? = null

    private var context: Context? = null

    /**
     * Receives this wrapper, not the entry, each time the user selects a point. It can be set
     * directly or through setOnChartValueSelectedListener.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    /**
     * Assigned first in init. Every other method dereferences it, so none of them may run before
     * inflation finishes.
     */
    private lateinit var binding: FollowtradersChartSubscribeLineBinding

    //交易员标识颜色
    var traderColor = ResUtils.getColor(R.color.color_ff7241)

    //跟随者标识颜色
    var followerColor = ResUtils.getColor(R.color.color_576780)

    //交易员标识
    var traderButton = ResUtils.getColor(R.color.color_ff7241)

    //跟随者标识
    var followerButton = ResUtils.getColor(R.color.color_576780)

    /**
     * Inflation attaches the layout to this view. initChart and initListener both read binding, so
     * they must follow it.
     */
    init {
        val inflate = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflate,
            R.layout.followtraders_chart_subscribe_line,
            this,
            true
        )
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Builds a multi-line span with the date, the trader value, the follower value and an optional
     * follow type, all for one X index. The guards compare the number of stored keys with the
     * index. If a key is missing at that index, the !! throws, and the catch then returns an empty
     * marker instead of partial text.
     */
    private fun buildMarkerText(
        dateList: List<Long>,
        index: Int,
        traderListReal: SparseArray<Double>,
        followerListReal: SparseArray<Double>,
        followTypeList: SparseArray<CharSequence>
    ): CharSequence {
        val resultBuilder = SpanUtils()
        try {
            // Formats the millisecond timestamp with US month names. An index outside dateList
            // throws here and also ends in the empty result.
            val markerDate = DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US)
            resultBuilder.appendLine(markerDate)
            if (traderListReal.size() > index) {
                appendValueSpan(
                    resultBuilder,
                    ResUtils.getString2(R.string.followtraders_traderProfits),
                    traderListReal.get(index)!!
                )
            }
            if (followerListReal.size() > index) {
                appendValueSpan(
                    resultBuilder,
                    ResUtils.getString2(R.string.followtraders_subscriber_revenuen_trader),
                    followerListReal.get(index)!!
                )
            }
            if (followTypeList.size() > index) {
                val followTypeText = followTypeList.get(index)
                // A null or blank follow type adds no line at all.
                if (followTypeText?.isNotBlank() == true) {
                    resultBuilder.appendLine()
                    resultBuilder.append(ResUtils.getString2(R.string.follow_type))
                        .append(": ")
                        .append(followTypeList.get(index) as CharSequence)
                        .setBold()
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return resultBuilder.create()
    }

    /**
     * Picks the color by sign: green for gains, red for losses, dark grey for zero. A loss such as
     * -1234.5 is formatted from its absolute value 1234.5, with a minus sign written in front of
     * it. The positive and negative texts start with a space, but the zero text does not.
     */
    private fun appendValueSpan(
        builder: SpanUtils,
        label: String,
        value: Double
    ) {
        // A line break is added only when the builder already holds text, so the first label never
        // starts on an empty line.
        if (builder.get().isNotBlank()) {
            builder.appendLine()
        }
        builder.append("$label: ")
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
        when {
            value > 0 -> builder
                .append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD")
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            value < 0 -> builder
                .append(" -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD")
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            else -> builder
                .append(DoubleUtil.format2DecimalAndSetComma(abs(value)) + " USD")
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
    }

    /**
     * Applies fixed styling only. Scaling and pinch zoom are off, X labels stay hidden until data
     * is bound, and only the left Y axis is drawn.
     */
    private fun initChart() {
        val mChart: FMLineChart = binding.chart
        mChart.description?.isEnabled = false
        mChart.setBackgroundColor(ResUtils.getColor(R.color.color_F5F6F7))
        mChart.setDrawGridBackground(false)
        mChart.legend?.isEnabled = false
        mChart.setScaleEnabled(false)
        mChart.setPinchZoom(false)
        mChart.offsetLeftAndRight(0)
        mChart.setOverflowCoordinateLine(true)
        mChart.setMinOffset(0f)
        //获取X轴
        val xAxis: XAxis? = mChart.xAxis
        xAxis?.setDrawLabels(false)
        xAxis?.setTextSize(10f)
        xAxis?.setDrawGridLines(false)
        //X轴设置显示位置在底部
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis?.setAxisLineColor(ResUtils.getColor(R.color.color_e6e6e6))
        xAxis?.setAxisLineWidth(1f)
        xAxis?.setDrawAxisLine(false)
        xAxis?.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
        xAxis?.setXOffset(0f)
        xAxis?.setDrawLastLabelInside(true)
        xAxis?.setDrawFirstLabelInside(true)

        //获取左侧Y轴及设置相关参数&右侧Y轴不绘制
        val leftAxis = mChart.axisLeft
        leftAxis?.setDrawGridLines(true)
        leftAxis?.labelCount = 5
        leftAxis?.setDrawAxisLine(false)
        leftAxis?.setGridColor(ResUtils.getColor(R.color.color_e6e6e6))
        leftAxis?.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
        leftAxis?.setGridLineWidth(1f)
        leftAxis?.setDrawZeroLine(true)
        leftAxis?.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
        leftAxis?.setZeroLineWidth(1f)
        leftAxis?.setSpaceTop(0f)
        leftAxis?.setSpaceBottom(0f)
        leftAxis?.setXOffset(11f)
        // Converts 10sp to pixels and then to dp, so the label scales with the font size setting.
        leftAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

        if (leftAxis != null) {
            //获取右侧Y轴并不绘制
            val rightAxis = mChart.axisRight
            rightAxis?.isEnabled = false
        }
    }

    /**
     * 选中数值时回调外部监听
     */
    private fun initListener() {
        // Only selections are forwarded. Clearing a selection does nothing.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubscribeWrapper)
            }

            override fun onNothingSelected() {
            }

        })
    }


    /**
     * 初始化view
     * @param context
     */
    private fun initView(context: Context) {
        this.context = context
    }

    /**
     * Rounds the axis value to the nearest index and takes its absolute value, so 2.6 becomes 3
     * and -0.4 becomes 0, before formatDayLabel maps that index to a date.
     */
    private fun formatXAxisLabel(dateList: List<Long>, value: Float, axis: AxisBase?): String {
        val index = abs(value.roundToInt())
        return binding.chart.formatDayLabel(index, dateList)
    }

    private fun formatYAxisLabel(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }

    /**
     * Used in the no-data state so the grid stays visible without numbers.
     */
    private fun blankAxisLabel(value: Float, axis: AxisBase?): String {
        return ""
    }


    /**
     * Caps the X label count at maxCount and forces even spacing. For example, 10 dates with a max
     * of 4 give 4 labels, while 2 dates give 2.
     */
    private fun invalidateWithLabelCounts(count: Int, maxCount: Int) {
        val xAxis = binding.chart.xAxis
        if (count > maxCount) {
            xAxis?.setLabelCount(maxCount, true)
        } else {
            xAxis?.setLabelCount(count, true)
        }
    }


    /**
     * 创建曲线数据
     */
    private fun createLineData(
        mLabels: Array<String>,
        mColors: IntArray,
        circleVisibleFlag: Boolean,
        vararg lineValues: List<Entry>
    ): LineData {
        val dataSets = java.util.ArrayList<ILineDataSet>()
        for (i in mLabels.indices) {
            val lineDataSet = LineDataSet(
                if (lineValues.size > i) lineValues[i] else ArrayList(),
                mLabels[i]
            )
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT
            lineDataSet.setColors(*intArrayOf(mColors[i]))
            lineDataSet.lineWidth = 2f
            lineDataSet.circleRadius = 3f
            lineDataSet.fillAlpha = 65
            lineDataSet.fillColor = mColors[i]
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawValues(false)
            lineDataSet.setAutoLabelColor(true)
            lineDataSet.setDrawPosition(Highlight.DrawPosition.ALL)           //浮框位置
            lineDataSet.enableDashedHighlightLine(10f, 6f, 0f)
            // A single point draws no line segment, so circles are switched on only for one-entry
            // series.
            if (lineValues[i].size == 1) {
                lineDataSet.setDrawCircles(true)
            } else {
                lineDataSet.setDrawCircles(false)
            }
            lineDataSet.setHighlightCircleEnabled(true)
            // This radius overrides the value of 3 set above.
            lineDataSet.circleRadius = 4f
            lineDataSet.circleHoleRadius = 2f
            lineDataSet.setDrawCircleHole(true)
            lineDataSet.setCircleColors(*intArrayOf(mColors[i]))
            lineDataSet.setCircleColorHole(Color.WHITE)
            lineDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.highlightLineWidth = 1f
            lineDataSet.isHighlightEnabled = true
            lineDataSet.isVisible = circleVisibleFlag
            dataSets.add(lineDataSet)
        }

        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        return data
    }

    /**
     * 设置最大最小值
     */
    private fun setMaxMin() {
        // Missing data counts as 0 for both ends. The returned triple supplies the axis maximum,
        // the axis minimum and the Y label count.
        val range = YAxisUtil.setYMaxMin(
            lineData?.yMax?.toDouble() ?: 0.0,
            lineData?.yMin?.toDouble() ?: 0.0
        )
        binding.chart.axisLeft?.axisMaximum = range.first
        binding.chart.axisLeft?.axisMinimum = range.second
        binding.chart.axisLeft?.setLabelCount(range.third, true)
    }

    fun clearHighlight() {
        binding.chart.highlightValue(null)
    }

    /**
     * 绑定图表数据
     */
    fun bindChartData(
        dateStrList: List<Long>,
        mColors: IntArray,
        traderList: List<Entry>,
        followerList: List<Entry>,
        traderListReal: SparseArray<Double>,
        followerListReal: SparseArray<Double>,
        followTypeList: SparseArray<CharSequence>,
    ) {
        clearHighlight()
        // The no-data view is chosen only when all three lists are empty. If any one of them has
        // items, the chart is drawn.
        if (followerList.isEmpty() && traderList.isEmpty() && dateStrList.isEmpty()) {
            setNoDataState()
            return
        }

        binding.tvNoData.visibility = View.GONE

        lineData = createLineData(
            arrayOf(ResUtils.getString2(R.string.trader), ResUtils.getString2(R.string.follower)),
            mColors, true, traderList, followerList
        )
        if (lineData?.dataSets != null && lineData!!.dataSets.size > 0) {
            lineDataSet = lineData!!.dataSets[0] as LineDataSet
        }

        /*
         * 使用X轴的值转文字
         */
        binding.chart.xAxis?.setValueFormatter { value, axis ->
            formatXAxisLabel(dateStrList, value, axis)
        }

        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(
                e: Entry?,
                highlight: Highlight?
            ): CharSequence {
                try {
                    var charTxt: CharSequence = ""
                    // A missing highlight maps to index 0. Indices past the last date are clamped,
                    // so x 7.6 with 5 dates rounds to 8 and then uses index 4.
                    val x = highlight?.x?.roundToInt() ?: 0
                    val index = abs(x)
                    if (dateStrList.isNotEmpty() && index >= 0) {
                        charTxt = buildMarkerText(
                            dateStrList,
                            if (index >= dateStrList.size) {
                                dateStrList.size - 1
                            } else index, traderListReal, followerListReal, followTypeList
                        )
                    }

                    return charTxt
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return ""
            }
        })
        // Turns labels back on, since initChart and setNoDataState hide them.
        binding.chart.xAxis?.setDrawLabels(true)
        // Restores the numeric formatter that setNoDataState replaces with a blank one.
        binding.chart.axisLeft?.setValueFormatter { value, axis ->
            formatYAxisLabel(value, axis)
        }
        // Range and label counts are set before the data is assigned, so the chart lays out with
        // them.
        setMaxMin()
        invalidateWithLabelCounts(dateStrList.size, 4)
        binding.chart.data = lineData
    }


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * A color of 0 keeps the current follower color. The new color only reaches the line on the
     * next setData call.
     */
    fun setFollowerInfo(nickName: CharSequence, color: Int, button: Drawable) {
        binding.cbFollower.text = nickName
        if (color != 0) {
            followerColor = color
        }
        binding.cbFollower.buttonDrawable = button
    }

    /**
     * Same rule as setFollowerInfo: a color of 0 leaves traderColor unchanged, and a new color
     * takes effect only at the next setData call.
     */
    fun setTraderInfo(nickName: CharSequence, color: Int, button: Drawable) {
        binding.cbTrader.text = nickName
        if (color != 0) {
            traderColor = color
        }
        binding.cbTrader.buttonDrawable = button

    }

    /**
     * The color order must match the trader-then-follower order that bindChartData uses for the
     * labels and series.
     */
    fun setData(data: ComSubscribeChartModel) {
        val colors = intArrayOf(traderColor, followerColor)
        bindChartData(
            data.timestamps,
            colors,
            data.traderEntries,
            data.followerEntries,
            data.traderValues,
            data.followerValues,
            data.strategyLabels
        )
    }

    /**
     * Has the same effect as clearHighlight.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }


    /**
     * 设置图表为无数据状态
     */
    fun setNoDataState() {
        clearHighlight()
        val data = LineData()
        binding.chart.getXAxis().setDrawLabels(false)
        binding.chart.axisLeft?.axisMaximum =  100F
        binding.chart.axisLeft?.axisMinimum =  0F
        binding.chart.axisLeft?.setValueFormatter { value, axis ->
            blankAxisLabel(value, axis)
        }

        binding.chart.data = data
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Passing null stops selection callbacks.
     */
    fun setOnChartValueSelectedListener(chartValueSelectedImpl: ChartValueSelectedImpl?) {
        mChartValueSelectedImpl = chartValueSelectedImpl

    }
}
