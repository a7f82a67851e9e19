/*
 * Routes a web page's area-code request to a native picker and back: the page's JSON is stored,
 * the screen opens the picker, and setAreaCode answers the page with that JSON.
 */
package com.solvator.basiclib.mvp.base

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import javax.inject.Inject

/**
 * 普通网页（NormalWebActivity）的 Presenter：在 WebPresenter 之上处理区号选择
 */
class NormalWebPresenter @Inject constructor(gson: Gson) : WebPresenter<NormalWebPresenter.View>(gson) {

    /**
     * 网页请求选择区号时的原始参数，选择完成后用它回调网页
     */
    private var areaCodeRequest: String? = null

    @JavascriptInterface
    fun chooseAreaCode(json: String) {
        areaCodeRequest = json
        mView?.toChooseAreaCode()
    }

    /**
     * 把选中的区号回传给网页
     */
    fun setAreaCode(areaCode: String) {
        val request = areaCodeRequest ?: return
        // Cleared before answering, so a second setAreaCode without a new page request is ignored.
        areaCodeRequest = null
        callBackToH5(request, areaCode)
    }

    interface View : WebPresenter.View {
        fun toChooseAreaCode()
    }
}
