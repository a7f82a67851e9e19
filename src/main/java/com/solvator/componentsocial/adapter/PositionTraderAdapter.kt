/*
 * Binds one trader row per item: avatar, nickname, formatted recent profit and a follow button.
 * The button's state comes from the item's two relationship flags, and the button is removed for
 * the signed-in user's own row.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadImage
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.NewPositionTraderResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton
import com.solvator.componentsocial.R
import com.solvator.quickadapter.AdapterWrap

class PositionTraderAdapter(data: MutableList<out NewPositionTraderResponse.ItemsBean>) :
    AdapterWrap<NewPositionTraderResponse.ItemsBean, BaseViewHolder>(
        R.layout.item_postion_trader
        , data as MutableList<NewPositionTraderResponse.ItemsBean>
    ),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewPositionTraderResponse.ItemsBean) {
        holder.getView<ImageView>(R.id.iv_trader_image).loadImage(item.avatarUrl, context)
        holder.setText(R.id.tv_trader_name, item.nickname)
        // The profit string is cut to 2 digits and comma-grouped by DoubleUtil, then placed into
        // the recent_profit format string.
        holder.setText(
            R.id.tv_trader_profit,
            ResUtils.getFormattedString(
                R.string.recent_profit,
                DoubleUtil.setCommaDouble(StringUtils.getStringByDigits(item.profit, 2))
            )
        )
        val btnAttention = holder.getView<AttentionButton>(R.id.btn_attention)

        // wrapRelation combines whether the user follows this trader and whether the trader
        // follows the user into a single state for the button.
        btnAttention.setRelation(AttentionButton.wrapRelation(
            item.relationships.isAttentionHe,
            item.relationships.isAttentionMe
        ))

        // setGone with true removes the button, so a user never sees a follow button on their own
        // row.
        holder.setGone(R.id.btn_attention, item.userId == UserManager.getUserId())
    }

}
