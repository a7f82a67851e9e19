/*
 * Draws an account's balance and equity lines, daily profit bars and deposit and withdrawal
 * markers on one combined chart, with four check boxes and a time-range picker above it. setData
 * builds the chart data in a fixed order: bars, then lines, then the y range, then the scatter
 * markers, whose height depends on that range. It then keeps references to the line and scatter
 * sets so onCheckedChanged can show or hide them later without rebuilding. The check boxes, the
 * touch listener's highlight gate and the marker text all read this shared state, and the chosen
 * time range is passed to an outside listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.pickerutils.utils.DensityUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartBalanceNewBinding
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * 净值、余额图表（新版）
 */

class TradeBalanceChartWrapperNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated with this view as parent and attached at once, so every bound view exists before
     * the init block runs.
     */
    private val binding: FollowtradersChartBalanceNewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_balance_new,
            this,
            true
        )

    /**
     * Filled once in initListener with five ranges. The type values are 7, 30, 90 and 180 days,
     * and -1 for the whole history; setDefaultTime matches on these values.
     */
    val timeList = mutableListOf<TimeSelectorBean>()

    /**
     * initChart must run before initListener, because the listener reads the chart's touch
     * listener and sets callbacks on the configured chart.
     */
    init {
        initChart()
        initListener()
    }

    /**
     * Sets the look of the chart once. It adds no data: each later setData or setNoDataState call
     * supplies the data, axis range and formatters.
     */
    private fun initChart() {
        with(binding.chart) {

            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)

            isHighlightFullBarEnabled = false

            // Bars are drawn first, so the lines sit on top of them and the deposit and withdrawal
            // triangles sit on top of both.
            drawOrder = arrayOf(
                CombinedChart.DrawOrder.BAR,
                CombinedChart.DrawOrder.LINE,
                CombinedChart.DrawOrder.SCATTER
            )

            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            minOffset = 0f
            //扩大最右边的坐标线
            setOverflowCoordinateLine(true)

            xAxis?.run {
                // The sp size is converted to pixels and then to dp, because the axis text size
                // setter of this chart library takes dp.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setDrawLastLabelInside(true)
                setXOffset(0f)
                // An axis minimum of -0.5 and a right space of 0.5 add half a slot on each side.
                // The first bar at x 0 and the last bar at x n-1 are then drawn in full instead of
                // being cut in half at the edges.
                setAxisMinimum(-0.5f)
                setSpaceMax(0.5f)
                setDrawFirstLabelInside(true)

            }

            axisLeft?.run {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setGridLineWidth(1f)
                // Zero top and bottom space leaves the range exactly as setMaxMin sets it. The
                // withdrawal and deposit triangles are pinned to that maximum and minimum.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                // The zero line marks the border between the green and red profit bars. setMaxMin
                // keeps 0 in range when there is profit data.
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            }

            axisRight?.run {
                isEnabled = false
            }
        }
    }

    /**
     * Wires the four series check boxes to onCheckedChanged, gates highlights and forwards
     * selections. It also builds the time-range list and the popup that changes the range.
     */
    private fun initListener() {
        binding.cbJinzhi.setOnCheckedChangeListener(this)
        binding.cbYe.setOnCheckedChangeListener(this)
        binding.cbRujin.setOnCheckedChangeListener(this)
        binding.cbChujin.setOnCheckedChangeListener(this)

        // only allow a highlight at an index where a checked series has an entry
        val listener = binding.chart.onTouchListener as BarLineChartNewTouchListener
        // The lambda gets the x index under the finger; a false result stops the highlight and its
        // marker there.
        listener.setShowHighLightListener { index ->
            this.hasEntryAt(index)
        }

        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only reports that a value was selected, passing this view. The entry and highlight
            // are not forwarded, so the receiver must read what it needs from this view.
            override fun onValueSelected(e: Entry, h: Highlight) {
                if (mChartValueSelectedImpl != null) {
                    mChartValueSelectedImpl?.onValueSelected(this@TradeBalanceChartWrapperNew)
                }
            }

            override fun onNothingSelected() {

            }
        })

        timeList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_7_day),
                false,
                7
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_30_day),
                false,
                30
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_90_day),
                false,
                90
            )
        )
        timeList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_180_day),
                false,
                180
            )
        )
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))

        // Each click builds a new popup over the same timeList, so item selection state kept in
        // the beans carries over between openings.
        binding.tvSelectorTime.setOnClickWithInterval {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeList)
                        .setTitle(ResUtils.getString2(R.string.time_chooser))
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // The outside listener is told first, then the label text is
                                // updated; with no listener set, only the label changes.
                                setOnCheckedChangeListener?.onCheckedChanged(item)
                                binding.tvSelectorTime.text = item.title


                            }
                        })
                )
                .show()
        }

    }

    /**
     * Forces the x-axis label count to the number of points, capped at maxLabelCount. For example,
     * 30 timestamps with a cap of 4 give 4 evenly spaced labels, and 3 timestamps give 3 labels.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis: XAxis? = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * If either line is checked, every index has a point, so any index may be highlighted.
     * Otherwise a scatter entry at exactly that x is needed. When both scatter boxes are checked,
     * only the withdrawal set is looked at. With nothing checked, or before setData has stored the
     * scatter sets, the result is false.
     */
    private fun hasEntryAt(index: Int): Boolean {
        if (binding.cbJinzhi.isChecked || binding.cbYe.isChecked) {
            return true
        }
        if (binding.cbChujin.isChecked) {
            return withdrawScatterSet?.values?.any { it.x == index.toFloat() } ?: false
        }
        if (binding.cbRujin.isChecked) {
            return depositScatterSet?.values?.any { it.x == index.toFloat() } ?: false
        }
        return false
    }

    /**
     * Builds the multi-line marker: a date line, an optional connected note, then five label/value
     * rows for one x index. The caller clamps the index to the timestamps size, and the value
     * lists are read at that same index.
     */
    private fun buildMarkerText(model: BalanceEquityModel, index: Int): CharSequence {
        val spanUtils = SpanUtils()
        // Each timestamp is read as a Number and passed to the Joda DateTime constructor, which
        // takes epoch milliseconds. The date uses English month names in any device locale.
        spanUtils.appendLine(
            DateTime((model.timestamps[index] as Number).toLong()).toString("dd MMM yyyy", Locale.US)
        )
        val markerConnectedEntry = model.connectedEntry
        // The connected note is shown only at the x index of the model's connected entry.
        if (markerConnectedEntry != null && markerConnectedEntry.x.toInt() == index) {
            spanUtils.append(ResUtils.getString2(R.string.followtraders_chart_connectd))
        }

        // A null value in any of these lists is shown as 0.0 instead of being skipped, so all five
        // rows always appear.
        appendColoredValue(
            spanUtils,
            ResUtils.getString2(R.string.jingzhi),
            model.equityValues[index] ?: 0.0,
            false
        )
        appendColoredValue(
            spanUtils,
            ResUtils.getString2(R.string.yue),
            model.balanceValues[index] ?: 0.0,
            false
        )
        appendColoredValue(
            spanUtils,
            ResUtils.getString2(R.string.shouyi),
            model.profitValues[index] ?: 0.0,
            true
        )
        appendColoredValue(
            spanUtils,
            ResUtils.getString2(R.string.deposit_money),
            model.depositValues[index] ?: 0.0,
            false
        )
        appendColoredValue(
            spanUtils,
            ResUtils.getString2(R.string.withdraw_money),
            model.withdrawValues[index] ?: 0.0,
            false
        )

        return spanUtils.create()
    }

    /**
     * Adds one "label: value USD" row. Only rows flagged as profit are colored green when above 0
     * or red when below 0; all other values use the dark text color.
     */
    private fun appendColoredValue(
        spanUtils: SpanUtils,
        label: String,
        value: Double,
        positiveProfit: Boolean
    ) {
        // Starts a new line only when something was already written. The first row then has no
        // blank line above it, whether or not a date line came before.
        if (spanUtils.get().isNotBlank()) {
            spanUtils.appendLine()
        }
        spanUtils.append("$label: ").setForegroundColor(ResUtils.getColor(R.color.color_9a9a9a))
        when {
            value > 0 -> {
                spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD")
                    .setBold()
                    .setForegroundColor(
                        if (positiveProfit) ResUtils.getColor(R.color.color_1fbb95)
                        else ResUtils.getColor(R.color.color_333333)
                    )
            }
            // A negative value is formatted from its absolute value with the minus sign written in
            // front. For -12.5 the helper formats 12.5, and the row reads " -" followed by that
            // text and "USD".
            value < 0 -> {
                spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD")
                    .setBold()
                    .setForegroundColor(
                        if (positiveProfit) ResUtils.getColor(R.color.color_EB4E5C)
                        else ResUtils.getColor(R.color.color_333333)
                    )
            }
            else -> {
                // Zero has no leading space, unlike the positive and negative branches.
                spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(value)} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
    }

    /**
     * Turns the daily profit entries into one bar set. It builds one fill color and one highlight
     * color per entry, in entry order, so each color matches its bar. index is the model's enabled
     * flag and sets whether the bars are visible.
     */
    private fun setBarData(data: CombinedData, dayProfit: List<BarEntry>, index: Boolean) {
        val colors = mutableListOf<Int>()
        val hColors = mutableListOf<Int>()

        val barDataSet = BarDataSet(dayProfit, null)

        for (item in dayProfit) {
            // Zero counts as a gain here, so a bar with y 0 is green, not red.
            if (item.y >= 0) {
                colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                hColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            } else {
                colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                hColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            }
        }

        barDataSet.colors = colors
        barDataSet.valueTextColor = Color.rgb(60, 220, 78)
        barDataSet.valueTextSize = 10f
        barDataSet.axisDependency = YAxis.AxisDependency.LEFT
        barDataSet.setDrawValues(false)
        barDataSet.isHighlightEnabled = true
        barDataSet.setHighLightColors(hColors)
        barDataSet.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0)

        barDataSet.enableDashedLine(10f, 6f, 0f)
        barDataSet.isHighlightLineEnabled = true
        barDataSet.highlightLineWidth = 1f
        barDataSet.isVisible = index


        val barData = BarData(barDataSet)

        // Bar width is a share of one x slot, chosen by point count. One or two points give 0.1,
        // three to six give 0.3, and seven or more give 0.41, so a short series does not show a
        // few very wide bars.
        if (dayProfit.size <= 2) {
            barData.barWidth = 0.1f
        } else if (dayProfit.size < 7) {
            barData.barWidth = 0.3f

        } else {
            barData.barWidth = 0.41f
        }

        data.setData(barData)

    }

    /**
     * Makes one line set per label, pairing labels[i] with values[i] by position. colors must have
     * at least as many items as labels. setData passes balance first and equity second, and it
     * relies on that order when it reads the sets back.
     */
    private fun setLineData(
        data: CombinedData,
        colors: IntArray,
        labels: Array<out String>,
        index: Boolean,
        vararg values: MutableList<Entry>
    ) {

        val lineSets = ArrayList<ILineDataSet>()
        for (i in labels.indices) {
            val lineDataSet = if (values.size > i) {
                LineDataSet(values[i], labels[i])
            } else {
                LineDataSet(ArrayList(), labels[i])
            }
            lineDataSet.setDrawIcons(true)
            lineDataSet.axisDependency = YAxis.AxisDependency.LEFT

            lineDataSet.color = colors[i]
            lineDataSet.lineWidth = 2f
            lineDataSet.circleRadius = 3f
            lineDataSet.fillColor = colors[i]
            // Horizontal bezier smooths the curve between points while keeping each point's own y
            // value.
            lineDataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            lineDataSet.setDrawValues(false)

            lineDataSet.setDrawPosition(Highlight.DrawPosition.ALL)
            lineDataSet.enableDashedHighlightLine(10f, 6f, 0f)
            lineDataSet.setHighlightCircleEnabled(true)
            lineDataSet.circleRadius = 4f
            lineDataSet.circleHoleRadius = 2f
            lineDataSet.setDrawCircleHole(true)
            lineDataSet.setCircleColors(colors[i])
            lineDataSet.setCircleColorHole(Color.WHITE)
            // A line set with a single point has no segment to draw, so only then is its circle
            // drawn, with a hole of the line's own color so it shows as a solid dot. In all other
            // cases circles are off and the hole color above is not used.
            if (values[i].size == 1) {
                lineDataSet.setCircleColorHole(colors[i])
                lineDataSet.setDrawCircles(true)
            } else {
                lineDataSet.setDrawCircles(false)
            }
            lineDataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            lineDataSet.setDrawHighlightIndicators(false)
            lineDataSet.setDrawHorizontalHighlightIndicator(false)
            lineDataSet.setDrawVerticalHighlightIndicator(true)
            lineDataSet.highlightLineWidth = 1f
            lineDataSet.autoLabelColor = true
            lineDataSet.isVisible = index
            // Highlighting on the lines starts off; onCheckedChanged turns it on once any check
            // box changes and at least one is checked.
            lineDataSet.isHighlightEnabled = false
            lineSets.add(lineDataSet)
        }

        val lineData = LineData(lineSets)
        lineData.setValueTextSize(9f)
        data.setData(lineData)

    }

    /**
     * The y of every withdraw and deposit entry is overwritten in place, so the Entry objects held
     * by the model are changed. Their plotted height comes from axisLeft.getAxisMaximum() and axisLeft.getAxisMinimum(), not
     * from the amount, and a missing axis gives 0f.
     */
    private fun setScatterData(data: CombinedData, model: BalanceEquityModel) {
        val withdrawEntries = model.withdrawEntries
        val depositEntries = model.depositEntries
        // The enabled flag sets whether the withdrawal and deposit triangles are visible. The
        // connected marker set does not use it.
        val enable = model.enabled
        val connectedEntry = model.connectedEntry
        val connectedEntries = mutableListOf<Entry>()

        val topYValue = this.binding.chart.axisLeft?.getAxisMaximum()

        val bottomYValue = this.binding.chart.axisLeft?.getAxisMinimum()

        val height = this.binding.chart.measuredHeight

        val topValue = this.binding.chart.axisLeft?.getAxisMaximum() ?: 0f

        val bottomValue = this.binding.chart.axisLeft?.getAxisMinimum() ?: 0f

        // The connected entry, if any, gets its own scatter set with its own y value; it is not
        // moved to an axis edge.
        connectedEntry?.run {
            connectedEntries.add(this)
        }

        withdrawEntries.forEach { it.y = topValue }
        depositEntries.forEach { it.y = bottomValue }

        val withdrawSet =
            ScatterDataSet(withdrawEntries, null).apply {
                setColors(ResUtils.getColor(R.color.color_f0737e))
                scatterShape = ScatterChart.ScatterShape.TRIANGLE_DOWN
                scatterShapeSize = DensityUtil.dp2px(8f).toFloat()
                setDrawValues(false)
                form = Legend.LegendForm.TRIANGLE
                autoLabelColor = true
                isHighlightEnabled = false
                isShapeStrokeEnabled = false
                isVisible = enable
            }
        val depositSet =
            ScatterDataSet(depositEntries, null).apply {
                setColors(ResUtils.getColor(R.color.color_576780))
                scatterShape = ScatterChart.ScatterShape.TRIANGLE
                scatterShapeSize = DensityUtil.dp2px(8f).toFloat()
                setDrawValues(false)
                form = Legend.LegendForm.TRIANGLE
                autoLabelColor = true
                isHighlightEnabled = false
                isShapeStrokeEnabled = false
                isVisible = enable
            }

        val connectedSet =
            ScatterDataSet(connectedEntries, null).apply {
                scatterShape = ScatterChart.ScatterShape.CIRCLE
                scatterShapeSize = 8f
                setDrawValues(false)
                autoLabelColor = true
                isHighlightEnabled = false
                isShapeStrokeEnabled = false
                setColors(ResUtils.getColor(R.color.color_576780))
                scatterShapeHoleColor = ResUtils.getColor(R.color.color_576780)
            }
        // The order withdrawal, deposit, connected is what setData relies on when it reads the
        // scatter sets back by position.
        data.setData(ScatterData(withdrawSet, depositSet, connectedSet))
    }

    /**
     * Sets the left axis range from the bars and lines added so far. The scatter data is added
     * after this and does not affect the range.
     */
    private fun setMaxMin(data: CombinedData) {
        var maxValue = data.yMax.toDouble()
        var minValue = data.yMin.toDouble()
        val model = equityModel
        // With profit data, 0 is kept in the range. For example, a yMin of 120 and a yMax of 500
        // become a minimum of 0, and values that are all negative raise the maximum to 0. Only one
        // branch can apply, since a negative maximum means a negative minimum.
        if (model?.hasProfitData == true) {
            when {
                maxValue < 0.0 -> maxValue = 0.0
                minValue > 0.0 -> minValue = 0.0
            }
        }
        // YAxisUtil returns the final maximum, minimum and a label count. The count is forced on
        // the axis so the grid lines match the rounded range.
        val (max, min, granularity) = YAxisUtil.setYMaxMin(maxValue, minValue)
        binding.chart.axisLeft?.setAxisMaximum(max)
        binding.chart.axisLeft?.setAxisMinimum(min)
        binding.chart.axisLeft?.setLabelCount(granularity, true)
    }

    /**
     * Gets the time-range choice from the popup; it is set either directly or through
     * setOnCheckedChangeListener below.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    /**
     * The model from the last setData call with data; setMaxMin reads it to check hasProfitData.
     */
    private var equityModel: BalanceEquityModel? = null

    /**
     * Handles all four check boxes. It first drops a highlight that would now sit on an empty
     * index, then shows or hides the matching set, and finally turns markers and line highlighting
     * on or off depending on whether any box is still checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!binding.cbJinzhi.isChecked && !binding.cbYe.isChecked) {
            val touchListener = binding.chart.onTouchListener
            val selected = touchListener?.lastHighlighted
            // With both lines hidden, a highlight stays only where a checked scatter series still
            // has an entry. For example, if deposits are unchecked while x 4 is highlighted and no
            // withdrawal is at x 4, the highlight is cleared.
            if (selected != null && !hasEntryAt(selected.x.toInt())) {
                binding.chart.highlightValue(null, true)
            }
        }
        if (!binding.cbJinzhi.isChecked && !binding.cbYe.isChecked && !binding.cbRujin.isChecked && !binding.cbChujin.isChecked) {
            binding.chart.highlightValue(null, true)
        }
        var lineSet: BaseDataSet<*>? = null
        var scatterSet: BaseDataSet<*>? = null
        // Any id that is not net value, balance or withdrawal falls to the deposit set. The sets
        // are null before the first setData with data, and then the safe calls below do nothing.
        when (buttonView.id) {
            R.id.chart_cb_jinzhi -> lineSet = netValueLineSet
            R.id.chart_cb_ye -> lineSet = balanceLineSet
            R.id.chart_cb_chujin -> scatterSet = withdrawScatterSet
            else -> scatterSet = depositScatterSet
        }
        lineSet?.isVisible = isChecked
        scatterSet?.isVisible = isChecked
        // With no box checked, markers are not drawn at all, even if a highlight is somehow set.
        binding.chart.setDrawMarkers(
            binding.cbJinzhi.isChecked
                    || binding.cbYe.isChecked
                    || binding.cbRujin.isChecked
                    || binding.cbChujin.isChecked
        )
        netValueLineSet?.isHighlightEnabled =
            binding.cbJinzhi.isChecked || binding.cbYe.isChecked || binding.cbRujin.isChecked || binding.cbChujin.isChecked
        balanceLineSet?.isHighlightEnabled =
            binding.cbJinzhi.isChecked || binding.cbYe.isChecked || binding.cbRujin.isChecked || binding.cbChujin.isChecked
        // Changing visibility or highlight flags does not redraw the chart by itself, so an
        // explicit invalidate is needed.
        binding.chart.invalidate()
    }

    /**
     * These four references point into the chart data built by the last setData, so visibility
     * changes made here affect the chart's own sets.
     */
    private var balanceLineSet: LineDataSet? = null
    private var netValueLineSet: LineDataSet? = null
    private var withdrawScatterSet: ScatterDataSet? = null
    private var depositScatterSet: ScatterDataSet? = null

    /**
     * Rebuilds the whole chart for a new model. The step order matters: setMaxMin must run before
     * setScatterData, because the triangles take their y from the axis range that setMaxMin
     * writes.
     */
    fun setData(model: BalanceEquityModel) {
        // The old highlight is cleared first, because its x index refers to the previous data.
        binding.chart.highlightValue(null)
        equityModel = model

        // The empty state is shown only when every list is null or empty. If any one list has
        // data, the full chart is built.
        if (model.equityEntries.isNullOrEmpty() &&
            model.balanceEntries.isNullOrEmpty() &&
            model.profitBars.isNullOrEmpty() &&
            model.withdrawEntries.isNullOrEmpty() &&
            model.depositEntries.isNullOrEmpty() &&
            model.timestamps.isNullOrEmpty()
        ) {

            setNoDataState()
            return
        }
        // Hides the no-data text that setNoDataState may have shown for an earlier model.
        binding.tvNoData.visibility = View.GONE

        val data = CombinedData()

        val labels =
            arrayOf(
                ResUtils.getString2(R.string.yue),
                ResUtils.getString2(R.string.jingzhi)
            )
        val colors =
            intArrayOf(
                ResUtils.getColor(R.color.color_ff7241),
                ResUtils.getColor(R.color.color_576780)
            )

        setBarData(data, model.profitBars, model.enabled)
        setLineData(
            data,
            colors,
            labels,
            model.enabled,
            model.balanceEntries,
            model.equityEntries
        )
        setMaxMin(data)
        setScatterData(data, model)

        // The line sets are read back by position: index 0 is balance and index 1 is equity,
        // matching the order given to setLineData.
        if (data.lineData != null && data.lineData.dataSets != null) {
            if (data.lineData.dataSets.size > 0) {
                balanceLineSet = data.lineData.dataSets[0] as LineDataSet
            }
            if (data.lineData.dataSets.size > 1) {
                netValueLineSet = data.lineData.dataSets[1] as LineDataSet
            }
        }
        // The withdrawal and deposit sets are read from scatter positions 0 and 1, the order
        // setScatterData builds them in.
        if (data.scatterData != null && data.scatterData.dataSets != null) {
            if (data.lineData.dataSets.size > 0) {
                withdrawScatterSet = data.scatterData.dataSets[0] as ScatterDataSet
            }

            if (data.lineData.dataSets.size > 1) {
                depositScatterSet = data.scatterData.dataSets[1] as ScatterDataSet
            }
        }

        // The x value is rounded and made positive, then used as an index into the timestamps. For
        // example, -0.4 from the padded axis start rounds to 0.
        binding.chart.xAxis?.valueFormatter = IAxisValueFormatter { originalValue, _ ->
            val index = abs(originalValue.roundToInt())
            binding.chart.formatDayLabel(index, model.timestamps)
        }
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {

            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                return if (model.timestamps.isNullOrEmpty()) {
                    ""
                } else {
                    return try {
                        // A missing highlight falls back to index 0. An index past the end is
                        // clamped to the last timestamp; for example, 6 with 5 timestamps becomes
                        // 4.
                        var finalIndex = abs(highlight?.x?.roundToInt() ?: 0)
                        if (finalIndex >= 0) {
                            if (finalIndex >= model.timestamps.size) {
                                finalIndex = model.timestamps.size - 1
                            }
                            buildMarkerText(model, finalIndex)
                        } else {
                            ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }

        })


        val xAxis = binding.chart.xAxis
        if (xAxis != null) {
            // Labels are turned back on here because setNoDataState turns them off.
            xAxis.setDrawLabels(true)
        }

        // setNoDataState replaces this formatter with a blank one, so it is set again on every
        // call with data.
        binding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }

        // Caps the x labels at 4, based on the number of timestamps.
        invalidateWithLabelCounts(model.timestamps.size, 4)
        // The data is assigned last, after the axis range, formatters and marker are all in place.
        binding.chart.data = data
    }

    
    /**
     * Marks the first range with a matching type as selected and shows its title. Other items keep
     * their current selection, and an unknown type changes nothing.
     */
    fun setDefaultTime(type: Int) {
        timeList.firstOrNull {
            it.type == type
        }?.let {
            it.isSelected= true
            binding.tvSelectorTime.text = it.title
        }

    }

    /**
     * Clearing the highlight also removes the marker shown for it.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }


    /**
     * Shows an empty chart with a fixed 0 to 100 range and no labels on either axis, plus the
     * no-data text. setData undoes the label and formatter changes when real data arrives.
     */
    fun setNoDataState() {
        val data = CombinedData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.valueFormatter = IAxisValueFormatter { value, axis ->
            ""
        }
        binding.chart.data = data
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Same effect as setting mChartValueSelectedImpl directly; null stops selection reports.
     */
    fun setOnChartValueSelectedListener(impl: ChartValueSelectedImpl?) {
        mChartValueSelectedImpl = impl
    }
    

    
    /**
     * Stores the listener in the property of the same name, which the popup in initListener calls.
     */
    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        setOnCheckedChangeListener = listener
    }

    

}
