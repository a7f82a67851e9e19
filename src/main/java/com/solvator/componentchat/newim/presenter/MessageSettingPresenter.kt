/*
 * Fetches and updates one user setting through SocialApi, with the request run on an IO thread and
 * the reply delivered on the main thread to the attached View. Each subscription joins
 * mCompositeDisposable, and each result goes through a null-safe mView, so a reply after the view
 * has left reaches no one.
 */
package com.solvator.componentchat.newim.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserSettingModel
import com.solvator.componentchat.R
import javax.inject.Inject

/**
 * Reads and writes one user setting (who may send the user messages).
 */
class MessageSettingPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<MessageSettingPresenter.View>() {

    interface View : IView {
        fun getUserUserSettingSuccess(model: UserSettingModel)
        fun getUserUserSettingFailed(message: String?)
        fun updateUserSettingSuccess(message: String?, settingContent: Int)
        fun updateUserSettingFailed(message: String?)
    }

    fun fetchUserSetting(settingType: String) {
        socialApi.getUserUserSetting(settingType)
            .subscribeIoObserveMain()
            .subscribe({ response ->
                val data = response.data
                // A reply counts as success only when the server flags success and also carries
                // data; a successful reply with null data goes to the failure callback with the
                // server message.
                if (response.isSuccess && data != null) {
                    mView?.getUserUserSettingSuccess(data)
                } else {
                    mView?.getUserUserSettingFailed(response.message)
                }
            }, {
                it.printStackTrace()
                // A thrown error, such as a network failure, reports the generic failure text
                // instead of a server message.
                mView?.getUserUserSettingFailed(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }

    fun updateUserSetting2(settingType: String, settingContent: Int) {
        socialApi.updateUserSetting(settingType, settingContent.toString())
            .subscribeIoObserveMain()
            .subscribe({ response ->
                if (response.isSuccess) {
                    // The success callback passes back the requested settingContent rather than a
                    // value read from the reply, so the view can show the choice it asked for.
                    mView?.updateUserSettingSuccess(ResUtils.getString(R.string.op_success), settingContent)
                } else {
                    mView?.updateUserSettingFailed(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.updateUserSettingFailed(ResUtils.getString(R.string.op_fail))
            })
            .addToComposite(mCompositeDisposable)
    }
}
