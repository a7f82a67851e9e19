/*
 * Loads K-line data and the account summary for the trade screen. requestKLineData delegates to
 * TradeBusiness and gives results to a caller-supplied callback, sending only failures to the
 * view. requestAccountInfo maps the account's asset fields into an OrderDataChange, shows it in
 * the view and posts it on EventBus. Both subscriptions are added to mCompositeDisposable so they
 * are disposed together with the presenter's composite.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TradePresenter @Inject constructor() : WPresenter<TradePresenter.View>() {

    interface View : IView {
        //获取交易的K线数据
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
        //获取交易的K线数据失败
        fun getSymbolKLineFailure(throwable: Throwable?)

        /**
         * 显示订单数据
         */
        fun showOrderDataChange(orderDataChange: OrderDataChange?, isPush: Boolean = false)

        /**
         * 刷新日k更新详情
         */
        fun upDataSymbolDayPriceDetail(open: Double?, high: Double?, low: Double?, close: Double?)
    }

    /**
     * This is assigned at construction, and the safe calls in requestKLineData skip the request if
     * it is ever null.
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()

    /**
     * 请求K线图数据
     */
    fun requestKLineData(
        symbol: String?,
        key: String?,
        isLoadMore: Boolean,
        kLineDatas: List<SymnbolKLineModel?>?,
        loadIndex: Int,
        lastTimeList: List<SymnbolKLineModel>,
        callback: (List<SymnbolKLineModel>) -> Unit
    ) {
        // Successful data goes to the callback, not to the view's getSymbolKLineSuccess. If
        // getKLineDataForTrading returns null, nothing is subscribed or stored.
        tradeBusiness?.getKLineDataForTrading(
            symbol,
            key,
            isLoadMore,
            kLineDatas,
            loadIndex,
            lastTimeList
        )?.subscribe({
            callback.invoke(it)
        }, {
            it.printStackTrace()
            mView?.getSymbolKLineFailure(it)
        })?.let {
            addToComposite(it, mCompositeDisposable)
        }
    }

    fun requestAccountInfo() {
        HttpManager.getInstance().tradeApi
            .getAccountInfo(UserManager.getUserId(), UserManager.getAccountIndex2())
            .map {
                // A non-zero code is only logged, and the data is still cast and used. If the cast
                // throws, the error handler prints the trace and the view is given null data.
                if (it.code != 0) {
                    FMLoggerWrap.logSocket(UserManager.getAccount(), "getAccountInfo失败code==" + it.code + "==" + it.message)
                }
                return@map it.data as AccountSummaryResponse
            }
            .map {
                val orderDataChange = OrderDataChange()
                val asset = it.asset
                // With a null asset, the OrderDataChange keeps its defaults, and volume and
                // timeZone are not set, but it is still delivered and posted.
                if (asset != null) {
                    orderDataChange.setData(
                        OrderDataChange.WitchData.canUseMargin,
                        asset.marginFree
                    )
                    orderDataChange.setData(OrderDataChange.WitchData.usedMargin, asset.margin)
                    orderDataChange.setData(OrderDataChange.WitchData.balance, asset.balance)
                    // grossProfit fills both totalProfit and openProfit, while floatProfit takes
                    // asset.profit.
                    orderDataChange.setData(
                        OrderDataChange.WitchData.totalProfit,
                        asset.grossProfit
                    )
                    orderDataChange.setData(OrderDataChange.WitchData.netValue, asset.equity)
                    orderDataChange.setData(
                        OrderDataChange.WitchData.openProfit,
                        asset.grossProfit
                    )
                    orderDataChange.setData(OrderDataChange.WitchData.floatProfit, asset.profit)

                    orderDataChange.volume = asset.volume
                    orderDataChange.timeZone = it.timezone
                }

                return@map orderDataChange
            }.compose(RxUtils.applySchedulers()).subscribe({
                mView?.showOrderDataChange(it, false)
                // The same instance shown in the view is posted on EventBus, and this happens only
                // on success.
                EventBus.getDefault().post(it)
            }) {
                it.printStackTrace()
                // On any error the view receives null and nothing is posted on EventBus.
                mView?.showOrderDataChange(null, false)
            }.apply {
                addToComposite(this,mCompositeDisposable)
            }

    }

}
