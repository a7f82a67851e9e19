/*
 * Declares a short-blog feed provider that keeps the inherited image handling and only supplies
 * view type 10000001 and the single-image layout.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * 单图
 */
class ShortBlogImageSingleProvider : ShortBlogImageBaseProvider() {
    override val itemViewType: Int get() = 10000001

    override val layoutId: Int get() = R.layout.social_view_feed_short_blog_image_single

}
