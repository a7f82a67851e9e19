/*
 * Loads the user's accounts and removes followers whose audit is still pending. Each remaining
 * account becomes a list row, and one head row goes in front. loadAccounts drives the chain: it
 * calls buildAccountItem for each account and addHeadItem once on the collected list. The view
 * only ever receives the finished list, never single rows.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import io.reactivex.Observable
import javax.inject.Inject

class AccountApplyPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<AccountApplyPresenter.View>() {
    interface View : IView {
        fun setNewData(it: List<AccountManageItemViewModel<AccountListModel>>, changeAccount: Boolean)
    }

    /**
     * Always builds a new list with the head at index 0, so an empty account list still gives one
     * row: the head alone.
     */
    private fun addHeadItem(it: List<AccountManageItemViewModel<AccountListModel>>): ArrayList<AccountManageItemViewModel<AccountListModel>> =
        ArrayList<AccountManageItemViewModel<AccountListModel>>().apply {
            // a head row (type 64) naming the list, then the accounts under it
            add(AccountManageItemViewModel<AccountListModel>(null, 64).apply { headType = ResUtils.getString2(R.string.user_open_account_look) })
            addAll(it)
        }

    /**
     * Rows are type 16. An account with an empty number is titled by its broker name. Otherwise
     * the number leads the title, and accountIndex 3 gives index "#3" while 0 gives "--".
     */
    fun buildAccountItem(it: AccountListModel): AccountManageItemViewModel<AccountListModel> =
        AccountManageItemViewModel<AccountListModel>(it, 16).apply {
            if (TextUtils.isEmpty(it.account)) {
                title = it.brokerName + " " + AccountManager.getRoleLabel(it.accountType, it.userType)
            } else {
                trader = UserManager.isTraderType(it.userType)
                index = if (it.accountIndex == 0) "--" else "#${it.accountIndex}"
                title = it.account + " " + AccountManager.getRoleLabel(it.accountType, it.userType)
                brokerName = it.brokerName
            }
        }

    fun loadAccounts(isChangeAccount: Boolean = false) {
        mNetService.getMineAccount()
            .flatMap {
                // Each account becomes its own emission so the filter can drop single entries.
                // toList waits for the source to complete before it emits.
                Observable.fromIterable(it)
            }
            .filter { (!AccountManager.isFollowerPendingAudit(it.accountType, it.status)) }
            .map {
                buildAccountItem(it)
            }
            .toList()
            .map {
                addHeadItem(it)
            }.singleIoToMain()
            .subscribe({
                // isChangeAccount plays no part in the chain and is only handed to the view with
                // the list.
                mView?.setNewData(it, isChangeAccount)
            }, {
                // Failures are only printed, so the view keeps whatever list it showed before.
                it.printStackTrace()
            }).addToComposite(mCompositeDisposable)
    }

}
