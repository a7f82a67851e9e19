/*
 * Shows search history as a title row followed by entry rows. Each RecentSearchEntity's itemType
 * picks one of two layouts.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity
import com.solvator.componentsocial.R
import com.solvator.quickadapter.MultiAdapterWrap

/**
 * Describe : 搜索历史
 *
 */
class SearchHistoryAdapter(dataList: MutableList<RecentSearchEntity>) :
        MultiAdapterWrap<RecentSearchEntity, BaseViewHolder>(dataList) {

    init {
        addItemType(
                RecentSearchEntity.TYPE_SEARCH_HISTORY_TITLE,
                R.layout.social_fragment_search_history_title
        )
        addItemType(
                RecentSearchEntity.TYPE_SEARCH_HISTORY_ITEM,
                R.layout.item_recent_search_normal
        )
    }

    override fun convert(holder: BaseViewHolder, item: RecentSearchEntity) {
        // Only entry rows are bound. Title rows keep the fixed content of their layout.
        if (RecentSearchEntity.TYPE_SEARCH_HISTORY_ITEM == item?.itemType &&
                holder != null
        ) {
            holder.setText(R.id.tv_name, item?.name)
        }
    }
}
