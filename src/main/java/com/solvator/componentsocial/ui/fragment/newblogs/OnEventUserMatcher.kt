/*
 * Predicate matching blog feed items whose author userId equals the userId of the given
 * AttentionUser.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.basiclib.event.AttentionUser
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

/**
 *匹配关注事件中用户发布的博客
 */
class OnEventUserMatcher(private val user: AttentionUser) : (FeedBurryModel) -> Boolean {
    override fun invoke(it: FeedBurryModel): Boolean {
        // A failed cast or a missing headWrapper yields null, which matches only a null
        // user.userId.
        return (it as? FeedBlogBaseViewModel)?.headWrapper?.userId == user.userId
    }
}
