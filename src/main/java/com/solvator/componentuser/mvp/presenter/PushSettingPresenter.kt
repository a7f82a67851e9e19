/*
 * Reads and changes the user's message settings over the social API and reports each outcome to a
 * View. loadUserSettings and updateUserSetting3 each start one request, switch schedulers through
 * RxUtils.applySchedulers, and pass the subscription to addToComposite with mCompositeDisposable.
 * The private handlers split each reply into a success or failure View callback. A reply counts as
 * failed either when the server answers without isSuccess, which forwards the server message, or
 * when the stream errors, which shows a fixed string resource instead.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.componentuser.R
import javax.inject.Inject

class PushSettingPresenter @Inject constructor() : WPresenter<PushSettingPresenter.View>() {

    /**
     * 加载用户消息设置
     */
    fun loadUserSettings() {
        HttpManager.getInstance().socialApi.getUserUserSettings()
            .bindLifecycle(view = mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                handleUserSettingResult(it)
            }, {
                handleUserSettingError(it)
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * 处理用户消息设置结果
     *
     * @param it 用户消息设置结果
     */
    private fun handleUserSettingResult(it: Response<*>) {
        if (it.isSuccess) {
            // On success data is cast straight to UserSettingsModel; the server message is used
            // only on the failure branch, and it may be null.
            mView?.getUserUserSettingSuccess((it.data as UserSettingsModel))
        } else {
            mView?.getUserUserSettingFailed(it.message)
        }
    }

    /**
     * 处理用户消息设置异常
     *
     * @param it 异常内容
     */
    private fun handleUserSettingError(it: Throwable) {
        // Errors never reach the View as their own text; it always gets the net_error string, and
        // the stack trace is only printed.
        mView?.getUserUserSettingFailed(ResUtils.getString2(R.string.net_error))
        it.printStackTrace()
    }

    /**
     * 更新用户消息设置
     *
     * @param settingType 用户设置类型
     * @param settingContent 用户设置内容
     */
    fun updateUserSetting3(settingType: String, settingContent: Int, switchButton: SwitchButton) {
        // settingContent is sent as its decimal string, so 1 goes out as "1"; switchButton plays
        // no part in the request and is only carried along to the failure callback.
        HttpManager.getInstance().socialApi.updateUserSetting(settingType, settingContent.toString())
            .compose(RxUtils.applySchedulers())
            .subscribe({
                handleUpdateSettingResult(settingContent,switchButton, it)
            }, {
                handleUpdateSettingError(switchButton  ,it)
            }).addToComposite(mCompositeDisposable)
    }

    /**
     * 处理更新用户消息设置结果
     *
     * @param it 更新用户消息设置结果
     */
    private fun handleUpdateSettingResult(
        settingContent: Int,
        switchButton: SwitchButton,
        it: Response<*>
    ) {
        if (it.isSuccess) {
            // Success echoes back the settingContent the caller sent, not anything read from the
            // reply.
            mView?.updateUserSettingSuccess(settingContent)
        } else {
            mView?.updateUserSettingFailed(it.message , switchButton)
        }
    }

    /**
     * 处理更新用户消息设置异常
     *
     * @param it 异常内容
     */
    private fun handleUpdateSettingError(switchButton: SwitchButton, it: Throwable) {
        // Both failure paths hand back the same SwitchButton that started the update, so the View
        // can act on that exact switch; an error uses the setting_fail string rather than the
        // exception text.
        mView?.updateUserSettingFailed(ResUtils.getString2(R.string.setting_fail) , switchButton)
        it.printStackTrace()
    }

    interface View : IView {
        /**
         * 获取用户消息设置成功回调
         *
         * @param model 返回结果
         */
        fun getUserUserSettingSuccess(model: UserSettingsModel)

        /**
         * 获取用户消息设置失败回调
         *
         * @param message 返回的错误信息
         */
        fun getUserUserSettingFailed(message: String?)

        /**
         * 更新用户消息设置成功回调
         *
         * @param settingContent 更新设置内容
         */
        fun updateUserSettingSuccess(settingContent: Int)

        /**
         * 更新用户消息设置失败回调
         *
         * @param message 返回的错误信息
         */
        fun updateUserSettingFailed(message: String?, switchButton: SwitchButton)
    }

}
