/*
 * Loads the analysis data for one symbol and hands the view either the data or an error text. A
 * blank symbol sends no request. Each request that starts keeps a cancel lambda that disposes its
 * subscription, and onDestroy runs and clears them all.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.newmodel.response.SymbolAnalyzeBean
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.contract.SymbolDetailAnalyzeContract

/**
 * 商品详情分析tab Presenter
 */
class SymbolDetailAnalyzePresenter(view: SymbolDetailAnalyzeContract.View) : SymbolDetailAnalyzeContract.Presenter {
    var view: SymbolDetailAnalyzeContract.View = view
    private var tradeBusiness: TradeBusinessImpl = TradeBusinessImpl()
    /**
     * Holds one cancel lambda per started request. onDestroy runs them and then empties the list,
     * so a second onDestroy call does nothing.
     */
    private val analyzeCancels = mutableListOf<() -> Unit>()

    override fun onDestroy() {
        analyzeCancels.forEach { it.invoke() }
        analyzeCancels.clear()
    }

    override fun start() {
    }

    @SuppressLint("CheckResult")
    override fun getAnalyzeData(symbol: String) {
        // An empty symbol returns at once, with no request and no view callback.
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        // If getAnalyzeData returns null, the ?. chain makes disposable null, so nothing
        // subscribes and no cancel lambda is added.
        val disposable = tradeBusiness.getAnalyzeData(view.getActivityInstance(), symbol)
            ?.subscribe({ response ->
                if (response != null) {
                    if (response.isSuccess && response.data != null) {
                        view.setAnalyzeData(response.data as SymbolAnalyzeBean)
                    } else {
                        // The server's message is preferred, and the generic load-failure string
                        // is used only when that message is null.
                        val errorMsg = if (response.message != null) response.message else ResUtils.getString(R.string.data_load_fail)
                        view.setAnalyzeDataError(errorMsg)
                    }

                } else {
                    view.setAnalyzeDataError(ResUtils.getString(R.string.data_load_fail))
                }
            }) { e ->
                e.printStackTrace()
                view.setAnalyzeDataError(ResUtils.getString(R.string.data_load_fail))
            }
        disposable?.let { d -> analyzeCancels.add { d.dispose() } }
    }
}
