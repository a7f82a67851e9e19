/*
 * Long-form blog row layer over BlogBaseProvider. initContentView finds the title and expandable
 * content views and then lets the subclass find its image view. refreshFooter fills the title and
 * intro from a FeedLongBlogNormalViewModel before the subclass binds images. Empty text hides its
 * view, and bindImages runs even when the model is another type.
 */
package com.solvator.componentsocial.provider.blog.base

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.view.setupTextView
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.longblog.FeedLongBlogNormalViewModel

abstract class LongBlogBaseProvider : BlogBaseProvider() {

    var blogTitleView: TextView? = null
    var contentView: SuperExpandTextView? = null


    override fun initContentView() {
        blogTitleView = viewHolder?.getView(R.id.tv_blog_title)
        contentView = viewHolder?.getView(R.id.tv_blog_content)
        contentView?.setupTextView(context)
        contentView?.setNeedExpend(true)
        contentView?.setExpandString(" ")
        initImageView()
    }

    override fun refreshFooter() {
        val normalViewModel = currentModel as? FeedLongBlogNormalViewModel
        if (normalViewModel != null) {
            if (!TextUtils.isEmpty(normalViewModel.title)) {
                blogTitleView?.visibility = View.VISIBLE
                // Html.fromHtml drops markup and decodes entities, so a title of a&amp;b shows as
                // a&b.
                blogTitleView?.text = Html.fromHtml(normalViewModel.title).toString()
            } else {
                blogTitleView?.visibility = View.GONE
            }

            // Runs of two or more spaces collapse to one and each newline becomes a space, so "a
            // b\nc" becomes "a b c". A null intro stays null and hides the view.
            var content = normalViewModel.intro?.replace(" {2,}".toRegex(), " ")
            content = content?.replace("\n".toRegex(), " ")
            contentView?.setContent(content)
            contentView?.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        }
        bindImages()
    }

    /**
     * 绑定图片信息
     */
    protected abstract fun bindImages()


    /**
     * 初始化图片View
     */
    protected abstract fun initImageView()
}
