/*
 * Shows a group chat's settings screen: name, icon, description, announcement, a six-column strip
 * of members, switches for pinning, muting and the prohibit setting, and a leave or disband
 * button. initData must run first. It resolves the conversation, the group and the current user's
 * membership from the IM SDK, sets the switch states and wires the listeners. It then renders any
 * team info passed in by the route and asks the presenter to load it from the server. Presenter
 * callbacks fill or close the screen, LiveData observers reload the member strip, and
 * onActivityResult applies edits returned by other screens.
 */
package com.solvator.componentchat.newim.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.GroupMember.GroupMemberType
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.ImAnnouncement
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createTwoButtonDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadBitmapImage
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityGroupInfoDetailBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.config.WfcUIKit
import com.solvator.componentchat.newim.model.datamodel.AnnoucementDataModel
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModel
import com.solvator.componentchat.newim.model.viewmodel.ConversationListViewModelFactory
import com.solvator.componentchat.newim.model.viewmodel.ConversationViewModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.presenter.GroupInfoDetailPresenter
import com.solvator.componentchat.newim.ui.adpter.ConversationMemberAdapter
import com.solvator.componentchat.newim.user.UserViewModel
import org.greenrobot.eventbus.EventBus

@Route(path = "/chat/group_info_detail", name = "群信息页面")
class GroupInfoDetailActivity : MActivity<GroupInfoDetailPresenter, ActivityGroupInfoDetailBinding>(), View.OnClickListener,
    GroupInfoDetailPresenter.View, CompoundButton.OnCheckedChangeListener, OnItemChildClickListener {
    /**
     * Local group record from GroupViewModel. When it is null, opening the member list or the
     * add/remove tiles only shows a toast.
     */
    private var groupInfo: GroupInfo? = null
    /**
     * The current user's membership in the group; its type (Owner, Manager or other) decides which
     * controls appear. It stays null when groupInfo is null.
     */
    private var selfMember: GroupMember? = null
    /**
     * Route extra. initData closes the screen at once when it is null, and it is the id passed to
     * presenter.loadGroupInfo.
     */
    @Autowired(name = "groupChatId")
    @JvmField
    var groupChatId: String? = null
    private var memberAdapter: ConversationMemberAdapter? = null
    /**
     * Backing list handed to the adapter in initData. It is cleared and refilled in place rather
     * than reassigned, so the adapter's list stays current.
     */
    private var members: MutableList<UserInfo> = ArrayList()
    private var userViewModel: UserViewModel? = null
    /**
     * Route extra. The switches check it for null before acting, while the IM calls use
     * conversationInfo, which is resolved from it.
     */
    @Autowired(name = "conversation")
    @JvmField
    var conversation: Conversation? = null

    private var conversationViewModel: ConversationViewModel? = null
    private var conversationListViewModel: ConversationListViewModel? = null
    private var groupViewModel: GroupViewModel? = null
    /**
     * Resolved from conversation in initData. Its target is the group id used for loading members,
     * leaving, disbanding and pinning.
     */
    private var conversationInfo: ConversationInfo? = null

    /**
     * Server-side team record. It comes first from the route extra, is replaced by
     * getGroupInfoSuccess, and is patched in place by onActivityResult after edits.
     */
    @Autowired(name = "teamInfoModel")
    @JvmField
    var teamInfo: TeamInfoModel? = null

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Chooses disband or leave by comparing the current user id with the group owner. Both dialogs
     * dismiss first and then call the presenter with the conversation target; if that target is
     * null, nothing further happens.
     */
    private fun showQuitOrDisbandDialog() {
        if (groupInfo != null && userViewModel?.getUserId() == groupInfo?.owner) {
            val followMeDisbandGroupTip = ResUtils.getString(R.string.chat_followme_disband_group_tip)
            val cancel = ResUtils.getString(R.string.cancel)
            val cancelAction: DialogAction = DialogAction(cancel) { dialog -> dialog.dismiss() }
            val sure = ResUtils.getString(R.string.sure)
            val sureAction: DialogAction = DialogAction(
                sure,
                true,
                { dialog ->
                    dialog.dismiss()
                    conversationInfo?.conversation?.target?.let { presenter.deleteGroup(it) }
                },
            )
            createTwoButtonDialog(followMeDisbandGroupTip,cancelAction,"",sureAction).show()
        } else {
            val followMeLeaveGroupTip = ResUtils.getString(R.string.chat_followme_leave_group_tip)
            val cancel = ResUtils.getString(R.string.cancel)
            val cancelAction: DialogAction = DialogAction(cancel) { dialog -> dialog.dismiss() }
            val sure = ResUtils.getString(R.string.sure)
            val sureAction: DialogAction = DialogAction(
                sure,
                true,
                { dialog ->
                    dialog.dismiss()
                    conversationInfo?.conversation?.target?.let { presenter.leaveGroup(it) }
                },
            )
            createTwoButtonDialog(followMeLeaveGroupTip,cancelAction,"",sureAction).show()
        }
    }

    /**
     * Builds the member strip. It takes the ids in list order, caps them so that avatars plus
     * action tiles fit the six-column grid, and resolves them to UserInfo through UserViewModel.
     * It then appends marker entries with uid "-1" (add) and "-2" (remove), which onItemChildClick
     * recognises. Null or empty input leaves the strip and the count unchanged.
     */
    private fun showGroupMembers(groupMemberList: List<GroupMember>?) {
        if (groupMemberList == null || groupMemberList.isEmpty()) {
            return
        }
        var ids: MutableList<String?> = ArrayList()
        for (member in groupMemberList) {
            ids.add(member.memberId)
        }
        var isManager = false
        var isCreator = false
        // Both flags are set together for Owner or Manager. An ordinary member therefore gets 6
        // avatars and no tiles, while an owner or manager gets 4 avatars plus both tiles.
        if (selfMember?.type == GroupMemberType.Owner || selfMember?.type == GroupMemberType.Manager) {
            isCreator = true
            isManager = true
        }
        var col = 6
        if (isManager) {
            col--
        }
        if (isCreator) {
            col--
        }
        // Example: a manager in a 9-member group has col 4, so only the first 4 ids are looked up.
        if (ids.size > col) {
            ids = ids.subList(0, col)
        }
        members.clear()
        members.addAll(UserViewModel.getUsers(ids, groupInfo?.target))
        // The count shows the full group size, not the number of avatars shown.
        mBinding.tvMemberNum.setText(groupMemberList.size.toString())
        if (isCreator) {
            val userInfo = UserInfo()
            userInfo.uid = "-1"
            members.add(userInfo)
        }
        if (isManager) {
            val userInfo = UserInfo()
            userInfo.uid = "-2"
            members.add(userInfo)
        }
        memberAdapter?.notifyDataSetChanged()
    }

    /**
     * The mute change goes through the app-scoped ConversationViewModel; nothing happens if that
     * view model was not created.
     */
    private fun setConversationSilent(silent: Boolean) {
        if (conversationViewModel != null) {
            conversationViewModel!!.setConversationSilent(conversationInfo?.conversation, silent)
        }
    }

    /**
     * Needs both conversationInfo and the list view model, and returns silently if either is
     * missing.
     */
    private fun setConversationTop(top: Boolean) {
        if (conversationInfo == null || conversationListViewModel == null) {
            return
        }
        conversationListViewModel!!.setConversationTop(conversationInfo!!, top)
    }

    //进入群组成员列表
    private fun openGroupMemberList() {
        // Local copy so the null check smart-casts. The member list opens with manager rights when
        // isSelfManager is true.
        val groupInfo = groupInfo
        if (groupInfo == null) {
            CustomToastUtils.showCustomShortView(
                this,
                ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
            )
            return
        }
        ActivityRouterHelper.openGroupMemberList(
            this,
            groupInfo,
            isSelfManager,
            true
        )
    }

    /**
     * True when the current user's membership type is Owner or Manager, compared by value(). It is
     * false when selfMember or its type is null.
     */
    private val isSelfManager: Boolean
        private get() = (selfMember?.type != null && selfMember?.type?.value() == GroupMemberType.Owner.value()
                || (selfMember?.type != null && selfMember?.type?.value() == GroupMemberType.Manager.value()))

    //加载群成员列表
    private fun loadGroupMembers(fromServerSync: Boolean) {
        // Each call observes the LiveData returned for the conversation target, passing
        // fromServerSync through; the results land in showGroupMembers.
        if (groupViewModel != null) {
            val groupMembersLiveData = groupViewModel!!.getGroupMembersLiveData(conversationInfo?.conversation?.target, fromServerSync)
            if (groupMembersLiveData != null) {
                groupMembersLiveData.observe(this, Observer { this.showGroupMembers(it) })
            }
        }
    }

    //加载群图标
    private fun loadGroupIcon(avatar: String?, imageView: ImageView) {
        imageView.loadBitmapImage(
            avatar,
            this
        )
    }

    /**
     * Reloads members from local data whenever a batch of group-info updates contains this group's
     * target. One match is enough, so the loop stops there.
     */
    private fun observeGroupUpdates() {
        if (groupViewModel != null) {
            val groupInfosLiveData = groupViewModel!!.groupInfoUpdateLiveData()
            if (groupInfosLiveData != null) {
                groupInfosLiveData.observe(this, Observer {
                    for (groupInfo in it) {
                        if (groupInfo.target == this.groupInfo?.target) {
                            loadGroupMembers(false)
                            break
                        }
                    }
                })
            }
        }
    }

    /**
     * Any group member change reloads the member strip locally, with no filtering by group.
     */
    private fun observeGroupChanges() {
        if (groupViewModel != null) {
            val groupChangeLiveData = groupViewModel!!.groupMembersUpdateLiveData()
            if (groupChangeLiveData != null) {
                groupChangeLiveData.observe(this, Observer { loadGroupMembers(false) })
            }
        }
    }

    /**
     * Turning the switch on passes false to enablePrivateChat, and turning it off passes true. The
     * remaining arguments are fixed at null and listOf(0).
     */
    private fun setGroupProhibitSpeak(on: Boolean) {
        if (groupInfo != null && groupViewModel != null) {
            val modifyLiveData = groupViewModel!!.enablePrivateChat(
                groupInfo!!.target,
                !on,
                null,
                listOf(0)
            )
            if (modifyLiveData != null) {
                modifyLiveData.observe(this, Observer { result ->
                    if (result != true) {
                        // 系统会自动切换Switch状态，所以设置失败要反馈到界面上
                        mBinding.sbStickyProhibit.setCheckedNoEvent(!on)
                    }
                })
            }
        }
    }

    //退出群聊
    override fun deleteGroupSuccess(message: String?) {
        // The conversation is removed 500 ms later, posted on the decor view. The toast, finish()
        // and the clear-top jump to the main screen happen at once.
        window.decorView.postDelayed(
            {
                if (conversationInfo != null && conversationListViewModel != null) {
                    conversationListViewModel!!.removeConversation(conversationInfo!!, true)
                }
            },
            500
        )
        if (message != null && message.isNotEmpty()) {
            CustomToastUtils.showCustomShortView(this, message)
        }
        finish()
        ActivityRouterHelper.openMainFragmentClearTop(this)
    }

    /**
     * Any failure to load team info closes the screen, after a toast if a message came back.
     */
    override fun getGroupInfoFail(message: String?) {
        if (message != null && message.isNotEmpty()) {
            CustomToastUtils.showCustomShortView(this, message)
        }
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun getGroupInfoSuccess(data: TeamInfoModel?) {
        // Overwrites any teamInfo supplied by the route. A null result leaves the views as they
        // were.
        teamInfo = data
        if (teamInfo != null) {
            mBinding.tvGroupDesc.text = teamInfo?.introduction
            mBinding.tvAnnouncementDesc.text = teamInfo?.announcement

            // The announcement text is hidden when it is null or empty.
            mBinding.tvAnnouncementDesc.visibility =
                if (teamInfo?.announcement.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            //群主且可以解散群时显示解散按钮
            if (null != selfMember &&
                null != selfMember!!.type &&
                selfMember!!.type.value() == GroupMemberType.Owner.value() &&
                teamInfo?.isCanDelete == true
            ) {
                // initData hides this button for owners, so an owner only sees it, relabelled as
                // disband, once the server reports isCanDelete as true.
                mBinding.tvLeaveGroup.text = ResUtils.getString(R.string.chat_followme_disband_group)
                mBinding.tvLeaveGroup.visibility = View.VISIBLE
            }

            // The icon reloads every time team info arrives, including the refetch that follows an
            // announcement edit.
            loadGroupIcon(teamInfo?.icon, mBinding.ivGroupImage)
        }
    }

    /**
     * Presenter callback for checkBrandUser. Brand groups show the enter-brand link and a medal
     * after the name, certified or gray depending on isAuth. Both branches set the name from
     * teamInfo, or to empty when it is absent.
     */
    override fun isBrandGroup(isBrand: Boolean, isAuth: Boolean) {
        if (isBrand) {
            mBinding.tvEnterBrand.visibility = View.VISIBLE
            val medal: Drawable? = ResUtils.getDrawable2(if (isAuth) R.mipmap.icon_broker_certification else R.mipmap.social_icon_gray_feed_label_broker)
            mBinding.tvGroupName.text = teamInfo?.name ?: ""
            mBinding.tvGroupName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, medal, null)
            // 品牌群只有群主可以看到禁言设置
            if (null != selfMember && null != selfMember!!.type &&
                selfMember!!.type.value() == GroupMemberType.Owner.value()
            ) {
                mBinding.groupProhibit.visibility = View.VISIBLE
            } else {
                mBinding.groupProhibit.visibility = View.GONE
            }
        } else {
            // The non-brand branch leaves groupProhibit visibility untouched.
            mBinding.tvEnterBrand.visibility = View.GONE
            mBinding.tvGroupName.text = teamInfo?.name ?: ""
        }
    }

    override fun applyIntoGroupSuccess(value: String) {
        // Do nothing
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each branch requires RESULT_OK together with one specific request code; any other result
        // changes nothing.
        if (Activity.RESULT_OK == resultCode && REQUEST_ANNOUNCEMENT == requestCode) {
            if (data != null && data.extras != null) {
                val bundle = data.extras!!
                val content: String? =
                    bundle.getString("CONTENT_PARAMETER")

                // A null CONTENT_PARAMETER leaves everything unchanged.
                if (content!=null) {

                    mBinding.tvAnnouncementDesc.text = content
                    teamInfo?.announcement = content
                    // After the new text is shown locally, the team info is refetched from the
                    // server and an ImAnnouncement event is posted on the default EventBus.
                    groupChatId?.let { presenter.loadGroupInfo(it) }
                    EventBus.getDefault().post(
                        ImAnnouncement()
                    )
                }
            }
        } else if (Activity.RESULT_OK == resultCode && REQUEST_REMOVE_MEMBER == requestCode) {
            // Removed entries are compared against ImHelper.extractFmUserId(uid) as a string, not
            // against the raw IM uid.
            val removedMemers = data?.getStringArrayListExtra("CONTENT_PARAMETER")
            // Snapshot of the adapter's list, taken before members is cleared, so the filter still
            // has the old entries if the adapter shares that list.
            val copyMemebers: MutableList<UserInfo> = ArrayList()
            if (memberAdapter?.data != null) {
                copyMemebers.addAll(memberAdapter?.data!!)
            }
            members.clear()
            for (userInfo in copyMemebers) {
                var removed: String? = null
                if (removedMemers != null) {
                    for (data in removedMemers) {
                        // The first matching id marks the entry as removed; entries with no match
                        // keep their order.
                        if (ImHelper.extractFmUserId(userInfo.uid).toString() == data) {
                            removed = data
                            break
                        }
                    }
                }
                if (removed == null) {
                    members.add(userInfo)
                }
            }
            // The shown count drops by the number of removed ids. A result of 0 or less is not
            // written, so the text stays as it was.
            val memberNum: Int = mBinding.tvMemberNum.text.toString().parseToInt() - (removedMemers?.size ?: 1)
            // When no id list comes back, the count still drops by one; for example, 10 becomes 9.
            if (memberNum > 0) {
                mBinding.tvMemberNum.text = memberNum.toString()
            }
            memberAdapter?.notifyDataSetChanged()
        } else if(Activity.RESULT_OK == resultCode && REQUEST_EDIT_GROUP==requestCode){
            if(data!= null && data.extras!=null){
                val bundle: Bundle? = data.extras
                // Edit results carry the name in CONTENT_PARAMETER, the description in _2 and the
                // icon in _3. Views and teamInfo are updated together, so the QR code and edit
                // screens opened later get the new values.
                mBinding.tvGroupName.text = bundle?.getString("CONTENT_PARAMETER")
                mBinding.tvGroupDesc.text = bundle?.getString("CONTENT_PARAMETER_2")
                val icon : String? = bundle?.getString("CONTENT_PARAMETER_3")
                teamInfo?.icon = icon
                teamInfo?.name = bundle?.getString("CONTENT_PARAMETER")
                teamInfo?.introduction = bundle?.getString("CONTENT_PARAMETER_2")
                loadGroupIcon(icon, mBinding.ivGroupImage)
            }
        }
    }

    /**
     * Shared listener for the three switches wired in initData. Each switch acts only when the
     * route conversation is present, and otherwise shows a toast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.sb_sticky_to_top -> {
                if (conversation == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    setConversationTop(isChecked)
                }
            }
            R.id.sb_mute_conversation -> {
                if (conversation == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    setConversationSilent(isChecked)
                }
            }
            R.id.sb_sticky_prohibit -> {
                if (conversation == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    setGroupProhibitSpeak(isChecked)
                }
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.custom_tv_left -> {
                finish()
            }
            R.id.tv_qr_code -> {
                if (teamInfo == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    // The QR code screen gets the team id, name and icon from the cached teamInfo.
                    ActivityRouterHelper.openGroupQrCode(
                        this, teamInfo!!.id.toString(), teamInfo!!.name, teamInfo!!.icon
                    )
                }
            }
            R.id.tv_announcement, R.id.tv_announcement_desc -> {
                //群公告
                val teamInfo = teamInfo
                if (null == teamInfo) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                    return
                }
                // Passes the cached team fields to the announcement screen. memberType falls back
                // to Normal when the membership is unknown.
                val data = AnnoucementDataModel().apply {
                    author = teamInfo.id.toString()
                    memberType =
                        if (selfMember != null && selfMember!!.type != null)
                            selfMember!!.type.value()
                        else GroupMemberType.Normal.value()
                    title = teamInfo.announcementEditorAvatar
                    publishTime = teamInfo.announcementEditorNickName
                    summary = teamInfo.createTime.toString()
                    content = teamInfo.announcementEditorUserId.toString()
                    imageUrl = teamInfo.announcement
                }
                GroupAnnoucementActivity.start(this, data)
            }
            R.id.tv_member -> {
                // 群成员
                openGroupMemberList()
            }
            R.id.tv_leave_group ->showQuitOrDisbandDialog()
            R.id.custom_tv_right -> {
                val teamInfo = teamInfo
                if (null == teamInfo) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                    return
                }
                ActivityRouterHelper.openEditGroupInfo(this, teamInfo,REQUEST_EDIT_GROUP)
            }
            R.id.iv_group_image, R.id.tv_group_name, R.id.tv_enter_brand -> {
                // The brand page opens only while the enter-brand link is visible, which
                // isBrandGroup sets for brand groups.
                if (mBinding.tvEnterBrand.visibility == View.VISIBLE) {
                    ActivityRouterHelper.openBrokerBrandNew(this, teamInfo!!.ownerId, "IM聊天")
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's list, which is members.
        val userInfo = adapter.data[position]
        if (userInfo is UserInfo) {
            // "-1" and "-2" are the add and remove tiles appended by showGroupMembers. Both open
            // the member picker, with true for adding and false for removing, each with its own
            // request code. Tapping any real avatar opens the full member list instead.
            if (userInfo.uid == "-1") {
                if (groupInfo == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    ActivityRouterHelper.openAddGroupMember(
                        this, groupInfo!!,
                        true, REQUEST_ADD_MEMBER
                    )
                }
            } else if (userInfo.uid == "-2") {
                if (groupInfo == null) {
                    CustomToastUtils.showCustomShortView(
                        this,
                        ResUtils.getString(R.string.chat_weibo_item_get_group_info_fail)
                    )
                } else {
                    ActivityRouterHelper.openAddGroupMember(
                        this, groupInfo!!,
                        false, REQUEST_REMOVE_MEMBER
                    )
                }
            } else {
                openGroupMemberList()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_info_detail
    }

    override fun initData() {
        // Without a group id nothing is loaded and the screen closes.
        if (groupChatId == null) {
            finish()
            return
        }
        conversationViewModel = WfcUIKit.getAppScopeViewModel(
            ConversationViewModel::class.java
        )
        userViewModel = ViewModelProviders.of(this).get(
            UserViewModel::class.java
        )
        // conversationInfo can be null here; later steps read its target through safe calls.
        conversationInfo = ChatManager.Instance().getConversation(conversation)
        groupViewModel = ViewModelProviders.of(this).get(
            GroupViewModel::class.java
        )
        conversationListViewModel = ViewModelProviders.of(
            this,
            ConversationListViewModelFactory(
                listOf(
                    Conversation.ConversationType.Single,
                    Conversation.ConversationType.Group,
                    Conversation.ConversationType.Channel
                ),
                listOf(0)
            )
        ).get(
            ConversationListViewModel::class.java
        )
        // getGroupInfo is called with true as its second argument. selfMember is looked up only
        // when a group record comes back, using the SDK's current user id.
        groupInfo = groupViewModel?.getGroupInfo(
            conversationInfo?.conversation?.target,
            true
        )
        if (groupInfo != null) {
            selfMember = ChatManager.Instance().getGroupMember(
                groupInfo?.target,
                ChatManager.Instance().userId
            )
        }
        // Everyone except the owner gets a leave button. The owner's button stays hidden until
        // getGroupInfoSuccess reveals disband, and only for the owner is the prohibit switch set
        // here, checked when privateChat is 1.
        if (null == selfMember
            || null == selfMember!!.type
            || selfMember!!.type.value() != GroupMemberType.Owner.value()
        ) {
            mBinding.tvLeaveGroup.text = ResUtils.getString(R.string.chat_followme_leave_group)
            mBinding.tvLeaveGroup.visibility = View.VISIBLE
        } else {
            mBinding.tvLeaveGroup.visibility = View.GONE

            //禁言设置
            mBinding.sbStickyProhibit.isChecked = groupInfo != null && groupInfo?.privateChat == 1
        }
        // The first member load passes true for server sync; later reloads from the observers pass
        // false.
        loadGroupMembers(true)
        // The edit-info button is shown only to the owner or a manager.
        mBinding.customTvRight.visibility =
            if (null != selfMember
                && null != selfMember!!.type
                && selfMember!!.type.value() == GroupMemberType.Owner.value()
                || null != selfMember
                && null != selfMember!!.type
                && selfMember!!.type.value() == GroupMemberType.Manager.value()
            ) View.VISIBLE else View.GONE //群管理身份的才可以编辑群信息
        // Switch states are set before the listeners are attached, so these initial values do not
        // trigger onCheckedChanged and send IM changes.
        mBinding.sbStickyToTop.isChecked = conversationInfo != null && conversationInfo!!.isTop
        mBinding.sbMuteConversation.isChecked = conversationInfo != null && conversationInfo!!.isSilent
        mBinding.sbStickyToTop.setOnCheckedChangeListener(this)
        mBinding.sbMuteConversation.setOnCheckedChangeListener(this)
        mBinding.sbStickyProhibit.setOnCheckedChangeListener(this)
        mBinding.tvQrCode.setOnClickListener(this)
        mBinding.tvAnnouncement.setOnClickListener(this)
        mBinding.tvMember.setOnClickListener(this)
        mBinding.customTvLeft.setOnClickListener(this)
        mBinding.tvLeaveGroup.setOnClickListener(this)
        mBinding.customTvRight.setOnClickListener(this)
        mBinding.tvAnnouncementDesc.setOnClickListener(this)
        mBinding.tvEnterBrand.setOnClickListener(this)
        mBinding.tvGroupName.setOnClickListener(this)
        mBinding.ivGroupImage.setOnClickListener(this)
        memberAdapter = ConversationMemberAdapter(
            members
        )
        // Six columns match the starting col of 6 in showGroupMembers.
        val layoutManager: LinearLayoutManager = GridLayoutManager(
            this,
            6
        )
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        mBinding.recyclerview.setLayoutManager(layoutManager)
        mBinding.recyclerview.setAdapter(memberAdapter)
        // Only taps on the avatar view reach onItemChildClick.
        memberAdapter?.addChildClickViewIds(R.id.iv_member_image)
        memberAdapter?.setOnItemChildClickListener(this)
        // A teamInfo supplied by the route is rendered immediately and drives the brand check with
        // the owner id; the server load that follows replaces it.
        if (null != teamInfo) {
            getGroupInfoSuccess(teamInfo)
            presenter.checkBrandUser(teamInfo!!.ownerId, 0)
        }
        if (groupChatId != null) {
            presenter.loadGroupInfo(groupChatId!!)
        }

        // Any user-info update reloads members from local data, refreshing names and avatars.
        userViewModel?.userInfoLiveData()
            ?.observe(this) { groupMembersUpdateAsyncResultMap ->
                loadGroupMembers(false)
            }
        observeGroupUpdates()
        observeGroupChanges()
    }

    companion object {
        /**
         * Request codes: REQUEST_ADD_MEMBER and REQUEST_REMOVE_MEMBER go to the member picker and
         * REQUEST_EDIT_GROUP to the edit screen. onActivityResult matches returned results against
         * these values.
         */
        const val REQUEST_ANNOUNCEMENT = 119
        const val REQUEST_ADD_MEMBER = 120
        const val REQUEST_REMOVE_MEMBER = 121
        const val REQUEST_EDIT_GROUP = 128
    }
}
