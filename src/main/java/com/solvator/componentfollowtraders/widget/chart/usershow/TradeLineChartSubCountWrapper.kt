/*
 * A ConstraintLayout that shows one line chart of subscriber counts with a date axis, a tooltip
 * marker and a time-range picker. The constructor inflates the layout, then styles the chart, then
 * wires the listeners. Callers push data through setData, which sets the content text and hands
 * entries, timestamps and a SparseArray of raw values to setChartData; that builds the LineData,
 * installs the axis formatters and marker, rescales the axes and only then attaches the data.
 * Empty input switches to setNoDataState instead. Picks in the range popup go to the external
 * listener, and chart taps go to mChartValueSelectedImpl.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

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
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithIntervalIfLogin
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeCountLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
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
import kotlin.math.roundToInt
import org.joda.time.DateTime
import java.util.Locale

@Suppress("UNCHECKED_CAST", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class TradeLineChartSubCountWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child; as a property
     * initializer it runs before the init block that uses it.
     */
    private var binding: FollowtradersChartSubscribeCountLineBinding =
        DataBindingUtil.inflate<FollowtradersChartSubscribeCountLineBinding>(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_subscribe_count_line,
            this,
            true
        )
    private var lineDataSet: LineDataSet? = null
    private var lineData: LineData? = null
    private var hostContext: Context? = null
    /**
     * Receives range picks from the popup; it can be assigned directly or through the same-named
     * function below.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null

    /**
     * Must be declared above init because initListener fills it there. Each popup gets this same
     * list, so isSelected flags set by setDefaultTime carry over into every popup opened later.
     */
    private val timeSelectorList: MutableList<TimeSelectorBean> = mutableListOf()

    /**
     * Property initializers and init blocks run in textual order, so mChartValueSelectedImpl,
     * declared further down, is assigned after this block; initListener only reads it later inside
     * a callback.
     */
    init {
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {
        binding?.chart?.apply {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false

            setScaleEnabled(false)
            setPinchZoom(false)

            offsetLeftAndRight(0)
            // Removes the chart's default padding around the plot area.
            minOffset = 0f
        }


        val xAxis = binding?.chart?.xAxis
        xAxis?.apply {
            setDrawLabels(false)
            // MPAndroidChart's setTextSize takes dp, so 10sp is converted to pixels and then back
            // to dp.
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setXOffset(0f)
            setDrawLastLabelInside(true)
            setDrawFirstLabelInside(true)
        }


        val axisLeft = binding?.chart?.axisLeft
        axisLeft?.apply {
            setDrawGridLines(true)
            // A starting value only; setMaxMin replaces it with a forced count once data arrives.
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            setZeroLineWidth(1f)
            // Zero top and bottom space keeps the axis range exactly at the maximum and minimum
            // chosen in setMaxMin.
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setXOffset(11f)
            setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
        }


        val yAxisRight = binding?.chart?.axisRight
        yAxisRight?.apply {
            isEnabled = false
        }

    }

    private fun initListener() {
        binding?.cbProfit?.setOnCheckedChangeListener(this)
        binding?.chart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only the wrapper itself is forwarded; the entry and highlight are not passed on.
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartSubCountWrapper)
            }

            override fun onNothingSelected() {

            }
        })

        timeSelectorList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_7_day),
                false,
                7
            )
        )
        timeSelectorList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_30_day),
                false,
                30
            )
        )
        timeSelectorList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_90_day),
                false,
                90
            )
        )
        timeSelectorList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_180_day),
                false,
                180
            )
        )
        // Type -1 marks the unbounded "all" range, unlike the day counts 7, 30, 90 and 180 above.
        timeSelectorList.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.all),
                false,
                -1
            )
        )

        binding?.tvSelectorTime?.setOnClickWithIntervalIfLogin {

            // A new popup is built on every click, but it always shows the shared
            // timeSelectorList.
            XPopup.Builder(context)
                .asCustom(
                    TimeSelectorPop(context)
                        .setList(timeSelectorList)
                        .setTitle(ResUtils.getString2(R.string.time_chooser))
                        .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                            override fun onCheckedChanged(timeSelectorBean: TimeSelectorBean) {
                                // The external listener is notified first; the selector label is
                                // updated afterwards.
                                setOnCheckedChangeListener?.onCheckedChanged(timeSelectorBean)
                                binding?.tvSelectorTime?.text = timeSelectorBean.title
                            }
                        })
                ).show()
        }
    }

    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null


    fun setOnChartValueSelectedListener(chartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = chartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(checkedListener: TimeSelectorPop.OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = checkedListener
    }

    /**
     * 设置图表数据
     */
    fun setChartData(
        dataList: List<Entry>,
        dateList: List<Long>,
        dataListReal: SparseArray<Double>,
        visible: Boolean
    ) {

        // Clears any highlight first, so a marker for an old index is not left over on the new
        // data.
        binding?.chart?.highlightValue(null)
        //为空的情况
        if (dataList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }

        binding?.tvNoData?.visibility = View.GONE

        // One label leads to one dataset, so dataList is the single vararg entry list and visible
        // controls whether that dataset is shown.
        lineData = buildLineData(
            labels = arrayOf(ResUtils.getString2(R.string.shouyi)),
            colors = intArrayOf(ResUtils.getColor(R.color.color_ff7241)),
            highlightEnabled = true,
            visible,
            dataList
        )

        //设置X轴的值
        binding?.chart?.xAxis?.setValueFormatter { value, _ ->
            val index = kotlin.math.abs(value.roundToInt())
            // The x value is rounded and made positive to index dateList, e.g. x = 2.6 gives index
            // 3.
            binding.chart.formatDayLabel(index, dateList)
        }

        binding?.chart?.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(entry: Entry?, highlight: Highlight?): CharSequence {
                try {
                    // A null highlight falls back to index 0. Any exception from the lookup, such
                    // as an index past dateList, is caught and an empty tooltip is returned.
                    val index = if (highlight==null) 0 else kotlin.math.abs(highlight.x.roundToInt())
                    return formatTooltip(dateList, index, dataListReal)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return ""
            }
        })



        // This undoes the setDrawLabels(false) call made in initChart and setNoDataState, now that real data
        // is present.
        binding?.chart?.xAxis?.setDrawLabels(true)

        //设置Y轴的值
        binding?.chart?.axisLeft?.setValueFormatter { value, _ ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }


        // setMaxMin reads the new lineData field, so the axis limits and label counts are set
        // before the data is attached to the chart.
        setMaxMin()
        invalidateWithLabelCounts(dateList.size, 4)


        binding?.chart?.data = lineData

    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }


    private fun formatTooltip(
        dateList: List<Long>,
        index: Int,
        dataListReal: SparseArray<Double>
    ): CharSequence {

        // The tooltip appears only while cbProfit is checked and index is below the SparseArray
        // size. The value is fetched by key, so a size check matches only when the keys run 0
        // through n-1.
        return if (binding?.cbProfit?.isChecked == true && dataListReal.size() > index) {
            // Gives a first line with the date in US format, for example "05 Mar 2024", then the
            // label and the value cut to an Int and comma-formatted, e.g. 12345.9 shows as 12,345.
            SpanUtils()
                .appendLine(DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US))
                .append(ResUtils.getString2(R.string.followtraders_subscrib_account) + ": ")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append(DoubleUtil.setCommaDouble(dataListReal[index].toInt()))
                .setBold()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()
        } else {
            ""
        }

    }

    /**
     * 设置左Y轴最大最小值
     */
    private fun setMaxMin() {
        // The result is read as maximum, minimum and label count; a null lineData passes 0.0 for
        // both bounds.
        val triple =
            YAxisUtil.setYaxisMaxAndMinInt(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0)
        binding?.chart?.axisLeft?.setAxisMaximum(triple.first)
        binding?.chart?.axisLeft?.setAxisMinimum(triple.second)
        // The label count is forced, so the labels are spread evenly across the chosen range.
        binding?.chart?.axisLeft?.setLabelCount(triple.third, true)
    }

    /**
     * 设置X轴标签数量，最多为 labelCount 个
     */
    private fun invalidateWithLabelCounts(size: Int, labelCount: Int) {
        val xAxis: AxisBase? = binding?.chart?.xAxis
        // With 10 dates and labelCount 4, four labels are forced; with 3 dates, three are.
        if (size > labelCount) {
            xAxis?.setLabelCount(labelCount, true)
        } else {
            xAxis?.setLabelCount(size, true)
        }
    }

    private fun initView(context: Context) {
        this.hostContext = context
        binding?.tvTitle?.text = ResUtils.getString2(R.string.followtraders_subscribe_count)
        binding?.cbProfit?.text = ResUtils.getString2(R.string.followtraders_subscrib_account)

    }

    private fun buildLineData(
        labels: Array<String>,
        colors: IntArray,
        highlightEnabled: Boolean,
        visible: Boolean,
        vararg entryData: List<Entry>
    ): LineData {
        val dataSets = arrayListOf<ILineDataSet>()

        // One dataset is built per label; a label with no matching entry list gets an empty list.
        labels.forEachIndexed { index, label ->
            val entryList = if (entryData.size <= index) arrayListOf() else entryData[index]
            val dataSet = LineDataSet(entryList, label).apply {
                //基本设置
                axisDependency = YAxis.AxisDependency.LEFT
                setColors(colors[index])
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = colors[index]
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER//绘制模型
                setDrawValues(false)
                setAutoLabelColor(true)
                setDrawFilled(true)
                // From API 18 the fill uses the gradient drawable; older versions fall back to a
                // plain white fill.
                if (Utils.getSDKInt() >= 18) {
                    val drawable = ResUtils.getDrawable2(R.drawable.fade_chart)
                    fillDrawable = drawable
                } else {
                    fillColor = Color.WHITE
                }
                //高亮线设置
                setDrawPosition(Highlight.DrawPosition.ALL)
                enableDashedHighlightLine(10f, 6f, 0f)
                // A single point cannot draw a line, so a circle is drawn to keep it visible.
                if (entryData[index]?.size == 1) {
                    setDrawCircles(true)
                } else {
                    setDrawCircles(false)
                }
                setHighlightCircleEnabled(true)
                // Overrides the radius of 3 set above, so 4 is the value that takes effect.
                circleRadius = 4f
                circleHoleRadius = 2f
                setDrawCircleHole(true)
                setCircleColors(colors[index])
                setCircleColorHole(Color.WHITE)
                highLightColor = ResUtils.getColor(R.color.color_cccccc)
                // Turns off both highlight lines; the next two calls then bring back only the
                // vertical one, so this order must be kept.
                setDrawHighlightIndicators(false)
                setDrawHorizontalHighlightIndicator(false)//控制横轴的显示隐藏
                setDrawVerticalHighlightIndicator(true)//控制竖轴的显示隐藏
                highlightLineWidth = 1f
                setHighlightEnabled(highlightEnabled)
                isVisible = visible
            }
            dataSets.add(dataSet)
        }

        return LineData(dataSets).apply {
            setValueTextSize(9f)
        }
    }

    private fun setContent(data: TraderSubscribeModel) {
        binding?.tvContent?.text = data.displayText
    }

    fun setData(data: TraderSubscribeModel) {
        setContent(data)
        // Maps the model fields onto the chart: entries, timestamps, raw amounts, and enabled as
        // the visibility flag of the dataset.
        setChartData(data.entries, data.timestamps, data.amounts, data.enabled)
    }

    fun setDefaultTime(type: Int) {
        // Takes the first entry whose type matches. An unknown type changes nothing, and flags on
        // entries selected earlier are not cleared.
        val selectItem = timeSelectorList.find {
            it.type == type
        }
        selectItem?.let {
            selectItem.isSelected = true
            binding?.tvSelectorTime?.text = selectItem.title
        }
    }

    fun setDismissMarkView() {
        // Clearing the highlight hides any marker that is showing.
        binding?.chart?.highlightValue(null)
    }

    /**
     * Attaches empty data with a fixed 0 to 100 axis and blank labels, so the grid still draws
     * behind tvNoData. setChartData hides tvNoData again and turns the x labels back on.
     */
    fun setNoDataState() {
        val lineData = LineData()

        binding?.chart?.apply {
            data = lineData
            xAxis.setDrawLabels(false)
            axisLeft?.run {
                setAxisMaximum(100f)
                setAxisMinimum(0f)
                setValueFormatter { _, _ -> "" }
            }
            invalidate()
        }

        binding?.tvNoData?.visibility = View.VISIBLE

    }


}
