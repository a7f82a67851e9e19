/*
 * Binds subscription record rows in a single layout, showing serial number, payment method, price
 * and time for each entry.
 */
package com.solvator.componenttrade.ui.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.CustomSubcriptionDetailItemBean
import com.solvator.quickadapter.AdapterWrap

class SubscribeRecordingAdapter(data: MutableList<out MultiItemEntity>)
    : AdapterWrap<MultiItemEntity, BaseViewHolder>(R.layout.trade_item_subscription_detail, data as MutableList<MultiItemEntity>), LoadMoreModule {

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item is treated as a CustomSubcriptionDetailItemBean; an entry of another
        // MultiItemEntity type would throw a ClassCastException here.
        val body = item as CustomSubcriptionDetailItemBean
        helper!!.setText(R.id.item_serial_number, body.id)
            .setText(R.id.item_order_pay_way, body.payWay)
            .setText(R.id.item_order_sub_price, body.price)
            .setText(R.id.item_order_sub_time, body.time)
    }
}
