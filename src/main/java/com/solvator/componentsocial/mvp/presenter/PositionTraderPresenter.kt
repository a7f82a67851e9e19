/*
 * Follows or unfollows another user, and pages through the holding-accounts list for a symbol.
 * Both requests go through HttpManager's socialApi with RxUtils.applySchedulers, and their
 * disposables are added to mCompositeDisposable. Failures reach the view as a string passed
 * through ResUtils.format. A server-side failure uses the server message if there is one, and a
 * thrown error always uses the data_load_fail resource.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import javax.inject.Inject

/**
 * 持仓交易员 presenter
 */
class PositionTraderPresenter @Inject constructor() :
    WPresenter<PositionTraderPresenter.View>() {

    /**
     * 添加或取消关注操作
     */
    fun toggleAttention(toUserId: Int, position: Int) {
        // position is not sent to the server; it is only handed back to the view so it can tell
        // which row the result belongs to.
        val disposable = HttpManager.getInstance().socialApi
            .addOrCancelAttention(toUserId)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                { response -> handleAttentionResponse(position, response) },
                { throwable -> handleAttentionError(throwable) }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    private fun handleAttentionResponse(position: Int, response: Response<CommentSocial2Response>) {
        // Success needs both the response's isSuccess and the payload's isResult. Otherwise the
        // server message is used, or data_load_fail when that message is null.
        if (response.isSuccess && response.data!!.isResult) {
            mView?.addOrCancelAttentionSuccess(position, response.data!!)
        } else {
            mView?.addOrCancelAttentionFailed(ResUtils.format(response.message ?: ResUtils.getString2(R.string.data_load_fail)))
        }
    }

    private fun handleAttentionError(throwable: Throwable) {
        // Errors thrown by the request never show a server message, only the generic load-failure
        // text.
        mView?.addOrCancelAttentionFailed(ResUtils.format(ResUtils.getString2(R.string.data_load_fail)))
        throwable.printStackTrace()
    }

    /**
     * 获取同持仓账户列表
     */
    fun loadHoldingAccounts(symbol: String?, pageIndex: Int, pageSize: Int, onlyTrader: Int) {
        val disposable = HttpManager.getInstance().socialApi
            .getHoldingAccountsList(symbol, pageIndex, pageSize, onlyTrader)
            .compose(RxUtils.applySchedulers())
            .subscribe(
                { response -> handleSymbolPositionResponse(response) },
                { throwable -> handleSymbolPositionError(throwable) }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    private fun handleSymbolPositionResponse(response: Response<NewPositionTraderResponse>) {
        if (response.isSuccess) {
            val items = response.data!!.items
            // items and total are forwarded as they are, so deciding whether more pages exist is
            // left to the view.
            mView?.getSymbolPositionListSuccess(items!!, response.data!!.total)
        } else {
            mView?.getSymbolPositionListFailed(ResUtils.format(response.message ?: ResUtils.getString2(R.string.data_load_fail)))
        }
    }

    private fun handleSymbolPositionError(throwable: Throwable) {
        mView?.getSymbolPositionListFailed(ResUtils.format(ResUtils.getString2(R.string.data_load_fail)))
        throwable.printStackTrace()
    }

    interface View : IView {
        fun addOrCancelAttentionSuccess(position: Int, response: CommentSocial2Response)
        fun addOrCancelAttentionFailed(message: String?)
        fun getSymbolPositionListSuccess(items: List<NewPositionTraderResponse.ItemsBean>, total: Int)
        fun getSymbolPositionListFailed(message: String?)
    }
}
