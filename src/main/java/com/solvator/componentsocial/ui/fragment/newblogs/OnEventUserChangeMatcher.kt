/*
 * Predicate matching blog feed items whose author userId equals the event's toUserId converted to
 * a string.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

/**
 *匹配用户状态发生变化后的博客
 */
class OnEventUserChangeMatcher(private val event: ShliedUserChangeEvent) : (FeedBurryModel) -> Boolean {
    override fun invoke(it: FeedBurryModel): Boolean {
        // Non-blog items, or blogs without a headWrapper, yield null, which never equals the
        // string.
        return (it as? FeedBlogBaseViewModel)?.headWrapper?.userId == event.toUserId.toString()
    }
}
