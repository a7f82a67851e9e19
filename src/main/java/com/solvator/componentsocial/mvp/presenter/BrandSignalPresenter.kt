/*
 * Drives four SocialApi calls for the signal list and for following, topping and unfollowing, and
 * reports each outcome to View. Each public method subscribes to one call, adds the disposable to
 * mCompositeDisposable, and sends the result to a private response handler or a private error
 * handler. A response handler checks isSuccess and passes the server message on failure, while an
 * error handler passes the local data_load_fail string and prints the stack trace. All callbacks
 * go through mView?., so a result that arrives while no view is attached is dropped.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R

import java.util.HashMap

import javax.inject.Inject

/**
 * 品牌商 信号流 Presenter
 *
 */
class BrandSignalPresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<BrandSignalPresenter.View>() {

    /**
     * Broker、品牌商专用 信号列表接口
     */
    fun loadRankPrime(uid: Int, requestMap: HashMap<String, String>, orderBy: String) {
        // Each step of the chain is reached through ?., so if brokerRankPrime returns null no
        // request is subscribed and the view gets no callback at all. orderBy is not sent with the
        // request; it is only carried into the response handler.
        socialApi.brokerRankPrime(uid, requestMap)
            ?.subscribeIoObserveMain()
            ?.subscribe({ response ->
                handleRankPrimeResponse(orderBy, response)
            }, { e ->
                handleRankPrimeError(e)
            })?.addToComposite(mCompositeDisposable)
    }

    /**
     * Success needs both isSuccess and non-null data; each item in data.list is then given type 2
     * and the caller's orderBy before the data goes to rankPrimeSuccess. A null list skips this
     * step but still reports success.
     */
    private fun handleRankPrimeResponse(orderBy: String, response: Response<RankPrimeResponse>) {
        if (response.isSuccess && response.data != null) {
            response.data.list?.forEach {
                it.type = 2
                it.orderby = orderBy
            }
            mView?.rankPrimeSuccess(response.data)
        } else {
            mView?.rankPrimeFailed(response.message)
        }
    }

    private fun handleRankPrimeError(e: Throwable) {
        // A thrown error reports the local load-fail string, not a server message, through the
        // same rankPrimeFailed callback used for server failures.
        mView?.rankPrimeFailed(ResUtils.getString2(R.string.data_load_fail))
        e.printStackTrace()
    }

    /**
     * 多次跟单
     */
    fun followManyGroups(request: FollowManyGroupsRequest, item: ArrangementBean) {
        // item is not part of the request; it is only handed back to the view through
        // followManyToGroupsSuccess.
        val disposable = socialApi.followManyToGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                handleFollowManyResponse(item, response)
            }, { e -> handleFollowManyError(e) })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * A server failure goes to getResponseCommonFailed, the failure callback shared with
     * unfollowFromGroups.
     */
    private fun handleFollowManyResponse(item: ArrangementBean, response: BaseResponse) {
        if (response.isSuccess) {
            mView?.followManyToGroupsSuccess(item)
        } else {
            mView?.getResponseCommonFailed(response.message)
        }
    }

    /**
     * A thrown error shows the local load-fail string through getResponseCommonFailed.
     */
    private fun handleFollowManyError(e: Throwable) {
        mView?.getResponseCommonFailed(ResUtils.getString2(R.string.data_load_fail))
        e.printStackTrace()
    }

    /**
     * 设置精选下单
     */
    fun setSignalTop(request: SetSignalTopRequest) {
        // No item is carried here, and success and failure both use this call's own pair of
        // callbacks, not getResponseCommonFailed.
        val disposable = socialApi.brokerTopRank(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                handleSetSignalTopResponse(response)
            }, { e -> handleSetSignalTopError(e) })
        disposable.addToComposite(mCompositeDisposable)
    }

    private fun handleSetSignalTopResponse(response: BaseResponse) {
        if (response.isSuccess) {
            mView?.setSignalTopSuccess()
        } else {
            mView?.setSignalTopFailed(response.message)
        }
    }

    /**
     * A thrown error shows the local load-fail string through setSignalTopFailed.
     */
    private fun handleSetSignalTopError(e: Throwable) {
        mView?.setSignalTopFailed(ResUtils.getString2(R.string.data_load_fail))
        e.printStackTrace()
    }

    /**
     * 一键停跟
     */
    fun unfollowFromGroups(request: UnfollowFromGroupsRequest, item: ArrangementBean) {
        // As in followManyGroups, item is only echoed back through unFollowFromGroupsSuccess.
        val disposable = socialApi.unFollowFromGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                handleUnfollowResponse(item, response)
            }, { e -> handleUnfollowError(e) })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Only isSuccess is checked; the response body is not read beyond its message.
     */
    private fun handleUnfollowResponse(item: ArrangementBean, response: BaseResponse) {
        if (response.isSuccess) {
            mView?.unFollowFromGroupsSuccess(item)
        } else {
            mView?.getResponseCommonFailed(response.message)
        }
    }

    /**
     * A thrown error shows the local load-fail string through getResponseCommonFailed.
     */
    private fun handleUnfollowError(e: Throwable) {
        mView?.getResponseCommonFailed(ResUtils.getString2(R.string.data_load_fail))
        e.printStackTrace()
    }

    /**
     * rankPrime and setSignalTop each have their own failure callback, while follow and unfollow
     * share getResponseCommonFailed for both server and thrown failures.
     */
    interface View : IView {

        fun rankPrimeSuccess(bean: RankPrimeResponse)

        fun rankPrimeFailed(message: String?)

        fun unFollowFromGroupsSuccess(item: ArrangementBean)

        fun followManyToGroupsSuccess(item: ArrangementBean)

        fun setSignalTopSuccess()

        fun setSignalTopFailed(message: String?)

        fun getResponseCommonFailed(message: String?)

    }
}
