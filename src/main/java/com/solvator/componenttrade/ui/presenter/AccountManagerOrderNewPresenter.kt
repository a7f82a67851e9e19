/*
 * Fetches two kinds of data for the current user and account index: trading-lots chart data and
 * the list of traded symbols. Each request maps the raw Response into a view model, switches
 * threads through subscribeIoObserveMain, and hands the result to the View. Both error paths also
 * call the View, with an empty model or an empty list, so the View still gets a callback when a
 * request fails. Every subscription goes into mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeCountChartResponse
import com.solvator.basiclib.net.model.newmodel.response.chart.TradeSymbols
import com.solvator.componenttrade.model.viewmodel.TradeLotsModel
import io.reactivex.functions.Function
import javax.inject.Inject

//账户管理，信号源跟单仓位
class AccountManagerOrderNewPresenter @Inject constructor() :WPresenter<AccountManagerOrderNewPresenter.View>(){

    /**
     * The default timeAt of 180 and the empty symbolType are passed unchanged to
     * getTradingLotsChart; the safe calls mean nothing is subscribed if the API returns null.
     */
    fun fetchTradingLotsChart(timeAt:Int = 180, symbolType:String = ""){
        HttpManager.getInstance()
            .socialApi
            .getTradingLotsChart(UserManager.getUserId(), UserManager.getAccountIndex2(),
                timeAt, symbolType)
            ?.map(Function(::toTradeLotsModel))
            ?.subscribeIoObserveMain()
            ?.subscribe(::onTradeLotsSuccess,::onTradeLotsError)
            ?.addToComposite(mCompositeDisposable)

    }

    private fun onTradeLotsError(e: Throwable) {
        e.printStackTrace()
        // Any failure, including the RuntimeException thrown by toTradeLotsModel, reaches the View
        // as an empty model rather than as an error.
        mView?.getTradingLotsChart(TradeLotsModel.createEmpty())

    }

    private fun onTradeLotsSuccess(model: TradeLotsModel) {
        mView?.getTradingLotsChart(model)
    }

    /**
     * Only code 0 produces a model; any other code throws, which sends the stream to
     * onTradeLotsError.
     */
    private fun toTradeLotsModel(it: Response<*>): TradeLotsModel {
        if (it.code == 0){
            // An unchecked cast: data of any other type throws ClassCastException, which also ends
            // in onTradeLotsError.
            val response = (it.data as TradeCountChartResponse)
            return TradeLotsModel.fromChartResponse(response)//根据 TradeCountChartResponse 来生成数据模型
        }
        throw RuntimeException("failed")
    }

    fun fetchTradingSymbols(){
        HttpManager.getInstance()
            .socialApi
            .getTradeSymbolsList(UserManager.getUserId(), UserManager.getAccountIndex2())
            ?.map(Function(::toSymbolList))
            ?.subscribeIoObserveMain()
            ?.subscribe(::onSymbolsSuccess,::onSymbolsError)
            ?.addToComposite(mCompositeDisposable)
    }

    private fun onSymbolsError(e: Throwable) {
        e.printStackTrace()
        mView?.getTradingLotsSymbols(emptyList())
    }

    private fun onSymbolsSuccess(list: List<String>) {
        mView?.getTradingLotsSymbols(list)
    }

    /**
     * Never throws on a non-zero code. It returns an empty list when the code is non-zero, the
     * data is null or the symbols are empty, so the View gets an empty list either way.
     */
    private fun toSymbolList(response: Response<*>): List<String> {
        val list = mutableListOf<String>()

        if (response.code == 0 && (response.data as TradeSymbols?)?.symbols?.isNotEmpty() == true){
            // This second cast holds because the condition above has already checked that data is
            // a non-null TradeSymbols.
            list.addAll((response.data as TradeSymbols).symbols)
        }
        return list
    }

    interface View:IView{
        fun getTradingLotsChart(model: TradeLotsModel)
        fun getTradingLotsSymbols(symbols: List<String>)
    }
}
