/*
 * Shows a bar chart of signed daily USD amounts with a title, a text line, a no-data label, two
 * check boxes and a period selector, all inflated from one data-binding layout. Construction
 * styles the chart and wires the listeners once. Callers then pass a TraderSubscribeModel to
 * setData, which sets the text and has updateChart rebuild the bars, axis formatters, tap marker
 * and axis bounds. Bar x values act as indexes into the timestamp list and the amounts array,
 * which the axis labels and the marker read back. Period picks from the popup and bar taps go to
 * listeners that callers register.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithDelay
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartFollowProfitBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class FollowProfitBarChartWrapper @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
        CompoundButton.OnCheckedChangeListener {

    //context
    private var hostContext: Context? = null

    // dataBinding
    private var binding: FollowtradersChartFollowProfitBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.followtraders_chart_follow_profit,
                    this, true)

    //切换按钮
    private var checkBoxes: MutableList<CheckBox>? = null

    //柱状图数据集合
    private var barData: BarData? = null
    //柱状图
    private var barDataSet: BarDataSet? = null
    //折线图
    private var lineDataSet: LineDataSet? = null

    //设置选中监听
    private var chartValueSelected: ChartValueSelectedImpl? = null

    //切换时间监听
    private var checkedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    //时间列表
    private val timeList: MutableList<TimeSelectorBean> = mutableListOf()

    init {
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {
        // Styles the chart once. Settings that depend on the data, such as formatters, bounds and
        // label counts, are applied later in updateChart.
        with(binding.chart) {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)

            isHighlightFullBarEnabled = false
            // legend
            legend?.isEnabled = false
            // Scaling and pinch zoom are off, so the whole series always fits the view.
            setScaleEnabled(false)
            setPinchZoom(false)
            minOffset = 0f


            xAxis?.apply {
                // The library's setTextSize takes dp and converts it to pixels itself. Converting
                // 10sp to pixels and back to dp therefore keeps the user's font scale.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // Bars sit at x = 0..n-1. Starting the axis at -0.5 and adding 0.5 after the last
                // value leaves half a slot on each side, so the outer bars are not cut in half.
                setAxisMinimum(-0.5f)
                setSpaceMax(0.5f)
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                // Keeps the first and last labels inside the chart bounds, since minOffset is 0.
                setDrawLastLabelInside(true)
                setXOffset(0f)
                setDrawFirstLabelInside(true)
            }


            axisLeft?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setGridLineWidth(1f)
                // The zero line separates positive bars from negative ones, whose colors are
                // chosen in createBarData.
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setXOffset(11f)
                // With no extra top or bottom space, the axis ends exactly at the bounds set in
                // setMaxMin.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                axisRight?.apply {
                    isEnabled = false
                }
            }

        }
    }

    private fun initListener() {
        binding.cbTotal.setOnCheckedChangeListener(this)
        binding.cbSubscriber.setOnCheckedChangeListener(this)

        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {

            }

            override fun onValueSelected(e: Entry, h: Highlight) {
                chartValueSelected?.onValueSelected(this@FollowProfitBarChartWrapper)
            }
        })


        // The list is filled here, in the order 7, 30, 90, 180 days and all, so initListener must
        // run only once or the popup would show duplicates.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(
                TimeSelectorBean(
                    ResUtils.getString2(R.string.recent_90_day),
                    false,
                    90
                )
        )
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))
        // Each click builds a new popup over the same timeList instance, so flags changed on those
        // beans, for example by setDefaultTime, carry into every opening.
        binding.tvSelectorTime.setOnClickWithDelay {
            XPopup.Builder(context)
                    .asCustom(
                            TimeSelectorPop(context).setList(timeList)
                                    .setTitle(ResUtils.getString2(R.string.time_chooser))
                                    .setOnCheckedChangeListener(object :
                                            TimeSelectorPop.OnCheckedChangeListener {
                                        override fun onCheckedChanged(item: TimeSelectorBean) {
                                            // The external listener hears of the pick first, and
                                            // then the label shows the chosen title.
                                            checkedChangeListener?.onCheckedChanged(item)
                                            binding.tvSelectorTime.text = item.title
                                        }

                                    })
                    )
                    .show()
        }

    }

    /**
     * The text is set before the chart, so it still shows when updateChart falls into the no-data
     * state. The model's barEntries, timestamps and amounts must share one index space.
     */
    fun setData(data: TraderSubscribeModel) {

        setContent(data)
        updateChart(data.barEntries, data.timestamps, data.amounts, data.enabled)

    }

    /**
     * Marks the first bean whose type equals the argument and shows its title. Other beans keep
     * their flags, and a type not in the list, such as 365, changes nothing.
     */
    fun setDefaultTime(type: Int) {
        timeList.find {
            it.type == type
        }?.apply {
            this.isSelected = true
            binding.tvSelectorTime.text = this.title
        }
    }

    fun setDismissMarkView() {
        // Passing null clears the highlight, which also hides the marker drawn at it.
        binding.chart.highlightValue(null)

    }


    @SuppressLint("SetTextI18n")
    private fun initView(context: Context) {
        hostContext = context

        // Appends " (USD)" to the localized title, the same currency the marker prints.
        binding.tvTitle.text =
                ResUtils.getString2(R.string.followtraders_subscriber_revenuen_trader) + " (USD)"
        checkBoxes = mutableListOf()
        checkBoxes?.add(binding.cbTotal)
        checkBoxes?.add(binding.cbSubscriber)
    }

    //(设置Entry和数据的关系，数据和scope的关系)
    fun updateChart(list: List<BarEntry>,
                    dateList: List<Long>,
                    listReal: SparseArray<Double>,
                    chartVisible: Boolean = true) {
        // Clears any old highlight first, so a marker from earlier data does not point at an index
        // that may no longer exist.
        binding.chart.highlightValue(null)

        // Only both lists empty counts as no data. Entries without dates, or dates without
        // entries, still go through the full build.
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        // Hidden here because setNoDataState shows it and nothing else hides it.
        binding.tvNoData.visibility = View.GONE
        barData = createBarData(list, chartVisible)

        //自定义x轴和y轴Label
        binding.chart.xAxis?.apply {
            // The axis value is rounded to the nearest bar index and made non-negative, so -0.4 in
            // the left padding becomes 0. formatDayLabel receives that index together with the
            // whole date list.
            setValueFormatter { value, _ ->
                var x = value.roundToInt()
                x = abs(x)
                binding.chart.formatDayLabel(x, dateList)
            }
        }

        // A new marker is made on each update, so its text listener captures the current dateList
        // and listReal.
        val mv = UserShowVerticalMarkerView(context)
        mv.setChartView(binding.chart) // For bounds control
        mv.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        binding.chart.marker = mv

        mv.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                try {
                    var x = 0
                    highlight?.run {
                        x = getX().roundToInt()
                    }
                    // x stays 0 when highlight is null, so the marker then describes the first
                    // bar. abs turns any negative x into a positive index.
                    x = abs(x)

                    return parseMarkerContent(dateList, x, listReal)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return ""
            }
        })


        binding.chart.xAxis?.apply {
            // Turns back on the labels that setNoDataState switches off.
            setDrawLabels(true)
        }

        //左边的轴
        binding.chart.axisLeft?.apply {
            // Replaces the blank formatter installed by setNoDataState.
            setValueFormatter { value, _ ->
                YAxisUtil.formatThousandWithValue(value.floatToDouble())
            }

        }


        // Must run after barData is assigned above, because it reads that object's y range.
        setMaxMin()
        // Caps the x labels at four: 30 dates give 4 labels, and 3 dates give 3.
        invalidateWithLabelCounts(dateList.size, 4)


        // Data is attached last, after axes, marker and bounds are configured. invalidate then
        // triggers the redraw.
        binding.chart.data = barData
        binding.chart.invalidate()


    }

    /**
     * 解析marker上的文字内容
     */
    private fun parseMarkerContent(dateList: List<Long>,
                                   position: Int,
                                   amounts: SparseArray<Double>): SpannableStringBuilder {
        //date
        val spanUtils = SpanUtils()

        // The date line is always printed, formatted with Locale.US whatever the app language.
        spanUtils.appendLine(DateTime(dateList[position]).toString("dd MMM yyyy", Locale.US))
        // The lookup is by key, while the guard compares the entry count, so amounts is expected
        // to be keyed by bar index from 0 upward. If too few entries exist, only the date shows.
        if (amounts.size() > position) {
            val money = amounts[position]
            spanUtils.append(ResUtils.getString2(R.string.followtraders_subscriber_revenuen_trader)).append(": ")
            //money
            if (money > 0) {
                spanUtils.append(" " + DoubleUtil.format2DecimalAndSetComma(money) + " USD").setBold()
                        .setForegroundColor((ResUtils.getColor(R.color.color_1fbb95)))
            } else if (money < 0) {
                spanUtils.append(" -" + DoubleUtil.format2DecimalAndSetComma(abs(money)) + " USD").setBold()
                        .setForegroundColor((ResUtils.getColor(R.color.color_eb4654)))
            } else {
                spanUtils.append(DoubleUtil.format2DecimalAndSetComma(abs(money)) + " USD").setBold()
                        .setForegroundColor((ResUtils.getColor(R.color.color_333333)))
            }
        }

        return spanUtils.create()
    }


    private fun setContent(data: TraderSubscribeModel) {

        binding.tvContent.text = data.displayText
    }


    /**
     * Receives toggles from both check boxes. The empty body means toggling them changes nothing
     * in this class.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * With force set to true, labels are spaced evenly over the axis range rather than placed on
     * bars. The formatter's rounding then maps each label to the nearest index.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val axisBase = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            axisBase?.setLabelCount(maxLabelCount, true)
        } else {
            axisBase?.setLabelCount(labelCount, true)

        }

    }

    /**
     * 创建柱状图
     */
    private fun createBarData(yVals1: List<BarEntry>,
                              chartVisible: Boolean): BarData {
        // Adds one color per entry, in entry order: green for y >= 0 (zero included) and red below
        // zero. The transparent list has the same length and supplies per-entry highlight colors.
        var barColors = mutableListOf<Int>()
        var transparentColors = mutableListOf<Int>()
        val set1: BarDataSet
        set1 = BarDataSet(yVals1, null)
        yVals1.forEach {
            if (it.y >=0) {
                barColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                transparentColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            }else{
                barColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                transparentColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
            }
        }
        set1.colors = barColors
        set1.valueTextColor = Color.rgb(60, 220, 78)
        set1.valueTextSize = 10f
        set1.axisDependency = YAxis.AxisDependency.LEFT
        set1.setDrawValues(false)

        // 高亮是否显示
        set1.isHighlightEnabled = true
        set1.setHighLightColors(transparentColors)
        set1.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc)
        set1.enableDashedLine(10f, 6f, 0f)
        set1.isHighlightLineEnabled = true
        set1.highlightLineWidth = 1f
        // 是否显示柱状图
        set1.isVisible = chartVisible

        val data = BarData(set1)
        // Bar width is in x units, one unit per bar: 2 entries give 0.1, 5 give 0.3, and 7 or more
        // give 0.41, so sparse charts keep thin bars.
        if (yVals1.size <= 2) {
            data.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            data.barWidth = 0.3f
        } else {
            data.barWidth = 0.41f
        }


        return data
    }

    private fun setMaxMin() {
        // A null barData gives 0.0 for both bounds.
        var yMax = barData?.yMax?.toDouble() ?: 0.0
        var yMin = barData?.yMin?.toDouble() ?: 0.0
        // Clamps so the range always includes zero: bars from 50 to 200 give 0..200, and bars from
        // -80 to -10 give -80..0.
        if (yMax < 0) yMax = 0.0
        if (yMin > 0) yMin = 0.0

        // YAxisUtil returns the maximum, the minimum and a label count. The count is forced, so
        // labels are spaced evenly between those bounds.
        val maxMin = YAxisUtil.setYMaxMin(yMax, yMin)

        binding.chart.axisLeft?.setAxisMaximum(maxMin.first.toFloat())
        binding.chart.axisLeft?.setAxisMinimum(maxMin.second.toFloat())
        binding.chart.axisLeft?.setLabelCount(maxMin.third.toInt(), true)

    }

    /**
     * A fixed 0..100 axis with blank labels and an empty BarData leaves a bare grid under
     * tvNoData. updateChart undoes each of these settings when data arrives.
     */
    fun setNoDataState() {
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.setValueFormatter { _, _ -> "" }

        val data = BarData()

        binding.chart.data = data
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * This method and setMChartValueSelectedImpl write the same field, so the later call wins.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.chartValueSelected = mChartValueSelectedImpl
    }

    fun getMChartValueSelectedImpl() = chartValueSelected

    fun setMChartValueSelectedImpl(impl: ChartValueSelectedImpl?) {
        this.chartValueSelected = impl
    }

    /**
     * This method and setOnCheckedChangeListener write the same field. Only this one accepts null,
     * which stops picks from being forwarded.
     */
    fun setSetOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener?) {
        this.checkedChangeListener = listener
    }

    fun getSetOnCheckedChangeListener() = checkedChangeListener

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        checkedChangeListener = listener
    }

    /**
     * Returns the live list that the popup reads, so a caller's changes to items or flags appear
     * the next time it opens.
     */
    fun getTimeList(): MutableList<TimeSelectorBean> {
        return timeList

    }
}
