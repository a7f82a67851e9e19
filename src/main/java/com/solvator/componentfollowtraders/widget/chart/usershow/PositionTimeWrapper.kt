/*
 * A ConstraintLayout that inflates a data-bound layout holding a title, a time-range text and a
 * scatter chart, and draws a PositionTimeModel as two scatter sets of points. Init inflates the
 * binding first, then fills the range options and wires clicks, then styles the chart; every later
 * binding!! access relies on this order. Callers then pass data through setData, which either
 * builds both datasets with a computed Y range or switches to an empty placeholder state. Choosing
 * a range in the popup updates the shown text and forwards the item to the stored checked-change
 * listener, and a chart tap is forwarded to the value-selected listener; both listeners are
 * optional.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.LayoutPositionTimeWrapperBinding
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

class PositionTimeWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shared by the popup, setDefaultTime and the click handler; after init it always holds five
     * entries whose type is a day count, or -1 for the last entry.
     */
    val timeList: MutableList<TimeSelectorBean>
    private var orderHoldingDateListener: OnGetOrderHoldinDateListener? = null
    /**
     * Nullable, but it is assigned first in init, so the non-null assertions throughout the class
     * hold once construction finishes.
     */
    private var binding: LayoutPositionTimeWrapperBinding? = null
    /**
     * Receives the wrapper itself, not the entry, whenever the chart reports a selected value.
     */
    private var chartValueSelectedListener: ChartValueSelectedImpl? = null
    private var checkedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null
    /**
     * Converts the axis value to Double and delegates thousands formatting to YAxisUtil; base is
     * ignored.
     */
    private fun formatYAxisLabel(value: Float, base: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }

    init {
        val root = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views become children of this
        // ConstraintLayout directly.
        binding = DataBindingUtil.inflate(
            root, R.layout.layout_position_time_wrapper, this, true
        )
        // Disabling clipping on children and padding lets chart content draw past view bounds
        // instead of being cut off.
        clipChildren = false
        setClipToPadding(false)
        // Must run before initInteractions on the next line, which adds the five range entries to
        // this list.
        timeList = mutableListOf()
        initInteractions()
        initChart()
    }

    private fun drawData(data: PositionTimeModel) {
        setChartData(data)
    }

    private fun initChart() {
        val chart = binding!!.chart
        chart.description?.isEnabled = false
        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawGridBackground(false)
        chart.legend?.isEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        // Removes the chart's default minimum padding, so the plot area reaches the view edges.
        chart.setMinOffset(0f)
        chart.setOverflowCoordinateLine(true)

        // 配置X轴
        binding!!.chart.xAxis?.let { xAxis ->
            xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Together with a space of 0.5 on the right, this pads half a unit at both ends, so
            // points on the first and last x are not drawn on the plot edge; for x values 0 to 4
            // the axis spans -0.5 to 4.5.
            xAxis.axisMinimum = -0.5f // 负值表示从0往前偏移
            xAxis.setSpaceMax(0.5f)

            xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            xAxis.setAxisLineWidth(1f)
            xAxis.setDrawAxisLine(false)

            xAxis.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            xAxis.setDrawLastLabelInside(true)
            xAxis.setXOffset(0f)
            xAxis.setDrawFirstLabelInside(true)

        }

        // 配置左侧Y轴
        binding!!.chart.axisLeft?.let { axisLeft ->
            axisLeft.setDrawGridLines(true)
            // This count is later replaced by the forced counts set in setChartData.
            axisLeft.setLabelCount(5)
            axisLeft.setDrawAxisLine(false)
            axisLeft.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            axisLeft.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            axisLeft.setGridLineWidth(1f)
            // No extra headroom is added above the maximum, because setAxisLeftMaxAndMin sets the
            // axis bounds explicitly.
            axisLeft.setSpaceTop(0f)
            axisLeft.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            // Draws y = 0 in its own color, separating values above zero from values below it.
            axisLeft.setDrawZeroLine(true)
            axisLeft.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))

            axisLeft.setZeroLineWidth(1f)
            axisLeft.setXOffset(11f)

            // 禁用右侧Y轴
            binding!!.chart.axisRight?.isEnabled = false
        }
    }

    private fun initInteractions() {
        // The entry and highlight are not forwarded; listeners only learn that this wrapper had a
        // selection. Clearing a selection is ignored.
        binding!!.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                chartValueSelectedListener?.onValueSelected(this@PositionTimeWrapper)
            }

            override fun onNothingSelected() {
            }
        })
        // All entries start unselected; setDefaultTime later marks one of them by its type.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))

        // Each click builds a new popup over the same timeList instance, so flags set through
        // setDefaultTime are visible to it.
        binding?.timeValueText?.setOnClickWithInterval {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context).setList(timeList)
                .setTitle(ResUtils.getString2(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        // The listener is read when the item is chosen, not when the popup is
                        // built; if it is null, only the text changes.
                        getSetOnCheckedChangeListener()?.onCheckedChanged(item)
                        binding?.timeValueText?.text = item.title
                    }
                })
            ).show()
        }
    }

    private fun formatXAxisDateLabel(value: Float, base: AxisBase?): String {
        // Rounds, drops the sign and passes the result to formatSeconds; for example, -2.6 becomes
        // -3, then 3, then 3.0.
        val days = value.roundToInt().absoluteValue.toDouble()
        return PositionTimeModel.formatSeconds(days)
    }

    fun setData(data: PositionTimeModel) {
        // Clears any marker left over from the previous data before the chart is redrawn.
        binding!!.chart.highlightValue(null)
        // Either list being non-empty is enough; a null list counts as empty. The title is set in
        // both branches.
        val valid = (data.positiveEntries?.isNotEmpty() == true) || (data.negativeEntries?.isNotEmpty() == true)
        setTitle(data.title)
        if (valid) {
            // Hides the empty-state text that setNoDataState makes visible.
            binding!!.timeText.visibility = GONE
            // Undoes the setDrawLabels(false) set in setNoDataState, so the axis returns to its normal state
            // once data arrives.
            binding!!.chart.xAxis?.setDrawLabels(true)
            drawData(data)
        } else {
            setNoDataState()
        }
    }

    fun setListener(listener: OnGetOrderHoldinDateListener) {
        this.orderHoldingDateListener = listener
    }

    /**
     * Puts the chart into an empty state: no datasets, a fixed 0 to 100 left axis and blank
     * left-axis labels. setChartData later replaces both the bounds and the formatter.
     */
    fun setNoDataState() {
        val data = ScatterData()
        binding!!.chart.xAxis?.setDrawLabels(false)
        binding!!.chart.axisLeft?.axisMaximum = 100f
        binding!!.chart.axisLeft?.axisMinimum = 0f
        // 无数据时左轴不显示标签文字
        binding!!.chart.axisLeft?.setValueFormatter { _, _ -> "" }
        binding!!.chart.data = data
        binding!!.chart.invalidate()
        binding!!.timeText.visibility = VISIBLE
    }

    private fun setTitle(title: CharSequence) {
        binding!!.titleText.setText(title)
    }

    fun getSetOnCheckedChangeListener(): TimeSelectorPop.OnCheckedChangeListener? {
        return checkedChangeListener
    }

    /**
     * Writes the same field as setOnCheckedChangeListener, so whichever is called last sets the
     * listener.
     */
    fun setSetOnCheckedChangeListener(setChartVisibleBlock: TimeSelectorPop.OnCheckedChangeListener?) {
        this.checkedChangeListener = setChartVisibleBlock
    }

    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        this.chartValueSelectedListener = listener
    }

    /**
     * Marks the first entry with a matching type and shows its title. An unknown type changes
     * nothing, and flags on other entries are not reset here.
     */
    fun setDefaultTime(type: Int) {
        timeList.firstOrNull { it.type == type }?.let {
            it.isSelected = true
            binding?.timeValueText?.text = it.title
        }
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        this.checkedChangeListener = listener
    }

    /**
     * Clearing the highlight hides any marker currently shown on the chart.
     */
    fun setDismissMarkView() {
        binding!!.chart.highlightValue(null)
    }

    interface OnGetOrderHoldinDateListener {
        fun getOrderHoldingDate(value: Float): String
    }

    private fun setChartData(model: PositionTimeModel) {
        // 创建盈利散点数据集（绿色）
        val positiveDataSet = ScatterDataSet(model.positiveEntries, "profit").apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)  // 圆形
            scatterShapeSize = 8f  // 散点大小
            setColor(ResUtils.getColor(R.color.color_1fbb95))  // 绿色
            setDrawValues(false)  // 不显示数值
            setHighlightLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f, 6f, 0f)
            highLightColor = ResUtils.getColor(R.color.color_cccccc)
            isHighlightEnabled = false // 关闭高亮
            setScatterShapeHighLight(false)
            setGetScatterShapeHighLightStrokeColor(Color.WHITE)
            setScatterShapeHighLightHoleColor(ContextCompat.getColor(context, R.color.color_33DCAA))
            setShapeHighLightStrokeEnabled(false)
            isHighlightEnabled = false
        }

        // 创建亏损散点数据集（红色）
        val negativeDataSet = ScatterDataSet(model.negativeEntries, "lose").apply {
            setScatterShape(ScatterChart.ScatterShape.CIRCLE)  // 圆形
            scatterShapeSize = 8f  // 散点大小
            // The hole uses the same color as the point, so with a hole radius of 4 on a size of 8
            // the point still appears as one solid color.
            scatterShapeHoleColor = ResUtils.getColor(R.color.color_EB4E5C)
            scatterShapeHoleRadius = 4f
            color = ContextCompat.getColor(context, R.color.color_EB4E5C)  // 红色
            setDrawValues(false)  // 不显示数值
            setHighlightLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            enableDashedHighlightLine(10f, 6f, 0f)
            highLightColor = ResUtils.getColor(R.color.color_cccccc)
            isHighlightEnabled = false // 关闭高亮
            setScatterShapeHighLight(false)
            setGetScatterShapeHighLightStrokeColor(Color.WHITE)
            setScatterShapeHighLightHoleColor(ContextCompat.getColor(context, R.color.color_F6655B))
            setShapeHighLightStrokeEnabled(false)
        }

        // 创建 ScatterData
        val dataSets = ArrayList<IScatterDataSet>().apply {
            add(positiveDataSet)
            add(negativeDataSet)
        }

        val scatterData = ScatterData(dataSets)

        // The Y range is taken from the combined min and max of both sets before the data is
        // attached.
        val chart = binding!!.chart
        // 计算并设置左侧Y轴范围
        setAxisLeftMaxAndMin(scatterData)

        // Forced label counts space labels evenly over the axis. Three labels give a count of 4,
        // and five or more labels give 5.
        chart.xAxis?.apply {
            // 设置X轴标签数量（最多5个）
            if (model.labels.count() >= 5) setLabelCount(5, true)
            else setLabelCount(model.labels.count() + 1, true)
        }
        // Runs after setAxisLeftMaxAndMin, so this forced count of 5 is the one that takes effect.
        chart.axisLeft?.setLabelCount(5, true)
        chart.data = scatterData
        // Both formatters are set again here, replacing the blank left-axis formatter that
        // setNoDataState installed.
        chart.xAxis?.setValueFormatter { value, base -> formatXAxisDateLabel(value, base) }

        chart.axisLeft?.setValueFormatter { value, base -> formatYAxisLabel(value, base) }
        // Makes the chart recompute ranges and offsets from the new data before invalidate redraws
        // it.
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * 根据数据计算并设置左侧Y轴的最大值、最小值和标签数量
     */
    private fun setAxisLeftMaxAndMin(data: ScatterData) {
        val dataYMax = data.getYMax()
        val dataYMin = data.getYMin()
        // The returned triple is used as the maximum, then the minimum, then the label count.
        val optimalRange = YAxisUtil.setYMaxMin(dataYMax.toDouble(), dataYMin.toDouble())
        // 设置Y轴范围
        binding!!.chart.axisLeft?.axisMaximum = optimalRange.first
        binding!!.chart.axisLeft?.axisMinimum = optimalRange.second
        binding!!.chart.axisLeft?.setLabelCount(optimalRange.third, true)
    }
}
