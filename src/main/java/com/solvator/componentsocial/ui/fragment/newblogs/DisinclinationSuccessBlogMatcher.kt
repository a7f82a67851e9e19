/*
 * Predicate over feed items that matches any blog model sharing the given model's blogId, after a
 * not-interested mark succeeds.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

/**
 *匹配标记不感兴趣成功后的博客
 */
class DisinclinationSuccessBlogMatcher(private val model: FeedBlogBaseViewModel) : (FeedBurryModel) -> Boolean {
    override fun invoke(it: FeedBurryModel): Boolean {
        // Non-blog items never match, and the passed model matches itself.
        return it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId
    }
}
