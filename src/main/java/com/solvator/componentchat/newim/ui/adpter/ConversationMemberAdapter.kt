/*
 * Renders a grid of conversation members. Two sentinel `uid` values turn an entry into an action
 * tile instead of a person. Normal members show a circular portrait with the overlay icon hidden.
 * Sentinel entries clear the portrait and show an add or delete icon in the overlay view.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.view.View
import android.widget.ImageView
import cn.wildfirechat.model.UserInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadCircleImage
import com.solvator.componentchat.R
import com.solvator.quickadapter.AdapterWrap

class ConversationMemberAdapter(members: List<UserInfo>) :
    AdapterWrap<UserInfo, BaseViewHolder>(R.layout.conversation_item_member_info, members) {

    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        val ivMember = holder.getView<ImageView>(R.id.iv_member_image)
        val ivAddMember = holder.getView<ImageView>(R.id.iv_add_member)

        // Only the exact uids "-1" and "-2" are action tiles. Every other uid, including an empty
        // one, is treated as a real member.
        if (item.uid == "-1" || item.uid == "-2") {
            ivAddMember.visibility = View.VISIBLE
            when (item.uid) {
                "-1" -> {
                    // Clears the portrait so a recycled holder doesn't keep a previous member's
                    // image under the action icon.
                    ivMember.setImageDrawable(null)
                    ivAddMember.setImageResource(R.mipmap.ic_add_member)
                }

                "-2" -> {
                    ivMember.setImageDrawable(null)
                    ivAddMember.setImageResource(R.mipmap.ic_delete_member)
                }
            }
        } else {
            // Hides the overlay again, because this holder may last have shown an action tile.
            ivAddMember.visibility = View.GONE
            ivMember.loadCircleImage(item.portrait, context)
        }
    }
}
