/*
 * Builds one paged list of theme entries by zipping a blog request with a topic request and
 * passing the merged result to the attached View. loadThemes drives everything. A refresh resets
 * the page counter and the accumulated list. Both requests run on IO, their pages are merged into
 * ThemeViewBean items, and the result is appended to themes on the main thread. currPage and
 * themes carry over between calls, so each load-more continues from the last successful one.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BrandInfoBean
import com.solvator.basiclib.utils.parseToInt
import io.reactivex.Observable
import javax.inject.Inject

/**
 *  主题列表
 */
class SocialThemePresenter @Inject constructor(private  val socialApi: SocialApi):WPresenter<SocialThemePresenter.View>() {
    /**
     * Page number for the next topic request. It advances only on success, so after a failed load
     * the same page is requested again. A refresh sets it to 1, then to 2 once that first page
     * arrives.
     */
    private var currPage = 1
    private var pageSize = 10

    /**
     * Accumulates every page's items since the last refresh. This same list object is handed to
     * the View on each success.
     */
    private var themes = arrayListOf<ThemeViewBean>()

    @SuppressLint("CheckResult")
    fun loadThemes(isRefresh: Boolean) {
        if (isRefresh) {
            currPage = 1
            themes.clear()
        }

        // The blog request always asks for page 1 with the same pageSize. On later pages its ids
        // are still fetched, but only to filter topics.
        val blogPageDao = socialApi.getTopicData(1, pageSize, 2).subscribeOnIo()
            .onErrorReturn {
                // A failure becomes an empty page, so zip still emits and the other source's items
                // are shown. If both fail on a refresh, an empty success is reported.
                emptyBlogPage()
            }

        val topicPageDao = socialApi.getLabelList(3, currPage, pageSize).subscribeOnIo()
            .onErrorReturn {
                // On load-more a topic failure propagates, so zip fails and loadThemeDataFail
                // runs. On refresh it becomes an empty page instead.
                if (!isRefresh) throw it
                emptyTopicPage()
            }

        Observable.zip(blogPageDao, topicPageDao) { blogPage, topicPage ->
            val dataSource = ArrayList<ThemeViewBean>()
            val blogIDs = arrayListOf<Int>()

            // Blog ids are collected on every call, but blog items are added only on refresh, so
            // they appear once at the head of the list.
            blogPage.data?.list?.forEach { blog ->
                blogIDs.add(blog.id.parseToInt())
                if (isRefresh) {
                    dataSource.add(
                        ThemeViewBean(
                            type = ThemeViewBean.typeBlog,
                            Id = blog.id?.parseToInt() ?: -1,
                            Icon = blog.icon ?: "",
                            title = blog.title ?: "",
                            Intro = blog.intro ?: "",
                            CreateTime = blog.createTime ?: "",
                            ReadCount = blog.statisticsInfo?.readCount ?: 0,
                            CommentCount = blog.statisticsInfo?.commentCount ?: 0
                        ).apply {
                            category = blog.category
                            userId = blog.userId
                            brandInfo = blog.brandInfo
                        }
                    )
                }
            }

            topicPage.data?.items?.forEach {
                // A topic whose id equals any blog id is skipped. For example, blog ids [3, 7]
                // drop topic 7 and keep topic 9.
                if (!blogIDs.contains(it.id)) {
                    dataSource.add(
                        ThemeViewBean(
                            type = ThemeViewBean.typeTopic,
                            Id = it.id,
                            Icon = it.icon ?: "",
                            title = it.title ?: "",
                            Intro = it.intro ?: "",
                            CreateTime = it.createTime ?: "",
                            ReadCount = it.readCount,
                            CommentCount = it.commentCount.toLong()
                        ).apply {
                            category = it.category
                            userId = it.userId
                            brandInfo = it.brandInfo
                        }
                    )
                }
            }

            dataSource
        }
            ?.run { subscribeIoObserveMain() }
            ?.subscribe(
                {
                    currPage++
                    themes.addAll(it)
                    // isNoMore is true only for an empty load-more page. A refresh with zero items
                    // still reports false.
                    mView?.loadThemeDataSuccess(themes, !(it.size != 0 || isRefresh))
                },

                {
                    it.printStackTrace()
                    mView?.loadThemeDataFail()

                }
            )
            ?.addToComposite(mCompositeDisposable)
    }

    data class ThemeViewBean (
        val type: Int,//是博文还是主题
        val Id: Int  = 0,
        val Icon: String = "",
        val title: String = "",
        val Intro: String = "",
        val CreateTime: String,
        val ReadCount: Long = 0,
        val CommentCount: Long=0): MultiItemEntity {

        /**
         * These are declared outside the primary constructor, so they are not part of the data
         * class equals, hashCode or copy.
         */
        var category:Int = 0

        var userId:Int = 0

        var brandInfo:BrandInfoBean? = null

        /**
         * Returns the type given at construction, either typeBlog or typeTopic, as the entry's
         * item type.
         */
        override fun getItemType(): Int {
            return type
        }

        companion object {
            var typeBlog = 1
            var typeTopic = 2
        }
    }

    /**
     * Gives a page with an empty list, so the zip function adds no blog items and records no ids.
     */
    private  fun emptyBlogPage(): ResponsePage<BlogTopicsModel> {
        return ResponsePage<BlogTopicsModel>().apply {
            data = ResponsePage.ResponsePageData<BlogTopicsModel>().apply {
                list = emptyList()
            }
        }
    }

    private fun  emptyTopicPage(): ResponsePage2<CommonTopicModel> {
        return ResponsePage2<CommonTopicModel>().apply {
            data = ResponsePage2.ResponsePageData<CommonTopicModel>().apply {
                items = emptyList()
            }
        }
    }

    interface View : IView {
        fun loadThemeDataSuccess(t: ArrayList<ThemeViewBean>?, isNoMore: Boolean)

        fun loadThemeDataFail()
    }
}
