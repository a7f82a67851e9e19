/*
 * Switches the active account and fetches the account list for a popup. changeAccount always calls
 * setIvRefreshingGone, whether the switch reports false, succeeds or errors. That closes the popup
 * and puts the checkbox back in place of the refresh spinner. Only false and errors also show a
 * failure tip. getAccountList goes through AccountManager's callback and reaches the view only
 * when that callback reports success.
 */
package com.solvator.componentuser.mvp.presenter

import android.annotation.SuppressLint
import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.dismissDelayed
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.widget.popupwindow.FinalChangeAccountPop
import com.solvator.componentuser.R
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import javax.inject.Inject

class AccountMainPresenter @Inject constructor(private val mNetService: UserNetService
) : WebPresenter<AccountMainPresenter.View>(Gson()) {

    /**
     * Every argument may be null, and each step is skipped for a null one. The spinner's animation
     * is stopped before it is hidden and the checkbox shown in its place.
     */
    private fun setIvRefreshingGone(ivRefreshing: ImageView?, checkBox: CheckBox?, finalChangeAccountPop: FinalChangeAccountPop?){
        finalChangeAccountPop?.dismiss()
        ivRefreshing?.clearAnimation()
        ivRefreshing?.visibility = android.view.View.GONE
        checkBox?.visibility = android.view.View.VISIBLE
    }

    /**
     * Created here rather than injected through the constructor.
     */
    private var userBusiness: UserBusiness = UserBusinessImpl()

     fun changeAccount(accountListModel: AccountListModel, ivRefreshing: ImageView?, checkBox: CheckBox?, finalChangeAccountPop: FinalChangeAccountPop?) {
        // The switch is keyed by accountIndex alone. It is passed the view's activity, which is
        // null when no view is attached.
        userBusiness.switchAccounts(mView?.getActivityInstance(), accountListModel.accountIndex)
            .subscribeIoObserveMain()
            .subscribe({
                if (!it){
                    mView?.activityInstance?.createTipDialog(
                        ResUtils.getString(R.string.change_account_failed),
                        QMUITipDialog.Builder.ICON_TYPE_FAIL
                    )
                        ?.dismissDelayed()
                }
                // Runs for true and false alike, so the UI leaves its refreshing state even when
                // the switch fails. On false the tip is created before this reset.
                setIvRefreshingGone(ivRefreshing, checkBox, finalChangeAccountPop)
            }, {
                // On an error the UI is reset before the failure tip is created, the reverse of
                // the false case.
                it.printStackTrace()
                setIvRefreshingGone(ivRefreshing, checkBox, finalChangeAccountPop)
                mView?.activityInstance?.createTipDialog(
                    ResUtils.getString(R.string.change_account_failed),
                    QMUITipDialog.Builder.ICON_TYPE_FAIL
                )
                    ?.dismissDelayed()
            }).addToComposite(mCompositeDisposable)
    }

    interface View : WebPresenter.View {
        fun showAccountPopAccountList(list: List<AccountListModel>)
    }

    @SuppressLint("CheckResult")
    fun getAccountList() {

        AccountManager.fetchAccounts{it, success ->
            if (success){
                // Nothing happens on failure, so the popup keeps its previous list.
                mView?.showAccountPopAccountList(it)
            }
        }

    }
}
