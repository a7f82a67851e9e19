/*
 * Binds recent-contact rows of item types 3, 4 and 5, all on the same search-following layout.
 * Each row takes its data from a ContactDataModel: the avatar and display text always, and a
 * relation label only for types 3 and 5.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.text.TextUtils

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.quickadapter.MultiAdapterWrap

class RecentContactAdapter(var dataList: MutableList<MultiItemEntity>) : MultiAdapterWrap<MultiItemEntity, BaseViewHolder>(dataList){

    init {
        val layoutId = R.layout.chat_item_search_following
        addItemType(3, layoutId)
        addItemType(4, layoutId)
        addItemType(5, layoutId)
    }

    /**
     * A null item, another item type, or an item that is not a ContactDataModel matches no branch,
     * and the views are left as they were.
     */
    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {
        when (item?.itemType) {
            // 类型 4 不显示关系标签
            4 -> {
                (item as? ContactDataModel)?.let { data ->
                    holder?.getView<AvatarViewPlus>(R.id.iv_avatar)
                        ?.setAvatarUrl(data.portrait)
                    holder?.setText(R.id.tv_name, data.displayText)
                    holder?.setGone(R.id.tv_relation, true)
                }
            }
            3, 5 -> {
                (item as? ContactDataModel)?.let { data ->
                    holder?.getView<AvatarViewPlus>(R.id.iv_avatar)
                        ?.setAvatarUrl(data.portrait)
                    holder?.setText(R.id.tv_name, data.displayText)
                    // TextUtils.isEmpty treats null and "" alike, so both hide the label; a
                    // relation of " " is not empty, so it is still shown.
                    if (!TextUtils.isEmpty(data.relation)) {
                        holder?.setText(R.id.tv_relation, data.relation)
                        holder?.setVisible(R.id.tv_relation, true)
                    } else {
                        holder?.setGone(R.id.tv_relation, true)
                    }
                }
            }
        }
    }
}
