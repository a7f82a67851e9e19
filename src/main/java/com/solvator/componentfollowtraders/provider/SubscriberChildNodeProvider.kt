/*
 * Binds a child row of a node list to a two-series comparison chart and loads the chart data the
 * first time a row is bound without any. convert labels both series and clears the chart. It then
 * either draws the bean's cached chartModel or calls loadComparisonChart when the bean is not yet
 * marked expanding. A successful load stores the model on the bean and re-binds the row through
 * refreshItem, so the next convert finds the data and draws it. The bean's expanding flag is the
 * shared state that stops repeated binds from sending the same request again.
 */
package com.solvator.componentfollowtraders.provider

import android.annotation.SuppressLint
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.kotlin.bindUntilDestroy
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.newmodel.response.chart.ComparisionProfitResponse
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.ComSubscribeChartModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import com.solvator.componentfollowtraders.widget.chart.usershow.TradeLineChartSubscribeWrapper
import com.trello.rxlifecycle2.LifecycleProvider

class SubscriberChildNodeProvider : BaseNodeProvider() {

    /**
     * Type 2 marks child rows and pairs with the header provider's type 1.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_subscriber_detail

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Nodes of any other type are left unbound.
        val bean = item as? SubscriberDetailItemBean ?: return
        val chart = helper.getView<TradeLineChartSubscribeWrapper>(R.id.chart)
        chart.setTraderInfo(
            bean.primaryName ?: "trader",
            bean.highlightColor,
            bean.highlightDrawable
        )
        chart.setFollowerInfo(
            bean.secondaryName ?: "follower",
            bean.normalColor,
            bean.normalDrawable
        )
        // Clearing first means a recycled view holder never shows the previous row's lines while
        // this row has no data.
        chart.setNoDataState()
        // A model with null or empty timestamps counts as no data.
        if (bean.chartModel != null && bean.chartModel?.timestamps?.isNotEmpty() == true) {
            chart.setData(bean.chartModel!!)
        } else if (bean.isExpanding() == false) {
            loadComparisonChart(helper, bean)
        }
        // The flag is set after the check, so only the first bind without data starts a request.
        // After a failed load, later binds keep the no-data state.
        bean.setExpanding(true)
        chart.setOnChartValueSelectedListener(object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                (context as? Activity)?.let {
                    // Gives a 10 ms vibration on each value selection, but only when the context
                    // is an Activity.
                    VibratorUtil.Vibrate(it, 10L)
                }
            }
        })
    }

    @SuppressLint("CheckResult", "SimpleDateFormat")
    private fun loadComparisonChart(helper: BaseViewHolder, bean: SubscriberDetailItemBean) {
        // Any response whose code is not 0 is turned into an error and goes to the error callback.
        HttpManager.getInstance().socialApi.getComparisionChartProfit(bean.sid)
            ?.compose(bindUntilDestroy(context as? LifecycleProvider<Any>))
            ?.map {
                if (it.code != 0) {
                    throw RuntimeException("failed")
                }
                ComSubscribeChartModel.buildSubscribeModel(it.data as ComparisionProfitResponse)
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                bean.chartModel = it
                // The post runs the refresh after the current call, and the provider is passed in
                // so the top-level helper can reach its adapter.
                helper.itemView.post { refreshItem(this, helper) }
            }, {
                it.printStackTrace()
                ComSubscribeChartModel.createEmptySubscribeModel()
            })
    }
}

/**
 * Notifies only while layoutPosition is below the adapter's data size. If the adapter is not a
 * BaseQuickAdapter, the size counts as 0 and nothing is notified.
 */
private fun refreshItem(provider: SubscriberChildNodeProvider, helper: BaseViewHolder) {
    val data = (provider.getAdapter() as? BaseQuickAdapter<Any, *>)?.data
    if (helper.layoutPosition < (data?.size ?: 0)) {
        provider.getAdapter()?.notifyItemChanged(helper.layoutPosition)
    }
}
