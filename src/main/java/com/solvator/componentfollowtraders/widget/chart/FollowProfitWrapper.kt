/*
 * Shows per-item profit and loss as two-part stacked bars, with a profit checkbox and a loss
 * checkbox that hide either part. setFollowProfitData stores the entries and axis titles in list
 * and mTitles. It then either switches to a placeholder no-data state or rebuilds the chart
 * through highlightedWithCheckedBox, setBarChart and setMaxMin. Each checkbox change repeats that
 * rebuild unless hasNoData is set. Marker text for each bar comes from the names, volumes and raw
 * values passed with the data, and the chart's touch listener asks checkHighLightable before it
 * shows a highlight.
 */
package com.solvator.componentfollowtraders.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.CustomFollowProfitBarChart
import com.solvator.basiclib.widget.chart.MultipleMarkView
import com.solvator.componentfollowtraders.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartNewTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

/**
 * The layout is its own checkbox listener; initViews registers it on both checkboxes.
 */
class FollowProfitWrapper : ConstraintLayout, CompoundButton.OnCheckedChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var mChart: CustomFollowProfitBarChart? = null
    private var mCbProfit: CheckBox? = null
    private var mCbLoss: CheckBox? = null

    //是否无数据状态
    private var hasNoData = false
    /**
     * Shown by setNoDataState and hidden again when non-empty data arrives.
     */
    private var mTvNoData: TextView? = null

    /**
     * Receives this wrapper each time the chart reports a selected value; while null, selections
     * go unreported.
     */
    private var mListenerChartVS:  ChartValueSelectedImpl? = null

    /**
     * Source entries from the last setFollowProfitData call. yVals[0] is read as the profit part
     * and yVals[1] as the loss part, so each entry needs at least two values. y, which for stacked
     * entries is their sum, decides whether a bar counts as profit or loss.
     */
    private val list = ArrayList<BarEntry>()
    /**
     * X-axis labels, indexed by bar position.
     */
    private val mTitles = ArrayList<String>()

    init {
        initViews()
    }

    /**
     * Rebuilds the entries at x = index and zeroes the unchecked part. For example, [120, -30]
     * with only profit checked becomes [120, 0]. It requires initViews to have found both
     * checkboxes.
     */
    private fun highlightedWithCheckedBox() {
        val entries = ArrayList<BarEntry>()
        list.forEachIndexed { index: Int, barEntry: BarEntry ->
            entries.add(
                BarEntry(
                    index.toFloat(), floatArrayOf(
                        if (mCbProfit!!.isChecked)
                            barEntry.yVals[0]
                        else
                            0f
                        ,
                        if (mCbLoss!!.isChecked)
                            barEntry.yVals[1]
                        else
                            0f
                    )
                )
            )
        }
        // X values are truncated and made non-negative before indexing, so 2.7 reads title 2, and
        // an index at or beyond mTitles.size gives an empty label.
        setBarChart(entries) { mValue, _ ->
            val i: Int = abs(mValue.toInt())
            if (i < mTitles.size) mTitles[i] else ""
        }
    }

    /**
     * Builds the dataset and decides whether the current highlight and markers survive the
     * checkbox state. It then sets bar width, visible range, axis bounds and formatters, and
     * refreshes the chart.
     */
    private fun setBarChart(
        values: ArrayList<BarEntry>,
        formatter: IAxisValueFormatter
    ) {

        val barDataSet = BarDataSet(values, "")
        val mLastColors=ArrayList<Int>()

        mLastColors.add(ContextCompat.getColor(context, R.color.color_37B992))
        mLastColors.add(ContextCompat.getColor(context, R.color.color_EB554B))

        // Colors apply per stack part: the first to the profit value, the second to the loss
        // value.
        barDataSet.setColors( //柱子颜色渲染
            *intArrayOf(
                ContextCompat.getColor(context, R.color.color_33DCAA),
                ContextCompat.getColor(context, R.color.color_F6655B)
            )
        )

        barDataSet.setHighLightColors(mLastColors)
        barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.color_ff7241))

        barDataSet.setDrawValues(false) //不显示柱子内具体数值
        barDataSet.isHighlightEnabled = true //选中柱子高亮显示
        barDataSet.barBorderWidth = 0.5f //柱子边框宽度
        barDataSet.barBorderColor = -0x1 //柱子边框颜色
        barDataSet.highlightLineWidth = 2f
        barDataSet.overflowCoordinateLineBottomDy =  8f
        // The touch listener's last highlight, used to test whether the selected bar is still
        // visible.
        val lastHighlighted = mChart?.onTouchListener?.lastHighlighted
        if (mCbProfit!!.isChecked && mCbLoss!!.isChecked) {
            barDataSet.isHighlightLineEnabled = true

            mChart?.setDrawMarkers(true)
        } else if (!mCbProfit!!.isChecked && mCbLoss!!.isChecked) {
            if (lastHighlighted == null) {
                barDataSet.isHighlightLineEnabled = true

                mChart?.setDrawMarkers(true)

            } else {
                val index = lastHighlighted.x.toInt()
                if (index >= list.size || list[index].y > 0) {
                    mChart?.highlightValue(null)

                    barDataSet.isHighlightLineEnabled = true

                } else {
                    barDataSet.isHighlightLineEnabled = true
                    mChart?.setDrawMarkers(true)
                }
            }
        } else if (mCbProfit!!.isChecked && !mCbLoss!!.isChecked) {
            if (lastHighlighted == null) {
                barDataSet.isHighlightLineEnabled = true

                mChart?.setDrawMarkers(true)
            } else {
                val index = lastHighlighted.x.toInt()
                if (index >= list.size || list[index].y < 0) {
                    mChart?.highlightValue(null)
                    barDataSet.isHighlightLineEnabled = true

                } else {
                    barDataSet.isHighlightLineEnabled = true
                    mChart?.setDrawMarkers(true)
                }
            }
        } else {
            // Neither part shown, so there is nothing to select: the highlight and markers are
            // turned off.
            mChart?.highlightValue(null)

            barDataSet.isHighlightLineEnabled = false

            mChart?.setDrawMarkers(false)
        }
        val barData = BarData(barDataSet)
        // values is built from list, so both sizes match here. Two or fewer bars get width 0.1,
        // three to six get 0.3, and seven or more get 0.41; for example, five bars give 0.3.
        if (values.size <= 2) {
            barData.barWidth = 0.1f
        } else {
            if (list.size < 7) {
                barData.barWidth = 0.3f
            } else {
                barData.barWidth = 0.41f
            }
        }
        mChart?.setData(barData)
        mChart?.axisLeft?.setLabelCount(6, true)
        // With more than four bars, four are visible at once and the chart scrolls. Otherwise the
        // range equals the count, e.g. 3 bars gives range 3.
        if (values.size > 4) {
            mChart?.xAxis?.setLabelCount(4)
            mChart?.setVisibleXRange(4f, 4f) //设置最多可见个数,平均
        } else {
            mChart?.xAxis?.setLabelCount(values.size)
            mChart?.setVisibleXRange(values.size.toFloat(), values.size.toFloat()) //设置最多可见个数,平均
        }
        // Bounds left by an earlier draw or the no-data state are cleared, so they are recomputed
        // for the current data.
        mChart?.axisLeft?.resetAxisMaximum()
        mChart?.axisLeft?.resetAxisMinimum()
        // Right after the resets both custom flags read false, so setMaxMin runs. The !! throws if
        // the chart or its axis is missing.
        if (mChart?.axisLeft?.isAxisMaxCustom()!!){

        }else{
            if (mChart?.axisLeft?.isAxisMinCustom()!!){

            }else{
                setMaxMin();
            }
        }

        mChart?.xAxis?.valueFormatter = formatter
        // Left-axis values are truncated to Int before DoubleUtil.addDollarUnitOfInt formats them.
        mChart?.axisLeft?.valueFormatter = object :  IAxisValueFormatter{
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                return DoubleUtil.addDollarUnitOfInt(value.toInt())

            }
        }
        mChart?.notifyDataSetChanged()
        mChart?.invalidate()
    }

    /**
     * Runs from init, before any other method, because the rest dereferences the checkboxes with
     * !!.
     */
    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_follow_profit_wrapper, this)

        mChart = findViewById(R.id.follow_profit_bar_chart)
        mCbProfit = findViewById(R.id.follow_profit_cb_profit)
        mCbLoss = findViewById(R.id.follow_profit_cb_loss)
        mTvNoData = findViewById(R.id.tv_no_data)
        mCbProfit?.setOnCheckedChangeListener(this)
        mCbLoss?.setOnCheckedChangeListener(this)


        // Forwards selections to mListenerChartVS; clearing a selection is ignored.
        mChart?.setOnChartValueSelectedListener(object :  OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                mListenerChartVS?.onValueSelected(this@FollowProfitWrapper)
            }

            override fun onNothingSelected() {
            }
        })

    }

    /**
     * A bar with a positive sum is highlightable only if profit is checked, and one with a
     * negative sum only if loss is checked. A zero sum or an out-of-range index is never
     * highlightable; for example, y = -20 with loss unchecked gives false.
     */
    private fun checkHighLightable(pos: Int): Boolean {
        if (pos < list.size) {
            if (list[pos].y > 0) {
                return mCbProfit!!.isChecked
            } else if (list[pos].y < 0) {
                return mCbLoss!!.isChecked
            }
        }

        return false
    }

    /**
     * Clamps yMax to at least 0 and yMin to at most 0, so zero is always inside the axis. It then
     * pads the span by 10% below and 40% above. Example: max 200, min -50 gives span 250, bounds
     * -75 and 300, and step ceil(375 / 5) = 75.
     */
    private fun setMaxMin() {
        val barData: BarData? = mChart?.data

        var yMax =if ( barData!!.getYMax()<0) 0f else barData!!.getYMax()
        var yMin =if ( barData!!.getYMin()>0) 0f else barData!!.getYMin()
        //轴坐标系边界值
        val center = yMax - yMin
        var yAxisMin = yMin - 0.1f * center
        var yAxisMax = yMax + 0.4f * center

        //当y值绝对值达到百万且跨度小于其30%时，y轴max取 yMax 加上其绝对值的30%
        if (abs(yMax)>=1000000f&&yMax-yMin<abs(yMax)*0.3){
            yAxisMax=(yMax+abs(yMax)*0.3).toFloat()
        }
        //将有效数据最大最小值，加上相应的间隔值，得到y轴坐标系的边界值，并计算出间隔值

        val granularity = ceil(abs(yAxisMax - yAxisMin) / (6 - 1.toDouble())).toFloat()
        //间隔值至少为1，向下取整作为Y轴最小值
        var maxAxis = if (granularity < 1f) {
            // The step never drops below 1, so tiny ranges still get distinct labels.
            1f
        } else {
            granularity
        }
        val ymin =floor(yAxisMin.toDouble()).toFloat()

                // The top bound is the floored minimum plus five steps, matching the six forced
                // labels. In the example, -75 + 5 × 75 = 300. Because the step is rounded up, the
                // top can exceed the padded maximum.
                var max=  ymin
         repeat(5){
             if(max==0f){
                 max=0f
             }
             max += ((maxAxis).toFloat())

         }

        mChart?.axisLeft?.axisMaximum = (max  )

        mChart?.axisLeft?.axisMinimum = (ymin )

    }

    /**
     * 无数据状态
     */
    private fun setNoDataState() {
        mChart?.xAxis?.setDrawLabels(false)
        val lData = BarData()
        mChart?.axisLeft?.setLabelCount(6, true)
        // Fixed 0 to 100 bounds with "- -" labels. setBarChart resets the bounds before it
        // computes real ones.
        mChart?.axisLeft?.axisMaximum = 100f
        mChart?.axisLeft?.axisMinimum = 0f
        mChart?.axisLeft?.textSize = 10f
        mChart?.axisLeft?.textColor = ResUtils.getColor(R.color.color_bcbcbc)
        mChart?.axisLeft?.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {

                    return  "- -"

            }

        }
        mChart?.data = lData
        mChart?.invalidate()
        mTvNoData?.visibility = View.VISIBLE
    }

    /**
     * 设置柱状图数据
     *
     * @param profitList       最终的盈利值、盈利值+亏损值均存于 profitList中，而这部分值决定了 柱状图的最终值
     * @param followVolunm     展示用
     * @param reduceNames      X轴 对应显示的名称
     * @param originNames      markerView 左侧显示的名称
     * @param followProfitReal 各个对象对应的操作的原始值
     */
    fun setFollowProfitData(
        profitList: ArrayList<BarEntry>,
        followVolunm: ArrayList<BarEntry>,
        reduceNames: ArrayList<String>,
        originNames: ArrayList<String>,
        followProfitReal: SparseArray<Double>
    ) {

        // Titles and entries are replaced before the emptiness check, so an empty call also drops
        // the previous data. hasNoData then stops checkbox changes from rebuilding the chart.
        mTitles.clear()
        mTitles.addAll(reduceNames)
        list.clear()


        list.addAll(profitList)
        if (profitList.isEmpty()) {
            this.hasNoData = true
            setNoDataState()
            return
        }
        this.hasNoData = false
        mTvNoData?.visibility = View.GONE
        mChart?.xAxis?.setDrawLabels(true)

        // Must run after list is filled, since the rebuild reads only list.
        highlightedWithCheckedBox()

        //设置markerView
        mChart?.setMarkViewText(object :  MultipleMarkView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, h: Highlight?): CharSequence {
                // originNames needs an entry at every bar index.
                val pos = e!!.x.toInt()
                return originNames[pos]
            }

            override fun onSetRightText(e: Entry?, h: Highlight?): CharSequence {
                val pos = e!!.x.toInt()
                // The raw value gets its sign before the dollar sign. For example, -1234.5 shows "
                // -$" followed by 1234.5 formatted by format2DecimalAndSetComma. The second line
                // shows the first stack value of followVolunm with the standard_hand unit.
                val value = followProfitReal[pos]
                val hand = followVolunm[pos].yVals[0]
                var utils =  SpanUtils()
                utils.append(ResUtils.getString2(R.string.follow_profit))
                        .setForegroundColor(ResUtils.getColor( R.color.white_80))
                if (value.toDouble()<0){
                    utils.append(" -$")

                    utils.append( DoubleUtil.format2DecimalAndSetComma(Math.abs(value.toDouble())))

                }else{
                    utils.append(" $")

                    utils.append( DoubleUtil.format2DecimalAndSetComma(value.toDouble()))

                }
                utils.append("\n")
                utils.append(ResUtils.getString2(R.string.gsss))

                        .setForegroundColor(ResUtils.getColor( R.color.white_80))
                utils.append(" ")
                utils.append(DoubleUtil.format2Decimal(hand.toDouble()))
                utils.append(ResUtils.getString2( R.string.standard_hand))
                val  span = utils

            return span.create()
            }

        })

        // The gate reads list and the checkboxes each time it is called, so later checkbox changes
        // take effect without setting it again.
        val call= mChart?.getOnTouchListener()
        (call as BarLineChartNewTouchListener).setShowHighLightListener( { pos ->  checkHighLightable(pos)})

    }

    /**
     * Ignored in the no-data state, where list is empty and the placeholder axis must stay.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!this.hasNoData) {
            highlightedWithCheckedBox()
        }
    }

    /**
     * Clearing the highlight removes the selected bar's marker.
     */
    fun setDismissMarkView() {
        mChart?.highlightValue(null)
    }

    /**
     * 设置监听
     */
    fun setOnChartValueSelectedListener(listener: ChartValueSelectedImpl) {
        // Replaces any listener set before.
        this.mListenerChartVS = listener;
    }
}
