/*
 * Reads and updates the user's notification settings for a screen of switches. loadUserSettings
 * fetches all settings at once. updateUserSetting sends one type/content pair and, on failure,
 * hands back the SwitchButton it was given, so the caller can act on that particular switch. Both
 * subscriptions go into the presenter's composite.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.withTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.componentuser.R
import javax.inject.Inject

/**
 * desc   : 通知提醒设置
 */
class NotificationPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<NotificationPresenter.View>() {
    interface View : IView {
        fun getUserSettingSuccess(data: UserSettingsModel)

        fun getUserSettingFailed(message: String?)

        fun updateUserSettingSuccess()

        fun updateUserSettingFailed(message: String?, tableView: SwitchButton?)
    }

    /**
     * 获取用户设置项
     */
    fun loadUserSettings() {
        // withTipDialog is applied here but not in updateUserSetting. Errors report the net_error
        // string rather than the throwable's message.
        val disposable = socialApi.userUserSettings
            .withTipDialog(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // Success is judged only by isSuccess, and data is forwarded as received.
                if (it.isSuccess) {
                    mView?.getUserSettingSuccess(it.data)
                } else {
                    mView?.getUserSettingFailed(it.message)
                }
            }, {
                mView?.getUserSettingFailed(ResUtils.getString2(R.string.net_error))
                it.printStackTrace()
            })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 更新用户设置
     */
    fun updateUserSetting(settingType: String, settingContent: String, tableView: SwitchButton?) {
        // tableView is not used in the request and is only passed through to
        // updateUserSettingFailed; updateUserSettingSuccess does not receive it.
        val disposable = socialApi.updateUserSetting(settingType, settingContent).compose(RxUtils.applySchedulers()).subscribe({
            if (it.isSuccess) {
                mView?.updateUserSettingSuccess()
            } else {
                mView?.updateUserSettingFailed(it.message, tableView)
            }
        }, {
            // Transport errors use the setting_fail string, while server failures pass the
            // server's message.
            mView?.updateUserSettingFailed(ResUtils.getString2(R.string.setting_fail), tableView)
            it.printStackTrace()
        })
        disposable.addToComposite(mCompositeDisposable)
    }
}
