/*
 * Renders a shareable trading-performance card: a profile header, rank and score texts, a
 * certification badge, a QR code and a filled line chart of profit per day. Construction inflates
 * the layout and applies the fixed chart styling once. setData clears the old highlight and limit
 * lines, then setChartData builds one line series, axis formatters, the Y range and two dashed
 * limit lines (series maximum and last value). bindData fills the text and image views and does
 * not touch the chart. lineData and limitLine carry state between calls, and limitLine must be
 * nulled before a new series so a fresh maximum line is built.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.expand.formatDayLabel
import com.solvator.basiclib.expand.kotlin.floatToDouble
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.expand.view.setVisibleOrInvisible
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.TradingInfoResponse
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.chart.FMYAxisLeftRenderer
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialTradingShareViewBinding
import com.solvator.componentsocial.model.TradingShareChartModel
import com.solvator.zxing.utils.QrCreaterUtils
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Compound view whose children come from the inflated data-binding layout; the JvmOverloads
 * constructor allows creation from code or XML.
 */
class TradingShareWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and used by every method to reach the chart and text views.
     */
    private var binding: SocialTradingShareViewBinding
    /**
     * The series most recently built by setChartData; it stays null until that method takes its
     * data branch.
     */
    private var lineData: LineData? = null

    init {
        // Passing true attaches the inflated layout to this ConstraintLayout, so the binding's
        // views become its children.
        binding = DataBindingUtil.inflate<SocialTradingShareViewBinding>(LayoutInflater.from(context), R.layout.social_trading_share_view, this, true)
        initView()
        // Chart styling must exist before any data arrives, because later methods only change
        // formatters, ranges and limit lines.
        initChart()
    }

    private fun initView() {
    }

    /**
     * 创建linedata
     */
    private fun createLineData(labels: Array<String>, colors: IntArray, vararg entries: List<Entry>): LineData {
        // Builds one LineDataSet per label, taking the entries and color at the same index; a
        // label with no matching entries list gets an empty data set.
        val dataSets: MutableList<ILineDataSet> = java.util.ArrayList()
        for (i in labels.indices) {
            val mdataSet = LineDataSet(if (entries.size > i) entries[i] else ArrayList(), labels[i])
            mdataSet.axisDependency = YAxis.AxisDependency.LEFT
            mdataSet.setColors(colors[i])
            mdataSet.lineWidth = 2f
            mdataSet.circleRadius = 3f
            mdataSet.fillAlpha = 65
            mdataSet.fillColor = colors[i]
            mdataSet.mode = LineDataSet.Mode.LINEAR
            mdataSet.setDrawValues(false)
            mdataSet.isAutoLabelColor = true
            mdataSet.setDrawFilled(true)
            // Uses the fade drawable as the area fill on API 18 and above; older devices fall back
            // to a plain white fill.
            if (Utils.getSDKInt() >= 18) {
                val drawable = ResUtils.getDrawable2(R.drawable.fade_chart)
                mdataSet.fillDrawable = drawable
            } else {
                mdataSet.fillColor = Color.WHITE
            }
            mdataSet.setDrawPosition(Highlight.DrawPosition.ALL)
            // enable the drawing of dashed lines
            mdataSet.enableDashedHighlightLine(10f, 6f, 0f)
            // A series with a single point cannot draw a line segment, so only then are circles
            // drawn to keep the point visible.
            if (entries[i].size == 1) {
                mdataSet.setDrawCircles(true)
            } else {
                mdataSet.setDrawCircles(false)
            }
            // 高亮的时候画一个圆
            mdataSet.setHighlightCircleEnabled(true)
            // This later assignment wins, so the final circle radius is 4 with a white hole of
            // radius 2 inside.
            mdataSet.circleRadius = 4f
            mdataSet.circleHoleRadius = 2f
            mdataSet.setDrawCircleHole(true)
            mdataSet.setCircleColors(colors[i])

            // draw a slightly bigger circles INSIDE the circle
            mdataSet.setCircleColorHole(Color.WHITE)
            mdataSet.highLightColor = ResUtils.getColor(R.color.color_cccccc)
            mdataSet.setDrawHighlightIndicators(false)
            mdataSet.setDrawHorizontalHighlightIndicator(false)
            mdataSet.setDrawVerticalHighlightIndicator(true)
            mdataSet.highlightLineWidth = 1f
            // Highlighting is switched off, so the highlight circle, dashed line and indicator
            // settings above have no visible effect unless this flag is turned back on.
            mdataSet.isHighlightEnabled = false
            mdataSet.isVisible = true

            dataSets.add(mdataSet)
        }

        // create a data object with the data sets
        val data = LineData(dataSets)
        data.setValueTextSize(9f)
        return data
    }


    private fun initChart() {
        // Turns off description, legend and all zooming, so the chart acts as a static image on
        // the share card.
        with(binding.chart) {
            description?.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            legend?.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)
            offsetLeftAndRight(0)
            setOverflowCoordinateLine(true)
            minOffset = 0f
            // Replaces the default left-axis renderer with FMYAxisLeftRenderer, built from the
            // chart's own viewport handler, left axis and left transformer.
            setRendererLeftYAxis(FMYAxisLeftRenderer(viewPortHandler, axisLeft, getTransformer(YAxis.AxisDependency.LEFT)))
        }
        // 设置x轴
        with(binding.chart.xAxis) {
            setDrawAxisLine(false)
            textSize = 10f
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            gridColor = ResUtils.getColor(R.color.color_f7f7f7)
            gridLineWidth = 1f
            setDrawAxisLine(false)
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            yOffset = 0f
            // Keeps the first and last X labels inside the chart bounds so they are not clipped at
            // the edges.
            setDrawLastLabelInside(true)
            setDrawFirstLabelInside(true)
        }
        // 设置y轴
        with(binding.chart.axisLeft) {
            setDrawAxisLine(true)
            setLabelCount(5)
            setDrawAxisLine(false)
            setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            textColor = ResUtils.getColor(R.color.color_aaaaaa)
            setGridLineWidth(1f)
            setDrawZeroLine(true)
            zeroLineColor = ResUtils.getColor(R.color.color_e6e6e6)
            zeroLineWidth = 1f
            // With no extra space above or below, the visible range is decided only by the
            // axisMaximum and axisMinimum that setYAxisRange sets.
            spaceTop = 0f
            spaceBottom = 0f
            yOffset = 11f
            // Converts 10sp to pixels and then back to dp, because the axis text-size setter
            // expects a dp value.
            textSize = Utils.convertPixelsToDp(Utils.convertSpToPixel(10f))
            with(binding.chart.axisRight) {
                // Only the left axis is drawn; the right axis is disabled entirely.
                isEnabled = false
            }
        }
    }

    /**
     * 根据日期个数决定x轴显示几个标签
     */
    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        // Caps the forced X label count. For example, 10 dates with a cap of 4 give 4 evenly
        // spaced labels, while 3 dates give 3.
        val xAxis = binding.chart.xAxis
        if (labelCount > maxLabelCount) {
            xAxis?.setLabelCount(maxLabelCount, true)
        } else {
            xAxis?.setLabelCount(labelCount, true)
        }
    }


    // 添加最大的那条线

    private var limitLine: LimitLine? = null

    /**
     * The maximum line is created only when limitLine is null. Later calls move the same line and
     * relabel it rather than adding another one.
     */
    private fun setLimitHightLine(netProfit: Double) {
        if (limitLine == null) {
            limitLine = LimitLine(netProfit.toFloat(), DoubleUtil.format2DecimalAndSetComma(netProfit))
            limitLine?.lineWidth = 1f
            limitLine?.textColor = ResUtils.getColor(R.color.qmui_config_color_white)
            limitLine?.lineColor = ResUtils.getColor(R.color.color_475566)
            limitLine?.textSize = 12f
            limitLine?.yOffset = 0f
            limitLine?.enableDashedLine(10f, 3f, 0f)

            // limitLine was assigned just above, so the non-null assertion holds here.
            binding.chart.axisLeft?.addLimitLine((limitLine)!!)
        }
        limitLine?.lineColor = ResUtils.getColor(R.color.color_475566)


        // Runs on every call, so an existing line follows the new value and its comma-formatted
        // two-decimal label.
        limitLine?.limit = netProfit.toFloat()
        limitLine?.label = DoubleUtil.format2DecimalAndSetComma(netProfit)
    }

    /**
     * Adds a new last-value line on each call without removing older ones; setData and
     * setNoDataState clear them with removeAllLimitLines.
     */
    private fun setLimitLastLine(netProfit: Double) {
        val limitLastLine = LimitLine(netProfit.toFloat(), DoubleUtil.format2DecimalAndSetComma(netProfit))
        limitLastLine.lineWidth = 1f
        limitLastLine.textColor = ResUtils.getColor(R.color.qmui_config_color_white)
        limitLastLine.lineColor = ResUtils.getColor(R.color.color_748ba6)
        limitLastLine.textSize = 12f
        limitLastLine.yOffset = 0f
        limitLastLine.enableDashedLine(10f, 3f, 0f)
        binding.chart.axisLeft?.addLimitLine(limitLastLine)

        limitLastLine.limit = netProfit.toFloat()
        limitLastLine.label = DoubleUtil.format2DecimalAndSetComma(netProfit)
    }


    /**
     * 添加折线图数据
     */
    fun setChartData(list: List<Entry>, dateList: List<Long>, isHavePositionOrder: Boolean) {

        // The empty state is shown only when both lists are empty and there are no position
        // orders. setData always passes true, so calls through setData never reach this branch.
        if (list.isEmpty() && dateList.isEmpty() && !isHavePositionOrder) {
            // 没有数据也没有持仓订单
            setNoDataState()
        } else {
            binding.tvNoData.setVisibility(View.GONE)
            // Builds a single orange-red series labelled with the profit string from the given
            // entries.
            lineData = createLineData(arrayOf(ResUtils.getString2(R.string.shouyi)), intArrayOf(ResUtils.getColor(R.color.color_ff7241)), list)

            //  x轴值域转换
            val xAxis = binding.chart.xAxis
            xAxis?.setValueFormatter(IAxisValueFormatter { value, axis ->
                val index = abs(value.roundToInt())
                // X values are rounded and made absolute to form a date index. Index 0 gets an
                // empty label, so the first point is never labelled; for example, 2.4 rounds to 2
                // and is formatted from dateList.
                val msg = if (index <= 0) {
                    ""
                } else {
                    binding.chart.formatDayLabel(index, dateList)
                }
                msg
            })
            xAxis?.setDrawGridLines(true)

            val yAxis = binding.chart.axisLeft
            yAxis?.setDrawGridLines(false)
            // Y labels are formatted as thousands through YAxisUtil after the float is widened to
            // a double.
            yAxis?.setValueFormatter(IAxisValueFormatter { value, axis -> YAxisUtil.formatThousandWithValue(value.floatToDouble()) })

            // The range is computed before the maximum line is rebuilt, using the current line's
            // limit if there is one. After setData, limitLine is null, so only the series extremes
            // count.
            setYAxisRange(lineData!!, limitLine?.getLimit()?.toDouble())
            // An empty entry list places the maximum line at 0; otherwise it sits at the series'
            // highest Y value.
            setLimitHightLine(if (list.isEmpty()) 0.0 else lineData?.yMax?.toDouble() ?: 0.0)
            // The last-value line uses the Y of the final entry, or 0 when there are no entries.
            val lastYValue = if (list.isNullOrEmpty()) 0.0 else (list.last().y).toDouble()
            setLimitLastLine(lastYValue)
            // Data is attached only after the formatters, range and limit lines are set, and
            // invalidate below redraws everything together.
            binding.chart.data = lineData

            invalidateWithLabelCounts(dateList.size, 4)
            binding.chart.invalidate()
        }
    }

    fun setYAxisRange(data: ChartData<*>, limit: Double?) {
        // An empty data object yields 0 for both bounds instead of relying on its yMax and yMin.
        var yMax = if (data.entryCount > 0) data.yMax.toDouble() else 0.0
        var yMin = if (data.entryCount > 0) data.yMin.toDouble() else 0.0
        // Widens the range so that any limit stays on screen. For example, yMax 50, yMin 10 and
        // limit 80 give yMax 80 with yMin unchanged.
        if (limit != null) {
            if (yMax < limit) {
                yMax = limit
            }
            if (yMin > limit) {
                yMin = limit
            }
        }

        // 设置纵坐标
        val (first, second, third) = YAxisUtil.setYMaxMin(yMax, yMin)
        with(binding.chart.axisLeft) {
            axisMaximum = first.toFloat()
            axisMinimum = second.toFloat()
            // Forcing the label count spaces the labels evenly between the minimum and maximum set
            // here.
            setLabelCount(third!!, true)
        }
    }


    fun bindData(data: TradingInfoResponse, shareUrl: String) {
        GlideApp.with(this).load(data.itemBean.avatar).into(binding.ivAvatar)
        // The shown name is the nickname followed by " #" and the account index, for example
        // "Alice #2".
        binding.tvNickName.text = data.itemBean.nickName + " #" + data.itemBean.accountIndex
        binding.tvServer.visibility = View.GONE
        val scareIndex = data.performance.rankIndexBroker.toString()
        val broker = ResUtils.getFormattedString(R.string.social_trading_broker_group_no, data.performance.rankIndexBroker)
        // The rank number is colored orange-red inside the formatted broker-group string.
        binding.tvBrokerScare.text = StringUtils.highlightText(
                scareIndex,
                broker,
                ResUtils.getColor(R.color.color_ff7119)
        )

        // tvBrokerGroup shows performance.score and tvScare shows performance.brokerScore, both in
        // the same score template.
        binding.tvBrokerGroup.text = ResUtils.getFormattedString(R.string.social_trading_score, DoubleUtil.setCommaDouble(data.performance.score))
        binding.tvScare.text = ResUtils.getFormattedString(R.string.social_trading_score, DoubleUtil.setCommaDouble(data.performance.brokerScore))

        binding.tvNetWorth.text = "$" + DoubleUtil.setCommaDouble(data.performance.equity)
        // ROI is stored as a fraction and multiplied by 100 for display; for example, 0.125
        // becomes 12.5 before comma formatting and the "%" suffix.
        binding.tvRateReturn.text = DoubleUtil.setCommaDouble((data.performance.roi * 100)) + "%"

        binding.tvProfit.text = "$" + DoubleUtil.setCommaDouble(data.performance.profit)
        // Max drawdown is scaled by 100 in the same way as ROI.
        binding.tvDrawdown.text = DoubleUtil.setCommaDouble(data.performance.maxDD * 100) + "%"
        binding.tvAccnav.text = DoubleUtil.setCommaDouble(data.performance.accNav).toString()
        // The update time is converted to a string and formatted as yyyy/MM/dd inside the
        // statistics-date template.
        binding.tvTime.text = ResUtils.getFormattedString(R.string.social_trading_statistics_date, DateUtils.numberDateFormat(data.performance.updateTime.toString(), "yyyy/MM/dd"))
        // The profit text is red when negative, green when positive and dark grey when exactly
        // zero.
        if (data.performance.profit < 0) {
            binding.tvProfit.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
        } else if (data.performance.profit > 0) {
            binding.tvProfit.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
        } else {
            binding.tvProfit.setTextColor(ResUtils.getColor(R.color.color_333333))
        }

        // A null sponsor type is treated as "0", which falls through to else and hides the badge.
        // Only type "4" shows the badge icon.
        when (data.itemBean?.sponsorBrokerType ?: "0") {
            "1" -> {
                // 钻石认证
                binding.tvCertificationText.text = ResUtils.getString2(R.string.social_trading_diamond_label)
                binding.constCertification.background = ResUtils.getDrawable2(R.drawable.bg_shape_diamond_certification)
                binding.ivCertificationIcon.setVisibleOrGone(false)
                binding.constCertification.setVisibleOrGone(true)
            }
            "2" -> {
                binding.tvCertificationText.text = ResUtils.getString2(R.string.social_trading_platinum_label)
                //白金认证
                binding.constCertification.background = ResUtils.getDrawable2(R.drawable.bg_shape_platinum_certification)
                binding.ivCertificationIcon.setVisibleOrGone(false)
                binding.constCertification.setVisibleOrGone(true)

            }
            "3" -> {
                binding.tvCertificationText.text = ResUtils.getString2(R.string.social_trading_gold_label)
                //黄金认证
                binding.constCertification.background = ResUtils.getDrawable2(R.drawable.bg_shape_gold_certification)
                binding.ivCertificationIcon.setVisibleOrGone(false)
                binding.constCertification.setVisibleOrGone(true)
            }
            "4" -> {
                binding.tvCertificationText.text = ResUtils.getString2(R.string.social_brand_sponsorship_label)
                // 品牌赞助商
                binding.constCertification.background = ResUtils.getDrawable2(R.drawable.bg_shape_title_certification)
                binding.ivCertificationIcon.setImageDrawable(ResUtils.getDrawable2(R.mipmap.social_icon_brand_sponsorship))
                binding.ivCertificationIcon.setVisibleOrGone(true)
                binding.constCertification.setVisibleOrGone(true)
            }
            "5" -> {
                binding.tvCertificationText.text = ResUtils.getString2(R.string.social_brand_co_sponsorship_label)
                //品牌共同赞助商
                binding.constCertification.background = ResUtils.getDrawable2(R.drawable.bg_shape_co_organizer_certification)
                binding.ivCertificationIcon.setVisibleOrGone(false)
                binding.constCertification.setVisibleOrGone(true)
            }
            else -> {
                binding.constCertification.setVisibleOrGone(false)
            }
        }

        // Group 0 hides both group texts. Group 1 picks the lite or elite template depending on
        // whether the domain is "global". Other groups leave visibility and text as they were.
        when (data.performance.group) {
            0 -> {
                binding.tvLiteGroup.visibility = View.GONE
                binding.tvBrokerGroup.visibility = View.GONE
            }
            1 -> {
                binding.tvLiteGroup.visibility = View.VISIBLE
                binding.tvBrokerGroup.visibility = View.VISIBLE
                if (TextUtils.equals("global", data.itemBean.domain)){
                    binding.tvLiteGroup.text = StringUtils.highlightText(data.performance.rankIndex.toString(), ResUtils.getFormattedString(R.string.social_trading_lite_group_no, data.performance.rankIndex), ResUtils.getColor(R.color.color_ff7119))
                }else{
                    binding.tvLiteGroup.visibility = View.VISIBLE
                    binding.tvBrokerGroup.visibility = View.VISIBLE
                    binding.tvLiteGroup.text = StringUtils.highlightText(data.performance.rankIndex.toString(), ResUtils.getFormattedString(R.string.social_trading_elite_group_no, data.performance.rankIndex), ResUtils.getColor(R.color.color_ff7119))
                }
            }
            2 -> {
                binding.tvLiteGroup.visibility = View.VISIBLE
                binding.tvBrokerGroup.visibility = View.VISIBLE
                binding.tvLiteGroup.text = StringUtils.highlightText(data.performance.rankIndex.toString(), ResUtils.getFormattedString(R.string.social_trading_weight_group_no, data.performance.rankIndex), ResUtils.getColor(R.color.color_ff7119))
            }
            3 -> {
                binding.tvLiteGroup.visibility = View.VISIBLE
                binding.tvBrokerGroup.visibility = View.VISIBLE
                binding.tvLiteGroup.text = StringUtils.highlightText(data.performance.rankIndex.toString(), ResUtils.getFormattedString(R.string.social_trading_free_group_no, data.performance.rankIndex), ResUtils.getColor(R.color.color_ff7119))
            }
            else -> {
            }
        }

        // A QR code of the share URL, x140 by x140 pixels, is generated only for the "global"
        // domain. Other domains hide the view through setVisibleOrInvisible instead of
        // setVisibleOrGone.
        if (TextUtils.equals("global", data.itemBean.domain)){
            binding.ivCode.setImageBitmap(QrCreaterUtils.createQRCode(shareUrl, ResUtils.getDimensionPixelOffset2(R.dimen.x140), ResUtils.getDimensionPixelOffset2(R.dimen.x140)))
            binding.ivCode.setVisibleOrGone(true)
        }else{
            binding.ivCode.setVisibleOrInvisible(false)
        }

        // The logo is chosen by whether the app language is English, not by the account domain.
        if (MultiLanguageUtil.getInstance().isEnglish){
            binding.ivTradingLogo.background = ResUtils.getDrawable2(R.mipmap.ic_s10_trading_global)
        }else{
            binding.ivTradingLogo.background = ResUtils.getDrawable2(R.mipmap.ic_s10_trading)
        }
    }

    fun setData(data:TradingShareChartModel){
        // Clears any highlighted point left over from the previous series.
        binding.chart.highlightValue(null)
        // Removes both the maximum and last-value lines from the axis. Nulling limitLine makes
        // setLimitHightLine build a new maximum line, and makes setYAxisRange ignore the old
        // limit.
        binding.chart.axisLeft?.removeAllLimitLines()
        limitLine = null
        setChartData(data.list, data.dateList,true)
    }

    fun setNoDataState(){
        // An empty LineData lets the chart draw its axes without any series.
        val data = LineData()
        binding.chart.xAxis.setDrawGridLines(false)
        binding.chart.axisLeft.setDrawGridLines(false)


        // 设置纵坐标
        binding.chart.axisLeft?.axisMaximum = 100f
        binding.chart.axisLeft?.axisMinimum = 0f

        binding.chart.data = data
        binding.chart.axisLeft?.removeAllLimitLines()
        binding.chart.invalidate()
        // The no-data label is shown here and hidden again by the data branch of setChartData.
        binding.tvNoData.visibility = View.VISIBLE
    }
}
