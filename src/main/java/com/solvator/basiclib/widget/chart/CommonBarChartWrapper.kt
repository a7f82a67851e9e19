/*
 * A ConstraintLayout that inflates a chart layout and draws one bar per date from two parallel
 * lists, with title, total and no-data texts and a time-range selector. Callers set the texts with
 * the chainable setters and then call setSymbolMonthBarChart. That method resets state, builds one
 * bar per index and lets fillSymbolProfitData and setMaxMin set the data and the Y range. mDatas
 * and mDates are shared state: the marker text and the x-axis label formatter both read them by
 * bar index. When the selector changes, state is reset, any highlight is cleared, and the listener
 * receives the new time range so the caller can load data and call setSymbolMonthBarChart again.
 */
package com.solvator.basiclib.widget.chart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.custom.FollowStarFilterModel
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener

import org.joda.time.DateTime

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

class CommonBarChartWrapper @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    /**
     * The selector calls this with the two-element range from getTimeByType and passes the
     * selected type code as a string in commitName.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(times: LongArray, commitName: String)
    }

    private var mTvMainTitle: TextView? = null
    private var mTvSubTitle: TextView? = null

    private var mTvTotal: TextView? = null
    private var mTvTotalTitle: TextView? = null
    private var mTvNoData: TextView? = null
    private var mProfitChart: CustomFollowProfitBarChart? = null
    private var tvTimeSelector: SelectionView? = null
    /**
     * Holds the type code of the last selector pick; the initial 0 matches no branch in
     * getTimeByType and yields {0, 0}.
     */
    private var selectTimeType = 0

    private var times: LongArray? = null

    /**
     * Reading this before setOverViewOfAccountResponse has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGetOverviewOfAccountResponse: GetOverviewOfAccountResponse
    private var onItemSelectedListener: OnItemSelectedListener? = null


    /**
     * Wraps the entries in a single left-axis BarDataSet, installs the x-axis label formatter and
     * picks a bar width from the entry count. It then assigns the data and calls setMaxMin, which
     * reads the chart's data, so it must run after the assignment.
     */
    private fun fillSymbolProfitData(
        yVals1: MutableList<BarEntry>, colors1: MutableList<Int>, colors2: MutableList<Int>,
        valueFormatter: IAxisValueFormatter
    ) {

        val set = BarDataSet(yVals1, null)
        set.setDrawIcons(false)
        set.setColors(colors1)
        set.setHighLightColors(colors2)
        set.setHighlightEnabled(true)
        set.setStackLabels(null)
        set.axisDependency = YAxis.AxisDependency.LEFT
        set.setHighlightLineEnabled(false)
        set.setHighlightLineWidth(2f)
        set.setHighLightColor(ResUtils.getColor(R.color.color_ff7241))

        mProfitChart?.xAxis?.setValueFormatter(valueFormatter)

        val data = BarData(set)
        data.setDrawValues(false)
        // Bars sit at integer x positions, so the width is a fraction of one slot: 2 entries get
        // 0.10, 5 get 0.3 and 7 or more get 0.41.
        when {
            yVals1.size <= 2 -> data.barWidth = 0.10f
            yVals1.size < 7 -> data.barWidth = 0.3f
            else -> data.barWidth = 0.41f
        }


        mProfitChart?.data = data

        setMaxMin()
    }

    /**
     * These are parallel lists where index i is bar i, and mDates holds seconds that are
     * multiplied by 1000 for DateTime. After setSymbolMonthBarChart assigns them, they alias the
     * caller's lists, so a later reset() clears the caller's lists as well.
     */
    private var mDatas = mutableListOf<Double>()
    private var mDates = mutableListOf<Long>()
    /**
     * Maps the selector type code to a two-element range using TimeUtils; 27 and any code not
     * listed return {0, 0}.
     */
    private fun getTimeByType(): LongArray {
        var ls = longArrayOf(0, 0)
        when (selectTimeType) {
            27 -> {
                ls[0] = 0
                ls[1] = 0
            }
            21 -> ls = TimeUtils.getTodayRange()
            22 -> ls = TimeUtils.getCurrentWeekRange()
            23 -> ls = TimeUtils.getWeekToNowRange()
            24 -> ls = TimeUtils.getMonthToNowRange()
            25 -> ls = TimeUtils.getLastMonthRange()
            26 -> ls = TimeUtils.getNextMonthRange()
        }
        return ls
    }


    /**
     * Styles the chart once at startup. Scaling and pinch zoom are turned off, and the left axis
     * uses exactly 5 evenly forced labels. Top and bottom space are 0, so the bounds from
     * setMaxMin are the exact axis edges. It runs after initView because it uses the bound
     * mProfitChart.
     */
    private fun initChart() {
        mProfitChart?.apply {
            setNoDataText("")
            description.setEnabled(false)
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setHighlightFullBarEnabled(false)
            legend.setEnabled(false)
            setHighlightPerDragEnabled(true)
            setScaleEnabled(false)
            setPinchZoom(false)
            setDrawBorders(true)
            setBorderColor(ResUtils.getColor(R.color.color_e6e6e6))
            setBorderWidth(1f)
        }
        mProfitChart?.xAxis?.apply {
            setTextSize(10f)
            setDrawGridLines(false)
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setAxisLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setAxisLineWidth(1f)
            setDrawAxisLine(false)
            setTextColor(ResUtils.getColor(R.color.color_666666))
            setLabelRotationAngle(0f)
        }


        mProfitChart?.axisLeft?.apply {
            setDrawGridLines(true)
            setLabelCount(5, true)
            this.setLabelsFull(true)
            this.setDrawAxisLine(false)
            this.setGridColor(ResUtils.getColor(R.color.color_e6e6e6))
            this.setTextColor(ResUtils.getColor(R.color.color_666666))
            this.setGridLineWidth(1f)
            setSpaceTop(0f)
            setSpaceBottom(0f)
            setDrawZeroLine(true)
            setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            setZeroLineWidth(1f)
            setTextSize(10f)
            setXOffset(11f)
        }

        mProfitChart?.axisRight?.setEnabled(false)
        setMarker()
    }


    /**
     * The cast throws if the chart is missing or its touch listener has another type; the callback
     * returns true for every index.
     */
    private fun initListener() {
        (mProfitChart?.onTouchListener as BarLineChartNewTouchListener).setShowHighLightListener { i ->
            if (mDatas.size > i) {
                val currentData = mDatas[i]
            }
            true
        }
    }

    /**
     * On a selector pick, reset() runs before the listener is notified, so data loaded in response
     * gets a freshly computed Y range. Clearing the highlight stops a marker from describing bars
     * that are about to be replaced.
     */
    private fun initOperateDialog() {
        tvTimeSelector?.setOnItemChildClickListener(object :
            SelectionView.OnItemChildClickListener {
            override fun setOnItemChildClick(title: String, type: Int) {
                selectTimeType = type
                reset()
                tvTimeSelector?.text = title
                mProfitChart?.highlightValue(null, true)
                onItemSelectedListener?.onItemSelected(getTimeByType(), type.toString())
            }
        })

    }

    /**
     * Has to run after the layout is inflated, because every findViewById here looks inside that
     * layout.
     */
    private fun initView(context: Context) {
        mTvMainTitle = findViewById(R.id.tv_main_title)
        mTvSubTitle = findViewById(R.id.tv_sub_title)
        mTvTotal = findViewById(R.id.tv_total)
        mTvTotalTitle = findViewById(R.id.tv_total_title)
        mTvNoData = findViewById(R.id.tv_no_data)
        mProfitChart = findViewById(R.id.chart)
        tvTimeSelector = findViewById(R.id.tv_selector)

        times = TimeUtils.getTodayRange()
        initOperateDialog()
    }

    /**
     * Caps the number of x labels at maxLabelCount and fixes the visible x range to labelCount, so
     * every bar fits without scrolling. For example, 10 dates with a cap of 6 give 6 labels over a
     * visible range of 10.
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = mProfitChart?.xAxis

        if (labelCount > maxLabelCount) {
            xAxis?.setCenterAxisLabels(false)
            xAxis?.setLabelCount(maxLabelCount)
        } else {
            xAxis?.setCenterAxisLabels(false)
            xAxis?.setLabelCount(labelCount)
        }

        mProfitChart?.setVisibleXRange(labelCount.toFloat(), labelCount.toFloat())
        mProfitChart?.notifyDataSetChanged()
    }

    /**
     * Gates setMaxMin so the Y bounds are computed only on the first data set after each reset().
     */
    private var isResetMaxAndMin = true
    private fun reset() {
        isResetMaxAndMin = true
        mDatas.clear()
        mDates.clear()
    }

    /**
     * Two marker views, the second built with the extra argument 1, share one text listener, so
     * both show the same text for the highlighted bar.
     */
    private fun setMarker() {
        val commissionMarkerView = CommissionMarkerView(context)
        commissionMarkerView.setChartView(mProfitChart)
        commissionMarkerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mProfitChart?.marker = commissionMarkerView

        val verticalCommissionMarkerView = CommissionMarkerView(context, 1)
        verticalCommissionMarkerView.setChartView(mProfitChart)
        verticalCommissionMarkerView.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        mProfitChart?.setVerticalMarker(verticalCommissionMarkerView)

        val onSetTextListener = object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                // e.x is the bar index, so this returns empty text for an index past mDates; the
                // mDatas lookup below assumes mDatas is at least as long as mDates.
                if (e == null || mDates.size <= e.x.toInt()) {
                    return ""
                }
                val index = e.x.toInt()
                // The pattern "dd/M" prints a two-digit day and an unpadded month, so 5 March
                // reads as 05/3 after the title and a colon.
                val spannableStringBuilder = SpanUtils().append("${mMarkerTitle ?: ""}:")
                    .append(DateTime(mDates[index] * 1000).toString("dd/M"))
                    .appendLine()
                    .append("${mMarkerSubTitle ?: ""}:")
                    .append(
                        DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(
                            mDatas[index], 2
                        )
                    )
                    .create()

                return spannableStringBuilder
            }
        }

        commissionMarkerView.setListener(onSetTextListener)
        verticalCommissionMarkerView.setListener(onSetTextListener)
    }

    /**
     * Builds the Y range from 0 upward. The maximum is clamped to at least 0 and gets 20% of the
     * span added as headroom. It is then split into 4 intervals, each rounded up to a whole number
     * and, above 50, to a multiple of 50. Example: yMax 230 and yMin 10 give a span of 230 and a
     * max of 276. The interval is ceil(69) = 69, raised to 100, so the axis runs 0 to 400.
     */
    private fun setMaxMin() {
        val barData = mProfitChart?.data
        if (isResetMaxAndMin && barData != null) {
            //取最大值
            var max = if (barData.yMax < 0) {
                0.0
            } else {
                barData.yMax.toDouble()
            }

            //取最小值
            var min = if (barData.yMin > 0) {
                0.0
            } else {
                barData.yMin.toDouble()
            }

            //求差值
            var taker = abs(max - min)

            var headTaker = 0.2f.toDouble()
            //判断忽略小数
            if (abs(max) >= 1e6 && taker < abs(max) * 0.3) {
                headTaker = 0.1
                //取出差值
                taker = abs(max)
            }

            max += taker * headTaker

            taker = abs(max - 0.0)

            var interval = abs(ceil(taker / (5 - 1.0)))
            if (interval < 1) {
                interval = 1.0
            }
            if (interval > 50) {
                val ret = interval % 50
                if (ret != 0.0) {
                    interval += 50 - ret
                }
            }

            // The loop adds the interval four times to 0, so the axis maximum is 4 × interval,
            // which gives labels at 0, i, 2i, 3i and 4i.
            val min1 = floor(0.0).toFloat()
            var max1 = min1
            for (h in 0 until 4) {
                if (max1 == 0f) {
                    max1 = 0f
                }
                max1 += interval.toFloat()
            }

            mProfitChart?.axisLeft?.setAxisMaximum(max1)
            mProfitChart?.axisLeft?.setAxisMinimum(min1)

            // Cleared so later redraws keep these bounds until the next reset().
            isResetMaxAndMin = false
        }
    }

    /**
     * Installs empty data, hides the x labels and shows a fixed 0–100 axis with "- -" labels. The
     * no-data text appears only when hasData is false, so empty lists passed with hasData true
     * leave it hidden.
     */
    private fun setNoDataState(hasData: Boolean) {
        //填充数据
        mProfitChart?.apply {
            val data = BarData()
            xAxis.setDrawLabels(false)
            //Y轴
            axisLeft.setLabelCount(5, true)
            axisLeft.setAxisMaximum(100f)
            axisLeft.setAxisMinimum(0f)
            axisLeft.setValueFormatter { value, axis -> "- -" }

            setData(data)
            invalidate()
        }
        if (hasData) {
            mTvNoData?.visibility = View.GONE
        } else {
            mTvNoData?.visibility = View.VISIBLE
        }

    }

    /**
     * Used as the first marker line's prefix; the setter stores "" instead of null.
     */
    private var mMarkerTitle: String? = "Date"

    /**
     * Returns this so the setters can be chained before setSymbolMonthBarChart.
     */
    fun markerTitle(markerTitle: String?): CommonBarChartWrapper {
        mMarkerTitle = markerTitle ?: ""
        return this
    }

    private var mMarkerSubTitle: String? = "Commission"

    fun markerSubTitle(markerSubTitle: String?): CommonBarChartWrapper {
        mMarkerSubTitle = markerSubTitle ?: ""
        return this
    }

    fun mainTitle(mainTitle: String?): CommonBarChartWrapper {
        mTvMainTitle?.text = mainTitle ?: ""
        return this
    }

    fun subTitle(subTitle: String?): CommonBarChartWrapper {
        mTvSubTitle?.text = subTitle ?: ""
        return this
    }

    fun totalTitle(totalTitle: String?): CommonBarChartWrapper {
        mTvTotalTitle?.text = totalTitle ?: ""
        return this
    }

    fun noDataText(markerSubTitle: CharSequence?): CommonBarChartWrapper {
        mTvNoData?.text = markerSubTitle ?: ""
        return this
    }

    /**
     * Clearing the highlight hides both marker views.
     */
    fun setDismissMarkView() {
        mProfitChart?.highlightValue(null)
    }

    fun setListener(onItemClickListener: OnItemSelectedListener) {
        this.onItemSelectedListener = onItemClickListener
    }

    fun setOverViewOfAccountResponse(response: GetOverviewOfAccountResponse) {
        this.mGetOverviewOfAccountResponse = response
    }

    fun setSelections(selections: MutableList<FollowStarFilterModel>?) {
        tvTimeSelector?.setSelections(selections)
    }

    /**
     * hasData defaults to false, so callers must pass true for bars to be drawn. Every bar gets
     * the same color. Each value becomes a one-element stacked entry at x = index. The x-axis
     * labels show dates, the y-axis labels are rounded up, and at most 6 x labels are shown.
     */
    fun setSymbolMonthBarChart(
        total: CharSequence,
        barColor: Int,
        datas: MutableList<Double>?,
        dates: MutableList<Long>?,
        hasData: Boolean = false
    ) {
        // Resetting first makes setMaxMin recompute the bounds for this data set.
        reset()
        mTvTotal?.text = total

        // For example, a null datas, an empty dates or hasData false all switch to the placeholder
        // state and skip drawing.
        if (datas == null || datas.isEmpty() || dates == null || dates.isEmpty() || !hasData) {
            setNoDataState(hasData)
            return
        }
        mDatas = datas
        mDates = dates
        mTvNoData?.visibility = View.GONE
        val colorList = mutableListOf<Int>()
        val selectColorList = mutableListOf<Int>()

        mProfitChart?.onTouchListener?.getLastHighlighted()?.getX()

        val totalEntries = mutableListOf<BarEntry>()
        // Iterates over the indices of mDates, so a shorter mDatas throws
        // IndexOutOfBoundsException.
        mDates.indices.forEach {
            val entry = BarEntry(it.toFloat(), floatArrayOf(mDatas[it].toFloat()))
            totalEntries.add(entry)
        }
        colorList.add(ResUtils.getColor(barColor))
        selectColorList.add(ResUtils.getColor(barColor))


        val valueFormatter =
            object : IAxisValueFormatter {
                override fun getFormattedValue(
                    value: Float, axis: AxisBase?
                ): String {
                    // Axis label positions are floats, so the value is rounded to the nearest bar
                    // index; positions outside the bars get no label.
                    val index = value.roundToInt()

                    if (index < 0 || index >= mDates.size) {
                        return ""
                    }
                    return DateTime(mDates[index] * 1000).toString("dd/M")
                }
            }

        mProfitChart?.xAxis?.setDrawLabels(true)

        // Replaces the "- -" formatter that setNoDataState may have installed; 12.3 is shown as
        // 13.
        mProfitChart?.axisLeft?.setValueFormatter { any, axis ->
            //向上取整
            val leftValue = Math.ceil(any.toDouble())
            DoubleUtil.formatDecimalAndSetCommaRemoveUnUseZero(leftValue, 2)
        }

        fillSymbolProfitData(totalEntries, colorList, selectColorList, valueFormatter)
        invalidateWithLabelCounts(mDates.size, 6)
        mProfitChart?.postInvalidateOnAnimation()

    }

    /**
     * The init block sits after every property initializer, so mDatas, isResetMaxAndMin and the
     * marker titles are already set when it runs. The inflate has to come first because initView,
     * initChart and initListener all use the inflated views.
     */
    init {
        LayoutInflater.from(mContext).inflate(R.layout.layout_common_chart, this)
        initView(mContext)
        initChart()
        initListener()
    }

}
