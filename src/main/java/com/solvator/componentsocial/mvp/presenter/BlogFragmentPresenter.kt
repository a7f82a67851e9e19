/*
 * Fetches the ad for the "App_Start_Popup" slot and asks the view to show it.
 * getRegisterDialogInfo returns at once unless UmengOnlineConfigAgentUtils.isMarketVerify() is
 * true, then runs the request with IO subscription and main-thread observation. A successful
 * response with data passes the image, link and size to countDownShowRegisterDialog. That method
 * shows the ad only when the app is in the foreground and FollowMeApp allows opening the ads
 * activity. Both disposables are added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Gives the WebPresenter base a new Gson instance.
 */
class BlogFragmentPresenter @Inject constructor() : WebPresenter<BlogFragmentPresenter.View>(Gson()) {

    interface View : WebPresenter.View {
        fun getAdSuccess(imageUrl: String, url: String,imageWidth:Int,imageHeight:Int)
    }

    /**
     * Observable.just emits a single item on the calling thread. If either filter rejects it, the
     * stream completes without calling getAdSuccess.
     */
    private fun countDownShowRegisterDialog(imageUrl: String, url: String,imageWidth:Int,imageHeight:Int) {
        Observable.just("")
                .filter {
                    return@filter !FollowMeApp.isAppBackground()
                }
                .map {
                    return@map ActivityUtils.getTopActivity().javaClass.simpleName
                }
                .filter {
                    return@filter FollowMeApp.isCanOpenAdsActivity()
                }
                .subscribe({
                    mView?.getAdSuccess(imageUrl, url, imageWidth, imageHeight)
                }, {
                    it.printStackTrace()
                })
                .run {
                    addToComposite(mCompositeDisposable)
                }
    }

    /**
     * 请求注册弹层的相关信息
     */
    fun  getRegisterDialogInfo(){
        // No request is made when this check is false.
        if(!UmengOnlineConfigAgentUtils.isMarketVerify()){
           return
        }
        // Asks for the single ad of the "App_Start_Popup" slot, with 0 as the second argument.
        val call = HttpManager.getInstance().socialApi.getSingleAd("App_Start_Popup", 0)
        val disposable = subscribeIoObserveMain(call)
                .subscribe({
                    // Only a successful response with non-null data goes on; anything else is
                    // dropped without telling the view.
                    if(it?.isSuccess == true && it.data!=null){
                        val image = it.data.image
                        val mainLink = it.data.mainLink
                        countDownShowRegisterDialog(image, mainLink, it.data.imageWidth,it.data.imageHeight)
                    }

                }) {
                    it.printStackTrace()
                }
                disposable.addToComposite(mCompositeDisposable)
    }


}
