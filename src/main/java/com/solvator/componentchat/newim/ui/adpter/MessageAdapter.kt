/*
 * Binds conversation-list rows of four item types. Single and group conversations share one full
 * layout, while type 5 and type 4 rows each have their own layout and bind fewer fields. For
 * single chats whose title is missing or a placeholder, convert looks up user info through
 * ChatManagerHolder and writes the resolved title and portrait back into the item itself. Muted
 * state, unread count and pinned state then decide which badges, backgrounds and sticky-button
 * labels are shown.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.constants.Constants
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.im.ChatManagerHolder
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.basiclib.widget.slidelayout.SlideLayout
import com.solvator.basiclib.widget.textview.UnReadCountTextView
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.MsgListDataModel
import com.solvator.quickadapter.MultiAdapterWrap

class MessageAdapter(var dataList: MutableList<MsgListDataModel>) :
    MultiAdapterWrap<MsgListDataModel, BaseViewHolder>(dataList) {



    init {
        addItemType(Constants.IM.MessageListType.MESSAGE_LIST_SINGLE, R.layout.chat_item_message_list)
        addItemType(Constants.IM.MessageListType.MESSAGE_LIST_GROUP, R.layout.chat_item_message_list)
        // 5：群通知，4：广告
        addItemType(
            5,
            R.layout.chat_item_message_group_notification
        )
        addItemType(4, R.layout.chat_item_message_ad)
    }

    /**
     * Rows are recycled, so every view that one row toggles is set in both directions here (gone
     * or visible, background, text); otherwise a row would keep what the previous row showed.
     */
    override fun convert(holder: BaseViewHolder, item: MsgListDataModel) {
        if (item.itemType == Constants.IM.MessageListType.MESSAGE_LIST_SINGLE
            || item.itemType == Constants.IM.MessageListType.MESSAGE_LIST_GROUP
        ) {
            if (item.itemType == Constants.IM.MessageListType.MESSAGE_LIST_SINGLE) {
                // 标题为空、为默认值或为 uid_ 前缀时，用用户信息补全标题和头像
                if (item.title.isNullOrBlank() || item.title == "用户" || (item.title?.startsWith("uid_") == true)) {
                    // userInfo is null when chatManager is null; the false argument is passed
                    // through unchanged.
                    val userInfo = ChatManagerHolder.chatManager
                        ?.getUserInfo(item.conversationInfo?.conversation?.target, false)
                    item.title = ChatManagerHolder.getFriendDisplayName(userInfo)
                    // 仍未取到有效标题时，回退为会话 target
                    if (item.title.isNullOrBlank() || item.title == "用户" || (item.title?.startsWith("uid_") == true)) {
                        // Example: target "uid_42" with no usable display name ends up titled
                        // "uid_42", because only a null target falls through to the string
                        // resource.
                        item.title = item.conversationInfo?.conversation?.target ?: ResUtils.getString(R.string.user)
                    }
                    // The portrait is always overwritten in this branch, so it becomes an empty
                    // string when the lookup found nothing.
                    item.portrait = userInfo?.portrait ?: ""
                }
            }
            holder.setText(R.id.tv_name, item.title)
            holder.getView<AvatarViewPlus>(R.id.iv_avatar).setAvatarUrl(item.portrait)
            // The drawable is assigned even when it is null, so a recycled view drops the previous
            // row's certification image.
            holder.setGone(R.id.iv_certification, item.avatar == null)
            holder.getView<ImageView>(R.id.iv_certification).setImageDrawable(item.avatar)
            holder.setText(R.id.tv_message, item.digest)
            holder.setText(R.id.tv_time, item.timeText)
            // Example: a muted row with 3 unread hides the count badge and shows both
            // tv_no_disturbing and the icon; with 0 unread only the icon shows.
            if (item.isMuted) {
                holder.setGone(R.id.tv_unread, true)
                if (item.unreadCount > 0) {
                    holder.setVisible(R.id.tv_no_disturbing, true)
                } else {
                    holder.setGone(R.id.tv_no_disturbing, true)
                }

                holder.setVisible(R.id.iv_no_disturbing, true)
            } else {
                holder.setVisible(R.id.tv_unread, true)
                holder.setGone(R.id.tv_no_disturbing, true)
                holder.setGone(R.id.iv_no_disturbing, true)

                val unReadCount: Int = item.unreadCount
                // Zero or negative counts clear the text but leave tv_unread visible.
                if (unReadCount > 0) {
                    holder.getView<UnReadCountTextView>(R.id.tv_unread)
                        .setText(unReadCount.toString())
                } else {
                    holder.getView<UnReadCountTextView>(R.id.tv_unread)
                        .setText("")
                }
            }

            // Both branches set the root background, the sticky background and the sticky label,
            // so pinning and unpinning a recycled row fully swap its look.
            if (item.isTop) {
                holder.getView<ConstraintLayout>(R.id.cl_root)
                    .setBackgroundColor(ResUtils.getColor(R.color.color_F5F6F7))
                holder.getView<ConstraintLayout>(R.id.cl_sticky)
                    .setBackgroundColor(ResUtils.getColor(R.color.color_999999))
                holder.setText(
                    R.id.tv_sticky,
                    ResUtils.getString(R.string.chat_followme_sticky_cancel)
                )
            } else {
                holder.getView<ConstraintLayout>(R.id.cl_root)
                    .setBackgroundResource(R.drawable.selector_item_ebeced)
                holder.getView<ConstraintLayout>(R.id.cl_sticky)
                    .setBackgroundColor(ResUtils.getColor(R.color.app_color_link))
                holder.setText(R.id.tv_sticky, ResUtils.getString(R.string.chat_followme_sticky))
            }
            // The adapter's attached recyclerView is handed to the slide layout as its anchor on
            // each bind.
            holder.getView<SlideLayout>(R.id.sl_root)
                .setAnchor(recyclerView)
        } else if (item.itemType == 5) {
            // Type 5 rows bind only text fields and the unread count, with no avatar, mute or pin
            // handling.
            holder.setText(R.id.tv_name, item.title)
            holder.setText(R.id.tv_message, item.digest)
            holder.setText(R.id.tv_time, item.timeText)
            holder.setVisible(R.id.tv_unread, true)
            val unReadCount: Int = item.unreadCount
            if (unReadCount > 0) {
                holder.getView<UnReadCountTextView>(R.id.tv_unread)
                    .setText(unReadCount.toString())
            } else {
                holder.getView<UnReadCountTextView>(R.id.tv_unread)
                    .setText("")
            }
        } else if (item.itemType == 4) {
            // Type 4 rows use other fields: subtitle as the name, mention as the avatar URL and
            // tag as the message text.
            holder.setText(R.id.tv_name, item.subtitle)
            holder.getView<AvatarViewPlus>(R.id.iv_avatar).setAvatarUrl(item.mention)
            holder.setText(R.id.tv_message, item.tag)
        }
    }
}
