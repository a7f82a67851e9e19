/*
 * Lets the user either pick contacts to invite into a group or pick current members to remove,
 * depending on isAddMember. initData sets up the views, the adapter and the LiveData observers,
 * then calls loadMembers, which gets the group's members from GroupViewModel and rebuilds
 * displayList through updateAddList or updateDeleteList. Checkbox changes reach onCheckedChanged,
 * which keeps selectedUserIds and the button states in step. On confirm or delete,
 * buildInviteRequest turns selectedUserIds into the request the presenter sends. The presenter's
 * callbacks show a toast and close the page, and a removal also returns the removed ids as the
 * activity result.
 */
package com.solvator.componentchat.newim.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.manager.ContactManager
import com.solvator.basiclib.net.model.newmodel.request.InviteImTeamMemberRequest
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ActivityAddGroupMemberBinding
import com.solvator.componentchat.di.component.ActivityComponent
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.viewmodel.GroupViewModel
import com.solvator.componentchat.newim.presenter.GroupMemberPresenter
import com.solvator.componentchat.newim.ui.adpter.AddGroupMemberAdapter
import com.solvator.componentchat.newim.user.UserViewModel

/**
 * Description:添加或删除群成员
 *
 */
@Route(path = "/chat/add_group_member", name = "添加群或者删除群成员页面")
class OperateGroupMemberActivity : MActivity<GroupMemberPresenter, ActivityAddGroupMemberBinding>(),
    View.OnClickListener, GroupMemberPresenter.View, AddGroupMemberAdapter.OnCheckedChangeListener {

    /**
     * Filled in by the router. Its target is used as the group id for loading members and for
     * every request, so a null groupInfo gives a null groupId.
     */
    @Autowired
    @JvmField
    var groupInfo: GroupInfo? = null

    // 是添加群成员页面还是删除群成员页面
    @Autowired
    @JvmField
    var isAddMember: Boolean = true

    private var addMemberAdapter: AddGroupMemberAdapter? = null

    /**
     * The adapter holds this same list object, so every rebuild clears and refills it in place and
     * then calls notifyDataSetChanged.
     */
    private val displayList = mutableListOf<MultiItemEntity>()
    /**
     * Used only in add mode, to flag contacts who are already in the group.
     */
    private val allMembers = mutableListOf<MultiItemEntity>()
    /**
     * Survives every reload, so typing a new search key keeps the ticks. In add mode each rebuilt
     * item gets its marked flag back from this list.
     */
    private val selectedUserIds = mutableListOf<String>()

    private var userViewModel: UserViewModel? = null
    private var groupViewModel: GroupViewModel? = null
    /**
     * Each loadMembers call takes the next number, and only the newest observer applies its data.
     * For example, typing "a" then "ab" gives seq 1 and then 2; if the data for 1 arrives late, 1
     * != 2 and it is dropped.
     */
    private var loadSeq = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_group_member
    }

    override fun initData() {
        binding?.customTvLeft?.setText(
            if (isAddMember) R.string.chat_followme_add_user else R.string.chat_followme_delete_member
        )
        addMemberAdapter = AddGroupMemberAdapter(displayList)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = addMemberAdapter

        binding?.customTvLeft?.setOnClickListener(this)
        binding?.tvEditeConfirm?.setOnClickListener(this)
        binding?.tvDeleteMember?.setOnClickListener(this)

        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {}
            // Each change of the search text reloads with that text as the key and without forcing
            // an update. The hint is shown only while the box is empty.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(text)) {
                    binding?.tvHint?.visibility = View.VISIBLE
                } else {
                    binding?.tvHint?.visibility = View.GONE
                }
                loadMembers(text?.toString() ?: "", false)
            }
        })

        addMemberAdapter?.checkedChangeListener = this

        if (isAddMember) {
            binding?.clSearch?.visibility = View.VISIBLE
        } else {
            // In delete mode there is no search box and no confirm button. The delete button
            // starts disabled with the faded colour until a member is marked.
            binding?.tvAddUser?.visibility = View.GONE
            binding?.clSearch?.visibility = View.GONE
            // 先隐藏完成按钮
            binding?.tvEditeConfirm?.visibility = View.GONE
            binding?.tvDeleteMember?.visibility = View.VISIBLE
            binding?.tvDeleteMember?.setTextColor(ResUtils.getColor(R.color.color_ff7241_30p))
            binding?.tvDeleteMember?.isEnabled = false
        }

        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        groupViewModel = ViewModelProviders.of(this).get(GroupViewModel::class.java)

        // A contact change, an update to this group's info or a member change each reload the list
        // with an empty key.
        userViewModel?.contactUpdates()?.observe(this, {
            loadMembers("", false)
        })
        observeGroupUpdates()
        observeMemberChanges()

        // Only the first load forces an update.
        loadMembers("", true)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun inviteImTeamMemberFail(message: String?) {
        message?.let {
            CustomToastUtils.showCustomShortView(this, it)
        }
    }

    override fun inviteImTeamMemberSuccess(message: String?) {
        message?.let {
            CustomToastUtils.showCustomShortView(this, it)
        }
        finish()
    }

    override fun onCheckedChanged(item: MultiItemEntity?, isChecked: Boolean) {
        // The button states follow the marked flags in displayList, while selectedUserIds only
        // keeps the ids.
        val index = displayList.indexOfFirst { (it as? ContactDataModel)?.marked == true }
        val firstMark = if (index < 0) null else displayList[index]
        if (isChecked) {
            (item as? ContactDataModel)?.userId?.let { selectedUserIds.add(it) }
        } else {
            // This removes every copy of the id. If the item is not a ContactDataModel, the id
            // compared is null and nothing is removed.
            selectedUserIds.removeAll { it == (item as? ContactDataModel)?.userId }
        }
        // The confirm button is shown only in add mode, and only while at least one displayed item
        // is marked.
        if (firstMark == null || !isAddMember) {
            binding?.tvEditeConfirm?.visibility = View.GONE
        } else {
            binding?.tvEditeConfirm?.visibility = View.VISIBLE
        }
        if (!isAddMember) {
            binding?.tvDeleteMember?.visibility = View.VISIBLE
            binding?.tvDeleteMember?.isEnabled = firstMark != null
            binding?.tvDeleteMember?.setTextColor(ResUtils.getColor(if (firstMark == null) R.color.color_ff7241_30p else R.color.color_ff7241))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.custom_tv_left -> {
                // 返回
                finish()
            }
            R.id.tv_edite_confirm -> {
                // 添加群成员
                presenter.inviteImTeamMember(buildInviteRequest())
            }
            R.id.tv_delete_member -> {
                // 删除群成员
                presenter.removeImTeamMember(buildInviteRequest())
            }
        }
    }

    /**
     * The removed ids go back under "CONTENT_PARAMETER" with RESULT_OK.
     */
    override fun removeImTeamMemberSuccess(message: String?, operateUsers: ArrayList<String>) {
        val intent = Intent().apply {
            putStringArrayListExtra("CONTENT_PARAMETER", operateUsers)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun buildInviteRequest(): InviteImTeamMemberRequest {
        val request = InviteImTeamMemberRequest()
        request.groupId = groupInfo?.target
        val newOperateUsers = mutableListOf<String>()
        // Each id is passed through ImHelper.extractFmUserId and sent in the order it was
        // selected. Duplicates are kept.
        selectedUserIds.forEach {
            newOperateUsers.add(ImHelper.extractFmUserId(it).toString())
        }
        request.operateUsers = newOperateUsers
        return request
    }

    private fun loadMembers(key: String, forceUpdate: Boolean) {
        // ViewModelProviders.of(this) returns the same activity-scoped instance as groupViewModel.
        val viewModel = ViewModelProviders.of(this).get(GroupViewModel::class.java)
        val seq = ++loadSeq
        viewModel.loadGroupMembers(groupInfo?.target, forceUpdate).observe(this, {
            if (seq != loadSeq) return@observe
            if (isAddMember) {
                updateAddList(key, it)
            } else {
                updateDeleteList(it)
            }
        })
    }

    private fun observeGroupUpdates() {
        // The list reloads only when the update contains this group's target. The return after the
        // first match limits it to one reload per emission.
        groupViewModel?.groupInfoUpdateLiveData()?.observe(this, { infoList ->
            infoList.forEach {
                if (it.target == groupInfo?.target) {
                    loadMembers("", false)
                    return@observe
                }
            }
        })
    }

    private fun observeMemberChanges() {
        groupViewModel?.groupMembersUpdateLiveData()?.observe(this, {
            loadMembers("", false)
        })
    }

    private fun updateAddList(key: String, usersMap: List<UserInfo>) {
        allMembers.clear()
        displayList.clear()
        // The group members are filtered by the same key as the contacts, so the "already in
        // group" check covers the matching entries.
        allMembers.addAll(ContactDataModel.modelsFromUserInfoWithKey(usersMap, key))
        // 查找通讯录
        getContactModels(key).forEach {
            // 标记已在群里的成员
            val contactModel = allMembers.firstOrNull { userInfo ->
                (userInfo as? ContactDataModel)?.userId == (it as? ContactDataModel)?.userId
            }
            (it as? ContactDataModel)?.selected = contactModel != null
            (it as? ContactDataModel)?.itemType = 1
            (it as? ContactDataModel)?.marked = selectedUserIds.contains((it as? ContactDataModel)?.userId)
            displayList.add(it)
        }
        // 去重
        val userSet = HashSet<String?>()
        // HashSet.add returns false for an id it has seen before, so only the first item per
        // userId is kept. Items that are not ContactDataModel all share the null key, so only the
        // first of them survives.
        val others = displayList.filter { userInfo ->
            userSet.add((userInfo as? ContactDataModel)?.userId)
        }
        displayList.clear()
        displayList.addAll(others)
        addMemberAdapter?.notifyDataSetChanged()
    }

    private fun updateDeleteList(usersMap: List<UserInfo>) {
        // Every member becomes an item of type 2. The current user gets sortKey "0" and everyone
        // else gets "1".
        val list = ContactDataModel.modelsFromUserInfo(usersMap)
        list.forEach {
            if ((it as? ContactDataModel)?.userId == ChatManager.Instance().userId) {
                // 自己
                (it as? ContactDataModel)?.sortKey = "0"
            } else {
                (it as? ContactDataModel)?.sortKey = "1"
            }
            (it as? ContactDataModel)?.itemType = 2
            val groupMember = ChatManager.Instance().getGroupMember(groupInfo?.target, (it as? ContactDataModel)?.userId)
            // Members who are the current user, the owner or a manager are flagged as selected. If
            // getGroupMember returns null, the item's memberType and selected values are left as
            // they are.
            if (groupMember != null) {
                (it as? ContactDataModel)?.memberType = groupMember.type.value()
                (it as? ContactDataModel)?.selected =
                    (it as? ContactDataModel)?.userId == ChatManager.Instance().userId ||
                            groupMember.type.value() == GroupMember.GroupMemberType.Owner.value() ||
                            groupMember.type.value() == GroupMember.GroupMemberType.Manager.value()
            }
        }
        if (list.size > 1) {
            // sortBy is stable, so the current user moves to the front and the others keep their
            // order. For example, [B, me, C] becomes [me, B, C].
            list.sortBy { (it as? ContactDataModel)?.sortKey?.parseToInt() }
        }
        displayList.clear()
        displayList.addAll(list)
        addMemberAdapter?.notifyDataSetChanged()
    }

    private fun getContactModels(key: String): List<MultiItemEntity> {
        // Contacts are deduplicated by userId before they are turned into models, so the first
        // result for each id is kept.
        val contacts = ContactManager.searchContacts(key)
        // 去重
        val userSet = HashSet<String>()
        val others = contacts.filter { userInfo ->
            userSet.add(userInfo.userId)
        }
        return ContactDataModel.modelsFromContacts(others, key)
    }
}
