/*
 * Hosts a score line chart inside a data-bound ConstraintLayout and redraws it from a score model.
 * The chart's look and listeners are set up once in init. Each later setData call goes through
 * updateChart, which shows the no-data state or builds one filled line. It then wires day labels
 * and a tap marker from the timestamps, fits the y-axis to the data and hands the data to the
 * chart. The time selector popup only reports the picked range to the outside listener and renames
 * its own label. Reloading the chart for that range is left to whoever calls setData, and chart
 * taps are forwarded to mChartValueSelectedImpl.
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
import com.solvator.basiclib.widget.chart.FMLineChart
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartScoreLineBinding
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel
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

class TradeLineChartScoreWrapper @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    
    private var mContext: Context? = null

    /**
     * Last series built by updateChart; setMaxMin reads its yMax and yMin, falling back to 0.0
     * while it is still null.
     */
    private var lineData: LineData? = null
    /**
     * Notified with this wrapper on every chart tap; the tapped entry and highlight are not passed
     * on.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null
    private var mBinding: FollowtradersChartScoreLineBinding
    /**
     * Receives the range picked in the time selector popup; the setter at the end of the class
     * assigns this same field.
     */
    var setOnCheckedChangeListener: TimeSelectorPop.OnCheckedChangeListener? = null


    /**
     * The binding is inflated and attached first, because initChart and initListener read the
     * chart and views from it.
     */
    init {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.followtraders_chart_score_line,
                this,
                true)
        initView(context)
        initView(context)
        initChart()
        initListener()
    }

    private fun initView(context: Context?) {
        mContext = context
    }

    private fun initChart() {
        val lineChart: FMLineChart = mBinding?.chart!!
        //图表简介
        val description = lineChart.getDescription()
        description?.setEnabled(false) //设置图表描述信息是否显示
        //背景
        lineChart.setBackgroundColor(Color.WHITE) //设置背景色
        lineChart.setDrawGridBackground(false) //设置内容区域是否设定背景色
        //图表曲线Label
        val legend = lineChart.getLegend()
        legend?.setEnabled(false) //设置图表曲线Label是否显示
        lineChart.setScaleEnabled(false) //是否支持缩放
        lineChart.setPinchZoom(false) //设置是否同时沿X、Y轴缩放
        lineChart.offsetLeftAndRight(0) //设置左右偏移值
        lineChart.setOverflowCoordinateLine(true)    //设置y轴另一侧的虚线是否显示
        lineChart.setMinOffset(0f) //设置图表四周的最小偏移

        val xAxis = lineChart.getXAxis()
        xAxis?.setDrawLabels(false)
        // Converts 10sp to pixels and then to dp, since the chart library's text size setter takes
        // dp.
        xAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))) //设置X轴对应Label的字体大小
        xAxis?.setDrawGridLines(false) //是否绘制 X轴线
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM) //设置X轴的位置
        xAxis?.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7)) //设置网格线的颜色
        xAxis?.setAxisLineWidth(1f) //设置网格线的宽度
        xAxis?.setDrawAxisLine(false) //设置是否绘制垂直的网格线
        xAxis?.setTextColor(ResUtils.getColor(R.color.color_aaaaaa)) //设置X轴对应Label的字体颜色
        xAxis?.setXOffset(0f) //设置X轴对应Label距离X轴的距离
        xAxis?.setDrawLastLabelInside(true)
        xAxis?.setDrawFirstLabelInside(true)
        val leftAxis: YAxis? = lineChart.getAxisLeft()
        leftAxis?.setDrawGridLines(true) //设置是否显示左侧的线
        // This starting count is replaced by the count from setMaxMin once data arrives.
        leftAxis?.setLabelCount(5) //设置Y轴平均分割成多少份
        leftAxis?.setDrawAxisLine(false) //设置是否绘制水平网格线
        leftAxis?.setGridColor(ResUtils.getColor(R.color.color_f7f7f7)) //设置Y轴的网格线的颜色
        leftAxis?.setTextColor(ResUtils.getColor(R.color.color_bcbcbc)) //设置Y轴对应Label的颜色
        leftAxis?.setGridLineWidth(1f) //设置Y轴的网格线的宽度
        leftAxis?.setDrawZeroLine(true) //设置连接线是否变成虚线，true为虚线，false为实线
        // The apply block runs once whatever setZeroLineColor returns; it sets the zero line width
        // and removes padding above and below the data range.
        leftAxis?.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6)).apply {
            leftAxis?.setZeroLineWidth(1f)
            leftAxis?.setSpaceTop(0f)
            leftAxis?.setSpaceBottom(0f)
        } // 设置启用标签线为虚线
        leftAxis?.setXOffset(11f) //设置Y轴对应Label距离Y轴的距离
        leftAxis?.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))) //设置Y轴对应Label的字体大小
        if (leftAxis != null) {
            val rightAxis: YAxis? = lineChart.getAxisRight()
            rightAxis?.setEnabled(false) //设置右侧Y轴是否显示
        }
    }

    private fun initListener() {
        mBinding?.cbProfit?.setOnCheckedChangeListener(this)
        mBinding?.chart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLineChartScoreWrapper)
            }

            override fun onNothingSelected() {
            }
        })

        // Built once and handed to every popup opened later; the 90-day entry starts checked, and
        // "all" uses -1 as its day count.
        val timeSelectorList: MutableList<TimeSelectorBean> = mutableListOf()
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), true, 90))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        timeSelectorList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))

        mBinding?.tvSelectorTime?.setOnClickWithIntervalIfLogin {
            XPopup.Builder(context)
                .asCustom(TimeSelectorPop(context)
                    .setList(timeSelectorList)
                    .setTitle(ResUtils.getString2(R.string.time_chooser))
                    .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                        // The item goes to the outside listener before the label shows its title;
                        // the chart is not reloaded here.
                        override fun onCheckedChanged(item: TimeSelectorBean) {
                            setOnCheckedChangeListener?.onCheckedChanged(item)
                            mBinding?.tvSelectorTime?.text = item.title
                        }
                    })).show()
        }
    }

    /**
     * Forces evenly spaced x labels, at most maxLabelCount of them. For example, 30 dates with a
     * max of 4 give 4 labels, and 2 dates give 2.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val rightAxis = mBinding?.chart!!.xAxis
        if (labelCount > maxLabelCount) {
            rightAxis?.setLabelCount(maxLabelCount, true)
        } else {
            rightAxis?.setLabelCount(labelCount, true)
        }
    }

    /**
     * Builds one styled LineDataSet per label, with colors read at the same index, so colors must
     * be at least as long as labels; values past the labels are ignored.
     */
    private fun buildLineData(labels: Array<String>,
            colors: IntArray,
            isHighlightEnabled: Boolean,
            visible: Boolean,
            vararg values: List<Entry>): LineData {

        val lineSets: MutableList<ILineDataSet> = ArrayList()
        for (i in labels.indices) {
            val entries = if (values.size > i) values[i] else ArrayList<Entry>()
            val set = LineDataSet(entries, labels[i])
            set.axisDependency = YAxis.AxisDependency.LEFT
            set.setColors(colors[i])  //设置拆线颜色
            set.lineWidth = 2f //设置折线宽度（dp）
            set.circleRadius = 3f //设置空心圆环半径（dp)
            set.fillAlpha = 65 //设置线填充透明度[0,255]，值越大越不透明
            set.setFillColor(colors[i]) //设置线填充颜色
            set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER//设置线形
            set.setDrawValues(false)//设置是否显示点的坐标数值
            set.setAutoLabelColor(true)  //设置曲线图点的数值的字体颜色为拆线颜色
            set.setDrawFilled(true) //设置是否绘制线条填充区域
            if (Utils.getSDKInt() >= 18) {
                set.fillDrawable = ResUtils.getDrawable2(R.drawable.fade_chart)
            } else {
                set.fillColor = Color.WHITE
            } //版本不低于18时用Fade填充图片，否则设为白色
            set.setDrawPosition(Highlight.DrawPosition.ALL)
            set.enableDashedHighlightLine(10f, 6f, 0f)
            // Only a one-point series draws its circle, since it has no segment to show the point.
            if (values[i].size == 1) {
                set.setDrawCircles(true)
            } else {
                set.setDrawCircles(false)
            }
            set.setHighlightCircleEnabled(true)
            // Replaces the 3f set above, so points are drawn with radius 4 and a white hole of
            // radius 2.
            set.circleRadius = 4f
            set.setCircleHoleRadius(2f)
            set.setDrawCircleHole(true) //设置是否绘制中心空心
            set.setCircleColors(colors[i])  //设置折线的点颜色
            set.setCircleColorHole(Color.WHITE) //设置中心空心之间的颜色
            set.setHighLightColor(ResUtils.getColor(R.color.color_cccccc))
            set.setDrawHighlightIndicators(false)//设置是否绘制 点击点之后算的线
            set.setDrawHorizontalHighlightIndicator(false)
            set.setDrawVerticalHighlightIndicator(true)
            set.highlightLineWidth = 1f

            // updateChart passes true for highlighting and the model's enabled flag for
            // visibility.
            set.isHighlightEnabled = isHighlightEnabled
            set.isVisible = visible
            lineSets.add(set)
        }
        val data = LineData(lineSets)
        data.setValueTextSize(9f)
        return data
    }

    /**
     * YAxisUtil returns a triple used as axis maximum, minimum and forced label count; an unset
     * lineData gives it 0.0 for both bounds.
     */
    private fun setMaxMin() {
        val maxMin = YAxisUtil.setYMaxMin(lineData?.yMax?.toDouble() ?: 0.0,
            lineData?.yMin?.toDouble() ?: 0.0)
        mBinding?.chart?.axisLeft?.setAxisMaximum(maxMin.first)
        mBinding?.chart?.axisLeft?.setAxisMinimum(maxMin.second)
        mBinding?.chart?.axisLeft?.setLabelCount(maxMin.third, true)
    }

    /**
     * The old highlight is cleared first so a marker from the previous data does not stay on
     * screen.
     */
    fun updateChart(list: List<Entry>, dateList: List<Long>, listReal: SparseArray<Double>, visible: Boolean) {
        mBinding?.chart?.highlightValue(null)
        // The no-data state is used only when both lists are empty; a non-empty date list alone
        // still builds an empty line.
        if(list.isEmpty()&&dateList.isEmpty()){
            setNoDataState()
            return
        }
        mBinding?.tvNoData?.visibility=View.GONE
        lineData = buildLineData(arrayOf(ResUtils.getString2(R.string.shouyi)), intArrayOf(ResUtils.getColor(R.color.color_ff7241)), true, visible, list)
        // Axis values are rounded and made positive to index dateList; for example, 2.6 becomes
        // day index 3.
        mBinding?.chart?.xAxis?.setValueFormatter { value, _ ->
            val index: Int = abs(value.roundToInt())
            mBinding?.chart!!.formatDayLabel(index,dateList)
        }

        // The marker rounds the highlight x, makes it positive and clamps it to the last date. For
        // example, 10 dates with x 12.4 give 12, then 9.
        mBinding?.chart?.setMarker(object: SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                var xValue = 0
                if (highlight != null) {
                    xValue = highlight.x.roundToInt()
                }
                xValue = abs(xValue)
                return if (dateList.isNotEmpty() && xValue >= 0) {
                    if (xValue >= dateList.size) {
                        xValue = dateList.size - 1
                    }
                    buildMarkerText(dateList, xValue, listReal)
                } else ""
            }

        })

        // Turns labels back on after setNoDataState or initChart switched them off.
        mBinding?.chart?.xAxis?.setDrawLabels(true)
        // Restores the number formatter that setNoDataState replaces with blank labels.
        mBinding?.chart?.axisLeft?.setValueFormatter { value, axis ->
            formatYLabel(value, axis)
        }
        // Must follow the lineData assignment above, since it reads that series' bounds.
        setMaxMin()
        // One x label per date, capped at 4.
        invalidateWithLabelCounts(dateList.size, 4)
        mBinding?.chart?.setData(lineData)
    }

    private fun formatYLabel(value: Float, axis: AxisBase?): String {
        return YAxisUtil.formatThousandWithValue(value.floatToDouble() )
    }

    private fun formatEmptyLabel(value: Float, axis: AxisBase?): String {
        return ""
    }

    /**
     * Returns empty text unless cbProfit is checked and the score array's size exceeds xValue.
     * Otherwise the text is the US-format date line, a grey score label, and the score bold in
     * dark grey to one decimal.
     */
    private fun buildMarkerText(xLabels: List<Long>, xValue: Int, chartEntitiesReal: SparseArray<Double>): CharSequence {
        var value: CharSequence = ""
        if (mBinding?.cbProfit?.isChecked == true) {
            if (chartEntitiesReal.size() > xValue) {
                value=SpanUtils()
                    .appendLine(DateTime(xLabels[xValue]).toString("dd MMM yyyy",Locale.US))
                    .append(ResUtils.getString2(R.string.score)+": ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .append(DoubleUtil.formatDecimal(chartEntitiesReal[xValue], 1))
                    .setBold()
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .create()
            }
        }

        return value
    }

    /**
     * Checking the box does nothing here; buildMarkerText reads its state each time a marker is
     * drawn.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    /**
     * Maps the model's entries, timestamps, scores by index and enabled flag onto updateChart.
     */
    fun setData(data: UserShowScoreModel) {
        updateChart(data.chartEntries,data.timestamps,data.scoreByIndex,data.enabled)
    }

    /**
     * Clearing the highlight hides any open marker.
     */
    fun setDismissMarkView() {
        mBinding?.chart?.highlightValue(null)
    }

    /**
     * Draws an empty 0 to 100 grid with blank y labels and shows the no-data text. The local
     * lineData hides the field, so the field keeps the previous series.
     */
    fun setNoDataState() {
        val lineData = LineData()
        mBinding?.chart?.xAxis?.setDrawLabels(false)
        mBinding?.chart?.axisLeft?.setAxisMaximum(100f)
        mBinding?.chart?.axisLeft?.setAxisMinimum(0f)
        mBinding?.chart?.axisLeft?.setValueFormatter { value, axis ->
            formatEmptyLabel(value, axis)
        }
        mBinding?.chart?.setData(lineData)
        mBinding?.chart?.invalidate()
        mBinding?.tvNoData?.visibility= VISIBLE
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        this.mChartValueSelectedImpl = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: TimeSelectorPop.OnCheckedChangeListener) {
        setOnCheckedChangeListener = listener
    }
}
