/*
 * Shows a recalled message as a notification row. When the content is FMRecallMessageContent, the
 * text view gets that content's digest, which is built from the whole message. The long-press menu
 * is hidden for every tag.
 */
package com.solvator.componentchat.newim.ui.provider.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.im.message.FMRecallMessageContent
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel

class RecallMessageProvider : NotificationMessageProvider() {
    override val layoutId: Int
        get() = R.layout.conversation_item_recall_notification

    override fun isMenuItemHidden(uiMessage: UiMessageDataModel, tag: String?): Boolean {
        return true
    }

    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        val msg = uiMessage.message
        val content = msg.content
        if (content is FMRecallMessageContent) {
            helper.setText(R.id.notificationTextView, content.digest(msg))
        }
    }

    override val itemViewType: Int
        get() = 80
}
