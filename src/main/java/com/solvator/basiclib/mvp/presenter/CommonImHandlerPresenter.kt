package com.solvator.basiclib.mvp.presenter

import android.annotation.SuppressLint

import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.utils.RxUtils

/**
 * The result of each subscribe is not kept, so onDestroy has nothing to dispose.
 */
class CommonImHandlerPresenter(var view: CommonImHandlerContract.View) : CommonImHandlerContract.Presenter {
    override fun start() {

    }

    override fun onDestroy() {

    }

    @SuppressLint("CheckResult")
    override fun getQrcodeGroup(token: String) {
        HttpManager.getInstance().socialApi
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
    }

}
