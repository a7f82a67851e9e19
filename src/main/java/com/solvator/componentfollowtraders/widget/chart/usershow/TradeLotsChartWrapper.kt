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
import com.solvator.basiclib.expand.view.setOnClickListenerWithIfLogin
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.YAxisUtil
import com.solvator.basiclib.widget.popupwindow.SymbolSelectorPop
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.PopupAnimation
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersChartTradeCountBinding
import com.solvator.componentfollowtraders.viewModel.usershow.TradeLotsModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Utils
import org.joda.time.DateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * User-page copy of the trade lots chart (componenttrade has its own). Wraps a bar chart of
 * trade lots per date, with popups for picking the time range and the
 * symbols. Both popups report through OnCheckedChangeListener.onTimeCheckedChanged.
 */
class TradeLotsChartWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    private lateinit var context: Context
    private lateinit var checkBoxes: MutableList<CheckBox?>

    private lateinit var barDataSet: BarDataSet
    private lateinit var barData: BarData
    private lateinit var binding: FollowtradersChartTradeCountBinding
    private var listener: OnCheckedChangeListener? = null

    /**
     * Told when a bar is picked; receives this wrapper.
     */
    var mChartValueSelectedImpl: ChartValueSelectedImpl? = null

    private var checkedListString = ""

    /**
     * Passed into SymbolSelectorPop as the current selection, then cleared and refilled in
     * onSymbols.
     */
    val checkedList = mutableSetOf<TimeSelectorBean>()

    /**
     * Defaults to 180, which matches the recent_180_day entry. The time popup and setDefaultTime
     * both overwrite it.
     */
    var time = 180

    val timeList = mutableListOf<TimeSelectorBean>()

    init {
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_chart_trade_count,
            this,
            true
        )
        initView(context)
        initChart()
        initListener()
    }

    private fun initChart() {
        with(binding.chart) {
            description.isEnabled = false
            setBackgroundColor(Color.WHITE)
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setHighlightFullBarEnabled(false)

            legend.isEnabled = false
            setScaleEnabled(false)
            setPinchZoom(false)

            setMinOffset(0f)
        }

        with(binding.chart.xAxis) {
            this.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))
            this.setDrawGridLines(false)
            this.setPosition(XAxis.XAxisPosition.BOTTOM)
            this.setAxisLineColor(ResUtils.getColor(R.color.color_f7f7f7))
            this.setAxisLineWidth(1f)
            this.setDrawAxisLine(false)
            this.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            this.setDrawLastLabelInside(true)
            this.setAxisMinimum(-0.5f)
            this.setSpaceMax(0.5f)
            this.setXOffset(0f)
            this.setDrawFirstLabelInside(true)
        }

        with(binding.chart.axisLeft) {
            this.setDrawGridLines(true)
            this.setLabelCount(5)
            this.setDrawAxisLine(false)
            this.setGridColor(ResUtils.getColor(R.color.color_f7f7f7))
            this.setTextColor(ResUtils.getColor(R.color.color_aaaaaa))
            this.setGridLineWidth(1f)
            this.setDrawZeroLine(true)
            this.setZeroLineColor(ResUtils.getColor(R.color.color_e6e6e6))
            this.setZeroLineWidth(1f)
            this.setXOffset(11f)
            this.setSpaceTop(0f)
            this.setSpaceBottom(0f)
            this.setTextSize(Utils.convertPixelsToDp(Utils.convertSpToPixel(10f)))

        }

        with(binding.chart.axisRight) {
            isEnabled = false
        }
    }

    private fun initListener() {
        binding.cbTotal.setOnCheckedChangeListener(this)
        binding.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mChartValueSelectedImpl?.onValueSelected(this@TradeLotsChartWrapper)
            }

            override fun onNothingSelected() {

            }
        })

        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.recent_180_day), false, 180))
        // A type of -1 stands for the "all" entry. The other entries carry their day count as
        // type.
        timeList.add(TimeSelectorBean(ResUtils.getString2(R.string.all), false, -1))
        binding.tvSelectorTime.setOnClickListenerWithIfLogin {
            XPopup.Builder(context).asCustom(TimeSelectorPop(context)
                .setList(timeList)
                .setTitle(ResUtils.getString2(R.string.time_chooser))
                .setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        time = item.type
                        val titles = mutableListOf<String>()
                        for (bean in checkedList) {
                            titles.add(bean.title)
                        }
                        // Reports the titles currently held in checkedList, joined with commas.
                        // This matches what the symbol popup last stored in checkedListString.
                        getSetOnCheckedChangeListener()?.onTimeCheckedChanged(time, titles.joinToString(","))

                        binding.tvSelectorTime.text = item.title
                    }

                })
            ).show()
        }
    }

    private fun initView(context: Context) {
        this.context = context
        checkBoxes = mutableListOf()
        checkBoxes.add(binding.cbTotal)
    }

    private fun invalidateWithLabelCounts(labelCount: Int, maxLabelCount: Int) {
        val xAxis = binding.chart.xAxis ?: return
        // Caps the forced x label count. For example, 30 dates with a maximum of 4 give 4 labels,
        // and 3 dates give 3.
        if (labelCount > maxLabelCount) {
            xAxis.setLabelCount(maxLabelCount, true)
        } else {
            xAxis.setLabelCount(labelCount, true)
        }
    }

    private fun parseMarkerContent(
        dateList: List<Long>,
        index: Int,
        countReal: SparseArray<Double>
    ): SpannableStringBuilder {
        // Formats with Locale.US so the month abbreviation does not follow the device language.
        val label = DateTime(dateList[index]).toString("dd MMM yyyy", Locale.US)
        val chartViewBuilder = SpanUtils().apply {
            appendLine(label).setForegroundColor(ResUtils.getColor(R.color.color_999999))
            // The amount line is added only when countReal has more entries than index. Otherwise
            // the marker shows the date alone.
            if (countReal.size() > index) {
                val amount = countReal[index]
                append("${ResUtils.getString2(R.string.trade_amount)}: ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_9a9a9a))
                append(DoubleUtil.format3DecimalAndSetComma(amount) + " Flots")
                    .apply {
                        setBold()
                        setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    }
            }

        }

        return chartViewBuilder.create()
    }

    private fun setBarData(yVals1: List<BarEntry>): BarData {
        val colors = mutableListOf<Int>()
        val highLightColors = mutableListOf<Int>()
        val set = BarDataSet(yVals1, null)

        for (entity in yVals1) {
            // Every bar gets the same fill color, and each bar gets a transparent highlight color.
            colors.add(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241))
            highLightColors.add(ResUtils.getColor(com.solvator.basiclib.R.color.transparent))
        }
        set.colors = colors

        set.valueTextColor = Color.rgb(60, 220, 78)
        set.valueTextSize = 10f
        set.axisDependency = YAxis.AxisDependency.LEFT
        set.setDrawValues(false)
        set.isHighlightEnabled = true
        set.setHighLightColors(highLightColors)
        set.setHighLightColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_7E8DA0))
        set.enableDashedLine(10f, 6f, 0f)
        set.setHighlightLineEnabled(true)
        set.setHighlightLineWidth(1f)

        val data = BarData(set)
        // Bar width depends on the entry count: 1–2 bars use 0.1, 3–6 use 0.3, and 7 or more use
        // 0.41.
        if (yVals1.size <= 2) {
            data.barWidth = 0.1f
        } else if (yVals1.size < 7) {
            data.barWidth = 0.3f
        } else {
            data.barWidth = 0.41f
        }

        return data
    }

    private fun setMaxMin() {
        // Only the first value of the result is applied to the axis, and the third is used as the
        // forced label count.
        val maxMinBean = YAxisUtil.setYMaxMin(barData.yMax.toDouble(), barData.yMin.toDouble())
        this.binding.chart.axisLeft.setAxisMaximum(maxMinBean.first)
        this.binding.chart.axisLeft.setAxisMinimum(0f)
        this.binding.chart.axisLeft.setLabelCount(maxMinBean.third, true)
    }

    fun updateChart(
        totalList: List<BarEntry>,
        dateList: List<Long>,
        countReal: SparseArray<Double>,
        chartVisible: Boolean = true,
    ) {
        // Clears any highlight before the data is replaced, so a marker index from the previous
        // data is not kept.
        binding.chart.highlightValue(null)

        // The no-data state is used only when both lists are empty. If just one is empty, drawing
        // continues.
        if (totalList.isEmpty() && dateList.isEmpty()) {
            setNoDataState()
            return
        }
        binding.tvNoData.visibility = View.GONE
        // Must be assigned before setMaxMin, which reads barData. That property is lateinit and
        // would throw if read before the first assignment.
        barData = setBarData(totalList)
        val combinedData = CombinedData()
        combinedData.setData(barData)
        if (barData != null && barData.dataSets != null && barData.dataSets.size > 0) {
            barDataSet = barData.dataSets[0] as BarDataSet
        }

        with(binding.chart.xAxis) {
            setValueFormatter { value, base ->
                val markerIndex = abs(value.roundToInt())
                val chartView = binding.chart
                chartView.formatDayLabel(markerIndex, dateList)
            }
        }

        binding.chart.setMarker(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(
                e: Entry?,
                highlight: Highlight?
            ): CharSequence {
                // Rounds the highlighted x position and takes its absolute value, then clamps it
                // to the last date. For example, x = 12.6 with 10 dates gives 13, which is clamped
                // to 9. An empty dateList yields an empty marker text.
                val markerIndex = abs(highlight?.x?.roundToInt() ?: 0)
                if (dateList.isEmpty() || markerIndex < 0) return ""
                val index = if (markerIndex >= dateList.size) {
                    dateList.size - 1
                } else {
                    markerIndex
                }
                return parseMarkerContent(dateList, index, countReal)
            }
        })
        binding.chart.xAxis.setDrawLabels(true)

        binding.chart.axisLeft.setValueFormatter { value, axis ->
            YAxisUtil.formatThousandWithValue(value.floatToDouble())
        }
        invalidateWithLabelCounts(dateList.size, 4)
        setMaxMin()

        // Data is set only after the formatters, marker and axis ranges are configured.
        binding.chart.data = barData
    }


    fun getCheckedListString(): String {
        return checkedListString
    }

    fun setCheckedListString(checkedListString: String) {
        this.checkedListString = checkedListString
    }

    /**
     * May return null, so callers invoke the listener with a safe call.
     */
    fun getSetOnCheckedChangeListener(): OnCheckedChangeListener? {
        return listener
    }

    fun setData(data: TradeLotsModel) {
        updateChart(data.barEntries, data.timestamps, data.amounts, data.enabled)
    }

    /**
     * An unknown type leaves time, selection and the label unchanged. A matching entry is marked
     * selected but other entries are not cleared here.
     */
    fun setDefaultTime(type: Int) {
        val selected = timeList.firstOrNull { it.type == type }
        selected?.let {
            it.isSelected = true
            time = type
            binding.tvSelectorTime.text = it.title
        }
    }

    fun setDismissMarkView() {
        binding.chart.highlightValue(null)
    }

    fun setNoDataState() {
        // An empty BarData is shown, and the left axis labels are formatted as empty strings while
        // the no-data text is visible.
        val barData = BarData()
        binding.chart.xAxis.setDrawLabels(false)
        binding.chart.axisLeft.setAxisMaximum(100f)
        binding.chart.axisLeft.setAxisMinimum(0f)
        binding.chart.axisLeft.setValueFormatter { value, axis ->
            ""
        }
        binding.chart.data = barData
        binding.chart.invalidate()
        binding.tvNoData.visibility = View.VISIBLE
    }

    /**
     * This method and setSetOnCheckedChangeListener write the same field, so the most recent call
     * wins.
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this@TradeLotsChartWrapper.listener = listener
    }

    fun setSetOnCheckedChangeListener(j: OnCheckedChangeListener?) {
        this.listener = j
    }

    fun setSymbols(symbols: List<String>) {
        if (symbols.isEmpty()) {
            binding.tvSelectorSymbol.setVisibleOrGone(false)
            return
        }

        binding.tvSelectorSymbol.setVisibleOrGone(true)
        val list = mutableListOf<TimeSelectorBean>()
        for (symbol in symbols.distinct()) {
            // Each symbol entry is created with its flag set to true and a type of 0.
            list.add(TimeSelectorBean(symbol, true, 0))
        }
        binding.tvSelectorSymbol.setOnClickListenerWithIfLogin {
            XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .hasStatusBarShadow(true)
                .asCustom(
                    SymbolSelectorPop(context).setList(list, checkedList).setOrderType(2)
                        .setOnCheckedChangeListener(object : SymbolSelectorPop.OnCheckedChangeListener {
                            override fun onSymbols(
                                type: Int,
                                item: Set<TimeSelectorBean>,
                            ) {
                                checkedList.clear()
                                val titles = mutableListOf<String>()
                                // When every offered symbol is chosen, checkedList stays empty and
                                // the reported string is empty. Choosing all symbols therefore
                                // reports the same as choosing none.
                                if (list.size != item.size) {
                                    checkedList.addAll(item)
                                    for (bean in checkedList) {
                                        titles.add(bean.title)
                                    }
                                }
                                checkedListString = titles.joinToString(",")
                                getSetOnCheckedChangeListener()?.onTimeCheckedChanged(time, checkedListString)
                            }
                        })
                ).show()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }

    interface OnCheckedChangeListener {
        /**
         * time is a day count or -1 for all, and symbols is a comma-joined list of symbol titles.
         */
        fun onTimeCheckedChanged(time: Int, symbols: String)
    }
}
