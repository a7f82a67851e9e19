/*
 * Binds account rows in a RecyclerView, choosing one of two layouts from each item's itemType.
 * NORMAL_ACCOUNT rows show a title, a "#index" tag, the broker name and a check mark; DEMO_ACCOUNT
 * rows show a title and a check mark. Both types are registered in init, because convert
 * dispatches on holder.itemViewType.
 */
package com.solvator.basiclib.widget.dialog.accountdialog

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.R
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.quickadapter.MultiAdapterWrap

class ChangeAccountAdapter(data: MutableList<ChangeAccountItemViewModel<AccountListModel>>) : MultiAdapterWrap<ChangeAccountItemViewModel<AccountListModel>, BaseViewHolder>(data) {

    init {
        addItemType(ChangeAccountItemViewModel.DEMO_ACCOUNT,R.layout.user_item_change_account_demo)
        addItemType(ChangeAccountItemViewModel.NORMAL_ACCOUNT,R.layout.user_item_change_account_normal)
    }


    /**
     * Sets the check icon when the row is selected and clears the drawable otherwise, since a
     * recycled holder would otherwise keep a previous row's icon.
     */
    private fun refreshButton(button: ImageView,isUse:Boolean){
        if (isUse)
            button.setImageResource(R.mipmap.icon_gou_fill)
        else
            button.setImageDrawable(null)
    }


    override fun convert(holder: BaseViewHolder, item: ChangeAccountItemViewModel<AccountListModel>) {
        if (holder.itemViewType == ChangeAccountItemViewModel.NORMAL_ACCOUNT){
            //真实账户
            holder.setText(R.id.item_account_normal_title,item.title)
                    .setText(R.id.item_account_normal_index,"#${item.index}")
                    .setBackgroundResource(R.id.item_account_normal_index,if(item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue)
                    .setText(R.id.item_account_normal_broker_name,item.brokerName)
            refreshButton(holder.getView(R.id.item_account_normal_button),item.isSelected)
        }else if (holder.itemViewType == ChangeAccountItemViewModel.DEMO_ACCOUNT){
            holder.setText(R.id.item_account_demo_title_desc,item.title)
            refreshButton(holder.getView(R.id.item_account_normal_button),item.isSelected)
        }
    }
}
