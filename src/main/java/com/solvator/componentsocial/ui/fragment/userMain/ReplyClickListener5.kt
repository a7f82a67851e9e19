/*
 * Click handler that starts a reply to one sub-comment through SubCommentFragment.replyComment. A
 * null bean or null fields give -1 for the comment and user ids and an empty nick name.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.view.View
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.utils.parseToInt

class ReplyClickListener5(
    private val fragment: SubCommentFragment,
    private val bean: SubCommentsResponse.ItemsBean?
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.replyComment(
            bean?.id?.parseToInt() ?: -1,
            bean?.userBaseInfo?.nickName ?: "",
            bean?.userBaseInfo?.userId?.parseToInt() ?: -1
        )
    }
}
