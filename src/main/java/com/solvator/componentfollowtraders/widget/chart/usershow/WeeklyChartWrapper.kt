/*
 * Draws a grouped bar chart of closed-position and open-position profit per date, with a
 * date-range selector and a tooltip marker. Callers pass entry lists, timestamps and two value
 * maps to updateChart (or setData). That call rebuilds the BarData, binds the axis formatters and
 * the marker to the new lists, sizes the Y axis, and then assigns the data to the chart. Empty
 * input switches the chart to a no-data state. updateChart restores what that state changes, so
 * the two can alternate in any order. Selections in the range popup and taps on bars go out
 * through listener fields that the host sets.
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
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartPositionBinding
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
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

/**
 * Compound view that inflates followtraders_chart_position into itself and owns the bar chart, the
 * no-data text, the range label and two checkboxes; init builds the layout, then the axes, then
 * the listeners and default ranges.
 */
class WeeklyChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Receives the range chosen in the popup; it may be null, in which case only the label text
     * changes.
     */
    private var onCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    /**
     * Notified with this wrapper whenever a bar is selected.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    private var checkBoxes: MutableList<CheckBox>? = null

    private lateinit var binding: FollowtradersChartPositionBinding

    /**
     * Last data built by updateChart; setMaxMin reads its yMax and yMin, so it must be assigned
     * before that call.
     */
    private var barData: BarData? = null
    /**
     * Holds the first data set of barData, which is the closed-profit set because buildBarData
     * passes that set first.
     */
    private var barDataSet: BarDataSet? = null
    private var mContext: Context? = null
    /**
     * Range options shown by the popup; the popup edits their selected flags and setDefaultTime
     * reads their type values.
     */
    val timeList: MutableList<TimeSelectorBean> = ArrayList()

    init {
        val view = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            view,
            R.layout.followtraders_chart_position,
            this, true
        )
        initView(context)
        initChart()
        initListener()
    }


    /**
     * 构建柱状图提示框的富文本
     */
    private fun SpanUtils.appendTooltip(
        mDates: List<Long>,
        index: Int,
        mOpenListReal: SparseArray<Double>,
        mCloseListReal: SparseArray<Double>
    ): SpanUtils {
        // Lines are appended in a fixed order: the date, then closed profit, then open profit on
        // its own line. The blankj SpanUtils setBold and setForegroundColor calls style the span
        // appended just before them.
        val spanUtils = this
        val timestamp = mDates[index]
        // Joda reads the timestamp as epoch milliseconds and formats it in the default zone, with
        // US month names.
        val date = DateTime(timestamp).toString("dd MMM yyyy", Locale.US)
        spanUtils.appendLine(date)
        // The size check counts entries while get looks up a key, so the maps are expected to hold
        // keys 0 to size-1 in step with mDates.
        if(mCloseListReal.size() > index){
            val profit = mCloseListReal.get(index)
            spanUtils.append(ResUtils.getString(R.string.followtraders_chart_close_profit2)).append(": ")
            // A positive value gets a leading space and green. A negative value prints its
            // absolute value after an explicit minus, so the sign always sits directly before the
            // digits, in red. Zero prints with no space in grey.
            if (profit > 0){
                spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(profit)} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }else if(profit < 0){
                spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(Math.abs(profit))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            }else{
                spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(Math.abs(profit))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        if(mOpenListReal.size() > index){
            val profit = mOpenListReal.get(index)
            // appendLine() ends the closed-profit line before the label, so the open profit starts
            // a new line even when no closed value was shown.
            spanUtils.appendLine().append(ResUtils.getString(R.string.followtraders_chart_position_profit2)).append(": ")
            if (profit > 0){
                spanUtils.append(" ${DoubleUtil.format2DecimalAndSetComma(profit)} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }else if(profit < 0){
                spanUtils.append(" -${DoubleUtil.format2DecimalAndSetComma(Math.abs(profit))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            }else{
                spanUtils.append("${DoubleUtil.format2DecimalAndSetComma(Math.abs(profit))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        return spanUtils
    }





    /**
     * 构建提示框的富文本
     */
    private fun buildTooltip(
        mDates: List<Long>,
        index: Int,
        mOpenListReal: SparseArray<Double>,
        mCloseListReal: SparseArray<Double>
    ): SpannableStringBuilder {

        // Wraps the extension so the marker listener gets a finished SpannableStringBuilder from a
        // new SpanUtils for each highlight.
        return SpanUtils().appendTooltip(
            mDates,
            index,
            mOpenListReal,
            mCloseListReal
        ).create()
    }


    /**
     * 创建柱状图数据
     * @param openList 持仓盈亏数据
     * @param closeList 平仓盈亏数据
     */
    private fun buildBarData(
        openList: List<BarEntry>,
        closeList: List<BarEntry>
    ): BarData {
        /* 平仓盈亏 */
        val closeValues = ArrayList<Int>()
        // Both closed-set color lists hold one entry per bar: a fixed orange fill and a
        // transparent highlight color.
        val closeStrokeValues = ArrayList<Int>()
        val closeBarDataSet = BarDataSet(closeList, null)
        for (bar in closeList) {
            closeValues.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241))
            closeStrokeValues.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }
        closeBarDataSet.colors = closeValues
        // Value text settings have no visible effect, because setDrawValues(false) turns value
        // labels off.
        closeBarDataSet.valueTextColor = Color.rgb(60, 220, 78)
        closeBarDataSet.valueTextSize = 10f
        closeBarDataSet.axisDependency = YAxis.AxisDependency.LEFT
        closeBarDataSet.setDrawValues(false)
        closeBarDataSet.isHighlightEnabled = true //是否在选中某根柱状时高亮整根柱
        closeBarDataSet.setHighLightColors(closeStrokeValues)
        closeBarDataSet.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_cccccc)
        // Dash of 10, gap of 6 and phase 0 for the highlight tracking line, which is drawn 1 wide.
        closeBarDataSet.enableDashedLine(10f, 6f, 0f)
        closeBarDataSet.setHighlightLineEnabled(true) //选中后是否显示追踪线
        closeBarDataSet.highlightLineWidth = 1f
        /* 持仓盈亏 */
        val openValues = ArrayList<Int?>()
        val openStrokeValues = ArrayList<Int>()
        // Built the same way as the closed set but in slate, with a darker highlight line color.
        val openBarDataSet = BarDataSet(openList, null)
        for (bar in openList) {
            openValues.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_576780))
            openStrokeValues.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }
        openBarDataSet.colors = openValues
        openBarDataSet.valueTextColor = Color.rgb(60, 220, 78)
        openBarDataSet.valueTextSize = 10f
        openBarDataSet.axisDependency = YAxis.AxisDependency.LEFT
        openBarDataSet.setDrawValues(false)
        openBarDataSet.isHighlightEnabled = true //是否在选中某根柱状时高亮整根柱
        openBarDataSet.setHighLightColors(openStrokeValues)
        openBarDataSet.highLightColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0)
        openBarDataSet.enableDashedLine(10f, 6f, 0f)
        openBarDataSet.setHighlightLineEnabled(true) //选中后是否显示追踪线
        openBarDataSet.highlightLineWidth = 1f
        /* 汇总 */
        val barData = BarData(closeBarDataSet, openBarDataSet)
        // Each branch keeps the group width at exactly one x unit: 2×barWidth + groupSpace with a
        // bar space of 0. For example, 2×0.2+0.6, 2×0.3+0.4 and 2×0.4+0.2 all give 1. Wider bars
        // are used when there are more dates.
        var space = 0.4f

        val groupSpace: Float
        if (openList.size <= 2) {
            barData.barWidth = 0.2f
            groupSpace = 0.6f
        } else if (openList.size < 7) {
            barData.barWidth = 0.3f
            groupSpace = space
        } else {
            barData.barWidth = 0.4f
            groupSpace = 0.2f
        }
        //设置组之间和组内的空白区域的距离
        barData.groupBars(-0.5f, groupSpace, 0f)
        return barData
    }


    companion object {

        /**
         * 格式化标签
         */
        private fun formatDateLabel(
            chartView: WeeklyChartWrapper,
            mDates: List<Long>,
            value: Float,
            axis: AxisBase?
        ): String {
            // Rounds the axis position to the nearest date index; abs maps small negatives such as
            // -0.4 (which round to 0) and any other negative onto a non-negative index.
            val index = abs(value.roundToInt())
            return chartView.binding.chart.formatDayLabel(index, mDates)
        }

        /**
         *格式化结果
         */
        private fun formatThousandLabel(value: Float, axis: AxisBase?): String {
            // Used for the left axis in the data state and replaced by formatEmptyLabel in the
            // no-data state.
            return YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }

        /**
         *设置标签空字符串
         */
        private fun formatEmptyLabel(value: Float, axis: AxisBase?): String {
            // Blanks every left-axis label while the chart shows its 0–100 placeholder range.
            return ""
        }

    }

    /**
     * 初始化柱状图
     */
    private fun initChart() {
        binding.chart.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            // With full-bar highlighting off, a tap selects a single bar of the group rather than
            // the whole stack.
            setHighlightFullBarEnabled(false)
            legend?.isEnabled = false

            // Scaling and pinch zoom are off, so the visible range always comes from the axis
            // settings below.
            setScaleEnabled(false)
            setPinchZoom(false)

            setMinOffset(0f)
            val xl = xAxis
            xl?.apply {
                // Converts 10sp to pixels and then to the dp value that setTextSize expects, so
                // the label text follows the user's font scale.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                // A granularity of 1 keeps labels on whole date indices unless a forced label
                // count overrides it.
                setGranularity(1f)
                setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                setAxisLineWidth(1f)
                setDrawAxisLine(false)
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setDrawLastLabelInside(true)
                // A minimum of -0.5 and a spaceMax of 0.5 leave half a unit beyond the first and
                // last groups, so the outer bars are not clipped.
                axisMinimum = -0.5f
                setSpaceMax(0.5f)
                setDrawLastLabelInside(true)
                setXOffset(0f)
                setDrawFirstLabelInside(true)
            }

            val leftAxis = axisLeft
            leftAxis?.apply {
                setDrawGridLines(true)
                setLabelCount(5)
                setDrawAxisLine(false)
                setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                textColor = ResUtils.getColor(R.color.color_aaaaaa)
                setGridLineWidth(1f)
                setDrawZeroLine(true)
                setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
                setZeroLineWidth(1f)
                setXOffset(11f)
                // Zero top and bottom space, because setMaxMin sets explicit bounds for every data
                // refresh.
                setSpaceTop(0f)
                setSpaceBottom(0f)
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            }

            val rightAxis = axisRight
            // Every data set uses the LEFT axis, so the right axis is disabled.
            rightAxis?.apply {
                isEnabled = false
            }
        }
    }

    /**
     * 初始化UI监听器
     */
    private fun initListener() {
        // Both checkboxes report to this class's onCheckedChanged, which takes no action.
        binding.cbTotal.setOnCheckedChangeListener(this)
        binding.cbSubscriber.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry, h: Highlight) {
                // Passes the wrapper rather than the entry, so the receiver reads any state it
                // needs from the view.
                mChartValueSelectedImpl?.onValueSelected(this@WeeklyChartWrapper)
            }
        })
        //默认时间
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        // A type value of -1 marks the "all" range; the other values are day counts. These entries
        // are added once, because this method runs only from init.
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))
        binding.tvSelectorTime.setOnClickWithInterval {
            // A new popup is built on each click over the shared timeList. The interval click
            // helper is meant to stop rapid taps from opening duplicates.
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context).setList(timeList)
                        .setTitle(ResUtils.getString(R.string.time_chooser))
                        .setOnCheckedChangeListener(object :
                            TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {
                                // The host listener is called before the label is updated, so the
                                // host sees the new item first.
                                onCheckedChangeListener?.onCheckedChanged(item)
                                binding.tvSelectorTime.text = item.title
                            }
                        })
                ).show()
        }

    }

    /**
     * 初始化View
     */
    private fun initView(context: Context) {
        this.mContext = context
        checkBoxes = ArrayList()
        checkBoxes?.add(binding.cbTotal)
        checkBoxes?.add(binding.cbSubscriber)
    }

    /**
     * 更新横向标签数量
     */
    private fun invalidateWithLabelCounts(
        labelCount: Int,
        maxLabelCount: Int
    ) {
        // Caps the x-axis labels at maxLabelCount and forces even spacing. For example, 30 dates
        // with a cap of 4 give 4 labels, while 3 dates give 3. Forced labels may fall between
        // indices, and formatDateLabel rounds them to an index.
        val xAxis = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.run {
                setLabelCount(maxLabelCount, true)
            }
        } else {
            xAxis?.run {
                setLabelCount(labelCount, true)
            }
        }
    }

    /**
     * 设置最大最小值
     */
    private fun setMaxMin() {
        // YAxisUtil returns the axis maximum, the axis minimum and a label count, in that order. A
        // missing barData counts as a range from 0 to 0.
        val result = YAxisUtil.setYMaxMin(
            barData?.yMax?.toDouble() ?: 0.toDouble(),
            barData?.yMin?.toDouble() ?: 0.toDouble()
        )
        val leftAxis = binding.chart.axisLeft
        leftAxis?.run {
            axisMaximum = result.first
        }
        binding.chart.axisLeft?.run {
            axisMinimum = result.second
        }
        binding.chart.axisLeft?.run {
            // A forced label count puts grid lines at the even steps that YAxisUtil computed.
            setLabelCount(result.third, true)
        }

    }

    /**
     * Returns the same field that both setters write.
     */
    fun getSetOnCheckedChangeListener(): TimeSelectorPop.OnCheckedChangeListener? =
        onCheckedChangeListener

    /**
     * 刷新柱状图
     * @param openList 持仓盈亏
     * @param closeList 平仓盈亏
     * @param dateList 时间戳
     * @param openListReal 点击tooltip时展示的持仓盈亏真实数据
     * @param closeListReal 点击tooltip时展示的平仓真实数据
     */
    fun updateChart(
        openList: List<BarEntry>,
        closeList: List<BarEntry>,
        dateList: List<Long>,
        openListReal: SparseArray<Double>,
        closeListReal: SparseArray<Double>
    ) {
        // Clears any old highlight first, so the marker never shows an index from the previous
        // date list.
        binding.chart.highlightValue(null)
        //当无数据时，重置图表为无值状态
        if (openList.isEmpty() && closeList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = View.GONE
        barData = buildBarData(openList, closeList)

        if (barData?.dataSets != null && barData!!.dataSets.size > 0) {
            barDataSet = barData!!.dataSets[0] as BarDataSet
        }

        val xAxis = binding.chart.xAxis
        // The formatter captures this call's dateList, so labels follow the latest update.
        xAxis?.setValueFormatter { value, axis ->
            formatDateLabel(
                this,
                dateList,
                value,
                axis
            )
        }

        // create a custom MarkerView
        val userShowVerticalMarkerView = UserShowVerticalMarkerView(context)
        // A new marker is made for each update, so its listener closes over this call's lists and
        // maps.
        userShowVerticalMarkerView.setChartView(binding.chart) // For bounds control
        userShowVerticalMarkerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        // set the marker to the chart
        binding.chart.marker = userShowVerticalMarkerView
        userShowVerticalMarkerView.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                // The highlight x rounds to its date index and is clamped to the last date. For
                // example, with 5 dates, x = 6.2 gives index 6, which is clamped to 4. An empty
                // date list gives an empty tooltip.
                var index = abs(highlight?.x?.roundToInt() ?: 0)
                return if (dateList.isNotEmpty() && index >= 0) {
                    index = if (index < dateList.size) index else dateList.size - 1
                    buildTooltip(dateList, index, openListReal, closeListReal)
                } else ""
            }
        })

        val leftAxis = binding.chart.axisLeft
        val xAswwwxis = binding.chart.xAxis
        // Turns labels back on, because setNoDataState turns them off.
        xAswwwxis?.setDrawLabels(true)

        // Replaces the blank formatter that setNoDataState may have installed.
        leftAxis?.setValueFormatter { value, axis ->
            formatThousandLabel(
                value,
                axis
            )
        }
        invalidateWithLabelCounts(dateList.size, 4)
        // Must come after buildBarData, because it sizes the axis from the new barData; assigning
        // chart.data comes last.
        setMaxMin()
        binding.chart.data = barData

    }

    /**
     * 更新图表
     * @param data 图表需要展示的数据
     */
    fun setData(data: PositionChartModel) {
        // Maps the model onto updateChart's arguments, with openPrices and closePrices serving as
        // the tooltip values.
        updateChart(
            data.openEntries, data.closeEntries, data.timestamps,
            data.openPrices, data.closePrices
        )
    }

    /**
     * 设置默认时间
     */
    fun setDefaultTime(type: Int) {
        // Only the matching entry is flagged as selected, and other flags are left as they were;
        // an unknown type changes nothing.
        timeList.find {
            it.type == type
        }?.let {
            it.isSelected = true
            binding.tvSelectorTime.text = it.title
        }
    }

    /**
     *高亮xColumn 置空
     */
    fun setDismissMarkView() {
        // Clears the highlight, which also hides the marker.
        binding.chart.highlightValue(null)
    }

    /**
     * 设置无数据状态
     */
    fun setNoDataState() {

        // An empty BarData replaces the chart's data, while the barData field keeps its last
        // value.
        val barData = BarData()

        val xAxis = binding.chart.xAxis
        xAxis?.setDrawLabels(false)

        val leftAxis = binding.chart.axisLeft
        leftAxis?.run {
            // A fixed 0–100 range gives the grid a shape with no data; setMaxMin replaces it on
            // the next update.
            axisMaximum = 100f
        }

        binding.chart.axisLeft?.run {
            axisMinimum = 0f
        }

        binding.chart.axisLeft?.setValueFormatter { value, axis ->
            formatEmptyLabel(
                value,
                axis
            )
        }

        binding.chart.data = barData

        // Redraws at once, so the cleared chart appears before tvNoData is shown over it.
        binding.chart.invalidate()

        binding.tvNoData.visibility = View.VISIBLE

    }

    /**
     * 设置图表选中项监听器
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        // The value may be null, which turns off bar-selection callbacks.
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * 时间选择框的回调
     */
    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.onCheckedChangeListener = listener
    }

    /**
     * Same field as setOnCheckedChangeListener, but this setter accepts null to clear it.
     */
    fun setSetOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener?) {
        this.onCheckedChangeListener = listener
    }

    /**
     * Receives changes from cbTotal and cbSubscriber and leaves the chart unchanged.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
