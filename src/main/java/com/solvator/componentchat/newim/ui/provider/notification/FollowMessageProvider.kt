/*
 * Renders a follow notification row in two steps: initViews looks up the avatar, nickname, content
 * and time views in the current view holder, and bindData fills them from a FollowDataModel. The
 * view fields are shared between the steps, so bindData writes only to views that initViews found;
 * any view not found is simply skipped.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import android.widget.TextView
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.FollowDataModel

/**
 * Someone followed the user. A tap on the avatar opens that user's page.
 */
class FollowMessageProvider : NotificationBaseProvider() {

    private var avatarView: AvatarViewPlus? = null
    private var nicknameView: TextView? = null
    private var contentView: TextView? = null
    private var timeView: TextView? = null

    override val layoutId: Int
        get() = R.layout.chat_item_notification_follow

    override val itemViewType: Int
        get() = 20000

    override fun initViews() {
        avatarView = viewHolder?.getView(R.id.iv_avatar)
        nicknameView = viewHolder?.getView(R.id.tv_nickname)
        contentView = viewHolder?.getView(R.id.tv_content)
        timeView = viewHolder?.getView(R.id.tv_time)
    }

    override fun bindData() {
        // Items of any other model type are skipped and leave the row as it was.
        val itemDataCopy = itemData as? FollowDataModel ?: return

        avatarView?.setAvatarUrl(itemDataCopy.avatarUrl, itemDataCopy.userId)
        nicknameView?.text = itemDataCopy.nickname
        contentView?.text = itemDataCopy.content
        timeView?.text = itemDataCopy.time
    }
}
