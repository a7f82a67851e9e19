/*
 * Declares a long-blog feed provider that takes all its behaviour from LongBlogImageBaseProvider
 * and only supplies view type 10000106 and the article layout.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

class LongBlogArticleProvider : LongBlogImageBaseProvider() {

    override val itemViewType: Int get() = 10000106
    override val layoutId: Int get() = R.layout.social_view_feed_long_blog_image_article

}
