/*
 * Runs the network loads for an order screen: traded symbols, open positions, history orders and
 * order export. Each load builds its parameters from account data read off the attached View and
 * hands results back to it through subscribeIoObserveMain. Position and history refreshes can go
 * through throttled pipelines whose emitters are kept in fields, so a burst of refresh requests
 * turns into fewer network calls. Response mapping and result handling live in companion functions
 * that take the presenter explicitly. Every subscription is added to mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.node.BaseNode
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogView
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.ExportOrderRequest
import com.solvator.basiclib.net.model.newmodel.request.TradeOrderPositionRequest
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.TradedSymbolsResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.OrderViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmField

class OrderFragmentPresenter @Inject constructor() :
    WPresenter<OrderFragmentPresenter.View>() {

    @Inject
    @JvmField
    var userBusiness: UserBusiness? = null

    /**
     * Emitter of the throttled positions pipeline. It stays null until the first
     * triggerPositionsRefresh call builds the pipeline, and is reused after that.
     */
    private var positionEmitter: ObservableEmitter<String>? = null
    /**
     * Emitter of the throttled history pipeline, set by the first requestHistoryOrders call.
     */
    private var historyEmitter: ObservableEmitter<String>? = null

    /**
     * Account getters supply request parameters and the other members receive results. Every use
     * goes through the nullable mView, so a detached view makes result calls no-ops and makes the
     * getters fall back to defaults.
     */
    interface View : IView {

        fun getUserId(): Int
        fun getMt4Account(): String
        fun getBrokerId(): Int
        fun getAccountIndex(): Int
        fun getNickName(): String

        fun isTrader(): Boolean

        fun notifyOrdersList(mutableList: List<BaseNode>, total: Int)
        fun getTradedSymbols(stdSymbols: List<String>, originModel: List<TradedSymbolsResponse>)
        fun endLoadMore()
        fun showPosition(showPosition: Boolean)
        fun hasSubscribed(hasSubscribed: Boolean)
        fun loadFailed()
        fun getTimeZoneSuccess(brokerTimeZone: Int)
    }


    fun loadTradedSymbols() {
        val view = mView
        // With no view attached, both ids fall back to -1 and the request is still sent.
        val userId = view?.getUserId() ?: -1
        val accountIndex = view?.getAccountIndex() ?: -1

        HttpManager.getInstance().tradeApi
            .getTradedSymbols(userId, accountIndex)
            .map { response ->
                //一切正常
                if (response.code == 0) {
                    // Each entry takes standardSymbol unless it is null or blank, and otherwise
                    // takes symbol, so the list lines up index for index with response.data.
                    val symbols = arrayListOf<String>()
                    response.data.forEach {
                        symbols.add(
                            if (it.standardSymbol.isNullOrBlank())
                                it.symbol
                            else it.standardSymbol
                        )
                    }
                    return@map Pair(symbols, response.data)
                } else {
                    // Any non-zero code becomes an error, which the error branch answers with two
                    // empty lists.
                    throw RuntimeException("failed")
                }
            }
            .subscribeIoObserveMain()
            .subscribe({
                mView?.getTradedSymbols(it.first, it.second as List<TradedSymbolsResponse>)
            }, {
                it.printStackTrace()
                mView?.getTradedSymbols(emptyList(), emptyList())
            })
            .addToComposite(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun requestHistoryOrders(request: UserOrderRequest) {
        // The first call only builds the pipeline and stores its emitter, without sending a
        // signal, so loads are started by the second and later calls.
        if (historyEmitter != null) {
            historyEmitter?.onNext("")
        } else {
            // The create block runs when the pipeline is subscribed below, which sets
            // historyEmitter at that moment.
            Observable.create<String> { emitter ->
                historyEmitter = emitter
            }
                .throttleLast(3, TimeUnit.SECONDS)
                .subscribe({
                    // Loads here use the request captured when the pipeline was built.
                    loadHistoryOrders(request)
                }) {
                    it.printStackTrace()
                }
                .addToComposite(mCompositeDisposable)
        }
    }

    @SuppressLint("CheckResult")
    fun triggerPositionsRefresh() {
        // Same throttling scheme as requestHistoryOrders: the first call builds the pipeline and
        // later calls push signals.
        if (positionEmitter != null) {
            positionEmitter?.onNext("")
        } else {
            Observable.create<String> { emitter ->
                positionEmitter = emitter
            }
                .throttleLast(3, TimeUnit.SECONDS)
                .subscribe({
                    loadPositions()
                }) {
                    it.printStackTrace()
                }
                .addToComposite(mCompositeDisposable)
        }
    }

    /**
     * Copies the history filter's close time range and the viewed account's identity into an
     * export request addressed to the signed-in user from UserManager. It then shows either a
     * success tip or an error tip.
     */
    fun exportOrders2(requestHistory: UserOrderRequest) {
        val request = ExportOrderRequest()
        request.closeEndTime = (requestHistory.closeEndTime)
        request.closeStartTime = (requestHistory.closeBeginTime)
        request.orderOwnerAccount = (mView?.getMt4Account())
        // With no view attached, the ids sent here are 0, not the -1 used by the load methods.
        request.orderOwnerAccountIndex = (mView?.getAccountIndex() ?: 0)
        request.orderOwnerBrokerID = (mView?.getBrokerId() ?: 0)
        request.orderOwnerNickname = (mView?.getNickName())
        request.orderOwnerUserID = (mView?.getUserId() ?: 0)
        request.toNickName = (UserManager.getNickname())
        request.toUserID = (UserManager.getUserId())

        HttpManager.getInstance()
            .tradeApi
            .exportOrders(request)
            .withTipDialogView(mView)
            .map { response ->
                if (response.code == 0) {
                    return@map ResUtils.getString2(R.string.export_order_tip)
                } else {
                    // FmException carries the server's code and message through to the error
                    // branch.
                    throw FmException(response.code, response.message)
                }
            }
            .subscribeIoObserveMain()
            .subscribe({
                // A tip is shown only while the view still has an activity, and it is passed a
                // duration of 1000.
                mView?.activityInstance?.let { activity ->
                    activity.createFmTipDialog(it, FmQMUITipDialog.Builder.TYPE_SUCCESS)?.let { dialog ->
                        dialog.showDialogForDuration(1000)
                    }
                }
            }, {
                it.printStackTrace()
                // The generic load_fail text is used unless the error is an FmException with a
                // non-null message.
                var message = ResUtils.getString2(R.string.load_fail)

                if (it is FmException){
                    message = it.message ?: message
                }

                mView?.activityInstance?.let { activity ->
                    activity.createFmTipDialog(message, FmQMUITipDialog.Builder.TYPE_ERROR)?.let { dialog ->
                        dialog.showDialogForDuration(1000)
                    }
                }
            })
            .addToComposite(mCompositeDisposable)
    }


    /**
     * 加载历史订单列表
     */
    fun loadHistoryOrders(request: UserOrderRequest) {

        val view = mView
        val userId = view?.getUserId() ?: -1
        val accountIndex = view?.getAccountIndex() ?: -1
        val nickName = view?.getNickName() ?: ""

        // Totals are shown only on page 1 and only when orderType is not 4. For example, orderType
        // 2 on page 1 gives true, and page 2 gives false.
        val strategyShowPosition = request.orderType != 4 && request.page == 1

        HttpManager.getInstance()
            .tradeApi
            .getHistoryOrder(userId, accountIndex, request)
            .map {
                // Type 0 marks history data for OrderViewModel.create, while positions use 1.
                return@map mapHistoryResponse(0, nickName, accountIndex, strategyShowPosition, it)
            }
            .subscribeIoObserveMain()
            .subscribe({
                onHistoryLoaded(this, it)
            }, {
                onHistoryLoadError(this,it)
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * Loads current positions right away, without throttling. triggerPositionsRefresh is the
     * throttled way to call it.
     */
    fun loadPositions() {
        val view = mView
        val userId = view?.getUserId() ?: -1
        val accountIndex = view?.getAccountIndex() ?: -1
        val nickName = view?.getNickName() ?: ""
        val requestType = 1

        // A single request for all current positions: page 1 with a page size of 10000, newest
        // open time first, and no filtering.
        val request = TradeOrderPositionRequest()
        request.pageIndex = (1)
        request.orderField = (Constants.OrdersOfFollowTrade.OrderField.OpenTime.value)
        request.orderFilter = (Constants.OrdersOfFollowTrade.OrderFilter.ALL.value)
        request.cmd = (Constants.OrdersOfFollowTrade.TradeRequestCmd.All.value)
        request.orderBy = (Constants.OrdersOfFollowTrade.OrderBy.DESC.value)
        request.pageSize = (10000)
        request.brokerID = (view?.getBrokerId() ?: 0)
        request.account = (view?.getMt4Account() ?: "")
        request.type = (Constants.OrdersOfFollowTrade.TradeRequestType.Current.value)

        HttpManager.getInstance()
            .tradeApi.getPositions(userId, accountIndex, request)
            .map {
                return@map mapPositionResponse(requestType, nickName, accountIndex, it)
            }
            .subscribeIoObserveMain()
            .subscribe({
                onPositionsLoaded(this, it)
            }, {
                // On failure the view still gets a node list, built from an empty response, with a
                // total of 0.
                onPositionsError(this, requestType, nickName, accountIndex, it)
            }).addToComposite(mCompositeDisposable)
    }

    companion object {
        /**
         * A response code of 0 is cast to OrderPositionResponse and converted. Any other code
         * throws, so the subscriber's error branch runs instead.
         */
        private fun mapPositionResponse(
            requestType: Int,
            nickName: String,
            accountIndex: Int,
            response: Response<*>
        ): OrderViewModel {
            if (response.code == 0) {
                return OrderViewModel.create(
                    data = response.data as OrderPositionResponse,
                    type = requestType,
                    currentNickName = nickName,
                    currentAccountIndex = accountIndex
                )
            } else {
                throw RuntimeException("failed")
            }
        }

        /**
         * Companion functions have no instance, so the presenter is passed in to reach mView.
         */
        private fun onPositionsLoaded(this_: OrderFragmentPresenter, it: OrderViewModel) {
            this_.mView?.notifyOrdersList(it.nodes,it.total)
            this_.mView?.getTimeZoneSuccess(it.brokerTimeZone)
        }

        private fun onPositionsError(
            this_: OrderFragmentPresenter,
            requestType: Int,
            nickName: String,
            accountIndex: Int,
            e: Throwable
        ) {
            e.printStackTrace()
            this_.mView?.notifyOrdersList(
                OrderViewModel.create(OrderPositionResponse(), requestType, nickName, accountIndex).nodes,
                0
            )
            // Uses the same -100 time zone value as the history error path.
            this_.mView?.getTimeZoneSuccess(-100)
        }

        /**
         * Same rule as mapPositionResponse, with the extra flag passed on as showTotal.
         */
        private fun mapHistoryResponse(
            requestType: Int,
            nickName: String,
            accountIndex: Int,
            requestTypeEqualsStartTradeNum: Boolean,
            response: Response<*>
        ): OrderViewModel {
            if (response.code == 0) {
                return OrderViewModel.create(
                    data = response.data as OrderPositionResponse,
                    type = requestType,
                    currentNickName = nickName,
                    currentAccountIndex = accountIndex,
                    showTotal = requestTypeEqualsStartTradeNum
                )
            } else {
                throw RuntimeException("failed")
            }
        }

        private fun onHistoryLoaded(this_: OrderFragmentPresenter, it: OrderViewModel) {
            this_.mView?.notifyOrdersList(it.nodes,it.total)
            this_.mView?.getTimeZoneSuccess(it.brokerTimeZone)
            this_.mView?.hasSubscribed(it.hasSubscribed)
            // Positions are shown unless hidden, and a subscription overrides hiding: hiding true
            // with hasSubscribed false gives false, and with hasSubscribed true gives true.
            this_.mView?.showPosition(!it.hiding || it.hasSubscribed)
        }

        private fun onHistoryLoadError(this_: OrderFragmentPresenter, it: Throwable) {
            it.printStackTrace()
            // A history failure calls loadFailed and sends no list, unlike the positions error
            // path.
            this_.mView?.loadFailed()
            this_.mView?.getTimeZoneSuccess(-100)
        }
    }
}
