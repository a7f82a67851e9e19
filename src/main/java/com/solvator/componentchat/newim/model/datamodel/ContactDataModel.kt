/*
 * Models one row of the contact, member-picking and search lists, and builds lists of such rows
 * from IM users, stored contacts, conversations and server search results. Each source has its own
 * companion function. It sets itemType for the screen that shows the row and fills id, name, text
 * and avatar; rows from users and contacts also get a sortKey from sortKeyOf. Key filters match
 * text ignoring case. The search section builders put a title row first, so their lists mix
 * ContactDataModel with another MultiItemEntity.
 */
package com.solvator.componentchat.newim.model.datamodel

import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import cn.wildfirechat.model.GroupSearchResult
import cn.wildfirechat.model.UserInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.data.objectbox.ContactEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.ImHelper
import com.solvator.basiclib.net.model.newmodel.response.im.SearchGroupItemBean
import com.solvator.basiclib.net.model.newmodel.response.im.SearchUserItemBean
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentchat.R

/**
 * A user or group row of the contact and search lists. userId holds the im user id for users
 * and the group id for groups. Item types: 1 contact to add to a group, 2 group member, 3 user,
 * 4 group, 5 member picked from a group.
 */
class ContactDataModel : MultiItemEntity {
    /**
     * A row made outside the companion builders shows as a plain user until itemType is changed.
     */
    override var itemType: Int = 3
    var userId: String? = null
    var name: String? = null
    var remark: String? = null
    var displayText: String? = null
    var portrait: String? = null
    var relation: String? = null

    /** First letter (A-Z) the row is grouped under, or "[" plus the name for the "#" group. */
    var sortKey: String = "["
    var memberType: Int = 0

    /** Already in the group, so it cannot be unticked. */
    var selected: Boolean = false

    /** Ticked by the user. */
    var marked: Boolean = false

    /** Join status of a group found by search: 0 not a member, 1 member, 2 applied. */
    var statusCode: Int = 0

    companion object {

        /**
         * Trims the name, takes the first character and upper-cases it. For example, " bob" gives
         * "B", "123" gives "[123", and null or a blank name gives "[". '[' is the character right
         * after 'Z', so a plain string sort puts these rows after all letter groups and orders
         * them by name.
         */
        fun sortKeyOf(name: String?): String {
            val first = name?.trim()?.firstOrNull()?.uppercaseChar()
            return if (first != null && first in 'A'..'Z') first.toString() else "[" + (name ?: "")
        }

        /**
         * sortKey is taken from displayText (ChatManagerHolder.getFriendDisplayName), so rows
         * group by the shown text, while name keeps the user's own display name.
         */
        private fun fromUser(userInfo: UserInfo, type: Int): ContactDataModel {
            return ContactDataModel().apply {
                itemType = type
                userId = userInfo.uid
                name = userInfo.displayName
                displayText = ChatManagerHolder.getFriendDisplayName(userInfo)
                portrait = userInfo.portrait
                sortKey = sortKeyOf(displayText)
            }
        }

        /**
         * The nickname serves as name, display text and sort source; userId is
         * ImHelper.toWfcUserId of the entity's id parsed to an int.
         */
        private fun fromContact(entity: ContactEntity, type: Int): ContactDataModel {
            return ContactDataModel().apply {
                itemType = type
                userId = ImHelper.toWfcUserId(entity.userId.parseToInt())
                name = entity.nickname
                displayText = entity.nickname
                portrait = entity.avatar
                sortKey = sortKeyOf(entity.nickname)
            }
        }

        /**
         * Group conversations become type 4 rows marked as joined (statusCode 1), showing the
         * target id when the group info is not loaded. A ConversationInfo without a conversation
         * gives null, and callers drop it with mapNotNull.
         */
        private fun fromConversation(info: ConversationInfo): ContactDataModel? {
            val conversation = info.conversation ?: return null
            return if (conversation.type == Conversation.ConversationType.Group) {
                val groupInfo = ChatManagerHolder.chatManager?.getGroupInfo(conversation.target, false)
                ContactDataModel().apply {
                    itemType = 4
                    userId = conversation.target
                    name = groupInfo?.name
                    displayText = groupInfo?.name ?: conversation.target
                    portrait = groupInfo?.portrait
                    statusCode = 1
                }
            } else {
                val userInfo = ChatManagerHolder.chatManager?.getUserInfo(conversation.target, false)
                // An unknown user still gets a type 3 row that shows the target id, with no name
                // or avatar and the default sortKey "[".
                if (userInfo != null) fromUser(userInfo, 3) else ContactDataModel().apply {
                    itemType = 3
                    userId = conversation.target
                    displayText = conversation.target
                }
            }
        }

        /** Members of a group, to pick one (item type 5). */
        fun createFromUIUserInfos(userInfos: List<UserInfo>): MutableList<MultiItemEntity> {
            return userInfos.map { fromUser(it, 5) }.toMutableList()
        }

        fun createFromConversations(conversations: List<ConversationInfo>): MutableList<MultiItemEntity> {
            return conversations.mapNotNull { fromConversation(it) }.toMutableList()
        }

        /** Conversations whose name contains key. */
        fun createFromConversationsFiltered(conversations: List<ConversationInfo>, key: String): MutableList<MultiItemEntity> {
            // The filter runs after conversion, so it matches the shown text, which falls back to
            // the target id when group or user info is missing. A row whose displayText is null
            // never matches.
            return conversations.mapNotNull { fromConversation(it) }
                .filter { it.displayText?.contains(key, true) == true }
                .toMutableList()
        }

        fun createFromGroupSearchResults(results: List<GroupSearchResult>, key: String): MutableList<MultiItemEntity> {
            // Results without group info are skipped; the rest become joined group rows.
            return results.mapNotNull { result ->
                val groupInfo = result.groupInfo ?: return@mapNotNull null
                ContactDataModel().apply {
                    itemType = 4
                    userId = groupInfo.target
                    name = groupInfo.name
                    displayText = groupInfo.name
                    portrait = groupInfo.portrait
                    statusCode = 1
                }
            }.toMutableList()
        }

        /**
         * Gives the same type 3 rows as filterByKey, in a mutable list.
         */
        fun createFromContacts(contacts: List<ContactEntity>, key: String): MutableList<MultiItemEntity> {
            return filterByKey(contacts, key).toMutableList()
        }

        /** Group members whose name contains key, as add-member rows. */
        fun modelsFromUserInfoWithKey(users: List<UserInfo>, key: String): List<MultiItemEntity> {
            // An empty key keeps every user. Otherwise a user with null display text is dropped,
            // and "an" matches "Dan" because case is ignored.
            return users.map { fromUser(it, 1) }
                .filter { key.isEmpty() || it.displayText?.contains(key, true) == true }
        }

        /** Group members as remove-member rows. */
        fun modelsFromUserInfo(users: List<UserInfo>): MutableList<MultiItemEntity> {
            return users.map { fromUser(it, 2) }.toMutableList()
        }

        fun modelsFromContacts(contacts: List<ContactEntity>, key: String): List<MultiItemEntity> {
            return contacts.map { fromContact(it, 1) }
                .filter { key.isEmpty() || it.displayText?.contains(key, true) == true }
        }

        /** Contacts whose nickname contains key, as user rows. */
        fun filterByKey(contacts: List<ContactEntity>, key: String): List<ContactDataModel> {
            // Filters the entities before building rows, so only matching contacts are converted.
            return contacts.filter { key.isEmpty() || it.nickname?.contains(key, true) == true }
                .map { fromContact(it, 3) }
        }

        fun toContactModels(conversations: List<ConversationInfo>): List<ContactDataModel> {
            return conversations.mapNotNull { fromConversation(it) }
        }

        /** Users found by the server search, under a "users" title row. */
        fun createUserSearchSections(users: List<SearchUserItemBean>, key: String): MutableList<MultiItemEntity> {
            val list = mutableListOf<MultiItemEntity>()
            // The title row is added first even when users is empty, so the list always has at
            // least one entry.
            list.add(FollowingTitleDataModel(1, ResUtils.getString2(R.string.chat_followme_search_user)))
            users.forEach { user ->
                val baseInfo = user.baseInfo ?: return@forEach
                list.add(ContactDataModel().apply {
                    itemType = 3
                    userId = ImHelper.toWfcUserId(baseInfo.userId.parseToInt())
                    name = baseInfo.nickName
                    displayText = baseInfo.nickName
                    portrait = baseInfo.avatarUrl
                })
            }
            return list
        }

        /** Groups found by the server search, under a "groups" title row. */
        fun createGroupSearchSections(groups: List<SearchGroupItemBean>, key: String): MutableList<MultiItemEntity> {
            val list = mutableListOf<MultiItemEntity>()
            list.add(FollowingTitleDataModel(1, ResUtils.getString2(R.string.chat_followme_search_group)))
            // Group rows come from createGroupItems, so their join status follows the server's
            // status field.
            list.addAll(createGroupItems(groups, key))
            return list
        }

        fun createGroupItems(groups: List<SearchGroupItemBean>, key: String): MutableList<MultiItemEntity> {
            return groups.map { group ->
                ContactDataModel().apply {
                    itemType = 4
                    userId = group.groupId
                    name = group.groupName
                    displayText = group.groupName
                    portrait = group.icon
                    // A missing status is read as 0, not a member.
                    statusCode = group.status ?: 0
                }
            }.toMutableList()
        }
    }
}
