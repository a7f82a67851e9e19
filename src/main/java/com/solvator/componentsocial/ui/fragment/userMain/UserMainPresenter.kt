/*
 * Loads the header data of a user's main page: the totals for two tabs and the user's top blogs.
 * loadTabCounts requests one item each of the user's blogs and comments at the same time. It zips
 * the two responses into a map of formatted totals and passes it to the view. loadUserTopBlogs
 * forwards the TopBlogResponse payload. Both depend on the injected socialApi, and their
 * subscriptions go into mCompositeDisposable.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.DoubleUtil

import io.reactivex.Observable

import java.util.HashMap

import javax.inject.Inject

class UserMainPresenter @Inject constructor() : WPresenter<UserMainPresenter.View>() {
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    fun loadTabCounts(userId: Int) {
        // Page 1 with one item is enough, since only totalCount is read.
        val blog = socialApi?.getNewUserBlogs(userId, 1, 1)
        val info = socialApi?.getUserComment(userId, 1, 1, 0)
        // zip emits once, after both requests succeed; if either fails, only onTabCountsError runs
        // and the view gets no counts.
        Observable.zip(blog, info, { blogResponse: Response<*>, commentResponse: Response<*> ->
            return@zip combineTabCounts(blogResponse, commentResponse)
        })?.subscribeIoObserveMain()
                ?.subscribe({
                    onTabCountsLoaded(it)
                }, {
                    onTabCountsError(it)
                })?.addToComposite(mCompositeDisposable)
    }

    fun loadUserTopBlogs(id: Int, pageSize: Int) {
        socialApi?.getUserTopBlogs(id, pageSize, 3)
                ?.subscribeIoObserveMain()
                ?.subscribe({
                    onUserTopBlogsLoaded(it)
                }, {
                    onUserTopBlogsError(it)
                })?.addToComposite(mCompositeDisposable)
    }

    /**
     * Key "1" holds the blog total and "2" the comment total. If the data or its totalCount is
     * null, 0L is formatted instead, so both keys are always present.
     */
    private fun combineTabCounts(blogResponse: Response<*>, commentResponse: Response<*>): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["1"] = DoubleUtil.getThousandString((blogResponse.data as SocialRecommendFeedResponse?)?.totalCount?.toLong()
                ?: 0L)
        map["2"] = DoubleUtil.getThousandString((commentResponse.data as BlogCommentResponse?)?.totalCount?.toLong()
                ?: 0L)
        return map
    }

    private fun onTabCountsLoaded(map: HashMap<String, String>) {
        mView?.getTabCount(map)
    }

    private fun onTabCountsError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onUserTopBlogsLoaded(response: Response<*>) {
        mView?.getUserTopBlogs(response.data as TopBlogResponse)
    }

    private fun onUserTopBlogsError(e: Throwable) {
        e.printStackTrace()
    }

    interface View : IView {
        fun getTabCount(map: HashMap<String, String>)

        fun getUserTopBlogs(topBlogResponse: TopBlogResponse)
    }
}
