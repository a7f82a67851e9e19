/*
 * Shows the members of one group in a list, with a name filter and a mute action for each member.
 * loadMembers reads the members from GroupViewModel, turns each user into a MemberListDataModel on
 * an IO thread, then stores the result in members and the adapter on the main thread. The list is
 * loaded again after changes to user info, group info or group members, and after a successful
 * return from the add-member screen. Typing in the search box posts a delayed Handler message that
 * filters members by display name. Muting goes through the presenter, and silentSuccess flips the
 * state of the tapped row.
 */
package com.solvator.componentchat.newim.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember.GroupMemberType.Manager
import cn.wildfirechat.model.GroupMember.GroupMemberType.Muted
import cn.wildfirechat.model.GroupMember.GroupMemberType.Normal
import cn.wildfirechat.model.GroupMember.GroupMemberType.Owner
import cn.wildfirechat.remote.ChatManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.subscribeIoObserveMain
import com.solvator.basiclib.expand.kotlin.subscribeOnIo
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.GroupSilentRequest
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityGroupMemberListBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.MemberListDataModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.presenter.GroupMemberListPresenter
import com.solvator.componentchat.newim.ui.adpter.GroupMemberListAdapter
import com.solvator.componentchat.newim.user.UserViewModel
import com.solvator.componentchat.widget.MessageSilentPop
import io.reactivex.Observable

/**
 * 群成员列表
 */
@Route(path = "/chat/group_member_list", name = "群成员页面")
class GroupMemberListActivity : MActivity<GroupMemberListPresenter, ActivityGroupMemberListBinding>(), View.OnClickListener,
    GroupMemberListPresenter.View {

    // ARouter 自动注入的群信息
    @Autowired
    @JvmField
    var groupInfo: GroupInfo? = null

    // ARouter 自动注入的是否有群主权限
    @Autowired
    @JvmField
    var isGroupOwner: Boolean = false

    /**
     * Defaults to true when the extra is absent; while true, loadMembers sets each member's
     * selected flag.
     */
    @Autowired
    @JvmField
    var isBroker: Boolean = true

    // 群成员
    private var members: MutableList<MemberListDataModel> = mutableListOf()

    // recyclerView 适配器
    private var adapter: GroupMemberListAdapter? = null

    // 成员 id 或用户信息改变通知类
    private var userInfosViewModel: UserViewModel? = null

    /**
     * Supplies the member list and the notices of group-info and group-member changes.
     */
    private var groupsViewModel: GroupViewModel? = null

    // 数据是否完成加载
    private var dataLoaded: Boolean = false
    /**
     * Identifies the delayed search message, both when it is posted and when it is cancelled.
     */
    private val searchMessageWhat: Int = 1

    //点击实体
    private var mClickModel: MemberListDataModel? = null
    /**
     * Position of the row whose mute icon was last tapped, so that silentSuccess redraws only that
     * row.
     */
    private var mClickPos: Int? = null

    // 搜索延时处理
    private var searchHandler: Handler? = null
    /**
     * Debounce window: the filter runs only after the text has been unchanged for this long.
     */
    private val searchDelayMillis: Long = 500

    /**
     * The current user's role is read once for each call and compared with every member's role in
     * the mapping below; refresh is passed straight to loadGroupMembers.
     */
    private fun loadMembers(refresh: Boolean) {
        //拿去当前成员的权限
        val groupMemberType =
            ChatManager.Instance().getGroupMember(groupInfo?.target, ImHelper.toWfcUserId(UserManager.getUserId())).type.value()

        groupsViewModel?.loadGroupMembers(groupInfo?.target, refresh)?.observe(this) { userInfos ->
            if (userInfos == null) {
                // A null emission is ignored, so the list on screen stays as it was.
                return@observe
            }
            // The mapping calls getGroupMember once per user, so it runs on an IO thread, and the
            // result is delivered on the main thread.
            subscribeIoObserveMain(
                Observable.just(userInfos)
                    .subscribeOnIo()
                    .map {
                        val list = mutableListOf<MemberListDataModel>()
                        userInfos.forEach { userInfo ->
                            val model = MemberListDataModel()

                            model.userInfo = userInfo
                            model.memberType =
                                ChatManager.Instance().getGroupMember(groupInfo?.target, userInfo.uid).type.value()
                            if (isBroker){
                                // True only for another member who is neither Owner nor Manager,
                                // while the viewer is Owner or Manager. For example, a Manager
                                // viewing a Normal member gets true, and the same Manager viewing
                                // an Owner gets false. When isBroker is false, selected is not set
                                // here.
                                model.selected =
                                    userInfo.uid != ImHelper.toWfcUserId(UserManager.getUserId()) && model.memberType != Manager.value() && model.memberType != Owner.value() && (groupMemberType == Owner.value() || groupMemberType == Manager.value())
                            }

                            // A blank or null display name falls back to the uid, so search still
                            // has text to match.
                            model.displayName =
                                if (userInfo.displayName.isNullOrBlank()) userInfo.uid else userInfo.displayName
                            list.add(model)
                        }
                        return@map list
                    }
            )
                .subscribe({
                    // members keeps the full unfiltered list that search reads. Showing it here
                    // also replaces any filtered view that was on screen.
                    members = it
                    adapter?.setNewInstance(it)
                    adapter?.notifyDataSetChanged()

                    // Search stays disabled until the first load has finished.
                    dataLoaded = true
                }, {
                    // Errors are only printed, and the adapter keeps its previous data.
                    it.printStackTrace()

                })
        }
    }

    private fun observeGroupInfos() {
        groupsViewModel?.groupInfoUpdateLiveData()?.observe(this) { groupInfos ->
            for (groupInfo in groupInfos) {
                // Reloads only when the update contains this activity's group. The break ensures
                // one update triggers at most one reload.
                if (groupInfo.target == this@GroupMemberListActivity.groupInfo?.target) {
                    loadMembers(false)
                    break
                }
            }
        }
    }

    private fun observeGroupMembers() {
        // Any member update reloads the list, without checking which group it belongs to.
        groupsViewModel?.groupMembersUpdateLiveData()?.observe(this) { groupMembers ->
            loadMembers(false)
        }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 120 is the request code passed to openAddGroupMember below. A reload with refresh
            // true picks up the members that were just added.
            if (requestCode == 120) {
                loadMembers(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.custom_tv_left -> {
                finish()
            }
            R.id.custom_tv_right -> {
                ActivityRouterHelper.openAddGroupMember(this, groupInfo, true, 120)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A search message still pending would touch mBinding after destroy, so it is removed
        // here.
        if (searchHandler?.hasMessages(searchMessageWhat) == true) {
            searchHandler?.removeMessages(searchMessageWhat)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_member_list
    }

    /**
     * On success, the tapped member toggles between Muted and Normal. For example, a Muted member
     * becomes Normal. If no position was stored, row 0 is redrawn. The message is shown whether or
     * not the call succeeded.
     */
    override fun silentSuccess(message: String, isSuccess: Boolean) {
        if (isSuccess){
            mClickModel?.let {
                it.memberType = if (it.memberType == Muted.value()) Normal.value() else Muted.value()
                adapter?.notifyItemChanged(mClickPos ?: 0)
            }
        }
        CustomToastUtils.showCustomShortView(this, message)
    }

    override fun initData() {
        // 群信息和成员信息通知类
        groupsViewModel = ViewModelProviders.of(this)[GroupViewModel::class.java]

        // 用户信息通知类，这里用于通知成员用户信息变化
        userInfosViewModel = ViewModelProviders.of(this)[UserViewModel::class.java]

        // 群成员列表
        adapter = GroupMemberListAdapter(mutableListOf())
        mBinding.recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // Taps on iv_silent inside a row go to the child-click listener below, which opens the
        // mute popup.
        adapter?.addChildClickViewIds(R.id.iv_silent)

        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.data?.get(position)?.userInfo?.let {
                // The detail page opens only for members that isPrivateChatAdmin accepts for this
                // group.
                if (ImHelper.isPrivateChatAdmin(groupInfo, it)) {
                    ActivityRouterHelper.openTraderDetailBySource(this, ImHelper.extractFmUserId(it.uid), "IM聊天")
                }
            }
        }
        mBinding.customTvLeft.setOnClickListener(this)
        mBinding.customTvRight.setOnClickListener(this)
        // Only the group owner sees the add-member button.
        mBinding.customTvRight.visibility = if (isGroupOwner) View.VISIBLE else View.GONE

        // Every user-info change reloads the list, so new names and avatars show up.
        userInfosViewModel?.userInfoLiveData()?.observe(this) { userInfos ->
            loadMembers(false)
        }
        observeGroupInfos()
        observeGroupMembers()
        // The first load asks for fresh data from the source.
        loadMembers(true)

        adapter?.setOnItemChildClickListener { adapter, view, position ->
            this.adapter?.data?.get(position)?.let { model ->
                mClickModel = model
                // Stored so that silentSuccess can update this model and row once the presenter
                // answers.
                mClickPos = position
                val pop = MessageSilentPop(this).setListener {
                    val request = GroupSilentRequest()
                    request.setGroupId(groupInfo?.target)
                    // Asks for the opposite of the current state: a Muted member gets an unmute
                    // request, anyone else a mute request.
                    request.setMute(model.memberType != Muted.value())
                    val list: MutableList<Int> = ArrayList()
                    // The request carries the member id from extractFmUserId, not the IM uid; a
                    // null userInfo throws here.
                    list.add(ImHelper.extractFmUserId(model.userInfo!!.uid))
                    request.targetUsers = list
                    presenter.silentGroupMember2(request)
                }
                XPopup.Builder(this).moveUpToKeyboard(false).setPopupCallback(object : SimpleCallback() {
                    override fun beforeShow() {
                        // Runs on every show, so the popup matches the member's current state even
                        // after earlier toggles.
                        pop.setSilent(model.memberType == Muted.value())
                    }
                })
                    .asCustom(pop).show()
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Each edit drops the pending message and posts a new one, so the filter runs 500 ms
            // after the last keystroke. Before searchHandler is assigned below, these calls do
            // nothing.
            override fun afterTextChanged(s: Editable?) {
                if (searchHandler?.hasMessages(searchMessageWhat) == true) {
                    searchHandler?.removeMessages(searchMessageWhat)
                }
                searchHandler?.sendEmptyMessageDelayed(searchMessageWhat, searchDelayMillis)
            }
        })
        mBinding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            mBinding.tvType.setVisibleOrGone(!hasFocus)
            mBinding.ivDropdown.setVisibleOrGone(!hasFocus)

        }
        // 搜索关键字
        searchHandler = Handler(mainLooper) { msg ->
            if (msg.what == searchMessageWhat) {
                val key = mBinding.etSearch.text.toString().trim()
                // No filtering happens before the first load or while the group has no members.
                if (members.size > 0 && dataLoaded) {
                    if (!TextUtils.isEmpty(key)) {
                        val list = mutableListOf<MemberListDataModel>()
                        for (info in members) {
                            // Case-insensitive substring match; for example, the key "an" matches
                            // "Anna".
                            if (info.displayName?.contains(key, true) == true) {
                                list.add(info)
                            }
                        }
                        // A filtered copy is shown, and members itself is left unchanged.
                        adapter?.setNewInstance(list.toMutableList())
                    } else {
                        // An empty or all-space key restores the full list.
                        adapter?.setNewInstance(members)
                    }
                }
            }
            // Returning true marks the message as handled.
            true
        }
    }

}
