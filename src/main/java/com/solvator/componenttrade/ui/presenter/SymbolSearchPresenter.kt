/*
 * Forwards a chosen symbol straight back to the view. No request or check is made, so
 * onSymbolResult always receives true together with the same item.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

class SymbolSearchPresenter @Inject constructor() : WPresenter<SymbolSearchPresenter.View>() {

    interface View : IView {
        fun onSymbolResult(result: Boolean, symbol: BaseSymbolModel);
    }

    @SuppressLint("CheckResult")
    fun onSymbolSelected(item: BaseSymbolModel) {
        mView?.onSymbolResult(true, item)
    }
}
