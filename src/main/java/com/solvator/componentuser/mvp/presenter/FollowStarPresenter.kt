/*
 * Handles two calls made by JavaScript through the WebView bridge, turning each into a view action
 * and then calling back into the page. Each call moves to the main thread before touching mView.
 * callbackToWeb sends the original json back to the method name read from it.
 */
package com.solvator.componentuser.mvp.presenter

import android.webkit.JavascriptInterface
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

class FollowStarPresenter @Inject constructor(
    gson: Gson
) : WebPresenter<FollowStarPresenter.View>(gson) {

    interface View : WebPresenter.View {
        fun showFollowStarCodeDialog(code: String)
        fun toShareActivity(url: String)
    }

    /**
     * Reads the VCode entry from the json. A missing map or key throws, and onErrorReturn turns
     * that into "-1", which the dialog then shows.
     */
    @JavascriptInterface
    fun userQRCode(json: String) {
        Observable.just(json)
            .map {
                //接收入参
                val value = toMap(it)!!["VCode"]!!
                //返回字符串
                return@map value
            }
            .onErrorReturn {
                return@onErrorReturn "-1"
            }
            .observeOnMain()
            .subscribe({
                //回显UI界面
                mView?.showFollowStarCodeDialog(it)
                //回调js
                callbackToWeb(
                    getMethodName(JSONObject(json), true),
                    json
                )
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }

    @JavascriptInterface
    fun userShareSDK(json: String) {
        // The share URL comes from UrlManager, not from the json. Invalid json ends in the logging
        // error handler, with no view change and no callback.
        Observable.just(json)
            .map {
                //接收入参
                return@map JSONObject(it)
            }
            .observeOnMain()
            .subscribe({
                //回显UI界面
                mView?.toShareActivity(UrlManager.getWebUrlWithUserParams())
                //回调js
                callbackToWeb(
                    getMethodName(it, true),
                    json
                )
            }, {
                it.printStackTrace()
            })
            .addToComposite(mCompositeDisposable)
    }


}
