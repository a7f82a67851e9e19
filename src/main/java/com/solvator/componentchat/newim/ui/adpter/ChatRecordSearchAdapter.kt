/*
 * Binds each chat-record search hit to a row with the sender's avatar, display name and
 * `highlightedContent`, using a single layout.
 */
package com.solvator.componentchat.newim.ui.adpter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.ChatRecordDataModel
import com.solvator.quickadapter.AdapterWrap

class ChatRecordSearchAdapter(var dataList: MutableList<ChatRecordDataModel>) :
    AdapterWrap<ChatRecordDataModel, BaseViewHolder>(
        R.layout.chat_item_search_chat_record,
        dataList
    ) {
    override fun convert(holder: BaseViewHolder, item: ChatRecordDataModel) {
        holder.getView<AvatarViewPlus>(R.id.iv_avatar).apply {
            this.setAvatarUrl(item.portrait)
        }
        holder.setText(R.id.tv_name, item.displayName)
        // Shows the highlighted form of the matched content rather than the raw message text.
        holder.setText(R.id.tv_content, item.highlightedContent)
    }

}
