/*
 * Shows a pie chart of per-symbol entries with a tap marker, and beneath it a list of at most five
 * rows with a header, a skeleton placeholder and a "more" popup. The constructor inflates the
 * layout and then sets up the views, the chart and the listeners, in that order. After that, the
 * host pushes chart data through setData and list data through updateListData. Time picks from the
 * selector popup and filter changes from the profit/lots popup are not applied here; they are
 * forwarded to the host's OnCheckedChangeListener.
 */
package com.solvator.componentfollowtraders.widget.chart.usershow

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.widget.chart.SingleMarkerView
import com.solvator.basiclib.widget.chart.UserShowVerticalMarkerView
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.ProfitLotsListAdapter
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMarkerBinding
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBinding
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.widget.ProfitLotsListPop
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Pie chart of the traded symbols together with a profit/lots list.
 */
class MarketChartWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
    /**
     * Inflated in init and attached to this view. initView and updateListData dereference it with
     * !!, so they rely on it being non-null.
     */
    private var binding: FollowtradersChartMarkerBinding? = null
    private var chartValueSelected: ChartValueSelectedImpl? = null
    private var hostContext: Context? = null
    private var checkBoxes: MutableList<CheckBox>? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var listAdapter: ProfitLotsListAdapter? = null
    private var titleBinding: FollowtradersItemProfitLotsTitleBinding? = null
    /**
     * Slice palette, cycled by entry index: with 12 entries, entries 10 and 11 reuse the first two
     * colors.
     */
    private val colorIds = arrayListOf(R.color.color_ff7241, R.color.color_3790f8, R.color.color_1fbb95, R.color.color_f5a546,
            R.color.color_d149c3, R.color.color_e95353, R.color.color_576780, R.color.color_5f4fe9, R.color.color_b57a43,
            R.color.color_aaaaaa)

    /**
     * Host callback for time and list-filter changes; the setter method below assigns this same
     * property.
     */
    var setOnCheckedChangeListener: OnCheckedChangeListener? = null

    /**
     * Items of the latest list response whose request time equals timeDefault; they seed the
     * "more" popup when it is first created.
     */
    private var tradeItems = mutableListOf<TradeInfoItemBean>()
    /**
     * Backing list handed to listAdapter, so clearing and refilling it and then notifying is what
     * changes the visible rows.
     */
    private val listItems = mutableListOf<TradeInfoItemBean>()
    private var firstLoad = true

    /**
     * Created on the first "more" click and reused afterwards; later data reaches it only through
     * updateListData with SOURCE_FOR_POP requests.
     */
    private var profitLotsPop: ProfitLotsListPop? = null

    /**
     * Filled in initListener; each type is a day count, with -1 for the "all" option.
     */
    val timeList = mutableListOf<TimeSelectorBean>()

    /**
     * A list response is copied into tradeItems only when its request time equals this value.
     */
    var timeDefault = 180

    /**
     * initView must run after inflation because it dereferences binding views, and initListener
     * fills timeList, which setDefaultTime searches afterwards.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.followtraders_chart_marker, this, true)

        initView(context)
        initChart()
        initListener()
    }

    private fun hideSkeleton() {
        if (null != skeletonScreen) {
            skeletonScreen!!.hide()
        }
    }

    /**
     * Inflated without a parent because its root is added to the adapter as a header view rather
     * than to this layout.
     */
    private fun initTitleBinding(){
        titleBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.followtraders_item_profit_lots_title, null, false
        )
    }

    private fun initChart() {
        binding?.chart?.description?.isEnabled = false
        binding?.chart?.setBackgroundColor(Color.WHITE)
        binding?.chart?.legend?.isEnabled = false
        binding?.chart?.setExtraOffsets(5f, 10f, 5f, 5f)

        binding?.chart?.setDrawCenterText(false)

        binding?.chart?.isRotationEnabled = false
        // A tap on a slice highlights it, which fires the value-selected listener and shows the
        // marker installed in setData.
        binding?.chart?.isHighlightPerTapEnabled = true

        binding?.chart?.setDrawEntryLabels(true)
        binding?.chart?.setEntryLabelColor(ResUtils.getColor(R.color.color_666666))
        binding?.chart?.setEntryLabelTextSize(12f)

        binding?.chart?.setHoleColor(Color.TRANSPARENT)

        binding?.chart?.setDrawSlicesUnderHole(true)

        binding?.chart?.transparentCircleRadius = 50f
        binding?.chart?.setDrawOverMinAngle(true)

        // Slices whose share would be under 10 degrees are drawn at 10 degrees, so small slices
        // stay visible.
        binding?.chart?.setMinDrawAngle(10f)

    }

    private fun initListener() {
        // Both checkboxes report to onCheckedChanged below, which has an empty body.
        binding?.cbTotal?.setOnCheckedChangeListener(this)
        binding?.cbSubscriber?.setOnCheckedChangeListener(this)

        binding?.chart?.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                // Passes this wrapper rather than the tapped entry, so the receiver gets no entry
                // or highlight from this call.
                chartValueSelected?.onValueSelected(this@MarketChartWrapper)
            }

            override fun onNothingSelected() {

            }
        })

        // The type values here are what setDefaultTime and the "more" popup's time lookup match
        // against.
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_7_day), false, 7))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_30_day), false, 30))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_90_day), false, 90))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.recent_180_day), false, 180))
        timeList.add(TimeSelectorBean(ResUtils.getString(R.string.all), false, -1))
        binding?.tvSelectorTime?.setOnClickWithInterval {
            XPopup.Builder(context).asCustom(
                TimeSelectorPop(context).setList(timeList).setTitle(
                    ResUtils.getString(R.string.time_chooser)
                ).setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
                    override fun onCheckedChanged(item: TimeSelectorBean) {
                        // Only forwards the choice and updates the label; nothing in this view is
                        // reloaded here.
                        setOnCheckedChangeListener?.onChartCheckedChanged(item)
                        binding?.tvSelectorTime?.setText(item.title)
                    }
                })
            ).show()
        }

        binding?.tvMore?.setOnClickWithInterval {
            if (profitLotsPop == null) {
                // Falls back to 180 when no item is selected, for example when setDefaultTime was
                // never called or was given a type that is not in timeList.
                var timeType: Int = timeList.firstOrNull { it.isSelected }?.type ?: 180
                profitLotsPop = ProfitLotsListPop(context).updateData(tradeItems)
                    .setTime(timeType).setCheckedChangeListener(object : ProfitLotsListPop.OnCheckedChangeListener{
                        override fun onCheckedChanged(request: ProfitLotsRequest) {
                            setOnCheckedChangeListener?.onListCheckedChanged(request)
                        }
                    })
            }
            XPopup.Builder(context).asCustom(profitLotsPop).show()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

    }

    private fun initView(context: Context) {
        hostContext = context
        checkBoxes = ArrayList()
        checkBoxes!!.add(binding?.cbTotal!!)
        checkBoxes!!.add(binding?.cbSubscriber!!)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding?.recyclerview?.layoutManager = linearLayoutManager
        // The adapter holds listItems itself, so later changes to that list appear after a notify
        // call.
        listAdapter = ProfitLotsListAdapter(listItems)

        (binding?.recyclerview?.itemAnimator)?.changeDuration = 0

        initTitleBinding()
        titleBinding?.let {
            listAdapter?.addHeaderView(it.root)
        }

        binding?.recyclerview?.adapter = listAdapter
        // Shows five followtraders_item_score placeholder rows over the list until hideSkeleton is
        // called from updateListData.
        skeletonScreen = Skeleton.bind(binding?.recyclerview)
                .adapter(listAdapter)
                .shimmer(false)
                .frozen(true)
                .count(5)
                .load(R.layout.followtraders_item_score)
                .show() //loading view
    }

    /**
     * Builds one color per entry from colorIds, then replaces the chart's data with a dataset that
     * draws labels outside the slices and no value text.
     */
    private fun setPieChart(data: MarketChartModel) {
        val colors = ArrayList<Int>()
        val pieEntries = data.pieEntries

        pieEntries.forEachIndexed { index, _ ->
            colors.add(ResUtils.getColor(colorIds[index % colorIds.size]))
        }

        val dataSet = PieDataSet(pieEntries, "symbol")
        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 1f // 相邻区域之间的间隔
        dataSet.selectionShift = 5f // 饼状图点击时变化距离

        dataSet.colors = colors
        dataSet.valueLineColor = ResUtils.getColor(R.color.color_e6e6e6)
        // 线画在内部还是外面
        dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        // Value lines start at the slice's outer edge, and each of their two segments is half the
        // given length unit.
        dataSet.valueLinePart1OffsetPercentage = 100f

        dataSet.valueLinePart1Length = 0.5f
        dataSet.valueLinePart2Length = 0.5f

        dataSet.setDrawValues(false)
        dataSet.setUserValueColorForLineAndText(true)

        val pieData = PieData(dataSet)
        pieData.setValueTextSize(11f)

        binding?.chart?.setData(pieData)
    }


    /**
     * SOURCE_FOR_POP requests update only the popup and leave the main list untouched. Other
     * requests hide the placeholders and refill the list. With 8 items, the first five are shown
     * with the highest thirdScore among them, for example 5.5, passed to each item's addScoreMax,
     * and "more" is shown. With 5 or fewer items, they are added unchanged and "more" is hidden.
     */
    fun updateListData(data: MarketListModel, request: ProfitLotsRequest){
        if (request.source == ProfitLotsRequest.SOURCE_FOR_POP){
            profitLotsPop?.updateData(data.items)
            return
        }
        binding!!.tvNoData2.setVisibleOrGone(false)
        hideSkeleton()
        if (request.time == timeDefault){
            tradeItems.clear()
            tradeItems.addAll(data.items)
        }
        listItems.clear()
        if (data.items.size > 5){
            // An item with null scoreItemInfo or thirdScore counts as 0.0; if all five are null,
            // the maximum passed on is 0.0.
            var max = data.items.take(5).maxByOrNull { it.scoreItemInfo?.thirdScore ?: 0.0 }?.scoreItemInfo?.thirdScore ?: 0.0
            for (index in 0..4){
                listItems.add(data.items[index].addScoreMax(max))
            }
            binding!!.tvMore.setVisibleOrGone(true)
        }else{
            listItems.addAll(data.items)
            binding!!.tvMore.setVisibleOrGone(false)
        }
        listAdapter?.notifyDataSetChanged()
        // An empty response brings the skeleton back together with the no-data text.
        if (data.items.isEmpty()){
            skeletonScreen?.show()
            binding!!.tvNoData2.setVisibleOrGone(true)
        }
    }

    /**
     * The earlier highlight is cleared first, so no marker from old data stays on screen. The
     * no-data state is used only when both the entries and the contents are empty. If only the
     * contents are empty, the chart still draws, and every marker text is empty.
     */
    fun setData(data: MarketChartModel) {
        val pieEntries = data.pieEntries
        val content = data.contents

        binding?.chart?.highlightValues(null)
        if (pieEntries.isEmpty() && content.isEmpty()) {
            setNoDataState()
            return
        } else {
            binding?.tvNoData?.visibility = GONE
        }

        setPieChart(data)

        // A new marker is created and attached on each call, replacing the previous one.
        val mv = UserShowVerticalMarkerView(context)

        mv.setChartView(binding?.chart)
        mv.setPosition(IMarker.MarkerPosition.HIGHTLIGH)
        binding?.chart?.setMarker(mv)

        mv.setListener(object : SingleMarkerView.OnSetTextListener {
            override fun onSetLeftText(e: Entry?, highlight: Highlight?): CharSequence {
                return if(e !is PieEntry){
                    ""
                }else{
                    // Marker text is looked up by slice label; a label missing from contents gives
                    // an empty string.
                    content[e.label] ?: ""
                }
            }
        })

        binding?.chart?.postInvalidateOnAnimation()
    }
    /**
     * Sets timeDefault even when the type is not in timeList; in that case the label and the
     * selection flags stay unchanged. Matching sets isSelected but does not clear other items'
     * flags.
     */
    fun setDefaultTime(type: Int){
        timeDefault = type
        timeList.firstOrNull { it.type == type }
                ?.let {
                    it.isSelected = true
                    binding?.tvSelectorTime?.setText(it.title)
                }
    }

    /**
     * Removes the highlight, which also hides the marker.
     */
    fun setDismissMarkView() {
        binding?.chart?.highlightValue(null)
    }

    /**
     * Sets an empty dataset instead of clearing the chart, redraws it, and shows the no-data text.
     */
    fun setNoDataState() {
        val dataSet = PieDataSet(listOf<PieEntry>(), "symbol")
        val pieData = PieData(dataSet)
        binding?.chart?.setData(pieData)
        binding?.chart?.invalidate()
        binding?.tvNoData?.visibility = VISIBLE
    }

    fun setOnChartValueSelectedListener(mChartValueSelectedImpl: ChartValueSelectedImpl?) {
        chartValueSelected = mChartValueSelectedImpl
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.setOnCheckedChangeListener = listener
    }

    /**
     * onListCheckedChanged receives filter requests from the "more" popup; onChartCheckedChanged
     * receives the chosen time span.
     */
    interface OnCheckedChangeListener {
        fun onListCheckedChanged(request: ProfitLotsRequest)
        fun onChartCheckedChanged(item: TimeSelectorBean)
    }
}
