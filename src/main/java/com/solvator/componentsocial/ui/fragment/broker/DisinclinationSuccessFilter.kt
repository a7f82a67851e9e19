/*
 * Predicate that matches blog feed entries sharing a blogId with the given blog; entries of any
 * other model type return false.
 */
package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

internal class DisinclinationSuccessFilter(private val blog: FeedBlogBaseViewModel) :
    (FeedBurryModel) -> Boolean {
    override fun invoke(model: FeedBurryModel): Boolean {
        return model is FeedBlogBaseViewModel && model.commonWrapper.blogId == blog.commonWrapper.blogId
    }

}
