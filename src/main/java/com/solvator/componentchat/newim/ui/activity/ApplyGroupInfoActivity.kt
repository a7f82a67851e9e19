/*
 * Shows a group's details and lets the user apply to join it. ARouter fills groupChatId, location
 * and link from the route. initData asks GroupInfoDetailPresenter for the group, and
 * getGroupInfoSuccess fills the screen and stores teamInfo. The join button sends groupChatId and
 * location to applyIntoGroup. applyIntoGroupSuccess then picks, by result code, between a tip
 * dialog that closes the page and opening the group chat. The owner card works only once teamInfo
 * has loaded.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.model.Conversation
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.createSingleButtonDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityApplyGroupInfoBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.presenter.GroupInfoDetailPresenter
import com.solvator.componentchat.newim.user.UserViewModel
import kotlin.jvm.JvmField

@Route(path = "/chat/apply_group_info", name = "申请加群信息页面")
class ApplyGroupInfoActivity : MActivity<GroupInfoDetailPresenter, ActivityApplyGroupInfoBinding>(), View.OnClickListener,
    GroupInfoDetailPresenter.View {

    /**
     * Stays null when the route omits it. In that case no group info is requested and the join
     * button only shows a failure toast.
     */
    @JvmField
    @Autowired
    var groupChatId: String? = null

    private var userViewModel: UserViewModel? = null

    /**
     * Set by getGroupInfoSuccess. While it is null, the owner card shows a failure toast and
     * applyIntoGroupSuccess ignores every result.
     */
    private var teamInfo: TeamInfoModel? = null

    /**
     * Passed as the last argument of applyIntoGroup, and empty when the route supplies none.
     */
    @JvmField
    @Autowired
    var location: String = ""

    @JvmField
    @Autowired
    var link: String = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_group_info
    }

    override fun initData() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The request is skipped when groupChatId is null, so the screen keeps its layout
        // defaults.
        groupChatId?.let { presenter.loadGroupInfo(it) }

        binding.customTvLeft.setOnClickListener(this)
        binding.tvJoinGroup.setOnClickListener(this)
        binding.clGroupOwnnerInfo.setOnClickListener(this)
    }

    override fun getGroupInfoFail(message: String?) {
        // Null or empty messages are dropped without any feedback.
        if (!message.isNullOrEmpty()) {
            CustomToastUtils.showCustomShortView(this, message)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupInfoSuccess(model: TeamInfoModel?) {
        teamInfo = model
        model?.let {
            binding.tvLordName.text = it.name
            // dontAnimate shows the avatar without Glide's transition, and AUTOMATIC lets Glide
            // choose what to cache on disk.
            GlideApp.with(this)
                .load(it.icon)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                .into(binding.ivLordImage)
            binding.tvGroupIntroduction.text = it.introduction
            // 群公告过长情况下，支持滚动
            binding.tvGroupIntroduction.movementMethod = ScrollingMovementMethod.getInstance()
            binding.tvGroupMemberNumber.text = it.memberCount.toString()
            binding.tvGroupOwnnerName.text = it.ownerName
            GlideApp.with(this)
                .load(it.ownerAvatar)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate())
                .into(binding.ivGroupOwnnerImage)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_join_group -> {
                // The !! below depends on this check; nothing in this class reassigns groupChatId
                // after injection.
                if (groupChatId == null) {
                    CustomToastUtils.showCustomShortView(this, ResUtils.getString2(R.string.chat_weibo_item_get_group_info_fail))
                    return
                }
                presenter.applyIntoGroup(groupChatId!!, "", location)
            }

            R.id.cl_group_ownner_info -> {
                // Checked apart from the let below so the user sees a toast instead of nothing
                // happening.
                if (teamInfo == null) {
                    CustomToastUtils.showCustomShortView(this, ResUtils.getString2(R.string.chat_weibo_item_get_group_info_fail))
                    return
                }
                teamInfo?.let {
                    ActivityRouterHelper.openTraderDetailBySource(this, it.ownerId, "我的")
                }
            }

            R.id.custom_tv_left -> {
                finish()
            }
        }
    }

    override fun applyIntoGroupSuccess(value: String) {
        // Results are handled only when teamInfo is set, so a join reply that arrives before the
        // group info has loaded is dropped.
        teamInfo?.let {
            // Codes 1 and 6 show the same tip dialog, 2 shows a different tip, and 3 and 4 both
            // open the group conversation. Any other code does nothing. Each dialog's single
            // button finishes this activity.
            when (value) {
                "1" -> {
                    val message = ResUtils.getString2(R.string.chat_followme_alread_apply_tip)
                    createSingleButtonDialog(message,
                        "",
                        ResUtils.getString2(com.solvator.basiclib.R.string.know)
                    ) { finish() }.show()
                }

                "3" -> {
                    // Finishing first means leaving the chat does not return to this page.
                    finish()
                    ActivityRouterHelper.openChatByType(groupChatId, Conversation.ConversationType.Group.value)
                }

                "2" -> {
                    val message = ResUtils.getString2(R.string.chat_followme_symbol_full_more)
                    createSingleButtonDialog(message,
                        "",
                        ResUtils.getString2(com.solvator.basiclib.R.string.know)
                    ) { finish() }.show()
                }

                "6" -> {
                    val message = ResUtils.getString2(R.string.chat_followme_alread_apply_tip)
                    createSingleButtonDialog(message,
                        "",
                        ResUtils.getString2(com.solvator.basiclib.R.string.know)
                    ) { finish() }.show()
                }

                "4" -> {
                    finish()
                    ActivityRouterHelper.openChatByType(groupChatId, Conversation.ConversationType.Group.value)
                }
            }
        }
    }

    override fun deleteGroupSuccess(message: String?) {
        // Behaves the same as getGroupInfoFail: a toast for a non-empty message, otherwise
        // nothing.
        if (!message.isNullOrEmpty()) {
            CustomToastUtils.showCustomShortView(this, message)
        }
    }

    override fun isBrandGroup(isBrand: Boolean, isAuth: Boolean) {

    }

}
