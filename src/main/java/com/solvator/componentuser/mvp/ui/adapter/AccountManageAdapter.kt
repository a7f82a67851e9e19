/*
 * Renders the account-management list, where each view model's item type picks one of several row
 * layouts: a section head, apply and verify-failed rows, normal accounts, a demo account, and
 * error and invalid rows. convert dispatches on the type code to fill in the title, index tag,
 * broker name and figures, and the normal and demo rows both use bindUseButton to style their use
 * button. A payload bind updates only net value and income, so refreshing those figures skips the
 * full bind. hideMiddle is fixed at construction and, on normal rows, hides the broker name,
 * shortens the unbind area and disables swiping.
 */
package com.solvator.componentuser.mvp.ui.adapter

import android.text.TextUtils
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.componentuser.R
import com.solvator.quickadapter.MultiAdapterWrap
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class AccountManageAdapter(
	data: MutableList<AccountManageItemViewModel<AccountListModel>>,
	val hideMiddle: Boolean = false,
) : MultiAdapterWrap<AccountManageItemViewModel<AccountListModel>, BaseViewHolder>(data) {

	/**
	 * Registers each type code with its layout, and convert must handle the same codes. Type 112
	 * shares the branch for 16, so the verify-failed layout must carry the same apply view IDs.
	 */
	init {
		addItemType(64, R.layout.user_item_account_manage_head)
		addItemType(16, R.layout.user_item_account_manage_apply)
		addItemType(16, R.layout.user_item_account_manage_apply)
		addItemType(32, R.layout.user_item_account_manage_normal)
		addItemType(48, R.layout.user_item_account_manage_demo)
		addItemType(80, R.layout.user_item_account_manage_error)
		addItemType(96, R.layout.user_item_account_manage_invalid)
		addItemType(112,R.layout.user_item_account_manage_verify_failed)
	}

	/**
	 * Restyles a round button as in use or available. In use gets a white stroke, FB8F69 text, the
	 * using label and x24 size. Available gets an FB8F69 stroke, orange text, the use label and
	 * x22 size. If the background is not a QMUIRoundButtonDrawable, nothing changes, not even the
	 * text.
	 */
	private fun bindUseButton(btnNormal: QMUIRoundButton, isUse: Boolean) {
		val mBackground = btnNormal.background
		(mBackground as? QMUIRoundButtonDrawable)?.apply {
			this.setStroke(
				ResUtils.getDimensionPixelOffset2(R.dimen.x2),
				ResUtils.getColor(if (isUse) R.color.white else R.color.color_FB8F69)
			)
			btnNormal.setTextColor(ResUtils.getColor(if (isUse) R.color.color_FB8F69 else R.color.main_color_orange))
			val textContent = if (isUse) {
				R.string.user_using
			} else {
				R.string.use
			}
			val dimenValue = if (isUse) {
				R.dimen.x24
			} else {
				R.dimen.x22
			}
			btnNormal.text = ResUtils.format(ResUtils.getString2(textContent))
			// COMPLEX_UNIT_PX makes the value count as raw pixels, so no further density scaling
			// is applied.
			btnNormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(dimenValue))
		}
	}

	override fun convert(helper: BaseViewHolder, item: AccountManageItemViewModel<AccountListModel>) {
		when (item.itemType) {
			64 -> {
				helper.setText(R.id.item_account_head_type, item.headType)
			}
			// An empty index marks a header-style row, where only the title shows. A non-empty
			// index flips all four visibilities. Example: an index of "" gives typeHeader true, so
			// item_account_apply_title shows and the index tag, other title and broker name are
			// gone.
			16, 112 -> {
				val typeHeader = TextUtils.isEmpty(item.index)
				helper.setGone(R.id.item_account_apply_title, !typeHeader)
					.setGone(R.id.item_account_apply_index, typeHeader)
					.setGone(R.id.item_account_apply_title_other, typeHeader)
					.setGone(R.id.item_account_apply_broker_name, typeHeader)

				if (typeHeader) {
					helper.setText(R.id.item_account_apply_title, item.title)
				} else {
					// The tag is orange for a trader account and blue otherwise, the same rule the
					// error, invalid and normal rows use.
					helper.setText(R.id.item_account_apply_index, item.index)
						.setBackgroundResource(
							R.id.item_account_apply_index,
							if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
						)
						.setText(R.id.item_account_apply_title_other, item.title)
						.setText(R.id.item_account_apply_broker_name, item.brokerName)
				}
			}

			80 -> {
				helper.setText(R.id.item_account_error_title, item.title)
					.setText(R.id.item_account_error_index, item.index)
					.setText(R.id.item_account_error_broker_name, item.brokerName)
					.setBackgroundResource(
						R.id.item_account_error_index,
						if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
					)
			}
			96 -> {
				helper.setText(R.id.item_account_invalid_title, item.title)
					.setText(R.id.item_account_invalid_index, item.index)
					.setText(R.id.item_account_invalid_broker_name, item.brokerName)
					.setBackgroundResource(
						R.id.item_account_invalid_index,
						if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
					)
			}
			32 -> {
				helper.setText(R.id.item_account_normal_title, item.title)
					.setText(R.id.item_account_normal_index, item.index)
					.setBackgroundResource(
						R.id.item_account_normal_index,
						if (item.isTrader) R.drawable.user_account_tag_orange else R.drawable.user_account_tag_blue
					)
					.setText(R.id.item_account_normal_broker_name, item.brokerName)
					.setText(R.id.item_account_normal_netvalue, item.netValue)
					.setText(R.id.item_account_normal_income, item.inCome)
					.setText(R.id.item_account_normal_count, item.subCount)
					.setGone(R.id.item_account_normal_broker_name, hideMiddle)

				// Left swipe to reveal unbind needs both an unbindable item and hideMiddle false,
				// so with hideMiddle true no normal row can swipe.
				helper.getView<EasySwipeMenuLayout>(R.id.item_account_normal_swipe)
					.setCanLeftSwipe(item.isCanUnBind && !hideMiddle)

				// The unbind panel height is set on every bind, y128 with hideMiddle and y178
				// otherwise, so a recycled view never keeps the other height.
				helper.getView<ConstraintLayout>(R.id.item_account_normal_unbind).layoutParams.height = ResUtils.getDimensionPixelOffset2(
					if (hideMiddle) R.dimen.y128 else R.dimen.y178
				)

				bindUseButton(helper.getView(R.id.item_account_normal_button), item.isUse)
			}
			48 -> {
				helper.setText(R.id.item_account_demo_title_desc, item.title)
					.setText(R.id.item_account_demo_netvalue, item.netValue)
					.setText(R.id.item_account_demo_income, item.inCome)

				bindUseButton(helper.getView(R.id.item_account_demo_button), item.isUse)
			}
		}
	}

	/**
	 * With no payloads this falls back to the plain two-argument bind. Otherwise only the first
	 * payload is read, and only if it is an item view model. Its mItemType picks the demo or
	 * normal views for net value and income, and any other type or payload is ignored. Example: a
	 * payload of type 48 rewrites item_account_demo_netvalue and item_account_demo_income and
	 * leaves the use button alone.
	 */
	override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
		} else {
			if (payloads[0] is AccountManageItemViewModel<*>) {
				val payload = payloads[0] as AccountManageItemViewModel<*>
				if (payload.mItemType == 48) {
					holder.setText(R.id.item_account_demo_netvalue, payload.netValue)
						.setText(R.id.item_account_demo_income, payload.inCome)
				} else if (payload.mItemType == 32) {
					holder.setText(R.id.item_account_normal_netvalue, payload.netValue)
						.setText(R.id.item_account_normal_income, payload.inCome)
				}
			}
		}
	}
}
