/*
 * Shows one symbol's quote history as a combined chart, with volume bars and a single average line
 * sharing the left axis, plus three text fields and two popup pickers for symbol and time range.
 * setData feeds the bars, line, Y range, date labels and touch marker from a QuoteViewModel; if
 * the model has no dates, volumes or averages, it falls back to setNoDataState instead. Choosing
 * an item in either picker updates selectedSymbol or selectedTime and reports both values together
 * through OnCheckedChangeListener. The owner then loads new data and calls setData again. The
 * chart is configured once in init, and each setData call replaces only the data, formatters and
 * marker.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.ChartValueSelectedImpl
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ChartQuoteBinding
import com.solvator.componentsocial.model.viewModel.QuoteViewModel
import com.github.mikephil.charting.charts.CombinedChart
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
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Chart view that inflates its own layout, styles the chart in init and then waits for setData or
 * setNoDataState; setSymbols must be called before the symbol picker responds to clicks.
 */
class QuoteChartWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Entries shown by the symbol picker. They are rebuilt by setSymbols, and setData re-flags
     * which one is selected.
     */
    private val timeSelectors: MutableList<TimeSelectorBean> = ArrayList()

    private lateinit var binding: ChartQuoteBinding
    private var selectedSymbol: String = ""
    /**
     * Starts at 2 to match the preselected three-month item built in initListener, so the first
     * callback reports that range.
     */
    private var selectedTime: Int = 2
    /**
     * Receives this wrapper itself, not the entry, whenever a chart value is selected.
     */
    private var valueSelectedListener: ChartValueSelectedImpl? = null
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Set on every setData call that gets past the empty check's assignment point.
     */
    private var viewModel: QuoteViewModel? = null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_quote, this, true)
        initChart()
        initListener()
    }

    /**
     * Chart styling that stays fixed for the life of the view; setData never resets these
     * settings.
     */
    private fun initChart() {
        binding.chart.apply {
            description?.setEnabled(false)

            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setHighlightFullBarEnabled(false)
            // Bars are drawn first so the average line stays on top of them.
            drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
            legend?.setEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            minOffset = 0f
            setOverflowCoordinateLine(false)
        }
        binding.chart.xAxis.apply {
            // Converts 10sp to pixels and back to dp, because the chart's setTextSize takes a dp
            // value.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setDrawLastLabelInside(true)
            setXOffset(0f)
            // An axis running from -0.5 to the last index plus 0.5 gives the first and last bars
            // half a slot of room, so they are not clipped at the edges.
            setAxisMinimum(-0.5f)
            setSpaceMax(0.5f)
        }
        binding.chart.axisLeft.apply {
            setDrawGridLines(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setGridLineWidth(1f)
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setXOffset(11f)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        }
        binding.chart.axisRight?.setEnabled(false)
    }

    /**
     * Wires touch highlighting, value-selection forwarding and the time-range picker; init calls
     * this once.
     */
    private fun initListener() {
        // decides whether a touched index may be highlighted
        (binding.chart.onTouchListener as BarLineChartNewTouchListener).setShowHighLightListener {
            // shouldHighlight returns true, so every touched index may be highlighted.
            shouldHighlight(it)
        }
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                valueSelectedListener?.onValueSelected(this@QuoteChartWrapper)
            }

            override fun onNothingSelected() {

            }

        })
        // Time-range options whose type values 0 to 3 are what selectedTime carries to the
        // listener; only type 2 starts selected.
        val timerList: MutableList<TimeSelectorBean> = ArrayList()
        timerList.add(TimeSelectorBean(ResUtils.getString(R.string.history_type2), false, 0))
        timerList.add(TimeSelectorBean(ResUtils.getString(R.string.history_type3), false, 1))
        timerList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month),
                true,
                2
            )
        )
        timerList.add(
            TimeSelectorBean(
                ResUtils.getString(R.string.followtraders_recent_one_year),
                false,
                3
            )
        )
        binding.tvSelectorTime.text =
            ResUtils.getString(R.string.social_broker_brand_trade_rank_three_month)
        binding.tvSelectorTime.setOnClickWithInterval {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context).setList(timerList).setTitle("")
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // selectedTime is updated before the callback so the listener
                                // receives the new range together with the current symbol.
                                selectedTime = item.type
                                mOnCheckedChangeListener?.onCheckedChanged(selectedTime, selectedSymbol)
                                binding.tvSelectorTime.text = item.title
                            }

                        })
                ).show()

        }
    }

    /**
     * Caps the x-axis label count and forces even spacing. With 30 dates and max 4 the chart shows
     * 4 labels; with 3 dates it shows 3.
     */
    private fun invalidateWithLabelCounts(size: Int, max: Int) {
        val xAxis = binding.chart.xAxis
        if (size > max) {
            xAxis.setLabelCount(max, true)
        } else {
            xAxis.setLabelCount(size, true)
        }
    }

    private fun appendValueSpan(spanUtils: SpanUtils, title: String, value: Double): SpanUtils {
        val builder = spanUtils.get()
        if (!builder.isBlank()) {
            spanUtils.appendLine()
        }
        spanUtils.appendImage(ResUtils.getDrawable(R.drawable.selector_profit_576780)).appendSpace(2).append("$title: ")
            .setForegroundColor(ResUtils.getColor(R.color.color_999999)).append(
                DoubleUtil.format2DecimalAndSetComma(
                    value
                ) + ResUtils.getString(R.string.social_unit_spread)
            )
            .setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return spanUtils
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Every index is allowed, so any bar position can show the marker.
     */
    private fun shouldHighlight(index: Int): Boolean {
        return true
    }

    private fun updateXAxisRange(checkedId: Int) {
        val size = checkedId
        if (size > 5) {
            binding.chart.xAxis.setLabelCount(5)
            binding.chart.setVisibleXRange(6F, 6F)
        } else {
            binding.chart.xAxis.setLabelCount(size)
            binding.chart.setVisibleXRange(size.toFloat(), size.toFloat())
        }
        binding.chart.moveViewToX((checkedId - 1).toFloat())
        binding.chart.invalidate()
    }

    /**
     * Builds the marker lines for one date: the date with a three-letter weekday, then frequency
     * and average lines only when the real-value lists reach that index. The caller clamps index
     * to dateList, but the two real-value lists are checked separately because they may be
     * shorter.
     */
    private fun buildMarkerLabels(viewModel: QuoteViewModel, index: Int): List<CharSequence> {
        SpanUtils()
        val labels: MutableList<CharSequence> = ArrayList()
        // The same dateList value feeds both the formatted date and the weekday lookup, so the two
        // always describe one day.
        val date: String = DateTime(viewModel.dateList[index]).toString("dd MMM yyyy", Locale.US)
        val indexDay = TimeUtils.getUSWeek(viewModel.dateList[index].toLong())
        labels.add("$date, ${indexDay.substring(0, 3)}")
        if (viewModel.volumeListReal.size() > index) {
            val span = SpanUtils().append("${ResUtils.getString(R.string.social_brand_quote_fre)}: ")
                .append(DoubleUtil.format2DecimalAndSetComma(viewModel.volumeListReal[index])).create()
            labels.add(span)
        }
        if (viewModel.avgListReal.size() > index) {
            val span = SpanUtils().append("${ResUtils.getString(R.string.social_brand_quote_avg)}: ")
                .append(DoubleUtil.format2DecimalAndSetComma(viewModel.avgListReal[index])).create()
            labels.add(span)
        }
        return labels
    }

    /**
     * Builds the volume bar set in one neutral color and installs it into data; the set is hidden,
     * not removed, when chartVisible is false.
     */
    private fun setBarData(
        data: CombinedData, dayProfit: List<BarEntry>, chartVisible: Boolean
    ) {

        // own color per entry
        val cr = ArrayList<Int>()
        // A transparent highlight color per bar, so a touched bar is not recolored and only the
        // dashed highlight line marks it.
        val crHight = ArrayList<Int>()
        val set1 = BarDataSet(dayProfit, null)
        // One color per entry, so the color list always matches the bar count.
        for (ignored in dayProfit) {
            cr.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_C4CAD1))
            crHight.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }
        set1.colors = cr
        set1.valueTextColor = Color.rgb(60, 220, 78)
        set1.valueTextSize = 10f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setDrawValues(false)
        set1.isHighlightEnabled = true
        set1.setHighLightColors(crHight)
        set1.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_C4CAD1)
        set1.enableDashedLine(10f, 6f, 0f)
        set1.setHighlightLineEnabled(true)
        set1.setHighlightLineWidth(1f)
        set1.isVisible = chartVisible
        val barData = BarData(set1)
        // Bar width is a fraction of the one-unit slot per index. Two or fewer bars get 0.1, 3 to
        // 6 bars get 0.3, and 7 or more get 0.41; for example, 5 entries give 0.3.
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
     * Builds one line set per label, taking its points from plets at the same position and an
     * empty list when plets runs short; colors must hold at least as many values as labels.
     */
    private fun setLineData(
        data: CombinedData,
        colors: IntArray, labels: Array<String>,
        visible: Boolean = true, vararg plets: List<Entry>
    ) {
        val sets: MutableList<ILineDataSet> = ArrayList()
        for (i in labels.indices) {
            val set: LineDataSet = if (plets.size > i) {
                LineDataSet(plets[i], labels[i])
            } else {
                LineDataSet(ArrayList(), labels[i])
            }
            set.setDrawIcons(true)
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.color = colors[i]
            set.lineWidth = 2f
            set.circleRadius = 3f
            set.fillColor = colors[i]
            set.setDrawValues(false)
            set.setDrawPosition(Highlight.DrawPosition.ALL)
            set.enableDashedHighlightLine(10f, 6f, 0f)
            set.setHighlightCircleEnabled(true)
            set.setCircleRadius(4f)
            set.setCircleHoleRadius(2.5f)
            set.setDrawCircleHole(true)
            set.setCircleColors(colors[i])
            set.setCircleColorHole(Color.WHITE)
            // Circles are configured but switched off, so points appear only as the line itself.
            set.setDrawCircles(false)
            set.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            set.setDrawHighlightIndicators(false)
            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(true)
            set.highlightLineWidth = 1f
            set.setAutoLabelColor(true)
            set.isVisible = visible
            // Highlighting is off for the line, so taps resolve to bars and the bar set drives the
            // marker and selection callback.
            set.isHighlightEnabled = false
            sets.add(set)
        }
        val chartLineData = LineData(sets)
        chartLineData.setValueTextSize(9f)
        data.setData(chartLineData)
    }


    /**
     * Must run after both bar and line data are added, because data.yMax and data.yMin span every
     * set. YAxisUtil returns the axis maximum, the minimum and a label count, and that count is
     * forced so grid lines fall on even steps.
     */
    private fun setMaxMin(data: CombinedData) {
        val trip = YAxisUtil.setYMaxMin(data.yMax.toDouble(), data.yMin.toDouble())
        val axisLeft = binding.chart.axisLeft
        axisLeft.setAxisMaximum(trip.first)
        axisLeft.setAxisMinimum(trip.second)
        axisLeft.setLabelCount(trip.third, true)
    }

    /**
     * Maps an x value to its date by rounding to the nearest index. For example, 2.4 gives index
     * 2, and the axis minimum -0.5 rounds to 0. An index outside dateList throws, and the catch
     * turns it into an empty label.
     */
    private fun formatDateLabel(
        model: QuoteViewModel,
        value: Float,
        axis: AxisBase
    ): String {
        return try {
            val index = abs(value.roundToInt())
            DateTime(model.dateList[index]).toString("MM/dd", Locale.US)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    private fun formatYLabel(value: Float, axis: AxisBase): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())

    }

    /**
     * Blank Y labels for the no-data state, so the fixed 0 to 100 axis shows grid lines without
     * numbers.
     */
    private fun emptyLabel(value: Float, axis: AxisBase): String {
        return ""

    }

    /**
     * Replaces everything the chart shows for a new model. It also undoes setNoDataState by
     * turning x labels back on and replacing the Y range and formatter.
     */
    fun setData(model: QuoteViewModel) {
        binding.tvSelectorSymbols.text = model.symbol
        selectedSymbol = model.symbol
        // Only the matching entry is flagged; all other entries are cleared.
        timeSelectors.forEach { it.isSelected = it.title == selectedSymbol }
        binding.tv1.text = model.frequency
        binding.tv2.text = model.reconnections
        binding.tv3.text = model.reconnectionCost
        // Clears any old highlight so the marker does not point at an index from the previous
        // data.
        binding.chart.highlightValue(null)
        viewModel = model
        // Any one non-empty list is enough to draw the chart; only when all three are null or
        // empty does the no-data state take over.
        if (!model.dateList.isNullOrEmpty() || !model.volumeList.isNullOrEmpty() || !model.avgList.isNullOrEmpty()) {
            binding.tvNoData.visibility = GONE
        } else {
            setNoDataState()
            return
        }

        val data = CombinedData()
        val labels = arrayOf(ResUtils.getString(R.string.social_brand_quote_fre))
        val colors = intArrayOf(ResUtils.getColor(R.color.color_ff7241))
        val xDate = model.dateList
        // Bars come from volumeList and the line from avgList; both must be added before setMaxMin
        // reads the combined range.
        setBarData(data, model.volumeList, model.chartVisible)
        setLineData(data, colors, labels, model.chartVisible, model.avgList)
        setMaxMin(data)
        binding.chart.xAxis.setValueFormatter { value, axis -> formatDateLabel(model, value, axis) }
        // A new marker is created on each call, and its listener captures this model, so it reads
        // the current dates.
        val mv = BrandQuoteMarkerView(context, 0)
        mv.setChartView(binding.chart)
        mv.setPosition(IMarker.MarkerPosition.TOP)
        binding.chart.setMarker(mv)
        mv.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): List<CharSequence> {
                return try {
                    // Missing highlight defaults to index 0. An index past the end is clamped to
                    // the last date, so 5 dates and x = 7.6 give 8, then 4.
                    val index = abs(h?.getX()?.roundToInt() ?: 0)
                    return if (model.dateList.isNullOrEmpty() || index < 0) {
                        // Three empty lines keep the marker's layout filled when there are no
                        // dates or the labels fail to build.
                        listOf("", "", "")
                    } else {
                        val valueIndex =
                            if (index >= model.dateList.size) {
                                model.dateList.size - 1
                            } else {
                                index
                            }
                        buildMarkerLabels(model, valueIndex)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf("", "", "")
                }
            }
        })
        val xAxis = binding.chart.xAxis
        val axisLeft = binding.chart.axisLeft
        xAxis.setDrawLabels(true)
        axisLeft.setValueFormatter { value, axis -> formatYLabel(value, axis) }
        binding.chart.data = data
        // Uses the date count, not the bar count, and caps the x-axis labels at 4.
        invalidateWithLabelCounts(xDate.size, 4)
    }

    /**
     * Shows an empty chart with a fixed 0 to 100 axis, hidden x labels and the no-data text;
     * setData reverses all of these.
     */
    fun setNoDataState() {
        val data = CombinedData()
        val xAxis = binding.chart.xAxis
        val axisLeft = binding.chart.axisLeft
        xAxis.setDrawLabels(false)
        axisLeft.setAxisMaximum(100f)
        axisLeft.setAxisMinimum(0f)
        axisLeft.setValueFormatter { value, axis -> emptyLabel(value, axis) }
        binding.chart.data = data
        binding.chart.invalidate()
        binding.tvNoData.visibility = VISIBLE
    }

    fun setOnChartValueSelectedListener(
        mChartValueSelectedImpl: ChartValueSelectedImpl?,
    ) {
        valueSelectedListener = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = listener
    }

    /**
     * Rebuilds the symbol list, marking the current symbol as selected, and replaces the picker's
     * click handler. Later calls use the new list, because the popup reads timeSelectors when it
     * opens.
     */
    fun setSymbols(symbolList: List<String>) {
        timeSelectors.clear()
        symbolList.forEach {
            timeSelectors.add(TimeSelectorBean(it, it == selectedSymbol, 0))
        }
        binding.tvSelectorSymbols.setOnClickWithInterval {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context).setList(timeSelectors).setTitle("")
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // The picked title becomes the symbol itself, which is later
                                // matched against model.symbol in setData.
                                selectedSymbol = item.title
                                binding.tvSelectorSymbols.text = item.title
                                mOnCheckedChangeListener?.onCheckedChanged(selectedTime, selectedSymbol)
                            }

                        })
                ).show()

        }

    }

    /**
     * Reports the time type (0 to 3) and the symbol together whenever either picker changes.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(time: Int, symbol: String)
    }
}
