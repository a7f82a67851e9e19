/*
 * Shows one switch, either for team group chat or for push depending on the type argument, and
 * stores its state in SharedPreferences under a key built from the type and the user id.
 * newInstance puts the type into the arguments. initData reads the type first, because both the
 * label and the key depend on it.
 */
package com.solvator.componentuser.ui.fragment.follow_star

import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.widget.CommonBottomPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.FragmentFollowStarSettingBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment

/**
 * Follow Star 设置弹窗内容：开启团队群聊 / 推送，各一个开关。
 * 开关状态按用户保存在本地。
 */
class FollowStarSettingFragment : MFragment<EPresenter, FragmentFollowStarSettingBinding>() {

    private var type = TYPE_GROUP_CHAT
    private var popup: CommonBottomPopup? = null

    companion object {
        private const val TYPE_GROUP_CHAT = 0
        private const val TYPE_PUSH = 1

        /**
         * Public accessors for the private type constants, used to choose the value passed to
         * newInstance.
         */
        fun typeGroupChat(): Int = TYPE_GROUP_CHAT

        fun typePush(): Int = TYPE_PUSH

        fun newInstance(type: Int) = FollowStarSettingFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_follow_star_setting

    override fun loadData() {}

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initData() {
        // A missing or unknown type falls back to group chat for both the label and the key.
        type = arguments?.getInt("type", TYPE_GROUP_CHAT) ?: TYPE_GROUP_CHAT
        binding?.apply {
            label.text = ResUtils.getString2(
                if (type == TYPE_PUSH) R.string.user_follow_star_setting_push_new
                else R.string.user_follow_star_setting_open_team_new
            )
            iconImage.setOnClickListener { popup?.dismiss() }
            // Both switches are on until the user turns them off.
            switchButton.setCheckedNoEvent(SPUtils.getInstance().getBoolean(settingKey(), true))
            // Each change is written at once, keyed by the user id current at that moment.
            switchButton.setOnCheckedChangeListener { _, isChecked ->
                SPUtils.getInstance().put(settingKey(), isChecked)
            }
        }
    }

    /**
     * Given by the host after the popup is shown, so the back icon can close it.
     */
    fun setPopup(popup: CommonBottomPopup) {
        this.popup = popup
    }

    private fun settingKey(): String {
        val name = if (type == TYPE_PUSH) "push" else "group_chat"
        // For example, user 42 with the push type gives followstar_setting_push_42.
        return "followstar_setting_${name}_${UserManager.getUserId()}"
    }
}
