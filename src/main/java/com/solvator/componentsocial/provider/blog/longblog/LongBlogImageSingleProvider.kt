/*
 * Declares a long-blog feed provider that keeps the inherited image handling and only supplies
 * view type 10000101 and the single-image layout.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

/**
 * 单图
 */
class LongBlogImageSingleProvider : LongBlogImageBaseProvider() {
    override val itemViewType: Int get() = 10000101

    override val layoutId: Int get() = R.layout.social_view_feed_long_blog_image_single

}
