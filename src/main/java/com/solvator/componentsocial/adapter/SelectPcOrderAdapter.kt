/*
 * Binds selectable order rows with title, direction label, number, name, range, profit and point.
 * A hook icon reflects each item's isSelected flag.
 */
package com.solvator.componentsocial.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.SocialOrderModel
import com.solvator.quickadapter.AdapterWrap

class SelectPcOrderAdapter(dataList: MutableList<SocialOrderModel>) :
        AdapterWrap<SocialOrderModel, BaseViewHolder?>(
                R.layout.social_item_select_pc_order, dataList
        ),
        LoadMoreModule {

    override fun convert(helper: BaseViewHolder?, item: SocialOrderModel?) {
        if (helper != null && item != null) {
            // Two setGone calls target the buy-or-sell label. The later one wins, so showBuy alone
            // decides whether the label is shown. bound_image shows only when showBoundImage is
            // exactly true, so null counts as hidden. The Chinese name is hidden when empty.
            helper.setText(R.id.item_order_title, item.title)
                .setText(R.id.item_order_buy_or_sell, item.buyText)
                .setTextColor(R.id.item_order_buy_or_sell, item.buyColor)
                .setBackgroundResource(R.id.item_order_buy_or_sell, item.buyBgRes)
                .setText(R.id.item_order_number, item.number)
                .setText(R.id.item_order_cn_name, item.chinese)
                .setText(R.id.item_order_range, item.range)
                .setText(R.id.item_order_profit, item.profit)
                .setTextColor(R.id.item_order_profit, item.profitColor)
                .setText(R.id.item_order_point, item.point)
                .setGone(R.id.item_order_buy_or_sell, item.isBuy == null)
                .setGone(R.id.item_order_cn_name, TextUtils.isEmpty(item.chinese))
                .setGone(R.id.bound_image, item.showBoundImage != true)
                .setGone(R.id.item_order_buy_or_sell, !item.showBuy)
            val imageView = helper.getView<ImageView>(R.id.selectIv)
            // isSelected must be non-null at this point, because the !! operator throws on null.
            if (item.isSelected!!) {
                imageView.setImageResource(R.mipmap.icon_selected_hook)
            } else {
                imageView.setImageResource(R.mipmap.icon_unselected_hook)
            }
        }
    }
}
