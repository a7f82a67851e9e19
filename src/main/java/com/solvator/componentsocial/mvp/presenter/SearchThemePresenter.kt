/*
 * Searches topics by keyword, one page at a time. currPage is the only state: resetAndSearch sets
 * it to 1, and each successful response advances it by one, so repeated searchTopics calls fetch
 * successive pages. Each page is mapped into ThemeListViewModel items with counts formatted by
 * DoubleUtil.getThousandString. The view then receives the list and a flag saying whether more
 * pages may follow.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.model.viewModel.ThemeListViewModel
import java.util.ArrayList
import javax.inject.Inject

/**
 * 搜索专题 Presenter
 */
class SearchThemePresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SearchThemePresenter.View>() {

    /**
     * This is the next page to request, starting at 1. It only advances on success, so a failed
     * page is requested again on the next call.
     */
    private var currPage = 1

    /**
     * 重置页码并搜索
     */
    fun resetAndSearch(keyword: String) {
        // Resetting before the request makes the refresh fetch page 1.
        currPage = 1
        searchTopics(keyword, true)
    }

    /**
     * 搜索话题
     */
    fun searchTopics(keyword: String, isRefresh: Boolean = false, pageSize: Int = 15) {
        val disposable = socialApi.searchTopics(keyword, currPage, pageSize)
            .subscribeIoObserveMain()
            .map { response -> convertToConvertModel(response) }
            .subscribe(
                { model -> onThemeListSuccess(isRefresh, pageSize, model) },
                { throwable -> onThemeListError(throwable) }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * A failed response becomes a ConvertModel with success false and a null list instead of an
     * exception. It therefore reaches onThemeListSuccess, which turns it into loadDataFail.
     */
    private fun convertToConvertModel(response: ResponsePage2<CommonTopicModel>): ThemeListViewModel.ConvertModel {
        return if (response.isSuccess) {
            // The read and comment counts are widened to Long before being formatted as strings.
            val list = ArrayList<ThemeListViewModel>()
            response.data!!.items.forEach { data ->
                list.add(
                    ThemeListViewModel(
                        data.cover,
                        data.title,
                        DoubleUtil.getThousandString(data.readCount.toLong()),
                        DoubleUtil.getThousandString(data.commentCount.toLong()),
                        data.id,
                        data.isFollowed,
                        false
                    )
                )
            }
            ThemeListViewModel.ConvertModel(0, true, list)
        } else {
            ThemeListViewModel.ConvertModel(0, false, null)
        }
    }

    private fun onThemeListSuccess(isRefresh: Boolean, pageSize: Int, model: ThemeListViewModel.ConvertModel) {
        // currPage increments only on a successful conversion.
        if (model.success) {
            currPage++
            val list = model.list ?: ArrayList()
            // hasMore is true when the page is full. For example, with pageSize 15, 15 items give
            // true and 9 items give false. A final page that happens to be full still reports
            // true.
            mView?.loadDataSuccess(isRefresh, list.size >= pageSize, list)
        } else {
            mView?.loadDataFail()
        }
    }

    /**
     * The error path leaves currPage unchanged.
     */
    private fun onThemeListError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.loadDataFail()
    }

    interface View : IView {
        fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<ThemeListViewModel>)
        fun loadDataFail()
    }
}
