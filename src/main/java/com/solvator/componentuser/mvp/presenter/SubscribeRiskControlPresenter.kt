/*
 * Fetches account overview, trader subscription info, risk-control settings and follow status and
 * settings through the injected UserNetService, and reports each outcome to the attached View.
 * Every method builds one Rx chain, passes it through subscribeIoObserveMain, subscribes with a
 * success handler and an error handler, and adds the disposable to mCompositeDisposable. Success
 * handlers mostly branch on the response's isSuccess, passing data to a View success callback and
 * the server message to a failure callback. Calls go through mView?, so when no view is attached
 * the results are dropped. No method depends on another having run first.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialog
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.FollowStatusSetRequest
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetFollowResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskControlSettingModel
import com.solvator.componentuser.R
import javax.inject.Inject

/**
 * The View type parameter fixes which callbacks the presenter may call, and mView and
 * mCompositeDisposable come from WPresenter.
 */
class SubscribeRiskControlPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<SubscribeRiskControlPresenter.View>() {

    /**
     * Both ids are converted to strings because this service method takes string arguments. Unlike
     * loadRiskControlForTrader, no tip dialog is attached.
     */
    fun loadOverviewOfAccount(userId: Int, accountIndex: Int) {
        mNetService.getOverviewOfAccount(userId.toString(), accountIndex.toString())
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.getOverviewOfAccountSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                // Transport errors never reach the view as-is: the view gets the generic
                // unknown_error text and the stack trace is printed.
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * The body map is forwarded unchanged. isFirstLoadData is not sent to the server and is only
     * echoed back to the view with the data.
     */
    fun loadTraderSubscribeInfo(isFirstLoadData: Boolean, body: Map<String, Any>) {
        mNetService.getTraderSubscribeInfo(body).subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    fun loadRiskControlForTrader(traderId: Int, traderAccountIndex: Int, accountIndex: Int) {
        // The trader key joins the two ids with an underscore: traderId 12 and traderAccountIndex
        // 3 give "12_3". loadFollow and setRiskControlForTrader build it the same way.
        mNetService.getRiskControlForTrader("${traderId}_${traderAccountIndex}", accountIndex)
            .withTipDialog(mView)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onGetRiskControlForTraderSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    fun loadRiskControlForAccount(accountIndex: Int) {
        mNetService.getRiskControlForAccount(accountIndex)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onGetRiskControlForAccountSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * Unlike the loaders, a server rejection and a transport error both go to
     * onSetRiskControlForTraderFailure. reverseFollowFlag is passed to the service as a string
     * without checks.
     */
    fun setRiskControlForTrader(
        traderId: Int,
        traderAccountIndex: Int,
        accountIndex: Int,
        reverseFollowFlag: String
    ) {
        mNetService.setRiskControlForTraderFollowType(
            "${traderId}_${traderAccountIndex}",
            accountIndex,
            reverseFollowFlag
        )
            .withTipDialog(mView)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onSetRiskControlForTraderSuccess()
                } else {
                    mView?.onSetRiskControlForTraderFailure(it.message)
                }
            }, {
                // A transport error is reported with the network_not_connect text and, unlike the
                // other methods, prints no stack trace.
                mView?.onSetRiskControlForTraderFailure(ResUtils.getString(R.string.network_not_connect))
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * The failures split: a non-success response goes to the generic dialog callback, but a
     * transport error goes to getTraderFollowStatusFailed.
     */
    fun loadTraderFollowStatus(accountIndex: Int, subId: Int) {
        mNetService.getTraderFollowStatus(accountIndex, subId)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onGetTraderFollowStatusSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.getTraderFollowStatusFailed(ResUtils.getString(R.string.network_not_connect))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    fun setTraderFollowStatus(
        accountIndex: Int,
        subId: Int,
        status: Int,
        isOpen: Boolean
    ) {
        // subId and status are wrapped in a FollowStatusSetRequest body, while accountIndex is
        // passed as a separate argument.
        mNetService.setTraderFollowStatus(accountIndex, FollowStatusSetRequest(subId, status))
            .withTipDialog(mView)
            .map {
                it.isSuccess
            }
            .subscribeIoObserveMain()
            .subscribe({
                // status and isOpen are not read from the response. They are the caller's own
                // arguments passed back, so the view can tell which toggle the result belongs to.
                mView?.onSetTraderFollowStatusSuccess(it, status, isOpen)
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * The parameter order differs from the service call. The service receives currentAccountIndex,
     * subId, followSetting, followType, followDirection in that order, so the arguments are
     * reordered here.
     */
    fun updateFollowSet(
        subId: Int,
        currentAccountIndex: Int,
        followType: Int,
        followSetting: Double,
        followDirection: Int
    ) {
        mNetService.setFollowSetting(
            currentAccountIndex,
            subId,
            followSetting,
            followType,
            followDirection
        )
            .withTipDialogAutoDismiss(mView, R.string.send_follow_request)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    // On success the view gets the localized save_success text, not any data from
                    // the response.
                    mView?.updateFollowSetSuccess(ResUtils.getString(R.string.save_success))
                } else {
                    mView?.updateFollowSetFailure(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * Same trader key format as loadRiskControlForTrader, but no tip dialog is shown while the
     * request runs.
     */
    fun loadFollow(traderId: Int, traderAccountIndex: Int, accountIndex: Int) {
        mNetService.getFollow("${traderId}_${traderAccountIndex}", accountIndex)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    mView?.onGetFollowSuccess(it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * account is passed to the service as given, with no formatting.
     */
    fun loadFollowTraderSubscribeInfo(
        isFirstLoadData: Boolean,
        account: String,
        body: Map<String, Any>
    ) {
        mNetService.getFollowTraderInfo(account, body)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                    // This reuses onGetTraderSubscribeInfoSuccess, so the view receives the same
                    // callback as loadTraderSubscribeInfo and cannot tell which request produced
                    // the data.
                    mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, it.data)
                } else {
                    mView?.onlyShowDialogOfResponesFailed(it.message)
                }
            }, {
                mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.unknown_error))
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * Callbacks the presenter calls. Failure callbacks take a ready-to-show message string, either
     * from the server or from string resources.
     */
    interface View : IView {
        fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse)
        fun onGetTraderSubscribeInfoSuccess(
            isFirstLoadData: Boolean,
            response: GetTraderSubscribeInfoResponse
        )

        fun onGetRiskControlForTraderSuccess(riskControlSettingModel: RiskControlSettingModel)
        fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel)
        fun onSetRiskControlForTraderSuccess()
        fun onSetRiskControlForTraderFailure(msg: String)
        fun onGetTraderFollowStatusSuccess(model: FollowStatusModel)
        fun getTraderFollowStatusFailed(msg: String)
        /**
         * isSuccess is the mapped response flag, and status and isOpen are the arguments that were
         * passed to setTraderFollowStatus.
         */
        fun onSetTraderFollowStatusSuccess(isSuccess: Boolean, status: Int, isOpen: Boolean)
        fun onlyShowDialogOfResponesFailed(msg: String)
        fun updateFollowSetSuccess(message: String)
        fun updateFollowSetFailure(message: String)
        fun onGetFollowSuccess(getFollowResponse: GetFollowResponse)
    }
}
