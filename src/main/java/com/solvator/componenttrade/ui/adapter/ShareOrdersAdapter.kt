/*
 * Binds a mixed list of section titles and selectable order rows, choosing a layout by each item's
 * type value. Title rows show only their text. Order rows show the buy/sell label and background,
 * number, range, profit with its colour, points and a selected or unselected check image.
 * LoadMoreModule lets the list page in more rows.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.ShareOrdersItemBean
import com.solvator.quickadapter.MultiAdapterWrap

class ShareOrdersAdapter(list: MutableList<ShareOrdersItemBean>)
    : MultiAdapterWrap<ShareOrdersItemBean, BaseViewHolder>(list), LoadMoreModule {

    /**
     * The two registered type values must match the type the items report; convert branches on the
     * same two values, so an item with any other type gets no text bound.
     */
    init {
        addItemType(4096, R.layout.trade_item_share_orders_title)
        addItemType(8192, R.layout.trade_item_share_orders_content)
    }

    override fun convert(holder: BaseViewHolder, item: ShareOrdersItemBean?) {
        if (holder.itemViewType == 4096) {
            holder.setText(R.id.item_title, item?.title)
        } else if (holder.itemViewType == 8192) {
            // Each chained call returns the holder, and the safe-call operators only pass that
            // holder along the chain.
            holder.setText(R.id.item_order_title, item?.title)
                .setText(R.id.item_order_buy_or_sell,if(item?.isBuy==true) R.string.buy else R.string.sell)
                ?.setBackgroundResource(
                    R.id.item_order_buy_or_sell,
                    if (item?.isBuy==true) R.drawable.shape_trader_order_buy_icon else R.drawable.shape_trader_order_sell_icon
                )
                ?.setText(R.id.item_order_number, item?.number)
                ?.setText(R.id.item_order_range, item?.range)
                ?.setText(R.id.item_order_profit, item?.profit)
                ?.setTextColor(R.id.item_order_profit,
                    item?.profitColor
                        ?: ResUtils.getColor(R.color.color_333333)
                )
                ?.setText(R.id.item_order_point, item?.point)
                ?.setGone(R.id.item_order_buy_or_sell, item?.isBuy == null)
                ?.setImageResource(R.id.select_imageV,
                    if (item?.isSelected == true) R.mipmap.icon_choose else R.mipmap.icon_unchoose
                )
        }
    }
}
