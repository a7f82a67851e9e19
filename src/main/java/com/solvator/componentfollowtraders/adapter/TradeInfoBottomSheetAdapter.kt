/*
 * Renders the rows of a trade-signal detail sheet from TradeInfoItemBean. The init block picks a
 * layout for each item type, and convert fills it in: titles, sub titles, title and content pairs
 * with an optional tooltip, intros, and a radar chart.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.qmui.showTopGuide
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.widget.radarview.RadarView
import com.solvator.quickadapter.MultiAdapterWrap

import kotlin.text.isNullOrBlank

/**
 * 跟单信号详细信息列表适配器
 */
class TradeInfoBottomSheetAdapter(dateList: MutableList<TradeInfoItemBean>) :
        MultiAdapterWrap<TradeInfoItemBean, BaseViewHolder>(dateList) {

    /**
     * TYPE_3 and TYPE_7 share the content layout, and the same branch in convert binds both.
     */
    init {
        addItemType(TradeInfoItemBean.TYPE_1, R.layout.followtraders_item_trade_info_title)
        addItemType(TradeInfoItemBean.TYPE_2, R.layout.followtraders_item_trade_info_sub_title)
        addItemType(TradeInfoItemBean.TYPE_3, R.layout.followtraders_item_trade_info_content)
        addItemType(TradeInfoItemBean.TYPE_4, R.layout.followtraders_item_trade_info_intro)
        addItemType(TradeInfoItemBean.TYPE_5, R.layout.followtraders_item_trade_info_radar)
        addItemType(TradeInfoItemBean.TYPE_7, R.layout.followtraders_item_trade_info_content)
    }

    override fun convert(holder: BaseViewHolder, item: TradeInfoItemBean) {
        when (item.type) {
            TradeInfoItemBean.TYPE_1 -> {
                holder.setText(R.id.title, item.title)
            }

            TradeInfoItemBean.TYPE_2 -> {
                holder.setText(R.id.sub_title, item.title)
            }

            TradeInfoItemBean.TYPE_3, TradeInfoItemBean.TYPE_7 -> {
                holder.setText(R.id.title, item.title)
                holder.setText(R.id.content, item.content)
                // Rows are recycled, so the else branch clears the title listener. Without that, a
                // row reused for an item with a blank extra would still open the earlier item's
                // tooltip.
                if (!item.extra.isNullOrBlank()) {
                    // 给title设置tip提示tooltips
                    holder.getView<View>(R.id.title).setOnClickWithInterval {
                        // The clicked title view is passed as the anchor, with extra as the guide
                        // text.
                        holder.itemView.showTopGuide(
                                it,
                                item.extra.toString()
                        )
                    }
                } else {
                    holder.getView<View>(R.id.title).setOnClickListener(null)
                }

            }

            TradeInfoItemBean.TYPE_4 -> {
                holder.setText(R.id.intro, item.title)
            }

            TradeInfoItemBean.TYPE_5 -> {
                // The radar widget takes item.radarItemInfo as it stands.
                holder.getView<RadarView>(R.id.radar).setData(item.radarItemInfo)
            }

            else -> {
                // Any type not handled above is hidden with setVisibleOrGone(false) instead of
                // being bound.
                holder.itemView.setVisibleOrGone(false)
            }
        }
    }

}
