/*
 * Shows order details as a tree of nodes. Head beans go to a full-span root provider and detail
 * beans go to a child provider, and getItemType chooses between them by node class.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.basiclib.data.viewmodel.SubscribeOrderHeadItemBean
import com.solvator.componenttrade.ui.provider.OrderChildNodeProvider
import com.solvator.componenttrade.ui.provider.OrderRootNodeProvider
import com.solvator.quickadapter.NodeAdapterWrap

class NewOrderDetailAdapter(data: MutableList<BaseNode>) : NodeAdapterWrap(data), LoadMoreModule {

    /**
     * The init block hands these values to the providers once, so assigning rootSpanSize or
     * childSpanSize later does not reach them.
     */
    var rootSpanSize: Int? = 1
    var childSpanSize: Int? = 0

    companion object{
        const val headerType = 1
        const val detailType = 2
    }

    init {
        addFullSpanNodeProvider(OrderRootNodeProvider(rootSpanSize))
        addNodeProvider(OrderChildNodeProvider(rootSpanSize, childSpanSize))
    }

    /**
     * Any node that is neither a head bean nor a detail bean gets -1, which matches neither
     * constant above.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is SubscribeOrderHeadItemBean -> headerType
            is SubscribeOrderDetailItemBean -> detailType
            else -> -1
        }
    }

}
