/*
 * Changes the signed-in user's password by sending the old and new ones, each passed through
 * EncryptUtils.encryptPassword, and reports the result to the View as updateSuccess or
 * updateFailed. The request runs through subscribeIoObserveMain, is bound to mView's lifecycle and
 * passed to addToComposite.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.EncryptUtils
import javax.inject.Inject

/**
 * @Dec:修改密码的presenter
 */
class ResetPasswordPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<ResetPasswordPresenter.View>() {

    /**
     * 更新旧密码
     *
     * @param oldPwd
     * @param newPwd
     */
    fun updatePassword(oldPwd: String, newPwd: String) {

        // Only the encrypted forms of both passwords go to updateOldPwd.
        mNetService.updateOldPwd(
            EncryptUtils.encryptPassword(oldPwd),
            EncryptUtils.encryptPassword(newPwd)
        ).subscribeIoObserveMain()
            .bindLifecycle(view = mView)
            .subscribe({
                handleUpdatePasswordResult(it)
            }, {
                handleUpdatePasswordError(it)
            }).addToComposite(mCompositeDisposable)

    }

    /**
     * 处理更新密码结果
     *
     * @param it 更新密码结果
     */
    private fun handleUpdatePasswordResult(it: Response<*>?) {
        // All three must hold: isSuccess, non-null data and a true flag. A successful reply whose
        // flag is false still goes to updateFailed with the server message, which may be null.
        if (it?.isSuccess == true
            && it.data != null
            && (it.data as FlagResponse).flag
        ) {
            mView?.updateSuccess()
        } else {
            mView?.updateFailed(it?.message)
        }
    }

    /**
     * 处理更新密码异常
     *
     * @param it 异常内容
     */
    private fun handleUpdatePasswordError(it: Throwable?) {
        // The exception is dropped without logging, and the View gets an empty message.
        mView?.updateFailed("")
    }

    interface View : IView {
        /**
         * 更新失败
         *
         * @param message
         */
        fun updateFailed(message: String?)

        /**
         * 更新成功
         *
         */
        fun updateSuccess()
    }

}
