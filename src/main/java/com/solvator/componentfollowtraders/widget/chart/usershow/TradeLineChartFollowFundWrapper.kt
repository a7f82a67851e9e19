/*
 * Draws a subscription-total line chart with a time-range picker, a text line and a "no data"
 * overlay, all inside a ConstraintLayout that inflates its own data-binding layout. The init block
 * runs last, after every property initializer, so setup can use the binding and the empty range
 * list. Callers push a TraderSubscribeModel through setData; updateChart then builds the data,
 * formatters, marker and axis range around the shared lineData field. Picking a range only updates
 * the label and forwards the choice through the registered listener; reloading data is left to the
 * caller. Empty input switches the chart to a fixed blank state instead of drawing.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class TradeLineChartFollowFundWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),CompoundButton.OnCheckedChangeListener {

    /**
     * Inside member functions this nullable field hides View.getContext(), so code that needs the
     * view's own context calls getContext() explicitly.
     */
    private var context: Context? = null


    private var lineDataSet: LineDataSet? = null
    /**
     * Holds the data built by updateChart; setMaxMin reads its y bounds, so it must be assigned
     * before setMaxMin runs.
     */
    private var lineData: LineData? = null
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    /**
     * Passing attachToParent as true makes the inflated layout a child of this view, so nothing
     * else needs to add it.
     */
    private val binding = DataBindingUtil.inflate<FollowtradersChartSubscribeCountLineBinding>(
        LayoutInflater.from(context),
        R.layout.followtraders_chart_subscribe_count_line,
        this,
        true
    )
    /**
     * Range options for the popup; the type is the day count, and -1 is paired with the "all"
     * label.
     */
    private val timeSelectorBeans = mutableListOf<TimeSelectorBean>()
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener?=null


    @SuppressLint("SetTextI18n")
    private fun initView(context: Context) {
        this.context = context
        binding.let {

            // The title gets a fixed " (USD)" suffix; the checkbox reuses the same string without
            // it.
            it.tvTitle.text = ResUtils.getString2(R.string.followtrader_subscribe_total2)+" (USD)"
            it.cbProfit.text = ResUtils.getString2(R.string.followtrader_subscribe_total2)
        }



    }

    /**
     * X labels start hidden; updateChart turns them on once there is data, and setNoDataState
     * turns them off again.
     */
    private fun initChart() {
        binding.chart.run {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false

            setScaleEnabled(false)
            setPinchZoom(false)
            // 设置间距
            offsetLeftAndRight(0)
            minOffset = 0f

            xAxis?.let { xAxis->
                xAxis.setDrawLabels(false)
                // MPAndroidChart's setTextSize takes dp, so 10sp goes to pixels and back to dp,
                // keeping the user's font scale.
                xAxis.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
                xAxis.setDrawAxisLine(false)
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
                xAxis.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
                xAxis.setAxisLineWidth(1f)
                xAxis.setDrawGridLines(false)
                xAxis.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
                xAxis.setXOffset(0f)
                xAxis.isWordWrapEnabled = true
                xAxis.setAvoidFirstLastClipping( true)
            }

            axisLeft?.let {
                it.setDrawAxisLine(true)
                it.setLabelCount(5)
                it.setDrawGridLines(false)
                it.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
                it.textColor = ResUtils.getColor(R.color.color_aaaaaa)
                it.setGridLineWidth(1f)
                it.setDrawZeroLine( true)
                it.zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
                it.zeroLineWidth = 1f
                // Zero padding means the visible y range comes only from the maximum and minimum
                // that setMaxMin sets.
                it.spaceBottom = 0f
                it.spaceTop=0f
                it.setXOffset(11f)
                it.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

                // The right axis is switched off only inside this block, so it stays enabled if
                // axisLeft were null.
                axisRight?.isEnabled = false
            }
        }
    }


    private fun initListener() {
        binding.cbProfit.setOnCheckedChangeListener(this)

        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Listeners get this wrapper rather than the selected entry or highlight.
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartFollowFundWrapper)

            }

            override fun onNothingSelected() {

            }
        })
        // Entries are added in this order, which is the order the popup receives them from the
        // list.
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_7_day),
                false,
                7
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_30_day),
                false,
               30
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_90_day),
                false,
               90
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.recent_180_day),
                false,
               180
            )
        )
        timeSelectorBeans.add(
            TimeSelectorBean(
                ResUtils.getString2(R.string.all),
                false,
                -1
            )
        )
        // The popup gets the shared list, so flags set on its beans, such as by setDefaultTime,
        // travel with it.
        binding.tvSelectorTime.setOnClickWithIntervalIfLogin {

            XPopup.Builder(getContext()).asCustom(
                TimeSelectorPop(getContext()).setList(timeSelectorBeans)
                    .setTitle(ResUtils.getString2(R.string.time_chooser))
                    .setOnCheckedChangeListener(object :
                        TimeSelectorPop.OnCheckedChangeListener {
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            // The outside listener is told first, then the label shows the picked
                            // range's title.
                            setOnCheckedChangeListener?.onCheckedChanged(item)

                            binding.tvSelectorTime.text = item.title
                        }
                    })
            ).show()


        }
    }

    private fun setMaxMin() {
        // With no data both bounds fall back to 0.0; the Triple is read as maximum, minimum and
        // label count.
        val rp = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0, lineData?.yMin?.toDouble() ?: 0.0)
        binding.chart.axisLeft?.let { yAxis ->
            yAxis.axisMaximum = rp.first
            yAxis.axisMinimum = rp.second
            // Passing true forces exactly that many evenly spaced labels between the two bounds.
            yAxis.setLabelCount(rp.third, true)
        }
    }


    /**
     * Used in the no-data state so the fixed 0 to 100 axis shows no numbers.
     */
    private fun formatBlankLabel(value: Float, axis: AxisBase?):String{
        return ""
    }

    private fun formatYAxisLabel(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble())
    }

    /**
     * The x value is rounded and made non-negative before being used as an index, so -0.4 maps to
     * 0 and 2.6 maps to 3.
     */
    private fun formatXAxisLabel(dateList: List<Long>, value: Float, axis: AxisBase?): String {
        val pos = abs(value.roundToInt())
        return binding.chart.formatDayLabel(pos, dateList)
    }

    /**
     * Marker text is built only while the checkbox is ticked; the checkbox listener does nothing,
     * so its state is read each time the marker draws.
     */
    private fun buildLabelText(
        dateList: List<Long>, pos: Int,selfListReal:SparseArray<Double>
    ): CharSequence {
        // The size check treats SparseArray keys as 0 to n-1; pos 3 needs at least four entries. A
        // date list shorter than pos throws, which the marker callback catches.
        return if (binding.cbProfit.isChecked && selfListReal.size() > pos) {
            SpanUtils()
                .appendLine(DateTime(dateList[pos]).toString("dd MMM yyyy", Locale.US))
                .append(ResUtils.getString2(R.string.followtrader_subscribe_total2)+": ")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .append("${DoubleUtil.format2DecimalAndSetComma(selfListReal.get(pos))} USD")
                .appendLine()
                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .create()

        } else {
            ""
        }
    }

    /**
     * Caps x labels at the maximum; 30 dates with a maximum of 4 gives 4 forced labels, 3 dates
     * gives 3.
     */
    private fun invalidateWithLabelCounts(labelCount: Int,  maxLabelCount: Int) {
        binding.chart.xAxis?.let {
            if (labelCount > maxLabelCount) {
                it.setLabelCount(maxLabelCount, true)
            } else {
                it.setLabelCount(labelCount, true)
            }
        }

    }

    /**
     * Builds one data set per label, taking that label's color and the list at the same position,
     * so colors must have at least as many entries as labels.
     */
    private fun buildLineData(
        labels: Array<String>,
        colors: IntArray,
        isHighlightEnabled: Boolean,
        visible: Boolean,
        vararg list: List<Entry>
    ): LineData {
        val dataSets = mutableListOf<ILineDataSet>()

        (0..labels.lastIndex).forEach { pos ->
            val lineDataSet =
                LineDataSet(if (list.size > pos) list[pos] else mutableListOf(), labels[pos])

            lineDataSet.let {
                it.axisDependency = YAxis.AxisDependency.LEFT
                it.setColors(colors[pos])
                it.lineWidth = 2f
                it.circleRadius = 3f
                it.fillAlpha = 65
                it.fillColor = colors[pos]
                it.mode = LineDataSet.Mode.HORIZONTAL_BEZIER;
                it.setDrawValues(false)
                it.setAutoLabelColor(true)
                it.setDrawFilled(true)
                // On API 18 and above the gradient drawable replaces the plain fill color set
                // above; below it the fill is white.
                if (Utils.getSDKInt() >= 18) {
                    // fill drawable only supported on api level 18 and above
                    val drawable: Drawable =
                        ResUtils.getDrawable2(R.drawable.fade_chart)
                    it.fillDrawable = drawable
                } else {
                    it.fillColor = Color.WHITE
                }
                it.drawPosition = Highlight.DrawPosition.ALL

                // Dashes are 10 long with gaps of 6, starting at phase 0.
                it.enableDashedHighlightLine(10f, 6f, 0f)
                // 只有一个点的时候，显示小圆点
                it.setDrawCircles(list[pos].size == 1)
                it.isHighlightCircleEnabled = true;
                // This 4f radius replaces the 3f set earlier, since it is assigned later.
                it.circleRadius = 4f;
                it.circleHoleRadius = 2f;
                it.setDrawCircleHole(true);
                it.setCircleColors(colors[pos]);
                it.circleColorHole = (Color.WHITE)


                it.highLightColor = ResUtils.getColor(R.color.color_cccccc)

                // This call switches both indicator lines off, so the vertical one must be
                // switched back on after it; the order matters.
                it.setDrawHighlightIndicators(false)
                it.setDrawHorizontalHighlightIndicator(false)
                it.setDrawVerticalHighlightIndicator(true)
                // 高亮的线
                it.highlightLineWidth = 1f
                it.isHighlightEnabled = isHighlightEnabled
                // Hides or shows the data set without removing it, driven by the model's enabled
                // flag.
                it.isVisible = visible
                dataSets.add(it)

            }
        }
        return LineData(dataSets).apply {
            // 设置字号大小
            setValueTextSize(9f)
        }
    }

    private fun setContent(data: TraderSubscribeModel){
        binding.tvContent.text = data.displayText
    }

    fun setData(data: TraderSubscribeModel){
        setContent(data)
        // The model's entries, timestamps, amounts and enabled flag become the points, x-axis
        // dates, marker values and visibility.
        updateChart(data.entries,data.timestamps,data.amounts,data.enabled)

    }

    /**
     * Marks only the first bean with a matching type and leaves other beans' flags alone; an
     * unknown type changes nothing.
     */
    fun setDefaultTime(type:Int){
        timeSelectorBeans.firstOrNull { it.type == type }?.apply {
            this.isSelected = true
            binding.tvSelectorTime.text = this.title
        }
    }

    fun setDismissMarkView(){
        // Clearing the highlight removes the marker from view.
        binding.chart.highlightValue(null)
    }
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl?){
        mChartValueSelectedImpl = listener
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener){
        setOnCheckedChangeListener = listener
    }

    fun updateChart(
        list: List<Entry>,
        dateList: List<Long>,
        listReal: SparseArray<Double>,
        visible: Boolean
    ) {
        // Clearing the highlight first keeps the marker from pointing at an index in the old data.
        binding.chart.highlightValue(null)
        // No-data mode needs both lists empty; points without dates, or dates without points,
        // still take the drawing path.
        if(list.isEmpty() && dateList.isEmpty()){
            setNoDataState()
            return
        }else{
            binding.tvNoData.visibility = View.GONE
        }

            lineData = buildLineData(
                arrayOf(ResUtils.getString2(R.string.shouyi)),
                intArrayOf(ResUtils.getColor(R.color.color_ff7241)),
                true,
                visible,
                list
            )


            // The lambda keeps this call's dateList, so labels follow the latest data.
            binding.chart.xAxis?.valueFormatter =
                IAxisValueFormatter { pos, axis -> formatXAxisLabel(dateList, pos, axis) }


            binding.chart.setMarker(
                object : SingleMarkerView.OnSetTextListener {
                    override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                        return try {
                            // A missing highlight falls back to index 0; any error while building
                            // the text shows an empty marker instead of failing.
                            val pos = abs(highlight?.x?.roundToInt() ?: 0)
                            buildLabelText(dateList,pos,listReal)

                        } catch (exException: Exception) {
                            exException.printStackTrace()
                            ""
                        }
                    }

                })
            // Labels and the y formatter are set again here because setNoDataState may have hidden
            // or blanked them.
            binding.chart.xAxis?.setDrawLabels(true)
            binding.chart.axisLeft?.valueFormatter =
                IAxisValueFormatter { value, axis -> formatYAxisLabel(value, axis) }
            // This overwrites the fixed 0 to 100 range that the no-data state leaves behind.
            setMaxMin()
            invalidateWithLabelCounts(dateList.size,4)

            // set data
            binding.chart.data = lineData




    }
    /**
     * An empty LineData with a fixed 0 to 100 range and blank labels keeps the axes drawn while
     * tvNoData covers the chart; invalidate forces the redraw.
     */
    fun setNoDataState(){
        binding.chart.data = LineData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft?.run {
            axisMaximum = 100f
            axisMinimum = 0f

            valueFormatter = IAxisValueFormatter { value, axis -> formatBlankLabel(value, axis) }
        }
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE

    }
    /**
     * Ticking the checkbox does nothing here; buildLabelText reads its state whenever the marker
     * draws.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Runs after all property initializers above, so binding and timeSelectorBeans already exist;
     * the order places the titles, then the chart style, then the listeners and range options.
     */
    init {
        initView(context)
        initChart()
        initListener()

    }
}
