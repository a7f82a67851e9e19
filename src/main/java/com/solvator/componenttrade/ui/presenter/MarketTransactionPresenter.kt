/*
 * Presenter for the market trade screen that turns user actions into calls on the social and trade
 * APIs and reports each outcome back to its View. Each method builds a request, applies RxUtils
 * schedulers, subscribes with a success and an error consumer that call mView, then adds the
 * Disposable to mCompositeDisposable so it is cleared with the presenter. mView is always reached
 * through ?., so a response arriving after the view is gone calls nothing. Both order methods send
 * the user id and account index from UserManager and turn a non-zero response code into
 * orderError.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.request.TradeOpenOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradePendingOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.OnlineOrderPopupWindow
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MarketTransactionPresenter @Inject constructor() : WPresenter<MarketTransactionPresenter.View>() {

    /**
     * orderSuccess and orderError serve both order methods, and orderError also carries
     * loadProducts' status messages; the fast-open pair is driven only by enableFastOpen2.
     */
    interface View : IView {
        fun orderSuccess(response: OrderPositionResponse.TradePositionOrder?)
        fun orderError(content: String)

        /**
         * 开启快捷下单成功
         */
        fun enableFastOpenSuccess()
        fun enableFastOpenFailed()
    }

    fun loadProducts(action: () -> Unit) {
        // Requests the first page of 15 products filtered by "Current"; if map yields a null list,
        // RxJava 2 routes it to the error consumer, which only prints it.
        val data = HttpManager.getInstance().socialApi
            .getProducts("Current", 15, 1)
            .compose(RxUtils.applySchedulers<ResponsePage<MamProductInfo>>())
            .map { it.data?.list }

        val disposable = data.subscribe(Consumer {
            var isEnable = false
            // Every product is checked. A Pending product shows the trading-time message, and a
            // Trading product runs action once per product, so two Trading products run action
            // twice.
            it.forEach { info ->
                if (info.status == "Pending") {
                    mView?.orderError(ResUtils.getString(R.string.trade_mam_tradetime))
                    isEnable = true
                } else if (info.status == "Trading") {
                    isEnable = true
                    action()
                }
            }
            // Reached when the list is empty or when no product is Pending or Trading.
            if (!isEnable) {
                mView?.orderError(ResUtils.getString(R.string.trade_mam_pendding))
            }
        }, Consumer {
            it.printStackTrace()
        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 已开启快捷下单请求
     */
    fun enableFastOpen2() {
        val disposable = HttpManager.getInstance().socialApi.enableFastOpen()
            .compose(RxUtils.applySchedulers())
            .subscribe(Consumer {
                // Success needs both a successful envelope and isEnable on the data; any other
                // reply, and any stream error, reports enableFastOpenFailed.
                if (it.isSuccess && it.data.isEnable)
                    mView?.enableFastOpenSuccess()
                else mView?.enableFastOpenFailed()
            }, Consumer {
                mView?.enableFastOpenFailed()
                it.printStackTrace()
            })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     *  @param price 挂单价格
     *  @param stopLose 止损单价格
     *  @param stopWin 止盈单价格
     */
    fun placePendingOrder(
        baseSymbolModel: BaseSymbolModel?,
        buy: Boolean,
        price: Double,
        hands: Double,
        stopLose: Double,
        stopWin: Double
    ) {
        val params = TradePendingOrderRequest()
        // Limit order types for buy or sell; price below is the limit price, which the open-order
        // path does not send.
        params.cmd =
            (if (buy) Constants.OrdersOfFollowTrade.TradeReply.BuyLimit else Constants.OrdersOfFollowTrade.TradeReply.SellLimit).value

        params.symbol = baseSymbolModel?.symbolName
        params.volume =  hands

        // A zero stop loss or take profit means "not set", so sl and tp keep the request's own
        // defaults; for example, stopWin 0.0 sends no tp.
        if (stopLose != 0.0) {
            params.sl = stopLose
        }
        if (stopWin != 0.0) {
            params.tp = stopWin
        }
        params.price = price

        val disposable = HttpManager.getInstance().tradeApi.pending(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(),
            params
        )
            .bindLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // Code 0 is the only success; any other code shows the server message through
                // valueOrUnknownError.
                if (it.code == 0) mView?.orderSuccess(it.data)
                else mView?.orderError(
                    OnlineOrderPopupWindow.valueOrUnknownError(
                        it.message
                    )
                )

            }, {
                // Errors thrown by the stream have no server message, so the same helper is given
                // an empty one.
                mView?.orderError(OnlineOrderPopupWindow.valueOrUnknownError(""))
                it.printStackTrace()
            })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 下单
     * @param buy true: 多或买
     * @param hands 手数
     * @param stopLost 止损价格
     * @param stopWin 止盈价格
     */
    fun placeOpenOrder(baseSymbolModel: BaseSymbolModel?, buy: Boolean, hands: Double, stopLost: Double, stopWin: Double) {

        val params: TradeOpenOrderRequest = TradeOpenOrderRequest()
        // Command 0 is buy and 1 is sell; no price is set, unlike placePendingOrder.
        params.cmd = if (buy) 0 else 1

        params.symbol = baseSymbolModel?.symbolName
        params.volume = hands
        // Same zero-means-unset rule for stop loss and take profit as in placePendingOrder.
        if (stopLost != 0.0) {
            params.sl = stopLost
        }

        if (stopWin != 0.0) {
            params.tp = stopWin
        }

        val userId = UserManager.getUserId()
        val accountIndex = UserManager.getAccountIndex2()
        val disposable = HttpManager.getInstance().tradeApi
            .open(userId, accountIndex, params)
            .bindLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                if (it.code == 0) mView?.orderSuccess(it.data)
                else mView?.orderError(
                    OnlineOrderPopupWindow.valueOrUnknownError(
                        it.message
                    )
                )
            }, {
                mView?.orderError(OnlineOrderPopupWindow.valueOrUnknownError(""))
                it.printStackTrace()
            })
        disposable.addToComposite(mCompositeDisposable)
    }

}
