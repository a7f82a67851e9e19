/*
 * Handles taps on the stacked visitor avatars by looking up the tapped entry in the model's visits
 * list. Entries whose uid is zero or below get a one-second failure tip instead of navigation. All
 * other entries open the trader detail screen on tab 0.
 */
package com.solvator.componentfollowtraders.widget.usershow

import android.app.Activity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showDialogForDuration
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel

class VisitAvatarClickListener(
    private val model: UserViewModel,
    private val view: UserInfoWrapperView
) : DiscussionAvatarView.AvatarOnClickListener{

    override fun onCLick(position: Int) {
        try {
            // A null visits list or a position outside its range throws here and ends in the catch
            // below. The tap then has no visible effect.
            model.visits!![position].run {
                // Hidden followers have no valid uid; show a tip instead of opening a profile
                if (uid <= 0) {
                    (view.context as? Activity)?.let {
                        // No tip is shown when the view's context is not an Activity.
                        it.createTipDialog(
                            ResUtils.getString(R.string.followtraders_position_order_hiding_follower),
                            QMUITipDialog.Builder.ICON_TYPE_FAIL
                        )?.showDialogForDuration(1000)
                    }
                    return
                }

                ActivityRouterHelper.openTraderDetailByTab(view.context, uid, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
