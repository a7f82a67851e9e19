package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * 视频
 */
class ShortBlogVideoProvider : ShortBlogImageBaseProvider() {
    /**
     * Video short blog; must not collide with other feed view types.
     */
    override fun getItemViewType() = 10000005

    override fun getLayoutId() = R.layout.social_view_feed_short_blog_image_video


}
