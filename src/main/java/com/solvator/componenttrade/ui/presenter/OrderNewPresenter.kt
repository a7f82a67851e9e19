/*
 * Presenter for the order screen's account area, which switches the active trading account, loads
 * the account list and refreshes account figures. Switching and refreshing run as Rx streams whose
 * Disposables go into mCompositeDisposable; the list load uses an AccountManager callback and is
 * not tracked there. A refresh turns the account's asset block into an OrderDataChange and hands
 * the same object to the View and to the EventBus, so other subscribers see the update.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.sdkwrap.log.FMLoggerWrap
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class OrderNewPresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<OrderNewPresenter.View>() {

    private var userBusiness: UserBusiness = UserBusinessImpl()

    interface View : IView {
        fun showOrderDataChange(orderDataChange: OrderDataChange?)
        fun showAccountPopAccountList(list: List<AccountListModel>)
        // The widgets passed to switchAccount come back unchanged, so the View can update the row
        // that started the switch.
        fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?, accountListModel: AccountListModel)
        fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?)
        fun setAccountList(list: List<AccountListModel>)
        fun setOpenProfit(openProfit: Double)
    }

    fun switchAccount(accountListModel: AccountListModel, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        // The Activity comes from the View and is null when no view is attached.
        val disposable = userBusiness.switchAccounts(mView?.activityInstance, accountListModel.accountIndex)
                .subscribeIoObserveMain()
                .subscribe(Consumer {
                    // A true result means the switch succeeded; false and stream errors both end
                    // in changeFailed with the same widgets.
                    if (it) {
                        mView?.changeSuccess(accountListModel.accountIndex, ivRefreshing, checkBox, accountListModel)
                    } else {
                        mView?.changeFailed(ivRefreshing, checkBox)
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.changeFailed(ivRefreshing, checkBox)
                })

        disposable.addToComposite(mCompositeDisposable)
    }

    @SuppressLint("CheckResult")
    fun getAccountList() {
        // Only a successful fetch reaches the View, and it feeds the same list to both the popup
        // and the stored list; a failure shows nothing.
        AccountManager.fetchAccounts({ list, success ->
            if(success){
                mView?.showAccountPopAccountList(list)
                mView?.setAccountList(list)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun refreshAccountInfo() {//刷新账户信息（侧重于订单刷新数据
        val disposable = HttpManager.getInstance().tradeApi.getAccountInfo(UserManager.getUserId(),
                UserManager.getAccountIndex2())
                .map{
                    // A non-zero code is only logged; the data is still passed on. A null data
                    // then fails this map, since RxJava 2 rejects nulls, and ends in the error
                    // logger.
                    if (it.code != 0) {
                        FMLoggerWrap.logSocket(UserManager.getAccount(), "getAccountInfo失败code==${it.code}==${it.message}")
                    }
                    it.data
                }.map {
                    val data = OrderDataChange()
                    val asset = it.asset
                    // With no asset the OrderDataChange stays empty, and the time zone is not set
                    // either, because that line is inside this block.
                    asset?.run {
                        data.setData(OrderDataChange.WitchData.canUseMargin, this.marginFree)
                        data.setData(OrderDataChange.WitchData.usedMargin, this.margin)
                        data.setData(OrderDataChange.WitchData.balance, this.balance)
                        data.setData(OrderDataChange.WitchData.totalProfit, this.grossProfit)
                        data.setData(OrderDataChange.WitchData.netValue, this.equity)
                        // grossProfit fills both totalProfit and openProfit, while profit fills
                        // floatProfit.
                        data.setData(OrderDataChange.WitchData.openProfit, this.grossProfit)
                        data.setData(OrderDataChange.WitchData.floatProfit, this.profit)
                        data.volume = volume
                        // Inside run, it still names the account data from the outer map, so the
                        // time zone comes from the data and not from the asset.
                        data.timeZone = it.timezone
                    }
                    data
                }.compose(RxUtils.applySchedulers())
                .subscribe({
                    mView?.showOrderDataChange(it)
                    // The same object goes to the View and to all EventBus subscribers.
                    EventBus.getDefault().post(it)
                }, {
                    it.printStackTrace()
                    FMLoggerWrap.logSocket(UserManager.getAccount(), "order-getAccountInfo失败code==${it.message}")
                })

        disposable.addToComposite(mCompositeDisposable)
    }
}
