/*
 * Loads pages of topic items for a list screen and toggles following a topic, reporting each
 * result to an attached View. fetchTopicList picks one SocialApi request from the mode value in
 * type. loadTopics then maps each response item into a ThemeListViewModel and calls
 * loadDataSuccess or loadDataFail. The page number lives in currPage, which every mode shares:
 * reload sets it back to 1 before fetching, and each successful page moves it forward, so later
 * fetchTopicList calls continue from the next page. Every subscription is added to
 * mCompositeDisposable, and every View call is skipped when mView is null.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.model.viewModel.ThemeListViewModel
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment

import io.reactivex.Observable

import javax.inject.Inject

class CommonThemeListPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<CommonThemeListPresenter.View>() {

    /**
     * Next page to request. It starts at 1 and moves forward only after a successful page, so a
     * failed load asks for the same page again on the next fetchTopicList call.
     */
    private var currPage = 1

    interface View : IView {
        fun loadDataSuccess(
            isRefresh: Boolean,
            hasMore: Boolean,
            list: List<ThemeListViewModel>
        )

        fun loadDataFail(isSearch: Boolean)

        /**
         * position, attention, top and action come back unchanged from toggleAttention, so the
         * view can match the callback to the row it asked about.
         */
        fun attentionSuccess(position: Int, attention: Boolean, top: Boolean, action: Int)

        fun attentionFail(attention: Boolean, systemError: Boolean, action: Int)

        fun showTopThemeTipsMsg(message: String?)
    }


    fun toggleAttention(
        attention: Boolean,
        top: Boolean,
        action: Int,
        topicId: Int,
        position: Int
    ) {
        // Only action and topicId reach the server; the other arguments are kept only for the View
        // callbacks.
        socialApi.attentionTheme(action, topicId)
            .subscribeIoObserveMain()
            .withTipDialogAutoDismiss(mView)
            .subscribe(
                { response ->
                    if (response.code == 87020003) {
                        this.mView?.showTopThemeTipsMsg(response.message)
                    } else if (response.data.flag)
                        this.mView?.attentionSuccess(
                            position,
                            attention,
                            top,
                            action
                        )
                    else this.mView?.attentionFail(attention, false, action)
                },
                {
                    it.printStackTrace()
                    // systemError is true only for errors raised by the request stream itself, not
                    // for an answer the server sent.
                    this.mView?.attentionFail(attention, true, action)
                }
            ).addToComposite(mCompositeDisposable)
    }


    private fun loadTopics(
        searchTopics: Observable<ResponsePage2<CommonTopicModel>>,
        isRefresh: Boolean,
        type: Int,
        pageSize: Int
    ) {
        // Each response becomes a ConvertModel before the subscriber sees it. A successful
        // response carries its items and data.count; any other response carries success false and
        // no list, which leads to loadDataFail.
        searchTopics.subscribeIoObserveMain()
            .map {
                if (it.isSuccess) {
                    val themeList = it.data.items.map {
                        ThemeListViewModel(
                            it.icon,
                            it.title,
                            DoubleUtil.getThousandString(it.readCount.toLong()),
                            DoubleUtil.getThousandString(it.commentCount.toLong()),
                            it.id,
                            it.isFollowed,
                            it.isTop,
                            it.isNew,
                            it.category
                        ).apply {
                            this.userId = it.userId
                            this.category = it.category
                            this.brandInfo = it.brandInfo
                        }
                    }
                    val totalCount = it.data.count

                    ThemeListViewModel.ConvertModel(totalCount, true, themeList)
                } else {
                    ThemeListViewModel.ConvertModel(0, false, null)
                }
            }
            .subscribe(
                {
                    if (it.success) {
                        // hasMore is true only when the page came back full: with pageSize 15, 15
                        // items give true and 9 give false. A missing list is passed on as an
                        // empty list.
                        currPage++
                        this.mView?.loadDataSuccess(isRefresh, it.list?.size == pageSize, it.list ?: mutableListOf())
                    } else {
                        // isSearch is true only when type equals the search mode.
                        this.mView?.loadDataFail(type == CommonThemeListFragment.getModeSearch())
                    }
                },
                {
                    it.printStackTrace()
                    this.mView?.loadDataFail(type == CommonThemeListFragment.getModeSearch())
                }
            ).addToComposite(mCompositeDisposable)
    }


    fun reload(
        keyword: String,
        aimId: Int,
        type: Int,
        pageSize: Int = 15
    ) {
        // The reset makes the request ask for page 1, and isRefresh true is passed through to
        // loadDataSuccess.
        currPage = 1

        fetchTopicList(keyword, aimId, type, true, pageSize)
    }

    fun fetchTopicList(
        keyword: String,
        aimId: Int,
        type: Int,
        isRefresh: Boolean = false,
        pageSize: Int = 15
    ) {
        // Each branch sends currPage and pageSize to a different endpoint. A type that matches no
        // mode sends no request and makes no View call.
        when {
            type == CommonThemeListFragment.getModeSearch() -> {
                // In search mode, an empty keyword falls back to getLabelList instead of
                // searchTopics.
                if (keyword.isEmpty()) {
                    loadTopics(socialApi.getLabelList(3, currPage, pageSize), isRefresh, type, pageSize)
                } else {
                    loadTopics(socialApi.searchTopics(keyword, currPage, pageSize), isRefresh, type, pageSize)
                }
            }
            type == CommonThemeListFragment.getModeFollowed() -> {
                loadTopics(socialApi.getUserAttentionTheme(aimId, currPage, pageSize, 1), isRefresh, type, pageSize)
            }

            type == CommonThemeListFragment.getModeBlog() -> {
                loadTopics(socialApi.getLabelsByBlogId(aimId, currPage, pageSize), isRefresh, type, pageSize)
            }

            type == CommonThemeListFragment.getModeTopic() -> {
                loadTopics(socialApi.relatedTopics(aimId, currPage, pageSize), isRefresh, type, pageSize)
            }
            type == CommonThemeListFragment.getModeOwner() -> {
                loadTopics(socialApi.getKolLabels(aimId, currPage, pageSize), isRefresh, type, pageSize)
            }

        }
    }

}
