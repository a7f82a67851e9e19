/*
 * Shows three mutually exclusive checkboxes for the setting stored under STRANGER_LIMIT_KEY, plus
 * a link to the system notification settings. initData asks the presenter for the current value,
 * and getUserUserSettingSuccess caches it and checks the matching box. When the user taps a box
 * on, the other two are unchecked and the box's level (1, 2 or 3) is sent. On success the cached
 * model takes the new level. On failure the boxes are redrawn from the cache, undoing the tap.
 */
package com.solvator.componentchat.newim.ui.activity

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.UserSettingModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityMessageSettingBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.presenter.MessageSettingPresenter

@Route(name = "通知&消息设置", path = "/chat/message_setting")
class MessageSettingActivity : MActivity<MessageSettingPresenter, ActivityMessageSettingBinding>(),
    MessageSettingPresenter.View, CompoundButton.OnCheckedChangeListener {

    /**
     * Last known saved setting, used to roll back the checkboxes after a failed save. It stays
     * null until the first fetch succeeds, so a failure before then leaves the boxes as the user
     * set them.
     */
    private var settingModel: UserSettingModel? = null

    companion object {
        const val STRANGER_LIMIT_KEY = "im_stranger_limit"
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_setting
    }

    override fun initData() {
        presenter.fetchUserSetting(STRANGER_LIMIT_KEY)

        binding?.cbOne?.setOnCheckedChangeListener(this)
        binding?.cbTwo?.setOnCheckedChangeListener(this)
        binding?.cbThree?.setOnCheckedChangeListener(this)

        binding?.tvNotificationsSub?.setOnClickWithInterval {
            ActivityRouterHelper.openSettingNotification(this)
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Programmatic isChecked changes, from updateRadioButtons or the sibling unchecks below,
        // also call this listener, but those buttons are not pressed. Only a real tap reaches the
        // request, and the sibling changes do not recurse.
        if (buttonView?.isPressed == true) {
            // Starts at 1 for cb_one. For example, tapping cb_three on sets 3 and unchecks cb_two
            // and cb_one.
            var limitCount = 1
            when (buttonView.id) {
                R.id.cb_one -> {
                    if (isChecked) {
                        binding?.cbTwo?.isChecked = !isChecked
                        binding?.cbThree?.isChecked = !isChecked
                    }
                }
                R.id.cb_two -> {
                    if (isChecked) {
                        limitCount = 2
                        binding?.cbOne?.isChecked = !isChecked
                        binding?.cbThree?.isChecked = !isChecked
                    }
                }
                R.id.cb_three -> {
                    if (isChecked) {
                        limitCount = 3
                        binding?.cbTwo?.isChecked = !isChecked
                        binding?.cbOne?.isChecked = !isChecked
                    }
                }
            }
            // Tapping a box off sends nothing, so only a newly checked box produces an update.
            if (isChecked) {
                presenter.updateUserSetting2(STRANGER_LIMIT_KEY, limitCount)
            }
        }
    }

    override fun updateUserSettingFailed(message: String?) {
        if (message != null) {
            CustomToastUtils.showCustomShortView(this@MessageSettingActivity, message)
        }
        // Reapplies the cached value to undo the failed tap. The resulting isChecked changes do
        // not resend, because of the isPressed guard.
        settingModel?.run {
            getUserUserSettingSuccess(this)
        }
    }

    override fun updateUserSettingSuccess(message: String?, settingContent: Int) {
        settingModel?.run {
            // Keeps the cache in step with the server, so a later failed save rolls back to this
            // value rather than an older one.
            this.settingContent = settingContent.toString()
        }
        if (message != null) {
            CustomToastUtils.showCustomShortView(this@MessageSettingActivity, message)
        }
    }

    override fun getUserUserSettingFailed(message: String?) {
        if (message != null) {
            CustomToastUtils.showCustomShortView(this@MessageSettingActivity, message)
        }
    }

    override fun getUserUserSettingSuccess(model: UserSettingModel) {
        settingModel = model
        // Any value other than "1" or "2", including null, checks the third box.
        when (model.settingContent) {
            "1" -> {
                updateRadioButtons(true, false, false)
            }
            "2" -> {
                updateRadioButtons(false, true, false)
            }
            else -> {
                updateRadioButtons(false, false, true)
            }
        }
    }

    private fun updateRadioButtons(oneIsCheck: Boolean, twoIsCheck: Boolean, threeIsCheck: Boolean) {
        binding?.cbOne?.isChecked = oneIsCheck
        binding?.cbTwo?.isChecked = twoIsCheck
        binding?.cbThree?.isChecked = threeIsCheck
    }
}
