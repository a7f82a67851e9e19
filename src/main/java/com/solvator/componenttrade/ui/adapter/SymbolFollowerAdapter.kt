/*
 * Binds each follower row: avatar, name, info and intro text, and a follow button whose look is
 * chosen from the two follow flags. Tapping the avatar opens that user's trader page through
 * ActivityRouterHelper. Tapping the follow button hands the row's model to followClickListener, so
 * the follow action itself is left to the owner of the adapter. The button is hidden on the
 * signed-in user's own row. LoadMoreModule is mixed in so the list can page in further rows.
 */
package com.solvator.componenttrade.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadCircleAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.SymbolFollowerViewModel
import com.solvator.quickadapter.AdapterWrap

class SymbolFollowerAdapter(list: MutableList<SymbolFollowerViewModel>) :
    AdapterWrap<SymbolFollowerViewModel, BaseViewHolder>(R.layout.item_trade_symbol_detail_trade_attention, list),
    LoadMoreModule {
    /**
     * Receives follow-button taps; while it is null, taps on the button do nothing.
     */
    var followClickListener: OnClickListener? = null

    /**
     * Refers to the same list object given to the constructor, not a copy.
     */
    var followers: List<SymbolFollowerViewModel> = list

    override fun convert(holder: BaseViewHolder, item: SymbolFollowerViewModel) {
        holder.getView<ImageView>(R.id.iv_trade_attention_avatar).loadCircleAvatar(
            item.headImg, context, false, true, -1, -1, R.mipmap.followme_v2_my_head_h
        )
        // The listener captures this row's item, so rebinding a recycled view replaces it with the
        // new user's id.
        holder.getView<ImageView>(R.id.iv_trade_attention_avatar).setOnClickListener {
            ActivityRouterHelper.openTraderDetailByUser(holder.getView<ImageView>(R.id.iv_trade_attention_avatar).context, item.userId)
        }
        holder.getView<TextView>(R.id.tv_trade_attention_name).text = item.nickName
        holder.getView<TextView>(R.id.tv_trade_attention_user_info).text = item.userInfo
        holder.getView<TextView>(R.id.tv_trade_attention_user_intro).text = item.userIntro
        // 是否加关注
        holder.getView<TextView>(R.id.tv_trade_attention_follow).apply {
            val followMe = item.isFollowMe
            val followHim = item.isFollowHim
            // There are three states. Both flags true shows the mutual label with its icon.
            // followHim false shows the orange "+ follow" label whatever followMe is. followHim
            // true with followMe false shows the followed label with a check icon. Each branch
            // sets color, text, drawable, padding and background, so a recycled view keeps nothing
            // from its previous row.
            if (followMe && followHim) {
                setTextColor(ResUtils.getColor(R.color.color_999999))
                text = ResUtils.getString2(R.string.has_attention_eachother)
                setCompoundDrawablesWithIntrinsicBounds(
                    ResUtils.getDrawable2(R.mipmap.icon_followeachother_c),
                    null, null, null
                )
                compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
                background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
            } else if (!followHim) {
                setTextColor(ResUtils.getColor(R.color.color_ff6200))
                text = TextUtils.concat("+ ", ResUtils.getString2(R.string.activity_trader_detail_attention))
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                compoundDrawablePadding = 0
                background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_follow)
            } else {
                setTextColor(ResUtils.getColor(R.color.color_999999))
                text = ResUtils.getString2(R.string.has_attention)
                compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x8).toInt()
                setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable2(R.mipmap.icon_correct), null, null, null)
                background = ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
            }
            // Both branches set visibility, because a recycled view that was hidden for the own
            // user would otherwise stay hidden.
            if (item.userId == UserManager.getUserId()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        holder.getView<TextView>(R.id.tv_trade_attention_follow).setOnClickListener {
            // Returns early when no listener has been set.
            val context = followClickListener ?: return@setOnClickListener
            context.onFollowClick(item)
        }
    }

    /**
     * Callback that the adapter invokes with the model of the row whose follow button was tapped.
     */
    interface OnClickListener {
        fun onFollowClick(item: SymbolFollowerViewModel)
    }

}
