/*
 * Binds a SubscribeOrderDetailItemBean node, as view type 2, to a row that holds a nested vertical
 * RecyclerView showing the bean's detailList in a two-column grid through OrderDetailAdapter.
 */
package com.solvator.componenttrade.ui.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.SubscribeOrderDetailItemBean
import com.solvator.componenttrade.R
import com.solvator.componenttrade.ui.adapter.OrderDetailAdapter

class OrderChildNodeProvider(
    var orderType: Int?,
    var userType: Int?
) : BaseNodeProvider() {
    /**
     * The node adapter uses this type to send detail nodes here; head nodes use type 1 in
     * OrderRootNodeProvider.
     */
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.trade_item__order_detail_new

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val detail = item as SubscribeOrderDetailItemBean
        val rvDetail = helper.getView<RecyclerView>(R.id.rv_detail)
        // Recycled rows keep their adapter, so the grid and adapter are built once per view holder
        // and later binds only swap the list.
        if (rvDetail.adapter == null) {
            rvDetail.isNestedScrollingEnabled = false
            rvDetail.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            // A null detailList becomes an empty list, so the grid shows no cells; toMutableList
            // gives the adapter a new list rather than the bean's own.
            rvDetail.adapter = OrderDetailAdapter(detail.detailList?.toMutableList() ?: mutableListOf())
        } else {
            (rvDetail.adapter as OrderDetailAdapter).setNewData(detail.detailList?.toMutableList() ?: mutableListOf())
        }
    }
}
