/*
 * Predicate over feed items that matches the comment model whose commentId equals the given id.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.componentsocial.model.viewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

/**
 *匹配删除评论成功后的评论
 */
class DeleteCommentSuccessCommentMatcher(private val commentId: Int) : (FeedBurryModel) -> Boolean {
    override fun invoke(it: FeedBurryModel): Boolean {
        // Items of any other type never match, whatever their ids.
        return it is FeedUserCommentViewModel && it.commentId == commentId
    }
}
