/*
 * Fetches k-line data for a symbol through a TradeBusinessImpl the presenter creates itself, along
 * a demo path and a trading path of the same shape. Each path passes its arguments straight to
 * TradeBusiness and hands a successful list to the caller's callback rather than to the view. On
 * error it prints the trace and calls getSymbolKLineFailure. Both paths add their subscriptions to
 * mCompositeDisposable.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import javax.inject.Inject

/**
 * 获取kline数据
 */
class SymbolChartPresenter @Inject constructor() : WPresenter<SymbolChartPresenter.View>() {
    /**
     * Built directly rather than injected, so it is non-null from construction.
     */
    private var tradeBusiness: TradeBusiness? = TradeBusinessImpl()


    interface View : IView {
        fun getKLineDatas(): MutableList<SymnbolKLineModel>?
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
        fun getSymbolKLineFailure(throwable: Throwable?)
    }

    /**
     * Every argument, including the load-more flag, index and lists, goes to getDemoKLineData
     * unchanged; the result reaches only callback.
     */
    fun loadDemoKLine(symbol: String?, key: String?, isLoadMore: Boolean, kLineDatas: MutableList<SymnbolKLineModel>?, loadIndex: Int, lastTimeList: MutableList<SymnbolKLineModel>, callback: (List<SymnbolKLineModel>) -> Unit) {
        tradeBusiness?.getDemoKLineData(symbol, key, isLoadMore, kLineDatas, loadIndex, lastTimeList)
            ?.subscribe({ dispatchDemoKLines(callback, it) }, { onDemoKLineError(it) })?.addToComposite(mCompositeDisposable)
    }

    private fun dispatchDemoKLines(op: (List<SymnbolKLineModel>) -> Unit, dataList: List<SymnbolKLineModel>) {
        op.invoke(dataList)
    }

    private fun onDemoKLineError(e: Throwable) {
        e.printStackTrace()
        mView?.getSymbolKLineFailure(e)
    }

    /**
     * Same flow through getKLineDataForTrading; errors from both paths reach the same view method.
     */
    fun loadTradingKLine(symbol: String?, key: String?, isLoadMore: Boolean, kLineDatas: MutableList<SymnbolKLineModel>?, loadIndex: Int, lastTimeList: MutableList<SymnbolKLineModel>, callback: (List<SymnbolKLineModel>) -> Unit) {
        tradeBusiness?.getKLineDataForTrading(symbol, key, isLoadMore, kLineDatas, loadIndex, lastTimeList)
            ?.subscribe({ dispatchTradingKLines(callback, it) }, { onTradingKLineError(it) })?.addToComposite(mCompositeDisposable)
    }

    private fun dispatchTradingKLines(op: (List<SymnbolKLineModel>) -> Unit, dataList: List<SymnbolKLineModel>) {
        op.invoke(dataList)
    }

    private fun onTradingKLineError(e: Throwable) {
        e.printStackTrace()
        mView?.getSymbolKLineFailure(e)
    }
}
