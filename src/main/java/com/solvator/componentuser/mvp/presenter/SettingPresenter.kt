/*
 * Refreshes the current user's profile through UserManager.fetchMeInfo, running the stream with
 * RxUtils.applySchedulers and adding its subscription to mCompositeDisposable. The settings View
 * is told only when the response succeeded and carried non-null data.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.RxUtils
import javax.inject.Inject

class SettingPresenter @Inject constructor(
    private val mNetService: UserNetService
) : WPresenter<SettingPresenter.View>() {

    fun loadUserInfo() {
        UserManager.fetchMeInfo()
            .compose(RxUtils.applySchedulers())
            .subscribe(
                { onUserInfoResponse(it) },
                { onUserInfoError(it) })
            .addToComposite(mCompositeDisposable)
    }

    private fun onUserInfoResponse(data: Response<*>) {
        // A failed response or null data returns silently, so the View gets no callback for it.
        if (!data.isSuccess || data.data == null) return
        mView?.userInfoSuccess()
    }

    private fun onUserInfoError(it: Throwable) {
        // Errors are only printed; the View is never notified of them.
        it.printStackTrace()
    }


    interface View : IView {
        fun userInfoSuccess()
    }
}
