/*
 * Binds a text-only feed row: initViews caches the title and author views from the holder, and
 * bindData copies the model's title and subTitle into them.
 */
package com.solvator.componentsocial.provider.blog

import android.widget.TextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedIdTextViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

/**
 * 纯文本Provider
 */
class IdTextProvider : FeedBaseProvider() {


    var titleText: TextView? = null
    var authorText: TextView? = null

    override val itemViewType: Int get() {
        return 900000
    }


    override val layoutId: Int get() {
        return R.layout.item_id_normal_text
    }

    override fun bindData() {
        val model = currentModel as? FeedIdTextViewModel
        // If the current model isn't a FeedIdTextViewModel, the views keep whatever text they
        // already hold.
        if (model != null) {
            titleText?.text = model.title
            authorText?.text = model.subTitle
        }
    }

    override fun initViews() {
        titleText = viewHolder?.getView(R.id.tv_new_title)
        authorText = viewHolder?.getView(R.id.tv_new_author)
    }

}
