/*
 * Binds a child row of an order list to an inner two-column grid of detail entries. When a view
 * holder is recycled, the grid's existing adapter is reused with the new list rather than
 * replaced.
 */
package com.solvator.componentfollowtraders.provider

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.OrderDetailAdapter
import com.solvator.componentfollowtraders.viewModel.usershow.OrderDetailModel

class UserChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int // 设置item类型
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_order_detail

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // A hard cast, so a node of any other type throws ClassCastException.
        val data = item as OrderDetailModel
        bindDetailList(helper, data)
    }

    private fun bindDetailList(helper: BaseViewHolder, data: OrderDetailModel) {
        val rv_detail = helper.getView<RecyclerView>(R.id.rv_detail)
        // A null adapter means this holder's inner list has never been set up. Setup runs once,
        // and later binds only hand the new list to the existing OrderDetailAdapter through
        // setNewData.
        if (rv_detail.adapter == null) {
            // The grid does not scroll on its own inside the outer list.
            rv_detail.isNestedScrollingEnabled = false
            rv_detail.layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
            // A null detailList becomes an empty list. Change animations are turned off so
            // rebinding does not animate the cells.
            rv_detail.adapter = OrderDetailAdapter(data.detailList ?: arrayListOf())
            (rv_detail.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        } else {
            (rv_detail.adapter as OrderDetailAdapter).setNewData(data.detailList ?: arrayListOf())
        }
    }
}
