/*
 * Wraps the IM client's group lookups and group updates in LiveData for the UI layer. The group
 * info and group member listeners are registered when the model is built and removed in onCleared,
 * and each update replaces the value of one shared LiveData. Member loads and the private chat
 * change hand back a fresh LiveData per call. That LiveData gets its value later from the client's
 * callback. On a failed load the callback falls back to the locally cached member list, so
 * observers still get a value.
 */
package com.solvator.componentchat.newim.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.model.GroupInfo
import cn.wildfirechat.model.GroupMember
import cn.wildfirechat.model.ModifyGroupInfoType
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.GeneralCallback
import cn.wildfirechat.remote.GetGroupMembersCallback
import cn.wildfirechat.remote.OnGroupInfoUpdateListener
import cn.wildfirechat.remote.OnGroupMembersUpdateListener

/**
 * Groups and their members as the IM client knows them, and updates of both.
 */
class GroupViewModel : ViewModel(), OnGroupInfoUpdateListener, OnGroupMembersUpdateListener {

    /**
     * Holds only the latest batch from onGroupInfoUpdate; each new batch replaces the previous
     * one.
     */
    private val groupInfoUpdateLiveData = MutableLiveData<List<GroupInfo>>()
    /**
     * Holds only the latest member batch from onGroupMembersUpdate, whatever group it came from.
     */
    private val groupMembersUpdateLiveData = MutableLiveData<List<GroupMember>>()

    /**
     * Registering on the ChatManager singleton must be paired with the removal in onCleared.
     * Otherwise the manager would keep calling into this model after it is cleared.
     */
    init {
        ChatManager.Instance().addGroupInfoUpdateListener(this)
        ChatManager.Instance().addGroupMembersUpdateListener(this)
    }

    override fun onCleared() {
        ChatManager.Instance().removeGroupInfoUpdateListener(this)
        ChatManager.Instance().removeGroupMembersUpdateListener(this)
    }

    /** Groups whose info changed. */
    fun groupInfoUpdateLiveData(): MutableLiveData<List<GroupInfo>> {
        return groupInfoUpdateLiveData
    }

    /** Members that changed, of any group. */
    fun groupMembersUpdateLiveData(): MutableLiveData<List<GroupMember>> {
        return groupMembersUpdateLiveData
    }

    /**
     * With refresh false the client answers from what it already holds; refresh is passed through
     * unchanged.
     */
    fun getGroupInfo(groupId: String?, refresh: Boolean): GroupInfo? {
        return ChatManager.Instance().getGroupInfo(groupId, refresh)
    }

    fun getGroupMember(groupId: String?, memberId: String?): GroupMember? {
        return ChatManager.Instance().getGroupMember(groupId, memberId)
    }

    /**
     * The members of the group; with refresh they are fetched from the server first.
     */
    fun getGroupMembersLiveData(groupId: String?, refresh: Boolean): MutableLiveData<List<GroupMember>> {
        // Each call makes its own LiveData, so two calls never share results. It stays empty until
        // the callback fires.
        val data = MutableLiveData<List<GroupMember>>()
        ChatManager.Instance().getGroupMembers(groupId, refresh, object : GetGroupMembersCallback {
            override fun onSuccess(groupMembers: List<GroupMember>) {
                data.postValue(groupMembers)
            }

            override fun onFail(errorCode: Int) {
                // The error code is ignored. The cached members (refresh false) are posted
                // instead, or an empty list when the client has none, so observers always get a
                // list.
                data.postValue(ChatManager.Instance().getGroupMembers(groupId, false) ?: listOf())
            }
        })
        return data
    }

    /**
     * The user infos of the group's members, as members of that group.
     */
    fun loadGroupMembers(groupId: String?, refresh: Boolean): MutableLiveData<List<UserInfo>> {
        val data = MutableLiveData<List<UserInfo>>()
        ChatManager.Instance().getGroupMembers(groupId, refresh, object : GetGroupMembersCallback {
            override fun onSuccess(groupMembers: List<GroupMember>) {
                // Success and failure both go through userInfosOf, so the two outcomes differ only
                // in which member list is used.
                data.postValue(userInfosOf(groupId, groupMembers))
            }

            override fun onFail(errorCode: Int) {
                data.postValue(userInfosOf(groupId, ChatManager.Instance().getGroupMembers(groupId, false) ?: listOf()))
            }
        })
        return data
    }

    private fun userInfosOf(groupId: String?, members: List<GroupMember>): List<UserInfo> {
        // The ids keep the member order, e.g. members A, B give ids [A, B].
        val ids = members.map { it.memberId }
        // The groupId is passed so the client can resolve the infos in the context of this group.
        // A null answer becomes an empty list.
        return ChatManager.Instance().getUserInfos(ids, groupId) ?: listOf()
    }

    /**
     * Allows or forbids private chats between the members; the result tells whether the server
     * took the change.
     */
    fun enablePrivateChat(
        groupId: String?,
        enable: Boolean,
        notifyContent: MessageContent?,
        notifyLines: List<Int>
    ): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        // The value sent is the reverse of the flag: enable true sends "0" and enable false sends
        // "1".
        ChatManager.Instance().modifyGroupInfo(
            groupId,
            ModifyGroupInfoType.Modify_Group_PrivateChat,
            if (enable) "0" else "1",
            notifyLines,
            notifyContent,
            object : GeneralCallback {
                override fun onSuccess() {
                    result.value = true
                }

                override fun onFail(errorCode: Int) {
                    result.value = false
                }
            })
        return result
    }

    override fun onGroupInfoUpdate(groupInfos: List<GroupInfo>) {
        groupInfoUpdateLiveData.value = groupInfos
    }

    override fun onGroupMembersUpdate(groupId: String, groupMembers: List<GroupMember>) {
        // The groupId is not forwarded; observers receive only the member list.
        groupMembersUpdateLiveData.value = groupMembers
    }
}
