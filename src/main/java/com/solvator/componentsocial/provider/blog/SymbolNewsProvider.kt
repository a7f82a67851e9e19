/*
 * Binds a text-only news card: bindData writes the FeedSymbolNewViewModel's title and subtitle
 * into the views that initViews cached, and it leaves them unchanged when the model is of any
 * other type.
 */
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

    override val layoutId: Int get() {
        return R.layout.item_symbol_new_one
    }

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_new_title)
        authorView = viewHolder?.getView(R.id.tv_new_author)
    }

    override fun bindData() {
        // No image is loaded, unlike the picture and video news providers.
        val symbolNews = currentModel as? FeedSymbolNewViewModel
        symbolNews?.let {
            titleView?.text = it.title
            authorView?.text = it.subTitle
        }
    }

    override val itemViewType: Int get() {
        return 700004
    }
}
