/*
 * Fetches one page of hot news for a star level and hands it to the attached view. getNewsData
 * reads its paging cursor (page index, last max id, last timestamp) from the view, maps the
 * response into FireNewsModel items and reports the total count. It then delivers the list through
 * onNewsDataSuccess. The subscription joins mCompositeDisposable, so it is disposed along with the
 * presenter's other requests.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.model.FireNewsModel
import com.google.gson.Gson
import javax.inject.Inject

class FireNewsPresenter @Inject constructor(private val socialApi: SocialApi) :
    WebPresenter<FireNewsPresenter.View>(Gson()) {

    interface View : WebPresenter.View {
        fun getPageIndex(): Int
        fun getLastMaxId(): String
        fun getLastMaxTimestamp(): Long
        fun newsCounts(count: Int)
        fun onNewsDataSuccess(newsList: MutableList<FireNewsModel>)
        fun onNewsDataFailed(message: String?)
    }

    /**
     * 获取新闻数据
     */
    fun getNewsData(starLevel: Int) {
        // With no view attached the cursor falls back to page 0, id "0" and timestamp 0, and the
        // page size is fixed at 15.
        val disposable = socialApi.getFirenews(
            mView?.getPageIndex() ?: 0,
            15,
            starLevel,
            mView?.getLastMaxId() ?: "0",
            mView?.getLastMaxTimestamp() ?: 0L
        ).subscribeIoObserveMain().map {
            val newsLists = mutableListOf<FireNewsModel>()
            if (it.isSuccess && it.data != null) {
                mView?.newsCounts(it.data?.newsCount ?: 0)
                val list = it.data?.list
                if (!list.isNullOrEmpty()) {
                    newsLists.addAll(FireNewsModel.convertToNewsModel(list))
                }
            } else {
                // The empty list is still returned below, so after a failed response the view gets
                // onNewsDataFailed and then onNewsDataSuccess with an empty list.
                mView?.onNewsDataFailed(it.message)
            }
            return@map newsLists

        }.subscribe({
            mView?.onNewsDataSuccess(it)
        }) {
            // Stream errors are printed and passed to the view.
            it.printStackTrace()
            mView?.onNewsDataFailed(it.message)
        }
        addToComposite(disposable, mCompositeDisposable)
    }
}
