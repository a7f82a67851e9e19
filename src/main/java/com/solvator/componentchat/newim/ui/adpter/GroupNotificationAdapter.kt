/*
 * Binds group notification rows with load-more support, filling an avatar, a member name, and text
 * fields from `createTime`, `type` and `content`. The `isRead` flag switches each row between a
 * refuse and agree button pair and a single status text.
 */
package com.solvator.componentchat.newim.ui.adpter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.GroupNotificationDataModel
import com.solvator.quickadapter.AdapterWrap

class GroupNotificationAdapter(var dataList: MutableList<GroupNotificationDataModel>) : AdapterWrap<GroupNotificationDataModel, BaseViewHolder>(
    R.layout.chat_item_notification_group_notification, dataList), LoadMoreModule {

    override fun convert(holder: BaseViewHolder?, item: GroupNotificationDataModel?) {
      holder?.getView<AvatarViewPlus>(R.id.iv_avatar)?.apply {
        this.setAvatarUrl(item?.title)
      }

      holder?.setText(R.id.tv_name, item?.memberName)

      holder?.setText(R.id.tv_title, item?.createTime)

      // When `isRead` is exactly true, the refuse and agree views show and the status is hidden.
      // When it is false or null, including a null item, the buttons go and the status shows
      // `content`.
      if (item?.isRead == true) {
        holder?.setVisible(R.id.tv_refuse, true)
        holder?.setVisible(R.id.tv_agree, true)
        holder?.setGone(R.id.tv_status, true)
      } else {
        holder?.setGone(R.id.tv_refuse, true)
        holder?.setGone(R.id.tv_agree, true)
        holder?.setVisible(R.id.tv_status, true)
        holder?.setText(R.id.tv_status, item?.content)
      }

      holder?.setText(R.id.tv_time, item?.type)

     }
}
