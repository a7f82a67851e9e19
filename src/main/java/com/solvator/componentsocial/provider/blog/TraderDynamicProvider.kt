/*
 * Binds one trade-dynamic feed row. initContentView looks up every label and value view from
 * viewHolder into nullable fields and applies the shared text style to each TextView.
 * refreshFooter then fills the value views from a FeedTradeDynamicViewModel. The fields stay null
 * until initContentView assigns them, and every write in refreshFooter goes through a safe call,
 * so a view that is absent is skipped rather than failing. The title fields are styled but never
 * written here, so their text comes from the layout.
 */
package com.solvator.componentsocial.provider.blog

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.applyTextStyle
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.provider.blog.base.BlogBaseProvider

class TraderDynamicProvider : BlogBaseProvider() {

    override val layoutId: Int get() = R.layout.social_view_blog_trade_dynamic

    private var profitView: PriceTextView? = null
    private var followAvatarView: DiscussionAvatarView? = null
    private var followerCountView: TextView? = null
    private var symbolView: TextView? = null
    private var accountView: TextView? = null
    private var brokerView: TextView? = null
    private var priceView: TextView? = null
    private var lotsView: TextView? = null
    private var profitValueView: TextView? = null

    private var symbolTitleView: TextView? = null
    private var accountTitleView: TextView? = null
    private var brokerTitleView: TextView? = null
    private var priceTitleView: TextView? = null
    private var lotsTitleView: TextView? = null
    private var profitTitleView: TextView? = null

    override fun initContentView() {
        profitView = viewHolder?.getView<PriceTextView>(R.id.pv_follow_profit)
        followAvatarView = viewHolder?.getView<DiscussionAvatarView>(R.id.dv_follow_avatar)
        // apply returns the view itself, so the field gets the styled TextView, or null when
        // viewHolder or the view is missing.
        followerCountView = viewHolder?.getView<TextView>(R.id.tv_follower_count)?.apply {
            applyTextStyle(context)
        }

        symbolTitleView = viewHolder?.getView<TextView>(R.id.tv_symbol_title)?.apply {
            applyTextStyle(context)
        }
        symbolView = viewHolder?.getView<TextView>(R.id.tv_symbol)?.apply {
            applyTextStyle(context)
        }
        accountTitleView = viewHolder?.getView<TextView>(R.id.tv_account_title)?.apply {
            applyTextStyle(context)
        }
        accountView = viewHolder?.getView<TextView>(R.id.tv_account)?.apply {
            applyTextStyle(context)

        }
        brokerTitleView = viewHolder?.getView<TextView>(R.id.tv_broker_title)?.apply {
            applyTextStyle(context)
        }

        brokerView = viewHolder?.getView<TextView>(R.id.tv_broker)?.apply {
            applyTextStyle(context)
        }
        priceTitleView = viewHolder?.getView<TextView>(R.id.tv_price_title)?.apply {
            applyTextStyle(context)
        }
        priceView = viewHolder?.getView<TextView>(R.id.tv_price)?.apply {
            applyTextStyle(context)
        }
        lotsTitleView = viewHolder?.getView<TextView>(R.id.tv_lots_title)?.apply {
            applyTextStyle(context)
        }
        lotsView = viewHolder?.getView<TextView>(R.id.tv_lost)?.apply {
            applyTextStyle(context)
        }
        profitTitleView = viewHolder?.getView<TextView>(R.id.tv_profit_title)?.apply {
            applyTextStyle(context)
        }
        profitValueView = viewHolder?.getView<TextView>(R.id.tv_profit)?.apply {
            applyTextStyle(context)
        }

    }

    override fun refreshFooter() {
        // A model of any other type fails the safe cast, and every view keeps whatever it showed
        // before.
        val model = currentModel as? FeedTradeDynamicViewModel
        if (model != null) {
            // Each setFontSize acts on the piece appended just before it, and true means the size
            // is in dp. For example, a followerProfit of 120.5 yields 120.5 at 24dp, followed by
            // two spaces and USD at 12dp.
            profitView?.text = SpanUtils()
                .append(model.followerProfit)
                .setFontSize(24, true)
                .append("  USD")
                .setFontSize(12, true)
                .create()
            followAvatarView?.initDatasForFeed(model.avatarList)
            followerCountView?.text = model.followerCount
            symbolView?.text = model.symbol
            accountView?.text = model.account
            brokerView?.text = model.broker
            priceView?.text = model.price
            lotsView?.text = model.lots
            // The color follows the sign of profit, while the text comes from profitString. For
            // example, 2.5 takes color_1fbb95, -2.5 takes color_EB4E5C and 0 takes color_333333.
            if (model.profit.toDouble() > 0) {
                profitValueView?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
            } else if (model.profit.toDouble() < 0) {
                profitValueView?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
            } else {
                profitValueView?.setTextColor(ResUtils.getColor(R.color.color_333333))
            }
            profitValueView?.text = model.profitString
        }
    }

    /**
     * Item view type reported for this row; UserCommentProvider in this package returns 9.
     */
    override val itemViewType: Int get() = 100004
}
