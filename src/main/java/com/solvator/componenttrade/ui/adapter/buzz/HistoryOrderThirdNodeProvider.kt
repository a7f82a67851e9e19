/*
 * Draws the third level row of an order, with its title, opening time and profit. convert turns
 * the model's openTime from seconds into a Date. It then formats that Date using the device zone,
 * UTC and the broker's time zone before binding the text.
 */
package com.solvator.componenttrade.ui.adapter.buzz

import android.annotation.SuppressLint

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.HistoryThirdNodeModel
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.componenttrade.R
import com.solvator.componenttrade.widget.helper.OrderModelCoverHelp

import java.util.TimeZone

class HistoryOrderThirdNodeProvider : BaseNodeProvider() {
    /**
     * Must equal HistoryOrderNodeAdapter.ITEM_TYPE_THIRD.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_history_order_three

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val viewModel = (item as? HistoryThirdNodeModel) ?: return
        helper.setText(R.id.item_order_title, viewModel.title)
        // openTime is in seconds. Multiplying by the Long literal 1000L gives milliseconds and
        // makes the product a Long.
        val date = com.blankj.utilcode.util.TimeUtils.millis2Date(viewModel.openTime * 1000L)
        val openTime = TimeUtils.formatDateInZone(
            date,
            TimeZone.getDefault(),
            TimeZone.getTimeZone("UTC"),
            viewModel.brokerTimeZone
        )
        // The profit text comes from profitUI, but its colour is derived from the raw profit
        // value.
        helper.setText(R.id.item_order_time, openTime)
            .setText(R.id.item_order_profit, viewModel.profitUI)
            .setTextColor(
                R.id.item_order_profit,
                OrderModelCoverHelp.getProfitColor(viewModel.profit)
            )
    }
}
