/*
 * Popup attached beside an anchor view that shows one score item's label as its title. Tapping the
 * label closes the popup. Supply the item through withInfo before creation, because onCreate reads
 * it only once.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import com.solvator.basiclib.widget.popupwindow.xpop.HorizontalAttachPopupView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.WidgetUserScoreShowMarkviewBinding
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo

class ScoreAttachPopup(context: Context) : HorizontalAttachPopupView<WidgetUserScoreShowMarkviewBinding>(context) {


    /**
     * Stays null until withInfo is called. With no info, the title text is set to null.
     */
    private var scoreInfo: ScoreItemInfo? = null

    fun withInfo(info: ScoreItemInfo): ScoreAttachPopup {
        scoreInfo = info
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_user_score_show_markview;
    }

    override fun onCreate() {
        super.onCreate()
        // Safe calls keep a missing binding or missing info from throwing.
        mBinding?.title?.text = scoreInfo?.label
        mBinding?.title?.setOnClickListener {
            dismiss()
        }
    }


}
