package com.solvator.componentchat.newim.model.datamodel

import android.graphics.drawable.Drawable
import cn.wildfirechat.message.Message
import cn.wildfirechat.model.Conversation
import cn.wildfirechat.model.ConversationInfo
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.im.ImHelper
import com.solvator.componentchat.R

/**
 * One row of the message list. itemType is the conversation type value for single and group
 * chats, 5 for the system notification row and 4 for an ad row (see MessageAdapter).
 */
class MsgListDataModel : MultiItemEntity {
    override var itemType: Int = 0
    var conversationInfo: ConversationInfo? = null
    var title: String? = null
    var subtitle: String? = null
    var portrait: String? = null

    /** Certification badge of the peer, null when it has none. */
    var avatar: Drawable? = null
    var digest: String? = null
    var mention: String? = null
    var tag: String? = null
    var timestamp: Long = 0
    var timeText: String? = null
    var unreadCount: Int = 0
    var isTop: Boolean = false
    var isMuted: Boolean = false

    companion object {

        /**
         * The system notification row (itemType 5).
         */
        fun createNotification(digest: String?, timestamp: Long, unreadCount: Int): MsgListDataModel {
            return MsgListDataModel().apply {
                itemType = 5
                title = ResUtils.getString2(R.string.chat_followme_system_notification)
                this.digest = digest
                this.timestamp = timestamp
                timeText = TimeUtils.formatShortTime(timestamp)
                this.unreadCount = unreadCount
            }
        }

        /**
         * A row for a single or group conversation, named after the peer or the group.
         */
        fun createFromConversation(info: ConversationInfo): MsgListDataModel {
            val model = MsgListDataModel()
            val conversation = info.conversation
            model.itemType = conversation.type.value
            model.conversationInfo = info
            if (conversation.type == Conversation.ConversationType.Group) {
                val groupInfo = ChatManagerHolder.chatManager?.getGroupInfo(conversation.target, false)
                model.title = groupInfo?.name ?: conversation.target
                model.portrait = groupInfo?.portrait ?: ""
            } else {
                val userInfo = ChatManagerHolder.chatManager?.getUserInfo(conversation.target, false)
                model.title = ChatManagerHolder.getFriendDisplayName(userInfo)
                model.portrait = userInfo?.portrait ?: ""
                model.avatar = ImHelper.getCertificationBadge(userInfo)?.second
            }
            model.isTop = info.isTop
            model.isMuted = info.isSilent
            model.unreadCount = info.unreadCount?.unread ?: 0
            model.timestamp = info.timestamp
            model.timeText = if (info.timestamp > 0) TimeUtils.formatShortTime(info.timestamp) else ""
            model.digest = if (!info.draft.isNullOrEmpty()) {
                ResUtils.getString2(R.string.chat_followme_draft) + info.draft
            } else {
                info.lastMessage?.let { digestOf(it) }
            }
            return model
        }

        /**
         * The text shown for a message, with the sender's name first in group chats.
         */
        fun digestOf(message: Message): String {
            val text = message.content?.digest(message) ?: ""
            val conversation = message.conversation
            if (conversation?.type == Conversation.ConversationType.Group && !message.sender.isNullOrEmpty()
                && message.sender != ChatManagerHolder.chatManager?.userId
            ) {
                val name = ChatManagerHolder.getGroupMemberName(conversation.target, message.sender)
                if (!name.isNullOrEmpty()) {
                    return "$name: $text"
                }
            }
            return text
        }
    }
}

/**
 * Fills the digest and time of a row from its newest message, for conversations whose last
 * message was only fetched from the server.
 */
fun MsgListDataModel.refreshSummary(message: Message) {
    digest = MsgListDataModel.digestOf(message)
    timestamp = message.serverTime
    timeText = TimeUtils.formatShortTime(message.serverTime)
}
