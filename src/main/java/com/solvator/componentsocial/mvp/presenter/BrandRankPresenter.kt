/*
 * Loads pages of ranked brokers, from a score ranking, a keyword search or a link ranking, and
 * converts each entry into a BrandRankModel for the attached View. All three loaders share one
 * pipeline: they record the caller's rankType in a field, request a page of 15 from SocialApi, map
 * the response through toBrandRankModels, and deliver the list through loadDataSuccess or report
 * loadDataFail. The rankType field is the only state shared between the loaders and the converter,
 * which stamps it onto every model it builds.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.replaceLinkTags
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.SignalBrokersResponse
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.BrandRankModel
import javax.inject.Inject

class BrandRankPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<BrandRankPresenter.View>() {
    /**
     * Read inside toBrandRankModels when a response is mapped, not when the request is made, so
     * every model is stamped with the value from the most recent load call.
     */
    private var rankType = 0

    fun loadBrokersRank(scoreType: Int, pager: Int, rankType: Int) {
        this.rankType = rankType
        socialApi.getBrokersRank(scoreType, 15, pager)
            .subscribeIoObserveMain()
            .map {
                if (it.isSuccess && it.data != null) {
                    // A missing or empty list becomes an empty mutable list, which still goes to
                    // loadDataSuccess, so the View sees an empty page rather than a failure.
                    if (!it.data.list.isNullOrEmpty()) toBrandRankModels(it.data.list) else mutableListOf()
                } else {
                    // On a server-side failure the View gets loadDataFail with the server message
                    // and then loadDataSuccess with the empty list returned here, so both
                    // callbacks fire.
                    mView?.loadDataFail(it.message)
                    mutableListOf()
                }
            }
            .subscribe(
                { mView?.loadDataSuccess(it) },
                {
                    // Exceptions report failure with an empty message, and no success callback
                    // follows.
                    it.printStackTrace()
                    mView?.loadDataFail("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    fun searchBrokers(keyword: String, pager: Int, rankType: Int) {
        this.rankType = rankType
        socialApi.getBrokers(keyword, 15, pager)
            .subscribeIoObserveMain()
            .map {
                if (it.isSuccess && it.data != null) {
                    if (!it.data.list.isNullOrEmpty()) toBrandRankModels(it.data.list) else mutableListOf()
                } else {
                    mView?.loadDataFail(it.message)
                    mutableListOf()
                }
            }
            .subscribe(
                { mView?.loadDataSuccess(it) },
                {
                    it.printStackTrace()
                    mView?.loadDataFail("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    fun loadLinkRank(pager: Int, rankType: Int) {
        this.rankType = rankType
        socialApi.getLinkRank(15, pager)
            .subscribeIoObserveMain()
            .map {
                if (it.isSuccess && it.data != null) {
                    if (!it.data.list.isNullOrEmpty()) toBrandRankModels(it.data.list) else mutableListOf()
                } else {
                    mView?.loadDataFail(it.message)
                    mutableListOf()
                }
            }
            .subscribe(
                { mView?.loadDataSuccess(it) },
                {
                    it.printStackTrace()
                    mView?.loadDataFail("")
                }
            )
            .addToComposite(mCompositeDisposable)
    }

    /**
     * Builds one model per entry, keeping input order. Inside apply, it is the response entry and
     * this is the new model.
     */
    private fun toBrandRankModels(list: List<SignalBrokersResponse>): MutableList<BrandRankModel> {
        val rankList: MutableList<BrandRankModel> = mutableListOf()
        list.forEach {
            rankList.add(
                BrandRankModel().apply {
                    rankScoreType = rankType
                    // prefer the brand's name and avatar, fall back to the broker's
                    brokerName = if (!TextUtils.isEmpty(it.brand?.brandName ?: "")) it.brand?.brandName ?: "" else it.broker?.name ?: ""
                    // Uses the same fallback as the name: a blank or missing brand avatar falls
                    // back to the broker's iconURL, and then to an empty string if that is missing
                    // too.
                    avatar = if (!TextUtils.isEmpty(it.brand?.avatar ?: "")) it.brand?.avatar ?: "" else it.broker?.iconURL ?: ""
                    brandInfoId = it.brand?.brandInfoId ?: 0
                    socialUserId = it.broker?.socialUserId ?: 0
                    evaluationAvgScore = it.brand?.evaluationAvgScore ?: 0.0
                    // Only a positive count gets text: 3 yields the formatted link-count string
                    // with 3, while 0 or a missing brand yields an empty string.
                    realAccountCountStr = if ((it.brand?.realAccountCount ?: 0) > 0) {
                        ResUtils.getFormattedString(R.string.social_brand_link_count, it.brand?.realAccountCount)
                    } else ""
                    isAuthStatus = it.brand?.authStatus == 20
                    connectStatus = it.connectStatus
                    value = it.value
                    supervision =
                        if ((it.brand?.supervision?.size ?: 0) > 0) it.brand?.supervision?.get(0) ?: "" else ""
                    // Activity takes precedence over blog; with neither, the text is empty.
                    activityOrBlog = if (it.brand?.activity != null) {
                        "${ResUtils.getString2(R.string.social_brand_link_activity_desc)} ${it.brand?.activity?.activityName}"
                    } else if (it.brand?.blog != null) {
                        with(replaceLinkTags(it.brand?.blog?.intro)) {
                            // Inside with, this is the intro after replaceLinkTags, while it still
                            // names the response entry. Evaluation type 1 puts the formatted
                            // nickname-and-score string directly in front of the intro; any other
                            // type uses the nickname, a colon and the intro.
                            if (it.brand?.blog?.evaluationType == 1) {
                                "${ResUtils.getFormattedString(
                                    R.string.social_brand_link_blog_desc,
                                    it.brand?.blog?.nickName,
                                    it.brand?.blog?.score
                                )}$this"
                            } else {
                                "${it.brand?.blog?.nickName}: $this"
                            }
                        }
                    } else ""
                }
            )
        }

        return rankList
    }

    interface View: IView {
        fun loadDataFail(message: String)
        fun loadDataSuccess(list: MutableList<BrandRankModel>)
    }
}
