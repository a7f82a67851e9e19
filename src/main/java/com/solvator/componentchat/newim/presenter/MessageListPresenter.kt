/*
 * Requests the single ad for the message page code through the social API. It hands the ad to the
 * view only when it can be shown. The request is kept in the composite disposable.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import javax.inject.Inject

/**
 * Loads the ad shown above the conversation list. No ad, or a failed request, leaves the header
 * hidden.
 */
class MessageListPresenter @Inject constructor() : WPresenter<MessageListPresenter.View>() {

    interface View : IView {
        fun getAdSuccess(ads: AdInfoModel)
    }

    fun getAdData() {
        HttpManager.getInstance().socialApi.getSingleAd(AD_CODE, 0)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                val ad = response.data
                // The view is called only when the request succeeded, the ad exists and it has an
                // image URL. Otherwise nothing is called, so the view never hears of a missing ad.
                if (response.isSuccess && ad != null && !ad.image.isNullOrEmpty()) {
                    mView?.getAdSuccess(ad)
                }
            }, {
                // Errors are only logged; the view is not told.
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    companion object {
        private const val AD_CODE = "App_Message_Top"
    }
}
