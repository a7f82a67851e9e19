/*
 * Drives the account-management screen: switching the active account, fetching the account list,
 * reading the FCash overview, loading the top banner ad and resetting a demo account. The Rx calls
 * run through subscribeIoObserveMain, and each Disposable is added to the inherited
 * mCompositeDisposable. Results go to the attached View, and its activityInstance hosts the error
 * tip dialogs. mView may be null, so every callback reaches it through safe calls.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindToView
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissAfterDelay
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.FmException
import com.solvator.basiclib.net.model.newmodel.request.ResetDemoRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.componentfollowtraders.R
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AccountMainPresenter @Inject constructor(private val mNetService: UserNetService) : WebPresenter<AccountMainPresenter.View>(
    Gson()
) {

    /**
     * Account switching goes through this business object instead of the injected mNetService.
     */
    private var userBusiness: UserBusiness = UserBusinessImpl()
    /**
     * Holds the current ad request so that a repeated getAdData call can cancel the earlier one.
     */
    private var adDisposable: Disposable? = null
    private var fCashDisposable: Disposable? = null


    /**
     * 设置刷新图标消失
     *
     * @param ivRefreshing 加载进度图标
     * @param checkBox 切换账号按钮
     * @param finalChangeAccountPop 切换账号进度弹框
     */
    private fun setIvRefreshingGone(
        ivRefreshing: ImageView?,
        checkBox: CheckBox?,
        finalChangeAccountPop: FinalChangeAccountPop?
    ) {
        // The popup is dismissed and the spinner stopped and hidden before the switch button
        // reappears. Null views are skipped.
        finalChangeAccountPop?.dismiss()
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = android.view.View.GONE
        checkBox?.visibility = android.view.View.VISIBLE
    }

    /**
     * 更改账号
     */
    fun changeAccount(
        accountListModel: AccountListModel,
        ivRefreshing: ImageView?,
        checkBox: CheckBox?,
        finalChangeAccountPop: FinalChangeAccountPop?
    ) {
        // The stream emits whether the switch succeeded for the account at
        // accountListModel.accountIndex.
        val disposable = userBusiness.switchAccounts(mView?.activityInstance, accountListModel.accountIndex)
            .subscribeIoObserveMain()
            .subscribe({
                       // A false result is treated as a failure. It shows the same error tip as an
                       // exception, but no stack trace is printed.
                       if (!it) {
                           mView?.activityInstance?.apply {
                               createFmTipDialog(
                                   ResUtils.getString(R.string.change_account_failed),
                                   FmQMUITipDialog.Builder.TYPE_ERROR
                               )?.dismissAfterDelay()
                           }
                       }
                // The refreshing state is reset after both success and failure, so the button
                // never stays hidden.
                setIvRefreshingGone(ivRefreshing, checkBox, finalChangeAccountPop)
            }, {
                it.printStackTrace()
                // On error the loading UI is cleared first, and then the failure tip is shown.
                setIvRefreshingGone(ivRefreshing, checkBox, finalChangeAccountPop)
                mView?.activityInstance?.apply {
                    createFmTipDialog(
                        ResUtils.getString(R.string.change_account_failed),
                        FmQMUITipDialog.Builder.TYPE_ERROR
                    )?.dismissAfterDelay()
                }
            })

        // Unlike getAdData, this path keeps no field reference, so repeated switches can run side
        // by side.
        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 获取账号列表
     * @param callback Function2<List<AccountListModel>, Boolean, Unit>
     */
    @SuppressLint("CheckResult")
    fun getAccountList(callback: ((list: List<AccountListModel>, isSwitchSuccess: Boolean) -> Unit)? = null) {
        // The presenter only forwards the list and the success flag to the optional callback. No
        // Disposable is kept here.
        AccountManager.fetchAccounts { list, success ->
            callback?.invoke(list, success)
        }
    }

    /**
     * fcash
     */
    fun checkFcash() {
        val disposable = HttpManager.getInstance()
            .socialApi
            .fCoinAndFCashOverview
            .subscribeIoObserveMain()
            .subscribe({
                // Only the disabled amount of the FCash overview reaches the view.
                mView?.checkFcash(it.data.fcash.disabledAmount)
            }, {
                it.printStackTrace()
                // When activityInstance is null, the comparison with false fails, so the tip is
                // also skipped then.
                if (mView?.activityInstance?.isDestroyed == false) {
                    mView?.activityInstance?.apply {
                        createFmTipDialog(
                            ResUtils.getString(R.string.load_fail),
                            FmQMUITipDialog.Builder.TYPE_ERROR
                        )?.dismissAfterDelay()
                    }
                }
            })

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * 获取ad
     */
    fun getAdData() {
        // The real-account banner key is the default. It is replaced by the demo key when the
        // current broker is supported.
        var adKey = "App_AccountManage_RealAccount_Top"
        if (UserManager.isCurrentBrokerSupported()) {
            adKey = "App_AccountManage_Demo_Top "
        }
        // The previous ad request is cancelled before a new one is stored, so an older response
        // cannot overwrite a newer one.
        adDisposable?.dispose()
        adDisposable = HttpManager.getInstance()
            .socialApi
            .getSingleAd(adKey, UserManager.getUserId())
            .subscribeIoObserveMain()
            .subscribe({
                // Unsuccessful responses, or responses without data, are dropped silently. Errors
                // are only printed.
                if (it?.isSuccess == true && it.data != null) {
                    mView?.getAdSuccess(it.data)
                }
            }, {
                it.printStackTrace()
            }).let {
                addToComposite(it, mCompositeDisposable)
            }
    }

    /**
     * The type is sent in ResetDemoRequest and passed back unchanged to resetDemoSuccess, so the
     * view can tell which reset finished.
     */
    fun resetDemo(type: Int) {
        val dis = HttpManager.getInstance().socialApi
            .recreateDemo(ResetDemoRequest(type))
            .bindToView(mView)
            .subscribeIoObserveMain()
            .subscribe({
                if (it.isSuccess) {
                   mView?.resetDemoSuccess(it.data.isSuccess, type)
                } else {
                    // Throwing inside onNext makes RxJava route the FmException to the error
                    // consumer below. A server failure therefore shows the server's message.
                    throw FmException(it.code, it.message)
                }
            }, {
                it.printStackTrace()
                // The tip is shown only while a view with a live activity is attached.
                if (mView != null && mView?.activityInstance != null && mView?.activityInstance?.isDestroyed==false) {
                    mView?.activityInstance?.run {
                        // A blank FmException message falls back to the generic load_fail text,
                        // the same text used for any other error.
                        if (it is FmException && !it.message.isNullOrBlank()) {
                            createFmTipDialog(it.message ?: ResUtils.getString(R.string.load_fail), FmQMUITipDialog.Builder.TYPE_ERROR)?.dismissAfterDelay()
                        } else {
                            createFmTipDialog(ResUtils.getString(R.string.load_fail), FmQMUITipDialog.Builder.TYPE_ERROR)?.dismissAfterDelay()
                        }
                    }
                }
            })

        addToComposite(dis, mCompositeDisposable)
    }

    /**
     * These are the screen callbacks the presenter needs beyond the base web view contract.
     */
    interface View : WebPresenter.View {
        fun checkFcash(fCash: Double)

        fun getAdSuccess(ads: AdInfoModel)

        fun resetDemoSuccess(success : Boolean, type: Int)
    }
}
