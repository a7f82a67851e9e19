package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

/**
 * Long-blog card for multiple images.
 */
class LongBlogImageMultiProvider : LongBlogImageBaseProvider() {

    /**
     * Must stay distinct from every other feed provider's view type.
     */
    override fun getItemViewType() = 10000104
    override fun getLayoutId() = R.layout.social_view_feed_long_blog_image_multi


}
