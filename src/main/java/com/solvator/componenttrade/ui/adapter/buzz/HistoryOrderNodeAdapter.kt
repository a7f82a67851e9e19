/*
 * Hosts the history order tree, with orders, their detail cells and their footer rows. The init
 * block registers one provider per level. getItemType maps each node's class to the view type that
 * its provider declares. LoadMoreModule lets the adapter append further pages.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.viewmodel.HistoryFirstNodeModel
import com.solvator.basiclib.data.viewmodel.HistorySecondNodeModel
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel

class HistoryOrderNodeAdapter : BaseNodeAdapter(), LoadMoreModule {
    companion object {
        const val ITEM_TYPE_FIRST = 0

        const val ITEM_TYPE_SECOND = 1

        const val ITEM_TYPE_THIRD = 2
    }

    init {
        // First and third level rows take the full width. The second provider is added without
        // full span, so in a multi-column layout its cells can share a row.
        this.addFullSpanNodeProvider(HistoryOrderFirstNodeProvider())
        this.addNodeProvider(HistoryOrderSecondNodeProvider())
        this.addFullSpanNodeProvider(HistoryOrderThirdNodeProvider())
    }

    /**
     * The result must match the providers' itemViewType values. A node of any other class gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is HistoryFirstNodeModel -> {
                ITEM_TYPE_FIRST
            }

            is HistorySecondNodeModel -> {
                ITEM_TYPE_SECOND
            }

            is HistoryThirdNodeModel -> {
                ITEM_TYPE_THIRD
            }

            else -> {
                -1
            }
        }
    }

}
