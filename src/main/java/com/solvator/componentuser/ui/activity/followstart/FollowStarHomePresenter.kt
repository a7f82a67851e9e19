/*
 * Loads the data for the follow-star home screen: the aggregated user data, a list of recent
 * balance changes, and the share settings. Each loader calls FollowStarApi, does the work on the
 * IO thread and delivers results on the main thread through the View callbacks. Each subscription
 * goes into mCompositeDisposable so the base presenter can dispose of them together. Non-success
 * responses and errors go to a fail callback, except in loadShareConfig, which only prints them.
 * Every callback is made with a null-safe call, so results arriving after the view detaches are
 * dropped.
 */
package com.solvator.componentuser.ui.activity.followstart

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.withTipDialogAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.FollowStarApi
import com.solvator.basiclib.net.model.newmodel.response.FollowStarShareConfigModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUpgradeTaskModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStarUserAggregationModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R

import javax.inject.Inject

import org.joda.time.DateTime

class FollowStarHomePresenter @Inject constructor(
    private val followStarApi: FollowStarApi
) : WPresenter<FollowStarHomePresenter.View>() {

    /**
     * firstIn shows the tip dialog only on the first load, so later refreshes run silently. On
     * success, the upgrade task is also forwarded when the response contains one.
     */
    fun loadAggregationUser(firstIn: Boolean) {
        val subscription =
            followStarApi.aggregationUser.subscribeIoObserveMain().run { if (firstIn) withTipDialogAutoDismiss(mView) else this }.subscribe(
                {
                    if (it.isSuccess) {
                        mView?.getAggregationUserSuccess(it.data)
                        it.data.upgradeStarTask?.let { task -> mView?.getUpgradestarTaskSuccess(task) }
                    } else {
                        mView?.getAggregationUserFail(it.message)
                    }
                }) {
                // An error without a message reaches the view as the text "null".
                mView?.getAggregationUserFail(it.message.toString())
            }
        subscription.addToComposite(mCompositeDisposable)
    }

    /**
     * Runs without a dialog. It turns each log entry into one display line, in response order,
     * before passing the list to the view.
     */
    fun loadBalanceLog() {
        followStarApi.balanceLog.subscribeIoObserveMain().subscribe({
            if (it.isSuccess) {
                val balanceLogInfos: MutableList<String> = java.util.ArrayList()
                val nowDate = DateTime.now()
                val todayDate = DateTime(nowDate.year, nowDate.monthOfYear, nowDate.dayOfMonth, 0, 0, 0)

                for (item in it.data) {
                    // Type 1 uses the earnings text, and every other type uses the withdrawal
                    // text. Both fill in the nickname and the formatted amount.
                    if (item.type == 1) {
                        balanceLogInfos.add(
                            String.format(
                                ResUtils.getString2(R.string.user_earn_money),
                                item.nickName,
                                DoubleUtil.format2DecimalAndSetComma(item.amount)
                            )
                        )
                    } else {
                        balanceLogInfos.add(
                            String.format(
                                ResUtils.getString2(R.string.user_withdraw_money),
                                item.nickName,
                                DoubleUtil.format2DecimalAndSetComma(item.amount)
                            )
                        )
                    }
                }

                mView?.getCommissionListBalancelogSuccess(balanceLogInfos)
            } else {
                mView?.getCommissionListBalancelogFail(it.message)
            }
        }) {
            mView?.getCommissionListBalancelogFail(it.message.toString())
        }.addToComposite(mCompositeDisposable)
    }

    /**
     * Shows the tip dialog while loading and calls the view only for a successful response with
     * data. A failure gives the view no callback.
     */
    fun loadShareConfig() {
        followStarApi.shareConfig.subscribeIoObserveMain().withTipDialogAutoDismiss(mView).subscribe({
            if (it.isSuccess && it.data != null) {
                mView?.getShareConfigSuccess(it.data)
            }
        }) {
            it.printStackTrace()
        }.addToComposite(mCompositeDisposable)
    }

    /**
     * Callbacks the screen implements to receive each loader's result or error message.
     */
    interface View : IView {
        fun getAggregationUserSuccess(data: FollowStarUserAggregationModel?)
        fun getAggregationUserFail(msg: String)
        fun getCommissionListBalancelogSuccess(list: MutableList<String>)
        fun getCommissionListBalancelogFail(msg: String)
        fun getUpgradestarTaskSuccess(data: FollowStarUpgradeTaskModel?)
        fun getUpgradestarTaskFail(message: String?)
        fun getShareConfigSuccess(data: FollowStarShareConfigModel)
    }

    fun release() {
    }
}
