/*
 * Shows monthly profit as a bar chart inside a ConstraintLayout that also holds two checkboxes and
 * a "no data" text, all inflated through data binding. Callers pass a MonthChartModel to setData
 * or call updateChart directly. That builds colored bars, sets date labels on the x axis, adds a
 * marker whose text comes from parseMarkerContent, takes y-axis bounds from YAxisUtil and then
 * assigns the data. When both the entries and the dates are empty, control goes to setNoDataState
 * instead. Tapping a bar forwards this wrapper to mChartValueSelectedImpl; the binding must exist
 * before initView, initChart and initListener run, which is why init creates it first.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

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
import com.solvator.basiclib.expand.formatMonthYearLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMonthlyBinding
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class MonthlyChartWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned first in init; every other method reads the chart, checkboxes and no-data text
     * through it.
     */
    private lateinit var binding: FollowtradersChartMonthlyBinding
    private var hostContext: Context? = null
    /**
     * Holds cbTotal then cbSubscriber, in that order.
     */
    private var checkBoxes: MutableList<CheckBox>? = null
    /**
     * Rebuilt on each non-empty updateChart; setNoDataState uses a local BarData and leaves this
     * field unchanged.
     */
    private var barData: BarData? = null
    /**
     * Public, and also set by setOnChartValueSelectedListener; it gets the wrapper rather than the
     * tapped entry.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's views become children of this wrapper; the !!
        // throws if inflate returns null.
        binding = DataBindingUtil.inflate(inflater, R.layout.followtraders_chart_monthly, this, true)!!
        initView(context)
        initChart()
        initListener()
    }

    companion object {
        private fun formatDateAxisLabel(wrapper: MonthlyChartWrapper, dateList: List<Long>, value: Float, base: AxisBase): String {
            // Turns an axis position into a dateList index; roundToInt rounds halves up, so 2.6
            // gives 3 and the axis minimum -0.5 gives 0, and abs keeps any remaining negative at
            // or above 0.
            val index = abs(value.roundToInt())
            return wrapper.binding.chart.formatMonthYearLabel(index, dateList)
        }

        /**
         * Widens to Double and leaves the thousands formatting to YAxisUtil.
         */
        private fun formatValueAxisLabel(value: Float, base: AxisBase): String = YAxisUtil.formatThousandWithValue(value.floatToDouble())

        /**
         * Blanks the left-axis labels while the no-data state is shown.
         */
        private fun emptyAxisLabel(value: Float, base: AxisBase): String = ""
    }

    /**
     * Builds one color per entry in entry order, so color i belongs to bar i. Zero counts as a
     * gain: y = 0 is green and only y < 0 is red. Every highlight color is transparent.
     */
    private fun createBarData(barEntries: List<BarEntry>, chartVisible: Boolean): BarData {
        //设置每个柱子的颜色
        val colors = ArrayList<Int>()
        val highlightColors = ArrayList<Int>()
        val set = BarDataSet(barEntries, null).apply {
            barEntries.forEach {
                if (it.y >= 0.0F) {
                    colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_1fbb95))
                    highlightColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
                } else {
                    colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_EB4E5C))
                    highlightColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
                }
            }
            setColors(colors)
            // Value text is styled, but setDrawValues(false) below keeps it from being drawn.
            valueTextColor = Color.rgb(60, 220, 78)
            valueTextSize = 10f
            axisDependency = YAxis.AxisDependency.LEFT
            setDrawValues(false)
            isHighlightEnabled = true
            setHighLightColors(highlightColors)
            highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc)
            enableDashedLine(10f, 6f, 0f)
            setHighlightLineEnabled(true)
            setHighlightLineWidth(1f)
            // With chartVisible false the set is still built and sized, only not drawn.
            isVisible = chartVisible
        }
        return BarData(set).apply {
            // Bar width depends on the bar count: 2 entries give 0.10, 5 give 0.3 and 12 give
            // 0.41.
            if (barEntries.size <= 2) {
                barWidth = 0.10f //条宽
            } else if (barEntries.size < 7) {
                barWidth = 0.3f //条宽
            } else {
                barWidth = 0.41f //条宽
            }
        }
    }

    /**
     * Sets up a fixed, non-zoomable chart that uses only the left axis, matching the LEFT
     * dependency set in createBarData.
     */
    private fun initChart() {
        binding.chart.apply {
            description?.setEnabled(false)
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            isHighlightFullBarEnabled = false
            legend?.setEnabled(false)
            setScaleEnabled(false);
            setPinchZoom(false);
            setMinOffset(0f);
            xAxis.apply {
                // Converts 10sp to pixels and then to dp, since the axis text size is given in dp.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false);
                setPosition(XAxis.XAxisPosition.BOTTOM)
                // The -0.5 minimum and 0.5 extra space leave half a slot on each side, so bars at
                // whole-number x from 0 to n-1 are not cut off at the edges.
                setAxisMinimum(-0.5f)
                setSpaceMax(0.5f)
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setDrawLastLabelInside(true)
                setXOffset(0f)
                setDrawFirstLabelInside(true);
            }
            axisLeft.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                setGridLineWidth(1f)
                // The zero line separates the gain bars from the loss bars.
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setXOffset(11f)
                // With no extra space above or below, the range comes only from the bounds that
                // setMaxMin sets.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            }
            axisRight?.setEnabled(false)
        }

    }

    private fun initListener() {
        // Both checkboxes go to onCheckedChanged, which does nothing.
        binding.cbTotal.setOnCheckedChangeListener(this)
        binding.cbSubscriber.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@MonthlyChartWrapper)
            }

            override fun onNothingSelected() {
            }
        })
    }

    private fun initView(context: Context) {
        hostContext = context
        checkBoxes = mutableListOf<CheckBox>().apply {
            add(binding.cbTotal)
        }
        checkBoxes?.apply {
            add(binding.cbSubscriber)
        }
    }
    /**
     * Caps the x labels, and forcing spreads them evenly across the axis: 12 dates with a cap of 3
     * give 3 labels, and 2 dates give 2.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis.setLabelCount(maxLabelCount, true) //设置最多展示的Lable数量
        } else {
            xAxis.setLabelCount(labelCount, true) //设置最多展示的Lable数量
        }
    }

    /**
     * Builds the marker text: the first line is the date as "MMM yyyy" in US English, from epoch
     * millis. The profit line is added only when the SparseArray holds more entries than index,
     * and index is then used as the key. Gains are green with a leading space, losses are shown as
     * a minus sign plus the absolute value in red, and zero uses the neutral color.
     */
    private fun parseMarkerContent(
        dateList: List<Long>,
        index: Int,
        totalListReal: SparseArray<Double>,
    ): SpannableStringBuilder {
        val numberSpanned: SpannableStringBuilder
        val spanUtils = SpanUtils()
        // An index outside dateList throws here; the caller in updateChart catches it and returns
        // empty text.
        spanUtils.appendLine(DateTime(dateList[index]).toString("MMM yyyy", Locale.US))
        var totalProfit : Double
        if (totalListReal.size() > index) {
            totalProfit = totalListReal[index]
            spanUtils.append(ResUtils.getString2(R.string.followtraders_monthly_profit)).append(" ")
            if (totalProfit > 0) {
                spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(totalProfit)} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }else if(totalProfit < 0){
                spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(totalProfit))} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            }else {
                spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(abs(totalProfit))} USD")
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        numberSpanned = spanUtils.create()
        return numberSpanned
    }

    /**
     * 设置Y轴最大最小值
     */
    private fun setMaxMin(barData: BarData?) {
        // YAxisUtil returns the maximum, the minimum and the label count; null data falls back to
        // 0 for both the maximum and the minimum.
        val maxMin: Triple<Float, Float, Int> = YAxisUtil.setYMaxMin(
            barData?.yMax?.toDouble() ?: 0.0, barData?.yMin?.toDouble() ?: 0.0)

        binding.chart.axisLeft.setAxisMaximum(maxMin.first)
        binding.chart.axisLeft.setAxisMinimum(maxMin.second)
        binding.chart.axisLeft.setLabelCount(maxMin.third, true)
    }


    /**
     * The highlight is cleared first, so an old marker does not point into the new data. Only both
     * lists being empty leads to the no-data state; empty entries with dates still go on to draw.
     */
    fun updateChart(list: List<BarEntry>, dateList: List<Long>, listReal: SparseArray<Double>, chartVisible: Boolean = true) {
        binding.chart.highlightValue(null)
        if (list.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = View.GONE

        barData = createBarData(list, chartVisible)

        // The formatter captures this call's dateList, and each call replaces it.
        binding.chart.xAxis.setValueFormatter { value, base ->
            formatDateAxisLabel(this, dateList, value, base)
        }

        // A new marker is made on every call and replaces the previous one.
        val markView = UserShowVerticalMarkerView(context)
        markView.setChartView(binding.chart)
        markView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        binding.chart.marker = markView

        markView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(t: Entry?, h: Highlight?): CharSequence {
                try {
                    // Turns the highlight's x into an index the same way the axis does; a null
                    // highlight gives 0, and any exception gives empty marker text.
                    val index: Int = abs(h?.x?.roundToInt() ?: 0)
                    return parseMarkerContent(dateList, index, listReal)
                }catch (e: Exception){
                    e.printStackTrace()
                }
                return ""

            }

        })

        // Turns labels and the value formatter back on after setNoDataState has disabled or
        // blanked them.
        binding.chart.xAxis.setDrawLabels(true)
        binding.chart.axisLeft.setValueFormatter { value, base ->
            formatValueAxisLabel(value, base)
        }
        // The bounds come from barData before it is assigned to the chart.
        setMaxMin(barData)
        invalidateWithLabelCounts(dateList.size, 3)

        binding.chart.data = barData  // 将数据添加到图表
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * Passes the model's enabled flag as chartVisible.
     */
    fun setData(data: MonthChartModel){
        updateChart(data.barEntries, data.dates, data.amounts, data.enabled)
    }

    /**
     * Clearing the highlight hides the marker.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }
    /**
     * Shows an empty chart with hidden x labels, a fixed 0 to 100 y range with blank labels, and
     * the no-data text; updateChart hides that text again.
     */
    fun setNoDataState() {
        val barData = BarData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft.setAxisMaximum(100f)
        binding.chart.axisLeft.setAxisMinimum(0f)
        binding.chart.axisLeft.setValueFormatter { value, base ->
            emptyAxisLabel(value, base)
        }
        binding.chart.data = barData  // 将数据添加到图表
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Checkbox changes are received here but have no effect.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

}
