/*
 * Declares a short-blog feed provider that reuses the image base class and only supplies view type
 * 10000005 and the video layout.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * 视频
 */
class ShortBlogVideoProvider : ShortBlogImageBaseProvider() {
    override val itemViewType: Int get() = 10000005

    override val layoutId: Int get() = R.layout.social_view_feed_short_blog_image_video


}
