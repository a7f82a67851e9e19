/*
 * Predicate that is true only for user-comment feed entries whose commentId equals the given one;
 * all other entries give false.
 */
package com.solvator.componentsocial.ui.fragment.broker

import com.solvator.componentsocial.model.viewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.viewModel.feed.base.FeedBurryModel

internal class DeleteCommentSuccessFilter(private val commentId: Int) :
    (FeedBurryModel) -> Boolean {
    override fun invoke(model: FeedBurryModel): Boolean {
        return model is FeedUserCommentViewModel && model.commentId == commentId
    }
}
