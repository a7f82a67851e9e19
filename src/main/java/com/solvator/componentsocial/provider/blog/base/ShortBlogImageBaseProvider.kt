package com.solvator.componentsocial.provider.blog.base

import android.view.View
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.viewModel.feed.base.FeedShortBlogImageBaseViewModel
import com.solvator.componentsocial.widget.feed.FeedBaseImageView

/**
 * 短文的图文基类
 */
abstract class ShortBlogImageBaseProvider : ShortBlogBaseProvider() {

    private var imageView: FeedBaseImageView? = null

    override fun bindImages() {
        val normalViewModel = currentModel as? FeedShortBlogImageBaseViewModel
        // Returns early for a model that is not the image type or has no images. The image view is
        // then hidden for this row.
        if (null == normalViewModel || normalViewModel.imageList.isNullOrEmpty()) {
            imageView?.visibility = View.GONE
            return
        }
        imageView?.visibility = View.VISIBLE
        imageView?.loadCover("",
                normalViewModel.commonWrapper.blogId,
                normalViewModel.imageList,
                normalViewModel.buriedPointWrapper)
    }

    override fun initImageView() {
        imageView = viewHolder?.getView(R.id.bv_blog_image)
    }
}
