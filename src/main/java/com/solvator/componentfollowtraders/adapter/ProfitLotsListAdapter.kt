/*
 * Binds trade info rows into a list with the followtraders_item_score layout, filling name,
 * profit, remark text and a ScoreView for TYPE_6 items. Tapping a row that has score info opens a
 * ScoreAttachPopup beside its ScoreView showing that info.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.popupwindow.xpop.PopupPosition
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ScoreItemInfo
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean
import com.solvator.componentfollowtraders.widget.ScoreAttachPopup
import com.solvator.componentfollowtraders.widget.ScoreView
import com.solvator.quickadapter.AdapterWrap

class ProfitLotsListAdapter(dateList: MutableList<TradeInfoItemBean>,
                            type: Int = 0) : AdapterWrap<TradeInfoItemBean, BaseViewHolder>(R.layout.followtraders_item_score,
    dateList) {

    override fun convert(holder: BaseViewHolder, item: TradeInfoItemBean) {
        // Only TYPE_6 items get their views filled here.
        if (item.type == TradeInfoItemBean.TYPE_6) {
            holder.setText(R.id.tv_name, item.title)
            holder.setText(R.id.tv_profit, item.content)
            // If scoreItemInfo is null, the safe call yields null and toString turns it into the
            // text "null".
            holder.setText(R.id.tv_lots, item.scoreItemInfo?.remark.toString())
            // The elvis branch clears the listener so a recycled holder keeps no click handler
            // from an earlier row that had score info.
            item.scoreItemInfo?.let { info ->
                (holder.getView(R.id.score_view) as ScoreView).setData(info)

                (holder.getView(R.id.cl_root) as ConstraintLayout).setOnClickListener { view ->
                    showScorePopup(this, holder, info, view)
                }
            } ?: (holder.getView(R.id.cl_root) as ConstraintLayout).setOnClickListener(null)
        }
    }

    private fun showScorePopup(adapter: ProfitLotsListAdapter,
                               holder: BaseViewHolder,
                               scoreItem: ScoreItemInfo,
                               view: View) {

        // The popup sits left of the row's ScoreView, closes on an outside touch or press, and
        // draws no shadow.
        XPopup.Builder(adapter.context).popupPosition(PopupPosition.Left)
            .dismissOnTouchOutside(true).dismissOnDownOutside(true)
            .dismissWithoutInterceptEvent(false).hasShadowBg(false)
            .atView(holder.getView<ScoreView>(R.id.score_view))
        .asCustom(ScoreAttachPopup(adapter.context).withInfo(scoreItem)).show()

    }

}
