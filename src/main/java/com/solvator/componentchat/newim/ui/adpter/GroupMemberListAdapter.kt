/*
 * Binds group member rows with a circular avatar, a display name, a role label and two silence
 * indicators. The role label is shown only for Owner and Manager, using localized strings. The
 * silence views depend on `selected` and on whether `memberType` equals the Muted value.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.widget.ImageView
import cn.wildfirechat.model.GroupMember
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleImage
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.MemberListDataModel
import com.solvator.quickadapter.AdapterWrap

class GroupMemberListAdapter(var members: MutableList<MemberListDataModel>) : AdapterWrap<MemberListDataModel, BaseViewHolder>(
    R.layout.chat_item_member_list, members) {

    override fun convert(holder: BaseViewHolder, item: MemberListDataModel) {
        holder.getView<ImageView>(R.id.iv_avatar).let {
            it.loadCircleImage(item.userInfo?.portrait, context)
        }

        holder.setText(R.id.tv_name, item.displayName)

        // The label is made visible first, because a recycled holder may have left it gone. The
        // `else` branch below hides it again for members who are neither Owner nor Manager.
        holder.setVisible(R.id.tv_relation_group, true)
        when (item.memberType) {
            GroupMember.GroupMemberType.Owner.value() -> holder.setText(R.id.tv_relation_group, ResUtils.getString2(
                R.string.im_uikit_revokenick_owner))
            GroupMember.GroupMemberType.Manager.value() -> holder.setText(R.id.tv_relation_group, ResUtils.getString2(
                R.string.im_uikit_revokenick_manager))
            else -> holder.setGone(R.id.tv_relation_group, true)
        }

        // `iv_silent` is shown only for selected members. `tv_silent` also requires the Muted
        // member type, so a selected Owner shows the icon but not the text.
        holder.setGone(R.id.iv_silent, !item.selected)
        holder.setVisible(R.id.tv_silent, item.selected && item.memberType == GroupMember.GroupMemberType.Muted.value())
    }

}
