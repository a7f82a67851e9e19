/*
 * Declares the text-only short-blog provider. It supplies view type 10000000 and its layout, and
 * it overrides both image hooks with empty bodies so no image views are set up or bound.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogBaseProvider

class ShortBlogNormalProvider : ShortBlogBaseProvider() {


    override val itemViewType: Int get() = 10000000
    override val layoutId: Int get() = R.layout.social_view_feed_short_blog_normal

    override fun initImageView() {
        // 不需要初始化图片
    }

    override fun bindImages() {
        // 不需要显示图片相应的组件
    }
}
