/*
 * Shows a one-line system notice whose text MessageNotificationHelper derives from the message
 * content, and hides the row when that text is null or blank. convertContent fetches the text,
 * writes it into the view, then passes a visibility flag to applyVisibility. applyVisibility
 * replaces the item's layout params on every bind, so a reused view gets its full size back when
 * text returns.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.hepler.MessageNotificationHelper
import com.solvator.componentchat.newim.model.datamodel.UiMessageDataModel

class SimpleNotificationMessageProvider : NotificationMessageProvider() {
    override val layoutId: Int
        get() = R.layout.conversation_item_notification_simple

    override fun isMenuItemHidden(uiMessage: UiMessageDataModel, tag: String?): Boolean {
        return true
    }

    override fun convertContent(helper: BaseViewHolder, uiMessage: UiMessageDataModel) {
        val text = getNotificationText(uiMessage)
        helper.setText(R.id.notificationTextView, text)
        // Whitespace-only text counts as empty, so such a notice is collapsed rather than shown as
        // a blank row.
        val isShowLayout = !text.isNullOrBlank()
        applyVisibility(isShowLayout, helper.itemView)
    }

    private fun getNotificationText(uiMessage: UiMessageDataModel): CharSequence? {
        val msg = uiMessage.message
        return MessageNotificationHelper.getNotificationText(msg.content)
    }

    override val itemViewType: Int
        get() = 100

    // Collapses the item to 1x1 and hides it when there is nothing to show
    fun applyVisibility(isVisible: Boolean, itemView: View) {
        // A new params object is built on each bind, so margins set on earlier layout params do
        // not carry over.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        if (isVisible) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            params.height = 1
            params.width = 1
            itemView.visibility = View.GONE
        }
        itemView.layoutParams = params
    }
}
