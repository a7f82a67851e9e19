/*
 * Shows and edits the user's notification settings. initData asks NotificationPresenter for the
 * saved settings, and getUserSettingSuccess maps each settingType key to a three-level selector
 * (comments, mentions, likes) or to an on/off switch. Changes made by the user go back through
 * updateUserSetting with the same key. Switch changes pass their SwitchButton along, so
 * updateUserSettingFailed can flip that switch back. Whether the system lets the app post
 * notifications is re-read in onResume; it drives the push switch and whether the per-type
 * settings container is shown.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GeneralCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.qmui.FmQMUITipDialog
import com.solvator.basiclib.expand.qmui.createFmTipDialog
import com.solvator.basiclib.expand.qmui.dismissAfter
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.net.model.newmodel.response.UserSettingsModel
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.switchbutton.SwitchButton
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityNotificationBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.NotificationPresenter
import com.solvator.componentuser.widget.NotificationSelectPop

@Route(name = "通知", path = "/user/setting_notification")
class NotificationActivity :
    MActivity<NotificationPresenter, UserActivityNotificationBinding>(),
    NotificationPresenter.View,
    CompoundButton.OnCheckedChangeListener {

    private var isPaused: Boolean = false

    /**
     * Levels for comments, mentions and likes: 1 is from everyone, 2 is from subscriptions and
     * follows, 3 is no notifications. They start at 1 until the server reply arrives, and they
     * seed the selector popups.
     */
    private var commentLevel = 1
    private var atLevel = 1
    private var likeLevel = 1

    override fun injectComponent(appComponent: ActivityComponent) {
        appComponent.inject(this)
    }

    /**
     * A failed load closes the screen instead of leaving it on the default levels and unset
     * switches.
     */
    override fun getUserSettingFailed(message: String?) {
        ToastUtils.show(message)
        finish()
    }

    /**
     * Each entry is matched by settingType against the companion keys, and unknown types are
     * ignored. For a level key, a settingContent outside "1" to "3" leaves both the stored level
     * and its text as they were. For a switch key, only "1" means on, so "0", an empty value or
     * anything else shows as off.
     */
    override fun getUserSettingSuccess(model: UserSettingsModel) {
        val settingList = model.list
        settingList.forEach {
            when (it.settingType) {
                SOCIAL_COMMENT_KEY -> {
                    when (it.settingContent) {
                        "1" -> {
                            commentLevel = 1
                            binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                        }

                        "2" -> {
                            commentLevel = 2
                            binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                        }

                        "3" -> {
                            commentLevel = 3
                            binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                        }
                    }
                }

                SOCIAL_AT_KEY -> {
                    when (it.settingContent) {
                        "1" -> {
                            atLevel = 1
                            binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                        }

                        "2" -> {
                            atLevel = 2
                            binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                        }

                        "3" -> {
                            atLevel = 3
                            binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                        }
                    }
                }

                SOCIAL_LIKE_NOTIFICATION_KEY -> {
                    when (it.settingContent) {
                        "1" -> {
                            likeLevel = 1
                            binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                        }

                        "2" -> {
                            likeLevel = 2
                            binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                        }

                        "3" -> {
                            likeLevel = 3
                            binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                        }
                    }
                }

                // The switches are set with setCheckedNoEvent, not by the user, so these loaded
                // values are not sent back as updates.
                OMS_REALTIME_NEWS_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationFirewireOurier.switch.setCheckedNoEvent(isOpen)
                }

                SOCIAL_FANS_PUSH_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationNewFans.switch.setCheckedNoEvent(isOpen)
                }

                OMS_FINANCIAL_CALENDER_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationDailyfx.switch.setCheckedNoEvent(isOpen)
                }

                HOT_CONTENT_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationPopularContent.switch.setCheckedNoEvent(isOpen)
                }

                TRADE_NOTIFY_PUSH_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationTransactionReminder.switch.setCheckedNoEvent(isOpen)
                }

                FOIN_PUSH_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.notificationFcion.switch.setCheckedNoEvent(isOpen)
                }

                IM_NOTIFY_KEY -> {
                    val isOpen = it.settingContent == "1"
                    binding.switchIm.setCheckedNoEvent(isOpen)
                }
            }

        }
    }

    /**
     * Nothing to do: every caller has already changed the view before the request was sent.
     */
    override fun updateUserSettingSuccess() {

    }

    /**
     * tableView is null for the level selectors, so a failed level update shows the error but
     * leaves the chosen text and level in place.
     */
    override fun updateUserSettingFailed(message: String?, tableView: SwitchButton?) {
        // Reverts the switch to its state before the user's tap. The later isChecked reads
        // therefore see the restored value.
        tableView?.setCheckedNoEvent(!tableView.isChecked)
        // For the chat switch, the SDK's global silent flag was already changed before the update
        // was sent. It is set back to match the restored switch, where silent is the inverse of
        // checked.
        if (tableView != null && tableView == binding.switchIm) {
            ChatManager.Instance().setGlobalSilent(!tableView.isChecked, object : GeneralCallback {
                override fun onSuccess() {}

                override fun onFail(errorCode: Int) {}
            })
        }
        // TextUtils.isEmpty treats null as empty, so the !! only runs on a non-empty message.
        if (!TextUtils.isEmpty(message)) {
            dismissAfter(createFmTipDialog(message!!, FmQMUITipDialog.Builder.TYPE_ERROR))
        }
    }

    /**
     * The switch is identified by reference, and its key is sent with "1" for checked or "0" for
     * unchecked. For example, unchecking the new-fans switch sends SOCIAL_FANS_PUSH_KEY with "0".
     * The switch itself is passed as well, so a failure can revert it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.let {
            if (it == binding.notificationFirewireOurier.switch) {
                requirePresenter().updateUserSetting(OMS_REALTIME_NEWS_KEY, if (isChecked) "1" else "0", binding.notificationFirewireOurier.switch)
            } else if (it == binding.notificationNewFans.switch) {
                requirePresenter().updateUserSetting(SOCIAL_FANS_PUSH_KEY, if (isChecked) "1" else "0", binding.notificationNewFans.switch)
            } else if (it == binding.notificationDailyfx.switch) {
                requirePresenter().updateUserSetting(OMS_FINANCIAL_CALENDER_KEY, if (isChecked) "1" else "0", binding.notificationDailyfx.switch)
            } else if (it == binding.notificationPopularContent.switch) {
                requirePresenter().updateUserSetting(HOT_CONTENT_KEY, if (isChecked) "1" else "0", binding.notificationPopularContent.switch)
            } else if (it == binding.notificationTransactionReminder.switch) {
                requirePresenter().updateUserSetting(TRADE_NOTIFY_PUSH_KEY, if (isChecked) "1" else "0", binding.notificationTransactionReminder.switch)
            } else if (it == binding.notificationFcion.switch) {
                requirePresenter().updateUserSetting(FOIN_PUSH_KEY, if (isChecked) "1" else "0", binding.notificationFcion.switch)
            } else if (it == binding.switchIm) {
                // The chat SDK's global silent flag is set first. The IM_NOTIFY_KEY setting is
                // only written from onSuccess. Checked means notifications on, so silent is the inverse.
                ChatManager.Instance().setGlobalSilent(!isChecked, object : GeneralCallback {
                    override fun onSuccess() {
                        requirePresenter().updateUserSetting(IM_NOTIFY_KEY, if (isChecked) "1" else "0", binding.switchIm)
                    }

                    // The SDK rejected the change, so the switch is put back to its earlier state
                    // and no server update is made. The toast shows only the numeric error code.
                    override fun onFail(errorCode: Int) {
                        binding.switchIm.setCheckedNoEvent(!isChecked)
                        ToastUtils.show(errorCode.toString())
                    }

                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    /**
     * Runs on every return to the screen, including coming back from the system notification
     * settings opened by the push switch, so a permission change made there is picked up.
     */
    override fun onResume() {
        super.onResume()
        refreshNotificationState()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_notification
    }

    /**
     * NewApi is suppressed here, so any API-level handling is left to NotificationsUtil.
     */
    @SuppressLint("NewApi")
    private fun hasNotificationPermission(): Boolean {
        return NotificationsUtil.isNotificationEnabled(this)
    }

    /**
     * The push switch mirrors the system permission rather than a stored setting. The container of
     * per-type settings is hidden when notifications are disabled, because those choices would
     * have no effect.
     */
    fun refreshNotificationState() {
        if (isPaused && binding.switchPush.isChecked != hasNotificationPermission()) {
            isPaused = false
        }
        binding.switchPush.setCheckedNoEvent(hasNotificationPermission())
        binding.llPushContainer.visibility = if (hasNotificationPermission()) View.VISIBLE else View.GONE

    }

    /**
     * Settings are requested before the listeners are attached.
     */
    override fun initData() {
        requirePresenter().loadUserSettings()
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        // setOnClickWithInterval is used for each row's click, so the same popup-building code
        // serves repeated taps.
        binding.constCommentReply.setOnClickWithInterval {
            // The popup reports a zero-based index, while the level is one-based. Picking index 1
            // gives level 2, which shows the subscription text and sends "2". Any level other than
            // 2 or 3 shows the from-everyone text.
            val pop = NotificationSelectPop(this).setOnSelectListener {
                commentLevel = it + 1
                when (commentLevel) {
                    2 -> binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                    3 -> binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                    else -> binding.tvCommentReplyDesc.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                }
                // The update passes null instead of a switch, so updateUserSettingFailed has
                // nothing to revert for this row.
                requirePresenter().updateUserSetting(SOCIAL_COMMENT_KEY, commentLevel.toString(), null)
            }
            XPopup
                .Builder(this@NotificationActivity)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    // The current level is applied just before showing, so the popup highlights
                    // the saved choice. For example, level 3 selects index 2.
                    override fun beforeShow() {
                        pop.setDefault(commentLevel - 1)
                    }
                })
                .asCustom(pop)
                .show()
        }

        // Same flow as the comment row, stored in atLevel and sent under SOCIAL_AT_KEY.
        binding.constMentionYou.setOnClickWithInterval {
            val pop = NotificationSelectPop(this).setOnSelectListener {
                atLevel = it + 1
                when (atLevel) {
                    2 -> binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                    3 -> binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                    else -> binding.tvAtMe.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                }
                requirePresenter().updateUserSetting(SOCIAL_AT_KEY, atLevel.toString(), null)
            }
            XPopup
                .Builder(this@NotificationActivity)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow() {
                        pop.setDefault(atLevel - 1)
                    }
                })
                .asCustom(pop)
                .show()
        }

        // Same flow again for likes, stored in likeLevel and sent under
        // SOCIAL_LIKE_NOTIFICATION_KEY.
        binding.constLikeYou.setOnClickWithInterval {
            val pop = NotificationSelectPop(this).setOnSelectListener {
                likeLevel = it + 1
                when (likeLevel) {
                    2 -> binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_notification_subscription_follow)
                    3 -> binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_not_receive_notifications)
                    else -> binding.tvLikeYouDesc.text = ResUtils.getString(R.string.user_setting_notification_from_everyone)
                }
                requirePresenter().updateUserSetting(SOCIAL_LIKE_NOTIFICATION_KEY, likeLevel.toString(), null)
            }
            XPopup
                .Builder(this@NotificationActivity)
                .moveUpToKeyboard(false)
                .setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow() {
                        pop.setDefault(likeLevel - 1)
                    }
                })
                .asCustom(pop)
                .show()
        }

        // Every switch shares this activity as its listener, and onCheckedChanged tells them apart
        // by reference.
        binding.notificationFirewireOurier.switch.setOnCheckedChangeListener(this)
        binding.notificationNewFans.switch.setOnCheckedChangeListener(this)
        binding.notificationNewFans.switch.setOnCheckedChangeListener(this)
        binding.notificationDailyfx.switch.setOnCheckedChangeListener(this)
        binding.notificationPopularContent.switch.setOnCheckedChangeListener(this)
        binding.notificationTransactionReminder.switch.setOnCheckedChangeListener(this)
        binding.notificationTransactionReminder.switch.setOnCheckedChangeListener(this)
        binding.notificationFcion.switch.setOnCheckedChangeListener(this)
        binding.switchIm.setOnCheckedChangeListener(this)

        // the push switch only opens the system notification settings
        binding.switchPush.setOnTouchListener { v, event ->
            when (event.action) {
                // Only the finger lift opens the system settings, and returning true consumes that
                // event. Other actions return false and are left to the switch. Its shown state is
                // reset from the real permission in onResume when the user comes back.
                MotionEvent.ACTION_UP -> {
                    NotificationsUtil.toSetNotification(this)
                    true
                }

                else -> {
                    false
                }
            }
        }

    }

    /**
     * Each key is sent as the settingType in updates and matched against the settingType in the
     * loaded list. Switch keys carry "1" or "0", and level keys carry "1" to "3".
     */
    companion object {
        const val SOCIAL_COMMENT_KEY = "social_comment_notification" //用户被评论
        const val SOCIAL_AT_KEY = "social_at_notification" // 用户at
        const val OMS_REALTIME_NEWS_KEY = "oms_realtime_news" //news
        const val SOCIAL_FANS_PUSH_KEY = "social_fans_push" // 用户新粉丝
        const val OMS_FINANCIAL_CALENDER_KEY = "oms_financial_calender" //财经日历
        const val HOT_CONTENT_KEY = "hot_content"
        const val TRADE_NOTIFY_PUSH_KEY = "trade_notify_push" // 交易提醒
        const val FOIN_PUSH_KEY = "foin_push"
        const val SOCIAL_LIKE_NOTIFICATION_KEY = "social_like_notification" // like
        const val IM_NOTIFY_KEY = "im_notify" // im
    }


}
