/*
 * Binds the rows of an account-switch list that has two layouts: a demo row (type 0) and a normal
 * row (type 1). A normal row shows the account number and title, an index tag, a profit or ROI
 * line, net worth, broker name, two optional badges and a check mark. A demo row shows only net
 * worth and the check mark. Every amount is written as "$" or "-$" followed by the absolute value,
 * so the sign never appears twice. Both row types use refreshButton to show whether the account is
 * selected.
 */
package com.solvator.componentfollowtraders.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.dialog.accountdialog.ChangeAccountItemViewModel
import com.solvator.componentfollowtraders.R
import com.solvator.quickadapter.MultiAdapterWrap
import kotlin.math.abs

class ChangeAccountDialogAdapter(data: MutableList<ChangeAccountItemViewModel<UserAccountsModel>>) :
    MultiAdapterWrap<ChangeAccountItemViewModel<UserAccountsModel>, BaseViewHolder>(
        data) {

    /**
     * convert branches on these same numbers, so adding a row type needs both a layout here and a
     * matching branch there. An item whose view type has no branch gets nothing bound.
     */
    init {
        addItemType(0, R.layout.item_change_account_demo)
        addItemType(1, R.layout.item_change_account_normal)
    }


    /**
     * A null button is ignored because of the safe calls. The drawable is cleared when the account
     * is not in use because row views are recycled. Without that, a view that last showed a
     * selected account would keep its check mark.
     */
    private fun refreshButton(button: ImageView?, isUse: Boolean) {
        if (isUse) {
            button?.setImageResource(R.mipmap.icon_gou_fill)
        } else {
            button?.setImageDrawable(null)
        }
    }

    override fun convert(helper: BaseViewHolder,
        item: ChangeAccountItemViewModel<UserAccountsModel>) {

        when(helper.itemViewType){
            1 -> {
                // The title joins the account number and title with a space, so 1001 and "Main"
                // give "1001 Main". The index gets a "#" prefix.
                helper.setText(R.id.item_account_normal_title, "${item.MT4Account} ${item.title}")
                    .setText(R.id.item_account_normal_index, "#" + item.index)
                    .setBackgroundResource(R.id.item_account_normal_index,
                        when (item.isTrader) {
                            // The index tag background is orange for traders and blue for everyone
                            // else.
                            true -> R.drawable.user_account_tag_orange
                            else -> R.drawable.user_account_tag_blue
                        })

                // Trader rows with a MAM account type show item.roi as a percentage. Other trader
                // rows show item.Profit and non-trader rows show item.followMoney, both in
                // dollars.
                val profit = when (item.isTrader) {
                    true -> {
                        when (AccountManager.isMamAccount(item.accountType)) {
                            // The MAM branch formats roi with formatPercentage and skips the
                            // "$"/"-$" sign rule used by the other two branches.
                            true -> SpanUtils()
                                .append(ResUtils.getString2(R.string.trader_msg_shouyilv))
                                .append(" ")
                                .append(DoubleUtil.formatPercentage(item.roi))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                                .create()
                            // In SpanUtils, setForegroundColor and setBold style only the segment
                            // appended just before them. Here the label and the space stay plain,
                            // and only the sign and the amount are dark and bold. For example,
                            // Profit -12.5 gives "-$" followed by formatNormal(12.5, 2).
                            false -> SpanUtils()
                                .append(ResUtils.getString2(R.string.fdsy))
                                .append(" ")
                                .append(
                                    when (item.Profit >= 0) {
                                        // Zero counts as non-negative, so a profit of 0 shows "$"
                                        // and not "-$".
                                        true -> "$"
                                        else -> "-$"
                                    }
                                )
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                                .append(DoubleUtil.formatNormal(abs(item.Profit), 2))
                                .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                                .setBold()
                                .create()
                        }
                    }
                    // Non-trader rows follow the same steps using followMoney.
                    false -> SpanUtils()
                        .append(ResUtils.getString2(R.string.gssy))
                        .append(" ")
                        .append(
                            when (item.followMoney >= 0) {
                                true -> "$"
                                else -> "-$"
                            }
                        )
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .setBold()
                        .append(DoubleUtil.formatNormal(abs(item.followMoney), 2))
                        .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                        .setBold()
                        .create()
                }

                helper
                    .setText(R.id.item_account_normal_profit, profit)


                // Net worth applies the same sign rule to item.Equity.
                val net = SpanUtils()
                    .append(ResUtils.getString2(R.string.jingzhi))
                    .append(" ")
                    .append(
                        when (item.Equity >= 0) {
                            // The same sign rule applies: Equity of -3 gives "-$" followed by the
                            // formatted 3.
                            true -> "$"
                            else -> "-$"
                        }
                    )
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setBold()
                    .append(DoubleUtil.formatNormal(abs(item.Equity), 2))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .setBold()
                    .create()
                helper
                    .setText(R.id.item_account_normal_net_worth, net)

                helper
                    .setText(R.id.item_economist_name, item.brokerName)

                // This is refreshed on every bind, so a recycled view always reflects this item's
                // isSelected.
                helper.getView<ImageView>(R.id.item_account_normal_button)
                    .apply {
                        refreshButton(this, item.isSelected)
                    }

                // GONE, not INVISIBLE, so a hidden badge takes up no space in the row.
                helper.getView<ImageView>(R.id.account_pta_tag).
                    visibility = when (item.IsPTA) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
                helper.getView<ImageView>(R.id.iv_subscrib_guarantee)
                    .visibility = when (item.guarantee) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
            0 ->{
                // This net worth line uses the same sign rule but no colour or bold styling,
                // unlike the one in the normal row.
                val net = SpanUtils()
                    .append(ResUtils.getString2(R.string.jingzhi))
                    .append(" ")
                    .append(
                        when (item.Equity >= 0) {
                            true -> "$"
                            else -> "-$"
                        }
                    )
                    .append(DoubleUtil.formatNormal(abs(item.Equity), 2))
                    .create()

                // The safe call leaves the row unchanged if this view cannot be found in the demo
                // layout.
                helper.getView<TextView>(R.id.item_account_demo_title_desc)?.text = net
                helper.getView<ImageView>(R.id.item_account_normal_button)
                    .apply {
                        refreshButton(this, item.isSelected)
                    }
            }
        }
    }
}
