/*
 * Asks the server whether an account with the given email, mobile and nation already exists, and
 * reports either the answer or an error to the view.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindViewLoading
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import javax.inject.Inject

class BindInfoPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<BindInfoPresenter.View>() {

    interface View : IView {
        fun onCheckResult(result: Boolean)
        fun showError(message: String?)
    }

    fun checkAccount(email: String, mobile: String, nation: String) {
        mNetService.checkAccountExist(email, mobile, nation)
            .subscribeIoObserveMain()
            .bindViewLoading(mView)
            .subscribe({
                // A successful reply without data counts as an error, and its message may be null.
                if (it.isSuccess && it.data != null) {
                    mView?.onCheckResult(it.data!!.flag)
                } else {
                    mView?.showError(it.message)
                }
            }, {
                it.printStackTrace()
                // Request failures reach the view as an empty message rather than null.
                mView?.showError("")
            }).addToComposite(mCompositeDisposable)
    }
}
