/*
 * Binds a plain opinion feed row. initViews looks up the title, the expandable content and the
 * source-line views. bindData fills them from currentModel when it is a FeedOpinionNormalViewModel
 * and does nothing otherwise. The title and the content are each hidden when empty. The bottom
 * line joins a localized prefix, the original site, a middle label and the time, and recolors part
 * of it.
 */
package com.solvator.componentsocial.provider.blog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.applyTextStyle
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider

class OpinionNormalProvider : FeedBaseProvider() {
    override val itemViewType: Int get() {
        return 800000
    }

    override val layoutId: Int get() {
        return R.layout.social_item_view_normal_opinion
    }

    var contentView: SuperExpandTextView? = null
    var subOpinionView: AppCompatTextView? = null
    var titleView: TextView? = null

    override fun initViews() {
        titleView = viewHolder?.getView(R.id.tv_blog_title)
        contentView = viewHolder?.getView(R.id.tv_blog_content)
        subOpinionView = viewHolder?.getView(R.id.tv_sub_opinion)
    }

    override fun bindData() {
        val model: FeedOpinionNormalViewModel? = currentModel
                .takeIf {
                    it is FeedOpinionNormalViewModel
                } as FeedOpinionNormalViewModel?
        model?.let {
            if (!TextUtils.isEmpty(it.title)) {
                titleView?.visibility = View.VISIBLE
                titleView?.text = it.title
            } else {
                titleView?.visibility = View.GONE
            }

            contentView?.applyTextStyle(context)
            // The content view is styled and allowed to expand, and its expand string is set to a
            // single space before the text is applied.
            contentView?.setNeedExpend(true)
            contentView?.setExpandString(" ")
            // Runs of two or more spaces collapse to one and newlines become spaces, so "a   b\nc"
            // shows as "a b c". A null intro stays null, which hides the view below.
            val content = (it.intro)?.replace(" {2,}".toRegex(), " ")?.replace("\n".toRegex(), " ")
            contentView?.setContent(content)
            contentView?.visibility = if (!TextUtils.isEmpty(content)) View.VISIBLE else View.GONE
            val prefix = ResUtils.getString(R.string.from)
            val middle = ResUtils.getString(R.string.social_brand_opinion_bottom_info)
            val span = SpannableStringBuilder(prefix).append(" ").append(it.OriginalSite ?: "")
                    .append(" ").append(middle).append(" · ").append(it.time)
            // The color covers the site, the space after it and the middle label. For example,
            // with prefix length 2, site length 3 and middle length 4, the span runs from index 3
            // to 11, which ends just before the space ahead of the dot. A null site counts as
            // length 0.
            span.setSpan(ForegroundColorSpan(Color.parseColor("#456199")), prefix.length + 1,
                    prefix.length + (it.OriginalSite?.length ?: 0) + middle.length + 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            subOpinionView?.text = span
        }
    }
}
