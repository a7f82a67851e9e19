/*
 * Presenter for a followed-symbols screen: it fires a followed-symbols request and relays the
 * account list to its View. The request's subscription is kept in attentionDisposable, so a new
 * load or onDestroy can cancel it. The account fetch is delegated to AccountManager, and only
 * successful results are passed on.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FmAttentionSymbolFragmentPresenter @Inject constructor(
    mNetService: UserNetService
) : WPresenter<FmAttentionSymbolFragmentPresenter.View>() {
    /**
     * Holds the latest followed-symbols subscription; loadAttentionSymbols replaces it and
     * onDestroy disposes it.
     */
    private var attentionDisposable: Disposable? = null
    private val netService: UserNetService = mNetService
    private var orderDataManager: OnlineOrderDataManager = OnlineOrderDataManager.getInstance()

    @SuppressLint("CheckResult")
    fun loadAttentionSymbols() {
        // Disposing the previous request first keeps at most one such request open when the method
        // is called repeatedly.
        attentionDisposable?.dispose()
        val observable = HttpManager.getInstance().socialApi
            .attentionSymbol()
            .map { page ->
                page
            }
        // 只发起请求，结果与异常均不做处理
        attentionDisposable = observable.subscribeIoObserveMain()
            .subscribe({
            }, {
            })
    }

    fun getAccountList() {
        // When success is false nothing reaches the View, so the screen keeps whatever list it
        // showed before.
        AccountManager.fetchAccounts { list, success ->
            if (success) {
                mView?.getAccountListSuccess(list)
            }
        }
    }

    interface View : IView {
        fun getAccountListSuccess(list: List<AccountListModel>)
    }

    override fun onDestroy() {
        attentionDisposable?.dispose()
    }

    fun start() {
    }
}
