/*
 * Turns a chat notification message content into one line of display text. getNotificationText is
 * the only public entry point: it matches the content's runtime type and hands it to one private
 * builder for that type, and it returns an empty string for null or unlisted content. Most
 * builders follow the same steps. First they resolve the acting user's label: the "you" string
 * when the content is from the current user, otherwise a group member name, with the manager
 * string as a fallback. Then they resolve any affected member ids the same way and fill a
 * formatted string resource chosen by the content's type code. Names come from ChatManagerHolder
 * and text from ResUtils at call time, and the helper keeps no state of its own between calls.
 */
package com.solvator.componentchat.newim.hepler

import cn.wildfirechat.message.MessageContent
import cn.wildfirechat.message.notification.AddGroupMemberNotificationContent
import cn.wildfirechat.message.notification.ChangeGroupNameNotificationContent
import cn.wildfirechat.message.notification.ChangeGroupPortraitNotificationContent
import cn.wildfirechat.message.notification.CreateGroupNotificationContent
import cn.wildfirechat.message.notification.DismissGroupNotificationContent
import cn.wildfirechat.message.notification.FriendAddedMessageContent
import cn.wildfirechat.message.notification.FriendGreetingMessageContent
import cn.wildfirechat.message.notification.GroupAllowMemberNotificationContent
import cn.wildfirechat.message.notification.GroupJoinTypeNotificationContent
import cn.wildfirechat.message.notification.GroupMuteMemberNotificationContent
import cn.wildfirechat.message.notification.GroupMuteNotificationContent
import cn.wildfirechat.message.notification.GroupPrivateChatNotificationContent
import cn.wildfirechat.message.notification.GroupSetManagerNotificationContent
import cn.wildfirechat.message.notification.KickoffGroupMemberNotificationContent
import cn.wildfirechat.message.notification.KickoffGroupMemberVisibleNotificationContent
import cn.wildfirechat.message.notification.ModifyGroupAliasNotificationContent
import cn.wildfirechat.message.notification.QuitGroupNotificationContent
import cn.wildfirechat.message.notification.QuitGroupVisibleNotificationContent
import cn.wildfirechat.message.notification.TipNotificationContent
import cn.wildfirechat.message.notification.TransferGroupOwnerNotificationContent
import cn.wildfirechat.remote.ChatManager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ChatErrorHelper
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentchat.R

/**
 * @description: 消息通知辅助类
 **/
class MessageNotificationHelper {

    /**
     * Every builder lives in the companion object, so callers use
     * MessageNotificationHelper.getNotificationText without creating an instance, and the class
     * has no fields.
     */
    companion object {

        /**
         * 获取通知内容
         *
         * @param content
         * @return
         */
        fun getNotificationText(content: MessageContent?): String {
            // The branches are tested from top to bottom and the first matching runtime type wins.
            // A null content matches no is-check and, like any unlisted type, falls to else, so an
            // empty result means no text was produced.
            return when (content) {
                is AddGroupMemberNotificationContent -> {
                    getAddGroupMemberContent(content)
                }
                is ChangeGroupNameNotificationContent -> {
                    getChangeGroupNameContent(content)
                }
                is ChangeGroupPortraitNotificationContent -> {
                    getChangeGroupPortraitContent(content)
                }
                is CreateGroupNotificationContent -> {
                    getCreateGroupContent(content)
                }
                is DismissGroupNotificationContent -> {
                    getDismissGroupContent(content)
                }
                is KickoffGroupMemberNotificationContent -> {
                    // The plain and the Visible kick-off types go to separate builders that format
                    // text the same way, from the kicked member ids and the operator.
                    getKickoffGroupMemberContent(content)
                }
                is KickoffGroupMemberVisibleNotificationContent -> {
                    getKickoffGroupMemberVisibleContent(content)
                }
                is ModifyGroupAliasNotificationContent -> {
                    getModifyGroupAliasContent(content)
                }
                is QuitGroupNotificationContent -> {
                    getQuitGroupContent(content)
                }
                is QuitGroupVisibleNotificationContent -> {
                    getQuitGroupVisibleContent(content)
                }
                is TransferGroupOwnerNotificationContent -> {
                    getTransferGroupOwnerContent(content)
                }
                is TipNotificationContent -> {
                    // A tip content can carry a numeric code in extra, and when that code is valid
                    // it replaces the tip text; see getTipContent.
                    getTipContent(content)
                }
                is FriendAddedMessageContent -> {
                    // This builder, like the greeting, alias, quit and dismiss builders, returns
                    // an empty string, so for these types the result matches the else branch.
                    getFriendAddedContent(content)
                }
                is FriendGreetingMessageContent -> {
                    getFriendGreetingContent(content)
                }
                is GroupMuteNotificationContent -> {
                    getGroupMuteNotificationContent(content)
                }
                is GroupPrivateChatNotificationContent -> {
                    getGroupPrivateChatNotificationContent(content)
                }
                is GroupJoinTypeNotificationContent -> {
                    getGroupJoinTypeContent(content)
                }
                is GroupSetManagerNotificationContent -> {
                    getGroupSetManagerNotificationContent(content)
                }
                is GroupMuteMemberNotificationContent -> {
                    getGroupMuteMemberNotificationContent(content)
                }
                is GroupAllowMemberNotificationContent -> {
                    getGroupAllowMemberNotificationContent(content)
                }
                else -> ""
            }
        }

        /**
         * 允许群成员变更通知
         *
         * @param content
         * @return
         */
        private fun getGroupAllowMemberNotificationContent(content: GroupAllowMemberNotificationContent): String {
            // sb stays empty until the single append in the type switch below, so the returned
            // text is exactly one formatted resource.
            val sb = StringBuilder()
            // The operator label is the "you" string when fromSelf is set. Otherwise it is the
            // operator's group member name, looked up by group id and operator id.
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                // This fallback runs only when the label built above has zero length, for example
                // when the name lookup gives an empty string. The manager string then stands in
                // for the operator.
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // The affected ids are joined with joinToString's default ", " separator. An id equal
            // to the current user's id becomes the "you" string, and any other id becomes its
            // group member name, or an empty string when the lookup gives null. Ids [u1, me] give
            // "Name1, " followed by the "you" string, and an empty memberIds list gives an empty
            // string.
            val user = content.memberIds.joinToString {
                if (it == ChatManagerHolder.chatManager?.userId)
                    ResUtils.getString2(R.string.im_uikit_revokenick_you)
                else
                    ChatManagerHolder.getGroupMemberName(content.groupId, it).orEmpty()
            }
            // Type 0 picks allow_group_member_close and any other value picks
            // allow_group_member_open. Both resources take the operator label first and the member
            // list second.
            when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_allow_group_member_close, member, user)
                    )
                }
                else -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_allow_group_member_open, member, user)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 入群方式变更通知
         *
         * @param content
         * @return
         */
        private fun getGroupJoinTypeContent(content: GroupJoinTypeNotificationContent): String {
            // The operator label is resolved before the type is checked, so it is computed even
            // when the type code leads to an empty result.
            val sb = StringBuilder()
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // Only codes 0, 1 and 2 map to a resource, tip1, tip2 and tip3 in that order. Each
            // takes the operator label as its only argument, and any other code returns an empty
            // string.
            return when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_private_add_group_tip1, member)
                    )
                    sb.toString()
                }
                1 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_private_add_group_tip2, member)
                    )
                    sb.toString()
                }
                2 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_private_add_group_tip3, member)
                    )
                    sb.toString()
                }
                else -> ""
            }
        }

        /**
         * 群成员禁言变更通知
         *
         * @param content
         * @return
         */
        private fun getGroupMuteMemberNotificationContent(content: GroupMuteMemberNotificationContent): String {
            val sb = StringBuilder()
            // The operator label is resolved as in the allow builder: the "you" string for self,
            // otherwise the group member name, and the manager string when the result is empty.
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // Muted or unmuted member ids are rendered the same way as the allowed members above,
            // with the current user shown as the "you" string.
            val user = content.memberIds.joinToString {
                if (it == ChatManagerHolder.chatManager?.userId)
                    ResUtils.getString2(R.string.im_uikit_revokenick_you)
                else
                    ChatManagerHolder.getGroupMemberName(content.groupId, it).orEmpty()
            }
            // Type 0 selects mute_group_member_close and every other code selects
            // mute_group_member_open. Both are formatted with the operator label and then the
            // member list.
            when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_mute_group_member_close, member, user)
                    )
                }
                else -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_mute_group_member_open, member, user)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 设置管理员变更通知
         *
         * @param content
         */
        private fun getGroupSetManagerNotificationContent(content: GroupSetManagerNotificationContent): String {
            val sb = StringBuilder()
            // Here the operator is the person who set or removed managers, and it falls back to
            // the manager string when the resolved name is empty.
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // These ids are the members whose manager status changed, and the joined list fills
            // the second format argument.
            val user = content.memberIds.joinToString {
                if (it == ChatManagerHolder.chatManager?.userId)
                    ResUtils.getString2(R.string.im_uikit_revokenick_you)
                else
                    ChatManagerHolder.getGroupMemberName(content.groupId, it).orEmpty()
            }
            // Type 0 maps to manager_cancel_group and any other value to manager_set_group.
            when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_manager_cancel_group, member, user)
                    )
                }
                else -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_manager_set_group, member, user)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 群内私聊开关变更通知
         *
         * @param content
         */
        private fun getGroupPrivateChatNotificationContent(content: GroupPrivateChatNotificationContent): String {
            val sb = StringBuilder()
            // Operator resolution is the same as in the other group-setting builders, with the
            // manager string used when the label is empty.
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // Here the mapping runs the other way from the mute and allow builders. Type 0 selects
            // private_chat_group_open and every other value selects private_chat_group_close.
            when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_private_chat_group_open, member)
                    )
                }
                else -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_private_chat_group_close, member)
                    )
                }
            }
            return sb.toString()

        }

        /**
         * 群禁言通知
         *
         * @param content
         * @return
         */
        private fun getGroupMuteNotificationContent(content: GroupMuteNotificationContent): String {
            val sb = StringBuilder()
            // The operator label is resolved with the same self, member-name and manager-fallback
            // steps as the builders above.
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    val operate = content.operator
                    StringBuilder().append(ChatManagerHolder.getGroupMemberName(group, operate))
                }
            }.ifEmpty {
                StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_manager))
            }
            // Type 0 selects mute_group_close and any other code selects mute_group_open. Only the
            // operator label is passed as a format argument.
            when (content.type) {
                0 -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_mute_group_close, member)
                    )
                }
                else -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_mute_group_open, member)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 问候通知
         *
         * @param content
         * @return
         */
        private fun getFriendGreetingContent(content: FriendGreetingMessageContent): String {
            // Returns an empty string and never reads the content argument.
            return ""
        }

        /**
         * 添加好友通知
         *
         * @param content
         * @return
         */
        private fun getFriendAddedContent(content: FriendAddedMessageContent): String {
            // Returns an empty string, so friend-added contents produce no text.
            return ""
        }

        /**
         * 提示消息
         *
         * @param content
         * @return
         */
        private fun getTipContent(content: TipNotificationContent): String {
            // The error path runs only when extra is non-null, not blank and parseToInt yields a
            // value above zero. If extra is "1001" and parses to 1001, the text comes from
            // ChatErrorHelper.getErrorMessage(1001). A null, blank or non-positive extra falls
            // back to content.tip.
            return if (content.extra != null && content.extra.isNotBlank() && content.extra.parseToInt() > 0) {
                ChatErrorHelper.getErrorMessage(content.extra.parseToInt())
            } else {
                // The tip field is returned as stored on the content, with no resource formatting.
                content.tip
            }
        }

        /**
         * 转让群主
         *
         * @param content
         * @return
         */
        private fun getTransferGroupOwnerContent(content: TransferGroupOwnerNotificationContent): String {
            // sb receives exactly one append from whichever branch runs, and that append is the
            // whole result.
            val sb = StringBuilder()
            when {
                content.fromSelf -> {
                    // When the current user made the transfer, the operator is the "you" string.
                    // The new owner's group member name is passed exactly as the lookup returns
                    // it, without the "you" check or manager fallback used in the other branch.
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_transfer_group,ResUtils.getString2(R.string.im_uikit_revokenick_you),
                            ChatManagerHolder.getGroupMemberName(content.groupId, content.newOwner))
                    )
                }
                else -> {
                    val user = when {
                        // The new owner is compared with the id from ChatManager.Instance() rather
                        // than ChatManagerHolder. When they match, the current user sees the "you"
                        // string as the new owner.
                        content.newOwner == ChatManager.Instance().userId -> {
                            ResUtils.getString2(R.string.im_uikit_revokenick_you)
                        }
                        else -> {
                            ChatManagerHolder.getGroupMemberName(content.groupId, content.newOwner)
                        }
                    }
                    val defaultUser = ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                    // orEmpty turns a null lookup into an empty string so that ifEmpty can
                    // substitute the manager string. A null name and an empty name both end up as
                    // the manager string.
                    val member = ChatManagerHolder.getGroupMemberName(content.groupId, content.operator).orEmpty().ifEmpty {
                       defaultUser
                    }
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_transfer_group,member,user)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 退出群（可见）
         *
         * @param content
         * @return
         */
        private fun getQuitGroupVisibleContent(content: QuitGroupVisibleNotificationContent): String {
            // Returns an empty string, so visible quit notices produce no text.
            return ""
        }

        /**
         * 移除群成员
         *
         * @param content
         * @return
         */
        private fun getKickoffGroupMemberVisibleContent(content:  KickoffGroupMemberVisibleNotificationContent): String {
            val sb = StringBuilder()
            // Kicked ids are joined with ", ". The current user's id becomes the "you" string and
            // any other id becomes its group member name, or empty when the lookup gives null.
            val member = content.kickedMembers.joinToString {
                if (it == ChatManagerHolder.chatManager?.userId)
                    ResUtils.getString2(R.string.im_uikit_revokenick_you)
                else
                   ChatManagerHolder.getGroupMemberName(content.groupId, it).orEmpty()
            }
            when {
                // A self-initiated kick uses the "you" string as the operator and the joined
                // kicked list as the second argument of kick_out_group.
                content.fromSelf -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_kick_out_group,ResUtils.getString2(R.string.im_uikit_revokenick_you),member)
                    )
                }
                else -> {
                    // The operator's name falls back to the manager string when the lookup gives
                    // null or an empty string.
                    val user = ChatManagerHolder.getGroupMemberName(content.groupId, content.operator).orEmpty().ifEmpty {
                        ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                    }
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_kick_out_group,user,member)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 修改群昵称
         *
         * @param content
         * @return
         */
        private fun getModifyGroupAliasContent(content: ModifyGroupAliasNotificationContent): String {
            // Returns an empty string, so group alias changes produce no text.
            return ""
        }

        /**
         * 退出群
         *
         * @param content
         * @return
         */
        private fun getQuitGroupContent(content: QuitGroupNotificationContent): String {
            // Returns an empty string, so plain quit notices produce no text.
            return ""
        }

        /**
         * 移除群成员
         *
         * @param content
         * @return
         */
        private fun getKickoffGroupMemberContent(content: KickoffGroupMemberNotificationContent): String {
            val sb = StringBuilder()
            // This is the same kicked-member formatting as the Visible builder. An empty
            // kickedMembers list leaves the member argument as an empty string.
            val member = content.kickedMembers.joinToString {
                if (it == ChatManagerHolder.chatManager?.userId)
                    ResUtils.getString2(R.string.im_uikit_revokenick_you)
                else
                    ChatManagerHolder.getGroupMemberName(content.groupId, it).orEmpty()
            }
            when {
                // The fromSelf flag alone decides whether the operator is shown as the "you"
                // string, whatever the operator field holds.
                content.fromSelf -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_kick_out_group, ResUtils.getString2(R.string.im_uikit_revokenick_you),member)
                    )
                }
                else -> {
                    // The manager string replaces the operator name when the lookup returns null
                    // or empty.
                    val user = ChatManagerHolder.getGroupMemberName(content.groupId, content.operator).orEmpty().ifEmpty {
                        ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                    }
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_kick_out_group,user,member)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * 解散群
         *
         * @param content
         * @return
         */
        private fun getDismissGroupContent(content: DismissGroupNotificationContent): String {
            // Returns an empty string, so group dismissals produce no text.
            return ""
        }

        /**
         * 创建群
         *
         * @param content
         * @return
         */
        private fun getCreateGroupContent(content: CreateGroupNotificationContent): String {
            // The creator's name comes from getUserDisplayName, not from the group member name
            // used elsewhere. Its result is converted with toString, and orEmpty turns a null into
            // an empty builder.
            val sb = StringBuilder()
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    StringBuilder(ChatManagerHolder.getUserDisplayName(content.creator)?.toString().orEmpty())
                }
            }
            // The manager string is substituted through member.ifEmpty only when the creator label
            // has zero length, and it is then the single format argument.
            val defaultUser = ResUtils.getString2(R.string.im_uikit_revokenick_manager)
            sb.append(
                ResUtils.getFormattedString(R.string.chat_followme_create_group_tip,member.ifEmpty { defaultUser })
            )
            return sb.toString()
        }

        /**
         * 改变群头像
         *
         * @param content
         * @return
         */
        private fun getChangeGroupPortraitContent(content: ChangeGroupPortraitNotificationContent): String {
            // defaultUser is read before the branch even though it is used only when the resolved
            // label is empty.
            val sb = StringBuilder()
            val defaultUser = ResUtils.getString2(R.string.im_uikit_revokenick_manager)
            val member = when {
                content.fromSelf -> {
                    StringBuilder(ResUtils.getString2(R.string.im_uikit_revokenick_you))
                }
                else -> {
                    val group = content.groupId
                    // This content names its actor operateUser rather than operator, and that id
                    // is what gets looked up.
                    val operate = content.operateUser
                    // orEmpty runs before the StringBuilder is built, so a null name gives an
                    // empty builder and the manager fallback below applies.
                    StringBuilder(ChatManagerHolder.getGroupMemberName(group, operate).orEmpty())
                }
            }.ifEmpty {
                StringBuilder(defaultUser)
            }
            sb.append(
                ResUtils.getFormattedString(R.string.chat_followme_change_group_portrait, member)
            )
            return sb.toString()
        }

        /**
         * 改变群名称
         *
         * @param content
         */
        private fun getChangeGroupNameContent(content: ChangeGroupNameNotificationContent): String {
            // The new group name from content.name is the second format argument in both branches
            // and is inserted as stored.
            val sb = StringBuilder()
            when {
                content.fromSelf -> {
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_change_group_name, ResUtils.getString2(R.string.im_uikit_revokenick_you),content.name
                    ))
                }
                else -> {
                    val defaultUser = ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                    // The operator's member name falls back to the manager string when it is null
                    // or empty.
                    val member = ChatManagerHolder.getGroupMemberName(content.groupId, content.operateUser).orEmpty().ifEmpty {
                        defaultUser
                    }
                    sb.append(
                        ResUtils.getFormattedString(R.string.chat_followme_change_group_name, member,content.name)
                    )
                }
            }
            return sb.toString()
        }

        /**
         * This builder has two cases. A single invitee who is also the inviter reads as joining on
         * their own; any other invitee list reads as the inviter adding people.
         */
        private fun getAddGroupMemberContent(content: AddGroupMemberNotificationContent): String {

            val sb = StringBuilder()
            val addedMembers = content.invitees
            val inviter = content.invitor
            val fromSelf = content.fromSelf
            val groupId = content.groupId
            return when {
                // The self-join case needs exactly one invitee equal to the inviter. With invitees
                // [x] and invitor x, join_in_group is used. With [x, y] or [y], the adding branch
                // below is used.
                addedMembers.size == 1 && addedMembers[0] == inviter -> {
                    // The current user's id from ChatManager.Instance() is compared with the
                    // inviter. A match shows the "you" string, and anything else shows the
                    // inviter's group member name as the lookup returns it.
                    when (ChatManager.Instance().userId) {
                        inviter -> {
                            sb.append(
                                ResUtils.getFormattedString(R.string.chat_followme_join_in_group, ResUtils.getString2(R.string.im_uikit_revokenick_you))
                            )
                        }
                        else -> {
                            sb.append(
                                ResUtils.getFormattedString(R.string.chat_followme_join_in_group, ChatManagerHolder.getGroupMemberName(groupId, inviter))
                            )
                        }
                    }

                    sb.toString()
                }
                else -> {
                    // Invitees are joined with ", ", with the current user shown as the "you"
                    // string and unknown names as empty strings. An empty invitees list takes this
                    // branch and gives an empty member list.
                    val addedMemberStr = addedMembers.joinToString {
                        if (it == ChatManagerHolder.chatManager?.userId)
                            ResUtils.getString2(R.string.im_uikit_revokenick_you)
                        else
                            ChatManagerHolder.getGroupMemberName(groupId, it).orEmpty()
                    }
                    // Here fromSelf decides the operator label, not a comparison of the inviter
                    // with the current user id.
                    if (fromSelf) {
                        sb.append(
                            ResUtils.getFormattedString(R.string.chat_followme_join_in_group2, ResUtils.getString2(R.string.im_uikit_revokenick_you),addedMemberStr)
                        )
                    } else {
                        // A null or empty inviter name is replaced by the manager string before
                        // join_in_group2 is formatted with the inviter and then the added members.
                        val user = ChatManagerHolder.getGroupMemberName(groupId, inviter).orEmpty().ifEmpty {
                            ResUtils.getString2(R.string.im_uikit_revokenick_manager)
                        }
                        sb.append(
                            ResUtils.getFormattedString(R.string.chat_followme_join_in_group2,user,addedMemberStr)
                        )
                    }
                    sb.toString()
                }
            }
        }
    }

}
