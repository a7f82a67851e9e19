/*
 * Declares a long-blog feed provider that keeps the inherited image handling and only supplies
 * view type 10000102 and the double-image layout.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

class LongBlogImageDoubleProvider : LongBlogImageBaseProvider() {
    override val itemViewType: Int get() = 10000102

    override val layoutId: Int get() = R.layout.social_view_feed_long_blog_image_double

}
