/*
 * Fills the footer of a blog row for a new trader: account, broker, net worth, a profit rate and a
 * short intro. initContentView caches the views from viewHolder, and refreshFooter writes the
 * FeedNewTraderViewModel fields into them. A currentModel of any other type leaves the views
 * unchanged.
 */
package com.solvator.componentsocial.provider.blog

import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.provider.blog.base.BlogBaseProvider

class NewTraderProvider : BlogBaseProvider() {

    /**
     * 文章内容
     */
    var contentView: SuperExpandTextView? = null

    /**
     * 账号
     */
    var accountView: TextView? = null

    /**
     * 经济商
     */
    var brokerView: TextView? = null

    /**
     * 净值
     */
    var netWorthView: PriceTextView? =null

    /**
     * 收益率
     */
    var profitView: PriceTextView? = null

    override val itemViewType: Int get() {
        return 100003
    }

    override val layoutId: Int get() {
        return R.layout.social_view_blog_new_trader
    }

    override fun initContentView() {
        contentView = viewHolder?.getView(R.id.tv_blog_content)
        accountView = viewHolder?.getView(R.id.tv_account)

        brokerView = viewHolder?.getView(R.id.tv_broker)
        netWorthView = viewHolder?.getView(R.id.tv_new_worth)

        profitView = viewHolder?.getView(R.id.tv_profit)
    }

    override fun refreshFooter() {
        val model: FeedNewTraderViewModel? = currentModel as? FeedNewTraderViewModel
        if (model != null) {
            accountView?.text = model.account
            brokerView?.text = model.broker
            netWorthView?.text = model.netWorth
            profitView?.text = model.profitString

            // The colour follows the numeric model.profit while the text comes from profitString,
            // so both fields must describe the same value. For example, a profit of 0.0 gets
            // color_333333 whatever profitString says.
            if (model.profit > 0) {
                profitView?.setTextColor(ResUtils.getColor(R.color.color_1fbb95))
            } else if (model.profit < 0) {
                profitView?.setTextColor(ResUtils.getColor(R.color.color_EB4E5C))
            } else {
                profitView?.setTextColor(ResUtils.getColor(R.color.color_333333))
            }


            // A null intro is treated as "", which then hides the content view.
            val content: String = model.intro?: ""
            // Newlines are dropped without a replacement space, so "a\nb" becomes "ab". An intro
            // made only of "\n\n" ends up empty and is hidden.
            val newContent = content.replace("\n", "")
            contentView?.visibility = if (newContent.isEmpty()) View.GONE else View.VISIBLE
            contentView?.setContent(newContent)

        }
    }
}
