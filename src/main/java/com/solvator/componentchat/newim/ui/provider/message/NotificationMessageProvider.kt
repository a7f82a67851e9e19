/*
 * Builds rows for notification-style messages. A shared notification container is inflated, and
 * the subclass layout from layoutId goes into its contentFrameLayout, with no send or receive
 * split.
 */
package com.solvator.componentchat.newim.ui.provider.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentchat.R

/**
 * 通知消息格式
 *
 */
abstract class NotificationMessageProvider : MessageContentProvider() {

    /**
     * viewType is ignored, so every row of a subclass gets the same container and layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        var inflateView = LayoutInflater.from(context).inflate(
            R.layout.conversation_item_notification_container, parent, false
        )
        val faceView: ViewGroup = inflateView.findViewById(R.id.contentFrameLayout)
        val contentView: View = LayoutInflater.from(context).inflate(layoutId, faceView, true)
        try {
            if (contentView is ImageView) {
                (contentView as ImageView).setImageDrawable(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return BaseViewHolder(inflateView)
    }
}
