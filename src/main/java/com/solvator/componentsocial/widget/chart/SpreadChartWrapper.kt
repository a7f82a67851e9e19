/*
 * A custom ConstraintLayout that inflates a spread chart layout, styles its MPAndroidChart line
 * chart, and plots average, max and min spread lines against a list of timestamps. Callers pass
 * data through setData or updateChart. updateChart rebuilds the LineData, installs an x label
 * formatter and a marker that both read dateList and the SparseArrays by rounded x index, then
 * sets the y limits and the visible window. Two popups, one for the time interval and one for the
 * symbol, write the shared fields type and symbol and report both to the OnCheckedChangeListener.
 * type also decides the x label format, and empty input is handed to setNoDataState.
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
import com.solvator.componentsocial.databinding.ChartSpreadBinding
import com.solvator.componentsocial.model.viewModel.SpreadViewModel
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
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.roundToInt
import org.joda.time.DateTime
import java.util.Locale

/**
 * The init block builds the chart once, so later setData or updateChart calls only supply data;
 * the CompoundButton listener it implements is an empty override.
 */
class SpreadChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Receives the interval in minutes (type) and the current symbol whenever either popup changes
     * its selection.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(time: Int, symbol: String)
    }

    /**
     * Assigned first in init; initChart and initListener both use it, so they must run after
     * inflation.
     */
    private lateinit var binding: ChartSpreadBinding

    /**
     * Last data built by updateChart; setMaxMin reads its yMax and yMin, so it has to be assigned
     * before setMaxMin runs.
     */
    private var lineData: LineData? = null
    /**
     * Set to the first dataset, the average line, each time updateChart builds data.
     */
    private var lineDataSet: LineDataSet? = null
    private var mContext: Context? = null

    /**
     * Called with this wrapper whenever a chart value is tapped.
     */
    private var valueSelectedListener: ChartValueSelectedImpl? = null

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    /**
     * Both popup handlers call through this property, so replacing it redirects every later
     * selection.
     */
    var mOnCheckedChangeListener: OnCheckedChangeListener?
        get() = onCheckedChangeListener
        set(mOnCheckedChangeListener) {
            this.onCheckedChangeListener = mOnCheckedChangeListener
        }

    /**
     * Order matters: inflate the binding, then store the context, then style the chart, then
     * attach listeners.
     */
    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.chart_spread,
            this,
            true
        )
        initView(context)

        initChart()

        initListener()
    }

    /**
     * 初始化图表样式
     */
    private fun initChart() {

        binding.chart.description?.setEnabled(false)

        binding.chart.setBackgroundColor(Color.WHITE)
        binding.chart.setDrawGridBackground(false)
        binding.chart.legend?.setEnabled(false)

        binding.chart.setScaleEnabled(false)
        binding.chart.setPinchZoom(true)

        binding.chart.offsetLeftAndRight(0)

        // Zero minimum offset lets the plotted area reach the edges of the view.
        binding.chart.setMinOffset(0f)
        binding.chart.setOverflowCoordinateLine(false)

        // x-axis
        binding.chart.xAxis?.run {
            // X labels stay hidden until updateChart turns them on, so a chart with no data shows
            // no x labels.
            setDrawLabels(false)
            // 10sp is converted to pixels and then back to dp, because the axis text size setter
            // takes dp.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setXOffset(0f)
            // updateChart replaces this padding and the axis minimum depending on how many points
            // there are.
            setSpaceMax(0.1f)
        }

        binding.chart.axisLeft?.run {
            setDrawGridLines(true)
            // Replaced by the label count that setMaxMin computes.
            setLabelCount(7)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            setGridLineWidth(1f)

            // The zero line is drawn in a darker grey than the grid, which sets it apart when
            // values are negative.
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1f)
            // No top or bottom padding, so the limits from setMaxMin are the exact edges of the
            // plot.
            setSpaceTop(0f)

            setSpaceBottom(0f)


            setXOffset(11f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

            // Only the left axis is shown; every dataset is bound to it in createLineData.
            binding.chart.axisRight?.setEnabled(false)
        }

    }

    private fun initListener() {
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Copied to a local so the null check smart-casts the mutable property.
                val valueSelectedListener = valueSelectedListener
                if (valueSelectedListener != null) {
                    valueSelectedListener.onValueSelected(this@SpreadChartWrapper)
                }
            }

            override fun onNothingSelected() {
            }
        })

        // Interval choices in minutes, with the first one selected to match type = 5 and the label
        // set below. 24*60 = 1440, 7*24*60 = 10080 and 30*24*60 = 43200 are the values
        // formatXLabel treats as day-level intervals.
        val timeSelectorBeans = mutableListOf(
            TimeSelectorBean("5 mins", true,5),
            TimeSelectorBean("15 mins", false,15),
            TimeSelectorBean("30 mins", false,30),
            TimeSelectorBean("1 hour", false,60),
            TimeSelectorBean("4 hours", false,240),
            TimeSelectorBean("1 day", false,24*60),
            TimeSelectorBean("1 week", false,7*24*60),
            TimeSelectorBean("1 month", false,30*24*60)
        )
        binding.tvSelectorTime.text = "5 mins"
        // The popup opens only through the login-guarded click helper.
        binding.tvSelectorTime.setOnClickListenerWithIfLogin {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeSelectorBeans)
                        .setTitle("")
                        .setOnCheckedChangeListener(object :
                            TimeSelectorPop.OnCheckedChangeListener {
                            // Stores the minutes in type, notifies with the current symbol and
                            // relabels the button. The chart is not redrawn here, so new data must
                            // come in through setData or updateChart.
                            override fun onCheckedChanged(timeSelectorBean: TimeSelectorBean) {
                                type = timeSelectorBean.type
                                mOnCheckedChangeListener?.onCheckedChanged(type, symbol)
                                binding.tvSelectorTime.text = timeSelectorBean.title
                            }
                        })
                )
                .show()
        }
    }

    private fun initView(context: Context) {

        mContext = context
    }

    /**
     * Empty body that satisfies the CompoundButton interface.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * Puts each title and value pair on its own line by adding a break only when the builder
     * already has text. The value gets two decimals, thousands separators and the spread unit, all
     * in grey.
     */
    private fun SpanUtils.appendSpan(title: String, value: Double): SpanUtils {

        if (get().isNotBlank()) {
            appendLine()
        }
        append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        append(
            DoubleUtil.format2DecimalAndSetComma(
                value.toDouble()
            ) + ResUtils.getString(R.string.social_unit_spread)
        ).setForegroundColor(ResUtils.getColor(R.color.color_999999))
        return this
    }


    /**
     * List for the symbol popup, filled by setSymbols. It is separate from the local interval list
     * in initListener.
     */
    private val timeSelectorBeans = mutableListOf<TimeSelectorBean>()

    /**
     * Current symbol, written by setData and the symbol popup and sent with every selection
     * callback.
     */
    private var symbol = ""
    /**
     * Current interval in minutes; the default of 5 matches the entry selected by default.
     */
    private var type = 5
    /**
     * 更新图表绘制
     */
    private fun updateVisibleRange(size: Int) {
        if (size > 5) {
            binding.chart.xAxis?.setLabelCount(5)
            binding.chart.setVisibleXRange(5.2f, 5.2f)
            binding.chart.moveViewToX((size - 1).toFloat())
        } else {
            binding.chart.xAxis?.setLabelCount(size)
            binding.chart.setVisibleXRange(size.toFloat(), size.toFloat())
        }
        binding.chart.invalidate()
    }

    /**
     * Builds the marker lines. The first line is the timestamp at index in "dd MMM yyyy, HH:mm"
     * form with US locale. After it comes one line per SparseArray whose size is greater than
     * index, with the value looked up under the key index, so the result holds one to four
     * entries.
     */
    private fun buildMarkerTexts(
        dateList: MutableList<Long>,
        index: Int,
        listReal: SparseArray<Double>,
        maxSpreadListReal: SparseArray<Double>,
        minSpreadListReal: SparseArray<Double>
    ): MutableList<CharSequence> {
        val list = mutableListOf<CharSequence>()
        SpanUtils()
        list.add(
            DateTime(dateList!![index]).toString(
                "dd MMM yyyy, HH:mm",
                Locale.US
            )
        )

        // Average value, labelled and formatted the same way as in appendSpan, but with no colour.
        if (listReal.size() > index) {
            list.add(
                SpanUtils()
                    .append(
                        "${ResUtils.getString(R.string.social_avg_spreads)}: "
                    )
                    .append(
                        DoubleUtil.format2DecimalAndSetComma(
                            listReal[index]

                        ) + ResUtils.getString(R.string.social_unit_spread)
                    ).create()
            )
        }
        if (maxSpreadListReal.size() > index) {
            list.add(
                SpanUtils()
                    .append(
                        "${ResUtils.getString(R.string.social_max_spreads)}: "
                    )
                    .append(
                        DoubleUtil.format2DecimalAndSetComma(
                            maxSpreadListReal[index]
                        ) + ResUtils.getString(R.string.social_unit_spread)
                    ).create()
            )
        }
        if (minSpreadListReal.size() > index) {
            list.add(
                SpanUtils()
                    .append(
                        "${ResUtils.getString(R.string.social_min_spreads)}: "
                    )
                    .append(
                        DoubleUtil.format2DecimalAndSetComma(
                            minSpreadListReal[index]
                        ) + ResUtils.getString(R.string.social_unit_spread)
                    ).create()
            )
        }
        return list
    }

    /**
     * Rounds the axis value to the nearest index, so 2.6 becomes 3. Day, week and month intervals
     * (1440, 10080, 43200) show "MM/dd", and all others show "HH:mm". An index outside dateList
     * throws, and the label falls back to an empty string.
     */
    private fun formatXLabel(
        dateList: MutableList<Long>,
        value: Float,
        axis: AxisBase
    ): String {
        return try {
            val index = abs(value.roundToInt())
            when (type) {
                1440,10080,43200 -> DateTime(dateList!![index]).toString(
                    "MM/dd",
                    Locale.US
                )
                else -> DateTime(dateList!![index]).toString("HH:mm", Locale.US)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 创建折线
     * @param subTitles 每根线上的标题
     */
    private fun createLineData(
        subTitles: Array<String>,
        colors: IntArray,
        initVisible: Boolean,
        vararg datas: List<Entry?>
    ): LineData {

        val dataSets = java.util.ArrayList<ILineDataSet>()
        for (i in subTitles.indices) {
            val data = if (datas.size > i) datas[i] else mutableListOf<Entry?>()
            val set = LineDataSet(data, subTitles[i])
            // All sets use the left axis, the only one enabled.
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.setColors(*intArrayOf(colors[i]))
            set.lineWidth = 2f
            set.circleRadius = 3f
            set.fillAlpha = 65
            set.fillColor = colors[i]
            // Horizontal bezier smooths the lines while keeping each point's x position.
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            set.setDrawValues(false)

            /**
             * 十字线
             */
            set.setAutoLabelColor(true)
            set.setDrawPosition(Highlight.DrawPosition.ALL)
            set.enableDashedHighlightLine(10f, 6f, 0f)
            // A set with a single entry draws no line, so circles are turned on only then to keep
            // that point visible.
            if (datas[i].size == 1) {
                set.setDrawCircles(true)
            } else {
                set.setDrawCircles(false)
            }

            set.setHighlightCircleEnabled(true)

            set.circleRadius = 4f
            set.circleHoleRadius = 2f

            set.setDrawCircleHole(true)
            set.setCircleColors(*intArrayOf(colors[i]))
            set.setCircleColorHole(Color.WHITE)

            // The highlight is a grey dashed vertical line only; the horizontal indicator is
            // turned off below.
            set.setHighLightColor(ResUtils.getColor(R.color.color_cccccc))
            /**
             * 水平和垂直的指标线
             */
            set.setDrawHighlightIndicators(false)
            /**
             * 水平指标
             */
            set.setDrawHorizontalHighlightIndicator(false)
            /**
             * 垂直指标
             */
            set.setDrawVerticalHighlightIndicator(true)
            set.highlightLineWidth = 1f

            set.isHighlightEnabled = true
            // initVisible applies to every set; updateChart passes true.
            set.isVisible = initVisible
            dataSets.add(set)
        }
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        return data
    }


    /**
     * Passes the data's yMax and yMin (0 when there is no data) and 7 to YAxisUtil. The Triple's
     * first value becomes the axis maximum, the second the minimum and the third a forced label
     * count, so labels land on the exact limits.
     */
    private fun setMaxMin() {
        val max = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, (lineData?.yMin?.toDouble() ?: 0.0), 7)

        binding.chart.axisLeft?.setAxisMaximum(max.first)
        binding.chart.axisLeft?.setAxisMinimum(max.second)
        binding.chart.axisLeft?.setLabelCount(max.third,true)
    }

    /**
     * Main entry for drawing: it rebuilds the sets, formatters, marker, axis ranges and visible
     * window from the given lists.
     */
    fun updateChart(
        dateList: MutableList<Long>,
        svgSpreadList: List<Entry?>,
        maxSpreadList: List<Entry?>,
        minSpreadList: List<Entry?>,
        svgSpreadListReal: SparseArray<Double>,
        maxSpreadListReal: SparseArray<Double>,
        minSpreadListReal: SparseArray<Double>
    ) {
        // Clears any highlight so a marker from the previous data is not drawn over the new lines.
        binding.chart.highlightValue(null)

        // Only when all four lists are empty does the view switch to the no-data state.
        if (svgSpreadList.isEmpty() && maxSpreadList.isEmpty() && minSpreadList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = View.GONE
        // set data
        lineData = createLineData(
            arrayOf(
                ResUtils.getString(R.string.social_avg_spreads),
                ResUtils.getString(R.string.social_max_spreads),
                ResUtils.getString(R.string.social_min_spreads)
            ),
            intArrayOf(
                ResUtils.getColor(R.color.color_2f4655),
                ResUtils.getColor(R.color.color_ff7241),
                ResUtils.getColor(R.color.color_1fbb95)
            ),
            true,svgSpreadList,maxSpreadList,minSpreadList
        )

        // Keeps the first dataset, the average line.
        if (lineData != null && lineData!!.dataSets != null && lineData!!.dataSets.size > 0) {
            lineDataSet = lineData?.getDataSets()?.get(0) as LineDataSet
        }

        // The formatter captures this call's dateList, so labels follow the latest data.
        binding.chart.xAxis?.setValueFormatter { value, axis ->
            formatXLabel(
                dateList,
                value,
                axis
            )
        }

        val markerView = BrandQuoteMarkerView(context, 0)
        markerView.setChartView(binding.chart)
        markerView.setPosition(IMarker.MarkerPosition.TOP)
        binding.chart.marker = markerView
        /**
         * 设置数据text资讯
         */
        markerView.setListener(object : BrandQuoteMarkerView.OnSetTextListener {
            // Rounds the highlighted x to an index and builds the marker text from this call's
            // arrays. Any exception yields three empty lines.
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): MutableList<CharSequence> {
                return try {
                    val x: Int = abs((highlight?.getX() ?: 0f).roundToInt())
                    buildMarkerTexts(
                        dateList,
                        x,
                        svgSpreadListReal,
                        maxSpreadListReal,
                        minSpreadListReal
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableListOf("", "", "")
                }
            }
        })

        // Turns labels back on after initChart or setNoDataState hid them.
        binding.chart.xAxis?.setDrawLabels(true)

        // Restores a numeric y formatter, because setNoDataState replaces it with blanks.
        binding.chart.axisLeft?.setValueFormatter { value, axis ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }


        // With five or fewer points, half a unit of padding goes on each side. For 3 points the
        // axis spans -0.5 to 2.5, which is exactly the 3-unit window set by updateVisibleRange, so
        // every point sits inside the edges.
        if (dateList.size > 5) {
            binding.chart.xAxis?.setSpaceMax(0.1f)
            binding.chart.xAxis?.setAxisMinimum(0f)
            binding.chart.setOverflowCoordinateLine(false)
        } else {
            binding.chart.xAxis?.setSpaceMax(0.5f)
            binding.chart.xAxis?.setAxisMinimum(-0.5f)
            binding.chart.setOverflowCoordinateLine(true)
        }
        // Runs after lineData is rebuilt, so the limits fit the new values.
        setMaxMin()
        binding.chart.data = lineData

        // Runs last, after the data and axis limits are in place.
        updateVisibleRange(dateList.size)
    }

    /**
     * Shows the symbol and stores it, marks the matching entry in the symbol list as selected,
     * then draws the data.
     */
    fun setData(data: SpreadViewModel) {
        binding.tvSelectorSymbols.text = data.symbol
        symbol = data.symbol
        timeSelectorBeans.forEach {
            it.isSelected = it.title == symbol
        }
        updateChart(
            data.dateList,
            data.svgSpreadList,
            data.maxSpreadList,
            data.minSpreadList,
            data.svgSpreadListReal,
            data.maxSpreadListReal,
            data.minSpreadListReal
        )
    }

    /**
     * Clearing the highlight hides the marker.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Installs empty data, hides x labels and fixes y at 0 to 100 with blank labels, so the grid
     * shows with no numbers. updateChart undoes each of these when data arrives.
     */
    fun setNoDataState() {
        val lineData=LineData()

        binding.chart.data = lineData
        binding.chart.xAxis?.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)

        binding.chart.axisLeft?.setValueFormatter { _, _ -> "" }
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.valueSelectedListener = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.mOnCheckedChangeListener = listener
    }

    /**
     * Rebuilds the symbol list, marking the current symbol as selected; the 0 type is not used for
     * symbols. Each call installs a new click handler, replacing the one before, and the symbol
     * button has no handler until this is called.
     */
    fun setSymbols(symbolList: MutableList<String>) {
        timeSelectorBeans.clear()

        symbolList.forEach {
            val timeSelectorBean = TimeSelectorBean(it, it == symbol, 0)
            timeSelectorBeans.add(timeSelectorBean)
        }

        binding.tvSelectorSymbols.setOnClickListenerWithIfLogin {
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeSelectorBeans)
                        .setTitle("")
                        .setOnCheckedChangeListener(object :
                            TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(timeSelectorBean: TimeSelectorBean) {
                                // Stores the chosen symbol, reports it with the current type and
                                // relabels the button. The chart is not redrawn here.
                                symbol=timeSelectorBean.title
                                mOnCheckedChangeListener?.onCheckedChanged(type, symbol)
                                binding.tvSelectorSymbols.text = timeSelectorBean.title
                            }
                        })
                )
                .show()
        }
    }

}
