/*
 * Binds a list of trader rows, each with an avatar, name, "#level" label, an optional tag icon,
 * profit and price text, and a follow button. The follow button's look is chosen by
 * updateFollowButton from two follow flags, and the button is hidden on the current user's own
 * row. Taps on the follow button go to the external listener, and taps on the row open the trader
 * detail screen. LoadMoreModule lets the list page in more rows.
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
import com.solvator.basiclib.expand.view.setOnClickWithInterval
import com.solvator.basiclib.expand.view.setOnThrottledClick
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componenttrade.R
import com.solvator.componenttrade.model.viewmodel.PositionTraderItemBean
import com.solvator.quickadapter.AdapterWrap

class PositionTraderAdapter(var list: ArrayList<PositionTraderItemBean>) : AdapterWrap<PositionTraderItemBean, BaseViewHolder>(R.layout.item_trade_symbol_detail_position_trader,list), LoadMoreModule {

    /**
     * Callback the hosting screen sets so it can handle the follow action itself; the adapter only
     * reports which item was tapped.
     */
    interface OnClickListener {
        fun onFollowClick(item: PositionTraderItemBean)
    }

    /**
     * Stays null until the host assigns it, and follow taps are dropped while it is null.
     */
    var listener: OnClickListener? = null

    /**
     * Runs for every bind of a recycled row, so every view state below is set on each call and
     * nothing is left over from the previous item.
     */
    override fun convert(helper: BaseViewHolder, item: PositionTraderItemBean) {

        helper.getView<ImageView>(R.id.iv_trade_position_trader_avatar)?.apply {
            loadCircleAvatar(item.code, this@PositionTraderAdapter.context, false, true, -1, -1, R.mipmap.followme_v2_my_head_h)
        }
        helper.getView<TextView>(R.id.tv_trade_position_trader_name)?.apply {
            text = item.subText
        }
        // Builds the rank label by prefixing the level, so level 3 shows "#3".
        helper.getView<TextView>(R.id.tv_trade_position_trader_index)?.text = TextUtils.concat("#",item.level.toString()).toString()
        // Both branches set visibility because a recycled row may still show the tag from an
        // earlier item.
        if (item.visible){
            helper.getView<ImageView>(R.id.iv_trade_position_trader_pta_tag)?.visibility = View.VISIBLE
        }else{
            helper.getView<ImageView>(R.id.iv_trade_position_trader_pta_tag)?.visibility = View.GONE
        }
        // The row's item.count is passed as the user id that updateFollowButton compares with the
        // logged-in user.
        updateFollowButton(
            uid = item.count,//用户ID
            isFollowMe = item.expanded,//对方关注
            isFollowHim = item.enabled,//关注对方
            tvFollow = helper.getView(R.id.tv_trade_position_trader_follow)
        )
        helper.getView<PriceTextView>(R.id.pv_trade_position_trader_profit)?.apply {
            text = item.text
        }

        helper.getView<PriceTextView>(R.id.pv_trade_position_trader_price)?.apply {
            text = item.content
        }

        // Listeners are reassigned on every bind so the lambda captures the current item and not
        // the one the recycled holder showed before.
        helper.getView<TextView>(R.id.tv_trade_position_trader_follow)?.setOnClickWithInterval {
            listener?.onFollowClick(item)
        }

        helper.itemView.setOnThrottledClick{
            // Passes the avatar view's context together with item.name, item.count, item.level and
            // the constant 2 to the router.
            ActivityRouterHelper.openTraderDetailByIndexTab(helper.getView<ImageView>(R.id.iv_trade_position_trader_avatar).context,item.name,item.count,item.level,2)
        }
    }

    /**
     * Picks one of three styles: both flags true shows the mutual label with its icon, isFollowHim
     * false shows an orange "+ " label, and any other case shows the followed label with a check
     * icon. For example, isFollowMe=true and isFollowHim=false takes the middle branch. Visibility
     * is decided last and separately from the style.
     */
    private fun updateFollowButton(
        uid: Int,
        isFollowMe: Boolean,
        isFollowHim: Boolean,
        tvFollow: TextView?
    ) {
        if (isFollowMe && isFollowHim) {
            //互相关注
            tvFollow?.setTextColor(ResUtils.getColor(R.color.color_999999))
            tvFollow?.text = ResUtils.getString2(R.string.has_attention_eachother)
            tvFollow?.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.icon_followeachother_c),
                null,
                null,
                null
            )
            tvFollow?.compoundDrawablePadding =
                ResUtils.getDimension2(R.dimen.x8).toInt()
            tvFollow?.background =
                ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)

        } else if (!isFollowHim) {
            //未关注
            tvFollow?.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            tvFollow?.text =
                TextUtils.concat(
                    "+ ",
                    ResUtils.getString2(R.string.activity_trader_detail_attention)
                    )
            // The drawable is cleared and the padding reset to 0 because a recycled button may
            // still carry the icon and spacing from one of the followed styles.
            tvFollow?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            tvFollow?.compoundDrawablePadding = 0
            tvFollow?.background =
                ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_follow)

        } else {
            //关注对方
            tvFollow?.setTextColor(ResUtils.getColor(R.color.color_999999))
            tvFollow?.text =
                ResUtils.getString2(R.string.has_attention)
            tvFollow?.compoundDrawablePadding =
                ResUtils.getDimension2(R.dimen.x8).toInt()
            tvFollow?.setCompoundDrawablesWithIntrinsicBounds(
                ResUtils.getDrawable2(R.mipmap.icon_correct),
                null,
                null,
                null
            )
            tvFollow?.background =
                ResUtils.getDrawable2(R.drawable.trade_shape_symbol_detail_followed)
        }

        // Hides the button when the row's user id equals the logged-in user's id, so nobody is
        // offered a follow button for themselves.
        if (uid == UserManager.getUserId()) {
            tvFollow?.visibility = View.GONE
        } else {
            tvFollow?.visibility =
                View.VISIBLE
        }
    }

}
