/*
 * Follows or unfollows a recommended user and loads the list of recommended users for the View.
 * loadRecommendUsers passes the paged response through mapRecommendUsers, which checks the
 * response and hands its items to convert to build FeedRecommendUserWrapper items. toggleAttention
 * changes the caller's wrapper in place, so the same object the view already holds shows the new
 * state. Disposables from both flows are added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserBean
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.blog.FeedPresenterHelper
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SocialAttentionPresenter @Inject constructor(private val api: SocialApi) :
    WPresenter<SocialAttentionPresenter.View>() {

    @SuppressLint("CheckResult")
    fun toggleAttention(position: Int, userBean: FeedRecommendUserWrapper) {
        val noticeBusiness = SocialMicroBlogBusinessImpl()
        noticeBusiness.addOrCancelAttention(mView?.getActivityInstance(), userBean.userId.parseToInt())
            ?.let {
                it.subscribe(Consumer {
                    userBean.isAttentionHe = !userBean.isAttentionHe
                    mView?.operateSuccess(userBean, position)
                }, Consumer {
                    mView?.operateFailed(ResUtils.getString2(R.string.opera_fail))
                })
            }?.let { addToComposite(it, mCompositeDisposable) }
    }

    /**
     * An unsuccessful or empty response still reaches loadUsersSuccess, as an empty list.
     * loadUsersFail is only called when the stream itself errors.
     */
    fun loadRecommendUsers() {
        addToComposite(subscribeIoObserveMain(api.recommendUserNew().map {
            mapRecommendUsers(it)
        }).subscribe({
            mView?.loadUsersSuccess(it)
        },{
            mView?.loadUsersFail()
            it.printStackTrace()
        }), mCompositeDisposable)
    }

    /**
     * Returns the converted items only when the response is successful and data.items is non-null
     * and non-empty; in every other case it returns a new empty list.
     */
    private fun mapRecommendUsers(response: ResponsePage2<RecommendUserBean>): List<FeedRecommendUserWrapper> {
        if (response.isSuccess && response.data != null && response.data.items != null
            && response.data.items.isNotEmpty()
        ) {
            return convert(response.data.items)
        }
        return ArrayList()
    }

    /**
     * Keeps only beans whose type is 1. A kept bean with null baseInfo is still added, as a
     * wrapper left at its default field values. The thumbnail avatar is used unless it is empty,
     * in which case avatarUrl is used. Blog and fan counts are parsed to Double before formatting
     * with numberToStringWithK.
     */
    private fun convert(items: List<out RecommendUserBean>): MutableList<FeedRecommendUserWrapper> {
        val wrappers = java.util.ArrayList<FeedRecommendUserWrapper>()

        for (bean in items) {
            if (bean.type == 1) {
                val wrapper = FeedRecommendUserWrapper()
                val baseInfo = bean.user.baseInfo
                if (baseInfo != null) {
                    wrapper.userId = baseInfo.userId
                    wrapper.userName = baseInfo.nickName
                    if (TextUtils.isEmpty(baseInfo.avatarUrlThumbnail)) {
                        wrapper.avatar = baseInfo.avatarUrl
                    } else {
                        wrapper.avatar = baseInfo.avatarUrlThumbnail
                    }
                    FeedPresenterHelper().fillTagWrappers(baseInfo.tagList, wrapper.tagList)
                    wrapper.identityImage = FeedPresenterHelper().getIdentityImageRes(baseInfo.accountRole)
                    wrapper.isAttentionMe = bean.user.isAttentionMe
                    wrapper.isAttentionHe = bean.user.isAttentionHe
                    wrapper.publishCount =
                        NumberTransKUtils.numberToStringWithK(bean.user.blogCount.parseToDouble())
                    wrapper.fansCount =
                        NumberTransKUtils.numberToStringWithK(bean.user.fansCount.parseToDouble())
                    wrapper.recommendReasonType = bean.recommendReason
                    wrapper.cardType = bean.user.cardType
                    wrapper.certifications = baseInfo.certifications
                    wrapper.suberCount = bean.user.suberCount
                    wrapper.followerCount = bean.user.followerCount
                }
                wrappers.add(wrapper)
            }

        }
        return wrappers
    }

    interface View : IView {
        fun operateSuccess(userBean: FeedRecommendUserWrapper, position: Int)
        fun operateFailed(message: String?)
        fun loadUsersSuccess(t: List<FeedRecommendUserWrapper>?)
        fun loadUsersFail()
    }
}
