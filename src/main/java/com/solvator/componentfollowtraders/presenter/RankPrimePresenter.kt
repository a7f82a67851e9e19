/*
 * Handles the trader ranking screen's network calls. Each public method sends one request through
 * HttpManager's social API, applies RxUtils.applySchedulers, and passes the outcome to a callback
 * on the attached View, chosen by the response's success flag. Each subscription is handed to
 * mCompositeDisposable through addToComposite. A response can arrive after the view has gone, so
 * every callback re-checks mView for null and drops the result when it is absent. The ranking
 * fetch and the paged group fetch share rankPrimeSuccess and rankPrimeFailed, so the view cannot
 * tell them apart by callback alone.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R

import java.util.HashMap

import javax.inject.Inject

@SuppressLint("CheckResult")
class RankPrimePresenter @Inject
constructor() : WPresenter<RankPrimePresenter.View>() {

    /**
     * 关注多个分组，带加载提示
     */
    fun followAccount(request: FollowManyGroupsRequest) {
        // Of the calls in this file, only this follow request is wrapped in
        // withTipDialogAutoDismiss; followManyToGroups2 sends the same request without it. On
        // success the original request is handed back, so the view knows which follow it asked
        // for. A thrown error only prints its stack trace and sends no callback.
        HttpManager.getInstance().socialApi.followManyToGroups(request)
                .withTipDialogAutoDismiss(mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: BaseResponse ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.getAccountFollowSuccess(request)
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    /**
     * 获取跟单分组列表
     */
    fun fetchFollowGroupList() {
        HttpManager.getInstance().socialApi.followGroupList
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: Response<*> ->
                    if (nextBean.isSuccess) {
                        if (mView != null) {
                            // Because of type erasure, the cast only checks at runtime that data
                            // is a List. The elements are not checked as GetGroupListResponse
                            // until something reads them.
                            mView!!.getFollowGroupListSuccess(nextBean.data as MutableList<GetGroupListResponse>)
                        }
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    // Follows without a tip dialog and passes position and item back unchanged, so the view can
    // update the exact row that started the request. A thrown error is only logged.
    fun followManyToGroups2(request: FollowManyGroupsRequest, position: Int, item: ArrangementBean) {
        HttpManager.getInstance().socialApi.followManyToGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: BaseResponse ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.followManyToGroupsSuccess(position, item)
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    // Works like followManyToGroups2, but for unfollowing. Success returns the same position and
    // item. A failed response forwards the server message through the shared
    // getResponseCommonFailed, and a thrown error is only logged.
    fun unfollowFromGroups(request: UnfollowFromGroupsRequest, position: Int, item: ArrangementBean) {
        HttpManager.getInstance().socialApi.unFollowFromGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: BaseResponse ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.unFollowFromGroupsSuccess(position, item)
                    } else {
                        if (mView != null) mView!!.getResponseCommonFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }


    // Unlike the follow calls, both kinds of failure reach the view. An unsuccessful response
    // passes the server message, and a thrown error passes the localized data_load_fail string.
    // requestMap is sent to rankPrime as given.
    fun fetchRankPrime(requestMap: @JvmSuppressWildcards HashMap<String, String>) {
        HttpManager.getInstance().socialApi.rankPrime(requestMap)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: Response<*> ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.rankPrimeSuccess(nextBean.data as RankPrimeResponse)
                    } else {
                        if (mView != null) mView!!.rankPrimeFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    if (mView != null) mView!!.rankPrimeFailed(ResUtils.getString2(R.string.data_load_fail))
                    throwable.printStackTrace()
                }).addToComposite(mCompositeDisposable)
    }


    /**
     * 按 uid 分页获取，结果以榜单数据回调
     */
    fun fetchFollowGroupPage(uid: String, pageIndex: Int) {
        // Takes the same success and failure route as fetchRankPrime and casts the page payload to
        // RankPrimeResponse. A view that runs both requests must track which one it is waiting on.
        HttpManager.getInstance().socialApi.getFollowGroupList(uid, pageIndex)
                .compose(RxUtils.applySchedulers())
                .subscribe({ nextBean: Response<*> ->
                    if (nextBean.isSuccess) {
                        if (mView != null) mView!!.rankPrimeSuccess(nextBean.data as RankPrimeResponse)
                    } else {
                        if (mView != null) mView!!.rankPrimeFailed(nextBean.message)
                    }
                }, { throwable: Throwable ->
                    if (mView != null) mView!!.rankPrimeFailed(ResUtils.getString2(R.string.data_load_fail))
                    throwable.printStackTrace()
                })
                .addToComposite(mCompositeDisposable)
    }

    // All follow and unfollow failures share getResponseCommonFailed, while only the two ranking
    // paths use rankPrimeFailed.
    interface View : IView {
        fun rankPrimeSuccess(bean: RankPrimeResponse)
        fun rankPrimeFailed(message: String?)
        fun getResponseCommonFailed(message: String?)
        fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean)
        fun getFollowGroupListSuccess(list: List<GetGroupListResponse>)
        fun followManyToGroupsSuccess(position: Int, item: ArrangementBean)
        fun getAccountFollowSuccess(request: FollowManyGroupsRequest)
    }
}
