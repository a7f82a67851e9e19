package com.solvator.componentchat.newim.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.wildfirechat.model.UserInfo
import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.OnFriendUpdateListener
import cn.wildfirechat.remote.OnUserInfoUpdateListener

/**
 * User infos of the IM client, and updates of them and of the contact list.
 */
class UserViewModel : ViewModel(), OnUserInfoUpdateListener, OnFriendUpdateListener {

    private val userInfoLiveData = MutableLiveData<List<UserInfo>>()
    private val contactUpdatesLiveData = MutableLiveData<List<String>>()

    init {
        ChatManager.Instance().addUserInfoUpdateListener(this)
        ChatManager.Instance().addFriendUpdateListener(this)
    }

    override fun onCleared() {
        ChatManager.Instance().removeUserInfoUpdateListener(this)
        ChatManager.Instance().removeFriendUpdateListener(this)
    }

    /** Users whose info changed. */
    fun userInfoLiveData(): MutableLiveData<List<UserInfo>> {
        return userInfoLiveData
    }

    /** Ids of contacts that were added or removed. */
    fun contactUpdates(): MutableLiveData<List<String>> {
        return contactUpdatesLiveData
    }

    fun getUserId(): String {
        return ChatManager.Instance().userId
    }

    /**
     * The cached info of the user; with refresh it is also fetched again, and the new info comes
     * through userInfoLiveData.
     */
    fun getUserInfo(userId: String?, refresh: Boolean): UserInfo? {
        return ChatManager.Instance().getUserInfo(userId, refresh)
    }

    fun getUserDisplayName(userInfo: UserInfo?): String {
        return ChatManager.Instance().getUserDisplayName(userInfo)
    }

    fun getUserSetting(scope: Int, key: String?): String? {
        return ChatManager.Instance().getUserSetting(scope, key)
    }

    override fun onUserInfoUpdate(userInfos: List<UserInfo>) {
        userInfoLiveData.value = userInfos
    }

    override fun onFriendListUpdate(updateFriendList: List<String>) {
        contactUpdatesLiveData.value = updateFriendList
    }

    override fun onFriendRequestUpdate(newRequests: List<String>) {
    }

    companion object {
        /**
         * Infos of the users, as members of the group when groupId is set.
         */
        @JvmStatic
        fun getUsers(ids: List<String?>, groupId: String?): List<UserInfo> {
            return ChatManager.Instance().getUserInfos(ids.filterNotNull(), groupId) ?: listOf()
        }
    }
}
