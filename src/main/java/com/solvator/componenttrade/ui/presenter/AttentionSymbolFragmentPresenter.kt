/*
 * Keeps the current account's optional (priority) symbol list in step with the server. The list is
 * built from OnlineOrderDataManager, using optionalList when UserManager.isFourthBroker is set and
 * mt4OptionalList otherwise. removeOptionalSymbol sends the list without one symbol and refreshes
 * the local list on success. syncOptionalSymbols pushes the current list over WebSocket and HTTP,
 * and saveOptionalSymbols sends a list supplied by the caller. getAccountList forwards the fetched
 * accounts to the View only when the fetch succeeds.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AttentionSymbolFragmentPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<AttentionSymbolFragmentPresenter.View>() {

    /**
     * Shared singleton whose optional lists are the source for the removal and sync requests.
     */
    private var dataManager = OnlineOrderDataManager.getInstance()


    /**
     * 通过 WebSocket 推送当前账号的优选品种
     */
    private fun pushOptionalSymbols(symbolList: List<String>) {
        // When observer is null the push is skipped silently.
        NewAppSocket.Manager.instance
            .observer
            ?.subscribeSymbolPriority(
                UserManager.getBrokerId2(), UserManager.getAccount(),
                symbolList
            )
    }


    @SuppressLint("CheckResult")
    fun removeOptionalSymbol(item: BaseSymbolModel) {
        // Returns without any View callback when there is no user copy.
        UserManager.getUserCopy() ?: return

        val symbolList = ArrayList<String>()

        if (UserManager.isFourthBroker) {
            // Filtering by name drops every entry with that name; for example, removing A from [A,
            // B, A] leaves [B].
            val symbolListClone = dataManager.optionalList
                .filter {
                    it.symbolName != item.symbolName
                }

            symbolList.addAll(symbolListClone.map { it.symbolName })
        } else {
            val symbolListClone = dataManager.mt4OptionalList
                .filter {
                    it.symbolName != item.symbolName
                }
            symbolList.addAll(symbolListClone.map { it.symbolName })
        }

        // The request carries the whole remaining list, not only the removed name.
        val request = SetOptionalSymbolRequest().apply {
            prioritySymbols.addAll(symbolList)
        }

        HttpManager.getInstance()
            .tradeApi
            .setOptionalSymbols(
                UserManager.getUserId(),
                UserManager.getAccountIndex2(),
                request
            )
            ?.compose(RxUtils.applySchedulers<Response<Any>>())
            ?.let {
                it.subscribe(
                    Consumer<Response<Any>> { response ->
                        val result = response.code == 0
                        // On success the View hears first, and the local list is refreshed
                        // afterwards.
                        if (result) mView?.deleteSymbolResult(result,item)

                        if (result) {
                            dataManager.refreshOptionalList()
                        }else{
                            // A non-zero code reports failure with a null item and the server's
                            // message.
                            mView?.deleteSymbolResult(false,null,response.message)
                        }
                    },
                    Consumer<Throwable> { throwable ->
                        throwable.printStackTrace()
                        // A network or parse error reports failure with no message, since errorMsg
                        // defaults to null.
                        mView?.deleteSymbolResult(false, null)
                    }
                )?.addToComposite(mCompositeDisposable)
            }

    }

    @SuppressLint("CheckResult")
    fun getAccountList() {
        // When result is false nothing is sent to the View.
        AccountManager
            .fetchAccounts { accountList, result ->
                if (result) {
                    mView?.getAccountListSuccess(accountList)
                }
            }
    }

    @SuppressLint("CheckResult")
    fun syncOptionalSymbols() {
        // Built only from the locally held list, so it mirrors whatever the data manager currently
        // has.
        val symbolList = ArrayList<String>()

        if (UserManager.isFourthBroker) {
            dataManager.optionalList
                .forEach {
                    symbolList.add(it.symbolName)
                }
        } else {
            dataManager.mt4OptionalList
                .forEach {
                    symbolList.add(it.symbolName)
                }
        }

        //同时通过 WebSocket 和 HTTP 接口同步优选品种
        if (symbolList.isNotEmpty()) {
            // An empty list sends nothing, neither the socket push nor the HTTP request.
            pushOptionalSymbols(symbolList)

            val request = SetOptionalSymbolRequest().apply {
                prioritySymbols.addAll(symbolList)
            }

            HttpManager
                .getInstance()
                .tradeApi
                .setOptionalSymbols(
                    UserManager.getUserId(),
                    UserManager.getAccountIndex2(),
                    request
                )
                .compose(RxUtils.applySchedulers())
                ?.subscribe(
                    ::logResponseCode,
                    ::onSyncError
                )
        }
    }

    @SuppressLint("CheckResult")
    fun saveOptionalSymbols(symbolList: ArrayList<BaseSymbolModel>) {

        // TextUtils.isEmpty drops null and empty names; for example, names [A, "", B] become [A,
        // B].
        val tempList = symbolList.filter {
            !TextUtils.isEmpty(it.symbolName)
        }.map {
            it.symbolName
        }

        val request = SetOptionalSymbolRequest().apply {
            prioritySymbols.addAll(tempList)
        }

        HttpManager
            .getInstance()
            .tradeApi
            .setOptionalSymbols(
                UserManager.getUserId(),
                UserManager.getAccountIndex2(),
                request
            )
            .compose(RxUtils.applySchedulers())
            ?.subscribe(
                ::ignoreSaveResponse,
                ::onSaveError
            )
            ?.addToComposite(mCompositeDisposable)
    }


    fun start() {

    }

    /**
     * Disposes every subscription that was added to mCompositeDisposable.
     */
    override fun onDestroy() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    companion object {

        /**
         * Only reads the code; the value is discarded.
         */
        private fun logResponseCode(response: Response<*>) {
            response.code
        }

        private fun onSyncError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        private fun ignoreSaveResponse(response: Response<*>) {
        }

        private fun onSaveError(e: Throwable) {
            e.printStackTrace()
        }


    }

    interface View : IView {
        /**
         * errorMsg defaults to null, so callers pass it only when the server supplied a message.
         */
        fun deleteSymbolResult(result:Boolean,item:BaseSymbolModel?,errorMsg:String? =null)
        fun getAccountListSuccess(accountList: List<AccountListModel>)
    }
}
