/*
 * Confirm handler for a bottom confirm/cancel pop that closes the pop, then routes the
 * cancel-attention request by type.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter

/**
 *取消关注弹窗的确认回调：type 为 1 时交给 fragment 处理，为 2 时交给 presenter 处理
 */
class ShowCancelAttentionPopListener(private val type: Int, private val fragment: RecommendFragment, private val targetId: String?, private val flag: Int) :
    CustomBottomConfirmCancelPop.OnConfirmClickListener {
    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
        pop.dismiss()

        // Type 1 hands the raw targetId to the fragment, type 2 parses it to an int and sends it
        // with flag to the fragment's presenter as a FeedPresenter, and any other type only
        // dismisses.
        if (type == 1) {
            fragment.cancelAttention(targetId)
        } else if (type == 2) {
            (fragment.presenter as FeedPresenter).addOrCancelAttention2(targetId.parseToInt(), flag)
        }
    }
}
