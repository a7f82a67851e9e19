/*
 * Fetches content for a feed home screen and hands it to an attached View: recommendation tabs, a
 * banner of top blogs, and a popup ad. loadRecommendTabs and loadBannerTopBlog each end in one
 * View call, falling back to an empty list when the request fails or returns nothing.
 * loadBannerTopBlog turns raw blog items into TopBlogViewModels through buildTopBlogList.
 * getRegisterDialogInfo fetches the ad, then passes it to countDownShowRegisterDialog, which shows
 * it only if the app is in the foreground and FollowMeApp allows ads on the current screen. Every
 * subscription is added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.Html
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.replaceLinkTags
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.SocialTopBlogModel
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.componentsocial.model.viewModel.TopBlogViewModel

import io.reactivex.Observable

import javax.inject.Inject

class FeedHomePresenter @Inject constructor(
    private val api: SocialApi
) : WPresenter<FeedHomePresenter.View>() {

    interface View : IView {
        /**
         * Called only from countDownShowRegisterDialog, with the ad's image, main link and image
         * size.
         */
        fun getAdSuccess(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int)
        fun getTabSuccess(items: List<RecommendTabBean>)
        fun getBannerTopBlog(items: List<TopBlogViewModel>)
    }

    /**
     * 获取注册弹框信息
     */
    fun getRegisterDialogInfo() {
        // Nothing is requested unless UmengOnlineConfigAgentUtils.isMarketVerify() returns true.
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()){
            return
        }
        // Uses the socialApi held by the HttpManager singleton rather than the injected api. A
        // null response, a failed one or missing data shows nothing, and errors are only printed.
        HttpManager.getInstance().socialApi.getSingleAd("App_Start_Popup", 0)
            .subscribeIoObserveMain()
            .subscribe(
                {
                    if (it != null && it.isSuccess && it.data != null) {
                        val data = it.data
                        countDownShowRegisterDialog(data.image, data.mainLink, data.imageWidth, data.imageHeight)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                }
            ).addToComposite(mCompositeDisposable)
    }

    /**
     * 获取推荐页面标签
     */
    fun loadRecommendTabs() {
        api.recommendTab
            .subscribeIoObserveMain()
            .subscribe(
                { response ->
                    if (response != null && response.isSuccess && !response.data.items.isNullOrEmpty()) {
                        mView?.getTabSuccess(response.data.items)
                    } else {
                        mView?.getTabSuccess(emptyList())
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    mView?.getTabSuccess(emptyList())
                }
            ).addToComposite(mCompositeDisposable)
    }

    /**
     * Lấy bài viết top user
     */
    fun loadBannerTopBlog() {
        api.blogTop
            .subscribeIoObserveMain()
            .map {
                // A failed response, null data or no items map to an empty list, so
                // getBannerTopBlog is still called.
                if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                    buildTopBlogList(it.data.items)
                } else {
                    listOf()
                }
            }
            .subscribe(
                {
                    mView?.getBannerTopBlog(it)
                }, { throwable ->
                    throwable.printStackTrace()
                    mView?.getBannerTopBlog(emptyList())
                }
            ).addToComposite(mCompositeDisposable)
    }


    /**
     * Keeps the order of items, but drops any item whose files contain no video or image entry, so
     * the result can be shorter than the input.
     */
    private fun buildTopBlogList(items: List<SocialTopBlogModel.ItemsBean>): List<TopBlogViewModel> {
        val topBlogList = mutableListOf<TopBlogViewModel>()
        items.forEach {
            //判断是否有文件，视频或者图片
            val files = it.files
            if (!files.isNullOrEmpty()) {
                //判断是否有视频文件
                val hasVideoFile = files.any { file -> file.contentType.contains("video") }//是否拥有视频
                val contentType = if (hasVideoFile) "video" else "image"
                val file = files.firstOrNull {
                    it.contentType.contains(contentType)
                }
                // If no file matches, for example when every file is application/pdf, file is null
                // and nothing is added for this item.
                if (file != null) {
                    val topBlogViewModel = TopBlogViewModel()
                    topBlogViewModel.blogId = it.id.parseToInt()
                    //判断是否有title，否则取intro
                    val title = if (TextUtils.isEmpty(it.title)) {
                        replaceLinkTags(it.intro)
                    } else {
                        Html.fromHtml(it.title)
                    }
                    topBlogViewModel.title = title
                    // The blog cover is used when present; the chosen file's url is used only when
                    // cover is null or empty.
                    val image = if (!it.cover.isNullOrEmpty()) {
                        it.cover
                    } else {
                        file.url
                    }
                    topBlogViewModel.imageUrl = image
                    val name = it.userBaseInfo?.nickName ?: ""
                    val time = TimeUtils.formatFeedTime(it.createTime.parseToLong())
                    // The subtitle is the nickname, a middle dot, then the formatted createTime. A
                    // missing userBaseInfo leaves the name empty, so the subtitle begins with " ·
                    // ".
                    val subtitle = TextUtils.concat(name, " · ", time) as String
                    topBlogViewModel.subTitle = subtitle
                    topBlogList.add(topBlogViewModel)
                }

            } else {
                //是否有titile，否则取intro
                val topBlogViewModel = TopBlogViewModel()
                topBlogViewModel.blogId = it.id.parseToInt()
                //判断是否有title，否则取intro
                val title = if (TextUtils.isEmpty(it.title)) {
                    replaceLinkTags(it.intro)
                } else {
                    Html.fromHtml(it.title)
                }
                topBlogViewModel.title = title
                val name = it.userBaseInfo?.nickName ?: ""
                val time = TimeUtils.formatFeedTime(it.createTime.parseToLong())
                val subtitle = TextUtils.concat(name, " · ", time) as String
                topBlogViewModel.subTitle = subtitle
                topBlogList.add(topBlogViewModel)
            }


        }
        return topBlogList
    }


    /**
     * 仅当应用在前台且当前页面允许弹出广告时才显示广告
     */
    private fun countDownShowRegisterDialog(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int) {

        // Both checks run once, right away, when the ad response arrives; this chain has no delay
        // or timer. If either check fails, the ad is not shown and nothing is retried.
        Observable.just("")
            .filter{
                val isAppBackground = FollowMeApp.isAppBackground()// Có ở backgound không

                !isAppBackground
            }
            .map {
                ActivityUtils.getTopActivity().javaClass.simpleName
            }
            .filter{
                /**
                 * 是否在可以弹出广告的页面
                 */
                if (FollowMeApp.isCanOpenAdsActivity()) {
                    true
                } else {
                    false
                }
            }
            .subscribe(
                {
                   mView?.getAdSuccess(imageUrl, url, imageWidth, imageHeight)
                }, { throwable -> throwable.printStackTrace() }
             )
            .addToComposite(mCompositeDisposable)
    }

}
