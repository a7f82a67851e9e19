/*
 * Wraps a KBaseChart candlestick chart and a progress indicator, both inflated from a data-binding
 * layout, and keeps every loaded candle in models in chart order. loadData clears models unless it
 * is paging, shows the progress, stops dragging and asks the KChartPresenter for data. The host
 * then calls onDataLoaded or onLoadError, which hide the progress, reset isRefreshing and restart
 * dragging. Dragging right while the first candle is visible calls loadData(true), and each page
 * that comes back is inserted at the front. Half a second after a successful load, the last
 * candle's timeRang is posted as a price event.
 */
package com.solvator.componentsocial.widget.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.widget.chart.kchart.KBaseChart
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialTradeViewKChartBinding
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * @Description k线图
 */
class KChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: SocialTradeViewKChartBinding? = null
    /**
     * Holds the whole series shown by the chart; later pages are inserted at index 0, so existing
     * candles shift right by the page size.
     */
    private val models = ArrayList<SymnbolKLineModel>()
    /**
     * Passed with selectSymbol both to the presenter and to initData on the first page.
     */
    var key = "15"
    var selectSymbol: String? = null

    var mPresenter: KChartPresenter? = null

    /**
     * True from the start of a request, or from a next-page callback, until onDataLoaded or
     * onLoadError resets it.
     */
    var isRefreshing = false

    var isLoadMore: Boolean? = false

    /**
     * 是否支持左滑加载
     */
    var isDragLoadMore: Boolean? = true

    private fun initBinding() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.social_trade_view_k_chart, this, true
        )

        binding?.kChart?.setDrawChartCompleteListener(drawCompleteListener)
        binding?.kChart?.setOnChartGestureListener(gestureListener)
        binding?.kChart?.setNextPageListener(nextPageListener)
    }

    private val drawCompleteListener = KBaseChart.DrawChartCompleteListener {
        binding?.kChart?.startDrag()
    }

    private val nextPageListener = object : KBaseChart.NextPageListener {
        // Only shows the progress and sets the flag; no request is made here, and isHaveNext below
        // always reports no next page.
        override fun getNextPage() {
            binding?.loadProgress?.visibility = View.VISIBLE
            isRefreshing = true
        }

        override fun isHaveNext(): Boolean {
            return false
        }

    }

    private val gestureListener = object : OnChartGestureListener {
        override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            LogUtils.i("ChartGesture start ${me.x}")
        }

        override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
            LogUtils.i("ChartGesture end = ${me.x}")
        }

        override fun onChartLongPressed(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartLongPressed")
        }

        override fun onChartDoubleTapped(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartDoubleTapped")
        }

        override fun onChartSingleTapped(me: MotionEvent) {
            LogUtils.i("ChartGesture onChartSingleTapped")
        }

        override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {
            LogUtils.i("ChartGesture onChartFling")
        }

        override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {
            LogUtils.i("ChartGesture onChartScale")
            binding?.kChart?.saveXVisiable()
        }

        override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {
            LogUtils.i("ChartGesture onChartTranslate dX$dX")

            // A visible progress means a request is still pending, so further drags must not start
            // another one.
            val visible = binding?.loadProgress?.visibility == View.VISIBLE
            // A null isDragLoadMore counts as enabled.
            if (isDragLoadMore ?: true) {
                val lowestIndex = binding?.kChart?.lowestVisibleXIndex
                // Example: the first visible index is 0, the finger moves right (dX = 12) and
                // nothing is loading, so dragging stops and an older page is requested.
                if (lowestIndex!! <= 0 && dX > 0 && !visible) {
                    binding?.kChart?.stopDrag()
                    binding?.kChart?.stopDeceleration()
                    loadData(true)
                }
            }
        }

        override fun onChartStopDeceleration() {
            LogUtils.i("ChartGesture onChartStopDeceleration")
        }
    }

    /**
     * Must stay after the listener properties: Kotlin runs initializers and init blocks in source
     * order, so initBinding would otherwise hand null listeners to the chart.
     */
    init {
        initBinding()
    }

    fun clearData() {
        models.clear()
        binding?.kChart?.clear()
    }

    fun getKIndexChartView() = binding?.kChart

    /*请求失败的回调*/
    fun onLoadError(throwable: Throwable?) {
        binding?.kChart?.startDrag()
        binding?.loadProgress?.visibility = View.GONE
        isRefreshing = false
    }

    /*请求成功的回调*/
    fun onDataLoaded(it: List<SymnbolKLineModel>) {

        if (it.isNotEmpty()) {
            // Checked before inserting, because it decides between building the chart and
            // prepending a page.
            val isEmpty = models.isEmpty()
            models.addAll(0, it)
            //如果已经存在数据，则往前键值
            if (isEmpty) {
                // First page: the view jumps to the last candle, and the chart is built from this
                // page alone.
                binding?.kChart?.toWitchXIndex(models.size - 1)
                binding?.kChart?.initData(it, selectSymbol, key)
            } else {
                //设置选中的位置
                binding?.kChart?.toWitchXIndex(it.size)
                //将数据加入下一页
                binding?.kChart?.addAll(it, 0)
            }
        }
        binding?.loadProgress?.visibility = View.GONE
        isRefreshing = false
        binding?.kChart?.startDrag()
        //500毫秒后发送最新的价格
        postDelayed(hideLoadingTask, 500)
    }

    fun setPresenter(mPresenter: KChartPresenter?) {
        this.mPresenter = mPresenter
    }

    //发送最新的价格
    private val hideLoadingTask = Runnable {
        try {
            // Needs more than one candle; a timeRang that fails to parse is only logged.
            if (models.size > 1) {
                val price = parseToDouble(models[models.size - 1].timeRang)
                PriceEventResponse.postPriceResponse(selectSymbol, price)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /*发起请求网络的入口*/
    fun loadData(isLoadMore: Boolean) {
        this.isLoadMore = isLoadMore
        // A fresh load empties models so that onDataLoaded treats the result as a first page.
        if (!isLoadMore) {
            models.clear()
        }
        binding?.loadProgress?.visibility = View.VISIBLE
        isRefreshing = true
        binding?.kChart?.stopDrag()
        mPresenter?.loadChartData(selectSymbol, key, isLoadMore)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideLoadingTask)
    }

    /*隐藏图标*/
    fun hideIcons() {
        binding?.kChart?.setIconVisGone()
    }


    /*设置所有的指标*/
    fun setKLineType(kLineType: KBaseChart.KLineType, select: Boolean, showMALines: BooleanArray?) {
        binding?.kChart?.setType(kLineType, select, showMALines)
    }

    fun getCurrentXIndex(): Int {
        // Returns -1 when there is no binding.
        return binding?.kChart?.toWitchXIndex() ?: -1
    }

    fun setClosePrice(price: Double) {
        binding?.kChart?.setClosePrice(price)
    }

    fun setDigit(digit: Int) {
        binding?.kChart?.setDigit(digit)
    }

    fun setFixedXVisible(isFixedXVisible: Boolean) {
        binding?.kChart?.setFixedXVisible(isFixedXVisible)
    }

    fun setOpenPrice(price: Double) {
        binding?.kChart?.setOpenPrice(price)
    }

    fun setOutOpenClosePrice(enable: Boolean) {
        binding?.kChart?.setOutOpenClosePrice(enable)
    }

    /*移动到指定的位置，并且开启拖动*/
    fun moveToIndex(pos: Int) {
        binding?.kChart?.toWitchXIndex(pos)
        binding?.kChart?.startDrag()
    }

    fun refreshDiyVisibility() {
        binding?.kChart?.upDataCHartDIYVisiable()
    }

    interface KChartPresenter {
        fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean)
    }
}
