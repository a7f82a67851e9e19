/*
 * Binds recommended brand entries into a single-layout list: circular avatar, certification mark,
 * title, an optional volume line and the broker score.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.expand.view.setVisibleOrGone
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRecommendBrandWrapper
import com.solvator.quickadapter.AdapterWrap

import android.view.View

class BrandTraderAdapter(
    data: List<FeedRecommendBrandWrapper>
) : AdapterWrap<FeedRecommendBrandWrapper, BaseViewHolder>(
    R.layout.item_id_brand,
    data
) {
    override fun convert(holder: BaseViewHolder, item: FeedRecommendBrandWrapper) {
        holder.getView<ImageView>(R.id.iv_avatar).loadCircleAvatar(
            item.icon,
            this,
            false,
            false,
            -1,
            -1,
            R.mipmap.followme_v2_my_head_h
        )
        // The certification mark is shown only when AuthStatus is 20 and is gone otherwise.
        holder.getView<View>(R.id.iv_certification).setVisibleOrGone(item.AuthStatus == 20)
        holder.getView<AppCompatTextView>(R.id.tv_broker_name).text = item.title
        // Visibility follows isShowVolume, and the Volume text is set either way.
        holder.getView<AppCompatTextView>(R.id.tv_user_score).setVisibleOrGone(item.isShowVolume)
        holder.getView<AppCompatTextView>(R.id.tv_user_score).text = item.Volume
        // The string template turns brokerScore into text whatever its type.
        holder.getView<AppCompatTextView>(R.id.tv_broker_score).text = "${item.brokerScore}"
    }
}
