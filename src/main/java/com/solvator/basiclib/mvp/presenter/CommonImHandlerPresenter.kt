/*
 * Fetches group QR data for a token and reports success or failure to the view. Only the latest
 * subscription is kept, as a cancel callback, so a new request or onDestroy can dispose it.
 */
package com.solvator.basiclib.mvp.presenter

import android.annotation.SuppressLint

import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.utils.RxUtils

/**
 * The group QR request is kept so onDestroy can dispose it.
 */
class CommonImHandlerPresenter(var view: CommonImHandlerContract.View) : CommonImHandlerContract.Presenter {
    private var cancelQrcodeGroup: (() -> Unit)? = null

    override fun start() {

    }

    override fun onDestroy() {
        cancelQrcodeGroup?.invoke()
        cancelQrcodeGroup = null
    }

    @SuppressLint("CheckResult")
    override fun getQrcodeGroup(token: String) {
        // Disposes any earlier request first, so a slower earlier reply cannot reach the view
        // after a newer one starts.
        cancelQrcodeGroup?.invoke()
        val disposable = HttpManager.getInstance().socialApi
            .qrcodeGroup(token)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess()){
                    view.qrcodeGroupSuccess(token,response.data)
                }else{
                    view.qrcodeFailed()
                }
            },{ exception ->
                exception.printStackTrace()
                view.qrcodeFailed()
            }
            )
        cancelQrcodeGroup = { disposable.dispose() }
    }

}
