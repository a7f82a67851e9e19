/*
 * A ConstraintLayout that inflates a data-bound layout with a line chart, two profit text views, a
 * no-data label and a time-range selector, and draws up to three profit series (total, non-follow,
 * follow) against one left Y axis. Callers pass a FollowerSubscribeModel to setData, which fills
 * the summary texts and hands the dates, entry lists and index-keyed real values to updateChart.
 * updateChart rebuilds the LineData, installs X and Y label formatters and a marker whose text is
 * looked up by the highlighted x index, then rescales the Y axis from the data's extremes. The
 * time popup reports the chosen range to the stored listener and shows its title, and
 * setDefaultTime preselects a range by day count. Input that is empty on all four lists switches
 * to a no-data state, and the next non-empty updateChart call undoes it.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.SparseArray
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
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineFollowerBinding
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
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

class TradeLineChartSubscribeFollowerWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Holds the constructor's context and is assigned in initView. The popup code calls
     * View.getContext() instead of reading this field.
     */
    private var context: Context? = null
    /**
     * The LineData built by the latest non-empty updateChart call. setMaxMin reads its yMax and
     * yMin, and uses 0.0 for both while it is null. setNoDataState does not reset it.
     */
    private var lineData: LineData? = null
    /**
     * The first data set of lineData, which is the total-profit series. It is assigned only when
     * lineData has at least one set.
     */
    private var lineDataSet: LineDataSet? = null

    /**
     * Called with this wrapper, not the entry, whenever the chart reports a selected value.
     * Clearing the selection is not forwarded.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    /**
     * Receives the range picked in the time popup. The method of the same name further down
     * assigns the same property.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    /**
     * Inflated with attachToRoot = true, so the layout's views become children of this wrapper. It
     * is declared before the init block, so it is ready when initChart and initListener run.
     */
    private var binding: FollowtradersChartSubscribeLineFollowerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.followtraders_chart_subscribe_line_follower, this, true)

    /**
     * Filled with five ranges in initListener. Each type is the day count, and -1 means all. The
     * same instance is handed to every popup and searched by setDefaultTime.
     */
    val timeList: MutableList<TimeSelectorBean> = ArrayList()

    /**
     * The order is required: binding must exist before the chart is configured, and timeList is
     * only filled once initListener has run.
     */
    init {
        initView(context)
        initChart()
        initListener()
    }

    private fun initListener() {
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Listeners get the wrapper rather than the entry or highlight, so they can only
                // act on the view itself, for example through setDismissMarkView.
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubscribeFollowerWrapper)
            }

            override fun onNothingSelected() {
            }
        })
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day),
            false,
            7))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day),
            false,
            30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day),
            false,
            90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day),
            false,
            180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all),
            false,
            -1))
        // A new popup is built on each click, always from the shared timeList.
        binding.tvSelectorTime.setOnClickListenerWithIfLogin {
            XPopup.Builder(getContext())
                .asCustom(
                    TimeSelectorPop(getContext()).setList(timeList)
                        .setTitle(ResUtils.getString(R.string.time_chooser))
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(item: TimeSelectorBean) {

                                // The external listener runs first, and the label updates even
                                // when no listener is set.
                                setOnCheckedChangeListener?.onCheckedChanged(item)
                                binding.tvSelectorTime.text = item.title

                            }
                        }))
                .show()
        }

    }

    private fun initView(context: Context) {
        this.context = context
    }

    /**
     * 设置图表，图例和描述
     */
    private fun initChart() {
        binding.chart.run {
            description?.setEnabled(false)
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.setEnabled(false)
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0)
            setMinOffset(0f)
            // X 轴样式
            xAxis?.apply {
                setDrawLabels(false)
                // MPAndroidChart's setTextSize takes a dp value, so 10sp is first converted to
                // pixels and then back to dp. This way the labels follow the user's font scale.
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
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
            // 左侧 Y 轴样式，并隐藏右侧 Y 轴
            axisLeft?.apply {
                setDrawGridLines(true)
                // This count is temporary, because setMaxMin replaces it with a forced count on
                // every updateChart call.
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
                setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                // Acts on the chart rather than on the left axis, leaving the left axis as the
                // only Y scale.
                binding.chart.axisRight?.setEnabled(false)
            }
        }
    }

    /**
     * The first line is the date at dateList[index]. Each series then adds a line only if its map
     * holds more than index entries, which assumes keys run 0 to size-1. For example, a highlight
     * at x = 2.4 gives index 2, so the marker shows the third date and the values stored under key
     * 2. An index beyond dateList throws, and the marker's catch turns that into empty text.
     */
    private fun buildMarkerText(
        dateList: List<Long>,
        index: Int,
        listReal: SparseArray<Double>,
        selfListReal: SparseArray<Double>,
        followListReal: SparseArray<Double>,
        daySelfListReal: SparseArray<Double>,
        dayFollowListReal: SparseArray<Double>,
    ): SpannableStringBuilder {
        val builder = SpanUtils()
        // Epoch milliseconds are converted through Joda in the default time zone and printed as
        // day, English month abbreviation and year.
        builder.appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
        if (listReal.size() > index) {
            val value = listReal[index]
            appendProfitItem(builder, ResUtils.getString(R.string.followtraders_all_profit), value)
        }
        if (selfListReal.size() > index) {
            val value = selfListReal[index]
            appendProfitItem(builder, ResUtils.getString(R.string.followtraders_non_follow_profit), value)
        }
        if (followListReal.size() > index) {
            val value = followListReal[index]
            appendProfitItem(builder, ResUtils.getString(R.string.followtraders_subscriber_revenuen_follower), value)
        }
        return builder.create()
    }

    private fun appendProfitItem(builder: SpanUtils, title: String, value: Double): SpanUtils {
        // Adds a line break before this item whenever the builder already holds text, so items
        // never run together.
        if (builder.get().isNotBlank()) {
            builder.appendLine()
        }
        builder.append("$title: ").setForegroundColor(ResUtils.getColor(R.color.color_999999))
        // Positive values get a leading space. Negative values print the absolute amount after "
        // -", so -1234.5 is formatted from 1234.5. Zero formats abs(value), so -0.0 prints without
        // a sign. Each case is bold with its own color resource.
        when {
            value > 0 -> {
                builder.append(" ${DoubleUtil.format2DecimalAndSetComma(value)} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_1fbb95))
            }
            value < 0 -> {
                builder.append(" -${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_eb4654))
            }
            else -> {
                builder.append("${DoubleUtil.format2DecimalAndSetComma(abs(value))} USD").setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            }
        }
        return builder
    }

    private fun setProfitTexts(selfProfit: CharSequence, followProfit: CharSequence) {
        binding.tvSelfProfit.text = selfProfit
        binding.tvFollowProfit.text = followProfit
    }

    /**
     * Forces an exactly spaced X label count, capped at maxLabelCount. For example, 10 dates with
     * a cap of 4 give 4 labels, while 3 dates give 3.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }

    private fun formatDateLabel(
        dateList: List<Long>,
        value: Float,
        axis: AxisBase,
    ): String {
        // The axis value is rounded and made non-negative so it can serve as an index into
        // dateList. The axis parameter is not used.
        return binding.chart.formatDayLabel(abs(value.roundToInt()), dateList)
    }

    private fun formatYLabel(
        value: Float,
        axis: AxisBase,
    ): String {
        // Y labels depend only on the value, which is widened to Double for the YAxisUtil
        // formatter.
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }

    // 创建lineData
    private fun createLineData(
        labels: Array<String>,
        colors: IntArray,
        visible: Boolean,
        vararg entries: List<Entry>,
    ): LineData {
        // Builds one left-axis set per label. A label without a matching entries list gets an
        // empty set, and colors[i] must exist for every label.
        val sets = java.util.ArrayList<ILineDataSet>()
        for (i in labels.indices) {
            val set = LineDataSet(if (entries.size > i) entries[i] else arrayListOf(), labels[i])
            set.run {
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
                // A single point draws no line segment, so its circle is turned on to keep it
                // visible.
                if (entries[i].size == 1) {
                    setDrawCircles(true)
                } else {
                    setDrawCircles(false)
                }

                // 显示线条上的小圆点
                setHighlightCircleEnabled(true)
                // 小圆点的半径
                circleRadius = 4f
                // 设置中间点的大小
                circleHoleRadius = 2f
                // 是否显示中间点
                setDrawCircleHole(true)
                setCircleColors(colors[i])
                setCircleColorHole(Color.WHITE)
                // 选中后高亮线条的颜色
                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                // 是否显示点击点的高亮标识准线
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(true)
                highlightLineWidth = 1f
                isHighlightEnabled = true
                // Every set built here shares one visibility flag.
                isVisible = visible
            }
            sets.add(set)
        }
        return LineData(sets).apply {
            setValueTextSize(9f)
        }
    }

    /**
     *   根据列表数据一致改变最大值最小值
     */
    private fun setMaxMin() {
        // YAxisUtil returns a triple of (max, min, label count) from the data extremes, and all
        // three are applied to the left axis. The label count is forced so the ticks land evenly
        // between the bounds.
        val yAxisMaxAndMin = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0,
            lineData?.yMin?.toDouble() ?: 0.0)
        binding.chart.axisLeft?.setAxisMaximum(yAxisMaxAndMin.first.toFloat())
        binding.chart.axisLeft?.setAxisMinimum(yAxisMaxAndMin.second.toFloat())
        binding.chart.axisLeft?.setLabelCount(yAxisMaxAndMin.third.toInt(), true)
    }

    fun setData(data: FollowerSubscribeModel) {
        setProfitTexts(data.selfProfitText, data.followProfitText)
        updateChart(
            data.dates,
            data.totalProfitEntries,
            data.selfProfitEntries,
            data.followProfitEntries,
            data.totalProfitMap,
            data.selfProfitMap,
            data.followProfitMap,
            data.daySelfProfitMap,
            data.dayFollowProfitMap
        )
    }

    fun updateChart(
        dateList: List<Long>,
        totalList: List<Entry>,
        selfProfitList: List<Entry>,
        followList: List<Entry>,
        listReal: SparseArray<Double>,
        selfListReal: SparseArray<Double>,
        followListReal: SparseArray<Double>,
        daySelfListReal: SparseArray<Double>,
        dayFollowListReal: SparseArray<Double>,
    ) {
        // Clears any old highlight, so a marker built from the previous lists is not left showing.
        binding.chart.highlightValue(null)
        // The no-data state is used only when all four lists are empty. Dates with no entries
        // still produce three empty sets.
        if (totalList.isEmpty() && selfProfitList.isEmpty() && followList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = View.GONE
        // Labels, colors and entry lists must stay in the same order: index 0 is total, 1 is
        // non-follow and 2 is follow.
        lineData = createLineData(
            arrayOf(ResUtils.getString(R.string.followtraders_all_profit),
                ResUtils.getString(R.string.followtraders_non_follow_profit),
                ResUtils.getString(R.string.followtraders_follow_profit)),
            intArrayOf(ResUtils.getColor(R.color.color_ff7241),
                ResUtils.getColor(R.color.color_576780),
                ResUtils.getColor(R.color.color_f5a546)),
            true,
            totalList,
            selfProfitList,
            followList
        )

        // Here lineData was just assigned and always holds three sets, so index 0 is the total
        // series.
        if (lineData!!.dataSets != null && lineData!!.dataSets.size > 0) {
            lineDataSet = lineData!!.dataSets[0] as LineDataSet
        }

        // The formatter captures this call's dateList and is replaced on each update.
        binding.chart.xAxis?.setValueFormatter { value, axis ->
            formatDateLabel(dateList, value, axis)
        }
        // The marker captures this call's lists. Any lookup failure, such as an index past the end
        // of dateList, yields empty text instead of a crash.
        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): CharSequence {
                return try {
                    buildMarkerText(dateList,
                        Math.abs(h?.x?.roundToInt() ?: 0),
                        listReal,
                        selfListReal,
                        followListReal,
                        daySelfListReal,
                        dayFollowListReal)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        })
        // Undoes the setDrawLabels(false) from initChart and setNoDataState.
        binding.chart.xAxis?.setDrawLabels(true)
        binding.chart.axisLeft?.setValueFormatter { value, axis ->
            formatYLabel(value, axis)
        }
        // This must run after lineData is reassigned, because it reads the new data's extremes.
        setMaxMin()

        // The X label count comes from the number of dates, capped at 4.
        invalidateWithLabelCounts(dateList.size, 4)
        binding.chart.data = lineData
    }

    /**
     * Marks the first range whose day count matches and shows its title, for example 30 for the
     * 30-day entry. Other items keep their isSelected flags, an unknown type changes nothing, and
     * the change listener is not called.
     */
    fun setDefaultTime(type: Int) {
        timeList.find { it.type == type }?.apply {
            isSelected = true
            binding.tvSelectorTime.text = this.title
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Clears the highlight, which hides the marker.
     */
    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    /**
     * Shows an empty chart with a fixed 0 to 100 axis and blank labels. updateChart restores the X
     * labels and Y formatter, and setMaxMin replaces the bounds. lineData is left unchanged.
     */
    fun setNoDataState() {
        binding.chart.data = LineData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.setAxisMaximum(100f)
        binding.chart.axisLeft?.setAxisMinimum(0f)
        binding.chart.axisLeft?.setValueFormatter { _, _ -> "" }
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * Replaces any earlier selection listener; passing null stops the notifications.
     */
    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    /**
     * Same effect as assigning the property directly, with a non-null argument.
     */
    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }
}
