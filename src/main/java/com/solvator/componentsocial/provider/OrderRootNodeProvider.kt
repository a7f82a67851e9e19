/*
 * Binds a SocialOrderModel header row of a node list and makes taps expand or collapse it so that
 * at most one header stays open. convert casts each node to SocialOrderModel, fills the title,
 * side tag, number, name, range, profit and point, and hides parts that have no data. onClick
 * reads the adapter's shared data list. It collapses whichever expandable node is open, then
 * toggles the tapped row at its index after the collapse.
 */
package com.solvator.componentsocial.provider

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.utils.LogUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.SocialOrderModel

class OrderRootNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = SocialOrderModel.TYPE_HEAD_ITEM
    override val layoutId: Int
        get() =  R.layout.social_item_select_pc_order

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as SocialOrderModel
        // The buy/sell tag is hidden twice, and the later setGone wins: it shows only when isBuy
        // is non-null and showBuy is true. The Chinese name hides on null or empty text, and the
        // bound image shows only when showBoundImage is exactly true.
        helper.setText(R.id.item_order_title, entity.title)
                .setText(R.id.item_order_buy_or_sell, entity.buyText)
                .setTextColor(R.id.item_order_buy_or_sell, entity.buyColor)
                .setBackgroundResource(R.id.item_order_buy_or_sell, entity.buyBgRes)
                .setText(R.id.item_order_number, entity.number)
                .setText(R.id.item_order_cn_name, entity.chinese)
                .setText(R.id.item_order_range, entity.range)
                .setText(R.id.item_order_profit, entity.profit)
                .setTextColor(R.id.item_order_profit, entity.profitColor)
                .setText(R.id.item_order_point, entity.point)
                .setGone(R.id.item_order_buy_or_sell, entity.isBuy == null)
                .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(entity.chinese))
                .setGone(R.id.bound_image, entity.showBoundImage != true)
                .setGone(R.id.item_order_buy_or_sell, entity.isBuy == null || !entity.showBuy)

        val selectView = helper.getView<ImageView>(R.id.selectIv)
        // The selection icon in this layout is always hidden for these rows.
        selectView.visibility = View.GONE

    }
    /**
     * Keeps at most one node expanded: collapsing the earlier expanded node removes its children
     * from data, so rows after it move up. The code moves the target up by the number of rows
     * removed. For example, with the node at 2 expanded and one child at 3, a click at 5 now means
     * the row at 4.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // Only the first expanded expandable node is found; the rest of the logic assumes no
        // second one is open.
        val oldExpended = getAdapter()!!.data.firstOrNull {
            it is BaseExpandNode && it.isExpanded
        }
        if (oldExpended != null) {
            val index = getAdapter()!!.data.indexOf(oldExpended)
            if (position != index) {
                val sizeBefore = getAdapter()!!.data.size
                getAdapter()?.collapse(getAdapter()!!.data.indexOf(oldExpended))
                if (position > index) {
                    val newIndex = position - (sizeBefore - getAdapter()!!.data.size)
                    // The guard skips the toggle if the shifted index falls outside the shrunk
                    // list.
                    if (newIndex >=0 && newIndex < getAdapter()!!.data.size) {
                        getAdapter()!!.expandOrCollapse(newIndex)
                    }
                } else {
                    // Rows above the collapsed node keep their index, so the tapped position is
                    // used unchanged; with node 5 open, a tap at 2 still toggles row 2.
                    getAdapter()!!.expandOrCollapse(position)
                }
            } else {
                // Tapping the open node itself skips the collapse step and lets the toggle close
                // it.
                getAdapter()!!.expandOrCollapse(position)
            }
        } else {
            getAdapter()!!.expandOrCollapse(position)
        }
        LogUtils.e("do nothing")
    }

}
