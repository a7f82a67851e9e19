/*
 * Binds watch-list symbol rows from AttentionSymbolDataModel. Its fields already hold the text,
 * colors, background and alpha to show, so the adapter only copies them onto the views.
 * DraggableModule is mixed in so rows can be reordered by dragging, and symbols exposes the
 * constructor's list as a read-only List.
 */
package com.solvator.componenttrade.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.CustomSymbolImageView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.AttentionSymbolDataModel
import com.solvator.quickadapter.AdapterWrap

class WatchListSymbolFragmentAdapter(list: MutableList<AttentionSymbolDataModel>) :
    AdapterWrap<AttentionSymbolDataModel, BaseViewHolder>(R.layout.item_demo_attention_symbol_normal, list),
    DraggableModule {
    /**
     * Same list object that was passed to the constructor, typed read-only.
     */
    val symbols: List<AttentionSymbolDataModel> = list
    override fun convert(holder: BaseViewHolder, item: AttentionSymbolDataModel) {
        holder.setText(R.id.tv_trade_main_symbol_name, item.symbolNameSpan)
            .setTextColor(R.id.tv_trade_main_symbol_name, item.symbolNameColor)
            .setText(R.id.tv_trade_main_symbol_spread, item.description)
            .setTextColor(R.id.tv_trade_main_symbol_spread, item.descriptionColor)
            .setText(R.id.tv_price_rate, item.changeText)
            .setTextColor(R.id.tv_price_rate, item.changeColor)
            .setText(R.id.tv_bid_price, item.bidText)
        holder.getView<TextView>(R.id.tv_bid_price).background= item.bidBackground
        // alpha comes from the item, so a value set for one row is replaced whenever the view is
        // rebound.
        holder.getView<ViewGroup>(R.id.cl_item_trade_main_new_list).alpha =
            item.alpha
        // icons is copied into a new mutable list, and a null icons value stays null.
        holder.getView<CustomSymbolImageView>(R.id.iv_symbol_logo_one).setIcons(
            item.icons?.toMutableList(),
            item.symbolName
        )
    }

}
