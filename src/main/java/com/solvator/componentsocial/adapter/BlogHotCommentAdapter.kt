/*
 * Renders one hot comment as a single styled line. The user name comes first in bold color_333333,
 * then an optional broker label drawn with RoundBackgroundColorSpan, then " : " and the comment
 * text.
 */
package com.solvator.componentsocial.adapter

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedHotCommentBeanWrapper
import com.solvator.componentsocial.widget.RoundBackgroundColorSpan
import com.solvator.quickadapter.AdapterWrap

class BlogHotCommentAdapter(data: MutableList<FeedHotCommentBeanWrapper>)
    : AdapterWrap<FeedHotCommentBeanWrapper, BaseViewHolder>(R.layout.social_item_blog_hot_comment, data) {

    override fun convert(holder: BaseViewHolder, item: FeedHotCommentBeanWrapper) {
        // SpanUtils styling calls act on the most recently appended text. So bold and color touch
        // only the name, and the span touches only the broker label. The separator and content
        // stay unstyled. With showBrokerTag false the result reads "name : content".
        val spanUtils = SpanUtils().apply {
            append(item.userName).setBold().setForegroundColor(ResUtils.getColor(R.color.color_333333))
            if (item.showBrokerTag) {
                append(" ")
                append(ResUtils.getString2(R.string.broker))
                        .setSpans(RoundBackgroundColorSpan(ResUtils.getColor(R.color.color_ff7241), ResUtils.getColor(R.color.color_ff7241), 2, 2f))
            }
            append(" : ")
            append(item.content)
        }
        holder.getView<TextView>(R.id.tv_hot_comment).text = spanUtils.create()
    }
}
