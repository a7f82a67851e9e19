/*
 * Binds order-detail rows of a node-based list adapter, filling title/value text pairs and, for
 * orderType 0, a K-line chart. convert writes the text and visibility, then bindChart resets the
 * possibly recycled chart view. It also derives the chart's time range from the order's open and
 * close times and installs a presenter that loads K-line data through TradeBusiness. Loaded data
 * is cached on the model, so rebinding the same model redraws from the cache instead of loading
 * again. chart.tag holds the model the chart currently shows, and every async result checks it so
 * late results for a recycled view are dropped.
 */
package com.solvator.componentsocial.provider

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.chart.KChartView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.WeakHashMap

class OrderChildNodeProvider(var orderType: Int?) : BaseNodeProvider() {

    /**
     * Nullable; loadChartData skips the request when it is null.
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    /**
     * One provider serves every row, so this holds only the most recent chart load. bindChart
     * disposes the pending load of the same chart view before starting another.
     */
    var disposable: Disposable? = null

    /**
     * Maps each chart view to its pending load so a rebind can cancel it. Weak keys let detached
     * chart views be collected without manual removal.
     */
    private val chartDisposables = WeakHashMap<KChartView, Disposable?>()

    override val itemViewType: Int
        get() = SocialOrderModel.TYPE_DETAIL_ITEM

    override val layoutId: Int
        get() = R.layout.social_item_order_detail

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Throws ClassCastException for any other node type. This provider only handles
        // TYPE_DETAIL_ITEM nodes.
        val model = item as SocialOrderDetailModel
        // Each title/value pair is hidden when its title is empty, even if the value is set. The
        // chart is hidden unless orderType is exactly 0. chart_no_data starts hidden, and only the
        // load callbacks change it.
        helper.setText(R.id.item_order_ticket_value, model.orderId)
                .setText(R.id.item_order_ticket, model.left1Title)
                .setText(R.id.item_order_ticket_value, model.left1Value)
                .setText(R.id.item_order_stop_lose, model.left2Title)
                .setText(R.id.item_order_stop_lose_value, model.left2Value)
                .setText(R.id.item_order_stop_win, model.left3Title)
                .setText(R.id.item_order_stop_win_value, model.left3Value)
                .setText(R.id.item_order_left_4_value, model.left4Value)
                .setText(R.id.item_order_left_4_title, model.left4Title)
                .setText(R.id.item_order_left_5_value, model.left5Value)
                .setText(R.id.item_order_left_5_title, model.left5Title)
                .setText(R.id.item_order_left_6_value, model.left6Value)
                .setText(R.id.item_order_left_6_title, model.left6Title)
                .setText(R.id.item_order_right_1_value, model.right1Value)
                .setText(R.id.item_order_right_1_title, model.right1Title)
                .setText(R.id.item_order_right_2_value, model.right2Value)
                .setText(R.id.item_order_right_2_title, model.right2Title)
                .setText(R.id.item_order_right_3_value, model.right3Value)
                .setText(R.id.item_order_right_3_title, model.right3Title)
                .setText(R.id.item_order_right_4_value, model.right4Value)
                .setText(R.id.item_order_right_4_title, model.right4Title)
                .setText(R.id.item_order_right_5_value, model.right5Value)
                .setText(R.id.item_order_right_5_title, model.right5Title)
                .setText(R.id.item_order_right_6_value, model.right6Value)
                .setText(R.id.item_order_right_6_title, model.right6Title)

                .setGone(R.id.item_order_ticket, TextUtils.isEmpty(model.left1Title))
                .setGone(R.id.item_order_ticket_value, TextUtils.isEmpty(model.left1Title))
                .setGone(R.id.item_order_stop_lose, TextUtils.isEmpty(model.left2Title))
                .setGone(R.id.item_order_stop_lose_value, TextUtils.isEmpty(model.left2Title))
                .setGone(R.id.item_order_stop_win, TextUtils.isEmpty(model.left3Title))
                .setGone(R.id.item_order_stop_win_value, TextUtils.isEmpty(model.left3Title))
                .setGone(R.id.item_order_left_4_value, TextUtils.isEmpty(model.left4Title))
                .setGone(R.id.item_order_left_4_title, TextUtils.isEmpty(model.left4Title))
                .setGone(R.id.item_order_left_5_value, TextUtils.isEmpty(model.left5Title))
                .setGone(R.id.item_order_left_5_title, TextUtils.isEmpty(model.left5Title))
                .setGone(R.id.item_order_left_6_value, TextUtils.isEmpty(model.left6Title))
                .setGone(R.id.item_order_left_6_title, TextUtils.isEmpty(model.left6Title))
                .setGone(R.id.item_order_right_1_value, TextUtils.isEmpty(model.right1Title))
                .setGone(R.id.item_order_right_1_title, TextUtils.isEmpty(model.right1Title))
                .setGone(R.id.item_order_right_2_value, TextUtils.isEmpty(model.right2Title))
                .setGone(R.id.item_order_right_2_title, TextUtils.isEmpty(model.right2Title))
                .setGone(R.id.item_order_right_3_value, TextUtils.isEmpty(model.right3Title))
                .setGone(R.id.item_order_right_3_title, TextUtils.isEmpty(model.right3Title))
                .setGone(R.id.item_order_right_4_value, TextUtils.isEmpty(model.right4Title))
                .setGone(R.id.item_order_right_4_title, TextUtils.isEmpty(model.right4Title))
                .setGone(R.id.item_order_right_5_value, TextUtils.isEmpty(model.right5Title))
                .setGone(R.id.item_order_right_5_title, TextUtils.isEmpty(model.right5Title))
                .setGone(R.id.item_order_right_6_value, TextUtils.isEmpty(model.right6Title))
                .setGone(R.id.item_order_right_6_title, TextUtils.isEmpty(model.right6Title))

//                订单详情
                .setGone(R.id.kChartWithToolsView, orderType == null || orderType != 0)
                .setGone(R.id.chart_no_data, true);

        bindChart(helper, model)
    }

    @SuppressLint("SimpleDateFormat")
    private fun bindChart(holder: BaseViewHolder, detail: SocialOrderDetailModel) {
        // Rows of any other order type get no chart work and no request.
        if (orderType == 0) {
            val chart = holder.getView<KChartView>(R.id.kChartWithToolsView)
            val brokerSymbol = detail.brokerSymbol
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")

            // A missing open or close time becomes 0 before the range is computed.
            val openTime = detail.openTime ?: 0
            val closeTime = detail.closeTime ?: 0

            // Cancels the previous load on this recycled chart, then tags the chart with the new
            // model so callbacks still in flight fail the tag check.
            chartDisposables[chart]?.dispose()
            chart.tag = detail
            // Clears the previous order's data and the index view's K-line list, and hides its
            // tools, so a recycled view starts empty.
            chart.clearData()
            chart.getKIndexChartView()?.kLineDatas?.clear()
            chart.getKIndexChartView()?.setChartActionToolsViewVisiable(false)

            // The times are divided by 1000 before the range is computed; for example, 1,500,000
            // becomes 1,500.
            val calculateKlineRange = ChartHelper.calculateKlineRange((openTime / 1000)
                    , closeTime / 1000)

            // The cast throws if the value is not a String.
            chart.key = calculateKlineRange.r1 as String
            // External open and close prices are set, so the chart draws the order's own prices.
            chart.setOutOpenClosePrice(true)
            chart.setOpenPrice(detail.openPrice)
            chart.setClosePrice(detail.closePrice)
            chart.setFixedXVisible(true)
            chart.isDragLoadMore = false //不需要分页

            // The presenter captures this chart, detail and range. A reused view gets a new
            // presenter on every bind.
            chart.setPresenter(object : KChartView.KChartPresenter {
                @SuppressLint("CheckResult")
                override fun loadChartData(selectSymbol: String?, key: String?, isLoadMore: Boolean) {
                    // This local shadows the field. It is copied to the field and recorded for its
                    // chart afterwards, so the next bind of that chart can dispose it. When
                    // tradeBusiness is null, the field is cleared.
                    var disposable: Disposable? = null
                    if (tradeBusiness != null) {
                        // A missing userId or accountIndex is sent as 0, and the chart's current
                        // kLineDatas list is passed along. The result is cached on the model
                        // before the tag check, so a later bind can reuse it even if this view has
                        // moved on.
                        disposable = tradeBusiness!!.getKLineData(brokerSymbol.toString(),
                                key, calculateKlineRange.r2.toLong(),
                                calculateKlineRange.r3.toLong(), detail.userId
                                ?: 0, detail.accountIndex
                                ?: 0, chart.getKIndexChartView()?.kLineDatas)?.subscribe(Consumer { res: List<SymnbolKLineModel> ->
                                    detail.kChartNotEmpty = res.isNotEmpty()
                                    detail.kChartData = res
                                    // This applies the result only if the chart still shows this
                                    // model; otherwise the cache update alone remains.
                                    if (chart.tag == detail) {
                                        chart.clearData()//清除数据
                                        chart.setDigit(detail.digits)
                                        chart.onDataLoaded(res)
                                        // The chart's current X index is saved on the model after
                                        // drawing.
                                        detail.toSwitchIndex = chart.getCurrentXIndex()
                                        // An empty result shows the no-data view, and a non-empty
                                        // one hides it.
                                        holder.setGone(R.id.chart_no_data, res.isNotEmpty())
                                    }
                                }, Consumer { throwable: Throwable ->
                                    throwable.printStackTrace()
                                    if (chart.tag == detail) {
                                        // On error, the no-data view is shown, but only for the
                                        // model the chart still shows.
                                        chart.onLoadError(throwable)
                                        holder.setGone(R.id.chart_no_data, false)
                                    }
                                })
                    }
                    // Both holders get the same value. It is null when tradeBusiness is null or
                    // getKLineData returned null.
                    this@OrderChildNodeProvider.disposable = disposable
                    chartDisposables[chart] = disposable
                }
            })

            // The cached path takes digits from the first cached entry, whereas the load path uses
            // detail.digits. No request is made.
            if (detail.kChartNotEmpty == true && !detail.kChartData.isNullOrEmpty()) {
                chart.setDigit(detail.kChartData!![0].digits)
                chart.onDataLoaded(detail.kChartData!!)
            } else {
                // The false argument requests a fresh load, not a next page.
                chart.loadData(false)
            }
        }
    }


}
