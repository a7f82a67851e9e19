/*
 * Shows orders as a two-level node tree. SocialOrderModel nodes are full-width head rows, and
 * SocialOrderDetailModel nodes are detail rows. getItemType maps each node class to its type
 * constant so that the matching provider binds it.
 */
package com.solvator.componentsocial.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.componentsocial.model.viewModel.SocialOrderDetailModel
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.componentsocial.provider.OrderChildNodeProvider
import com.solvator.componentsocial.provider.OrderRootNodeProvider
import com.solvator.quickadapter.NodeAdapterWrap

class OrderDetailsAdapter(data: MutableList<out BaseNode>) : NodeAdapterWrap(data as MutableList<BaseNode>), LoadMoreModule {

    var headType: Int? = 0
    var detailType: Int? = 0

    var expanded: Boolean? = false

    init {
        addFullSpanNodeProvider(OrderRootNodeProvider())
        // The child provider gets headType's value at construction time, which is 0 here.
        // Assigning headType later does not change the value already passed.
        addNodeProvider(OrderChildNodeProvider(headType))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Nodes of any other class get type -1.
        return when (val item = data[position]) {
            is SocialOrderModel -> SocialOrderModel.TYPE_HEAD_ITEM
            is SocialOrderDetailModel -> SocialOrderModel.TYPE_DETAIL_ITEM
            else -> -1
        }
    }

}
