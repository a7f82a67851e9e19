/*
 * Loads three independent pieces of data for an order details screen: user info, history orders
 * and the account history trade profile. Each load runs as an Rx request whose Disposable is added
 * to mCompositeDisposable from WPresenter. Results go to the attached View through mView, which
 * may be null; every callback uses safe calls, so with no view attached the results are simply
 * dropped. loadHistoryOrder reads the ids, type and trader flag from the view, then turns the
 * response into order models tagged with those ids, paired with the broker time zone. Every
 * failure prints the stack trace and calls the view's matching failure method.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.UserOrderRequest
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialAccHistoryTradeModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfoResponse
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.widget.chart.ChartHelper
import javax.inject.Inject

/**
 * 订单详情数据处理
 */
class OrderDetailsPresenter @Inject constructor(private val api: SocialApi) :
    WPresenter<OrderDetailsPresenter.View>() {

    /**
     * 加载用户信息
     */
    fun loadUserInfo(userId: Int, accountIndex: Int) {
        val disposable = api.getUserInfo(userId, accountIndex)
            .subscribeIoObserveMain()
            .subscribe(
                { response -> handleUserInfoResponse(response) },
                { throwable -> handleUserInfoError(throwable) }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * A null response and null data are both treated as a failure, so the view gets either
     * getUserInfoSuc or getUserInfoFail for each response.
     */
    private fun handleUserInfoResponse(response: Response<UserInfoResponse>?) {
        response?.data?.let { userInfo ->
            mView?.getUserInfoSuc(userInfo)
        } ?: run {
            mView?.getUserInfoFail()
        }
    }

    private fun handleUserInfoError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.getUserInfoFail()
    }

    /**
     * 加载历史订单
     */
    fun loadHistoryOrder(request: UserOrderRequest) {
        // With no view attached, -1 is sent for both ids, and the same values are later written
        // into the order models.
        val userId = mView?.getUserId() ?: -1
        val accountIndex = mView?.getAccountIndex() ?: -1

        // This request goes through HttpManager's tradeApi rather than the injected api. The safe
        // calls mean a null Observable creates no subscription, so the view gets no callback.
        val disposable = HttpManager.getInstance().tradeApi
            .getHistoryOrder(userId, accountIndex, request)
            ?.map { response ->
                buildOrderDetails(
                    mView?.getType() ?: 0,
                    userId,
                    accountIndex,
                    response
                )
            }
            ?.subscribeIoObserveMain()
            ?.subscribe(
                { result -> onOrderDetailsLoaded(result) },
                { throwable -> onOrderDetailsError(throwable) }
            )
        disposable?.addToComposite(mCompositeDisposable)
    }

    /**
     * Any exception thrown here, including the one for a non-zero code, ends in
     * onOrderDetailsError rather than onOrderDetailsLoaded.
     */
    private fun buildOrderDetails(
        type: Int,
        userId: Int,
        accountIndex: Int,
        response: Response<OrderPositionResponse>
    ): Pair<MutableList<SocialOrderModel>, Int> {
        if (response.code != 0) {
            throw RuntimeException("failed")
        }

        // If code is 0 but data is null, this throws, and that case also ends in the error path.
        val orderData = response.data!!
        // The view's isTrader takes precedence. UserManager is only consulted when no view is
        // attached. The type passed from loadHistoryOrder is the view's type, or 0 without a view.
        val orders = ChartHelper.convertOrders(orderData, mView?.isTrader() ?: UserManager.isTrader(), type)

        // Only the first child of each order gets userId and accountIndex, and only when it is a
        // SocialOrderDetailModel. Orders whose child list is null or empty are left as they are.
        orders.forEach { order ->
            order.child?.firstOrNull()?.let {
                (it as? SocialOrderDetailModel)?.userId = userId
            }
            order.child?.firstOrNull()?.let {
                (it as? SocialOrderDetailModel)?.accountIndex = accountIndex
            }
        }
        // Orders and brokerTimeZone travel as one Pair, so both arrive in a single emission.
        return orders.toMutableList() to response.data!!.brokerTimeZone
    }

    private fun onOrderDetailsLoaded(result: Pair<MutableList<SocialOrderModel>, Int>) {
        // The order list is delivered before the time zone.
        mView?.reqOrderDetailsSuc(result.first)
        mView?.getTimeZoneSuccess(result.second)
    }

    private fun onOrderDetailsError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.reqOrderDataFailed()
        // On failure the view is given -100 in place of a broker time zone, so getTimeZoneSuccess
        // runs on both the success and the failure path.
        mView?.getTimeZoneSuccess(-100)
    }

    /**
     * 加载账户历史交易数据
     */
    fun loadAccHistoryTradeProfile(account: String, startTime: Long, endTime: Long) {
        val disposable = api.getAccHistoryTradeProfile(
            account,
            startTime,
            endTime
        )
            .subscribeIoObserveMain()
            .subscribe(
                { response -> handleRecordChartResponse(response) },
                { throwable -> handleRecordChartError(throwable) }
            )
        disposable.addToComposite(mCompositeDisposable)
    }

    private fun handleRecordChartResponse(response: Response<SocialAccHistoryTradeModel>) {
        // Unlike the user-info handler, the response here is non-null, so only null data leads to
        // reqRecordChartDataFailer.
        response.data?.let { data ->
            mView?.reqRecordChartDataSuc(data)
        } ?: run {
            mView?.reqRecordChartDataFailer()
        }
    }

    private fun handleRecordChartError(throwable: Throwable) {
        throwable.printStackTrace()
        mView?.reqRecordChartDataFailer()
    }

    /**
     * The last four methods are queried by the presenter to build requests rather than called back
     * with results.
     */
    interface View : IView {
        fun reqOrderDetailsSuc(mutableList: MutableList<SocialOrderModel>)
        fun reqOrderDataFailed()
        fun getTimeZoneSuccess(brokerTimeZone: Int)
        fun reqRecordChartDataSuc(data: SocialAccHistoryTradeModel)
        fun reqRecordChartDataFailer()
        fun getUserInfoSuc(bean: UserInfoResponse)
        fun getUserInfoFail()
        fun getUserId(): Int
        fun getAccountIndex(): Int
        fun getType(): Int
        fun isTrader(): Boolean
    }
}
