/*
 * Presenter behind an order detail screen: it fetches chart data, the account summary and order
 * results over the network and reports each outcome to its View. Most methods build a request from
 * UserManager's user id and account index, subscribe through RxUtils.applySchedulers, and pass the
 * Disposable to addToComposite with mCompositeDisposable. A reply counts as a success when its
 * code field is 0. A non-zero code goes to the matching failure callback with the server message,
 * while a thrown error goes either to a failure callback or to a success callback with false.
 * Account data becomes an OrderDataChange that goes to both the View and EventBus.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderCloseRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderUpdateRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeSingleOrderIdRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountSummaryResponse
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class BuzzLimitOrderDetailPresenter @Inject constructor() :
    WPresenter<BuzzLimitOrderDetailPresenter.View>() {
    /**
     * Created once in init and read only by loadKLineData, whose null check returns early without
     * any callback.
     */
    private var tradeBusiness: TradeBusiness? = null
    /**
     * Held only for callers through getTradeId and setTradeId; the request methods take their own
     * tradeID argument instead.
     */
    private var tradeId: Int? = null

    init {
        tradeBusiness = TradeBusinessImpl()
    }

    /**
     * Asks tradeBusiness for K-line data and passes the resulting list straight to callback rather
     * than to the View. If tradeBusiness or the returned observable is null, the method returns
     * and neither callback nor View hears anything. Errors are printed and reported through
     * getSymbolKLineFailure when a view is attached.
     */
    fun loadKLineData(
        symbol: String?,
        key: String?,
        isLoadMore: Boolean,
        kLineDatas: List<SymnbolKLineModel>?,
        loadIndex: Int,
        lastTimeList: List<SymnbolKLineModel>,
        callback: (List<SymnbolKLineModel>) -> Unit
    ) {
        if (tradeBusiness == null) {
            return
        }
        val observable =
            tradeBusiness!!.getKLineDataForTrading(
                symbol,
                key,
                isLoadMore,
                kLineDatas,
                loadIndex,
                lastTimeList
            )
                ?: return
        val disposable = observable.subscribe(
            Consumer { callback(it) },
            Consumer { throwable: Throwable ->
                throwable.printStackTrace()
                if (mView != null) {
                    mView!!.getSymbolKLineFailure(throwable)
                }
            })
        if (disposable != null) {
            disposable.addToComposite(mCompositeDisposable)
        }
    }

    /**
     * Fetches the account summary and converts its asset block into an OrderDataChange. When asset
     * is null, an empty OrderDataChange still flows on, so listeners get a change with no fields
     * set. On success the View is updated first and the change is then posted to EventBus; on
     * error the View gets null and nothing is posted.
     */
    fun loadAccountInfo() {
        val userId = UserManager.getUserId()
        val accountIndex = UserManager.getAccountIndex2()
        val observable = HttpManager.getInstance().tradeApi
            .getAccountInfo(userId, accountIndex)
            .map { response ->
                // 取出 AccountSummaryResponse，请求失败时记录日志
                if (response.code != 0) {
                    FMLoggerWrap.logSocket(
                        UserManager.getAccount(),
                        "getAccountInfo失败code==" + response.code + "==" + response.message
                    )
                }
                // If data is null or of another type, this cast throws. The next map is skipped
                // and the error consumer runs, so the View receives null.
                response.data as AccountSummaryResponse
            }
            .map { summaryModel ->
                val change = OrderDataChange()
                val asset: AccountSummaryResponse.AssetBean? = summaryModel.asset
                if (asset != null) {
                    // Each asset value is stored under its own WitchData key, while volume and
                    // timezone are set as plain properties.
                    change.setData(OrderDataChange.WitchData.canUseMargin, asset.marginFree)
                    change.setData(OrderDataChange.WitchData.usedMargin, asset.margin)
                    change.setData(OrderDataChange.WitchData.balance, asset.balance)
                    change.setData(OrderDataChange.WitchData.totalProfit, asset.grossProfit)
                    change.setData(OrderDataChange.WitchData.netValue, asset.equity)
                    change.setData(OrderDataChange.WitchData.openProfit, asset.grossProfit)
                    change.setData(OrderDataChange.WitchData.floatProfit, asset.profit)
                    change.volume = asset.volume
                    change.timeZone = summaryModel.timezone
                }
                change
            }
        val disposable = observable
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { orderDataChange ->
                    if (mView != null) {
                        mView!!.showOrderDataChange(orderDataChange)
                    }
                    // Posted after the View update, so other subscribers on the default EventBus
                    // receive the same change object.
                    EventBus.getDefault().post(orderDataChange)
                },
                Consumer { throwable ->
                    if (mView != null) {
                        mView!!.showOrderDataChange(null)
                    }
                    throwable.printStackTrace()
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }


    /**
     * Sends a new price, stop loss and take profit for pending order tradeID. Code 0 calls back
     * with true and the sent sl and tp, and a non-zero code calls the failed callback with the
     * server message. A thrown error calls the success callback with false and zero values, not
     * the failed one.
     */
    fun modifyPendingOrder2(openPrice: Double, tradeID: Int, sl: Double, tp: Double) {
        val request = TradeOrderUpdateRequest().apply {
            setTradeID(tradeID)
            setTp(tp)
            setSl(sl)
            setPrice(openPrice)
        }
        val call = HttpManager.getInstance().tradeApi
            .modifyPendingOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)

        val disposable = call.bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { response ->
                    if (response.code == 0) {
                        mView?.modifyPendingOrderSlTpSuccess(true, sl, tp)
                    } else {
                        mView?.modifyPendingOrderSlTpFailed(response.message)
                    }
                },
                Consumer { throwable ->
                    throwable.printStackTrace()
                    mView?.modifyPendingOrderSlTpSuccess(false, 0.0, 0.0)
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }


    /**
     * Same flow as modifyPendingOrder2 but without a price, so only sl and tp are sent for
     * tradeID; results go to the setBuzzCutOrderSlTp callbacks.
     */
    fun updateOrderSlTp(tradeID: Int, sl: Double, tp: Double) {
        val request = TradeOrderUpdateRequest().apply {
            setTradeID(tradeID)
            setTp(tp)
            setSl(sl)
        }
        val observable = HttpManager.getInstance().tradeApi
            .updateOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), request)

        val disposable = observable
            .bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { response ->
                    if (response.code == 0) {
                        mView?.setBuzzCutOrderSlTpSuccess(true, sl, tp)
                    } else {
                        mView?.setBuzzCutOrderSlTpFailed(response.message)
                    }
                },
                Consumer { throwable ->
                    throwable.printStackTrace()
                    mView?.setBuzzCutOrderSlTpSuccess(false, 0.0, 0.0)
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }


    fun getTradeId(): Int? {
        return tradeId
    }

    fun setTradeId(tradeId: Int?) {
        this.tradeId = tradeId
    }

    /**
     * Cancels the pending order named by request. Code 0 reports cancelPendingSuccess with fixed
     * arguments. A non-zero code and a thrown error both use cancelPendingFailed, the error case
     * with an empty message.
     */
    fun cancelPending2(request: TradeSingleOrderIdRequest) {
        val call = HttpManager.getInstance().tradeApi.cancelPending(
            UserManager.getUserId(),
            UserManager.getAccountIndex2(),
            request
        )
        val disposable = call.bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { response ->
                    if (response.code == 0) {
                        mView?.cancelPendingSuccess(0, 214)
                    } else {
                        mView?.cancelPendingFailed(response.message)
                    }
                },
                Consumer { throwable ->
                    mView?.cancelPendingFailed("")
                    throwable.printStackTrace()
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Asks to close wantToCloseVolume of order tradeID. Code 0 reports closeChildOrderSuccess with
     * fixed arguments, while a non-zero code or a thrown error calls closeChildOrderFailed, the
     * latter with an empty message.
     */
    fun closeOrder3(tradeID: Int, wantToCloseVolume: Double) {
        val call = HttpManager.getInstance()
            .tradeApi
            .closeOrder(UserManager.getUserId(), UserManager.getAccountIndex2(), TradeOrderCloseRequest().apply{
                setTradeID(tradeID)
                setVolume( wantToCloseVolume)
            })
        val disposable = call.bindView(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { response ->
                    if (response.code == 0) {
                        mView?.closeChildOrderSuccess(0, 211)
                    } else {
                        mView?.closeChildOrderFailed(response.message)
                    }
                },
                Consumer { throwable ->
                    mView?.closeChildOrderFailed("")
                    throwable.printStackTrace()
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * The View is notified only when the reply succeeds and its data reports isEnable. Every other
     * outcome leaves the View untouched, and errors are only printed.
     */
    fun enableFastClose3() {
        val disposable = HttpManager.getInstance().socialApi
            .enableFastClose()
            .compose(RxUtils.applySchedulers())
            .subscribe(
                Consumer { model ->
                    if (model.isSuccess) {
                        val enableFastOpenCloseOrderModel = model.data as FastOpenCloseOrderResponse
                        if (enableFastOpenCloseOrderModel.isEnable) {
                            if (mView != null) {
                                mView?.disableFastCloseSuccess()
                            }
                        }
                    }
                },
                Consumer { throwable ->
                    throwable.printStackTrace()
                }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Implemented by the screen; each request method reports through the callbacks named for its
     * action.
     */
    interface View : IView {
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
        fun getSymbolKLineFailure(throwable: Throwable?)
        fun closeChildOrderSuccess(code: Int, rcmd: Int)
        fun closeChildOrderFailed(msg: String)
        fun cancelPendingSuccess(code: Int, rcmd: Int)

        fun cancelPendingFailed(msg: String)
        fun modifyPendingOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)
        fun modifyPendingOrderSlTpFailed(msg: String)
        fun setBuzzCutOrderSlTpSuccess(success: Boolean, sl: Double, tp: Double)
        fun setBuzzCutOrderSlTpFailed(msg: String)
        fun showOrderDataChange(orderDataChange: OrderDataChange?)
        fun disableFastCloseSuccess()
    }
}
