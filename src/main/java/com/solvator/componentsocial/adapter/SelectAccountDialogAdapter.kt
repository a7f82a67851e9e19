/*
 * Binds account choices in a selection dialog. Each row shows an index tag, a title, a remark and
 * a check icon.
 */
package com.solvator.componentsocial.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.componentsocial.R
import com.solvator.componentsocial.mvp.presenter.InsertTradeRecordPresenter
import com.solvator.quickadapter.AdapterWrap

class SelectAccountDialogAdapter(data: MutableList<InsertTradeRecordPresenter.SelectAcountBean>) :
    AdapterWrap<InsertTradeRecordPresenter.SelectAcountBean, BaseViewHolder>(
        R.layout.item_select_account_dialog, data
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: InsertTradeRecordPresenter.SelectAcountBean?
    ) {
        if (helper != null && item != null) {
            // The tag reads "#" plus the count, for example "#2". The tag is orange when
            // isSelected is true and blue otherwise.
            helper.setText(R.id.accountIndex, "#" + item.count)
                .setBackgroundResource(
                    R.id.accountIndex,
                    if (item.isSelected) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
                )
                .setText(R.id.accountTitle, item.subtitle + " " + item.summaryText)
                .setText(R.id.brokerName, item.remark.toString())
            val view = helper.getView<ImageView>(R.id.ivSelect)
            // The check icon follows isEnabled, while the tag color follows isSelected.
            refreshButton(view, item.isEnabled)
        }

    }

    /**
     * Setting a null drawable clears any check left on a reused view.
     */
    private fun refreshButton(button: ImageView?, isUse: Boolean) {
        if (isUse) {
            button?.setImageResource(R.mipmap.icon_gou_fill)
        } else {
            button?.setImageDrawable(null)
        }
    }
}
