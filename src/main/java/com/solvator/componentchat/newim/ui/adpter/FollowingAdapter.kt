/*
 * Binds a following list made of titles, subtitles and contact rows, with load-more support. It
 * has four view types. Types 1 and 2 read `FollowingTitleDataModel`, and types 3 and 4 read
 * `ContactDataModel` through the same row layout. Subtitle rows look up their neighbour in `data`
 * to decide whether to draw a divider, so the result depends on list order.
 */
package com.solvator.componentchat.newim.ui.adpter

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.AvatarViewPlus
import com.solvator.componentchat.R
import com.solvator.componentchat.newim.model.datamodel.ContactDataModel
import com.solvator.componentchat.newim.model.datamodel.FollowingTitleDataModel
import com.solvator.quickadapter.MultiAdapterWrap

class FollowingAdapter(var dataList: MutableList<MultiItemEntity>) :
    MultiAdapterWrap<MultiItemEntity, BaseViewHolder>(dataList), LoadMoreModule {

    /**
     * Types 3 and 4 share a layout. Type 3 may show a relation label, while type 4 always hides
     * it.
     */
    init {
        addItemType(1, R.layout.chat_item_followint_title)
        addItemType(2, R.layout.chat_item_followint_subtitle)
        addItemType(3, R.layout.chat_item_search_following)
        addItemType(4, R.layout.chat_item_search_following)
    }

    override fun convert(holder: BaseViewHolder?, item: MultiItemEntity?) {

        when (item?.itemType) {
            1 -> {
                (item as? FollowingTitleDataModel)?.apply {
                    holder?.setText(R.id.tv_title, title)
                }
            }

            2 -> {
                // `indexOf` is a linear search by `equals`. If the list holds equal duplicates,
                // the first match's position decides the divider.
                val index = data.indexOf(item)
                val previousItemIndex = index - 1
                if (previousItemIndex < 0) {
                    // 当前项是列表中的第一个
                } else {
                    // 获取前一个数据项
                    val previousItemType = data[previousItemIndex].itemType
                    // The divider is hidden directly under a title and shown otherwise. For
                    // example, in the list [title, subtitle, contact, subtitle], the subtitle at
                    // index 1 follows type 1 and loses its divider, while the one at index 3
                    // follows type 3 and keeps it.
                    if (previousItemType == 1) {
                        holder?.setGone(R.id.view_divider, true)
                    } else {
                        holder?.setVisible(R.id.view_divider, true)
                    }
                }
                (item as? FollowingTitleDataModel)?.apply {
                    holder?.setText(R.id.tv_subtitle, title)
                }

            }

            3 -> {
                (item as? ContactDataModel)?.apply {
                    holder?.getView<AvatarViewPlus>(R.id.iv_avatar)?.setAvatarUrl(portrait)
                    holder?.setText(R.id.tv_name, displayText)
                    // The relation label appears only when the text is non-empty. It is set gone
                    // otherwise, so recycled rows don't keep stale text.
                    if (!TextUtils.isEmpty(relation)) {
                        holder?.setText(R.id.tv_relation, relation)
                        holder?.setVisible(R.id.tv_relation, true)
                    } else {
                        holder?.setGone(R.id.tv_relation, true)
                    }
                }
            }

            4 -> {
                (item as? ContactDataModel)?.apply {
                    holder?.getView<AvatarViewPlus>(R.id.iv_avatar)?.setAvatarUrl(portrait)
                    holder?.setText(R.id.tv_name, displayText)
                    // Type 4 rows never show a relation, whatever the model holds.
                    holder?.setGone(R.id.tv_relation, true)
                }
            }
        }


    }

}
