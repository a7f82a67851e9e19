/*
 * Shows and edits the user's privacy settings: a stranger-message limit chosen from a popup and
 * three on/off switches. initData asks the presenter to load the settings, and
 * getUserSettingSuccess maps each returned setting type onto the label or a switch. Every switch
 * change or popup choice is sent back through updateUserSetting. If an update fails,
 * updateUserSettingFailed flips the passed switch back. strangerLimit holds the current limit and
 * is shared between the loaded value, the popup's preselection and the value sent.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.text.TextUtils
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissDelayed
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityPrivacySecurityBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.NotificationPresenter
import com.solvator.componentuser.widget.NotificationSelectPop

@Route(path = "/user/privacy_security", name = "隐私和安全")
class PrivacySecurityActivity:MActivity<NotificationPresenter, UserActivityPrivacySecurityBinding>(), NotificationPresenter.View {

    /**
     * Current stranger limit, kept in the range 1 to 3; the popup works with the zero-based index
     * strangerLimit - 1. It stays 1 when the server returns no such setting or an unknown value.
     */
    private var strangerLimit: Int = 1

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * A failed load shows the message and closes the screen, so the user never edits switches that
     * still hold their defaults.
     */
    override fun getUserSettingFailed(message: String?) {
        ToastUtils.show(message)
        finish()
    }

    /**
     * An empty list, an unknown setting type or an unknown content string leaves the matching
     * control as it was.
     */
    override fun getUserSettingSuccess(model: UserSettingsModel) {
        val settingsModels = model.list
        if (settingsModels.isNotEmpty()) {
            for (setting in model.list) {
                when (setting.settingType) {
                    KEY_STRANGER_LIMIT -> {
                        when (setting.settingContent) {
                            "1" -> {
                                strangerLimit = 1
                                binding.textView.text = ResUtils.getString2(R.string.user_setting_notification_from_everyone)
                            }

                            "2" -> {
                                strangerLimit = 2
                                binding.textView.text = ResUtils.getString2(R.string.user_setting_notification_subscription_follow)
                            }

                            "3" -> {
                                strangerLimit = 3
                                binding.textView.text = ResUtils.getString2(R.string.user_setting_not_receive_notifications)
                            }
                        }
                    }

                    KEY_COMMENT_ONLY -> {
                        // setCheckedNoEvent restores the state without firing
                        // onCommentOnlyChecked, which would otherwise send the loaded value
                        // straight back as an update.
                        binding.switchSecond.setCheckedNoEvent(setting.settingContent == "1")
                    }

                    KEY_AD_SHARE -> {
                        // stored inverted: the switch is on when the value is "0"
                        binding.switchFirst.setCheckedNoEvent(setting.settingContent == "0")
                    }

                    KEY_INCOGNITO -> {
                        binding.switchThird.setCheckedNoEvent(setting.settingContent == "1")
                    }
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_privacy_security
    }


    override fun initData() {
        requirePresenter().loadUserSettings()
        binding.bottomContainer.setOnClickWithInterval {
            ActivityRouterHelper.openSettingAccountBlocked(this)
        }

        binding.tableViewItem.setOnClickWithInterval {
            ActivityRouterHelper.openSettingNotification(this)
        }
        binding.switchSecond.setOnCheckedChangeListener { buttonView, isChecked ->
            onCommentOnlyChecked(buttonView, isChecked)
        }

        binding.switchFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            onAdShareChecked(buttonView, isChecked)
        }

        binding.switchThird.setOnCheckedChangeListener { buttonView, isChecked ->
            onIncognitoChecked(buttonView, isChecked)
        }
        binding.topContainer.setOnClickWithInterval {
            val popupView: NotificationSelectPop = NotificationSelectPop(this)
                .setOnSelectListener { index: Int ->
                    strangerLimit = index + 1
                    binding.textView.text =
                        when (strangerLimit) {
                            2 -> {
                                ResUtils.getString2(R.string.user_setting_notification_subscription_follow) }
                            3 -> {
                                ResUtils.getString2(R.string.user_setting_not_receive_notifications) }
                            else -> {
                                ResUtils.getString2(R.string.user_setting_notification_from_everyone)
                            }
                        }
                    // No switch is passed here, so on failure nothing is rolled back, and the
                    // label and strangerLimit keep the new choice.
                    requirePresenter().updateUserSetting(KEY_STRANGER_LIMIT, strangerLimit.toString(), null)
                }
            XPopup.Builder(this).moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow() {
                        // Runs before every show, so the popup always opens with the current limit
                        // preselected, including one just loaded from the server.
                        popupView.setDefault(strangerLimit - 1)
                    }
                })
                .asCustom(popupView)
                .show()
        }
    }

    /**
     * Checked sends "1" and unchecked sends "0". The switch is passed along so a failed update can
     * be undone.
     */
    private fun onCommentOnlyChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        requirePresenter()
            .updateUserSetting(KEY_COMMENT_ONLY, 
                if (isChecked) "1" else "0", 
                binding.switchSecond
            )
    }

    /**
     * Inverted to match the load in getUserSettingSuccess: a checked switch sends "0" and an
     * unchecked one sends "1".
     */
    private fun onAdShareChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        requirePresenter()
            .updateUserSetting(KEY_AD_SHARE, 
                if (isChecked) "0" else "1", 
                binding.switchFirst
            )
    }

    private fun onIncognitoChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        requirePresenter()
            .updateUserSetting(KEY_INCOGNITO, 
                if (isChecked) "1" else "0", 
                binding.switchThird
            )
    }

    override fun updateUserSettingFailed(message: String?, tableView: SwitchButton?) {
        // By now the user's tap has already toggled the switch, so inverting isChecked restores
        // the previous state. Using setCheckedNoEvent keeps this revert from firing the listener
        // and sending a second update.
        tableView?.let { it.setCheckedNoEvent(!it.isChecked) }
        // The error dialog appears only for a non-empty message; the switch is reverted either
        // way.
        if (!TextUtils.isEmpty(message)){
            createFmTipDialog(message!!, FmQMUITipDialog.Builder.TYPE_ERROR).dismissDelayed()
        }
    }
    override fun updateUserSettingSuccess() {
    }

    /**
     * These strings are matched against settingType when loading and sent as the type when
     * updating, so each one must agree with the server's setting names.
     */
    companion object {
        private const val KEY_AD_SHARE = "ad_share_data"
        private const val KEY_INCOGNITO = "social_incognito_mode"
        private const val KEY_COMMENT_ONLY = "social_subscriber_comment_only"
        private const val KEY_STRANGER_LIMIT = "im_stranger_limit"
    }
}
