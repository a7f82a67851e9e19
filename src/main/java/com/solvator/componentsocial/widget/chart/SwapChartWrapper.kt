/*
 * Draws a two-line chart of long and short swap values against a list of dates, and offers two
 * popup pickers, one for a time range and one for a symbol. Building the view inflates the layout,
 * styles the chart and wires the time picker. The symbol picker is wired later by setSymbols.
 * setData shows a symbol and passes its lists to updateChart, which either builds the line data,
 * axes and marker or falls back to setNoDataState. Both pickers only store their choice and report
 * the current time type and symbol together to mOnCheckedChangeListener; the chart changes only
 * when new data is supplied.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.ChartValueSelectedImpl
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.ChartSwapBinding
import com.solvator.componentsocial.model.viewModel.SwapViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * Line chart of long and short swap values over dates, with a time-range picker (tvThird) and a
 * symbol picker (tvSecond), and a no-data view (tvFirst); both pickers report the current time type and symbol together through
 * mOnCheckedChangeListener.
 */
class SwapChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Stored by initView; nothing else here reads it.
     */
    private var mContext: Context?=null

    /**
     * Set first in init; initChart and initListener read it, so they must run after the inflate.
     */
    private lateinit var binding: ChartSwapBinding

    /**
     * Time type from the time picker. It starts at 1 to match the bean preselected in initListener
     * and the title first shown on tvThird.
     */
    private var selectedType: Int = 1
    /**
     * Empty until setData or the symbol picker sets it. setSymbols and setData compare bean titles
     * against it to mark the selected symbol.
     */
    private var symbol: String = ""
    /**
     * After updateChart this holds the first set, which is the long-swap line.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Rebuilt by each updateChart call. setMaxMin reads its y range.
     */
    private var lineData: LineData? = null
    /**
     * Receives the wrapper itself whenever a chart point is selected.
     */
    private var valueSelectedImpl: ChartValueSelectedImpl? = null

    /**
     * Beans for the symbol picker, one per symbol. Their type is always 0, and selection is
     * decided by title equality with symbol.
     */
    private val timeSelectorBeans = mutableListOf<TimeSelectorBean>()

    /**
     * Called by both pickers with the pair (selectedType, symbol) after either one changes.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener? = null

    interface OnCheckedChangeListener {
        fun onCheckedChanged(time: Int, symbol: String)
    }

    /**
     * The binding is attached to this layout (attachToRoot true), so the chart and text views are
     * children of the wrapper.
     */
    init {
        binding = DataBindingUtil.inflate<ChartSwapBinding>(
            LayoutInflater.from(context),
            R.layout.chart_swap, this, true
        )
        initView(context)
        initChart()
        initListener()
    }

    /**
     * Fixed styling only. The axis limits, formatters and label counts set here are replaced per
     * data load by updateChart, setMaxMin and setNoDataState.
     */
    private fun initChart() {
        binding.chart.apply {
            description?.setEnabled(false)
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.setEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(true)
            offsetLeftAndRight(0)
            setMinOffset(0f)
            setOverflowCoordinateLine(false)

            // X labels stay hidden until updateChart enables them, so an empty chart shows no
            // dates.
            xAxis?.apply {
                setDrawLabels(false)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setXOffset(0f)
                setSpaceMax(0.1f)
            }
            // Seven labels is only a start value; setMaxMin later forces the count returned by
            // YAxisUtil.
            axisLeft?.apply {

                setDrawGridLines(true)
                setLabelCount(7)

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
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

                // The right axis is turned off inside the left-axis block. Only the left axis
                // carries values, and every set created by createLineData depends on it.
                binding.chart.axisRight?.apply {
                    setEnabled(false)
                }
            }
        }
    }

    /**
     * Forwards chart selections to valueSelectedImpl. It also builds the four time-range beans
     * (types 0 to 3) that the tvThird popup captures in its closure.
     */
    private fun initListener() {
        binding.chart.apply {
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    valueSelectedImpl?.onValueSelected(this@SwapChartWrapper)
                }

                override fun onNothingSelected() {
                }
            })

        }
        // Time types run 0 to 3; type 1 is preselected here and its title is shown on tvThird
        // below.
        val timeSelectorBeanList = mutableListOf<TimeSelectorBean>()
        timeSelectorBeanList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.history_type2),
                false,
                0
            )
        )
        timeSelectorBeanList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.history_type3),
                true,
                1
            )
        )
        timeSelectorBeanList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.social_broker_brand_trade_rank_three_month),
                false,
                2
            )
        )
        timeSelectorBeanList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.followtraders_recent_one_year),
                false,
                3
            )
        )
        binding.tvThird.text = ResUtils.getString2(R.string.history_type3)

        // On each click a new popup is built over the same bean list. A pick stores the type,
        // shows its title and notifies the listener; it does not reload the chart.
        binding.tvThird.setOnClickListenerWithIfLogin {
            XPopup.Builder(context)
                .asCustom(TimeSelectorPop(context).setList(timeSelectorBeanList).setTitle("")
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            selectedType = item.type
                            binding.tvThird.text = item.title
                            mOnCheckedChangeListener?.onCheckedChanged(selectedType, symbol)
                        }
                    })).show()
        }
    }


    private fun initView(context: Context) {
        this.mContext = context
    }

    /**
     * Appends one line made of an icon, two spaces, a grey "title: " and the value with two
     * decimals, thousands commas and the spread unit. A line break is added first only when the
     * builder already has text, so the first line has no leading newline.
     */
    private fun SpanUtils.appendSwapLine(title: String, value: Double): SpanUtils {
        // 非空时先换行
        if (get().isNotBlank()) {
            appendLine()
        }
        appendImage(ResUtils.getDrawable(R.drawable.selector_profit_576780)).appendSpace(2)
        append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        append(
            DoubleUtil.format2DecimalAndSetComma(value)
                    + ResUtils.getString2(R.string.social_unit_spread)
        ).setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return this
    }


    /**
     * YAxisUtil turns the data's max and min into an axis maximum, minimum and label count (target
     * 7). When no line data exists both ends are 0.0. It must run after lineData is rebuilt.
     */
    private fun setMaxMin() {
        val triple = YAxisUtil.setYMaxMin(
            lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0, 7
        )

        binding.chart.axisLeft?.setAxisMaximum(triple.first)
        binding.chart.axisLeft?.setAxisMinimum(triple.second)
        binding.chart.axisLeft?.setLabelCount(triple.third, true)
    }


    /**
     * More than 5 points: the window is fixed at 5.2 x units and scrolled to the last index. For
     * example, size 10 shows about x 3.8 to 9 and lets the user drag back to earlier dates.
     * Otherwise the window equals the point count, so every point fits. Call this after setData,
     * because the range applies to the data already in the chart.
     */
    private fun updateVisibleRange(size: Int) {
        when {
            size > 5 -> {
                binding.chart.xAxis?.setLabelCount(5).let {
                    val maxIndex = 5
                    binding.chart.setVisibleXRange(
                        maxIndex + 0.2f,
                        maxIndex + 0.2f
                    ) // 设置可见范围
                    binding.chart.moveViewToX(size - 1f)
                }
            }

            else -> {
                binding.chart.xAxis?.setLabelCount(size).let {
                    val maxIndex = size
                    binding.chart.setVisibleXRange(
                        maxIndex.toFloat(),
                        maxIndex.toFloat()
                    ) // 设置可见范围
                }
            }
        }
        // 刷新一下。
        binding.chart.invalidate() // 刷新图表以应用新的范围
    }



    /**
     * Builds one set per label. The entries come from the vararg list at the same index, or an
     * empty list when there are fewer lists. colors must have at least as many items as labels.
     */
    private fun createLineData(
        labels: Array<String>,
        colors: IntArray,
        displayPoint: Boolean,
        vararg dataPionts: List<Entry>
    ): LineData {
        val sets: MutableList<ILineDataSet> = ArrayList()
        for (i in labels.indices) {

            // The vararg index guard prevents an index error when fewer entry lists than labels
            // are passed.
            val set: LineDataSet = if (dataPionts.size > i) {
                LineDataSet(dataPionts[i], labels[i])
            } else {
                LineDataSet(ArrayList<Entry>(), labels[i])
            }
            set.apply {
                axisDependency = YAxis.AxisDependency.LEFT
                setColors(colors[i])
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = colors[i]
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setDrawValues(false)
                setAutoLabelColor(true)
                setDrawPosition(Highlight.DrawPosition.ALL)
                enableDashedHighlightLine(10f, 6f, 0f)
            }
            // Circles appear only when a set has exactly one entry, since a single point draws no
            // line. The radius 3 set above is replaced by 4 below.
            if (dataPionts[i].size == 1) {
                set?.setDrawCircles(true)
            } else {
                set?.setDrawCircles(false)
            }
            // Highlighting shows only a vertical light-grey line, dashed 10 on and 6 off.
            // displayPoint hides or shows the whole set.
            set?.apply {
                setHighlightCircleEnabled(true)
                circleRadius = 4f
                circleHoleRadius = 2f
                setDrawCircleHole(true)
                setCircleColors(colors[i])
                setCircleColorHole(Color.WHITE)
                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                //设置高亮线宽
                highlightLineWidth = 1f
                setHighlightEnabled(true)
                isVisible = displayPoint
            }
            set?.let {
                sets.add(it)
            }
        }
        val data = LineData(sets)
        data.apply {
            setValueTextSize(9f)
        }
        return data
    }

    /**
     * Entry x values are used as indexes into dateList. The Real arrays hold the exact values
     * shown in the marker.
     */
    fun updateChart(
        dateList: List<Long>,
        longSwapList: List<Entry>,
        shortSwapList: List<Entry>,
        longSwapListReal: SparseArray<Double>,
        shortSwapListReal: SparseArray<Double>
    ) {

        // Clears any highlight first so a marker from the previous data is not left over the new
        // lines.
        binding.chart.highlightValue(null)

        // Falls back to the empty state only when all three lists are empty. If any one list has
        // items, the chart is built.
        if (longSwapList.isEmpty() && shortSwapList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }

        binding.tvFirst.visibility = View.GONE
        lineData = createLineData(
            arrayOf(ResUtils.getString2(R.string.social_brand_swap_long),
                ResUtils.getString2(R.string.social_brand_swap_short)),
            intArrayOf(ResUtils.getColor(R.color.color_2f4655), ResUtils.getColor(R.color.color_ff7241)),
            true,
            longSwapList,
            shortSwapList
        )

        val dataSets = lineData?.dataSets
        if (dataSets != null && dataSets.size > 0) {
            lineDataSet = dataSets[0] as LineDataSet
        }

        // Each x value is rounded and made positive, then used to index dateList. For example, 2.6
        // becomes index 3 and is shown as "MM/dd". An index past the end throws, is caught, and
        // gives an empty label.
        binding.chart.xAxis?.setValueFormatter { value, _ ->
            try {
                DateTime(dateList[abs(value.roundToInt())]).toString("MM/dd", Locale.US)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }
        // A new marker is created on every load, so its listener always reads the current lists.
        val mv = BrandQuoteMarkerView(this.context, 0)
        mv.chartView = binding.chart
        mv.setPosition(IMarker.MarkerPosition.TOP)
        // set the marker to the chart
        binding.chart.marker = mv
        mv.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): List<CharSequence> {
                try {
                    // The highlight's x is rounded to a date index, and 0 is used when there is no
                    // highlight. An index past the end is clamped to the last date. An empty list
                    // or any exception gives three empty lines.
                    val index = abs(highlight?.getX()?.roundToInt() ?: 0)
                    if (dateList.isNullOrEmpty() || index < 0) {
                        return listOf("", "", "")
                    } else {
                        return buildMarkerContent(
                            dateList,
                            if (index >= dateList.size) dateList.size - 1 else index,
                            longSwapListReal,
                            shortSwapListReal
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    return listOf("", "", "")
                }

            }
        })

        // These re-enable the labels and formatters that setNoDataState may have hidden or
        // blanked.
        binding.chart.xAxis?.apply {
            setDrawLabels(true)
        }
        binding.chart.axisLeft?.apply {
            setValueFormatter { value, _ ->
                YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }
        }

        // With more than 5 dates the axis starts at 0 with a small right margin. With fewer, half
        // a unit is padded on each side so the end points do not sit on the chart edges.
        if (dateList.size > 5) {
            binding.chart.xAxis?.setSpaceMax(0.1f)
            binding.chart.xAxis?.setAxisMinimum(0f)
            // 不显示左右的落线
            binding.chart.setOverflowCoordinateLine(false)
        } else {
            binding.chart.xAxis?.setSpaceMax(0.5f)

            binding.chart.xAxis?.setAxisMinimum(-0.5f)
            binding.chart.setOverflowCoordinateLine(true)
        }

        // The y range is computed from lineData before setData, and the visible window is set
        // after setData.
        setMaxMin()

        binding.chart.setData(lineData)
        updateVisibleRange(dateList.size)

    }

    /**
     * Returns the date line, then the long and short values when present, so the result holds 1 to
     * 3 items. For example, with index 4, 10 long entries and 3 short entries, only the date and
     * long lines are returned.
     */
    private fun buildMarkerContent(
        dateList: List<Long>,
        index: Int,
        listReal: SparseArray<Double>,
        shortSwapListReal: SparseArray<Double>
    ): List<CharSequence> {
        val spanUtils: SpanUtils = SpanUtils()
        val content = mutableListOf<CharSequence>()
        spanUtils.appendLine(
            DateTime(dateList[index]).toString(
                "dd MMM yyyy",
                Locale.US
            ) + ", " + TimeUtils.getUSWeek(dateList[index])
        )
        // The marker's date line uses the first three characters of the weekday name, which must
        // be at least three characters long.
        content.add(
            DateTime(dateList[index]).toString(
                "dd MMM yyyy",
                Locale.US
            ) + ", " + TimeUtils.getUSWeek(dateList[index]).substring(0, 3)
        )
        // The count check compares the number of entries with index. The value is then looked up
        // using index as the SparseArray key.
        if (listReal.size() > index) {
            content.add(
                SpanUtils().append(ResUtils.getString2(R.string.social_brand_swap_long) + ": ")
                    .append(DoubleUtil.format2DecimalAndSetComma(listReal[index])).create()
            )
        }

        if (shortSwapListReal.size() > index) {
            content.add(
                SpanUtils().append(ResUtils.getString2(R.string.social_brand_swap_short) + ": ")
                    .append(DoubleUtil.format2DecimalAndSetComma(shortSwapListReal[index])).create()
            )
        }

        return content
    }

    /**
     * Shows the symbol, marks the matching bean in the symbol picker, then redraws the chart. It
     * works before or after setSymbols because both re-mark the selection by title.
     */
    fun setData(data: SwapViewModel) {

        binding.tvSecond.text = data.symbol
        symbol = data.symbol
        timeSelectorBeans.forEach { it.isSelected = it.title == symbol }
        updateChart(data.dateList,data.longSwapList,data.shortSwapList,data.longSwapListReal,data.shortSwapListReal)

    }

    /**
     * Clearing the highlight hides the marker without touching the data.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Returns a blank label for any value. The no-data state uses it to keep grid lines while
     * hiding numbers.
     */
    private fun emptyAxisLabel(f: Float, axisBase: AxisBase?):String{
        return ""
    }
    /**
     * Shows an empty chart with a 0 to 100 left axis and blank labels, and makes tvFirst visible.
     * A later updateChart restores the labels, formatters and range.
     */
    fun setNoDataState() {
        val lineData = LineData()

        binding.chart.setData(lineData)
        binding.chart.xAxis.apply {
            setDrawLabels(false)
        }
        binding.chart.axisLeft?.apply {
            setAxisMaximum(100f)
        }
        binding.chart.axisLeft?.apply {
            setAxisMinimum(0f)
        }
        binding.chart.axisLeft?.apply {
            setValueFormatter { value, axis ->
                emptyAxisLabel(value, axis)
            }
        }
        binding.chart.invalidate()
        binding.tvFirst.visibility = View.VISIBLE
    }


    /**
     * The stored object receives this wrapper from the chart's value-selected callback set in
     * initListener.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.valueSelectedImpl = mChartValueSelectedImpl
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
    /**
     * Same effect as assigning mOnCheckedChangeListener directly; only the latest listener is
     * kept.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        mOnCheckedChangeListener = listener
    }

    /**
     * Rebuilds the symbol beans and marks the one whose title equals the current symbol. It
     * replaces tvSecond's click handler on each call. A pick updates symbol and the label, then
     * notifies with the current selectedType.
     */
    fun setSymbols(symbolList: List<String>) {
        timeSelectorBeans.clear()
        symbolList.forEach {
            timeSelectorBeans.add(
                TimeSelectorBean(
                    it, it == symbol, 0
                )
            )
        }

        binding.tvSecond.setOnClickListenerWithIfLogin {
            XPopup.Builder(context)
                .asCustom(TimeSelectorPop(context).setList(timeSelectorBeans).setTitle("")
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            symbol = item.title
                            binding.tvSecond.text = item.title
                            mOnCheckedChangeListener?.onCheckedChanged(selectedType, symbol)
                        }
                    })).show()
        }
    }
}
