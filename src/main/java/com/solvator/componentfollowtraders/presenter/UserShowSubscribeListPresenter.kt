/*
 * Loads one page of a user's subscriber list and delivers it as header items plus a total row
 * count. Each loadSubscribeList call disposes the previous request held in subscribeDisposable, so
 * only the latest request can reach the view. The new subscription is also added to
 * mCompositeDisposable. On success getSubscribeList receives the converted items and rowCount; on
 * any failure it receives default header items with a total of 0.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.SubscribeListRequest
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.Pair

class UserShowSubscribeListPresenter @Inject constructor() : WPresenter<UserShowSubscribeListPresenter.View>() {
    
    /**
     * Holds only the most recent list request, so the next call can cancel it before starting its
     * own.
     */
    private var subscribeDisposable: Disposable? = null
    
    /**
     * 加载订阅列表
     */
    fun loadSubscribeList(requests: SubscribeListRequest) {
        // 取消之前的请求
        subscribeDisposable?.dispose()
        
        subscribeDisposable = HttpManager.getInstance().socialApi.getSubscribeList(
            mView?.getUserId() ?: -1,
            mView?.getAccountIndex() ?: -1,
            requests.nickName,
            requests.filterType,
            requests.pageIndex,
            requests.pageSize,
            requests.orderField,
            requests.orderBy
        )
            ?.map { page ->
                if (page.code != 0) throw RuntimeException("failed")
                // The view getters here are read when the response is mapped, not when the request
                // is sent. A detached view falls back to 0, "", 0 and 1, unlike the -1 ids used
                // for the request itself.
                Pair(
                    SubscriberHeaderItemBean.createHeaderItems(
                        page.data.list,
                        mView?.getAccountType() ?: 0,
                        mView?.getNickName() ?: "",
                        mView?.getAccountIndex() ?: 0,
                        mView?.getPageType() ?: 1
                    ),
                    page.data.rowCount
                )
            }
            ?.subscribeIoObserveMain()
            ?.subscribe(::deliverSubscribeList, ::onSubscribeListError)
        
        // Skipped when getSubscribeList returned null; in that case nothing is tracked and no
        // callback follows.
        subscribeDisposable?.addToComposite(mCompositeDisposable)
    }
    
    private fun deliverSubscribeList(pair: Pair<List<SubscriberHeaderItemBean>, Int>) {
        mView?.getSubscribeList(pair.first, pair.second)
    }
    
    private fun onSubscribeListError(e: Throwable) {
        e.printStackTrace()
        mView?.apply {
            // createDefaultHeaderItems gets no page type and the total is forced to 0; nothing is
            // delivered if the view is detached.
            getSubscribeList(
                SubscriberHeaderItemBean.createDefaultHeaderItems(
                    getAccountType(),
                    getNickName(),
                    getAccountIndex()
                ),
                0
            )
        }
    }
    
    interface View : IView {
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun getAccountType(): Int
        fun getNickName(): String
        fun getPageType(): Int
        fun getChartProfitFollower(data: FollowerSubscribeModel)
        fun getSubscribeList(data: List<SubscriberHeaderItemBean>, total: Int)
    }
}
