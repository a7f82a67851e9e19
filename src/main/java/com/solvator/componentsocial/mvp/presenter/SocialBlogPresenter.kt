/*
 * Loads the recommended tabs for the blog screen and, when allowed, fetches a start popup ad and
 * passes its image, link and size to the View. getRegisterDialogInfo requests the ad and hands a
 * successful result to countDownShowRegisterDialog. That method checks the app state at the moment
 * it runs, before the view is told. Every subscription is added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SocialBlogPresenter @Inject constructor(private val api: SocialApi) :
    WPresenter<SocialBlogPresenter.View>() {

    // Shows the ad only while the app is in the foreground and an ads activity may be opened.
    private fun countDownShowRegisterDialog(imgUrl: String, url: String, imageWidth: Int, imageHeight: Int) {

        // Observable.just emits once, so both filters run a single time, when subscribed. If the
        // app is in the background or isCanOpenAdsActivity is false, nothing is emitted and
        // getAdSuccess is skipped.
        val disposable = Observable.just("")
            .filter{
                !FollowMeApp.isAppBackground()
            }
            .map{
                ActivityUtils.getTopActivity().javaClass.simpleName
            }
            .filter {
                FollowMeApp.isCanOpenAdsActivity()
            }
            .subscribe(Consumer {
                mView?.getAdSuccess(imgUrl, url, imageWidth, imageHeight)
            }, Consumer {
                it.printStackTrace()
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * Returns without any request unless isMarketVerify is true. The ad is requested with the
     * App_Start_Popup key. Only a non-null, successful response with data goes on to the display
     * check, while errors are only printed.
     */
    fun getRegisterDialogInfo() {
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            return
        }
        val disposable = subscribeIoObserveMain(HttpManager.getInstance()
            .socialApi
            .getSingleAd("App_Start_Popup", 0))
            .subscribe(Consumer {
                if (it != null && it.isSuccess && it.data != null) {
                    val url = (it.data as AdInfoModel).image
                    val mainLink = (it.data as AdInfoModel).mainLink
                    countDownShowRegisterDialog(
                        url,
                        mainLink,
                        (it.data as AdInfoModel).imageWidth,
                        (it.data as AdInfoModel).imageHeight
                    )
                }
            }, Consumer {
                it.printStackTrace()
            })
        addToComposite(disposable, mCompositeDisposable)
    }

    fun loadRecommendTabs() {
        // Every path ends in getTabSuccess. A successful response with non-empty items passes
        // those items through. An unsuccessful or empty response, or a stream error, passes an
        // empty list, so the view has no separate failure callback.
        addToComposite(subscribeIoObserveMain(api.recommendTab).subscribe({
            if (it != null && it.isSuccess) {
                if (it.data.items != null && it.data.items.isNotEmpty()) {
                    mView?.getTabSuccess(it.data.items)
                    return@subscribe
                }
            }
            mView?.getTabSuccess(ArrayList())
        },{
            it.printStackTrace()
            mView?.getTabSuccess(ArrayList())
        }), mCompositeDisposable)
    }

    interface View : IView {
        fun getAdSuccess(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int)
        fun getTabSuccess(items: List<RecommendTabBean>)

    }
}
