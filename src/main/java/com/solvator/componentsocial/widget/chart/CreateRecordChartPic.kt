/*
 * Builds a shareable record card with one or two line charts of money-close values, plus account,
 * symbol, broker and time texts. Callers pass a RecordChartBean to bindData. It picks a layout
 * from the trader flag and from which close series are non-empty, inflates that layout into this
 * view, and hands each chart to setupChart. setupChart sets the line color and data and installs
 * an x-axis formatter. The formatter takes labels either from the given x-value list or from the
 * bean's origin-list timestamps, and it reads recordData each time it formats a label.
 */
package com.solvator.componentsocial.widget.chart

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.utils.DateUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.RecordChartBean
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import kotlin.math.abs
import kotlin.math.ceil

class CreateRecordChartPic : ConstraintLayout {

    /**
     * Each constructor needs a non-null context and stores it here for LayoutInflater in bindData.
     */
    private var mContext: Context? = null

    private var chartLayout: View ?= null

    /**
     * Assigned in every bindData branch that inflates a layout, and redrawn at the end of
     * bindData.
     */
    var chart: FMOrderLineChart ?= null

    /**
     * Only the two-chart branch assigns this, so it stays null for single-chart beans unless an
     * earlier bind set it.
     */
    var chartFmr: FMOrderLineChart ?= null

    /**
     * True only after the two-chart layout is bound; outside code can read it but not set it.
     */
    var twoChartJump = false
        private set

    private var recordData : RecordChartBean?=null

    private var useXValueLabels = false

    constructor(context: Context?) : super(context!!) {
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        mContext = context
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        mContext = context
    }

    /**
     * Picks the line color from isTrader, sets the entries, then decides the label mode and
     * installs the x-axis formatter. The formatter treats each axis value as an index into xValue
     * or into the origin list chosen below.
     */
    private fun setupChart(view: FMOrderLineChart,vals: ArrayList<Entry>,isTrader: Boolean,xValue: ArrayList<String>) {
        var color = ResUtils.getColor(if (isTrader) R.color.color_FB8F69 else R.color.color_ff6DA2FA)
        view.setLineData(color, vals)
        // useXValueLabels is a single field, so each chart's formatter keeps its own copy of the
        // value decided here.
        recordData?.let { bean ->
            // x labels come from xValue when the series spans more than 518400 (six days in seconds)
            useXValueLabels = if (isTrader) {
                val traderList = bean.traderOriginList
                java.lang.Long.parseLong(traderList?.get(traderList.size - 1)?.time) -
                        java.lang.Long.parseLong(traderList?.get(0)?.time) > 518400L
            } else {
                val followerList = bean.followerOriginList
                // A follower series with no follower points, some trader close values and no
                // follower close values falls back to trader timestamps. Each timestamp branch
                // reads the first and last time strings, so it expects a non-empty list.
                if (followerList?.size == 0 && (recordData?.moneyCloseList?.size ?: 0) > 0 && (recordData?.moneyCloseCFList?.size ?: 0) == 0) {
                    val traderList = recordData?.traderOriginList
                    java.lang.Long.parseLong(traderList?.get(traderList.size - 1)?.time) -
                            java.lang.Long.parseLong(traderList?.get(0)?.time) > 518400L
                } else if (followerList.isNullOrEmpty()) {
                    false
                } else {
                    // For a first time of 1000000 and a last time of 1600000 the span is 600000,
                    // which is above 518400, so xValue labels are used.
                    java.lang.Long.parseLong(followerList?.get(followerList.size - 1)?.time) -
                            java.lang.Long.parseLong(followerList?.get(0)?.time) > 518400L
                }
            }
        }
        val useLabels = useXValueLabels
        // Axis values map to an index by ceil(abs(value)), so 2.3 gives 3 and -1.2 gives 2. An
        // index at or past the list end falls back to the last entry, so index 3 with three labels
        // shows xValue[2].
        view.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val index = ceil(abs(value)).toInt()
            if (useLabels) {
                if(index<xValue.size) xValue[index] else xValue[xValue.size-1]
            }else{
                if(index<xValue.size){
                    if (isTrader){
                        DateUtils.numberDateFormat(recordData?.traderOriginList?.get(index)?.time, "MM/dd HH:mm")
                    }else{
                        // Same fallback test as above, repeated because the formatter reads
                        // recordData at draw time instead of reusing the earlier result.
                        if(recordData?.followerOriginList?.size == 0 && (recordData?.moneyCloseList?.size ?: 0) > 0 && (recordData?.moneyCloseCFList?.size ?: 0) == 0){
                            DateUtils.numberDateFormat(recordData?.traderOriginList?.get(index)?.time, "MM/dd HH:mm")
                        }else{
                            DateUtils.numberDateFormat(recordData?.followerOriginList?.get(index)?.time, "MM/dd HH:mm")
                        }
                    }
                }else{
                    if (isTrader){
                        DateUtils.numberDateFormat(recordData?.traderOriginList?.get(recordData?.traderOriginList!!.size-1)?.time, "MM/dd HH:mm")
                    }else{
                        if(recordData?.followerOriginList?.size == 0 && (recordData?.moneyCloseList?.size ?: 0) > 0 && (recordData?.moneyCloseCFList?.size ?: 0) == 0){
                            DateUtils.numberDateFormat(recordData?.traderOriginList?.get(recordData?.traderOriginList!!.size-1)?.time, "MM/dd HH:mm")
                        }else{
                            DateUtils.numberDateFormat(recordData?.followerOriginList?.get(recordData?.followerOriginList!!.size-1)?.time, "MM/dd HH:mm")
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindData(data: RecordChartBean) {
        // Stored before setupChart runs, since both the label-mode test and the formatters read
        // recordData.
        this.recordData = data
        // Trader with both close series non-empty: two charts, with the trader series on chart and
        // the follower series on chartFmr.
        if (data.isTrader && (data.moneyCloseList?.size ?: 0) > 0 && (data.moneyCloseCFList?.size ?: 0) > 0) {
            // With a non-null root, inflate attaches the layout to this view and returns that
            // root, so the later findViewById lookups search this whole view.
            chartLayout = LayoutInflater.from(mContext).inflate(R.layout.social_create_record_two_chart_pic, this)
            chartLayout?.findViewById<TextView>(R.id.tvFmrProfit)?.text = ResUtils.getString2(R.string.follower_people_profit)+" "+data.moneyCF
            chart = chartLayout?.findViewById(R.id.chart)
            chart?.run {
                setupChart(this,data.moneyCloseList,true,data.moneyCloseXValueList)
            }
            chartFmr = chartLayout?.findViewById(R.id.chartFmr)
            chartFmr?.run {
                setupChart(this,data.moneyCloseCFList,false,data.moneyCloseCXValueFList)
            }
            twoChartJump = true
        } else if (data.isTrader && (data.moneyCloseList?.size ?: 0) > 0 && (data.moneyCloseCFList?.size ?: 0) == 0) {
            // Trader with only its own close series: one chart, with the profit marker and text
            // tinted in the trader line color.
            chartLayout = LayoutInflater.from(mContext).inflate(R.layout.social_create_record_one_chart_pic, this)
            chart = chartLayout?.findViewById(R.id.chart)
            chart?.run {
                setupChart(this,data.moneyCloseList,true,data.moneyCloseXValueList)
            }
            chartLayout?.run {
                findViewById<View>(R.id.viewProfit)?.setBackgroundColor(ResUtils.getColor(R.color.color_FB8F69))
                findViewById<TextView>(R.id.tvProfitText)?.setTextColor(ResUtils.getColor(R.color.color_FB8F69))
            }
            twoChartJump = false
        } else if (!data.isTrader) {
            // Any non-trader bean takes the single-chart layout, even when moneyCloseList is
            // empty. A trader with an empty moneyCloseList matches no branch and inflates nothing.
            chartLayout = LayoutInflater.from(mContext).inflate(R.layout.social_create_record_one_chart_pic, this)
            chart = chartLayout?.findViewById(R.id.chart)
            chart?.run {
                setupChart(this,data.moneyCloseList,false,data.moneyCloseXValueList)
            }
            chartLayout?.run {
                findViewById<View>(R.id.viewProfit)?.setBackgroundColor(ResUtils.getColor(R.color.color_ff6DA2FA))
                findViewById<TextView>(R.id.tvProfitText)?.setTextColor(ResUtils.getColor(R.color.color_ff6DA2FA))
            }
            twoChartJump = false
        }
        chartLayout?.findViewById<TextView>(R.id.tvProfit)?.let {
            it.text = data.moneyClose
            // A missing value, or one without a minus sign, gets color_1fbb95; only text that
            // contains '-' gets color_eb4654.
            if (TextUtils.isEmpty(data.moneyClose) || !data.moneyClose.contains("-")) {
                it.setBackgroundColor(ResUtils.getColor(R.color.color_1fbb95))
            } else {
                it.setBackgroundColor(ResUtils.getColor(R.color.color_eb4654))
            }
        }
        chartLayout?.findViewById<TextView>(R.id.tvBreed)?.text = data.symbol
        chartLayout?.findViewById<TextView>(R.id.tvAccount)?.text = data.nickName +" #"+ data.accountIndex
        chartLayout?.findViewById<TextView>(R.id.tvOrderNo)?.text = data.broker
        chartLayout?.findViewById<TextView>(R.id.tvTimeOrder)?.run {
            text = "${data.startTime} - ${data.endTime}  ${ChartHelper.getPendingOrderText(data.dealClose)}"
        }
        // Redraws run only after all data and texts are set; the chartFmr calls do nothing while
        // it is null.
        chart?.notifyDataSetChanged()
        chart?.invalidate()

        chartFmr?.notifyDataSetChanged()
        chartFmr?.invalidate()
    }

}
