/*
 * Loads the charts and figures shown for one user's account and hands each result to the attached
 * View. Each loader reads the user id and account index from the view, using -1 for both when no
 * view is attached. It then turns a code-0 response into the matching view model. A non-zero code,
 * or a payload that fails the cast, becomes an error, and the error callback sends that model's
 * empty form, so the view gets a model after success and after failure alike. Every subscription
 * joins the presenter's composite disposable, and the overview and profit loaders also keep their
 * own handle so they can cancel a request still in flight.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.ProfitLotsRequest
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.BalanceEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketListResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.MarketLotsResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.MonthChartResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.PositionTimeResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCloseOpenResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeSymbols
import com.solvator.basiclib.net.model.newmodel.response.chart.UserShowProfitChartResponse
import com.solvator.componentfollowtraders.viewModel.usershow.BalanceEquityModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.MarketListModel
import com.solvator.componentfollowtraders.viewModel.usershow.MonthChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.PositionTimeModel
import com.solvator.componentfollowtraders.viewModel.usershow.ProfitChartModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import com.solvator.componenttrade.model.viewmodel.TradeLotsModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * 用户展示各种图表的Presenter
 */
class UserShowChartPresenter @Inject constructor() : WPresenter<UserShowChartPresenter.View>() {

    /**
     * Handle of the latest overview request. loadOverview disposes it before starting a new one,
     * so an older response can't arrive after a newer request has been made.
     */
    var overviewDisposable: Disposable? = null
    /**
     * Plays the same role for loadTotalProfit. If timeAt changes twice in quick succession, the
     * first request is cancelled and can't overwrite the chart for the second.
     */
    var profitDisposable: Disposable? = null

    /**
     * 加载账户概况数据
     */
    fun loadOverview() {
        //取消上次请求。
        overviewDisposable?.dispose()

        // The subscription is kept in a field as well as added to the composite, so the next call
        // can dispose exactly this request.
        overviewDisposable = HttpManager.getInstance().socialApi
            .getOverview(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1)
            ?.map<UserOverviewModel> {
                // Any code other than 0 throws here, which skips the success callback and routes
                // to the error callback below.
                if (it.code == 0) {
                    // The cast throws if data is null or of another type, and that exception also
                    // ends in the error callback.
                    return@map UserOverviewModel.fromResponse(it.data as UserShowOverviewResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getOverview(it)
            }, {
                it.printStackTrace()
                // On failure the view still gets a call, with an empty model instead of nothing.
                mView?.getOverview(UserOverviewModel.createEmpty())
            })
        overviewDisposable?.addToComposite(mCompositeDisposable)
    }

    /**
     * 加载余额净值图
     */
    fun loadBalanceEquity(timeAt: Int = 180) {
        // This request isn't tracked in a field. A second call while one is pending leaves both
        // running, and each delivers to the view when it finishes, so the one that completes last
        // is shown last.
        HttpManager.getInstance().socialApi
            .getBalanceEquityChart(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt)
            ?.map<BalanceEquityModel> {
                if (it.code == 0) {
                    return@map BalanceEquityModel.buildEquityModel(it.data as BalanceEquityResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getBalanceEquityChart(it)
            }, {
                it.printStackTrace()
                // Failure sends the empty equity model, so the chart is replaced rather than left
                // as it was.
                mView?.getBalanceEquityChart(BalanceEquityModel.createEmptyEquityModel())
            })
            ?.addToComposite(mCompositeDisposable)

    }

    /**
     *
     * 加载月收益率
     */
    fun loadMonthChart() {
        // The third argument is a fixed 1, not a parameter, so callers can't change it.
        HttpManager.getInstance()
            .socialApi
            .getMonthChart(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, 1)
            ?.map<MonthChartModel> {
                if (it.code == 0) {
                    return@map MonthChartModel.fromData(it.data as MonthChartResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getMonthChart(it)
            }, {
                it.printStackTrace()
                mView?.getMonthChart(MonthChartModel.empty())
            })
            ?.addToComposite(mCompositeDisposable)

    }


    /**
     * 加载收益率率图
     */
    fun loadTotalProfit(timeAt: Int = -1) {
        //取消上次请求
        profitDisposable?.dispose()

        // The previous profit request was disposed just above; storing the new one here lets the
        // next call cancel it in turn.
        profitDisposable = HttpManager.getInstance().socialApi
            .getTotalProfitChart(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt)
            ?.map<ProfitChartModel> {
                if (it.code == 0) {
                    return@map ProfitChartModel.fromResponse(it.data as UserShowProfitChartResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getProfitChart(it)
            }, {
                it.printStackTrace()
                mView?.getProfitChart(ProfitChartModel.createEmpty())
            })
        profitDisposable?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取交易品种手数占比
     */
    fun loadPieLots(timeAt: Int = 180) {
        // Uses the same code-0 check and empty-model fallback as the other loaders. Only the model
        // type and endpoint differ.
        HttpManager.getInstance().socialApi
            .getPieLots(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt)
            ?.map<MarketChartModel> {
                if (it.code == 0) {
                    return@map MarketChartModel.fromData(it.data as MarketLotsResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getPieLots(it)
            }, {
                it.printStackTrace()
                mView?.getPieLots(MarketChartModel.empty())
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 加载持仓时间数据
     */
    fun loadPositionTime(timeAt: Int = 180) {
        HttpManager.getInstance().socialApi
            .getPositionTime(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt)
            ?.map<PositionTimeModel> {
                if (it.code == 0) {
                    return@map PositionTimeModel.fromResponse(it.data as PositionTimeResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getPositionTime(it)
            }, {
                it.printStackTrace()
                mView?.getPositionTime(PositionTimeModel.createEmpty())
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 加载交易品种数据
     */
    fun loadMarketList(request: ProfitLotsRequest) {
        // Time, sort and order come from the request object. The last argument is always 200,
        // whatever the request holds.
        HttpManager.getInstance().socialApi
            .getSymbolProfit(
                mView?.getUserId() ?: -1,
                mView?.getAccountIndex() ?: -1,
                request.time,
                request.sort,
                request.orderBy,
                200
            )
            ?.map<MarketListModel> {
                if (it.code == 0) {
                    return@map MarketListModel.fromData(it.data as MarketListResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                // The request is passed back with the result so the view knows which time, sort
                // and order the list belongs to.
                mView?.getMarketList(it, request)
            }, {
                it.printStackTrace()
                // The error path hands back the same request object, so the view can still match
                // the empty list to the query that failed.
                mView?.getMarketList(MarketListModel.empty(), request)
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取持仓图表统计
     */
    fun loadTradeCloseOpen(timeAt: Int = 180) {
        // Untracked like most loaders here, so overlapping calls with different timeAt values can
        // all reach the view.
        HttpManager.getInstance().socialApi
            .getTradeCloseOpenProfit(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt)
            ?.map<PositionChartModel> {
                if (it.code == 0) {
                    return@map PositionChartModel.fromResponse(it.data as TradeCloseOpenResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getTradeCloseOpen(it)
            }, {
                it.printStackTrace()
                mView?.getTradeCloseOpen(PositionChartModel.createEmpty())
            })
            ?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取交易手数统计
     */
    fun loadTradingLots(timeAt: Int = 180, symbolType: String = "") {
        // symbolType is forwarded as given, together with timeAt, to select the lots data.
        HttpManager.getInstance().socialApi
            .getTradingLotsChart(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1, timeAt, symbolType)
            ?.map<TradeLotsModel> {
                if (it.code == 0) {
                    return@map TradeLotsModel.fromChartResponse(it.data as TradeCountChartResponse)
                } else {
                    throw RuntimeException("failed")
                }
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getTradingLotsChart(it)
            }, {
                it.printStackTrace()
                // Failure sends TradeLotsModel's empty form, following the same pattern as the
                // charts above.
                mView?.getTradingLotsChart(TradeLotsModel.createEmpty())
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取交易品种列表
     */
    fun loadTradeSymbols() {
        HttpManager.getInstance().socialApi
            .getTradeSymbolsList(mView?.getUserId() ?: -1, mView?.getAccountIndex() ?: -1)
            ?.map {
                val symbolList = mutableListOf<String>()
                if (it.code == 0) {
                    // Null data, or a null or empty symbols list, leaves the list empty. Otherwise
                    // every symbol is copied in its original order.
                    if (it.data != null && (it.data as TradeSymbols).symbols.isNullOrEmpty().not()) {
                        symbolList.addAll((it.data as TradeSymbols).symbols)
                    }
                }
                // A fresh mutable list is returned each time, so the view gets its own list and
                // not the response's.
                symbolList
            }
            ?.subscribeIoObserveMain()
            ?.subscribe({
                mView?.getTradingLotsSymbols(it)
            }, {
                it.printStackTrace()
                // Failure also delivers an empty list, so the view sees the same result for an
                // error and for an account with no symbols.
                mView?.getTradingLotsSymbols(emptyList())
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * The contract this presenter relies on. Each get… callback receives the model of a finished
     * request, whether real or empty. getUserId and getAccountIndex are read when each loader
     * starts, not when its response arrives.
     */
    interface View : IView {
        fun getOverview(model: UserOverviewModel)

        fun getBalanceEquityChart(model: BalanceEquityModel)

        fun getPieLots(model: MarketChartModel)

        fun getPositionTime(model: PositionTimeModel)

        fun getProfitChart(model: ProfitChartModel)

        fun getTradeCloseOpen(model: PositionChartModel)

        fun getTradingLotsChart(model: TradeLotsModel)

        /**
         * Called with an empty list both for a non-zero code and for an error, so the view can't
         * tell those cases apart.
         */
        fun getTradingLotsSymbols(symbolsList: List<String>)

        /**
         * The request is the same object that was passed to loadMarketList.
         */
        fun getMarketList(model: MarketListModel, request: ProfitLotsRequest)

        fun getMonthChart(model: MonthChartModel)

        /**
         * Read together with getUserId on every load. Its value at the time of the call decides
         * which account's data is fetched.
         */
        fun getAccountIndex(): Int

        fun getUserId(): Int
    }
}
