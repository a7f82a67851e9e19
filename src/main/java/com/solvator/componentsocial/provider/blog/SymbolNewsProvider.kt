package com.solvator.componentsocial.provider.blog

import android.widget.TextView

import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedSymbolNewViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 纯文本
 */
class SymbolNewsProvider:FeedBaseProvider() {

    var titleView: TextView? = null
    var authorView: TextView? = null

    /**
     * Text-only news: this layout has no image views to bind.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_symbol_new_one
    }

    override fun initViews() {
        titleView = baseViewHolder?.getView(R.id.tv_new_title)
        authorView = baseViewHolder?.getView(R.id.tv_new_author)
    }

    /**
     * Only the title and subtitle are set. A failed cast leaves both views untouched.
     */
    override fun bindData() {
        val symbolNews = feedBaseViewModel as? FeedSymbolNewViewModel
        symbolNews?.let {
            titleView?.text = it.title
            authorView?.text = it.subTitle
        }
    }

    /**
     * Differs from the image (700002) and video (700003) news types, which use a different layout.
     */
    override fun getItemViewType(): Int {
        return 700004
    }
}
