/*
 * Shows past account bindings in one layout: the index, account and title, the broker, the end
 * date and a selection check mark drawn by updateCheckIcon.
 */
package com.solvator.componentfollowtraders.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.AdapterWrap

class HistoricalSnapshotAdapter(data: MutableList<ChangeAccountItemViewModel<UserAccountsModel>>) :
    AdapterWrap<ChangeAccountItemViewModel<UserAccountsModel>, BaseViewHolder>(
        R.layout.followtraders_item_choose_account, data) {

    override fun convert(helper: BaseViewHolder, item: ChangeAccountItemViewModel<UserAccountsModel>) {
        // For example, index 3, account 1001 and title "Main" give "#3 1001 Main".
        helper.setText(
            R.id.item_account_normal_index,
            "#${item.index} ${item.MT4Account} ${item.title}"
        )
        helper.setText( R.id.item_economist_name,
          item.brokerName
        )
        // endTime is multiplied by 1000 before formatting, so it is treated as seconds and
        // converted to milliseconds.
        helper.setText(R.id.tv_unbind_time, TimeUtils.formatDate(item.endTime * 1000, "yyyy-MM-dd"))

        updateCheckIcon(helper.getView<ImageView>(R.id.item_account_normal_button), item.isSelected)
    }
}
