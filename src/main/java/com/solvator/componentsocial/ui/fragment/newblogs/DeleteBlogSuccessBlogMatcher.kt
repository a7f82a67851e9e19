/*
 * Predicate over feed items that matches the blog sharing the given model's blogId.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

/**
 *匹配删除博客成功后的博客
 */
class DeleteBlogSuccessBlogMatcher(private val model: FeedBlogBaseViewModel) : (FeedBurryModel) -> Boolean {
    override fun invoke(it: FeedBurryModel): Boolean {
        // Non-blog items, such as comments, fail the type check before any id is compared.
        return it is FeedBlogBaseViewModel && it.commonWrapper.blogId == model.commonWrapper.blogId
    }
}
