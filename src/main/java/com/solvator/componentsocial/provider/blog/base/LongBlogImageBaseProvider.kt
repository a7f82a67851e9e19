/*
 * Long-blog image layer that finds bv_blog_image in initImageView. In bindImages it passes the
 * cover, blog id, image list and tracking wrapper of a FeedLongBlogImageBaseViewModel to that
 * view. Another model type or a missing view leaves it untouched.
 */
package com.solvator.componentsocial.provider.blog.base

import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.widget.feed.FeedBaseImageView

/**
 * 长文的图文基类
 */
abstract class LongBlogImageBaseProvider : LongBlogBaseProvider() {

    private var imageView: FeedBaseImageView? = null

    override fun bindImages() {
        val normalViewModel = currentModel as? FeedLongBlogImageBaseViewModel
        if (normalViewModel != null && imageView != null) {
            imageView?.loadCover(normalViewModel.cover, normalViewModel.commonWrapper.blogId, normalViewModel.imageList, normalViewModel.buriedPointWrapper)
        }
    }


    override fun initImageView() {
        imageView = viewHolder?.getView(R.id.bv_blog_image)
    }

}
