/*
 * Builds a two-level node list of subscriber headers and their detail children, with load-more
 * support. Each node class maps to a view-type constant that the registered providers render.
 */
package com.solvator.componentfollowtraders.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentfollowtraders.provider.SubscriberChildNodeProvider
import com.solvator.componentfollowtraders.provider.SubscriberRootNodeProvider
import com.solvator.componentfollowtraders.viewModel.SubscriberDetailItemBean
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.quickadapter.NodeAdapterWrap

/**
 *
 *@description: 订阅者列表适配器（头部节点与详情子节点）
 *
 */
class SubscriberAdapter(data: MutableList<out BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {

    companion object {
        // 头部项
        const val HEADER_TYPE = 0x1

        // 详情子项
        const val DETAIL_TYPE = 0x2
    }

    init {
        // The root provider is added as full span, so header rows take the whole width in a grid
        // layout.
        addFullSpanNodeProvider(SubscriberRootNodeProvider())
        addNodeProvider(SubscriberChildNodeProvider())
    }

    /**
     * The node's runtime class picks the type, and any other BaseNode gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is SubscriberHeaderItemBean -> {
                HEADER_TYPE
            }

            is SubscriberDetailItemBean -> {
                DETAIL_TYPE
            }

            else -> -1
        }
    }

}
