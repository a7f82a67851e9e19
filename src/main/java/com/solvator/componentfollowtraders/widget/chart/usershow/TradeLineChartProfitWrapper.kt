/*
 * Wraps a line chart of profit over time in a layout that also holds summary texts, a
 * total-revenue checkbox and a time-range picker. setData stores a ProfitChartModel, fills the
 * texts and hands the model's entries, timestamps and per-index values to setChartData.
 * setChartData builds the data set, the x and y formatters, the marker and a dashed limit line at
 * the net profit, then sizes the y axis around both. updateWithSignal reuses the stored model,
 * rewrites its last point with closed plus live position profit, and redraws through the same
 * setChartData path, so setData must run first or it does nothing. Picking a time range only
 * relays the chosen bean to an outside listener; reloading data is left to that listener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.net.model.oldmodel.mt4.SignalEventResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.FMYAxisLeftRenderer
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartProfitLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class TradeLineChartProfitWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    private lateinit var binding: FollowtradersChartProfitLineBinding
    private var profitChartModel: ProfitChartModel? = null
    private var context: Context? = null
    /**
     * Kept so updateLimitLine can move the one line already on the axis instead of adding another
     * each call; setData nulls it right after clearing the axis limit lines.
     */
    private var limitLine: LimitLine? = null
    /**
     * Rebuilt on every setChartData call; setYAxisRange reads its y bounds before it is handed to
     * the chart.
     */
    private var lineData: LineData? = null
    /**
     * Outside listener that receives time-range picks, both from the popup and from
     * notifySelectedItem.
     */
    private var onCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    /**
     * Filled once in initView and shared by the popup and notifySelectedItem.
     */
    private val timeSelectorBeans = mutableListOf<TimeSelectorBean>()

    /**
     * Called with this wrapper whenever the chart reports a selected value; either of two setters
     * below can replace it.
     */
    private var chartValueSelectedImpl: ChartValueSelectedImpl? = null


    /**
     * binding must be inflated and attached first, because initView, initChart and initListener
     * all read it.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.followtraders_chart_profit_line, this, true)
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Zero min offset and zero top and bottom space make the plotted area end exactly at the
     * bounds setYAxisRange computes. X labels start hidden and are only switched on once
     * setChartData has data.
     */
    private fun initChart() {
        binding.chart.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0) //画布左右偏移值为0
            setOverflowCoordinateLine(true)
            setMinOffset(0f)
            setRendererLeftYAxis(FMYAxisLeftRenderer(viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT)))
            xAxis?.apply {
                setDrawLabels(false)
                setTextSize(10f)
                setDrawGridLines(false)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setXOffset(0f)
                setDrawLastLabelInside(true)
                setDrawFirstLabelInside(true)
            }
            axisLeft?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setGridLineWidth(1f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setXOffset(11f)
                // Converts 10sp to pixels and back to dp, the unit this setter takes, so the label
                // size follows the user's font scale.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                // The right axis is turned off here, so only the left axis carries labels and
                // limit lines.
                axisRight?.isEnabled = false
            }
        }
    }

    private fun initListener() {
        binding.cbProfit.setOnCheckedChangeListener(this)
        // Only selection is relayed, and the listener receives the wrapper rather than the entry,
        // so it must read any state it needs from this view.
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                chartValueSelectedImpl?.onValueSelected(this@TradeLineChartProfitWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // Each click builds a new popup over the shared bean list; a pick goes to the outside
        // listener first, then its title replaces the selector text.
        binding.tvSelectorTime.setOnClickWithIntervalIfLogin {
            XPopup.Builder(getContext()).asCustom(
                    TimeSelectorPop(getContext())
                            .setList(timeSelectorBeans)
                            .setTitle(ResUtils.getString2(R.string.time_chooser))
                            .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                                override fun onCheckedChanged(item: TimeSelectorBean) {
                                    onCheckedChangeListener?.onCheckedChanged(item)
                                    binding.tvSelectorTime.text = item.title
                                }
                            })
            ).show()
        }
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    /**
     * Of the five beans, only the last one, built with the all string, is created with true, so
     * notifySelectedItem finds it unless the flags are changed later.
     */
    private fun initView(context: Context) {
        this.context = context
        binding.cbProfit.text = SpanUtils()
                .append(ResUtils.getString2(R.string.total_revenue))
                .append(" ")
                .append(ResUtils.getString2(R.string.followtraders_include_floating_profit))
                .create()
        timeSelectorBeans.clear()
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeSelectorBeans.add(TimeSelectorBean(ResUtils.getString2(R.string.all), true, -1))
    }

    /**
     * Clearing the highlight drops a marker that could point past the new data. The axis limit
     * lines are removed and limitLine is nulled together; if the field kept the old line,
     * updateLimitLine would skip creating one and the net-profit line would never be re-added to
     * the axis.
     */
    fun setData(data: ProfitChartModel) {
        profitChartModel = data
        binding.chart.highlightValue(null)
        binding.chart.axisLeft?.removeAllLimitLines()
        limitLine = null
        setContent(data)
        setChartData(data.chartEntries, data.timestamps, data.valuesByIndex,
                data.totalProfit, data.enabled, data.isHavePositionOrder
        )
    }

    /**
     * The total is closeProfit plus the asset profit from the signal, each passed through
     * format2Decimal and parsed back, with 0.0 used when the signal or any link to its profit is
     * null. For example, closeProfit 120.5 and a live profit of -20.25 give 100.25, which becomes
     * the last point and the limit line value.
     */
    fun updateWithSignal(signalEventResponse: SignalEventResponse?) {
        profitChartModel?.let {
            val closeProfit = it.closeProfit
            val floatProfit = DoubleUtil.parseDouble(DoubleUtil.format2Decimal(closeProfit))
            val positionOrderProfit = DoubleUtil.parseDouble(
                    DoubleUtil.format2Decimal(
                            signalEventResponse?.newSocketSignalResponse?.asset?.profit ?: 0.0))
            val totalProfit = floatProfit.plus(positionOrderProfit)
            val formatTotal = DoubleUtil.format2Decimal(totalProfit)
            val totalProfitDouble = formatTotal.toDouble()
            // With one or no entries the last point is left alone and only the limit line moves.
            // The SparseArray key written is size()-1, which is the last point only when the keys
            // run from 0 without gaps.
            if (it.chartEntries.size > 1) { //非No data情况处理
                it.chartEntries.last().setY(totalProfitDouble.toFloat())
                it.valuesByIndex.put((it.valuesByIndex.size() - 1), totalProfitDouble)
            }
            setChartData(
                    it.chartEntries, it.timestamps, it.valuesByIndex,
                    totalProfitDouble, it.enabled, it.isHavePositionOrder
            )
        }
    }

    private fun setContent(data: ProfitChartModel) {
        binding.tvProfit.text = data.profitText
        binding.tvTradeLots.text = data.ordersText
        binding.tvAvgProfit.text = data.avgProfitText
        binding.tvPositionTime.text = data.avgPossessionText
        binding.tvRateWinning.text = data.winRateText
        binding.tvAvgLoss.text = data.avgLossText
    }

    /**
     * Rebuilds the whole chart from the given lists on every call. The dateList indexes must line
     * up with the entry x values, since both the formatter and the marker use the rounded x as an
     * index into it.
     */
    fun setChartData(list: List<Entry>, dateList: List<Long>,
                     listReal: SparseArray<Double>, netProfit: Double,
                     visible: Boolean, isHavePositionOrder: Boolean) {
        // The no-data state is used only when entries and dates are both empty and there is no
        // open position; an open position still gets a chart and a limit line with no entries.
        if (list.isEmpty() && dateList.isEmpty() && !isHavePositionOrder) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = GONE

        lineData = createLineData(
                arrayOf(ResUtils.getString2(R.string.shouyi)),
                intArrayOf(ResUtils.getColor(R.color.color_ff7241)),
                true,
                visible,
                list
        )

        //设置x轴标签显示样式
        binding.chart.xAxis?.setValueFormatter { value, _ ->
            val size = value.roundToInt().absoluteValue
            // X is rounded and made positive, and index 0 gets no label: for example, x 2.6
            // becomes 3 and is passed with dateList to formatDayLabel.
            if (size <= 0) "" else binding.chart.formatDayLabel(size, dateList)
        }

        //设置MarkView
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                // The rounded, positive highlight x is clamped to the last date: with 5 dates, x 7
                // shows index 4.
                val size = (highlight?.x?.roundToInt() ?: 0).absoluteValue
                if (dateList.isEmpty() || size < 0) {
                    return ""
                }
                val index = if (size >= dateList.size) dateList.lastIndex else size
                return parseMarkerContent(dateList, index, listReal)
            }
        })

        // Labels are re-enabled here because setNoDataState turns both of them off.
        binding.chart.xAxis?.setDrawLabels(true)
        binding.chart.axisLeft?.setDrawLabels(true)

        //设置Y轴标签样式
        binding.chart.axisLeft?.setValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }

        //设置净收益虚线
        updateLimitLine(netProfit, visible || isHavePositionOrder)

        //设置Y轴范围
        setYAxisRange(lineData!!, limitLine?.limit?.toDouble())

        // By this point updateLimitLine has run before setYAxisRange, an order that matters
        // because the range reads limitLine's value to widen itself around the dashed line.
        binding.chart.data = lineData

        // The x label count is the smaller of the date count and 4, and it is forced, so 10 dates
        // give 4 evenly spaced labels and 3 dates give 3.
        invalidateWithLabelCounts(
                dateList.size, 4
        )

        binding.chart.invalidate()
    }

    /**
     * Creates and adds the line once, then on every visible call recolours it, moves its value and
     * rewrites its label, and gives the checkbox the matching drawable; zero counts as profit.
     * When isVisible is false nothing changes, so a line already on the axis stays where it was.
     */
    private fun updateLimitLine(netProfit: Double, isVisible: Boolean) {
        if (isVisible) {
            if (limitLine == null) {
                limitLine = LimitLine(netProfit.toFloat(), DoubleUtil.format2DecimalAndSetComma(netProfit) + " USD")
                limitLine?.apply {
                    lineWidth = 1f
                    textColor = Color.WHITE
                    textSize = 12f
                }

                limitLine?.enableDashedLine(10f, 3f, 0f)
                binding.chart.axisLeft?.addLimitLine(limitLine)
            }

            if (netProfit >= 0) {
                limitLine?.setLineColor(ResUtils.getColor(R.color.color_1fbb95))
                binding.cbNetProfit.setButtonDrawable(R.drawable.selector_profit_dash_1fbb95)
            } else {
                limitLine?.setLineColor(ResUtils.getColor(R.color.color_EB4E5C))
                binding.cbNetProfit.setButtonDrawable(R.drawable.selector_profit_dash_eb4e5c)
            }
            limitLine?.setLimit(netProfit.toFloat())
            limitLine?.setLabel(DoubleUtil.format2DecimalAndSetComma(netProfit) + " USD")
        }
    }

    /**
     * Makes one data set per label, taking the entry list at the same position; this file passes
     * one label, one colour and one list.
     */
    private fun createLineData(
            labels: Array<String>, colors: IntArray,
            isHighlightEnabled: Boolean, isVisible: Boolean,
            vararg entries: List<Entry>
    ): LineData {

        val iLineDataSets = mutableListOf<ILineDataSet>()
        for (position in labels.indices) {
            val set = LineDataSet(if (entries.size > position) entries[position] else mutableListOf(),
                    labels[position])
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.setColors(colors[position])
            set.lineWidth = 2f
            set.circleRadius = 3f
            set.fillAlpha = 65
            set.fillColor = colors[position]
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.setDrawValues(false)
            set.setAutoLabelColor(true)
            set.setDrawFilled(true)
            if (Utils.getSDKInt() >= 18) { //设置填充区域
                val drawable = ResUtils.getDrawable2(R.drawable.fade_chart)
                set.fillDrawable = drawable
            } else {
                set.fillColor = Color.WHITE
            }
            set.drawPosition = Highlight.DrawPosition.ALL//高亮线条
            set.enableDashedHighlightLine(10f, 6f, 0f)//设置高亮虚线
            if (entries[position].size == 1) { //如果只有一个值，直接显示圆点
                set.setDrawCircles(true)
            } else {
                set.setDrawCircles(false)
            }
            set.isHighlightCircleEnabled = true //打开圆圈显示
            set.setCircleRadius(4f) //焦点大圈半径
            set.setCircleHoleRadius(2f) //焦点小圈半径
            set.setDrawCircleHole(true) //焦点小圈显示
            set.setCircleColors(colors[position]) //焦点大圈颜色
            set.setCircleColorHole(Color.WHITE) //焦点小圈颜色
            set.highLightColor = ResUtils.getColor(R.color.color_cccccc) //十字虚线颜色
            // This call turns both indicators off; the vertical one is turned back on two lines
            // down, so the order of these calls decides what shows.
            set.setDrawHighlightIndicators(false) //高亮线条
            set.setDrawHorizontalHighlightIndicator(false) //是否静止点击选中水平线条
            set.setDrawVerticalHighlightIndicator(true) //点击选中垂直线条
            set.highlightLineWidth = 1f
            set.isHighlightEnabled = isHighlightEnabled //设置高亮效果
            set.isVisible = isVisible
            iLineDataSets.add(set)
        }

        val lineData = LineData(iLineDataSets)
        lineData.setValueTextSize(9f)
        return lineData
    }


    private fun invalidateWithLabelCounts(labelCount: Int, offset: Int) {
        val xAxis = binding.chart.xAxis
        if (labelCount > offset) {
            xAxis?.setLabelCount(offset, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * The first point (index 0) gets no date line. The profit line is added only while cbProfit is
     * checked and the array has more entries than index, and it reads the value by key index.
     */
    private fun parseMarkerContent(dateList: List<Long>, index: Int, selfListReal: SparseArray<Double>): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        if (index > 0) {
            spanUtils.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
        }
        if (binding.cbProfit.isChecked && selfListReal.size() > index) {
            spanUtils.appendProfitText(ResUtils.getString2(R.string.total_revenue), selfListReal[index])
        }
        return spanUtils.create()
    }

    /**
     * A line break is added only when the builder already holds text, which here is the date line.
     * A positive value gets a leading space and green, a negative one a space, a minus sign and
     * its absolute value in red, and zero gets neither in dark grey; for example, -1234.5 becomes
     * " -", the formatted 1234.5, then " USD".
     */
    private fun SpanUtils.appendProfitText(title: String, data: Double): SpanUtils {
        if (this.get().isNotBlank()) {
            this.appendLine()
        }
        this.append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        if (data > 0) {
            this.append(" " + DoubleUtil.format2DecimalAndSetComma(data) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
        } else if (data < 0) {
            this.append(" -" + DoubleUtil.format2DecimalAndSetComma(abs(data)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_EB4E5C))
        } else {
            this.append(DoubleUtil.format2DecimalAndSetComma(abs(data)) + " USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
        }
        return this
    }

    /**
     * 设置Y轴范围
     */
    fun setYAxisRange(data: ChartData<*>, limitLine: Double?) {
        // The range is widened to include the limit line: yMax 50, yMin -20 and a line at 80 give
        // lMax 80 and lMin -20. YAxisUtil.setYMaxMin returns the max, the min and a label count,
        // in that order, and the label count is forced.
        var lMax = data.yMax.toDouble()
        var lMin = data.yMin.toDouble()
        if (limitLine != null) {
            if (lMax < limitLine) lMax = limitLine
            if (lMin > limitLine) lMin = limitLine
        }

        val yAxisMaxAndMin = YAxisUtil.setYMaxMin(lMax, lMin)
        binding.chart.axisLeft?.setAxisMaximum(yAxisMaxAndMin.first)
        binding.chart.axisLeft?.setAxisMinimum(yAxisMaxAndMin.second)
        binding.chart.axisLeft?.setLabelCount(yAxisMaxAndMin.third, true)
    }

    /**
     * Replaces the data with an empty set, hides the labels on both axes, fixes the y axis at 0 to
     * 100 and removes the limit lines before showing the no-data text.
     */
    fun setNoDataState() {
        val data = LineData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.data = data
        binding.chart.axisLeft?.removeAllLimitLines()
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }

    /**
     * Writes the same field as setOnChartValueSelectedListener, so whichever setter runs last
     * wins.
     */
    fun setMChartValueSelectedImpl(d: ChartValueSelectedImpl?) {
        chartValueSelectedImpl = d
    }

    /**
     * Clearing the highlight hides the marker without touching the data.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.chartValueSelectedImpl = mChartValueSelectedImpl
    }

    fun getMChartValueSelectedImpl(): ChartValueSelectedImpl? {
        return chartValueSelectedImpl
    }

    /**
     * Relays the first bean flagged as selected to the outside listener; nothing happens if no
     * bean is flagged or no listener is set.
     */
    fun notifySelectedItem() {
        timeSelectorBeans.find { item -> item.isSelected }?.let { data ->
            onCheckedChangeListener?.onCheckedChanged(data)
        }
    }

    /**
     * cbProfit changes are ignored here; its checked state only matters the next time
     * parseMarkerContent builds marker text.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    fun getSetOnCheckedChangeListener(): TimeSelectorPop.OnCheckedChangeListener? {
        return onCheckedChangeListener
    }

    /**
     * Writes the same field as setOnCheckedChangeListener.
     */
    fun setSetOnCheckedChangeListener( h: TimeSelectorPop.OnCheckedChangeListener?) {
        this.onCheckedChangeListener = h
    }
}
