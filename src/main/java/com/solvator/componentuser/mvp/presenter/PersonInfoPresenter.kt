/*
 * Saves edits to the current user's profile and tells the view whether the save worked.
 * updateUserInfo sends the update through the social API and, when the server confirms it,
 * refreshes the cached user info before the view is notified.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.newmodel.request.UpdateUserInfo
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentuser.R
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 个人资料
 */
class PersonInfoPresenter  @Inject constructor(
    val netService: UserNetService//service is not used yet
)
    : WPresenter<PersonInfoPresenter.View>(){

    /**
     * 修改个人资料
     */
    fun updateUserInfo(info: UpdateUserInfo) {
        // The update response is checked twice: first to decide whether to refresh, then in the
        // subscriber to choose between the success and error messages.
        val disposableUpdateUserInfo = HttpManager.getInstance().socialApi.updateCurrentUserInfo(info)
            .flatMap { response ->
                if (response.isSuccess && (response.data as FlagResponse).flag) {
                    // The refresh result is discarded and the update response is passed on, so the
                    // subscriber always sees the server's flag and message.
                    return@flatMap UserManager.fetchMeInfo()
                        .map { _ -> response }
                } else {
                    // On a failed or unflagged update, no refresh is made and the response goes
                    // straight to the subscriber.
                    return@flatMap Observable.just(response)
                }
            }
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess && null != response.data
                    && (response.data as FlagResponse).flag
                ) {
                    // twoCode from the submitted info is passed back so the view can apply the
                    // saved value.
                    mView?.updateUserSuccess(ResUtils.getString(R.string.save_success), info.twoCode)
                } else {
                    mView?.updateUserError(response.message)
                }
            }) { throwable: Throwable ->
                mView?.updateUserError(ResUtils.getString(R.string.save_fail))
                throwable.printStackTrace()
            }
        disposableUpdateUserInfo.addToComposite(mCompositeDisposable)
    }



    interface View : IView {
        /**
         * 修改成功
         */
        fun updateUserSuccess(message: String, twoCode: String)

        /**
         * 修改失败
         */
        fun updateUserError(message: String)
    }
}
