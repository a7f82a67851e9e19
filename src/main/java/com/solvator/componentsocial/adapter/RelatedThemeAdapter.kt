/*
 * Binds related-theme rows with a title, a read and comment count line, and a brand icon on the
 * right of the title when the theme's brand authStatus is 20.
 */
package com.solvator.componentsocial.adapter

import android.graphics.drawable.Drawable
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.wrap.FeedRelatedThemeWrapper
import com.solvator.quickadapter.AdapterWrap

/**
 * Describe :  相关主题
 *
 */
class RelatedThemeAdapter(data: MutableList<out FeedRelatedThemeWrapper>) :
        AdapterWrap<FeedRelatedThemeWrapper, BaseViewHolder>(
                R.layout.social_item_blog_related_theme_item
                , data as MutableList<FeedRelatedThemeWrapper>) {

    override fun convert(holder: BaseViewHolder, item: FeedRelatedThemeWrapper) {
        // 根据是否是品牌入驻设置右边图片
        if (item.BrandInfo?.authStatus == 20) {
            // A null BrandInfo compares unequal to 20, so it takes the branch without an icon.
            val drawable: Drawable = ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue)

            holder.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            holder.getView<TextView>(R.id.tv_title)
                    .compoundDrawablePadding = ResUtils.getDimension2(R.dimen.x12).toInt()
        } else {
            // Clearing the drawables matters because a reused view could still show the icon from
            // an earlier branded row.
            holder.getView<TextView>(R.id.tv_title)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // For example, readCount 5 and commentCount 3 give "<watch> 5 <discuss> 3".
        val info: String =
                (ResUtils.getString2(R.string.social_watch_str) + " " +
                        item.readCount + " " +
                        ResUtils.getString2(R.string.social_discuss_str)
                        + " " +
                        item.commentCount)

        holder.setText(R.id.tv_title, item.title).setText(R.id.tv_info, info)
    }

}
