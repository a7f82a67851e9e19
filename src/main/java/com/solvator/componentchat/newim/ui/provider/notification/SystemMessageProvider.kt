/*
 * Renders a system notification row for view type 10000 from a SystemMessageDataModel: an icon
 * chosen by category code, then title, content and time. The base provider calls initViews to look
 * up the views from the holder, then bindData to fill them. Rows whose data is another model type
 * are left as they were.
 */
package com.solvator.componentchat.newim.ui.provider.notification

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.notification.SystemMessageDataModel

class SystemMessageProvider: NotificationBaseProvider() {

    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var timeView: TextView? = null

    override val layoutId: Int
        get() = R.layout.chat_item_notification_system_message

    override val itemViewType: Int
        get() = 10000

    override fun initViews() {
        iconView = viewHolder?.getView(R.id.iv_avatar)
        titleView = viewHolder?.getView(R.id.tv_title)
        contentView = viewHolder?.getView(R.id.tv_content)
        timeView = viewHolder?.getView(R.id.tv_time)
    }

    override fun bindData() {
        // The safe cast returns early on a mismatched or null item, so no view is changed in that
        // case.
        val itemDataCopy = itemData as? SystemMessageDataModel ?: return

        // The category picks the category icon, and any unlisted code falls back to the generic
        // system icon.
        when (itemDataCopy.category) {
            110001 -> iconView?.setImageResource(R.mipmap.chat_icon_system_message_social)
            110002 -> iconView?.setImageResource(R.mipmap.chat_icon_system_message_trade)
            110003 -> iconView?.setImageResource(R.mipmap.chat_icon_system_message_activity)
            else -> iconView?.setImageResource(R.mipmap.chat_icon_system_message)
        }

        // Title and content are each hidden with GONE when empty or null, and made visible again
        // otherwise, because a reused holder may still carry the hidden state.
        if (!TextUtils.isEmpty(itemDataCopy.title)) {
            titleView?.text = itemDataCopy.title
            titleView?.visibility = View.VISIBLE
        } else {
            titleView?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(itemDataCopy.content)) {
            contentView?.text = itemDataCopy.content
            contentView?.visibility = View.VISIBLE
        } else {
            contentView?.visibility = View.GONE
        }

        // Time is set unconditionally, so an empty time leaves a blank but visible view.
        timeView?.text = itemDataCopy.time
    }

}
