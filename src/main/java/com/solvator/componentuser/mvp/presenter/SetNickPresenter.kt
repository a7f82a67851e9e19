/*
 * Sets the user's nickname, then refreshes the stored user info before telling the View to move on
 * to avatar setup. flatMap chains the refresh only after a successful set, and the nickname reply
 * is carried through to the handler whatever the refresh returns.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject

class SetNickPresenter @Inject constructor(val mNetService: UserNetService) :
    WPresenter<SetNickPresenter.View>() {


    fun setNickName(nick: String) {
        mNetService.setNickAndAvatar("", nick).flatMap {
            chainSetNickResult(it)
        }.subscribeIoObserveMain().subscribe({
            handleSetNickResult(it)
        }, {
            handleSetNickError(it)
        }).addToComposite(mCompositeDisposable)
    }

    private fun handleSetNickResult(it: Response<*>?) {
        if (it?.isSuccess() == true) {
            mView?.jumpToSetAvatar()
        } else {
            mView?.showError(it?.message)
        }
    }

    /**
     * If the nickname was set but fetchMeInfo then fails, the error lands here and the View gets
     * an empty error message instead of the avatar step.
     */
    private fun handleSetNickError(it: Throwable?) {
        it?.printStackTrace()
        mView?.showError("")
    }

    private fun chainSetNickResult(it: Response<*>): ObservableSource<Response<*>> {
        return if (it.isSuccess) {
            UserManager.fetchMeInfo().map { meInfo ->
                selectFirstResponse(it, meInfo)
            }
        } else {
            // A failed set skips the refresh and passes the same reply on, so handleSetNickResult
            // shows its message.
            Observable.just(it)
        }
    }

    /**
     * 刷新用户信息后仍返回设置昵称的结果
     */
    private fun selectFirstResponse(first: Response<*>, second: Response<*>): Response<*> {
        // second, the refreshed user info, is ignored; returning first keeps the nickname result
        // as the one judged downstream.
        return first
    }

    interface View : IView {

        /**
         * 跳转到设置头像
         *
         */
        fun jumpToSetAvatar()
        fun showError(s: String?)

    }


}
